package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Visitable</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVisitable()
 * @model abstract="true"
 * @generated
 */
public interface IMVisitable extends EObject {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" required="true" theSwitchRequired="true"
	 * @generated
	 */
	void apply(IMSwitch theSwitch);

} // IMVisitable
