package com.dravera.pas.fieldbus.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IModule</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getIModule()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IModule extends IDataFieldBus
{
} // IModule
