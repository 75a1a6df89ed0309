package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Execution Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType#getInstances <em>Instances</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMExecutionType()
 * @model superTypes="Platform.IMAbstractExecution"
 * @generated
 */
public interface IMExecutionType extends IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>Instances</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecution}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instances</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instances</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMExecutionType_Instances()
	 * @model
	 * @generated
	 */
	EList<IMExecution> getInstances();

} // IMExecutionType
