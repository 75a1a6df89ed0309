/*
 * Adds an extension type and a list of source variables to a PROFIBUS interface model variable.
 * Reflective access for ids 17 and 18 is answered here before any other id reaches
 * ProfibusIMVariableImpl. Both values have typed accessors that notify listeners on a change.
 * eUnset and eIsSet treat NONE, and an empty or never-created list, as unset.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * A variable extension of the PROFIBUS configuration (a valid bit): it extends the variables it is
 * made from. Feature ids 0 to 16 are those of the interface model's IMAbstractVariable, 17 and 18
 * those of IMAbstractVariableExtension (extension type, extended from); the IMVariable features
 * with the same ids (type reference, referenced execution) are not part of this class.
 */
public class ProfibusIMVariableExtensionImpl extends ProfibusIMVariableImpl implements ProfibusIMVariableExtension {

	private static final long serialVersionUID = 1L;

	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;
	/**
	 * Never null: setExtensionType maps null to NONE, so eIsSet is false both after a null set and
	 * after an explicit NONE.
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;
	/**
	 * Plain references, not owned: adding a variable changes neither its container nor any of its
	 * fields, and proxies in the list are resolved as elements are read.
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	protected ProfibusIMVariableExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_IM_VARIABLE_EXTENSION;
	}

	public ExtensionType getExtensionType() {
		return extensionType;
	}

	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldExtensionType, extensionType));
	}

	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null) {
			// Created lazily with feature id 18, which must match the cases in the reflective
			// methods.
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18);
		}
		return extendedFrom;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 17:
			return getExtensionType();
		case 18:
			return getExtendedFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 17:
			setExtensionType((ExtensionType) newValue);
			return;
		case 18:
			// Clear then add: the given collection replaces the old content as a whole rather than
			// being merged into it.
			getExtendedFrom().clear();
			getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 17:
			setExtensionType(EXTENSION_TYPE_EDEFAULT);
			return;
		case 18:
			getExtendedFrom().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 17:
			// Identity comparison works because enum literals are singletons.
			return extensionType != EXTENSION_TYPE_EDEFAULT;
		case 18:
			return extendedFrom != null && !extendedFrom.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
