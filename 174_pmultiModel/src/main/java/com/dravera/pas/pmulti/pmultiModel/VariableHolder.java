package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * When traversing the file to find variables, this element may be a representation of an actual variable.
 * It represents a declared variable, which is, from the project's point of view, resolved.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> When traversing the file to find variables, this
 * element may be a representation of an actual variable. It represents a
 * declared variable, which is, from the project's point of view,
 * resolved. <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public interface VariableHolder extends IMAbstractVariable {
} // VariableHolder
