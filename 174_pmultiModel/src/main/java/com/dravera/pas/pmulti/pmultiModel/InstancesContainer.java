package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Instances Container</b></em>'. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInstancesContainer()
 * @model
 * @generated
 */
public interface InstancesContainer extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Instances</b></em>' containment reference list. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instances</em>' containment reference list isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInstancesContainer_Instances()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<BlockInstance> getInstances();

} // InstancesContainer
