/*
 * Describes the default values of one analogue module: a device ID and a lazily created
 * containment list of channel defaults. Both are reached through typed accessors or through
 * reflective methods that switch on feature IDs 0 (channels) and 1 (deviceID). The save/load test
 * builds one with deviceID 42 and one channel whose pio list holds a data union, and checks that
 * both survive a round trip.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Analogue Module Default</b></em>'. Feature IDs:
 * 0 channels (contained), 1 deviceID.
 */
@SuppressWarnings("unchecked")
public class AnalogueModuleDefaultImpl extends EObjectImpl implements AnalogueModuleDefault {

	protected EList<AnalogueChannelDefault> channels;

	/**
	 * The default 0 also means "unset": eIsSet is false for deviceID 0, so a module default with
	 * device ID 0 saves nothing for this feature.
	 */
	protected static final int DEVICE_ID_EDEFAULT = 0;

	protected int deviceID = DEVICE_ID_EDEFAULT;

	protected AnalogueModuleDefaultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_MODULE_DEFAULT;
	}

	@Override
	public EList<AnalogueChannelDefault> getChannels() {
		if (channels == null) {
			// Feature ID 0 here must match the channels case in the switches below.
			channels = new EObjectContainmentEList<AnalogueChannelDefault>(AnalogueChannelDefault.class, this, 0);
		}
		return channels;
	}

	@Override
	public int getDeviceID() {
		return deviceID;
	}

	@Override
	public void setDeviceID(int newDeviceID) {
		// The old value is captured first, so the SET notification for feature 1 carries the old
		// and the new value; nothing is built when no one listens.
		int oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDeviceID, deviceID));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Only channels is a containment, so only it has an inverse-remove case; deviceID
				// falls through to the superclass.
				return ((InternalEList<?>)getChannels()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getChannels();
			case 1:
				return getDeviceID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getChannels().clear();
				getChannels().addAll((Collection<? extends AnalogueChannelDefault>)newValue);
				return;
			case 1:
				// Needs an Integer; unboxing null throws NullPointerException.
				setDeviceID((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getChannels().clear();
				return;
			case 1:
				// Resets through the setter, so listeners are told of the change back to 0.
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return channels != null && !channels.isEmpty();
			case 1:
				return deviceID != DEVICE_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints without the deviceID.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceID: ");
		result.append(deviceID);
		result.append(')');
		return result.toString();
	}

} //AnalogueModuleDefaultImpl
