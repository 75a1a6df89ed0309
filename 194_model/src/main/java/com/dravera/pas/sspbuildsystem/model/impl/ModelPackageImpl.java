package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass networkRuntimeEClass = null;

	private EClass pilzDeviceEClass = null;

	private EClass iSystemEntityEClass = null;

	private EClass deviceApplicationEClass = null;

	private EClass channelInformationEClass = null;

	private EClass sspSystemEntityEClass = null;

	private EClass taskEClass = null;

	private EClass consumptionEClass = null;

	private EClass productionEClass = null;

	private EClass elementEClass = null;

	private EClass iEntityEClass = null;

	private EClass isfwEntityEClass = null;

	private EClass dataFlowNodeEClass = null;

	private EClass sntpConfigurationEClass = null;

	private EClass iElementConnectionStrategyEClass = null;

	private EClass defaultElementConnectionStrategyEClass = null;

	private EClass iRuntimeElementVisitorEClass = null;

	private EClass sspEndPointSystemEntityEClass = null;

	private EClass iSchedulingStrategyEClass = null;

	private EClass iRuntimeServiceEClass = null;

	private EClass ilnsServiceEClass = null;

	private EClass pilzRTFirmwareInformationEClass = null;

	private EClass documentDistributionListEClass = null;

	private EClass ddlStepEClass = null;

	private EClass udpRuntimeServiceEClass = null;

	private EClass taskUdpInformationEClass = null;

	private EEnum fsstEEnum = null;

	private EEnum systemEntityTypeEEnum = null;

	private EEnum invalidityReactionEEnum = null;

	/**
	 * Creates the package; use {@link ModelPackage#eINSTANCE} rather than this constructor.
	 * @generated
	 */
	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @generated
	 */
	public static ModelPackage init() {
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		InterfaceModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	public EClass getNetworkRuntime() {
		return networkRuntimeEClass;
	}

	public EAttribute getNetworkRuntime_BaseCycleTime() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getNetworkRuntime_Devices() {
		return (EReference)networkRuntimeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getNetworkRuntime_DocumentDistributionList() {
		return (EReference)networkRuntimeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNetworkRuntime_SystemCycleTickTime() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getNetworkRuntime_ProjectBuildTime() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getNetworkRuntime_ProjectFSChecksum() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getNetworkRuntime_SnpVersion() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getNetworkRuntime_WaitTime() {
		return (EAttribute)networkRuntimeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getPilzDevice() {
		return pilzDeviceEClass;
	}

	public EAttribute getPilzDevice_DeviceName() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPilzDevice_NumberOfChannels() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPilzDevice_ProductType() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPilzDevice_IpAddress() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPilzDevice_SafeID() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPilzDevice_DeviceManager() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPilzDevice_EventBroker() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPilzDevice_DataBroker() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPilzDevice_SystemEntities() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPilzDevice_SystemFrameWorkEntities() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(9);
	}

	public EReference getPilzDevice_ParentNetworkRuntime() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPilzDevice_DiagnosticRtId() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPilzDevice_ProjectServerId() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPilzDevice_ToolRunning() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPilzDevice_EngineeringDefinitionExists() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPilzDevice_MaximalCycleTime() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPilzDevice_MinimalCycleTime() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getPilzDevice_DeviceCycleTime() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(17);
	}

	public EReference getPilzDevice_SntpConfiguration() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPilzDevice_DeviceOrderNumber() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getPilzDevice_ProductClassType() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(20);
	}

	public EReference getPilzDevice_FirmwareInformation() {
		return (EReference)pilzDeviceEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getPilzDevice_BindToSdCard() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getPilzDevice_OpcServerType() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getPilzDevice_OpcArrayAccessType() {
		return (EAttribute)pilzDeviceEClass.getEStructuralFeatures().get(24);
	}

	public EClass getISystemEntity() {
		return iSystemEntityEClass;
	}

	public EReference getISystemEntity_DeviceApplication() {
		return (EReference)iSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDeviceApplication() {
		return deviceApplicationEClass;
	}

	public EAttribute getDeviceApplication_DeviceApplicationDocumentName() {
		return (EAttribute)deviceApplicationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDeviceApplication_ChannelInformation() {
		return (EReference)deviceApplicationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getChannelInformation() {
		return channelInformationEClass;
	}

	public EAttribute getChannelInformation_ChannelId() {
		return (EAttribute)channelInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getChannelInformation_PhysicalId() {
		return (EAttribute)channelInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getChannelInformation_DeviceApplicationTypeId() {
		return (EAttribute)channelInformationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSSPSystemEntity() {
		return sspSystemEntityEClass;
	}

	public EReference getSSPSystemEntity_Tasks() {
		return (EReference)sspSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSPSystemEntity_StMinCycleTime() {
		return (EAttribute)sspSystemEntityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSPSystemEntity_StMaxCycleTime() {
		return (EAttribute)sspSystemEntityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSPSystemEntity_FsMinCycleTime() {
		return (EAttribute)sspSystemEntityEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSPSystemEntity_FsMaxCycleTime() {
		return (EAttribute)sspSystemEntityEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTask() {
		return taskEClass;
	}

	public EAttribute getTask_TaskName() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTask_Consumptions() {
		return (EReference)taskEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTask_Productions() {
		return (EReference)taskEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTask_ParentEntity() {
		return (EReference)taskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTask_FixedCycleTime() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTask_CycleTime() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTask_MinimalCycleTime() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTask_MaximalCycleTime() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTask_TaskId() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTask_TaskPriority() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTask_Fsst() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTask_OversamplingRate() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(11);
	}

	public EClass getConsumption() {
		return consumptionEClass;
	}

	public EAttribute getConsumption_ConsumptionName() {
		return (EAttribute)consumptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConsumption_GraceTime() {
		return (EAttribute)consumptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getProduction() {
		return productionEClass;
	}

	public EAttribute getProduction_ProductionName() {
		return (EAttribute)productionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProduction_ValidTime() {
		return (EAttribute)productionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProduction_ConsistencyRangeName() {
		return (EAttribute)productionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getElement() {
		return elementEClass;
	}

	public EAttribute getElement_ElementName() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElement_Type() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElement_Index() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElement_Fsst() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(3);
	}

	public EReference getElement_ElementIMVariable() {
		return (EReference)elementEClass.getEStructuralFeatures().get(4);
	}

	public EReference getElement_ElementConnectionStrategy() {
		return (EReference)elementEClass.getEStructuralFeatures().get(5);
	}

	public EReference getElement_ParentDataFlowNode() {
		return (EReference)elementEClass.getEStructuralFeatures().get(6);
	}

	public EReference getElement_ValidBit() {
		return (EReference)elementEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getElement_InvalidityReaction() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getElement_Offset() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getElement_Bitoffset() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getElement_DefinesOffset() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getElement_LogicalAddress() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(12);
	}

	public EReference getElement_ValidExtensionFor() {
		return (EReference)elementEClass.getEStructuralFeatures().get(13);
	}

	public EReference getElement_ValidExtension() {
		return (EReference)elementEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getElement_PartOfAgree() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getElement_NumberOfElements() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(16);
	}

	public EClass getIEntity() {
		return iEntityEClass;
	}

	public EAttribute getIEntity_EntityName() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIEntity_InstanceName() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIEntity_LogicalId() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIEntity_SystemEntityType() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIEntity_NumberOfChannelsEntityRunsOn() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(4);
	}

	public EReference getIEntity_ParentDevice() {
		return (EReference)iEntityEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getIEntity_ElementOfDeviceManagerBootupGroup() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getIEntity_DeviceManagerBootupGroupOrdering() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getIEntity_ElementOfDeviceManagerCommunicationsGroup() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getIEntity_DeviceManagerCommunicationsGroupOrdering() {
		return (EAttribute)iEntityEClass.getEStructuralFeatures().get(9);
	}

	public EReference getIEntity_Services() {
		return (EReference)iEntityEClass.getEStructuralFeatures().get(10);
	}

	public EClass getISFWEntity() {
		return isfwEntityEClass;
	}

	public EAttribute getISFWEntity_ConfigurationDocumentName() {
		return (EAttribute)isfwEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getISFWEntity_ChannelInformation() {
		return (EReference)isfwEntityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataFlowNode() {
		return dataFlowNodeEClass;
	}

	public EReference getDataFlowNode_ParentTasks() {
		return (EReference)dataFlowNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDataFlowNode_Dependents() {
		return (EReference)dataFlowNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDataFlowNode_Dependees() {
		return (EReference)dataFlowNodeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDataFlowNode_Elements() {
		return (EReference)dataFlowNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataFlowNode_Fsst() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataFlowNode_SchedulingParticipant() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDataFlowNode_GlobalNode() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDataFlowNode_CycleMultiplier() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDataFlowNode_AutoCalcCycleTimeEnabled() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDataFlowNode_MaxCycleMultiplier() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDataFlowNode_MinCycleMutiplier() {
		return (EAttribute)dataFlowNodeEClass.getEStructuralFeatures().get(10);
	}

	public EClass getSntpConfiguration() {
		return sntpConfigurationEClass;
	}

	public EAttribute getSntpConfiguration_SntpClientEnabled() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSntpConfiguration_SntpClientIpv4Address() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSntpConfiguration_SntpClientPort() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSntpConfiguration_SntpServerEnabled() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIElementConnectionStrategy() {
		return iElementConnectionStrategyEClass;
	}

	public EReference getIElementConnectionStrategy_SourceElement() {
		return (EReference)iElementConnectionStrategyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getIElementConnectionStrategy_TargetElements() {
		return (EReference)iElementConnectionStrategyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDefaultElementConnectionStrategy() {
		return defaultElementConnectionStrategyEClass;
	}

	public EAttribute getDefaultElementConnectionStrategy_ElementsBeenFound() {
		return (EAttribute)defaultElementConnectionStrategyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIRuntimeElementVisitor() {
		return iRuntimeElementVisitorEClass;
	}

	public EClass getSSPEndPointSystemEntity() {
		return sspEndPointSystemEntityEClass;
	}

	public EReference getSSPEndPointSystemEntity_SchedulingStrategy() {
		return (EReference)sspEndPointSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getISchedulingStrategy() {
		return iSchedulingStrategyEClass;
	}

	public EClass getIRuntimeService() {
		return iRuntimeServiceEClass;
	}

	public EClass getILNSService() {
		return ilnsServiceEClass;
	}

	public EAttribute getILNSService_ConfigID() {
		return (EAttribute)ilnsServiceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPilzRTFirmwareInformation() {
		return pilzRTFirmwareInformationEClass;
	}

	public EAttribute getPilzRTFirmwareInformation_FirwareVersion() {
		return (EAttribute)pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPilzRTFirmwareInformation_ReleaseCycleNumber() {
		return (EAttribute)pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPilzRTFirmwareInformation_BugFixNumber() {
		return (EAttribute)pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPilzRTFirmwareInformation_IntegrationSlice() {
		return (EAttribute)pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPilzRTFirmwareInformation_BuildNumber() {
		return (EAttribute)pilzRTFirmwareInformationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDocumentDistributionList() {
		return documentDistributionListEClass;
	}

	public EReference getDocumentDistributionList_Steps() {
		return (EReference)documentDistributionListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDDLStep() {
		return ddlStepEClass;
	}

	public EReference getDDLStep_Devices() {
		return (EReference)ddlStepEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUdpRuntimeService() {
		return udpRuntimeServiceEClass;
	}

	public EClass getTaskUdpInformation() {
		return taskUdpInformationEClass;
	}

	public EAttribute getTaskUdpInformation_TaskName() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTaskUdpInformation_TaskId() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTaskUdpInformation_CycleTime() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTaskUdpInformation_IsFS() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTaskUdpInformation_SendEffectiveBufferSize() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTaskUdpInformation_ReceiveEffectiveBufferSize() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTaskUdpInformation_Production1131LogicalAddress() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTaskUdpInformation_Consumption1131LogicalAddress() {
		return (EAttribute)taskUdpInformationEClass.getEStructuralFeatures().get(7);
	}

	public EEnum getFsst() {
		return fsstEEnum;
	}

	public EEnum getSystemEntityType() {
		return systemEntityTypeEEnum;
	}

	public EEnum getInvalidityReaction() {
		return invalidityReactionEEnum;
	}

	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		networkRuntimeEClass = createEClass(NETWORK_RUNTIME);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__BASE_CYCLE_TIME);
		createEReference(networkRuntimeEClass, NETWORK_RUNTIME__DEVICES);
		createEReference(networkRuntimeEClass, NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__PROJECT_BUILD_TIME);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__PROJECT_FS_CHECKSUM);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__SNP_VERSION);
		createEAttribute(networkRuntimeEClass, NETWORK_RUNTIME__WAIT_TIME);

		pilzDeviceEClass = createEClass(PILZ_DEVICE);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__DEVICE_NAME);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__NUMBER_OF_CHANNELS);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__PRODUCT_TYPE);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__IP_ADDRESS);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__SAFE_ID);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__DEVICE_MANAGER);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__EVENT_BROKER);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__DATA_BROKER);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__SYSTEM_ENTITIES);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__PARENT_NETWORK_RUNTIME);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__DIAGNOSTIC_RT_ID);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__PROJECT_SERVER_ID);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__TOOL_RUNNING);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__MAXIMAL_CYCLE_TIME);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__MINIMAL_CYCLE_TIME);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__DEVICE_CYCLE_TIME);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__SNTP_CONFIGURATION);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__DEVICE_ORDER_NUMBER);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__PRODUCT_CLASS_TYPE);
		createEReference(pilzDeviceEClass, PILZ_DEVICE__FIRMWARE_INFORMATION);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__BIND_TO_SD_CARD);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__OPC_SERVER_TYPE);
		createEAttribute(pilzDeviceEClass, PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE);

		iSystemEntityEClass = createEClass(ISYSTEM_ENTITY);
		createEReference(iSystemEntityEClass, ISYSTEM_ENTITY__DEVICE_APPLICATION);

		deviceApplicationEClass = createEClass(DEVICE_APPLICATION);
		createEAttribute(deviceApplicationEClass, DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME);
		createEReference(deviceApplicationEClass, DEVICE_APPLICATION__CHANNEL_INFORMATION);

		channelInformationEClass = createEClass(CHANNEL_INFORMATION);
		createEAttribute(channelInformationEClass, CHANNEL_INFORMATION__CHANNEL_ID);
		createEAttribute(channelInformationEClass, CHANNEL_INFORMATION__PHYSICAL_ID);
		createEAttribute(channelInformationEClass, CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID);

		sspSystemEntityEClass = createEClass(SSP_SYSTEM_ENTITY);
		createEReference(sspSystemEntityEClass, SSP_SYSTEM_ENTITY__TASKS);
		createEAttribute(sspSystemEntityEClass, SSP_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME);
		createEAttribute(sspSystemEntityEClass, SSP_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME);
		createEAttribute(sspSystemEntityEClass, SSP_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME);
		createEAttribute(sspSystemEntityEClass, SSP_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME);

		taskEClass = createEClass(TASK);
		createEAttribute(taskEClass, TASK__TASK_NAME);
		createEReference(taskEClass, TASK__CONSUMPTIONS);
		createEReference(taskEClass, TASK__PRODUCTIONS);
		createEReference(taskEClass, TASK__PARENT_ENTITY);
		createEAttribute(taskEClass, TASK__FIXED_CYCLE_TIME);
		createEAttribute(taskEClass, TASK__CYCLE_TIME);
		createEAttribute(taskEClass, TASK__MINIMAL_CYCLE_TIME);
		createEAttribute(taskEClass, TASK__MAXIMAL_CYCLE_TIME);
		createEAttribute(taskEClass, TASK__TASK_ID);
		createEAttribute(taskEClass, TASK__TASK_PRIORITY);
		createEAttribute(taskEClass, TASK__FSST);
		createEAttribute(taskEClass, TASK__OVERSAMPLING_RATE);

		consumptionEClass = createEClass(CONSUMPTION);
		createEAttribute(consumptionEClass, CONSUMPTION__CONSUMPTION_NAME);
		createEAttribute(consumptionEClass, CONSUMPTION__GRACE_TIME);

		productionEClass = createEClass(PRODUCTION);
		createEAttribute(productionEClass, PRODUCTION__PRODUCTION_NAME);
		createEAttribute(productionEClass, PRODUCTION__VALID_TIME);
		createEAttribute(productionEClass, PRODUCTION__CONSISTENCY_RANGE_NAME);

		elementEClass = createEClass(ELEMENT);
		createEAttribute(elementEClass, ELEMENT__ELEMENT_NAME);
		createEAttribute(elementEClass, ELEMENT__TYPE);
		createEAttribute(elementEClass, ELEMENT__INDEX);
		createEAttribute(elementEClass, ELEMENT__FSST);
		createEReference(elementEClass, ELEMENT__ELEMENT_IM_VARIABLE);
		createEReference(elementEClass, ELEMENT__ELEMENT_CONNECTION_STRATEGY);
		createEReference(elementEClass, ELEMENT__PARENT_DATA_FLOW_NODE);
		createEReference(elementEClass, ELEMENT__VALID_BIT);
		createEAttribute(elementEClass, ELEMENT__INVALIDITY_REACTION);
		createEAttribute(elementEClass, ELEMENT__OFFSET);
		createEAttribute(elementEClass, ELEMENT__BITOFFSET);
		createEAttribute(elementEClass, ELEMENT__DEFINES_OFFSET);
		createEAttribute(elementEClass, ELEMENT__LOGICAL_ADDRESS);
		createEReference(elementEClass, ELEMENT__VALID_EXTENSION_FOR);
		createEReference(elementEClass, ELEMENT__VALID_EXTENSION);
		createEAttribute(elementEClass, ELEMENT__PART_OF_AGREE);
		createEAttribute(elementEClass, ELEMENT__NUMBER_OF_ELEMENTS);

		iEntityEClass = createEClass(IENTITY);
		createEAttribute(iEntityEClass, IENTITY__ENTITY_NAME);
		createEAttribute(iEntityEClass, IENTITY__INSTANCE_NAME);
		createEAttribute(iEntityEClass, IENTITY__LOGICAL_ID);
		createEAttribute(iEntityEClass, IENTITY__SYSTEM_ENTITY_TYPE);
		createEAttribute(iEntityEClass, IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON);
		createEReference(iEntityEClass, IENTITY__PARENT_DEVICE);
		createEAttribute(iEntityEClass, IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP);
		createEAttribute(iEntityEClass, IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING);
		createEAttribute(iEntityEClass, IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP);
		createEAttribute(iEntityEClass, IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING);
		createEReference(iEntityEClass, IENTITY__SERVICES);

		isfwEntityEClass = createEClass(ISFW_ENTITY);
		createEAttribute(isfwEntityEClass, ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME);
		createEReference(isfwEntityEClass, ISFW_ENTITY__CHANNEL_INFORMATION);

		dataFlowNodeEClass = createEClass(DATA_FLOW_NODE);
		createEReference(dataFlowNodeEClass, DATA_FLOW_NODE__PARENT_TASKS);
		createEReference(dataFlowNodeEClass, DATA_FLOW_NODE__DEPENDENTS);
		createEReference(dataFlowNodeEClass, DATA_FLOW_NODE__DEPENDEES);
		createEReference(dataFlowNodeEClass, DATA_FLOW_NODE__ELEMENTS);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__FSST);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__SCHEDULING_PARTICIPANT);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__GLOBAL_NODE);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__CYCLE_MULTIPLIER);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER);
		createEAttribute(dataFlowNodeEClass, DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER);

		sntpConfigurationEClass = createEClass(SNTP_CONFIGURATION);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_PORT);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_SERVER_ENABLED);

		iElementConnectionStrategyEClass = createEClass(IELEMENT_CONNECTION_STRATEGY);
		createEReference(iElementConnectionStrategyEClass, IELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT);
		createEReference(iElementConnectionStrategyEClass, IELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS);

		defaultElementConnectionStrategyEClass = createEClass(DEFAULT_ELEMENT_CONNECTION_STRATEGY);
		createEAttribute(defaultElementConnectionStrategyEClass, DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND);

		iRuntimeElementVisitorEClass = createEClass(IRUNTIME_ELEMENT_VISITOR);

		sspEndPointSystemEntityEClass = createEClass(SSP_END_POINT_SYSTEM_ENTITY);
		createEReference(sspEndPointSystemEntityEClass, SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY);

		iSchedulingStrategyEClass = createEClass(ISCHEDULING_STRATEGY);

		iRuntimeServiceEClass = createEClass(IRUNTIME_SERVICE);

		ilnsServiceEClass = createEClass(ILNS_SERVICE);
		createEAttribute(ilnsServiceEClass, ILNS_SERVICE__CONFIG_ID);

		pilzRTFirmwareInformationEClass = createEClass(PILZ_RT_FIRMWARE_INFORMATION);
		createEAttribute(pilzRTFirmwareInformationEClass, PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION);
		createEAttribute(pilzRTFirmwareInformationEClass, PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER);
		createEAttribute(pilzRTFirmwareInformationEClass, PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER);
		createEAttribute(pilzRTFirmwareInformationEClass, PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE);
		createEAttribute(pilzRTFirmwareInformationEClass, PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER);

		documentDistributionListEClass = createEClass(DOCUMENT_DISTRIBUTION_LIST);
		createEReference(documentDistributionListEClass, DOCUMENT_DISTRIBUTION_LIST__STEPS);

		ddlStepEClass = createEClass(DDL_STEP);
		createEReference(ddlStepEClass, DDL_STEP__DEVICES);

		udpRuntimeServiceEClass = createEClass(UDP_RUNTIME_SERVICE);

		taskUdpInformationEClass = createEClass(TASK_UDP_INFORMATION);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__TASK_NAME);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__TASK_ID);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__CYCLE_TIME);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__IS_FS);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS);
		createEAttribute(taskUdpInformationEClass, TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS);

		// Create enums
		fsstEEnum = createEEnum(FSST);
		systemEntityTypeEEnum = createEEnum(SYSTEM_ENTITY_TYPE);
		invalidityReactionEEnum = createEEnum(INVALIDITY_REACTION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// Add supertypes to classes
		iSystemEntityEClass.getESuperTypes().add(this.getIEntity());
		sspSystemEntityEClass.getESuperTypes().add(this.getISystemEntity());
		consumptionEClass.getESuperTypes().add(this.getDataFlowNode());
		productionEClass.getESuperTypes().add(this.getDataFlowNode());
		isfwEntityEClass.getESuperTypes().add(this.getIEntity());
		defaultElementConnectionStrategyEClass.getESuperTypes().add(this.getIElementConnectionStrategy());
		sspEndPointSystemEntityEClass.getESuperTypes().add(this.getSSPSystemEntity());
		ilnsServiceEClass.getESuperTypes().add(this.getIRuntimeService());
		udpRuntimeServiceEClass.getESuperTypes().add(this.getIRuntimeService());

		// Initialize classes and features; add operations and parameters
		initEClass(networkRuntimeEClass, NetworkRuntime.class, "NetworkRuntime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNetworkRuntime_BaseCycleTime(), ecorePackage.getELong(), "baseCycleTime", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkRuntime_Devices(), this.getPilzDevice(), null, "devices", null, 0, -1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkRuntime_DocumentDistributionList(), this.getDocumentDistributionList(), null, "documentDistributionList", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkRuntime_SystemCycleTickTime(), ecorePackage.getELong(), "systemCycleTickTime", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkRuntime_ProjectBuildTime(), ecorePackage.getEBigInteger(), "projectBuildTime", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkRuntime_ProjectFSChecksum(), ecorePackage.getELong(), "projectFSChecksum", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkRuntime_SnpVersion(), ecorePackage.getELong(), "snpVersion", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkRuntime_WaitTime(), ecorePackage.getELong(), "waitTime", null, 0, 1, NetworkRuntime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pilzDeviceEClass, PilzDevice.class, "PilzDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPilzDevice_DeviceName(), ecorePackage.getEString(), "deviceName", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_NumberOfChannels(), ecorePackage.getEInt(), "numberOfChannels", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_ProductType(), ecorePackage.getEString(), "productType", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_IpAddress(), ecorePackage.getEString(), "ipAddress", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_SafeID(), ecorePackage.getEInt(), "safeID", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_DeviceManager(), this.getISFWEntity(), null, "deviceManager", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_EventBroker(), this.getISFWEntity(), null, "eventBroker", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_DataBroker(), this.getISFWEntity(), null, "dataBroker", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_SystemEntities(), this.getISystemEntity(), null, "systemEntities", null, 0, -1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_SystemFrameWorkEntities(), this.getISFWEntity(), null, "systemFrameWorkEntities", null, 0, -1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_ParentNetworkRuntime(), this.getNetworkRuntime(), null, "parentNetworkRuntime", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_DiagnosticRtId(), ecorePackage.getEString(), "diagnosticRtId", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_ProjectServerId(), ecorePackage.getEString(), "projectServerId", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_ToolRunning(), ecorePackage.getEBoolean(), "toolRunning", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_EngineeringDefinitionExists(), ecorePackage.getEBoolean(), "engineeringDefinitionExists", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_MaximalCycleTime(), ecorePackage.getELong(), "maximalCycleTime", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_MinimalCycleTime(), ecorePackage.getELong(), "minimalCycleTime", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_DeviceCycleTime(), ecorePackage.getELong(), "deviceCycleTime", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_SntpConfiguration(), this.getSntpConfiguration(), null, "sntpConfiguration", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_DeviceOrderNumber(), ecorePackage.getELong(), "deviceOrderNumber", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_ProductClassType(), ecorePackage.getELong(), "productClassType", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPilzDevice_FirmwareInformation(), this.getPilzRTFirmwareInformation(), null, "firmwareInformation", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_BindToSdCard(), ecorePackage.getEBoolean(), "bindToSdCard", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_OpcServerType(), ecorePackage.getEShort(), "opcServerType", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzDevice_OpcArrayAccessType(), ecorePackage.getEShort(), "opcArrayAccessType", null, 0, 1, PilzDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSystemEntityEClass, ISystemEntity.class, "ISystemEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISystemEntity_DeviceApplication(), this.getDeviceApplication(), null, "deviceApplication", null, 0, 1, ISystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceApplicationEClass, DeviceApplication.class, "DeviceApplication", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeviceApplication_DeviceApplicationDocumentName(), ecorePackage.getEString(), "deviceApplicationDocumentName", null, 0, 1, DeviceApplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceApplication_ChannelInformation(), this.getChannelInformation(), null, "channelInformation", null, 0, -1, DeviceApplication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(channelInformationEClass, ChannelInformation.class, "ChannelInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChannelInformation_ChannelId(), ecorePackage.getEInt(), "channelId", null, 0, 1, ChannelInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChannelInformation_PhysicalId(), ecorePackage.getEString(), "physicalId", null, 0, 1, ChannelInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChannelInformation_DeviceApplicationTypeId(), ecorePackage.getEString(), "deviceApplicationTypeId", null, 0, 1, ChannelInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sspSystemEntityEClass, SSPSystemEntity.class, "SSPSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSSPSystemEntity_Tasks(), this.getTask(), null, "tasks", null, 0, -1, SSPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSPSystemEntity_StMinCycleTime(), ecorePackage.getELong(), "stMinCycleTime", null, 0, 1, SSPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSPSystemEntity_StMaxCycleTime(), ecorePackage.getELong(), "stMaxCycleTime", null, 0, 1, SSPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSPSystemEntity_FsMinCycleTime(), ecorePackage.getELong(), "fsMinCycleTime", null, 0, 1, SSPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSPSystemEntity_FsMaxCycleTime(), ecorePackage.getELong(), "fsMaxCycleTime", null, 0, 1, SSPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTask_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTask_Consumptions(), this.getConsumption(), null, "consumptions", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTask_Productions(), this.getProduction(), null, "productions", null, 0, -1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTask_ParentEntity(), this.getIEntity(), null, "parentEntity", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_FixedCycleTime(), ecorePackage.getEBoolean(), "fixedCycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_MinimalCycleTime(), ecorePackage.getELong(), "minimalCycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_MaximalCycleTime(), ecorePackage.getELong(), "maximalCycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_TaskId(), ecorePackage.getEString(), "taskId", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_TaskPriority(), ecorePackage.getEInt(), "taskPriority", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_Fsst(), this.getFsst(), "fsst", "ST", 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_OversamplingRate(), ecorePackage.getEInt(), "oversamplingRate", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(consumptionEClass, Consumption.class, "Consumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConsumption_ConsumptionName(), ecorePackage.getEString(), "consumptionName", null, 0, 1, Consumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConsumption_GraceTime(), ecorePackage.getELong(), "graceTime", null, 0, 1, Consumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productionEClass, Production.class, "Production", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProduction_ProductionName(), ecorePackage.getEString(), "productionName", null, 0, 1, Production.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProduction_ValidTime(), ecorePackage.getELong(), "validTime", null, 0, 1, Production.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProduction_ConsistencyRangeName(), ecorePackage.getEString(), "consistencyRangeName", null, 0, 1, Production.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementEClass, Element.class, "Element", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElement_ElementName(), ecorePackage.getEString(), "elementName", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Type(), ecorePackage.getEString(), "type", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Index(), ecorePackage.getEInt(), "index", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Fsst(), this.getFsst(), "fsst", "ST", 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ElementIMVariable(), theInterfaceModelPackage.getIMAbstractVariable(), null, "elementIMVariable", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ElementConnectionStrategy(), this.getIElementConnectionStrategy(), null, "elementConnectionStrategy", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ParentDataFlowNode(), this.getDataFlowNode(), null, "parentDataFlowNode", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ValidBit(), this.getElement(), null, "validBit", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_InvalidityReaction(), this.getInvalidityReaction(), "invalidityReaction", "WorkWithTheSafeValueZero", 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Offset(), ecorePackage.getEInt(), "offset", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Bitoffset(), ecorePackage.getEInt(), "bitoffset", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_DefinesOffset(), ecorePackage.getEBoolean(), "definesOffset", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_LogicalAddress(), ecorePackage.getEString(), "logicalAddress", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ValidExtensionFor(), this.getElement(), null, "validExtensionFor", null, 0, -1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElement_ValidExtension(), this.getElement(), null, "validExtension", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_PartOfAgree(), ecorePackage.getEBoolean(), "partOfAgree", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_NumberOfElements(), ecorePackage.getEInt(), "numberOfElements", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iEntityEClass, IEntity.class, "IEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIEntity_EntityName(), ecorePackage.getEString(), "entityName", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_InstanceName(), ecorePackage.getEString(), "instanceName", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_LogicalId(), ecorePackage.getEString(), "logicalId", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_SystemEntityType(), this.getSystemEntityType(), "systemEntityType", "ST", 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_NumberOfChannelsEntityRunsOn(), ecorePackage.getEInt(), "numberOfChannelsEntityRunsOn", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIEntity_ParentDevice(), this.getPilzDevice(), null, "parentDevice", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_ElementOfDeviceManagerBootupGroup(), ecorePackage.getEBoolean(), "elementOfDeviceManagerBootupGroup", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_DeviceManagerBootupGroupOrdering(), ecorePackage.getEInt(), "deviceManagerBootupGroupOrdering", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_ElementOfDeviceManagerCommunicationsGroup(), ecorePackage.getEBoolean(), "elementOfDeviceManagerCommunicationsGroup", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEntity_DeviceManagerCommunicationsGroupOrdering(), ecorePackage.getEInt(), "deviceManagerCommunicationsGroupOrdering", null, 0, 1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIEntity_Services(), this.getIRuntimeService(), null, "services", null, 0, -1, IEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(isfwEntityEClass, ISFWEntity.class, "ISFWEntity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getISFWEntity_ConfigurationDocumentName(), ecorePackage.getEString(), "configurationDocumentName", null, 0, 1, ISFWEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getISFWEntity_ChannelInformation(), this.getChannelInformation(), null, "channelInformation", null, 0, -1, ISFWEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataFlowNodeEClass, DataFlowNode.class, "DataFlowNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataFlowNode_ParentTasks(), this.getTask(), null, "parentTasks", null, 0, -1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataFlowNode_Dependents(), this.getDataFlowNode(), null, "dependents", null, 0, -1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataFlowNode_Dependees(), this.getDataFlowNode(), null, "dependees", null, 0, -1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataFlowNode_Elements(), this.getElement(), null, "elements", null, 0, -1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_Fsst(), this.getFsst(), "fsst", "ST", 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_SchedulingParticipant(), ecorePackage.getEBoolean(), "schedulingParticipant", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_GlobalNode(), ecorePackage.getEBoolean(), "globalNode", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_CycleMultiplier(), ecorePackage.getELong(), "cycleMultiplier", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_AutoCalcCycleTimeEnabled(), ecorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_MaxCycleMultiplier(), ecorePackage.getELong(), "maxCycleMultiplier", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataFlowNode_MinCycleMutiplier(), ecorePackage.getELong(), "minCycleMutiplier", null, 0, 1, DataFlowNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sntpConfigurationEClass, SntpConfiguration.class, "SntpConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSntpConfiguration_SntpClientEnabled(), ecorePackage.getEInt(), "sntpClientEnabled", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpClientIpv4Address(), ecorePackage.getEString(), "sntpClientIpv4Address", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpClientPort(), ecorePackage.getEInt(), "sntpClientPort", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpServerEnabled(), ecorePackage.getEInt(), "sntpServerEnabled", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iElementConnectionStrategyEClass, IElementConnectionStrategy.class, "IElementConnectionStrategy", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIElementConnectionStrategy_SourceElement(), this.getElement(), null, "sourceElement", null, 0, 1, IElementConnectionStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIElementConnectionStrategy_TargetElements(), this.getElement(), null, "targetElements", null, 0, -1, IElementConnectionStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(defaultElementConnectionStrategyEClass, DefaultElementConnectionStrategy.class, "DefaultElementConnectionStrategy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDefaultElementConnectionStrategy_ElementsBeenFound(), ecorePackage.getEBoolean(), "elementsBeenFound", null, 0, 1, DefaultElementConnectionStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iRuntimeElementVisitorEClass, IRuntimeElementVisitor.class, "IRuntimeElementVisitor", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sspEndPointSystemEntityEClass, SSPEndPointSystemEntity.class, "SSPEndPointSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSSPEndPointSystemEntity_SchedulingStrategy(), this.getISchedulingStrategy(), null, "schedulingStrategy", null, 0, 1, SSPEndPointSystemEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSchedulingStrategyEClass, ISchedulingStrategy.class, "ISchedulingStrategy", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iRuntimeServiceEClass, IRuntimeService.class, "IRuntimeService", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ilnsServiceEClass, ILNSService.class, "ILNSService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getILNSService_ConfigID(), ecorePackage.getEString(), "configID", null, 0, 1, ILNSService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pilzRTFirmwareInformationEClass, PilzRTFirmwareInformation.class, "PilzRTFirmwareInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPilzRTFirmwareInformation_FirwareVersion(), ecorePackage.getEString(), "firwareVersion", null, 0, 1, PilzRTFirmwareInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzRTFirmwareInformation_ReleaseCycleNumber(), ecorePackage.getELong(), "releaseCycleNumber", null, 0, 1, PilzRTFirmwareInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzRTFirmwareInformation_BugFixNumber(), ecorePackage.getELong(), "bugFixNumber", null, 0, 1, PilzRTFirmwareInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzRTFirmwareInformation_IntegrationSlice(), ecorePackage.getEString(), "integrationSlice", null, 0, 1, PilzRTFirmwareInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPilzRTFirmwareInformation_BuildNumber(), ecorePackage.getELong(), "buildNumber", null, 0, 1, PilzRTFirmwareInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentDistributionListEClass, DocumentDistributionList.class, "DocumentDistributionList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDocumentDistributionList_Steps(), this.getDDLStep(), null, "steps", null, 0, -1, DocumentDistributionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddlStepEClass, DDLStep.class, "DDLStep", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDDLStep_Devices(), this.getPilzDevice(), null, "devices", null, 0, -1, DDLStep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(udpRuntimeServiceEClass, UdpRuntimeService.class, "UdpRuntimeService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(taskUdpInformationEClass, TaskUdpInformation.class, "TaskUdpInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTaskUdpInformation_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_TaskId(), ecorePackage.getEInt(), "taskId", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_CycleTime(), ecorePackage.getELong(), "cycleTime", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_IsFS(), ecorePackage.getEBoolean(), "isFS", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_SendEffectiveBufferSize(), ecorePackage.getEInt(), "sendEffectiveBufferSize", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_ReceiveEffectiveBufferSize(), ecorePackage.getEInt(), "receiveEffectiveBufferSize", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_Production1131LogicalAddress(), ecorePackage.getEString(), "production1131LogicalAddress", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskUdpInformation_Consumption1131LogicalAddress(), ecorePackage.getEString(), "consumption1131LogicalAddress", null, 0, 1, TaskUdpInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(fsstEEnum, Fsst.class, "Fsst");
		addEEnumLiteral(fsstEEnum, Fsst.ST);
		addEEnumLiteral(fsstEEnum, Fsst.FS);

		initEEnum(systemEntityTypeEEnum, SystemEntityType.class, "SystemEntityType");
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.ST);
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.FS);
		addEEnumLiteral(systemEntityTypeEEnum, SystemEntityType.FSST);

		initEEnum(invalidityReactionEEnum, InvalidityReaction.class, "InvalidityReaction");
		addEEnumLiteral(invalidityReactionEEnum, InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		addEEnumLiteral(invalidityReactionEEnum, InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);

		// Create resource
		createResource(eNS_URI);
	}

} //ModelPackageImpl
