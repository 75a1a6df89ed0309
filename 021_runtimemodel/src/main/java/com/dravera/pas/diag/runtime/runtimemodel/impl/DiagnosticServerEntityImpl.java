package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Server Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDeviceApplication <em>Device Application</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDeviceDRTid <em>Device DRTid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getOpcDeviceDRTid <em>Opc Device DRTid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getPasPCDRTid <em>Pas PCDRTid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDsvCodeMappings <em>Dsv Code Mappings</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDsvLocationInformation <em>Dsv Location Information</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl#getDsvParameterMappings <em>Dsv Parameter Mappings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DiagnosticServerEntityImpl extends EObjectImpl implements DiagnosticServerEntity {
	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = SystemEntityNames.DIAGNOSTIC_SRV_ENTITY;

	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @ordered
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @ordered
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @ordered
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @ordered
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @ordered
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @ordered
	 */
	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @ordered
	 */
	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentDevice() <em>Parent Device</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentDevice()
	 * @ordered
	 */
	protected PilzDevice parentDevice;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @ordered
	 */
	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @ordered
	 */
	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServices()
	 * @ordered
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The cached value of the '{@link #getDeviceApplication() <em>Device Application</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceApplication()
	 * @ordered
	 */
	protected DeviceApplication deviceApplication;

	/**
	 * The cached value of the '{@link #getDeviceDRTid() <em>Device DRTid</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceDRTid()
	 * @ordered
	 */
	protected EList<String> deviceDRTid;

	/**
	 * The default value of the '{@link #getOpcDeviceDRTid() <em>Opc Device DRTid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcDeviceDRTid()
	 * @ordered
	 */
	protected static final String OPC_DEVICE_DR_TID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOpcDeviceDRTid() <em>Opc Device DRTid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOpcDeviceDRTid()
	 * @ordered
	 */
	protected String opcDeviceDRTid = OPC_DEVICE_DR_TID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasPCDRTid() <em>Pas PCDRTid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasPCDRTid()
	 * @ordered
	 */
	protected static final String PAS_PCDR_TID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasPCDRTid() <em>Pas PCDRTid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasPCDRTid()
	 * @ordered
	 */
	protected String pasPCDRTid = PAS_PCDR_TID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDsvCodeMappings() <em>Dsv Code Mappings</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDsvCodeMappings()
	 * @ordered
	 */
	protected Map<String, CodeMappingHolder> dsvCodeMappings;

	/**
	 * The cached value of the '{@link #getDsvLocationInformation() <em>Dsv Location Information</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDsvLocationInformation()
	 * @ordered
	 */
	protected Map<String, LocationInformationHolder> dsvLocationInformation;

	/**
	 * The cached value of the '{@link #getDsvParameterMappings() <em>Dsv Parameter Mappings</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDsvParameterMappings()
	 * @ordered
	 */
	protected EList<ParameterMappingHolder> dsvParameterMappings;

	protected DiagnosticServerEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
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

	public EList<String> getDeviceDRTid() {
		if (deviceDRTid == null) {
			deviceDRTid = new EDataTypeUniqueEList<String>(String.class, this, 12);
		}
		return deviceDRTid;
	}

	public String getOpcDeviceDRTid() {
		return opcDeviceDRTid;
	}

	public void setOpcDeviceDRTid(String newOpcDeviceDRTid) {
		String oldOpcDeviceDRTid = opcDeviceDRTid;
		opcDeviceDRTid = newOpcDeviceDRTid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldOpcDeviceDRTid, opcDeviceDRTid));
	}

	public String getPasPCDRTid() {
		return pasPCDRTid;
	}

	public void setPasPCDRTid(String newPasPCDRTid) {
		String oldPasPCDRTid = pasPCDRTid;
		pasPCDRTid = newPasPCDRTid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPasPCDRTid, pasPCDRTid));
	}

	public Map<String, CodeMappingHolder> getDsvCodeMappings() {
		return dsvCodeMappings;
	}

	public void setDsvCodeMappings(
			Map<String, CodeMappingHolder> newDsvCodeMappings) {
		Map<String, CodeMappingHolder> oldDsvCodeMappings = dsvCodeMappings;
		dsvCodeMappings = newDsvCodeMappings;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDsvCodeMappings, dsvCodeMappings));
	}

	public Map<String, LocationInformationHolder> getDsvLocationInformation() {
		return dsvLocationInformation;
	}

	public void setDsvLocationInformation(
			Map<String, LocationInformationHolder> newDsvLocationInformation) {
		Map<String, LocationInformationHolder> oldDsvLocationInformation = dsvLocationInformation;
		dsvLocationInformation = newDsvLocationInformation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDsvLocationInformation, dsvLocationInformation));
	}

	public EList<ParameterMappingHolder> getDsvParameterMappings() {
		return dsvParameterMappings;
	}

	public void setDsvParameterMappings(
			EList<ParameterMappingHolder> newDsvParameterMappings) {
		EList<ParameterMappingHolder> oldDsvParameterMappings = dsvParameterMappings;
		dsvParameterMappings = newDsvParameterMappings;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDsvParameterMappings, dsvParameterMappings));
	}

	/**
	 * Returns the physical id of the given channel of the device application,
	 * or null if there is no device application or no such channel.
	 */
	public String getPhysicalId(final int channel) {
		if (getDeviceApplication() != null
				&& channel < this.getDeviceApplication().getChannelInformation()
						.size()) {
			return ((ChannelInformation) this.getDeviceApplication().getChannelInformation()
					.get(channel)).getPhysicalId();
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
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
			case 12:
				return getDeviceDRTid();
			case 13:
				return getOpcDeviceDRTid();
			case 14:
				return getPasPCDRTid();
			case 15:
				return getDsvCodeMappings();
			case 16:
				return getDsvLocationInformation();
			case 17:
				return getDsvParameterMappings();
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
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case 11:
				setDeviceApplication((DeviceApplication)newValue);
				return;
			case 12:
				getDeviceDRTid().clear();
				getDeviceDRTid().addAll((Collection<? extends String>)newValue);
				return;
			case 13:
				setOpcDeviceDRTid((String)newValue);
				return;
			case 14:
				setPasPCDRTid((String)newValue);
				return;
			case 15:
				setDsvCodeMappings((Map<String, CodeMappingHolder>)newValue);
				return;
			case 16:
				setDsvLocationInformation((Map<String, LocationInformationHolder>)newValue);
				return;
			case 17:
				setDsvParameterMappings((EList<ParameterMappingHolder>)newValue);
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
				getServices().clear();
				return;
			case 11:
				setDeviceApplication((DeviceApplication)null);
				return;
			case 12:
				getDeviceDRTid().clear();
				return;
			case 13:
				setOpcDeviceDRTid(OPC_DEVICE_DR_TID_EDEFAULT);
				return;
			case 14:
				setPasPCDRTid(PAS_PCDR_TID_EDEFAULT);
				return;
			case 15:
				setDsvCodeMappings((Map<String, CodeMappingHolder>)null);
				return;
			case 16:
				setDsvLocationInformation((Map<String, LocationInformationHolder>)null);
				return;
			case 17:
				setDsvParameterMappings((EList<ParameterMappingHolder>)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case 1:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 2:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case 3:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case 4:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case 5:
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
				return services != null && !services.isEmpty();
			case 11:
				return deviceApplication != null;
			case 12:
				return deviceDRTid != null && !deviceDRTid.isEmpty();
			case 13:
				return OPC_DEVICE_DR_TID_EDEFAULT == null ? opcDeviceDRTid != null : !OPC_DEVICE_DR_TID_EDEFAULT.equals(opcDeviceDRTid);
			case 14:
				return PAS_PCDR_TID_EDEFAULT == null ? pasPCDRTid != null : !PAS_PCDR_TID_EDEFAULT.equals(pasPCDRTid);
			case 15:
				return dsvCodeMappings != null;
			case 16:
				return dsvLocationInformation != null;
			case 17:
				return dsvParameterMappings != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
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
		result.append(", deviceDRTid: ");
		result.append(deviceDRTid);
		result.append(", opcDeviceDRTid: ");
		result.append(opcDeviceDRTid);
		result.append(", pasPCDRTid: ");
		result.append(pasPCDRTid);
		result.append(", dsvCodeMappings: ");
		result.append(dsvCodeMappings);
		result.append(", dsvLocationInformation: ");
		result.append(dsvLocationInformation);
		result.append(", dsvParameterMappings: ");
		result.append(dsvParameterMappings);
		result.append(')');
		return result.toString();
	}

} //DiagnosticServerEntityImpl
