/*
 * Root of the analogue default values: a lazily created containment list of AnalogueModuleDefault
 * objects with feature ID 0, reached through getModules or EMF's reflective methods. Because it is
 * a containment list, each module default added here has this object as its container and is saved
 * nested inside it.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Analogue Default Values</b></em>': the contained
 * module defaults, feature ID 0.
 */
@SuppressWarnings("unchecked")
public class AnalogueDefaultValuesImpl extends EObjectImpl implements AnalogueDefaultValues {

	protected EList<AnalogueModuleDefault> modules;

	protected AnalogueDefaultValuesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_DEFAULT_VALUES;
	}

	@Override
	public EList<AnalogueModuleDefault> getModules() {
		// Created on first access, with feature ID 0 matching the switch cases below; until then
		// the field is null and eIsSet reports the feature unset.
		if (modules == null) {
			modules = new EObjectContainmentEList<AnalogueModuleDefault>(AnalogueModuleDefault.class, this, 0);
		}
		return modules;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Removes a module default from this list when EMF detaches it, for example when
				// it is added to another container.
				return ((InternalEList<?>)getModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getModules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the contents: clear first, then add all of newValue, which must be a
				// collection of AnalogueModuleDefault.
				getModules().clear();
				getModules().addAll((Collection<? extends AnalogueModuleDefault>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getModules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field directly so a check never creates the list; an empty list is
				// treated as unset.
				return modules != null && !modules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AnalogueDefaultValuesImpl
