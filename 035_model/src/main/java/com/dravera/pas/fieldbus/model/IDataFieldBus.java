package com.dravera.pas.fieldbus.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IData Field Bus</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getIDataFieldBus()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IDataFieldBus extends EObject
{
} // IDataFieldBus
