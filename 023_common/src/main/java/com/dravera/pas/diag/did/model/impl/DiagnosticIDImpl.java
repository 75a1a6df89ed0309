/*
 * Holds the three parts of a diagnostic ID and sends an EMF SET notification for each change while
 * adapters are listening. eGet, eSet, eUnset and eIsSet map the ModelPackage feature IDs onto the
 * typed accessors, so reflective access goes through the same setters. equals and hashCode use
 * only the three parts, so separate instances with the same parts compare equal and hash alike.
 */
package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.ModelPackage;

import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'Diagnostic ID'. The kind part defaults to 'C'. Equal
 * kind, class and number parts make two IDs equal (the used-DID lists are searched that way).
 */
public class DiagnosticIDImpl extends EObjectImpl implements DiagnosticID {
	/**
	 * A new ID has kind 'C' until it is set.
	 */
	protected static final char KIND_PART_EDEFAULT = 'C';

	protected char kindPart = KIND_PART_EDEFAULT;

	/**
	 * The class and number parts start as null. equals treats two null parts as equal through
	 * Objects.equals.
	 */
	protected static final String CLASS_PART_EDEFAULT = null;

	protected String classPart = CLASS_PART_EDEFAULT;

	protected static final String NUMBER_PART_EDEFAULT = null;

	protected String numberPart = NUMBER_PART_EDEFAULT;

	/**
	 * Protected, so instances come from ModelFactory.createDiagnosticID.
	 */
	protected DiagnosticIDImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DIAGNOSTIC_ID;
	}

	@Override
	public char getKindPart() {
		return kindPart;
	}

	@Override
	public void setKindPart(char newKindPart) {
		// The old value is kept so the notification carries both old and new. The notification
		// object is only built when eNotificationRequired reports a listener.
		char oldKindPart = kindPart;
		kindPart = newKindPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__KIND_PART, oldKindPart, kindPart));
	}

	@Override
	public String getClassPart() {
		return classPart;
	}

	@Override
	public void setClassPart(String newClassPart) {
		String oldClassPart = classPart;
		classPart = newClassPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__CLASS_PART, oldClassPart, classPart));
	}

	@Override
	public String getNumberPart() {
		return numberPart;
	}

	@Override
	public void setNumberPart(String newNumberPart) {
		String oldNumberPart = numberPart;
		numberPart = newNumberPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DIAGNOSTIC_ID__NUMBER_PART, oldNumberPart, numberPart));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
				return getKindPart();
			case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
				return getClassPart();
			case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
				return getNumberPart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
				// The kind part arrives as a Character and is unboxed into the char setter.
				setKindPart((Character)newValue);
				return;
			case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
				setClassPart((String)newValue);
				return;
			case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
				setNumberPart((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
				// Unsetting restores the defaults: 'C' for the kind part and null for the class
				// and number parts.
				setKindPart(KIND_PART_EDEFAULT);
				return;
			case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
				setClassPart(CLASS_PART_EDEFAULT);
				return;
			case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
				setNumberPart(NUMBER_PART_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DIAGNOSTIC_ID__KIND_PART:
				// A kind part counts as set only when it differs from 'C', so an ID explicitly
				// given 'C' reads as unset.
				return kindPart != KIND_PART_EDEFAULT;
			case ModelPackage.DIAGNOSTIC_ID__CLASS_PART:
				// Both defaults are null, so the class and number parts count as set exactly when
				// they are non-null.
				return CLASS_PART_EDEFAULT == null ? classPart != null : !CLASS_PART_EDEFAULT.equals(classPart);
			case ModelPackage.DIAGNOSTIC_ID__NUMBER_PART:
				return NUMBER_PART_EDEFAULT == null ? numberPart != null : !NUMBER_PART_EDEFAULT.equals(numberPart);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DiagnosticID)) {
			return false;
		}
		DiagnosticID other = (DiagnosticID) obj;
		// Compares against any instance of this package's DiagnosticID through its getters.
		// E/"1"/"1" equals another E/"1"/"1" but not C/"1"/"1". An object of another DiagnosticID
		// type, such as the aspect model's, is never equal.
		return kindPart == other.getKindPart() && Objects.equals(classPart, other.getClassPart())
				&& Objects.equals(numberPart, other.getNumberPart());
	}

	@Override
	public int hashCode() {
		// The hash uses the same three parts, so equal IDs hash alike. Changing a part while the
		// ID sits in a hash-based collection changes its hash.
		return Objects.hash(kindPart, classPart, numberPart);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text. Otherwise the parts are appended, as in "(kindPart:
		// E, classPart: 1, numberPart: 1)".
		if (eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (kindPart: ");
		result.append(kindPart);
		result.append(", classPart: ");
		result.append(classPart);
		result.append(", numberPart: ");
		result.append(numberPart);
		result.append(')');
		return result.toString();
	}
}
