package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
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
 * An implementation of the model object '<em><b>Diagnostic Runtime Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl#getDeviceApplication <em>Device Application</em>}</li>
 * </ul>
 *
 */
public class DiagnosticRuntimeEntityImpl extends EObjectImpl implements DiagnosticRuntimeEntity {
    /**
     * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
     * @see #getEntityName()
     */
    protected static final String ENTITY_NAME_EDEFAULT = SystemEntityNames.DIAGNOSTIC_RT_ENTITY;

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
     * Feature ids are literal numbers in every setter and switch, as listed above eGet. The
     * setters are not in id order; setNumberOfChannelsEntityRunsOn, for example, uses 4. Any
     * change to the metaclass features must be mirrored in every literal. Initially the counts and
     * orderings are 0, the flags false, systemEntityType its default, and the references and
     * services list null.
     */
    protected DiagnosticRuntimeEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RuntimemodelPackage.Literals.DIAGNOSTIC_RUNTIME_ENTITY;
    }

    public PilzDevice getParentDevice() {
        // Proxy resolution is lazy. The first access replaces the cached proxy with the resolved
        // object, so later calls skip resolution. If the proxy cannot be resolved, eResolveProxy
        // hands back the same proxy, so no RESOLVE notification is sent and the next call tries
        // again.
        if (parentDevice != null && parentDevice.eIsProxy()) {
            InternalEObject oldParentDevice = (InternalEObject) parentDevice;
            parentDevice = (PilzDevice) eResolveProxy(oldParentDevice);
            if (parentDevice != oldParentDevice) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldParentDevice, parentDevice));
            }
        }
        return parentDevice;
    }

    /**
     * Returns the cached value without resolving it, so it may be an unresolved proxy. eGet uses
     * this when resolve is false.
     */
    public PilzDevice basicGetParentDevice() {
        return parentDevice;
    }

    /**
     * Setting does not resolve the old value, so the old value in the notification may still be a
     * proxy. Null is allowed and makes eIsSet(5) false.
     */
    public void setParentDevice(PilzDevice newParentDevice) {
        PilzDevice oldParentDevice = parentDevice;
        parentDevice = newParentDevice;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParentDevice, parentDevice));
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

    public boolean isElementOfDeviceManagerBootupGroup() {
        return elementOfDeviceManagerBootupGroup;
    }

    public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
        boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
        elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
    }

    public boolean isElementOfDeviceManagerCommunicationsGroup() {
        return elementOfDeviceManagerCommunicationsGroup;
    }

    public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
        boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
        elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
    }

    public int getDeviceManagerBootupGroupOrdering() {
        return deviceManagerBootupGroupOrdering;
    }

    public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
        int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
        deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
    }

    public int getDeviceManagerCommunicationsGroupOrdering() {
        return deviceManagerCommunicationsGroupOrdering;
    }

    public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
        int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
        deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
    }

    public EList<IRuntimeService> getServices() {
        if (services == null) {
            // The list is created on first access, so even reading services allocates it. Because
            // it is a containment list under feature id 10, adding a service makes this entity its
            // container and takes it out of any previous container.
            services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, 10);
        }
        return services;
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
        // Null is stored as the default type, so systemEntityType is never null, and the
        // notification then reports the default as the new value. eUnset(3) goes through the same
        // path.
        systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSystemEntityType, systemEntityType));
    }

    public DeviceApplication getDeviceApplication() {
        // This uses the same lazy proxy resolution as getParentDevice, under feature id 11.
        if (deviceApplication != null && deviceApplication.eIsProxy()) {
            InternalEObject oldDeviceApplication = (InternalEObject) deviceApplication;
            deviceApplication = (DeviceApplication) eResolveProxy(oldDeviceApplication);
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

    /**
     * This works like setParentDevice, under feature id 11. getPhysicalId reads channel data
     * through this reference, so clearing it makes every lookup return null.
     */
    public void setDeviceApplication(DeviceApplication newDeviceApplication) {
        DeviceApplication oldDeviceApplication = deviceApplication;
        deviceApplication = newDeviceApplication;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeviceApplication, deviceApplication));
    }

    /**
     * The {@code physicalId} of the {@link ChannelInformation} for the given {@code channelIndex}, if there is a
     * {@link DeviceApplication} and {@code channelIndex} is less than the number of channels
     * it has, and {@code null} otherwise.
     *
     * @param channelIndex
     *            the channel index
     * @return the physical id of the {@link ChannelInformation} found by index if the index is in range, and
     *         {@code null} otherwise
     */
    public String getPhysicalId(int channelIndex) {
        // The first getDeviceApplication call resolves a proxy, so the later calls see the
        // resolved object. Example: with two channel entries, index 1 gives the second entry's
        // physicalId and index 2 gives null. Only the upper bound is checked here; a negative
        // index is passed on to the list's get.
        if (this.getDeviceApplication() != null && channelIndex < this.getDeviceApplication().getChannelInformation()
                .size()) {
            return this.getDeviceApplication().getChannelInformation().get(channelIndex).getPhysicalId();
        } else {
            return null;
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 10:
                // Called when a contained service is taken away from the other side, for example
                // when it is added to another container. basicRemove drops it from the list
                // without sending the inverse update back. Other ids go to the superclass.
                return ((InternalEList<?>) getServices()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String newEntityName) {
        String oldEntityName = entityName;
        entityName = newEntityName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEntityName, entityName));
    }

    public EList<Production> getProductions() {
        return null;
    }

    public EList<Consumption> getConsumptions() {
        return null;
    }

    // Feature ids: 0 entityName, 1 instanceName, 2 logicalId, 3 systemEntityType,
    // 4 numberOfChannelsEntityRunsOn, 5 parentDevice, 6 elementOfDeviceManagerBootupGroup,
    // 7 deviceManagerBootupGroupOrdering, 8 elementOfDeviceManagerCommunicationsGroup,
    // 9 deviceManagerCommunicationsGroupOrdering, 10 services, 11 deviceApplication.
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
                // With resolve false, a proxy is returned as it is and no resource is loaded to
                // resolve it.
                if (resolve)
                    return getParentDevice();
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
                // Returns the field itself, creating it if needed, so callers get the live list
                // rather than a copy.
                return getServices();
            case 11:
                if (resolve)
                    return getDeviceApplication();
                return basicGetDeviceApplication();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setEntityName((String) newValue);
                return;
            case 1:
                setInstanceName((String) newValue);
                return;
            case 2:
                setLogicalId((String) newValue);
                return;
            case 3:
                setSystemEntityType((SystemEntityType) newValue);
                return;
            case 4:
                // Unboxing means a null value for this int feature, or for the int and boolean
                // features 6 to 9, throws NullPointerException. A value of another type throws
                // ClassCastException.
                setNumberOfChannelsEntityRunsOn((Integer) newValue);
                return;
            case 5:
                setParentDevice((PilzDevice) newValue);
                return;
            case 6:
                setElementOfDeviceManagerBootupGroup((Boolean) newValue);
                return;
            case 7:
                setDeviceManagerBootupGroupOrdering((Integer) newValue);
                return;
            case 8:
                setElementOfDeviceManagerCommunicationsGroup((Boolean) newValue);
                return;
            case 9:
                setDeviceManagerCommunicationsGroupOrdering((Integer) newValue);
                return;
            case 10:
                // The list is cleared before adding, so the new collection replaces the old
                // contents rather than merging with them. Services dropped here lose this entity
                // as their container.
                getServices().clear();
                getServices().addAll((Collection<? extends IRuntimeService>) newValue);
                return;
            case 11:
                setDeviceApplication((DeviceApplication) newValue);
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
                // References have no default constant, so unsetting stores null.
                setParentDevice((PilzDevice) null);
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
                // The list object is kept but emptied, which eIsSet treats as unset.
                getServices().clear();
                return;
            case 11:
                setDeviceApplication((DeviceApplication) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // Compared with equals, so an entity name equal to the default counts as unset
                // even after an explicit set.
                return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
            case 1:
                return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
            case 2:
                return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
            case 3:
                // Compared by reference against the default. Since the setter maps null to the
                // default, assigning null also reads as unset.
                return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
            case 4:
                return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
            case 5:
                // Only non-null matters here. An unresolved proxy counts as set and is not
                // resolved by this check.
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
                // Reads the field rather than calling getServices(), so the check does not create
                // the list. A null list and an empty list both count as unset.
                return services != null && !services.isEmpty();
            case 11:
                return deviceApplication != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Only attributes are printed. parentDevice, services and deviceApplication are left out,
        // so printing never resolves a proxy or walks the contained services.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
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

} //DiagnosticRuntimeEntityImpl
