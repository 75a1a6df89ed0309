package com.dravera.pas.network.runtime.model.icc.impl;

import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.icc.IccPackage;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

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
 *
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Icc System Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl#getDeviceApplication <em>Device Application</em>}</li>
 * </ul>
 * </p>
 *
 */
public class IccSystemEntityImpl extends EObjectImpl implements IccSystemEntity {
	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * @see #getEntityName()
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * @see #getEntityName()
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * @see #getLogicalId()
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * @see #getLogicalId()
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * @see #getSystemEntityType()
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * @see #getSystemEntityType()
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * @see #getNumberOfChannelsEntityRunsOn()
	 */
	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * @see #getNumberOfChannelsEntityRunsOn()
	 */
	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentDevice() <em>Parent Device</em>}' reference.
	 * @see #getParentDevice()
	 */
	protected PilzDevice parentDevice;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * @see #isElementOfDeviceManagerBootupGroup()
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * @see #isElementOfDeviceManagerBootupGroup()
	 */
	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * @see #getDeviceManagerBootupGroupOrdering()
	 */
	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * @see #getDeviceManagerBootupGroupOrdering()
	 */
	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 */
	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 */
	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
	 * @see #getServices()
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The cached value of the '{@link #getDeviceApplication() <em>Device Application</em>}' reference.
	 * @see #getDeviceApplication()
	 */
	protected DeviceApplication deviceApplication;

	/**
	 * No adapters are attached while the constructor runs, so these setters fire no notifications.
	 * The channel count only shapes the entity name: numberOfChannelsEntityRunsOn keeps its
	 * default of 0 unless it is set separately.
	 */
	protected IccSystemEntityImpl(int numberOfChannels) {
		setEntityName(SystemEntityNames.getNetworkManagerICCEntityName(numberOfChannels));
		setInstanceName(SystemEntityMessages.IccSystemEntityImpl_InstanceName);
		setLogicalId(SystemEntityMessages.IccSystemEntityImpl_LogicalDeviceApplicationId);
	}

	/**
	 * Feature ids 0 to 11 are positions in this EClass. The notifications, eGet, eSet, eUnset,
	 * eIsSet and the services list all use the same numbers, so reordering features in the package
	 * means updating every one of them.
	 */
	@Override
	protected EClass eStaticClass() {
		return IccPackage.Literals.ICC_SYSTEM_ENTITY;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
		// The old value is kept before assignment so the SET notification can carry both the old
		// and the new value.
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEntityName, entityName));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInstanceName, instanceName));
	}

	public String getLogicalId() {
		return logicalId;
	}

	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLogicalId, logicalId));
	}

	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		// Null is stored as the default type, not as null. After setting null, the notification
		// carries the default and eIsSet reports false.
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSystemEntityType, systemEntityType));
	}

	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	public PilzDevice getParentDevice() {
		// A proxy is replaced by its resolved object on first access. RESOLVE is sent only when
		// resolution yields a different object, and the resolved object stays cached in the field.
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldParentDevice, parentDevice));
			}
		}
		return parentDevice;
	}

	/**
	 * Returns the stored reference without resolving, so a proxy may come back. eGet uses this
	 * when resolve is false.
	 */
	public PilzDevice basicGetParentDevice() {
		return parentDevice;
	}

	public void setParentDevice(PilzDevice newParentDevice) {
		PilzDevice oldParentDevice = parentDevice;
		parentDevice = newParentDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParentDevice, parentDevice));
	}

	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
							this,
							Notification.SET,
							7,
							oldDeviceManagerBootupGroupOrdering,
							deviceManagerBootupGroupOrdering));
	}

	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	public void setElementOfDeviceManagerCommunicationsGroup(
			boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
							this,
							Notification.SET,
							8,
							oldElementOfDeviceManagerCommunicationsGroup,
							elementOfDeviceManagerCommunicationsGroup));
	}

	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	public void setDeviceManagerCommunicationsGroupOrdering(
			int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(
							this,
							Notification.SET,
							9,
							oldDeviceManagerCommunicationsGroupOrdering,
							deviceManagerCommunicationsGroupOrdering));
	}

	public EList<IRuntimeService> getServices() {
		if (services == null) {
			// The list is created lazily on first access. Passing this object and feature id 10
			// makes each added service contained here, so adding one detaches it from any earlier
			// container.
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, 10);
		}
		return services;
	}

	public DeviceApplication getDeviceApplication() {
		if (deviceApplication != null && deviceApplication.eIsProxy()) {
			InternalEObject oldDeviceApplication = (InternalEObject)deviceApplication;
			deviceApplication = (DeviceApplication)eResolveProxy(oldDeviceApplication);
			if (deviceApplication != oldDeviceApplication) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldDeviceApplication, deviceApplication));
			}
		}
		return deviceApplication;
	}

	public DeviceApplication basicGetDeviceApplication() {
		return deviceApplication;
	}

	public void setDeviceApplication(DeviceApplication newDeviceApplication) {
		DeviceApplication oldDeviceApplication = deviceApplication;
		deviceApplication = newDeviceApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeviceApplication, deviceApplication));
	}

	/**
	 * Returns the physical id of the given channel of the device application,
	 * or null if there is no device application or no such channel.
	 */
	public String getPhysicalId(int channelIndex) {
		// With two channel entries, index 1 returns the second entry's physical id and index 2
		// returns null. A null application also gives null.
		if (this.getDeviceApplication() != null && channelIndex < this.getDeviceApplication().getChannelInformation().size()) {
			return (this.getDeviceApplication().getChannelInformation().get(channelIndex)).getPhysicalId();
		}
		return null;
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained service is moved to another container. It removes the service
		// from this list without sending the inverse notification back to the other side.
		switch (featureID) {
			case 10:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEntityName();
			case 1:
				return getInstanceName();
			case 2:
				return getLogicalId();
			case 3:
				return getSystemEntityType();
			case 4:
				return getNumberOfChannelsEntityRunsOn();
			case 5:
				// With resolve false, callers get the possibly unresolved proxy and no RESOLVE
				// notification is sent.
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case 6:
				return isElementOfDeviceManagerBootupGroup();
			case 7:
				return getDeviceManagerBootupGroupOrdering();
			case 8:
				return isElementOfDeviceManagerCommunicationsGroup();
			case 9:
				return getDeviceManagerCommunicationsGroupOrdering();
			case 10:
				return getServices();
			case 11:
				if (resolve) return getDeviceApplication();
				return basicGetDeviceApplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setEntityName((String)newValue);
				return;
			case 1:
				setInstanceName((String)newValue);
				return;
			case 2:
				setLogicalId((String)newValue);
				return;
			case 3:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case 4:
				// Unboxing a null Integer or Boolean throws NullPointerException, so the primitive
				// features cannot be set to null through eSet. The same applies to cases 6 to 9.
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case 5:
				setParentDevice((PilzDevice)newValue);
				return;
			case 6:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case 7:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case 8:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case 9:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case 10:
				// The list is emptied and then refilled, so listeners see a removal followed by
				// additions rather than one replacement. Removed services lose this object as
				// their container.
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case 11:
				setDeviceApplication((DeviceApplication)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case 1:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 2:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case 3:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case 4:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case 5:
				// Unsetting a reference means clearing it; there is no other default to restore.
				setParentDevice((PilzDevice)null);
				return;
			case 6:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case 7:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case 8:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case 9:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case 10:
				// Contained services are removed, and so detached, instead of the list being
				// discarded. The list object itself stays in place.
				getServices().clear();
				return;
			case 11:
				setDeviceApplication((DeviceApplication)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The entity name default is non-null, so a null entityName counts as set here.
				// The other two string features default to null, so for them only a non-null value
				// counts as set.
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case 1:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 2:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case 3:
				// Enum literals are compared by identity. After a null set the field holds the
				// default, so this reports false.
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case 4:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case 5:
				// The field is checked directly so that eIsSet never triggers proxy resolution.
				// The same holds for the device application in case 11.
				return parentDevice != null;
			case 6:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case 7:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case 8:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case 9:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case 10:
				// A list that was never created and an empty list both count as unset. Checking
				// the field avoids creating the list through getServices().
				return services != null && !services.isEmpty();
			case 11:
				return deviceApplication != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base description, because its attribute fields have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		// Only attributes are listed. The parent device, the services and the device application
		// are left out, so printing never resolves proxies or walks contained objects.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (entityName: ");
		result.append(entityName);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(", logicalId: ");
		result.append(logicalId);
		result.append(", systemEntityType: ");
		result.append(systemEntityType);
		result.append(", numberOfChannelsEntityRunsOn: ");
		result.append(numberOfChannelsEntityRunsOn);
		result.append(", elementOfDeviceManagerBootupGroup: ");
		result.append(elementOfDeviceManagerBootupGroup);
		result.append(", deviceManagerBootupGroupOrdering: ");
		result.append(deviceManagerBootupGroupOrdering);
		result.append(", elementOfDeviceManagerCommunicationsGroup: ");
		result.append(elementOfDeviceManagerCommunicationsGroup);
		result.append(", deviceManagerCommunicationsGroupOrdering: ");
		result.append(deviceManagerCommunicationsGroupOrdering);
		result.append(')');
		return result.toString();
	}

} //IccSystemEntityImpl
