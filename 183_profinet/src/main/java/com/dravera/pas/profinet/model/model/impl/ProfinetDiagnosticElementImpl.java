package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Diagnostic Element</b></em>': one PROFINET
 * diagnostic and whether it is enabled.
 * @generated
 */
public class ProfinetDiagnosticElementImpl extends EObjectImpl implements ProfinetDiagnosticElement {

	protected static final ProfinetDiagnosticEnum KEY_EDEFAULT = ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE;

	protected ProfinetDiagnosticEnum key = KEY_EDEFAULT;

	protected static final boolean ENABLED_EDEFAULT = false;

	protected boolean enabled = ENABLED_EDEFAULT;

	protected ProfinetDiagnosticElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_DIAGNOSTIC_ELEMENT;
	}

	public ProfinetDiagnosticEnum getKey() {
		return key;
	}

	public void setKey(ProfinetDiagnosticEnum newKey) {
		ProfinetDiagnosticEnum oldKey = key;
		key = newKey == null ? KEY_EDEFAULT : newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__KEY, oldKey, key));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED, oldEnabled, enabled));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__KEY:
				return getKey();
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				return isEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__KEY:
				setKey((ProfinetDiagnosticEnum)newValue);
				return;
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				setEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__KEY:
				setKey(KEY_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__KEY:
				return key != KEY_EDEFAULT;
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				return enabled != ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (key: " + key + ", enabled: " + enabled + ')'; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
