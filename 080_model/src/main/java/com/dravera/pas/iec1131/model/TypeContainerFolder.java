package com.dravera.pas.iec1131.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Type Container Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.iec1131.model.ProgPackage#getTypeContainerFolder()
 * @model abstract="true"
 * @generated
 */
public interface TypeContainerFolder extends TypeContainer {
} // TypeContainerFolder
