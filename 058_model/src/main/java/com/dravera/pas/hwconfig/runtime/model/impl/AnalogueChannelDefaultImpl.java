/*
 * Holds four containment lists of AnalogueDataUnion objects and exposes them through typed getters
 * and through EMF's reflective eGet, eSet, eUnset and eIsSet, which switch on feature IDs 0 to 3.
 * Each list is created on first access with this object as its container, so a union added to a
 * list gets this object as its container. The reflective methods reach the lists through the
 * getters, while eIsSet reads the fields so that a check never creates a list.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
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
 * An implementation of the model object '<em><b>Analogue Channel Default</b></em>'. Four contained
 * lists of data unions, feature IDs 0 status, 1 control, 2 pii, 3 pio.
 */
@SuppressWarnings("unchecked")
public class AnalogueChannelDefaultImpl extends EObjectImpl implements AnalogueChannelDefault {

	protected EList<AnalogueDataUnion> status;

	protected EList<AnalogueDataUnion> control;

	protected EList<AnalogueDataUnion> pii;

	protected EList<AnalogueDataUnion> pio;

	protected AnalogueChannelDefaultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_CHANNEL_DEFAULT;
	}

	@Override
	public EList<AnalogueDataUnion> getStatus() {
		// Created lazily, so an object that never touched this feature holds null here, and eIsSet
		// relies on that to report it unset.
		if (status == null) {
			// The third argument is the feature ID the list reports in notifications and inverse
			// calls; it must match the case labels below, 0 for status.
			status = new EObjectContainmentEList<AnalogueDataUnion>(AnalogueDataUnion.class, this, 0);
		}
		return status;
	}

	@Override
	public EList<AnalogueDataUnion> getControl() {
		if (control == null) {
			control = new EObjectContainmentEList<AnalogueDataUnion>(AnalogueDataUnion.class, this, 1);
		}
		return control;
	}

	@Override
	public EList<AnalogueDataUnion> getPii() {
		if (pii == null) {
			pii = new EObjectContainmentEList<AnalogueDataUnion>(AnalogueDataUnion.class, this, 2);
		}
		return pii;
	}

	@Override
	public EList<AnalogueDataUnion> getPio() {
		if (pio == null) {
			pio = new EObjectContainmentEList<AnalogueDataUnion>(AnalogueDataUnion.class, this, 3);
		}
		return pio;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained union is detached, for example when it moves to another
		// container, so the union leaves the list of its feature; unknown IDs go to the
		// superclass.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getStatus()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getControl()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getPii()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getPio()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getStatus();
			case 1:
				return getControl();
			case 2:
				return getPii();
			case 3:
				return getPio();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Setting a list feature replaces its contents: clear first, then add all of
				// newValue, which must be a collection of AnalogueDataUnion; setting status to [a,
				// b] on a list holding [c] leaves [a, b].
				getStatus().clear();
				getStatus().addAll((Collection<? extends AnalogueDataUnion>)newValue);
				return;
			case 1:
				getControl().clear();
				getControl().addAll((Collection<? extends AnalogueDataUnion>)newValue);
				return;
			case 2:
				getPii().clear();
				getPii().addAll((Collection<? extends AnalogueDataUnion>)newValue);
				return;
			case 3:
				getPio().clear();
				getPio().addAll((Collection<? extends AnalogueDataUnion>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting empties the list rather than nulling the field, so later getter calls
				// return the same list object.
				getStatus().clear();
				return;
			case 1:
				getControl().clear();
				return;
			case 2:
				getPii().clear();
				return;
			case 3:
				getPio().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, just like a list that was never created.
				return status != null && !status.isEmpty();
			case 1:
				return control != null && !control.isEmpty();
			case 2:
				return pii != null && !pii.isEmpty();
			case 3:
				return pio != null && !pio.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AnalogueChannelDefaultImpl
