/*
 * Holds the parameters of one analogue module channel as a lazily created containment list with
 * feature ID 0. The typed getter and the reflective eGet, eSet, eUnset and eInverseRemove all
 * reach the same list through getParameters. In the save/load test a channel holds one 48-bit
 * parameter and is added to an AnalogueModule's channel list.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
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
 * An implementation of the model object '<em><b>Analogue Module Channel</b></em>': the contained
 * parameters of one channel, feature ID 0.
 */
@SuppressWarnings("unchecked")
public class AnalogueModuleChannelImpl extends EObjectImpl implements AnalogueModuleChannel {

	protected EList<AnalogueModuleParameter> parameters;

	protected AnalogueModuleChannelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_MODULE_CHANNEL;
	}

	@Override
	public EList<AnalogueModuleParameter> getParameters() {
		// Null until the first call; the list is bound to this object with feature ID 0, so each
		// parameter added gets this channel as its container.
		if (parameters == null) {
			parameters = new EObjectContainmentEList<AnalogueModuleParameter>(AnalogueModuleParameter.class, this, 0);
		}
		return parameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Takes a parameter out of this list when EMF detaches it from this container.
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing before addAll makes eSet a full replacement: setting [p] on a list
				// holding [q, r] leaves [p].
				getParameters().clear();
				getParameters().addAll((Collection<? extends AnalogueModuleParameter>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list and a list never created both count as unset, so neither is
				// written on save.
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AnalogueModuleChannelImpl
