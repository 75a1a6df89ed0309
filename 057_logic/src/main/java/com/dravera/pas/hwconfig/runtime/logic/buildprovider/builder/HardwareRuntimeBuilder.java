package com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.HardwareSchedulingStrategy;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigHardcodedBitSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeAnalogueParameterUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeDatatypeUtilities;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogChannelSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogModuleDefaultsSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogModuleParamsSwitch;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.BitMappingEntry;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.MBUSStConfig;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the runtime model representation of an FSSTIO hardware configuration.
 */
public class HardwareRuntimeBuilder {

	/**
	 * Grouping DDIs. Together with the project name and the entity, they build the grouping SSP
	 * ids.
	 */
	private static final String productionPiiStId = "production:pii.st";
	private static final String consumptionPioStId = "consumption:pio.st";

	private static final String productionPiiFsId = "production:pii.fs";
	private static final String consumptionPioFsId = "consumption:pio.fs";

	private static final String productionPvmPiiId = "production:pvm.pii";

	private static final String moduleBusEntityType = "ssp.platform.entity::rio:mbus";
	private static final String rioMbusId = "rio.mbus";

	private static final String fsIoSuffix = "_FS_IO";
	private static final String stIoSuffix = "_ST_IO";

	/**
	 * Software domain names, used as the fixed grouping names on the MBUS side.
	 */
	private static final String consumptionPioFsDomain = "ssp.platform.sw_domain::rio.mbus.fs.consumption.pio";
	private static final String consumptionPioStDomain = "ssp.platform.sw_domain::rio.mbus.st.consumption.pio";
	private static final String productionPiiFsDomain = "ssp.platform.sw_domain::rio.mbus.fs.production.pii";
	private static final String productionPiiStDomain = "ssp.platform.sw_domain::rio.mbus.st.production.pii";

	private static final String productionPvmPiiFsDomain = "ssp.platform.sw_domain::rio.mbus.fs.production.pvm.pii";

	/**
	 * Indexed by channel position. Entry i names the physical id of channel information i.
	 */
	public static final String[] channelNames = new String[]{ "channel_a", "channel_b" };


	/** current project */
	private IPasProject project = null;


	/**
	 * Traverses the hwconfig model of the device and creates the MBUS runtime representation.
	 * 
	 * The first logical module of the device (index 0) is expected to be the head module.
	 * 
	 * @param firstDeviceEntity
	 *            is the device the current hardware tree is build upon.
	 * @param firstDeviceModel
	 *            is the tree representation
	 * @param systemEntityType
	 *            is the type of the system entity, expected to be FSST
	 * @param project
	 *            is the current project
	 * @return new instance of an SSP entity connected to the {@link PilzDevice}
	 */
	public ISystemEntity buildRuntimeModel(PilzDevice firstDeviceEntity, HardwareDevice firstDeviceModel, final SystemEntityType systemEntityType, final IPasProject project) {

		/*
		 * initialize members
		 */
		this.project = project;

		/*
		 * initialized helper
		 */
		final String projectName = this.project.getModel().getName();

		// ********************************************************************************************************
		// *
		// * Create new SSP entity
		// *
		// ********************************************************************************************************

		final IOSystemEntity newSystemEntity = RuntimeFactory.eINSTANCE.createIOSystemEntity();
		newSystemEntity.setParentDevice(firstDeviceEntity);

		newSystemEntity.setSchedulingStrategy(new HardwareSchedulingStrategy());

		// ********************************************************************************************************
		// *
		// * Initialize new SSP entity
		// *
		// ********************************************************************************************************

		HwconfigRuntimeGeneralUtil.assertStrict(systemEntityType == SystemEntityType.FSST, "Entity type should be FSST");
		// Two channels, matching the two entries of channelNames that the loop below indexes.
		newSystemEntity.setNumberOfChannelsEntityRunsOn(2);
		newSystemEntity.setEntityName(SystemEntityNames.MODULEBUS_ENTITY);
		newSystemEntity.setInstanceName("mymodio");
		final String entityType;

		entityType = moduleBusEntityType;


		newSystemEntity.setSystemEntityType(systemEntityType);
		newSystemEntity.setIoSystemEntityType(IOSystemEntityType.MODIO);

		// On a non-FSST type, a build error marker with severity 2 is created and the build is
		// flagged as failed.
		if (newSystemEntity.getSystemEntityType() != SystemEntityType.FSST) {

			// severity 2: error
			PlatformMarkerUtil.createBuildResultsMarker(2, PluginTexts.BUILD_ERROR_INCORRECT_DDT, -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();

		}

		// The device application must be set before the loop below, which reads its channel
		// information.
		newSystemEntity.setDeviceApplication(HwconfigRuntimeGeneralUtil.getDeviceApplication(this.project, newSystemEntity));
		newSystemEntity.setLogicalId(HwconfigRuntimeNamingUtil.getLogicalId(projectName, newSystemEntity));
		RuntimeUtils.setSystemEntityBootComGroupOrder(newSystemEntity);


		/*
		 * now populate the generic hardware directly
		 */
		for (int i = 0; i < newSystemEntity.getDeviceApplication().getChannelInformation().size(); i++) {
			final String logicalId = newSystemEntity.getLogicalId();
			// Physical ids are built as "<logicalId>.channel_a" and "<logicalId>.channel_b". More
			// than two channel information entries would run past channelNames and throw
			// ArrayIndexOutOfBoundsException.
			newSystemEntity.getDeviceApplication().getChannelInformation().get(i).setPhysicalId(logicalId + "." + HardwareRuntimeBuilder.channelNames[i]);

			HwconfigRuntimeGeneralUtil.assertStrict(newSystemEntity.getSystemEntityType() == SystemEntityType.FSST, "Entity type should be FSST");

			newSystemEntity.getDeviceApplication().getChannelInformation().get(i).setDeviceApplicationTypeId(entityType);
		}

		// ********************************************************************************************************
		// *
		// * Create new RIO model representation
		// *
		// ********************************************************************************************************
		this.populateAddressContent(newSystemEntity, firstDeviceModel);
		this.createRioGenericConfiguration(newSystemEntity, firstDeviceModel, projectName);

		// ********************************************************************************************************
		// *
		// * Create MBUS configuration section for RIO configuration
		// *
		// ********************************************************************************************************
		this.populateMbusConfiguration(newSystemEntity, firstDeviceModel);

		// ********************************************************************************************************
		// *
		// * Create modules with parameters
		// *
		// ********************************************************************************************************
		this.populateAnalogueModules(newSystemEntity, firstDeviceModel);

		return newSystemEntity;
	}

	/**
	 * Populates the MBUS configuration of the system entity, based on the information provided in the hardware configuration (<code>firstDeviceModel</code>).
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 */
	private void populateMbusConfiguration(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel) {
		final MBUSConfiguration mbusConfiguration = this.createMbusConfiguration(firstDeviceModel);
		newSystemEntity.setMbusConfiguration(mbusConfiguration);

		// ********************************************************************************************************
		// *
		// * Create configuration parameters for failsafe and standard side
		// *
		// ********************************************************************************************************
		mbusConfiguration.setFsContent(this.createFsConfig(firstDeviceModel));
		mbusConfiguration.setStContent(this.createStConfig(firstDeviceModel));
	}

	/**
	 * Creates the {@link RIOGenericConfiguration} and sets it on the system entity.
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 * @param projectName
	 * @return the generic configuration of the system entity
	 */
	private RIOGenericConfiguration createRioGenericConfiguration(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final String projectName) {
		final RIOGenericConfiguration rioGenericConfiguration;

		/*
		 * A new wrapper for the RIO gen conf is created, which contains the DataFlowBlock
		 */
		newSystemEntity.setRioGenericConfiguration(RuntimeFactory.eINSTANCE.createRIOGenericConfiguration());
		rioGenericConfiguration = newSystemEntity.getRioGenericConfiguration();

		/*
		 * create DataFlowBlock which contains all the necessary element and groupings
		 */
		final DataFlowBlock dataFlowBlockModel = RuntimeFactory.eINSTANCE.createDataFlowBlock();

		/*
		 * A new ConsumptionDataFlowList is ...
		 */
		final ConsumptionDataFlowList consumptionDataFlowListModel = RuntimeFactory.eINSTANCE.createConsumptionDataFlowList();
		dataFlowBlockModel.setConsumptionList(consumptionDataFlowListModel);

		/*
		 * A new ProductionDataFlowList is ...
		 */
		final ProductionDataFlowList productionDataFlowListModel = RuntimeFactory.eINSTANCE.createProductionDataFlowList();
		dataFlowBlockModel.setProductionList(productionDataFlowListModel);

		// the first logical module is the head module
		final HeadModule headModule = (HeadModule)firstDeviceModel.getLogicalModules().get(0);
		final boolean hasStTasks = true;
		final boolean hasFsTasks = true;

		// create tasks, cycle times are taken from the head module
		Task stTask = null;
		Task fsTask = null;

		// create st task
		if (hasStTasks) {

			stTask = ModelFactory.eINSTANCE.createTask();
			newSystemEntity.getTasks().add(stTask);

			stTask.setParentEntity(newSystemEntity);
			// The head module cycle time is copied only when it is marked fixed. Otherwise the
			// task keeps its default.
			if (headModule.isIsStCycleTimeFixed()) {
				stTask.setCycleTime(headModule.getStCycleTime().intValue());
				stTask.setFixedCycleTime(true);
			}

			stTask.setTaskName(newSystemEntity.getParentDevice().getDeviceName() + stIoSuffix);
			final Fsst fsst = Fsst.ST;
			stTask.setFsst(fsst);
			// Both tasks get the same priority value.
			stTask.setTaskPriority(65535);
			// Both task ids are built from "rio.mbus"; they differ only by their Fsst.
			stTask.setTaskId(SSPIDutil.getTaskIdString(fsst, HardwareRuntimeBuilder.rioMbusId));
		}

		// create fs task
		if (hasFsTasks) {

			fsTask = ModelFactory.eINSTANCE.createTask();
			newSystemEntity.getTasks().add(fsTask);

			fsTask.setParentEntity(newSystemEntity);
			if (headModule.isIsFsCycleTimeFixed()) {
				fsTask.setCycleTime(headModule.getFsCycleTime().intValue());
				fsTask.setFixedCycleTime(true);
			}

			fsTask.setTaskName(newSystemEntity.getParentDevice().getDeviceName() + fsIoSuffix);
			final Fsst fsst = Fsst.FS;
			fsTask.setFsst(fsst);
			fsTask.setTaskPriority(65535);
			fsTask.setTaskId(SSPIDutil.getTaskIdString(fsst, HardwareRuntimeBuilder.rioMbusId));
		}

		// consumer groupings
		consumptionDataFlowListModel.getConsumptionGroupingList().addAll(this.createConsumptionGroupings(newSystemEntity, firstDeviceModel, projectName, Fsst.FS, fsTask));
		// producer groupings
		productionDataFlowListModel.getProductionGroupingList().addAll(this.createProductionGroupings(newSystemEntity, firstDeviceModel, projectName, Fsst.FS, fsTask));

		// consumer groupings
		consumptionDataFlowListModel.getConsumptionGroupingList().addAll(this.createConsumptionGroupings(newSystemEntity, firstDeviceModel, projectName, Fsst.ST, stTask));
		// producer groupings
		productionDataFlowListModel.getProductionGroupingList().addAll(this.createProductionGroupings(newSystemEntity, firstDeviceModel, projectName, Fsst.ST, stTask));

		rioGenericConfiguration.getDocumentTranslationList().addAll(this.createDocumentTranslationList(newSystemEntity, firstDeviceModel, projectName));

		// done...
		rioGenericConfiguration.setDataFlowBlock(dataFlowBlockModel);

		return rioGenericConfiguration;
	}

	/**
	 * Populates the address content section of the system entity, based on the information provided in the hardware configuration (<code>firstDeviceModel</code>).
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 */
	private void populateAddressContent(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel) {
		newSystemEntity.setAddressContent(RuntimeFactory.eINSTANCE.createRIOMBUSAdressContent());
		final RIOMBUSAdressContent addressContent = newSystemEntity.getAddressContent();

		// add an runtime module for every module in the first device except head module and passive modules

		for (final Iterator<Module> i = firstDeviceModel.getLogicalModules().iterator(); i.hasNext();) {
			final Module module = i.next();
			// Head modules and passive modules get no runtime module. FS or ST is decided from the
			// device id alone.
			if (!HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {

				// is it a passive module?
				final int deviceID0 = module.getMetaData().getDeviceId();
				if (!HwconfigDeviceIDUtils.isPassiveModule(deviceID0)) {

					// no it is not
					// create and add new runtime module to address content
					final RuntimeModule runtimeModuleModel = RuntimeFactory.eINSTANCE.createRuntimeModule();
					final int deviceId = module.getMetaData().getDeviceId();
					final Fsst runtimeModuleFsst = HwconfigDeviceIDUtils.isFSModule(deviceId) ? Fsst.FS : Fsst.ST;
					runtimeModuleModel.setFsst(runtimeModuleFsst);
					runtimeModuleModel.setDeviceID(deviceId);

					addressContent.getRuntimeModules().add(runtimeModuleModel);
				}
			}
		}

		// the address content is always FS
		addressContent.setFsst(Fsst.FS);
	}

	/**
	 * Creates the list of document translation entries.
	 * 
	 * @param ioSystemEntity
	 * 
	 * @param firstDeviceModel
	 * @param projectName
	 */
	private EList<DocumentTranslationEntry> createDocumentTranslationList(IOSystemEntity ioSystemEntity, final HardwareDevice firstDeviceModel, final String projectName) {
		final EList<DocumentTranslationEntry> documentTranslationList = new BasicEList<DocumentTranslationEntry>();
		DocumentTranslationEntry documentTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();

		final String deviceName = firstDeviceModel.getName();

		if (ioSystemEntity.getSystemEntityType() == SystemEntityType.FSST) {

			/**
			 * ST ConfigDoc
			 */

			final DocumentTranslationEntry stRioConfigDocTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();
			final String rioConfigMbusStDocId = HwconfigRuntimeNamingUtil.getRioConfigMbusStDocName(projectName, deviceName);
			final String stConfigInternalId = "ssp.platform.sw_domain::rio.mbus.st.config.v1";



			// The ST config document runs on one channel. The FS and address documents use the
			// entity's channel count, which is 2.
			stRioConfigDocTranslation.setNoOfChannels(1);
			// set name and external id
			stRioConfigDocTranslation.setInternalID(stConfigInternalId);
			stRioConfigDocTranslation.setExternalID(rioConfigMbusStDocId);

			// add new translation entry to list
			documentTranslationList.add(stRioConfigDocTranslation);

			/**
			 * FS Config DOC
			 */
			final DocumentTranslationEntry fsRioConfigDocTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();
			final String rioConfigMbusFsDocId = HwconfigRuntimeNamingUtil.getRioConfigMbusFsDocName(projectName, deviceName);
			final String fsConfigInternalId = "ssp.platform.sw_domain::rio.mbus.fs.config.v1";



			fsRioConfigDocTranslation.setNoOfChannels(ioSystemEntity.getNumberOfChannelsEntityRunsOn());
			// set name and external id
			fsRioConfigDocTranslation.setInternalID(fsConfigInternalId);
			fsRioConfigDocTranslation.setExternalID(rioConfigMbusFsDocId);

			// add new translation entry to list
			documentTranslationList.add(fsRioConfigDocTranslation);

		}

		/**
		 * Address Document
		 */
		final DocumentTranslationEntry addressConfigDocTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();
		final String rioConfigMbusAddressDocId = HwconfigRuntimeNamingUtil.getRioConfigMbusAddressDocumentName(ioSystemEntity.getSystemEntityType(), projectName, deviceName,
				HwconfigRuntimeGeneralUtil.isMixedFSSTIO(ioSystemEntity));
		final String addressConfigInternalId = "ssp.platform.sw_domain::rio.mbus.adr.config.v1";



		addressConfigDocTranslation.setNoOfChannels(ioSystemEntity.getNumberOfChannelsEntityRunsOn());
		// set name and external id
		addressConfigDocTranslation.setInternalID(addressConfigInternalId);
		addressConfigDocTranslation.setExternalID(rioConfigMbusAddressDocId);

		// add new translation entry to list
		documentTranslationList.add(addressConfigDocTranslation);


		/**
		 * Diagnostic Document
		 */
		final String diagnosticConfigDocId = HwconfigRuntimeNamingUtil.getRioConfigMbusDiagnosticDocName(ioSystemEntity.getSystemEntityType(), projectName, deviceName,
				HwconfigRuntimeGeneralUtil.isMixedFSSTIO(ioSystemEntity));
		final String diagnosticConfigInternalId = "ssp.platform.sw_domain::rio.mbus.diag.config.v1";

		// create new instance of documentTranslation
		final DocumentTranslationEntry diagnosticConfigDocTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();


		// The diagnostic document always runs on one channel.
		diagnosticConfigDocTranslation.setNoOfChannels(1);
		// set name and external id
		diagnosticConfigDocTranslation.setInternalID(diagnosticConfigInternalId);
		diagnosticConfigDocTranslation.setExternalID(diagnosticConfigDocId);

		// add new translation entry to list
		documentTranslationList.add(diagnosticConfigDocTranslation);

		// The parameter document only exists when analogue or FCU modules are present.
		if (HwconfigRuntimeGeneralUtil.hasAnalogModules(ioSystemEntity) || HwconfigRuntimeGeneralUtil.hasFCUModules(ioSystemEntity)) {

			/**
			 * Parameter Document
			 */
			final String parameterConfigDocId = HwconfigRuntimeNamingUtil.getRioConfigMbusParameterDocumentName(ioSystemEntity.getSystemEntityType(), projectName, deviceName,
					HwconfigRuntimeGeneralUtil.isMixedFSSTIO(ioSystemEntity));
			final String parameterConfigInternalId = "ssp.platform.sw_domain::rio.mbus.parameter.config.v1";

			// create new instance of documentTranslation
			final DocumentTranslationEntry parameterConfigDocTranslation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();

			// Two channels as soon as a failsafe analogue or FCU module exists. A parameter
			// document for standard modules only uses one.
			if (HwconfigRuntimeGeneralUtil.hasFailsafeAnalogModules(firstDeviceModel) || HwconfigRuntimeGeneralUtil.hasFCUModules(ioSystemEntity)) {
				parameterConfigDocTranslation.setNoOfChannels(2);
			} else {
				parameterConfigDocTranslation.setNoOfChannels(1);
			}
			// set name and external id
			parameterConfigDocTranslation.setInternalID(parameterConfigInternalId);
			parameterConfigDocTranslation.setExternalID(parameterConfigDocId);

			// add new translation entry to list
			documentTranslationList.add(parameterConfigDocTranslation);
		}

		return documentTranslationList;
	}

	/**
	 * Creates the list of production groupings.
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 * @param projectName
	 * @param fsst
	 * @param fsTask
	 * @return
	 */
	private EList<ProductionGrouping> createProductionGroupings(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final String projectName, final Fsst fsst,
			final Task fsTask) {
		final EList<ProductionGrouping> productionList = new BasicEList<ProductionGrouping>();
		final ProductionGrouping productionGrouping;

		final String ddi;
		final BitMappingEntry bitMapping = RuntimeFactory.eINSTANCE.createBitMappingEntry();

		final Safetytype safetytype;
		// FS or ST grouping
		if (fsst == Fsst.FS) {
			// DDI in SSP..
			ddi = HardwareRuntimeBuilder.productionPiiFsId;
			safetytype = Safetytype.SAFE;

		} else {
			// DDI in SSP..
			ddi = HardwareRuntimeBuilder.productionPiiStId;
			safetytype = Safetytype.STANDARD;
		}

		// create grouping and add it to production grouping List
		productionGrouping = this.createHardwareProductionGrouping(newSystemEntity, firstDeviceModel, fsst, safetytype, projectName);
		// For productions, the internal name is the grouping SSP id and the external name is the
		// domain. Consumption groupings use the reverse assignment.
		productionGrouping.setInternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(projectName, ddi, newSystemEntity));

		// production DDI into external id for grouping according to fsst
		if (fsst == Fsst.FS) {
			productionGrouping.setExternalName(HardwareRuntimeBuilder.productionPiiFsDomain);
		} else {
			productionGrouping.setExternalName(HardwareRuntimeBuilder.productionPiiStDomain);
		}

		// bit mapping
		productionGrouping.setBitMapping(bitMapping);

		// only add grouping if it contains any elements
		if (!productionGrouping.getElementList().isEmpty()) {
			productionList.add(productionGrouping);
		}

		// PVM grouping

		if (fsst == Fsst.FS) {

			final String pvmProductionDDi = HardwareRuntimeBuilder.productionPvmPiiId;
			final String externalNameForPvmGrouping = HardwareRuntimeBuilder.productionPvmPiiFsDomain;

			final ProductionGrouping pvmPiiProductionGrouping = this.createPvmProductionGrouping(newSystemEntity, firstDeviceModel, fsst, safetytype, projectName);

			pvmPiiProductionGrouping.setInternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(projectName, pvmProductionDDi, newSystemEntity));
			pvmPiiProductionGrouping.setExternalName(externalNameForPvmGrouping);

			// only add grouping if it contains any elements
			if (!pvmPiiProductionGrouping.getElementList().isEmpty()) {
				productionList.add(pvmPiiProductionGrouping);
			}
		}

		// likewise ProducesOn for the grouping
		HwconfigRuntimeGeneralUtil.populateProductionsOn(newSystemEntity, productionList, fsTask, fsst);

		return productionList;
	}

	private ProductionGrouping createPvmProductionGrouping(final IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final Safetytype safetytype,
			final String projectName) {

		final ProductionGrouping productionGrouping = RuntimeFactory.eINSTANCE.createPVMProductionGrouping();
		productionGrouping.setFsst(fsst);

		final EList<Element> listOfElementModels = new BasicEList<Element>();

		/*
		 * the PVM grouping starts with index 0
		 */
		final int pvmInputIndex = 0;

		// Fill the PVM grouping with elements
		this.addPvmProductionElements(new InfoBean(pvmInputIndex, 0, 0), newSystemEntity, firstDeviceModel, fsst, projectName, listOfElementModels, this.getAnalogueModules(safetytype,
				firstDeviceModel));

		if (listOfElementModels.size() > 0) {
			final int groupingLengthInBytes = this.calculateLength(listOfElementModels);
			productionGrouping.setLength(groupingLengthInBytes);
		}

		productionGrouping.getElementList().addAll(listOfElementModels);

		return productionGrouping;
	}

	private ProductionGrouping createHardwareProductionGrouping(final IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final Safetytype safetytype,
			final String projectName) {

		final ProductionGrouping productionGrouping = RuntimeFactory.eINSTANCE.createHardwareProductionGrouping();
		productionGrouping.setFsst(fsst);

		final EList<Element> listOfElementModels = new BasicEList<Element>();

		/*
		 * digital modules first, the analogue modules continue at the returned index and offset
		 */

		final InfoBean infobean = this.addProductionElements(newSystemEntity, firstDeviceModel, fsst, projectName, listOfElementModels, this.getDigitalModules(safetytype, firstDeviceModel));

		/*
		 * Do not continue in the middle of a byte
		 */
		if (infobean.getBitOffset() % 8 != 0) {
			infobean.setOffset(infobean.getOffset() + 1);
			infobean.setBitOffset(0);
		}

		this.addProductionBitElements(infobean, newSystemEntity, firstDeviceModel, fsst, projectName, listOfElementModels, this.getAnalogueModules(safetytype, firstDeviceModel));

		if (listOfElementModels.size() > 0) {
			final int groupingLengthInBytes = this.calculateLength(listOfElementModels);
			productionGrouping.setLength(groupingLengthInBytes);
		}

		productionGrouping.getElementList().addAll(listOfElementModels);

		return productionGrouping;
	}

	/**
	 * 
	 * @param ioSystemEntity
	 * @param firstDeviceModel
	 * @param fsst
	 * @param projectName
	 * @param elementList
	 * @param moduleList
	 * @return The infobean containing the next index, the next byte offset and the next bit offset of the elements to be created
	 */
	private InfoBean addProductionElements(IOSystemEntity ioSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final String projectName, EList<Element> elementList,
			EList<Module> moduleList) {

		/*
		 * tracks current index
		 */
		int index = 0;
		/*
		 * tracks current bit offset during iteration over digital modules
		 */
		int bitOffset = 0;
		/*
		 * tracks current offset during iteration over digital modules
		 */
		int offset = 0;
		/*
		 * the index of the current module index
		 */
		int moduleIndex = 0;

		for (Module module : moduleList) {

			// skip modules without productions
			if (!HwconfigRuntimeGeneralUtil.hasIMVarProductions(module)) {
				// The module index also counts skipped modules. It is therefore the module's
				// position in the list, which goes into the element name, not a count of producing
				// modules.
				moduleIndex++;
				continue;
			}

			for (HwconfigIMVariableExtension extension : getCyclicalExtensions(module)) {

				Element element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);

				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(extension.getDatatype()));

				// Extensions of the cyclic production variables are packed first, as consecutive
				// bits from offset 0. They must be in the element list before the variables in the
				// second loop, because linkValidBit only searches elements that were added
				// earlier.
				element.setBitoffset(bitOffset % 8);
				element.setOffset(offset);

				// increment bitOffset
				bitOffset++;

				// check if we need to increment offset
				if (bitOffset % 8 == 0) {
					bitOffset = 0;
					offset++;
				}

				/*
				 * element name
				 */
				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, moduleIndex, ioSystemEntity, extension));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, extension);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(fsst);

				/*
				 * extensions have no valid bit themselves
				 */
				element.setValidBit(null);

				/*
				 * element to group
				 */
				elementList.add(element);

				/*
				 * increment index
				 */
				index++;
			}

			// increment local ID
			moduleIndex++;
		}

		// check if offset needs to be incremented anyway
		if (bitOffset % 8 != 0) {
			offset++;
			bitOffset = 0;
		}

		// module counter for the cyclical production variables
		int acyclicModuleIndex = 0;

		/*
		 * Iterate again over all modules, continuing with the index where we previously left
		 */
		for (Module module : moduleList) {

			// skip modules without productions
			if (!HwconfigRuntimeGeneralUtil.hasIMVarProductions(module)) {
				// Restarted at 0 so each variable is named with the same module position its
				// extensions used in the first loop.
				acyclicModuleIndex++;
				continue;
			}

			for (final HwconfigIMVariable imVariableModel : HwconfigRuntimeGeneralUtil.getHwconfigCyclicalProductionIMVariables(module)) {

				final Element element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);

				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(imVariableModel.getDatatype()));

				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, acyclicModuleIndex, ioSystemEntity, imVariableModel));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariableModel);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(fsst);

				/*
				 * digital values are packed as bits
				 */
				element.setBitoffset(bitOffset % 8);
				element.setOffset(offset);

				// increment bitOffset
				bitOffset++;

				// check if we need to increment offset
				if (bitOffset % 8 == 0) {
					bitOffset = 0;
					offset++;
				}

				/*
				 * valid bit
				 */
				this.linkValidBit(elementList, imVariableModel, element);

				elementList.add(element);

				/*
				 * increment index
				 */
				index++;

			}

			// increment local ID
			acyclicModuleIndex++;
		}

		return new InfoBean(index, offset, bitOffset);
	}

	private void linkValidBit(EList<Element> elementList, HwconfigIMVariable imVariableModel, Element element) {
		// the extension of a variable is interpreted as its valid bit
		if (!imVariableModel.getExtensions().isEmpty()) {
			// A production variable with extensions must have exactly one. That extension is taken
			// as its valid bit.
			HwconfigRuntimeGeneralUtil.assertStrict(imVariableModel.getExtensions().size() == 1, "Should have one Extension!");
			HwconfigIMVariableExtension extension = (HwconfigIMVariableExtension) imVariableModel.getExtensions().get(0);

			final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, extension);
			String logicalAddressOfValidBit = link.toString();

			// The first element whose logical address matches, ignoring case, becomes the valid
			// bit. If none matches, the valid bit is left unset.
			for (Element otherElement : elementList) {
				// compare logical addresses of elements
				// if it is the same as the current element a reference is made
				if (otherElement.getLogicalAddress().equalsIgnoreCase(logicalAddressOfValidBit)) {
					element.setValidBit(otherElement);
					break;
				}
			}
		}
	}

	private void addProductionBitElements(InfoBean infobean, IOSystemEntity ioSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final String projectName,
			EList<Element> elementList, EList<Module> moduleList) {


		int sspIndex = infobean.getIndex();

		int bitOffset = infobean.getBitOffset();
		// The caller must have aligned the offset to a whole byte first.
		HwconfigRuntimeGeneralUtil.assertStrict(bitOffset == 0, "Bit offset should be zero!");

		int offset = infobean.getOffset();


		Element element;
		Fsst entry_fsst;
		Fsst default_fsst = fsst;

		int analogIndex = 0;

		for (Module module : moduleList) {

			final int deviceId = module.getMetaData().getDeviceId();

			// Elements of these two device ids are always marked ST, whatever side the grouping is
			// on. The id check comes before the productions check, so it applies to every module
			// in the list.
			if ((deviceId == 0x0F01) || (deviceId == 0x0F11)) {
				entry_fsst = Fsst.ST;
			} else {
				entry_fsst = default_fsst;
			}

			if (!HwconfigRuntimeGeneralUtil.hasIMVarProductions(module)) {
				analogIndex++;
				continue;
			}

			// create elements for analogue modules
			for (HwconfigIMVariableExtension extension : getCyclicalExtensions(module)) {

				element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);
				element.setIndex(sspIndex);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(extension.getDatatype()));

				element.setBitoffset(bitOffset % 8);
				element.setOffset(offset);

				// Extension bits of one analogue module share the current byte. The offset moves
				// on only once the whole module is done, in the step below.
				bitOffset++;

					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, analogIndex, ioSystemEntity, extension));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, extension);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(entry_fsst);

				element.setValidBit(null);

				/*
				 * element to group
				 */
				elementList.add(element);

				sspIndex++;
			}

			/*
			 * Calculate the offsets for analogue inputs -> +1 Byte
			 */
			if ((HwconfigDeviceIDUtils.isAnalogueModule(deviceId))) {
				offset++;
				bitOffset = 0;
			}

			analogIndex++;
		}

		// Only a module that is not classed as analogue can leave a partial byte here. Closing it
		// keeps the variables byte-aligned.
		if (bitOffset % 8 != 0) {
			offset++;
			bitOffset = 0;
		}

		int boolIndexAnalog = 0;
		/*
		 * Iterate again over all modules, continuing with the index where we previously left
		 */
		for (Module module : moduleList) {

		// get device id
		final int deviceId = module.getMetaData().getDeviceId();

		// modules with device id 0x0F01 or 0x0F11 always run on ST
		if ((deviceId == 0x0F01) || (deviceId == 0x0F11)) {
			entry_fsst = Fsst.ST;
		} else {
			entry_fsst = default_fsst;
		}

		if (!HwconfigRuntimeGeneralUtil.hasIMVarProductions(module)) {
			boolIndexAnalog++;
			continue;
		}

		for (final HwconfigIMVariable imVariableModel : HwconfigRuntimeGeneralUtil.getHwconfigCyclicalProductionIMVariables(module)) {

			boolean isBoolean = HwconfigRuntimeDatatypeUtilities.areEqualTypes(imVariableModel.getDatatype(), "BOOL");

			element = ModelFactory.eINSTANCE.createElement();
			element.setDefinesOffset(true);
			element.setIndex(sspIndex); // increment index

			/*
			 * type
			 */
			element.setType(DatatypeUtilities.getStringForDatatype(imVariableModel.getDatatype()));

			// KFEI and PVM modules: special case for standard variables
			if (HwconfigDeviceIDUtils.isKFEIModule(deviceId) || HwconfigDeviceIDUtils.isPVMModule(deviceId)) {

				// Standard variables of KFEI and PVM modules get an id built as FS, while the
				// element itself is marked ST.
				if (imVariableModel.getSafetytype().equals(Safetytype.STANDARD)) {

					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, boolIndexAnalog, ioSystemEntity, imVariableModel, Fsst.FS));

					// the id is built as FS, but the element itself is standard
					element.setFsst(Fsst.ST);
				} else {
					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, boolIndexAnalog, ioSystemEntity, imVariableModel));
					element.setFsst(entry_fsst);

				}

			} else {
				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, boolIndexAnalog, ioSystemEntity, imVariableModel));
				element.setFsst(entry_fsst);
			}

			/*
			 * logical address
			 */
			final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariableModel);
			element.setLogicalAddress(link.toString());

			if (isBoolean) {
				element.setBitoffset(bitOffset % 8);
				element.setOffset(offset);
				// increment offset by numberOfBits
				bitOffset += (new HwconfigHardcodedBitSwitch(imVariableModel).doSwitch(module)).intValue();

				// The bit offset is not reset here. Because bit offsets are stored modulo 8, a
				// running count of 8 is stored as bit 0.
				if (bitOffset % 8 == 0) {
					offset++;
				}

			} else {
				// Non-BOOL values start on a whole byte and advance the offset by their byte size.
				// Example: at offset 4, bit 3, a 2-byte value is placed at offset 5, and the next
				// element starts at offset 7.
				if (bitOffset % 8 != 0) {
					bitOffset = 0;
					offset++;
				}

				/*
				 * Case b): here allways 0
				 */
				element.setBitoffset(0);
				element.setOffset(offset);
				offset += HwconfigRuntimeDatatypeUtilities.numberOfBytes(imVariableModel.getDatatype());
			}

			linkValidBit(elementList, imVariableModel, element);

			elementList.add(element);

			/*
			 * increment SSP index
			 */
			sspIndex++;
		}

		// increment local ID
		boolIndexAnalog++;

		}
	}

	private void addPvmProductionElements(InfoBean infobean, IOSystemEntity ioSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final String projectName, EList<Element> elementList,
			EList<Module> moduleList) {

		int index = infobean.getIndex();

		int bitOffset = infobean.getBitOffset();
		// The PVM grouping always starts with bit offset 0.
		HwconfigRuntimeGeneralUtil.assertStrict(bitOffset == 0, "Bit offset should have been reset/initialized to zero!");

		int offset = infobean.getOffset();

		/*
		 * the index of the current module
		 */
		int sspIndex = 0;

		for (Module module : moduleList) {

			// get device id
			final int deviceId = module.getMetaData().getDeviceId();

			/*
			 * Filter out all modules without IMVariables which are connected to PVM productions.
			 */
			if (!HwconfigRuntimeGeneralUtil.hasIMVarProductionsPVM(module)) {
				// Skipped modules are counted, so names keep the module's position in the module
				// list.
				sspIndex++;
				continue;
			}

			/*
			 * the extensions of the acyclic production variables are added as bits
			 */
			for (final HwconfigIMVariableExtension extensionModel : getAcyclicalExtensions(module)) {

				final Element element = ModelFactory.eINSTANCE.createElement();

				element.setDefinesOffset(true);
				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(extensionModel.getDatatype()));

				element.setBitoffset(bitOffset % 8);
				element.setOffset(offset);
				// PVM extension bits are not rolled over at 8. The offset only advances per
				// analogue module, as below.
				bitOffset++;

				/*
				 * element name
				 */
				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, sspIndex, ioSystemEntity, extensionModel));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, extensionModel);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(fsst);

				/*
				 * valid bit
				 */
				element.setValidBit(null);

				// add to list
				elementList.add(element);
				// increment index
				index++;
			}

			/*
			 * Analogue modules start a new byte
			 */
			if (HwconfigDeviceIDUtils.isAnalogueModule(deviceId)) {
				offset++;
				bitOffset = 0;
			}

			// increment local ID
			sspIndex++;

		}

		// Closes a partial byte before the acyclic variables, which start on a byte boundary.
		if (bitOffset % 8 != 0) {
			offset++;
			bitOffset = 0;
		}

		int boolIndexAnalog = 0;
		/*
		 * Iterate again over all modules, continuing with the index where we previously left
		 */
		for (Module module : moduleList) {

			/*
			 * Filter out all modules without IMVariables connected to PVM productions.
			 */
			if (!HwconfigRuntimeGeneralUtil.hasIMVarProductionsPVM(module)) {
				boolIndexAnalog++;
				continue;
			}

			final EList<HwconfigIMVariable> acyclicProductionIMVariables = HwconfigRuntimeGeneralUtil.getHwconfigAcyclicalProductionIMVariables(module);
			/*
			 * Offset is only increased, once bits are added to one byte.
			 */
			for (final HwconfigIMVariable imVariableModel : acyclicProductionIMVariables) {

				boolean isBoolean = HwconfigRuntimeDatatypeUtilities.areEqualTypes(imVariableModel.getDatatype(), "BOOL");

				final Element element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);
				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(imVariableModel.getDatatype()));

				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, boolIndexAnalog, ioSystemEntity, imVariableModel));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariableModel);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(fsst);

				// The same layout rule as the hardware grouping. BOOL values advance by the bit
				// count from HwconfigHardcodedBitSwitch; other values are byte-aligned and advance
				// by their byte size.
				if (isBoolean) {
					element.setBitoffset(bitOffset % 8);
					element.setOffset(offset);
					// increment offset by numberOfBits
					bitOffset += (new HwconfigHardcodedBitSwitch(imVariableModel).doSwitch(module)).intValue();

					if (bitOffset % 8 == 0) {
						offset++;
					}
				} else {
					if (bitOffset % 8 != 0) {
						bitOffset = 0;
						offset++;
					}
					/*
					 * here always 0
					 */
					element.setBitoffset(0);
					element.setOffset(offset);
					offset += HwconfigRuntimeDatatypeUtilities.numberOfBytes(imVariableModel.getDatatype());
				}

				linkValidBit(elementList, imVariableModel, element);

				elementList.add(element);

				/*
				 * increment index
				 */
				index++;
			}

			// increment local ID
			boolIndexAnalog++;
		}

	}

	private EList<HwconfigIMVariableExtension> getCyclicalExtensions(Module module) {
		final EList<HwconfigIMVariable> cyclicalProductionIMVariables = HwconfigRuntimeGeneralUtil.getHwconfigCyclicalProductionIMVariables(module);
		final EList<HwconfigIMVariableExtension> retVal = new BasicEList<HwconfigIMVariableExtension>();

		for (final HwconfigIMVariable imVariable : cyclicalProductionIMVariables) {
			if (!imVariable.getExtensions().isEmpty()) {
				for (final HwconfigIMVariableExtension extension : (EList<HwconfigIMVariableExtension>) (EList<?>) imVariable.getExtensions()) {
					// An extension shared by several variables is listed only once, in the order
					// it is first met.
					if (!retVal.contains(extension)) {
						retVal.add(extension);
					}
				}
			}
		}
		return retVal;
	}

	private EList<HwconfigIMVariableExtension> getAcyclicalExtensions(Module module) {
		final EList<HwconfigIMVariable> acyclicalProductionIMVariables = HwconfigRuntimeGeneralUtil.getHwconfigAcyclicalProductionIMVariables(module);
		final EList<HwconfigIMVariableExtension> retVal = new BasicEList<HwconfigIMVariableExtension>();

		for (final HwconfigIMVariable imVariable : acyclicalProductionIMVariables) {
			if (!imVariable.getExtensions().isEmpty()) {
				for (final HwconfigIMVariableExtension extension : (EList<HwconfigIMVariableExtension>) (EList<?>) imVariable.getExtensions()) {
					// Same de-duplication as for the cyclic extensions.
					if (!retVal.contains(extension)) {
						retVal.add(extension);
					}
				}
			}
		}
		return retVal;

	}

	private EList<Module> getDigitalModules(Safetytype safetytype, final HardwareDevice firstDeviceModel) {
		EList<Module> moduleList = new BasicEList<Module>();

		for (Iterator<Module> iterator = firstDeviceModel.getLogicalModules().iterator(); iterator.hasNext();) {
			final Module module = iterator.next();
			final int deviceID = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isDigitalModule(deviceID)) {
				if (safetytype == Safetytype.SAFE) {
					if (HwconfigDeviceIDUtils.isFSIOModule(deviceID)) {
						// A safety type other than SAFE or STANDARD yields an empty list.
						moduleList.add(module);
					}
				} else if (safetytype == Safetytype.STANDARD) {
					if (HwconfigDeviceIDUtils.isSTIOModule(deviceID)) {
						moduleList.add(module);
					}
				}
			}
		}

		return moduleList;
	}

	private EList<Module> getAnalogueModules(Safetytype safetytype, final HardwareDevice firstDeviceModel) {
		EList<Module> moduleList = new BasicEList<Module>();

		for (Iterator<Module> iterator = firstDeviceModel.getLogicalModules().iterator(); iterator.hasNext();) {
			final Module module = iterator.next();
			final int deviceID = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isAnalogueModule(deviceID)) {
				// A safety type other than SAFE or STANDARD yields an empty list.
				if (safetytype == Safetytype.SAFE) {
					if (HwconfigDeviceIDUtils.isFSIOModule(deviceID)) {
						moduleList.add(module);
					}
				} else if (safetytype == Safetytype.STANDARD) {
					if (HwconfigDeviceIDUtils.isSTIOModule(deviceID)) {
						moduleList.add(module);
					}
				}
			}
		}
		return moduleList;
	}

	/**
	 * Creates the list of consumption groupings.
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 * @param projectName
	 * @param fsst
	 * @param fsTask
	 */
	private EList<ConsumptionGrouping> createConsumptionGroupings(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final String projectName, final Fsst fsst,
			final Task fsTask) {

		final EList<ConsumptionGrouping> consumptionList = new BasicEList<ConsumptionGrouping>();
		// entry for consumption grouing consumer
		final ConsumptionGrouping consumptionGroupingModel;

		final BitMappingEntry dataFlowBlockBitMappingEntryModel = RuntimeFactory.eINSTANCE.createBitMappingEntry();

		final String ddi;
		final Safetytype safetytype;
		// FS or ST grouping
		if (fsst == Fsst.FS) {
			// DDI in SSP.
			ddi = HardwareRuntimeBuilder.consumptionPioFsId;
			safetytype = Safetytype.SAFE;
		} else {
			// DDI in SSP.
			ddi = HardwareRuntimeBuilder.consumptionPioStId;
			safetytype = Safetytype.STANDARD;
		}

		consumptionGroupingModel = this.createHardwareConsumptionGrouping(newSystemEntity, firstDeviceModel, fsst, safetytype, projectName);
		// For consumptions, the external name is the grouping SSP id and the internal name is the
		// domain. This is the opposite of the production groupings.
		consumptionGroupingModel.setExternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(projectName, ddi, newSystemEntity));

		// consumption domain into internal name for grouping
		if (fsst == Fsst.FS) {
			consumptionGroupingModel.setInternalName(HardwareRuntimeBuilder.consumptionPioFsDomain);
		} else {
			consumptionGroupingModel.setInternalName(HardwareRuntimeBuilder.consumptionPioStDomain);
		}

		// bit mapping
		consumptionGroupingModel.setBitMapping(dataFlowBlockBitMappingEntryModel);

		// only add grouping if it contains any elements
		if (!consumptionGroupingModel.getElementList().isEmpty()) {
			consumptionList.add(consumptionGroupingModel);
		}

		HwconfigRuntimeGeneralUtil.populateConsumptionsOn(newSystemEntity, consumptionList, fsTask, fsst);

		return consumptionList;
	}

	private ConsumptionGrouping createHardwareConsumptionGrouping(final IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final Safetytype safetytype,
			final String projectName) {
		final ConsumptionGrouping consumptionGrouping = RuntimeFactory.eINSTANCE.createHardwareConsumptionGrouping();

		consumptionGrouping.setFsst(fsst);

		final EList<Element> elementList = new BasicEList<Element>();
		final InfoBean infobean = this.addConsumptionElements(newSystemEntity, firstDeviceModel, fsst, projectName, elementList, this.getDigitalModules(safetytype, firstDeviceModel));

		// Same byte alignment as for the production grouping. addConsumptionBitElements asserts a
		// bit offset of zero.
		if (infobean.getBitOffset() % 8 != 0) {
			infobean.setOffset(infobean.getOffset() + 1);
			infobean.setBitOffset(0);
		}

		this.addConsumptionBitElements(infobean, newSystemEntity, firstDeviceModel, fsst, projectName, elementList, this.getAnalogueModules(safetytype, firstDeviceModel));

		if (elementList.size() > 0) {
			final int groupingLengthInBytes = this.calculateLength(elementList);
			consumptionGrouping.setLength(groupingLengthInBytes);
		}

		consumptionGrouping.getElementList().addAll(elementList);
		return consumptionGrouping;
	}

	/**
	 * The grouping length is the largest element offset plus the byte size of that element's type,
	 * taken over all elements. Example: a furthest element at offset 6 with a 2-byte type gives 8.
	 */
	private int calculateLength(EList<Element> elementList) {
		if (elementList.isEmpty()) {
			return 0;
		}

		int length = 0;
		for (final Element element : elementList) {
			final int bytes = HwconfigRuntimeDatatypeUtilities.numberOfBytes(DatatypeUtilities.getDatatypeForString(element.getType()));
			length = Math.max(length, element.getOffset() + bytes);
		}

		return length;
	}

	private InfoBean addConsumptionElements(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final String projectName, EList<Element> elementList,
			EList<Module> moduleList) {

		/*
		 * tracks current index
		 */
		int index = 0;
		/*
		 * tracks current bit offset during iteration over digital modules
		 */
		int bitOffset = 0;
		/*
		 * tracks current offset during iteration over digital modules
		 */
		int offset = 0;
		/*
		 * the index of the current module index
		 */
		int moduleIndex = 0;

		for (Module module : moduleList) {
			Element element;

			// skip modules without consumptions
			if (!HwconfigRuntimeGeneralUtil.hasIMVarConsumptions(module)) {
				moduleIndex++;
				continue;
			}

			for (HwconfigIMVariable imVariableModel : HwconfigRuntimeGeneralUtil.getHwconfigConsumptionIMVariables(module)) {
				if (!imVariableModel.getExtensions().isEmpty()) {
					// A consumption variable may carry at most one extension. Only the first one
					// is turned into an element.
					HwconfigRuntimeGeneralUtil.assertStrict(imVariableModel.getExtensions().size() == 1, "Should have only one extension!");

					final HwconfigIMVariableExtension extension = (HwconfigIMVariableExtension) imVariableModel.getExtensions().get(0);

					element = ModelFactory.eINSTANCE.createElement();
					element.setDefinesOffset(true);
					element.setIndex(index);
					/*
					 * type
					 */
					element.setType(DatatypeUtilities.getStringForDatatype(extension.getDatatype()));

					/*
					 * element name
					 */
					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, moduleIndex, newSystemEntity, extension));

					/*
					 * logical address
					 */
					final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, extension);
					element.setLogicalAddress(link.toString());

					/*
					 * fsst
					 */
					element.setFsst(fsst);

					/*
					 * Add element
					 */
					elementList.add(element);
					index++;
				}
				// Each consumption variable becomes one element. If it has an extension, the
				// extension element is added just before it and takes the preceding index. Offsets
				// are not set here; the two passes below assign them.
				element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);
				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(imVariableModel.getDatatype()));

				/*
				 * element name
				 */
				element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), module, moduleIndex, newSystemEntity, imVariableModel));

				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariableModel);
				element.setLogicalAddress(link.toString());

				/*
				 * fsst
				 */
				element.setFsst(fsst);

				/*
				 * Add element
				 */
				elementList.add(element);
				index++;
			}
			// increment local ID
			moduleIndex++;
		}

		/*
		 * first handle leds
		 */
		for (Element element : elementList) {

			if (isLedBit(element)) {
				// start from offset 0 and bit offset 0
				element.setBitoffset(bitOffset);
				element.setOffset(offset);
				/**
				 * increment bitOffset
				 */
				bitOffset++;
				if (bitOffset % 8 == 0) {
					bitOffset = 0;
					offset++;
				}
			}
		}

		// Close the LED byte so the other elements start on a fresh byte. Example: three LED bits
		// fill bits 0 to 2 of offset 0, and the first non-LED element then goes to offset 1, bit
		// 0.
		if (bitOffset % 8 != 0) {
			bitOffset = 0;
			offset++;
		}

		/*
		 * now handle all the others
		 */
		for (Element element : elementList) {

			if (!isLedBit(element)) {
				element.setBitoffset(bitOffset);
				element.setOffset(offset);
				/**
				 * increment bitOffset
				 */
				bitOffset++;
				if (bitOffset % 8 == 0) {
					bitOffset = 0;
					offset++;
				}
			}
		}

		return new InfoBean(index, offset, bitOffset);
	}

	/**
	 * The LED test compares the type of the logical address tail with "LEDBIT", case-sensitively.
	 */
	private boolean isLedBit(Element element) {
		return (new Link(element.getLogicalAddress())).getTail().getType().equals("LEDBIT");
	}

	private void addConsumptionBitElements(InfoBean infobean, IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel, final Fsst fsst, final String projectName,
			EList<Element> elementList, EList<Module> moduleList) {

		int index = infobean.getIndex();

		int bitOffset = infobean.getBitOffset();
		// The caller must have aligned the offset to a whole byte first.
		HwconfigRuntimeGeneralUtil.assertStrict(bitOffset == 0, "Bit index should have been reset/initialized to zero!");

		int offset = infobean.getOffset();

		/*
		 * the index of the current module index
		 */
		int moduleIndex = 0;

		for (Module modulModel : moduleList) {

			if (!HwconfigRuntimeGeneralUtil.hasIMVarConsumptions(modulModel)) {
				moduleIndex++;
				continue;
			}

			final EList<HwconfigIMVariable> cyclicalConsumptionIMVariables = HwconfigRuntimeGeneralUtil.getHwconfigConsumptionIMVariables(modulModel);
			/*
			 * every module starts at a new byte
			 */

			if (bitOffset != 0) {
				offset++;
				bitOffset = 0;
			}

			for (final HwconfigIMVariable imVariableModel : cyclicalConsumptionIMVariables) {

				/*
				 * Check for datatype BOOL
				 */
				boolean isBoolean = HwconfigRuntimeDatatypeUtilities.areEqualTypes(imVariableModel.getDatatype(), "BOOL");

				final Element element = ModelFactory.eINSTANCE.createElement();
				element.setDefinesOffset(true);
				element.setIndex(index);

				/*
				 * type
				 */
				element.setType(DatatypeUtilities.getStringForDatatype(imVariableModel.getDatatype()));

				// special case: standard variables of KFEI modules get an FS id but are marked ST
				if (HwconfigDeviceIDUtils.isKFEIModule(modulModel.getMetaData().getDeviceId()) && imVariableModel.getSafetytype().equals(Safetytype.STANDARD)) {
					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), modulModel, moduleIndex, newSystemEntity, imVariableModel, Fsst.FS));

					element.setFsst(Fsst.ST);
				} else {
					element.setElementName(HwconfigRuntimeNamingUtil.getIMVarSspId(projectName, firstDeviceModel.getName(), modulModel, moduleIndex, newSystemEntity, imVariableModel));
					element.setFsst(fsst);
				}


				/*
				 * logical address
				 */
				final Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariableModel);
				element.setLogicalAddress(link.toString());

				if (isBoolean) {
					element.setOffset(offset);
					element.setBitoffset(bitOffset);
					// increment offset by numberOfBits
					bitOffset += (new HwconfigHardcodedBitSwitch(imVariableModel).doSwitch(modulModel)).intValue();

					// Unlike the production side, the bit offset is reset to 0 when a byte is
					// full.
					if (bitOffset % 8 == 0) {
						offset++;
						bitOffset = 0;
					}
				} else {

					if (bitOffset % 8 != 0) {
						bitOffset = 0;
						offset++;
					}

					// non-boolean values have no bit offset
					element.setBitoffset(0);
					element.setOffset(offset);
					offset += HwconfigRuntimeDatatypeUtilities.numberOfBytes(imVariableModel.getDatatype());
				}

				elementList.add(element);
				/*
				 * increment index
				 */
				index++;
			}

			// increment local ID
			moduleIndex++;
		}
	}

	private MBUSConfiguration createMbusConfiguration(HardwareDevice firstDeviceModel) {

		final MBUSConfiguration configuration = RuntimeFactory.eINSTANCE.createMBUSConfiguration();

		configuration.setFsNumberOfModules(HwconfigRuntimeGeneralUtil.getAllFailsafeModules(firstDeviceModel).size());
		// Digital byte counts are derived from bit counts through calculateU8Length. Analogue and
		// PVM byte counts come straight from their own helpers.
		configuration.setFsNumInputBytes(HwconfigRuntimeGeneralUtil.calculateU8Length(HwconfigRuntimeGeneralUtil.calculateNumberOfFailsafeDigitalInputBits(firstDeviceModel)));
		configuration.setFsNumOutputBytes(HwconfigRuntimeGeneralUtil.calculateU8Length(HwconfigRuntimeGeneralUtil.calculateNumberOfFailsafeDigitalOutputBits(firstDeviceModel)));
		configuration.setFsNumAnalogueInputBytes(HwconfigRuntimeGeneralUtil.calculateDefaultNumberOfFailsafeAnalogueInputBytes(firstDeviceModel));
		configuration.setFsNumAnalogueOutputBytes(HwconfigRuntimeGeneralUtil.calculateDefaultNumberOfFailsafeAnalogueOutputBytes(firstDeviceModel));
		configuration.setFsNumberOfPVMProduceBytes(HwconfigRuntimeGeneralUtil.calculateDefaultNumberOfPVMProduceBytes(firstDeviceModel));
		// ST and FS module counts are taken from separate helpers and are not derived from the
		// address content.
		configuration.setStNumberOfModules(HwconfigRuntimeGeneralUtil.getAllStandardModules(firstDeviceModel).size());
		configuration.setStNumInputBytes(HwconfigRuntimeGeneralUtil.calculateU8Length(HwconfigRuntimeGeneralUtil.calculateNumberOfStandardDigitalInputBits(firstDeviceModel)));
		configuration.setStNumOutputBytes(HwconfigRuntimeGeneralUtil.calculateU8Length(HwconfigRuntimeGeneralUtil.calculateNumberOfStandardDigitalOutputBits(firstDeviceModel)));
		configuration.setStNumAnalogueInputBytes(HwconfigRuntimeGeneralUtil.calculateDefaultNumberOfStandardAnalogueInputBytes(firstDeviceModel));
		configuration.setStNumAnalogueOutputBytes(HwconfigRuntimeGeneralUtil.calculateDefaultNumberOfStandardAnalogueOutputBytes(firstDeviceModel));
		configuration.setNumberOfSTAnalogInputModules(HwconfigRuntimeGeneralUtil.calculateNumberOfSTAnalogInputModules(firstDeviceModel));

		return configuration;
	}

	private MBUSStConfig createStConfig(HardwareDevice firstDeviceModel) {

		final MBUSStConfig newMbusStConfig = RuntimeFactory.eINSTANCE.createMBUSStConfig();


		// if there are standard analog modules, T_ANALOGUE_DEFAULTS are needed
		if (HwconfigRuntimeGeneralUtil.hasStandardAnalogModules(firstDeviceModel)) {
			// T_ANALOGUE_DEFAULTS is only created when standard analogue modules exist. Otherwise
			// it stays unset.
			newMbusStConfig.setTAnalogueDefaults(RuntimeFactory.eINSTANCE.createAnalogueDefaultValues());
			final AnalogueDefaultValues analogueDefaultValuesModel = newMbusStConfig.getTAnalogueDefaults();

			for (final IOModule ioModuleModel : HwconfigRuntimeGeneralUtil.getSTAnalogIOModules(firstDeviceModel)) {

				// create a new analogue module default object
				final AnalogueModuleDefault analogueModuleDefaultModel = this.createAnalogueModuleDefault(ioModuleModel);
				// and it to the default values list
				analogueDefaultValuesModel.getModules().add(analogueModuleDefaultModel);
			}
		}

		return newMbusStConfig;
	}

	/**
	 * Populates a new analogue module default object with the appropriate data for the argument <code>ioModuleModel</code>.
	 * 
	 * @param ioModuleModel
	 * @return populated new analogue module default object
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private AnalogueModuleDefault createAnalogueModuleDefault(IOModule ioModuleModel) {

		// create a new analogue module default object
		final AnalogueModuleDefault analogueModuleDefaultModel = RuntimeFactory.eINSTANCE.createAnalogueModuleDefault();

		// get the device id
		final int deviceID = ioModuleModel.getMetaData().getDeviceId();

		// and set it to the analogue module default
		analogueModuleDefaultModel.setDeviceID(deviceID);

		/*
		 * The switch returns the default values for every channel of the module.
		 */

		final AnalogModuleDefaultsSwitch defaultsSwitch = new AnalogModuleDefaultsSwitch(ioModuleModel);
		// The switch yields the default values of every channel of the module. The raw cast relies
		// on it returning an EList.
		final EList defaultValueList = (EList)defaultsSwitch.doSwitch(ioModuleModel);

		// and assign the list containing the analogue channel default values
		analogueModuleDefaultModel.getChannels().addAll(defaultValueList);

		return analogueModuleDefaultModel;
	}

	/**
	 * Creates the MBUS FS configuration.
	 * 
	 * @param firstDeviceModel
	 * @return
	 */
	private MBUSFsConfig createFsConfig(HardwareDevice firstDeviceModel) {

		final MBUSFsConfig newMbusFsConfig = RuntimeFactory.eINSTANCE.createMBUSFsConfig();

		// operate release LED
		newMbusFsConfig.setOperateReleaseLED(false);

		// if there are failsafe analog modules, T_ANALOGUE_DEFAULTS are needed
		if (HwconfigRuntimeGeneralUtil.hasFailsafeAnalogModules(firstDeviceModel)) {
			// T_ANALOGUE_DEFAULTS is only created when failsafe analogue modules exist. Otherwise
			// it stays unset.
			newMbusFsConfig.setTAnalogueDefaults(RuntimeFactory.eINSTANCE.createAnalogueDefaultValues());
			final AnalogueDefaultValues defaultValues = newMbusFsConfig.getTAnalogueDefaults();

			for (final IOModule fsioModuleModel : HwconfigRuntimeGeneralUtil.getFSAnalogIOModules(firstDeviceModel)) {

				// create a new analogue module default object
				final AnalogueModuleDefault analogueModuleDefaultModel = this.createAnalogueModuleDefault(fsioModuleModel);

				defaultValues.getModules().add(analogueModuleDefaultModel);
			}
		}

		// handle digital modules
		// get all failsafe digital modules
		final List<Input> inputList = new ArrayList<Input>();
		final List<Output> outputList = new ArrayList<Output>();

		for (Module module : HwconfigRuntimeGeneralUtil.getAllDigitalFailsafeModules(firstDeviceModel)) {

			// check type of module
			if (module instanceof IOModule) {

				if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {

					for (Iterator<Input> i = ((IOModule)module).getInputs().iterator(); i.hasNext();) {

						final Input input = i.next();

						final EList<Structure> structures = input.getStructures();
						for (Iterator<Structure> j = structures.iterator(); j.hasNext();) {
							final Structure structure = j.next();
							// An FCU input whose structure name contains "FS_I_FCU" is followed by
							// 7 empty inputs, so it takes 8 entries in the input list. The input
							// is added once per structure, so an input with two structures appears
							// twice.
							if (structure.getName().contains("FS_I_FCU")) {
								// add the input and complete it with 7 fake channels
								inputList.add(input);
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
								inputList.add(HwconfigFactory.eINSTANCE.createInput());
							} else {
								inputList.add(input);
							}
						}
					}

					for (Iterator<Output> i = ((IOModule)module).getOutputs().iterator(); i.hasNext();) {

						final Output output = i.next();

						final EList<Structure> structures = output.getStructures();
						for (Iterator<Structure> j = structures.iterator(); j.hasNext();) {
							final Structure structure = j.next();
							// An FCU output whose structure name contains "FS_O_FCU" is followed
							// by 3 outputs with both tests off, so it takes 4 entries.
							if (structure.getName().contains("FS_O_FCU")) {
								// add the output and complete it with 3 fake channels
								outputList.add(output);
								final Output faked = HwconfigFactory.eINSTANCE.createOutput();
								faked.setOffTest(false);
								faked.setOnTest(false);
								outputList.add(faked);
								final Output faked1 = HwconfigFactory.eINSTANCE.createOutput();
								faked1.setOffTest(false);
								faked1.setOnTest(false);
								outputList.add(faked1);
								final Output faked2 = HwconfigFactory.eINSTANCE.createOutput();
								faked2.setOffTest(false);
								faked2.setOnTest(false);
								outputList.add(faked2);
							} else {
								outputList.add(output);
							}
						}
					}
				} else {
					inputList.addAll(((IOModule)module).getInputs());
					outputList.addAll(((IOModule)module).getOutputs());
				}
			}
		}

		// The release LED is turned on as soon as the output list holds any entry, including the
		// padding outputs.
		if (outputList.size() > 0) {
			newMbusFsConfig.setOperateReleaseLED(true);
		}

		// and use the list which we got to create new objects
		newMbusFsConfig.getOutputList().addAll(this.convertOutputs(outputList));
		newMbusFsConfig.getInputList().addAll(this.convertInputs(inputList));

		return newMbusFsConfig;
	}

	// post processing
	// internal representation: List<Input, Output> -> external representation: List<com.dravera.pas.hwconfig.runtime.model.Input, com.dravera.pas.hwconfig.runtime.model.Output>
	private EList<com.dravera.pas.hwconfig.runtime.model.Input> convertInputs(List<Input> oldInputs) {
		EList<com.dravera.pas.hwconfig.runtime.model.Input> inputs = new BasicEList<com.dravera.pas.hwconfig.runtime.model.Input>();
		Iterator<Input> i = oldInputs.iterator();
		while (i.hasNext()) {
			Input input = i.next();
			com.dravera.pas.hwconfig.runtime.model.Input newInput = RuntimeFactory.eINSTANCE.createInput();
			int testPulse = 0;
			TestPulseType testPulseEnumValue = input.getTestPulse();

			// Test pulse mapping: T0 gives 0, T1 gives 1, and 24V gives 255. Any other enum value
			// keeps 0. A null value makes the switch throw a NullPointerException.
			switch (testPulseEnumValue) {
			case TESTPULSE_T0:
				testPulse = 0;
				break;
			case TESTPULSE_24V:
				testPulse = 255;
				break;
			case TESTPULSE_T1:
				testPulse = 1;
				break;

			}

			// new input.set testpulse
			newInput.setTestPulse(testPulse);
			// input new in list
			inputs.add(newInput);
		}
		return inputs;
	}

	private EList<com.dravera.pas.hwconfig.runtime.model.Output> convertOutputs(List<Output> oldOutputs) {
		EList<com.dravera.pas.hwconfig.runtime.model.Output> outputs = new BasicEList<com.dravera.pas.hwconfig.runtime.model.Output>();
		Iterator<Output> i = oldOutputs.iterator();
		while (i.hasNext()) {
			Output output = i.next();
			com.dravera.pas.hwconfig.runtime.model.Output newOutput = RuntimeFactory.eINSTANCE.createOutput();
			// The on test maps to the activation test and the off test to the deactivation test.
			newOutput.setActivationTest(output.isOnTest());
			newOutput.setDeactivationTest(output.isOffTest());
			outputs.add(newOutput);
		}
		return outputs;
	}

	/**
	 * Iterates over all analogue modules and converts them to runtime analogue modules of the FS or ST side.
	 * 
	 * @param newSystemEntity
	 * @param firstDeviceModel
	 */
	private void populateAnalogueModules(IOSystemEntity newSystemEntity, final HardwareDevice firstDeviceModel) {

		EList<AnalogueModule> analogueModules = new BasicEList<AnalogueModule>();

		// iterate over all analogue modules
		for (final IOModule ioModuleModel : HwconfigRuntimeGeneralUtil.getAllAnalogIOModules(firstDeviceModel)) {

			final AnalogueModule analogueModuleModel;

			// check if current iterated module is an FCU, a standard or a failsafe analogue module
			if (HwconfigDeviceIDUtils.isFCUModule(ioModuleModel.getMetaData().getDeviceId())) {
				analogueModuleModel = this.createFsAnalogueModule(ioModuleModel);
				analogueModules.add(analogueModuleModel);
			} else if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(ioModuleModel.getMetaData().getDeviceId())) {

				// yes we got one
				analogueModuleModel = this.createStAnalogueModule(ioModuleModel);
				analogueModules.add(analogueModuleModel);
			} else if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(ioModuleModel.getMetaData().getDeviceId())) {

				// yes we got one
				analogueModuleModel = this.createFsAnalogueModule(ioModuleModel);
				analogueModules.add(analogueModuleModel);

			} else {
				continue;
			}
		}

		// and add the new models to the analogue modules
		newSystemEntity.getAnalogueModules().addAll(analogueModules);
	}


	/**
	 * Creates a new {@link AnalogueModule} representing a fsside module.
	 * 
	 * @param ioModuleModel
	 *            the hwconfig module from the model
	 * @return the newly created runtime parameter.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private AnalogueModule createFsAnalogueModule(IOModule ioModuleModel) {

		// create a new parameter model
		final AnalogueModule analogueModuleModel = RuntimeFactory.eINSTANCE.createAnalogueModule();
		// analogue module is fsside or KFEI
		analogueModuleModel.setFsst(Fsst.FS);

		// get device id of the module
		final int deviceID = ioModuleModel.getMetaData().getDeviceId();

		// set this parameters
		analogueModuleModel.setSlot(ioModuleModel.getSlotNumber());
		analogueModuleModel.setDeviceID(deviceID);

		// only FCU and FAU modules have parameters
		if (HwconfigDeviceIDUtils.isFCUModule(deviceID) || HwconfigDeviceIDUtils.isFAUModule(deviceID)) {
			// Parameters are only taken from FCU and FAU modules. A null result from the switch
			// adds nothing.
			EList<AnalogueModuleParameter> analogueModuleParameters_WTF = (new AnalogModuleParamsSwitch(ioModuleModel).doSwitch(ioModuleModel));
			if (analogueModuleParameters_WTF != null) {
				analogueModuleModel.getParameters().addAll(analogueModuleParameters_WTF);
			}
		}
		// KFEI modules get channel entries in addition, independent of the parameter check above.
		if (HwconfigDeviceIDUtils.isKFEIModule(deviceID)) {
			analogueModuleModel.getChannel().addAll((Collection)new AnalogChannelSwitch(ioModuleModel).doSwitch(ioModuleModel));
		}

		return analogueModuleModel;
	}

	/**
	 * Creates a new {@link AnalogueModule} representing a stside module.
	 * 
	 * @param ioModuleModel
	 *            the hwconfig module from the model
	 * @return the newly created runtime parameter.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private AnalogueModule createStAnalogueModule(IOModule ioModuleModel) {

		// create a new parameter model
		final AnalogueModule analogueModuleModel = RuntimeFactory.eINSTANCE.createAnalogueModule();
		// analogue module is stside
		analogueModuleModel.setFsst(Fsst.ST);

		// get module name
		final String moduleName = ioModuleModel.getMetaData().getModuleName();
		// get the device id
		final int deviceID = ioModuleModel.getMetaData().getDeviceId();

		// set slot and device id of the analogue module
		analogueModuleModel.setSlot(ioModuleModel.getSlotNumber());
		analogueModuleModel.setDeviceID(deviceID);

		// A standard analogue module always gets exactly one parameter, its module operating mode,
		// followed by the channels from AnalogChannelSwitch.
		analogueModuleModel.getParameters()
				.add(this.createAnalogueModuleParameter(ioModuleModel, HwconfigPackage.eINSTANCE.getIOModule_ModuleOperatingMode(), moduleName, deviceID));

		analogueModuleModel.getChannel().addAll((Collection)new AnalogChannelSwitch(ioModuleModel).doSwitch(ioModuleModel));

		return analogueModuleModel;
	}

	/**
	 * Creates a new {@link AnalogueModuleParameter} for a standard side module.
	 * 
	 * @param eObject
	 *            is the iomodule from which the value is read.
	 * @param feature
	 *            is the attribute holding the parameter value.
	 * @param moduleName
	 *            is the name of that module
	 * @param deviceid
	 *            is the device id of that module
	 * @return the newly created runtime parameter.
	 */
	private AnalogueModuleParameter createAnalogueModuleParameter(EObject eObject, EAttribute feature, String moduleName, int deviceid) {

		// create a new analogue module parameter model
		final AnalogueModuleParameter paramModel = RuntimeFactory.eINSTANCE.createAnalogueModuleParameter();

		// The id and the signedness are looked up by attribute and module name, not by device id.
		final int id = HwconfigRuntimeAnalogueParameterUtil.getHexId(feature, moduleName);
		paramModel.setId(id);
		paramModel.setSigned(HwconfigRuntimeAnalogueParameterUtil.isSigned(feature, moduleName));
		// The value is read reflectively through the given attribute, so the feature must belong
		// to the eObject's class.
		paramModel.setValue(HwconfigRuntimeAnalogueParameterUtil.getIntValue(eObject.eGet(feature), deviceid));

		return paramModel;
	}

}
