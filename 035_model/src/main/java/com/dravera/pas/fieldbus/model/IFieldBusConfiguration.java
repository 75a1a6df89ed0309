package com.dravera.pas.fieldbus.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IField Bus Configuration</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getIFieldBusConfiguration()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IFieldBusConfiguration extends EObject
{
} // IFieldBusConfiguration
