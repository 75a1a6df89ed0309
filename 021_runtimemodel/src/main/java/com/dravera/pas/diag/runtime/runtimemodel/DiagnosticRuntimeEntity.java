package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagnostic Runtime Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticRuntimeEntity()
 * @model
 * @generated
 */
public interface DiagnosticRuntimeEntity extends ISystemEntity {
} // DiagnosticRuntimeEntity
