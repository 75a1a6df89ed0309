/*
 * An EMF model object for an IO system entity holding a type value, two plain references to MBUS
 * and RIO generic configuration objects, an address content object owned by this entity, and an
 * owned list of analogue modules. Typed getters and setters keep the fields and send change
 * notifications when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet switch
 * on feature IDs 18 to 22 and route each to the matching typed accessor. Any other ID goes to the
 * superclass, so inherited features keep working.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class IOSystemEntityImpl extends SSPEndPointSystemEntityImpl
		implements IOSystemEntity {
	/**
	 * Stored when a null type is set, and used by eIsSet as the "unset" baseline, so the type
	 * field never holds null.
	 */
	protected static final IOSystemEntityType IO_SYSTEM_ENTITY_TYPE_EDEFAULT = IOSystemEntityType.ST_SIMUIO;

	// Feature IDs: 18 ioSystemEntityType, 19 mbusConfiguration, 20 rioGenericConfiguration,
	// 21 addressContent, 22 analogueModules
	protected IOSystemEntityType ioSystemEntityType = IO_SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * May hold an unresolved proxy until getMbusConfiguration resolves it;
	 * basicGetMbusConfiguration returns whatever is stored.
	 */
	protected MBUSConfiguration mbusConfiguration;

	protected RIOGenericConfiguration rioGenericConfiguration;

	/**
	 * Changed only through setAddressContent or eInverseRemove, which keep both ends of the link
	 * consistent.
	 */
	protected RIOMBUSAdressContent addressContent;

	/**
	 * Stays null until getAnalogueModules first creates it; eIsSet treats null the same as an
	 * empty list.
	 */
	protected EList<AnalogueModule> analogueModules;

	protected IOSystemEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.IO_SYSTEM_ENTITY;
	}

	@Override
	public IOSystemEntityType getIoSystemEntityType() {
		return ioSystemEntityType;
	}

	/**
	 * A null argument is replaced by the default, so setIoSystemEntityType(null) stores ST_SIMUIO,
	 * and the notification reports ST_SIMUIO as the new value.
	 */
	@Override
	public void setIoSystemEntityType(IOSystemEntityType newIoSystemEntityType) {
		IOSystemEntityType oldIoSystemEntityType = ioSystemEntityType;
		ioSystemEntityType = newIoSystemEntityType == null ? IO_SYSTEM_ENTITY_TYPE_EDEFAULT
				: newIoSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18,
					oldIoSystemEntityType, ioSystemEntityType));
	}

	/**
	 * Resolves a proxy in place so later calls return the real object. A RESOLVE notification
	 * fires only when resolution gave a different object, so a proxy that cannot be resolved stays
	 * stored silently.
	 */
	@Override
	public MBUSConfiguration getMbusConfiguration() {
		if (mbusConfiguration != null && mbusConfiguration.eIsProxy()) {
			InternalEObject oldMbusConfiguration = (InternalEObject)mbusConfiguration;
			mbusConfiguration = (MBUSConfiguration)eResolveProxy(oldMbusConfiguration);
			if (mbusConfiguration != oldMbusConfiguration) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							19,
							oldMbusConfiguration, mbusConfiguration));
			}
		}
		return mbusConfiguration;
	}

	/**
	 * Skips proxy resolution; eGet uses it when the caller passes resolve=false.
	 */
	public MBUSConfiguration basicGetMbusConfiguration() {
		return mbusConfiguration;
	}

	/**
	 * Plain reference with no inverse bookkeeping, so a SET notification fires even when the value
	 * is unchanged.
	 */
	@Override
	public void setMbusConfiguration(MBUSConfiguration newMbusConfiguration) {
		MBUSConfiguration oldMbusConfiguration = mbusConfiguration;
		mbusConfiguration = newMbusConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19,
					oldMbusConfiguration, mbusConfiguration));
	}

	/**
	 * Same lazy proxy resolution as getMbusConfiguration, reported under feature 20.
	 */
	@Override
	public RIOGenericConfiguration getRioGenericConfiguration() {
		if (rioGenericConfiguration != null && rioGenericConfiguration.eIsProxy()) {
			InternalEObject oldRioGenericConfiguration = (InternalEObject)rioGenericConfiguration;
			rioGenericConfiguration = (RIOGenericConfiguration)eResolveProxy(oldRioGenericConfiguration);
			if (rioGenericConfiguration != oldRioGenericConfiguration) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20,
							oldRioGenericConfiguration, rioGenericConfiguration));
			}
		}
		return rioGenericConfiguration;
	}

	public RIOGenericConfiguration basicGetRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	@Override
	public void setRioGenericConfiguration(RIOGenericConfiguration newRioGenericConfiguration) {
		RIOGenericConfiguration oldRioGenericConfiguration = rioGenericConfiguration;
		rioGenericConfiguration = newRioGenericConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20,
					oldRioGenericConfiguration, rioGenericConfiguration));
	}

	@Override
	public RIOMBUSAdressContent getAddressContent() {
		return addressContent;
	}

	/**
	 * Only swaps the field and adds a SET notification to the chain; it does not touch the other
	 * object, and the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetAddressContent(RIOMBUSAdressContent newAddressContent,
			NotificationChain msgs) {
		RIOMBUSAdressContent oldAddressContent = addressContent;
		addressContent = newAddressContent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					21, oldAddressContent,
					newAddressContent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The old object is detached and the new one attached before the field changes. All
	 * notifications are then sent in one dispatch, so listeners see a consistent state. Setting
	 * the same instance again only sends a SET notification whose old and new values are equal.
	 */
	@Override
	public void setAddressContent(RIOMBUSAdressContent newAddressContent) {
		if (newAddressContent != addressContent) {
			NotificationChain msgs = null;
			if (addressContent != null)
				msgs = ((InternalEObject)addressContent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 21, null, msgs);
			if (newAddressContent != null)
				msgs = ((InternalEObject)newAddressContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 21, null, msgs);
			msgs = basicSetAddressContent(newAddressContent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21, newAddressContent,
					newAddressContent));
	}

	/**
	 * The list is created on first access with this object as owner and feature 22, so adding a
	 * module makes this entity its container.
	 */
	@Override
	public EList<AnalogueModule> getAnalogueModules() {
		if (analogueModules == null) {
			analogueModules = new EObjectContainmentEList<AnalogueModule>(AnalogueModule.class,
					this, 22);
		}
		return analogueModules;
	}

	/**
	 * Called when the other end leaves this object. Feature 21 clears the field through
	 * basicSetAddressContent, and feature 22 uses basicRemove, so neither calls back into the
	 * other end again.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 21:
				return basicSetAddressContent(null, msgs);
			case 22:
				return ((InternalEList<?>)getAnalogueModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * For features 19 and 20 the resolve flag chooses between the proxy-resolving getter and the
	 * raw basic getter.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				return getIoSystemEntityType();
			case 19:
				if (resolve)
					return getMbusConfiguration();
				return basicGetMbusConfiguration();
			case 20:
				if (resolve)
					return getRioGenericConfiguration();
				return basicGetRioGenericConfiguration();
			case 21:
				return getAddressContent();
			case 22:
				return getAnalogueModules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For feature 22 the list is cleared and refilled, so newValue must be a Collection of
	 * AnalogueModule, or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				setIoSystemEntityType((IOSystemEntityType)newValue);
				return;
			case 19:
				setMbusConfiguration((MBUSConfiguration)newValue);
				return;
			case 20:
				setRioGenericConfiguration((RIOGenericConfiguration)newValue);
				return;
			case 21:
				setAddressContent((RIOMBUSAdressContent)newValue);
				return;
			case 22:
				getAnalogueModules().clear();
				getAnalogueModules().addAll((Collection<? extends AnalogueModule>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to the state eIsSet reports as unset: the default type, null
	 * references, or an empty module list.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				setIoSystemEntityType(IO_SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case 19:
				setMbusConfiguration((MBUSConfiguration)null);
				return;
			case 20:
				setRioGenericConfiguration((RIOGenericConfiguration)null);
				return;
			case 21:
				setAddressContent((RIOMBUSAdressContent)null);
				return;
			case 22:
				getAnalogueModules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The type counts as set only when it differs from the default, so explicitly setting
	 * ST_SIMUIO reads as unset. The list counts only when it exists and is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				return ioSystemEntityType != IO_SYSTEM_ENTITY_TYPE_EDEFAULT;
			case 19:
				return mbusConfiguration != null;
			case 20:
				return rioGenericConfiguration != null;
			case 21:
				return addressContent != null;
			case 22:
				return analogueModules != null && !analogueModules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text; otherwise only the type is appended, not the
	 * references or modules.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ioSystemEntityType: ");
		result.append(ioSystemEntityType);
		result.append(')');
		return result.toString();
	}

} //IOSystemEntityImpl
