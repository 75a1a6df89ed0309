package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Abstract Execution</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMAbstractExecution()
 * @model abstract="true" superTypes="Platform.IMInterface"
 * @generated
 */
public interface IMAbstractExecution extends IMInterface {
} // IMAbstractExecution
