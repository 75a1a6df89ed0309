package com.dravera.pas.iec1131.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Type Definitions</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.iec1131.model.ProgPackage#getTypeDefinitions()
 * @model
 * @generated
 */
public interface TypeDefinitions extends Program {
} // TypeDefinitions
