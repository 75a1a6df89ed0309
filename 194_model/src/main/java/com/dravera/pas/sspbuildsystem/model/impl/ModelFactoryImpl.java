package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.NETWORK_RUNTIME: return createNetworkRuntime();
			case ModelPackage.PILZ_DEVICE: return createPilzDevice();
			case ModelPackage.DEVICE_APPLICATION: return createDeviceApplication();
			case ModelPackage.CHANNEL_INFORMATION: return createChannelInformation();
			case ModelPackage.SSP_SYSTEM_ENTITY: return createSSPSystemEntity();
			case ModelPackage.TASK: return createTask();
			case ModelPackage.CONSUMPTION: return createConsumption();
			case ModelPackage.PRODUCTION: return createProduction();
			case ModelPackage.ELEMENT: return createElement();
			case ModelPackage.DATA_FLOW_NODE: return createDataFlowNode();
			case ModelPackage.SNTP_CONFIGURATION: return createSntpConfiguration();
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY: return createDefaultElementConnectionStrategy();
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY: return createSSPEndPointSystemEntity();
			case ModelPackage.ILNS_SERVICE: return createILNSService();
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION: return createPilzRTFirmwareInformation();
			case ModelPackage.DOCUMENT_DISTRIBUTION_LIST: return createDocumentDistributionList();
			case ModelPackage.DDL_STEP: return createDDLStep();
			case ModelPackage.UDP_RUNTIME_SERVICE: return createUdpRuntimeService();
			case ModelPackage.TASK_UDP_INFORMATION: return createTaskUdpInformation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ModelPackage.FSST:
				return createFsstFromString(eDataType, initialValue);
			case ModelPackage.SYSTEM_ENTITY_TYPE:
				return createSystemEntityTypeFromString(eDataType, initialValue);
			case ModelPackage.INVALIDITY_REACTION:
				return createInvalidityReactionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ModelPackage.FSST:
				return convertFsstToString(eDataType, instanceValue);
			case ModelPackage.SYSTEM_ENTITY_TYPE:
				return convertSystemEntityTypeToString(eDataType, instanceValue);
			case ModelPackage.INVALIDITY_REACTION:
				return convertInvalidityReactionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public NetworkRuntime createNetworkRuntime() {
		NetworkRuntimeImpl networkRuntime = new NetworkRuntimeImpl();
		return networkRuntime;
	}

	public PilzDevice createPilzDevice() {
		PilzDeviceImpl pilzDevice = new PilzDeviceImpl();
		return pilzDevice;
	}

	public DeviceApplication createDeviceApplication() {
		DeviceApplicationImpl deviceApplication = new DeviceApplicationImpl();
		return deviceApplication;
	}

	public ChannelInformation createChannelInformation() {
		ChannelInformationImpl channelInformation = new ChannelInformationImpl();
		return channelInformation;
	}

	public SSPSystemEntity createSSPSystemEntity() {
		SSPSystemEntityImpl sspSystemEntity = new SSPSystemEntityImpl();
		return sspSystemEntity;
	}

	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	public Consumption createConsumption() {
		ConsumptionImpl consumption = new ConsumptionImpl();
		return consumption;
	}

	public Production createProduction() {
		ProductionImpl production = new ProductionImpl();
		return production;
	}

	public Element createElement() {
		ElementImpl element = new ElementImpl();
		return element;
	}

	public DataFlowNode createDataFlowNode() {
		DataFlowNodeImpl dataFlowNode = new DataFlowNodeImpl();
		return dataFlowNode;
	}

	public SntpConfiguration createSntpConfiguration() {
		SntpConfigurationImpl sntpConfiguration = new SntpConfigurationImpl();
		return sntpConfiguration;
	}

	public DefaultElementConnectionStrategy createDefaultElementConnectionStrategy() {
		DefaultElementConnectionStrategyImpl defaultElementConnectionStrategy = new DefaultElementConnectionStrategyImpl();
		return defaultElementConnectionStrategy;
	}

	public SSPEndPointSystemEntity createSSPEndPointSystemEntity() {
		SSPEndPointSystemEntityImpl sspEndPointSystemEntity = new SSPEndPointSystemEntityImpl();
		return sspEndPointSystemEntity;
	}

	public ILNSService createILNSService() {
		ILNSServiceImpl ilnsService = new ILNSServiceImpl();
		return ilnsService;
	}

	public PilzRTFirmwareInformation createPilzRTFirmwareInformation() {
		PilzRTFirmwareInformationImpl pilzRTFirmwareInformation = new PilzRTFirmwareInformationImpl();
		return pilzRTFirmwareInformation;
	}

	public DocumentDistributionList createDocumentDistributionList() {
		DocumentDistributionListImpl documentDistributionList = new DocumentDistributionListImpl();
		return documentDistributionList;
	}

	public DDLStep createDDLStep() {
		DDLStepImpl ddlStep = new DDLStepImpl();
		return ddlStep;
	}

	public UdpRuntimeService createUdpRuntimeService() {
		UdpRuntimeServiceImpl udpRuntimeService = new UdpRuntimeServiceImpl();
		return udpRuntimeService;
	}

	public TaskUdpInformation createTaskUdpInformation() {
		TaskUdpInformationImpl taskUdpInformation = new TaskUdpInformationImpl();
		return taskUdpInformation;
	}

	public Fsst createFsstFromString(EDataType eDataType, String initialValue) {
		Fsst result = Fsst.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFsstToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SystemEntityType createSystemEntityTypeFromString(EDataType eDataType, String initialValue) {
		SystemEntityType result = SystemEntityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSystemEntityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InvalidityReaction createInvalidityReactionFromString(EDataType eDataType, String initialValue) {
		InvalidityReaction result = InvalidityReaction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInvalidityReactionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a device of the given network runtime. The caller adds it to the devices of
	 * the runtime.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PilzDevice createPilzDevice(String deviceName, String productType, Long deviceOrderNumber,
			PilzRTFirmwareInformation pilzRTFirmwareInformation, String ipaddress, NetworkRuntime parentRuntime) {
		PilzDevice device = createPilzDevice();
		device.setDeviceName(deviceName);
		device.setProductType(productType);
		if (deviceOrderNumber != null) {
			device.setDeviceOrderNumber(deviceOrderNumber);
		}
		// a copy: the firmware information is contained by its device, so the safety loop's shadow
		// device, made from an original device's, would take it away from the original
		device.setFirmwareInformation(EcoreUtil.copy(pilzRTFirmwareInformation));
		device.setIpAddress(ipaddress);
		device.setParentNetworkRuntime(parentRuntime);
		return device;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a device with its device manager; the logical id of the event broker has no
	 * entity of this model to go to, the caller sets the event broker.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, int safeID,
			NetworkRuntime parent, int channelNumber, int minimalCycleTime, String deviceManagerLogicalId,
			String eventBrokerLogicalId, PilzRTFirmwareInformation firmwareInformation) {
		PilzDevice device = createPilzDevice(deviceName, productType, null, firmwareInformation, ipAddress, parent);
		device.setSafeID(safeID);
		device.setNumberOfChannels(channelNumber);
		device.setMinimalCycleTime(minimalCycleTime);
		addDeviceManager(device, deviceManagerLogicalId);
		return device;
	}

	/**
	 * @generated NOT
	 */
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, boolean isConnected,
			int safeID, NetworkRuntime parent, int channelNumber, int minCycleTime, SntpConfiguration sntpConfig,
			String delName, String dBrokerName, PilzRTFirmwareInformation firmwareInformation) {
		PilzDevice device = createPilzDevice(deviceName, productType, null, firmwareInformation, ipAddress, parent);
		device.setToolRunning(isConnected);
		device.setSafeID(safeID);
		device.setNumberOfChannels(channelNumber);
		device.setMinimalCycleTime(minCycleTime);
		device.setSntpConfiguration(sntpConfig);
		addDeviceManager(device, delName);
		if (dBrokerName != null) {
			DataBroker dataBroker = DBFactory.eINSTANCE.createDataBroker();
			dataBroker.setLogicalId(dBrokerName);
			dataBroker.setParentDevice(device);
			device.getSystemFrameWorkEntities().add(dataBroker);
			device.setDataBroker(dataBroker);
		}
		return device;
	}

	/**
	 * @generated NOT
	 */
	public PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, boolean isConnected,
			int safeID, NetworkRuntime parent, int channelNumber, int minCycleTime, SntpConfiguration sntpConfig,
			short opcServerType, short arrayAccessType, String deviceManagerLogicalId, String eventBrokerLogicalId,
			PilzRTFirmwareInformation firmwareInformation) {
		PilzDevice device = createPilzDevice(deviceName, productType, ipAddress, isConnected, safeID, parent,
				channelNumber, minCycleTime, sntpConfig, deviceManagerLogicalId, null, firmwareInformation);
		device.setOpcServerType(opcServerType);
		device.setOpcArrayAccessType(arrayAccessType);
		return device;
	}

	/**
	 * Gives the device a device manager with the given logical id, when there is one.
	 * @generated NOT
	 */
	private void addDeviceManager(PilzDevice device, String deviceManagerLogicalId) {
		if (deviceManagerLogicalId == null) {
			return;
		}
		DeviceManager deviceManager = DMFactory.eINSTANCE.createDeviceManager();
		deviceManager.setLogicalId(deviceManagerLogicalId);
		deviceManager.setParentDevice(device);
		device.getSystemFrameWorkEntities().add(deviceManager);
		device.setDeviceManager(deviceManager);
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} //ModelFactoryImpl
