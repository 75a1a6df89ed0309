/*
 * Holds one diagnostic's name and boolean value. Callers can use the typed getters and setters, or
 * EMF's reflective eGet, eSet, eUnset and eIsSet, which map the package's feature ids onto those
 * same setters. Either way, reflective edits notify listeners just as direct calls do. Each setter
 * stores the value first and then, only if adapters are listening, sends a SET notification
 * carrying the old and new values.
 */
package com.dravera.pas.profibus.diagnostics.model.impl;

import com.dravera.pas.profibus.diagnostics.model.DiagnosticsPackage;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ProfibusDiagnosticImpl extends EObjectImpl implements ProfibusDiagnostic {

	protected String diagnosticName;
	protected boolean diagnosticValue;

	protected ProfibusDiagnosticImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagnosticsPackage.Literals.PROFIBUS_DIAGNOSTIC;
	}

	public String getDiagnosticName() {
		return diagnosticName;
	}

	public void setDiagnosticName(String newValue) {
		String oldValue = diagnosticName;
		diagnosticName = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME, oldValue, diagnosticName));
	}

	public boolean isDiagnosticValue() {
		return diagnosticValue;
	}

	public void setDiagnosticValue(boolean newValue) {
		boolean oldValue = diagnosticValue;
		diagnosticValue = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE, oldValue, diagnosticValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME: return getDiagnosticName();
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE: return isDiagnosticValue();
		}
		// Ids other than the two features of this class are left to the EObjectImpl handling.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME: setDiagnosticName((String) newValue); return;
			// The Boolean cast unboxes, so a null newValue fails with a NullPointerException here.
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE: setDiagnosticValue((Boolean) newValue); return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Unsetting restores the field defaults, null for the name and false for the value,
			// through the setters so listeners are told.
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME: setDiagnosticName(null); return;
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE: setDiagnosticValue(false); return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// A feature counts as set when it differs from its default. A non-null name is set,
			// and a true value is set. After setDiagnosticValue(false), the value reports unset,
			// just like a fresh object.
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME: return diagnosticName != null;
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE: return diagnosticValue;
		}
		return super.eIsSet(featureID);
	}
}
