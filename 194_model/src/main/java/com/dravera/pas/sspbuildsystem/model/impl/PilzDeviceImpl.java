package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pilz Device</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class PilzDeviceImpl extends MinimalEObjectImpl.Container implements PilzDevice {
	protected static final String DEVICE_NAME_EDEFAULT = null;

	protected String deviceName = DEVICE_NAME_EDEFAULT;

	protected static final int NUMBER_OF_CHANNELS_EDEFAULT = 0;

	protected int numberOfChannels = NUMBER_OF_CHANNELS_EDEFAULT;

	protected static final String PRODUCT_TYPE_EDEFAULT = null;

	protected String productType = PRODUCT_TYPE_EDEFAULT;

	protected static final String IP_ADDRESS_EDEFAULT = null;

	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	protected static final int SAFE_ID_EDEFAULT = 0;

	protected int safeID = SAFE_ID_EDEFAULT;

	protected ISFWEntity deviceManager;

	protected ISFWEntity eventBroker;

	protected ISFWEntity dataBroker;

	protected EList<ISystemEntity> systemEntities;

	protected EList<ISFWEntity> systemFrameWorkEntities;

	protected NetworkRuntime parentNetworkRuntime;

	protected static final String DIAGNOSTIC_RT_ID_EDEFAULT = null;

	protected String diagnosticRtId = DIAGNOSTIC_RT_ID_EDEFAULT;

	protected static final String PROJECT_SERVER_ID_EDEFAULT = null;

	protected String projectServerId = PROJECT_SERVER_ID_EDEFAULT;

	protected static final boolean TOOL_RUNNING_EDEFAULT = false;

	protected boolean toolRunning = TOOL_RUNNING_EDEFAULT;

	protected static final boolean ENGINEERING_DEFINITION_EXISTS_EDEFAULT = false;

	protected boolean engineeringDefinitionExists = ENGINEERING_DEFINITION_EXISTS_EDEFAULT;

	protected static final long MAXIMAL_CYCLE_TIME_EDEFAULT = 0L;

	protected long maximalCycleTime = MAXIMAL_CYCLE_TIME_EDEFAULT;

	protected static final long MINIMAL_CYCLE_TIME_EDEFAULT = 0L;

	protected long minimalCycleTime = MINIMAL_CYCLE_TIME_EDEFAULT;

	protected static final long DEVICE_CYCLE_TIME_EDEFAULT = 0L;

	protected long deviceCycleTime = DEVICE_CYCLE_TIME_EDEFAULT;

	protected SntpConfiguration sntpConfiguration;

	protected static final long DEVICE_ORDER_NUMBER_EDEFAULT = 0L;

	protected long deviceOrderNumber = DEVICE_ORDER_NUMBER_EDEFAULT;

	protected static final long PRODUCT_CLASS_TYPE_EDEFAULT = 0L;

	protected long productClassType = PRODUCT_CLASS_TYPE_EDEFAULT;

	protected PilzRTFirmwareInformation firmwareInformation;

	protected static final boolean BIND_TO_SD_CARD_EDEFAULT = false;

	protected boolean bindToSdCard = BIND_TO_SD_CARD_EDEFAULT;

	protected static final short OPC_SERVER_TYPE_EDEFAULT = 0;

	protected short opcServerType = OPC_SERVER_TYPE_EDEFAULT;

	protected static final short OPC_ARRAY_ACCESS_TYPE_EDEFAULT = 0;

	protected short opcArrayAccessType = OPC_ARRAY_ACCESS_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	protected PilzDeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PILZ_DEVICE;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_NAME, oldDeviceName, deviceName));
	}

	public int getNumberOfChannels() {
		return numberOfChannels;
	}

	public void setNumberOfChannels(int newNumberOfChannels) {
		int oldNumberOfChannels = numberOfChannels;
		numberOfChannels = newNumberOfChannels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS, oldNumberOfChannels, numberOfChannels));
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String newProductType) {
		String oldProductType = productType;
		productType = newProductType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PRODUCT_TYPE, oldProductType, productType));
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__IP_ADDRESS, oldIpAddress, ipAddress));
	}

	public int getSafeID() {
		return safeID;
	}

	public void setSafeID(int newSafeID) {
		int oldSafeID = safeID;
		safeID = newSafeID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SAFE_ID, oldSafeID, safeID));
	}

	public ISFWEntity getDeviceManager() {
		if (deviceManager != null && deviceManager.eIsProxy()) {
			InternalEObject oldDeviceManager = (InternalEObject)deviceManager;
			deviceManager = (ISFWEntity)eResolveProxy(oldDeviceManager);
			if (deviceManager != oldDeviceManager) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__DEVICE_MANAGER, oldDeviceManager, deviceManager));
			}
		}
		return deviceManager;
	}

	public ISFWEntity basicGetDeviceManager() {
		return deviceManager;
	}

	public void setDeviceManager(ISFWEntity newDeviceManager) {
		ISFWEntity oldDeviceManager = deviceManager;
		deviceManager = newDeviceManager;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_MANAGER, oldDeviceManager, deviceManager));
	}

	public ISFWEntity getEventBroker() {
		if (eventBroker != null && eventBroker.eIsProxy()) {
			InternalEObject oldEventBroker = (InternalEObject)eventBroker;
			eventBroker = (ISFWEntity)eResolveProxy(oldEventBroker);
			if (eventBroker != oldEventBroker) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__EVENT_BROKER, oldEventBroker, eventBroker));
			}
		}
		return eventBroker;
	}

	public ISFWEntity basicGetEventBroker() {
		return eventBroker;
	}

	public void setEventBroker(ISFWEntity newEventBroker) {
		ISFWEntity oldEventBroker = eventBroker;
		eventBroker = newEventBroker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__EVENT_BROKER, oldEventBroker, eventBroker));
	}

	public ISFWEntity getDataBroker() {
		if (dataBroker != null && dataBroker.eIsProxy()) {
			InternalEObject oldDataBroker = (InternalEObject)dataBroker;
			dataBroker = (ISFWEntity)eResolveProxy(oldDataBroker);
			if (dataBroker != oldDataBroker) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__DATA_BROKER, oldDataBroker, dataBroker));
			}
		}
		return dataBroker;
	}

	public ISFWEntity basicGetDataBroker() {
		return dataBroker;
	}

	public void setDataBroker(ISFWEntity newDataBroker) {
		ISFWEntity oldDataBroker = dataBroker;
		dataBroker = newDataBroker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DATA_BROKER, oldDataBroker, dataBroker));
	}

	public EList<ISystemEntity> getSystemEntities() {
		if (systemEntities == null) {
			systemEntities = new EObjectContainmentEList<ISystemEntity>(ISystemEntity.class, this, ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES);
		}
		return systemEntities;
	}

	public EList<ISFWEntity> getSystemFrameWorkEntities() {
		if (systemFrameWorkEntities == null) {
			systemFrameWorkEntities = new EObjectContainmentEList<ISFWEntity>(ISFWEntity.class, this, ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES);
		}
		return systemFrameWorkEntities;
	}

	public NetworkRuntime getParentNetworkRuntime() {
		if (parentNetworkRuntime != null && parentNetworkRuntime.eIsProxy()) {
			InternalEObject oldParentNetworkRuntime = (InternalEObject)parentNetworkRuntime;
			parentNetworkRuntime = (NetworkRuntime)eResolveProxy(oldParentNetworkRuntime);
			if (parentNetworkRuntime != oldParentNetworkRuntime) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME, oldParentNetworkRuntime, parentNetworkRuntime));
			}
		}
		return parentNetworkRuntime;
	}

	public NetworkRuntime basicGetParentNetworkRuntime() {
		return parentNetworkRuntime;
	}

	public void setParentNetworkRuntime(NetworkRuntime newParentNetworkRuntime) {
		NetworkRuntime oldParentNetworkRuntime = parentNetworkRuntime;
		parentNetworkRuntime = newParentNetworkRuntime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME, oldParentNetworkRuntime, parentNetworkRuntime));
	}

	public String getDiagnosticRtId() {
		return diagnosticRtId;
	}

	public void setDiagnosticRtId(String newDiagnosticRtId) {
		String oldDiagnosticRtId = diagnosticRtId;
		diagnosticRtId = newDiagnosticRtId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID, oldDiagnosticRtId, diagnosticRtId));
	}

	public String getProjectServerId() {
		return projectServerId;
	}

	public void setProjectServerId(String newProjectServerId) {
		String oldProjectServerId = projectServerId;
		projectServerId = newProjectServerId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID, oldProjectServerId, projectServerId));
	}

	public boolean isToolRunning() {
		return toolRunning;
	}

	public void setToolRunning(boolean newToolRunning) {
		boolean oldToolRunning = toolRunning;
		toolRunning = newToolRunning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__TOOL_RUNNING, oldToolRunning, toolRunning));
	}

	public boolean isEngineeringDefinitionExists() {
		return engineeringDefinitionExists;
	}

	public void setEngineeringDefinitionExists(boolean newEngineeringDefinitionExists) {
		boolean oldEngineeringDefinitionExists = engineeringDefinitionExists;
		engineeringDefinitionExists = newEngineeringDefinitionExists;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS, oldEngineeringDefinitionExists, engineeringDefinitionExists));
	}

	public long getMaximalCycleTime() {
		return maximalCycleTime;
	}

	public void setMaximalCycleTime(long newMaximalCycleTime) {
		long oldMaximalCycleTime = maximalCycleTime;
		maximalCycleTime = newMaximalCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME, oldMaximalCycleTime, maximalCycleTime));
	}

	public long getMinimalCycleTime() {
		return minimalCycleTime;
	}

	public void setMinimalCycleTime(long newMinimalCycleTime) {
		long oldMinimalCycleTime = minimalCycleTime;
		minimalCycleTime = newMinimalCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME, oldMinimalCycleTime, minimalCycleTime));
	}

	public long getDeviceCycleTime() {
		return deviceCycleTime;
	}

	public void setDeviceCycleTime(long newDeviceCycleTime) {
		long oldDeviceCycleTime = deviceCycleTime;
		deviceCycleTime = newDeviceCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME, oldDeviceCycleTime, deviceCycleTime));
	}

	public SntpConfiguration getSntpConfiguration() {
		return sntpConfiguration;
	}

	public NotificationChain basicSetSntpConfiguration(SntpConfiguration newSntpConfiguration, NotificationChain msgs) {
		SntpConfiguration oldSntpConfiguration = sntpConfiguration;
		sntpConfiguration = newSntpConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, oldSntpConfiguration, newSntpConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSntpConfiguration(SntpConfiguration newSntpConfiguration) {
		if (newSntpConfiguration != sntpConfiguration) {
			NotificationChain msgs = null;
			if (sntpConfiguration != null)
				msgs = ((InternalEObject)sntpConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, null, msgs);
			if (newSntpConfiguration != null)
				msgs = ((InternalEObject)newSntpConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, null, msgs);
			msgs = basicSetSntpConfiguration(newSntpConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION, newSntpConfiguration, newSntpConfiguration));
	}

	public long getDeviceOrderNumber() {
		return deviceOrderNumber;
	}

	public void setDeviceOrderNumber(long newDeviceOrderNumber) {
		long oldDeviceOrderNumber = deviceOrderNumber;
		deviceOrderNumber = newDeviceOrderNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER, oldDeviceOrderNumber, deviceOrderNumber));
	}

	public long getProductClassType() {
		return productClassType;
	}

	public void setProductClassType(long newProductClassType) {
		long oldProductClassType = productClassType;
		productClassType = newProductClassType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE, oldProductClassType, productClassType));
	}

	public PilzRTFirmwareInformation getFirmwareInformation() {
		return firmwareInformation;
	}

	public NotificationChain basicSetFirmwareInformation(PilzRTFirmwareInformation newFirmwareInformation, NotificationChain msgs) {
		PilzRTFirmwareInformation oldFirmwareInformation = firmwareInformation;
		firmwareInformation = newFirmwareInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, oldFirmwareInformation, newFirmwareInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFirmwareInformation(PilzRTFirmwareInformation newFirmwareInformation) {
		if (newFirmwareInformation != firmwareInformation) {
			NotificationChain msgs = null;
			if (firmwareInformation != null)
				msgs = ((InternalEObject)firmwareInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, null, msgs);
			if (newFirmwareInformation != null)
				msgs = ((InternalEObject)newFirmwareInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, null, msgs);
			msgs = basicSetFirmwareInformation(newFirmwareInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION, newFirmwareInformation, newFirmwareInformation));
	}

	public boolean isBindToSdCard() {
		return bindToSdCard;
	}

	public void setBindToSdCard(boolean newBindToSdCard) {
		boolean oldBindToSdCard = bindToSdCard;
		bindToSdCard = newBindToSdCard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD, oldBindToSdCard, bindToSdCard));
	}

	public short getOpcServerType() {
		return opcServerType;
	}

	public void setOpcServerType(short newOpcServerType) {
		short oldOpcServerType = opcServerType;
		opcServerType = newOpcServerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE, oldOpcServerType, opcServerType));
	}

	public short getOpcArrayAccessType() {
		return opcArrayAccessType;
	}

	public void setOpcArrayAccessType(short newOpcArrayAccessType) {
		short oldOpcArrayAccessType = opcArrayAccessType;
		opcArrayAccessType = newOpcArrayAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE, oldOpcArrayAccessType, opcArrayAccessType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the first system entity of this device that is an instance of the given class,
	 * or null when there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ISystemEntity getSystemEntity(Class entityClassType) {
		for (ISystemEntity entity : getSystemEntities()) {
			if (entityClassType.isInstance(entity)) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the first system framework entity of this device that is an instance of the
	 * given class, or null when there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ISFWEntity getSystemFrameWorkEntity(Class entityClassType) {
		for (ISFWEntity entity : getSystemFrameWorkEntities()) {
			if (entityClassType.isInstance(entity)) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Looks among the system entities first, then among the system framework entities.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IEntity getEntity(Class entityClassType) {
		IEntity entity = getSystemEntity(entityClassType);
		if (entity == null) {
			entity = getSystemFrameWorkEntity(entityClassType);
		}
		return entity;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
				return ((InternalEList<?>)getSystemEntities()).basicRemove(otherEnd, msgs);
			case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
				return ((InternalEList<?>)getSystemFrameWorkEntities()).basicRemove(otherEnd, msgs);
			case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
				return basicSetSntpConfiguration(null, msgs);
			case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
				return basicSetFirmwareInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
				return getDeviceName();
			case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
				return getNumberOfChannels();
			case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
				return getProductType();
			case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
				return getIpAddress();
			case ModelPackage.PILZ_DEVICE__SAFE_ID:
				return getSafeID();
			case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
				if (resolve) return getDeviceManager();
				return basicGetDeviceManager();
			case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
				if (resolve) return getEventBroker();
				return basicGetEventBroker();
			case ModelPackage.PILZ_DEVICE__DATA_BROKER:
				if (resolve) return getDataBroker();
				return basicGetDataBroker();
			case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
				return getSystemEntities();
			case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
				return getSystemFrameWorkEntities();
			case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
				if (resolve) return getParentNetworkRuntime();
				return basicGetParentNetworkRuntime();
			case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
				return getDiagnosticRtId();
			case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
				return getProjectServerId();
			case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
				return isToolRunning();
			case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
				return isEngineeringDefinitionExists();
			case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
				return getMaximalCycleTime();
			case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
				return getMinimalCycleTime();
			case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
				return getDeviceCycleTime();
			case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
				return getSntpConfiguration();
			case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
				return getDeviceOrderNumber();
			case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
				return getProductClassType();
			case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
				return getFirmwareInformation();
			case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
				return isBindToSdCard();
			case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
				return getOpcServerType();
			case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
				return getOpcArrayAccessType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
				setDeviceName((String)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
				setNumberOfChannels((Integer)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
				setProductType((String)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
				setIpAddress((String)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__SAFE_ID:
				setSafeID((Integer)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
				setDeviceManager((ISFWEntity)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
				setEventBroker((ISFWEntity)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__DATA_BROKER:
				setDataBroker((ISFWEntity)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
				getSystemEntities().clear();
				getSystemEntities().addAll((Collection<? extends ISystemEntity>)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
				getSystemFrameWorkEntities().clear();
				getSystemFrameWorkEntities().addAll((Collection<? extends ISFWEntity>)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
				setParentNetworkRuntime((NetworkRuntime)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
				setDiagnosticRtId((String)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
				setProjectServerId((String)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
				setToolRunning((Boolean)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
				setEngineeringDefinitionExists((Boolean)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
				setMaximalCycleTime((Long)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
				setMinimalCycleTime((Long)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
				setDeviceCycleTime((Long)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
				setSntpConfiguration((SntpConfiguration)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
				setDeviceOrderNumber((Long)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
				setProductClassType((Long)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
				setFirmwareInformation((PilzRTFirmwareInformation)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
				setBindToSdCard((Boolean)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
				setOpcServerType((Short)newValue);
				return;
			case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
				setOpcArrayAccessType((Short)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
				setNumberOfChannels(NUMBER_OF_CHANNELS_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
				setProductType(PRODUCT_TYPE_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__SAFE_ID:
				setSafeID(SAFE_ID_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
				setDeviceManager((ISFWEntity)null);
				return;
			case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
				setEventBroker((ISFWEntity)null);
				return;
			case ModelPackage.PILZ_DEVICE__DATA_BROKER:
				setDataBroker((ISFWEntity)null);
				return;
			case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
				getSystemEntities().clear();
				return;
			case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
				getSystemFrameWorkEntities().clear();
				return;
			case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
				setParentNetworkRuntime((NetworkRuntime)null);
				return;
			case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
				setDiagnosticRtId(DIAGNOSTIC_RT_ID_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
				setProjectServerId(PROJECT_SERVER_ID_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
				setToolRunning(TOOL_RUNNING_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
				setEngineeringDefinitionExists(ENGINEERING_DEFINITION_EXISTS_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
				setMaximalCycleTime(MAXIMAL_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
				setMinimalCycleTime(MINIMAL_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
				setDeviceCycleTime(DEVICE_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
				setSntpConfiguration((SntpConfiguration)null);
				return;
			case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
				setDeviceOrderNumber(DEVICE_ORDER_NUMBER_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
				setProductClassType(PRODUCT_CLASS_TYPE_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
				setFirmwareInformation((PilzRTFirmwareInformation)null);
				return;
			case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
				setBindToSdCard(BIND_TO_SD_CARD_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
				setOpcServerType(OPC_SERVER_TYPE_EDEFAULT);
				return;
			case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
				setOpcArrayAccessType(OPC_ARRAY_ACCESS_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PILZ_DEVICE__DEVICE_NAME:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case ModelPackage.PILZ_DEVICE__NUMBER_OF_CHANNELS:
				return numberOfChannels != NUMBER_OF_CHANNELS_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__PRODUCT_TYPE:
				return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
			case ModelPackage.PILZ_DEVICE__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case ModelPackage.PILZ_DEVICE__SAFE_ID:
				return safeID != SAFE_ID_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__DEVICE_MANAGER:
				return deviceManager != null;
			case ModelPackage.PILZ_DEVICE__EVENT_BROKER:
				return eventBroker != null;
			case ModelPackage.PILZ_DEVICE__DATA_BROKER:
				return dataBroker != null;
			case ModelPackage.PILZ_DEVICE__SYSTEM_ENTITIES:
				return systemEntities != null && !systemEntities.isEmpty();
			case ModelPackage.PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES:
				return systemFrameWorkEntities != null && !systemFrameWorkEntities.isEmpty();
			case ModelPackage.PILZ_DEVICE__PARENT_NETWORK_RUNTIME:
				return parentNetworkRuntime != null;
			case ModelPackage.PILZ_DEVICE__DIAGNOSTIC_RT_ID:
				return DIAGNOSTIC_RT_ID_EDEFAULT == null ? diagnosticRtId != null : !DIAGNOSTIC_RT_ID_EDEFAULT.equals(diagnosticRtId);
			case ModelPackage.PILZ_DEVICE__PROJECT_SERVER_ID:
				return PROJECT_SERVER_ID_EDEFAULT == null ? projectServerId != null : !PROJECT_SERVER_ID_EDEFAULT.equals(projectServerId);
			case ModelPackage.PILZ_DEVICE__TOOL_RUNNING:
				return toolRunning != TOOL_RUNNING_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS:
				return engineeringDefinitionExists != ENGINEERING_DEFINITION_EXISTS_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__MAXIMAL_CYCLE_TIME:
				return maximalCycleTime != MAXIMAL_CYCLE_TIME_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__MINIMAL_CYCLE_TIME:
				return minimalCycleTime != MINIMAL_CYCLE_TIME_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__DEVICE_CYCLE_TIME:
				return deviceCycleTime != DEVICE_CYCLE_TIME_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__SNTP_CONFIGURATION:
				return sntpConfiguration != null;
			case ModelPackage.PILZ_DEVICE__DEVICE_ORDER_NUMBER:
				return deviceOrderNumber != DEVICE_ORDER_NUMBER_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__PRODUCT_CLASS_TYPE:
				return productClassType != PRODUCT_CLASS_TYPE_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__FIRMWARE_INFORMATION:
				return firmwareInformation != null;
			case ModelPackage.PILZ_DEVICE__BIND_TO_SD_CARD:
				return bindToSdCard != BIND_TO_SD_CARD_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__OPC_SERVER_TYPE:
				return opcServerType != OPC_SERVER_TYPE_EDEFAULT;
			case ModelPackage.PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE:
				return opcArrayAccessType != OPC_ARRAY_ACCESS_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceName: ");
		result.append(deviceName);
		result.append(", numberOfChannels: ");
		result.append(numberOfChannels);
		result.append(", productType: ");
		result.append(productType);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(", safeID: ");
		result.append(safeID);
		result.append(", diagnosticRtId: ");
		result.append(diagnosticRtId);
		result.append(", projectServerId: ");
		result.append(projectServerId);
		result.append(", toolRunning: ");
		result.append(toolRunning);
		result.append(", engineeringDefinitionExists: ");
		result.append(engineeringDefinitionExists);
		result.append(", maximalCycleTime: ");
		result.append(maximalCycleTime);
		result.append(", minimalCycleTime: ");
		result.append(minimalCycleTime);
		result.append(", deviceCycleTime: ");
		result.append(deviceCycleTime);
		result.append(", deviceOrderNumber: ");
		result.append(deviceOrderNumber);
		result.append(", productClassType: ");
		result.append(productClassType);
		result.append(", bindToSdCard: ");
		result.append(bindToSdCard);
		result.append(", opcServerType: ");
		result.append(opcServerType);
		result.append(", opcArrayAccessType: ");
		result.append(opcArrayAccessType);
		result.append(')');
		return result.toString();
	}

} //PilzDeviceImpl
