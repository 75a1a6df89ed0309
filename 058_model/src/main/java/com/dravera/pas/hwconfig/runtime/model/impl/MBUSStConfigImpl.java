/*
 * Holds an M-bus configuration with a single feature: a link, with ID 6, to an
 * AnalogueDefaultValues object. The setter keeps both ends of the link consistent, and the
 * reflective eGet/eSet/eUnset/eIsSet switches map ID 6 to it. Every other ID falls through to
 * PObjectImpl.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.MBUSStConfig;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MBUSStConfigImpl extends PObjectImpl implements MBUSStConfig {

	private static final long serialVersionUID = 1L;

	/**
	 * Feature 6. Change it only through the set or basicSet methods so that notifications and the
	 * other object's back link stay correct.
	 */
	protected AnalogueDefaultValues tAnalogueDefaults;

	protected MBUSStConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.MBUS_ST_CONFIG;
	}

	public AnalogueDefaultValues getTAnalogueDefaults() {
		return tAnalogueDefaults;
	}

	/**
	 * Updates the field and queues a SET notification for feature 6 in msgs, starting a new chain
	 * when msgs is null. It does not touch the other object, so both setTAnalogueDefaults and
	 * eInverseRemove can call it safely.
	 */
	public NotificationChain basicSetTAnalogueDefaults(AnalogueDefaultValues newTAnalogueDefaults, NotificationChain msgs) {
		AnalogueDefaultValues oldTAnalogueDefaults = tAnalogueDefaults;
		tAnalogueDefaults = newTAnalogueDefaults;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTAnalogueDefaults, newTAnalogueDefaults);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unlinks the old object, then links the new one, stores it and dispatches the collected
	 * notifications together. With null as the new value, only the unlink step runs. With the
	 * current value, only a touch notification is sent.
	 */
	public void setTAnalogueDefaults(AnalogueDefaultValues newTAnalogueDefaults) {
		if (newTAnalogueDefaults != tAnalogueDefaults) {
			NotificationChain msgs = null;
			if (tAnalogueDefaults != null)
				msgs = ((InternalEObject)tAnalogueDefaults).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTAnalogueDefaults != null)
				msgs = ((InternalEObject)newTAnalogueDefaults).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetTAnalogueDefaults(newTAnalogueDefaults, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTAnalogueDefaults, newTAnalogueDefaults));
	}

	/**
	 * Invoked by the other end when the link is broken from its side. Clearing through basicSet
	 * avoids calling back into that object.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetTAnalogueDefaults(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getTAnalogueDefaults();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setTAnalogueDefaults((AnalogueDefaultValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setTAnalogueDefaults((AnalogueDefaultValues)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * True whenever a value is present. Unsetting stores null through the setter, so eIsSet reads
	 * false afterwards.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return tAnalogueDefaults != null;
		}
		return super.eIsSet(featureID);
	}

}
