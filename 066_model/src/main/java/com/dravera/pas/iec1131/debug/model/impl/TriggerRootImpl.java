/*
 * Keeps the project's triggers in one containment list, so each trigger added here gets this root
 * as its container and is taken out of any earlier container. The list is built lazily on first
 * access, and the reflective switches route the triggers feature id to it while sending all other
 * ids to PVersionObjectImpl.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.TriggerRoot;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Trigger Root</b></em>': the
 * versioned root that holds all triggers of a project.
 */
public class TriggerRootImpl extends PVersionObjectImpl implements TriggerRoot {

	protected EList<Trigger> triggers;

	protected TriggerRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TRIGGER_ROOT;
	}

	@Override
	public EList<Trigger> getTriggers() {
		if (triggers == null) {
			// EObjectContainmentEList maintains the container link of each Trigger on add and
			// remove and notifies listeners of list changes.
			triggers = new EObjectContainmentEList<Trigger>(Trigger.class, this, ModelPackage.TRIGGER_ROOT__TRIGGERS);
		}
		return triggers;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.TRIGGER_ROOT__TRIGGERS:
				// Reached when a contained trigger is moved to another container; basicRemove
				// drops it from the list without calling back into the trigger again.
				return ((InternalEList<?>) getTriggers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TRIGGER_ROOT__TRIGGERS:
				return getTriggers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TRIGGER_ROOT__TRIGGERS:
				// Clearing before addAll makes this a full replacement, so triggers not in
				// newValue lose this root as container; newValue must be a non-null collection.
				getTriggers().clear();
				getTriggers().addAll((Collection<? extends Trigger>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TRIGGER_ROOT__TRIGGERS:
				getTriggers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TRIGGER_ROOT__TRIGGERS:
				return triggers != null && !triggers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // TriggerRootImpl
