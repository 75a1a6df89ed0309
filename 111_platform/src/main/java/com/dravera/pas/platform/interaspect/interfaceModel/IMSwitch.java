package com.dravera.pas.platform.interaspect.interfaceModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Switch</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMSwitch()
 * @model abstract="true"
 * @generated
 */
public interface IMSwitch extends EObject {
} // IMSwitch
