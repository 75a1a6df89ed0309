package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Variable Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType#getInstances <em>Instances</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType#getInstancePaths <em>Instance Paths</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariableType()
 * @model superTypes="Platform.IMAbstractVariable"
 * @generated
 */
public interface IMVariableType extends IMAbstractVariable {
	/**
	 * Returns the value of the '<em><b>Instances</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariableType_Instances()
	 * @model
	 * @generated
	 */
	EList<IMVariable> getInstances();

	/**
	 * Returns the value of the '<em><b>Instance Paths</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariableType_InstancePaths()
	 * @model
	 * @generated
	 */
	EList<String> getInstancePaths();

} // IMVariableType
