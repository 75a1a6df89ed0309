/*
 * Abstract marker base that adds two extension features on top of POUMarkerImpl: an extension type
 * and a list of variables it is extended from. The typed accessors store the values. The
 * reflective eGet, eSet, eUnset and eIsSet route feature IDs 19 and 20 to those accessors and pass
 * every other ID to the superclass. The two mapping methods translate these IDs to and from IDs 17
 * and 18, which IMAbstractVariableExtension uses.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Marker within a program organisation unit
 */
public abstract class POUMarkerExtensionImpl extends POUMarkerImpl implements POUMarkerExtension {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute
	 * @see #getExtensionType()
	 */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	/**
	 * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute
	 * @see #getExtensionType()
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtendedFrom() <em>Extended From</em>}' reference list.
	 * @see #getExtendedFrom()
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	protected POUMarkerExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER_EXTENSION;
	}

	@Override
	public ExtensionType getExtensionType() {
		return extensionType;
	}

	@Override
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		// A null argument falls back to NONE, so the field is never null and eIsSet can compare it
		// with the default by identity.
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		// Listeners get a SET notification with feature ID 19 that carries the old and new values,
		// even when the two are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldExtensionType, extensionType));
	}

	@Override
	public EList<IMAbstractVariable> getExtendedFrom() {
		// The list is built on first access. eIsSet reads the field directly, so a list that was
		// never touched counts as unset without being built.
		if (extendedFrom == null) {
			// This resolving list holds references without owning them, and proxies are resolved
			// as elements are read. Owner feature ID 20 tags its notifications.
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 20);
		}
		return extendedFrom;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 19:
				return getExtensionType();
			case 20:
				return getExtendedFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 19:
				setExtensionType((ExtensionType)newValue);
				return;
			case 20:
				// Replacing clears the list and then adds every element of the given collection,
				// so the list ends up matching newValue in its order.
				getExtendedFrom().clear();
				getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 19:
				// Unsetting stores NONE rather than null, which matches the null fallback in
				// setExtensionType.
				setExtensionType(EXTENSION_TYPE_EDEFAULT);
				return;
			case 20:
				getExtendedFrom().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 19:
				return extensionType != EXTENSION_TYPE_EDEFAULT;
			case 20:
				return extendedFrom != null && !extendedFrom.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Own IDs map to the interface's IDs: 19 gives 17 and 20 gives 18. Any other ID asked for
		// this interface gives -1 and is not forwarded.
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (derivedFeatureID) {
				case 19: return 17;
				case 20: return 18;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of the mapping above. For example, base ID 18 for
		// IMAbstractVariableExtension returns 20.
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (baseFeatureID) {
				case 17: return 19;
				case 18: return 20;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text. Otherwise " (extensionType: X)" is appended to
		// it.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extensionType: ");
		result.append(extensionType);
		result.append(')');
		return result.toString();
	}

} //POUMarkerExtensionImpl
