package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>Navigator Block Instance</b></em>'. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getNavigatorBlockInstance()
 * @model interface="true"
 * @generated
 */
public interface NavigatorBlockInstance extends PVersionObject, ITaskBasedDeployableUnit, IMExecutionType {
	/**
	 * Returns the value of the '<em><b>Block Instance</b></em>' containment reference. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Block Instance</em>' containment reference isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Block Instance</em>' containment reference.
	 * @see #setBlockInstance(BlockInstance)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getNavigatorBlockInstance_BlockInstance()
	 * @model containment="true" required="true"
	 * @generated
	 */
	BlockInstance getBlockInstance();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance#getBlockInstance
	 * <em>Block Instance</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Block Instance</em>' containment reference.
	 * @see #getBlockInstance()
	 * @generated
	 */
	void setBlockInstance(BlockInstance value);

} // NavigatorBlockInstance
