package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

/**
 * The BuildProvider calculates the model for the runtime. 
 * 
 */

public class ProfibusBuildProvider implements IBuildInterface {

	/** special placeholder names for channel A and channel B. */
	public static final String channelNames[] = { "channel_a", "channel_b" }; //$NON-NLS-1$ //$NON-NLS-2$

	/** cycle time value selecting the automatic cycle time. */
	private static final String AUTO_CYCLE_TIME = "Auto"; //$NON-NLS-1$

	/** Default AutoCycle time ticker value if AutoCycle is selected as cycle time. */
	private static final int DEFAULT_CYCLE_TICKER = 100;

	/** The max valid time. */
	private static final long MAX_VALID_TIME = 0xFFFFFFFFL;

	/** The Minimum value for cycle time multiplier. */
	private final long MIN_CYCLE_MULTIPLIER = 1L;

	/** The Maximum value for cycle time multiplier. */
	private final long MAX_CYCLE_MULTIPLIER = 255L;

	/** the pas project. */
	private IPasProject pasProject = null;

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildRuntimeModel(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 *      com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime networkRuntime,
			IBuildSystemCallback buildProviderCallback) {
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model"); //$NON-NLS-1$

		// Devices are chosen with the same test preBuild uses, so each one already has the runtime
		// configuration and the diagnostics object that preBuild attached.
		for (Iterator<PilzDevice> iterator = networkRuntime.getDevices().iterator(); iterator.hasNext();) {

			PilzDevice currentDevice = iterator.next();

			// examine all devices
			if (deviceSupportsProfibusButNotProfisafe(currentDevice)) {

				// get the Profibus runtime
				ProfibusRuntimeConfiguration profibusRtEntity = (ProfibusRuntimeConfiguration) currentDevice
						.getEntity(ProfibusRuntimeConfiguration.class);

				// get the ProfibusModel configuration
				ProfibusConfiguration profibusModelEntity = ProfibusDomainLogic.getProfibusConfiguration(currentDevice);

				// initialize pas Project
				pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusModelEntity);

				for (Iterator<ProfibusModule> it = profibusModelEntity.getModules().iterator(); it.hasNext();) {

					// The module config list must hold at least three Integer values. Entries 0, 1
					// and 2 become octets 1 to 3; a shorter list throws IndexOutOfBoundsException
					// and a non-Integer entry throws ClassCastException.
					ProfibusModule profibusModule = it.next();

					// create ProfibusRuntime Module
					ProfibusRuntimeModule profibusRuntimeModule = RuntimeFactory.eINSTANCE
							.createProfibusRuntimeModule();

					// set slave/master name
					profibusRuntimeModule.setMasterModuleName(profibusModule.getModuleDefinition().getMod_Name());
					profibusRuntimeModule.setSlaveModuleName(profibusModule.getModuleDefinition().getDpModuleName());

					// icc bytes 1
					profibusRuntimeModule.setOctet1((Integer) profibusModule.getModuleDefinition().getConfig().get(0));
					// icc bytes 2
					profibusRuntimeModule.setOctet2((Integer) profibusModule.getModuleDefinition().getConfig().get(1));
					// icc bytes 3
					profibusRuntimeModule.setOctet3(profibusModule.getModuleDefinition().getConfig().get(2));

					// add this runtime module to the configuration
					profibusRtEntity.getModules().add(profibusRuntimeModule);
				}

				profibusRtEntity.setByteSwap(profibusModelEntity.isByteSwap());

				// Set/Reset diagnostics flags
				if (profibusModelEntity.isDiagnostics()) {
					// Each flag is read from the diagnostic index passed with it, not from the
					// order of the calls: error 0, modulbus 1, FS SNP 2, ST SNP 3, invalid data 4,
					// warning 5, FS forcing 6, ST forcing 7.
					profibusRtEntity.getDiagnostics().setDeviceError(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 0));
					profibusRtEntity.getDiagnostics().setDeviceWarning(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 5));
					profibusRtEntity.getDiagnostics().setFsForceingActive(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 6));
					profibusRtEntity.getDiagnostics().setFsSnpError(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 2));
					profibusRtEntity.getDiagnostics().setInvalidData(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 4));
					profibusRtEntity.getDiagnostics().setModulbusError(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 1));
					profibusRtEntity.getDiagnostics().setStForcingActive(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 7));
					profibusRtEntity.getDiagnostics().setStSnpError(
							ProfibusDomainLogic.getDiagnosticValue(profibusModelEntity, 3));

				} else {
					// reset all diagnostics values
					profibusRtEntity.getDiagnostics().setDeviceError(false);
					// All eight flags are cleared explicitly, so a configuration with diagnostics
					// off never carries set flags.
					profibusRtEntity.getDiagnostics().setDeviceWarning(false);
					profibusRtEntity.getDiagnostics().setFsForceingActive(false);
					profibusRtEntity.getDiagnostics().setFsSnpError(false);
					profibusRtEntity.getDiagnostics().setInvalidData(false);
					profibusRtEntity.getDiagnostics().setModulbusError(false);
					profibusRtEntity.getDiagnostics().setStForcingActive(false);
					profibusRtEntity.getDiagnostics().setStSnpError(false);
				}

				// set Profibus configuration to generic
				ProfibusRioGenericConfiguration rioGenericConfiguration = RuntimeFactory.eINSTANCE
						.createProfibusRioGenericConfiguration();

				// initialize profibus cycle
				Task task = ModelFactory.eINSTANCE.createTask();
				task.setParentEntity(profibusRtEntity);
				// configureEntityTasks later reads the task at index 0, so this must be the first
				// task in the entity's list.
				profibusRtEntity.getTasks().add(task);
				task.setTaskName(profibusRtEntity.getEntityName());
				profibusRtEntity.setSchedulingStrategy(new ProfibusSchedulingStrategy());

				// only one task, but point out if the profibus entity runs on a single or multi channel device
				Fsst fsstOnChannel;
				// preBuild sets the channel count to 1, so the ST branch is taken unless that
				// count is changed in between. More than one channel gives FS.
				if (profibusRtEntity.getNumberOfChannelsEntityRunsOn() > 1) {
					fsstOnChannel = Fsst.FS;
				} else {
					fsstOnChannel = Fsst.ST;
				}
				task.setFsst(fsstOnChannel);
				task.setTaskPriority(65535);
				task.setTaskId("ssp.platform.entity::rio.dps.dataflow.task.st");

				// the cycle time: Auto or a fixed value
				if (profibusModelEntity.isAutoCalcCycleTimeEnabled()) {
					// AUTO -> default ticker
					rioGenericConfiguration.setCycleTimeTicker(DEFAULT_CYCLE_TICKER);
					// set cycle time
					task.setFixedCycleTime(false);
				} else {
					// set cycle time
					task.setCycleTime(new Integer(profibusModelEntity.getConfigCycleTime()).intValue() * 1000);
					// The ticker takes the task cycle time after scaling, so a configured "10"
					// gives 10000 for both. In Auto mode the ticker is 100, and no cycle time is
					// set on the task.
					rioGenericConfiguration.setCycleTimeTicker(task.getCycleTime());
					// set cycle time
					task.setFixedCycleTime(true);
				}

				// set the device configuration
				profibusRtEntity.setRioGenericConfiguration(rioGenericConfiguration);

				// add document translation and configure the task
				configureEntity(profibusRtEntity, profibusModelEntity, rioGenericConfiguration);

			}
		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		// Always reports success. Validation failures are reported in preBuild through
		// BuildManager instead.
		return true;
	}

    /**
     * @param device the device
     * @return true if the device supports Profibus, but not Profisafe.
     */
    public boolean deviceSupportsProfibusButNotProfisafe(PilzDevice device) {

        if (ProfibusDomainLogic.deviceSupportsProfibus(device) && !ProfibusDomainLogic.deviceSupportsProfisafe(device)) {
            return true;
        }

        return false;
    }

	/**
	 * Configures the entity.
	 * 
	 * @param profibusRuntimeConfiguration
	 *            the runtime configuration
	 * @param profibusEntity
	 *            the profibus configuration
	 * @param rioGenericConfiguration
	 *            the rio configuration.
	 */
	private void configureEntity(ProfibusRuntimeConfiguration profibusRuntimeConfiguration,
			ProfibusConfiguration profibusEntity, ProfibusRioGenericConfiguration rioGenericConfiguration) {
		addDocumentTranslation(profibusRuntimeConfiguration, rioGenericConfiguration);
		configureEntityTasks(profibusRuntimeConfiguration, profibusEntity);
	}

	/**
	 * Configures the task.
	 * 
	 * @param profibusRuntimeConfiguration configuration
	 * @param profibusEntity profibus entity
	 */
	private void configureEntityTasks(ProfibusRuntimeConfiguration profibusRuntimeConfiguration,
			ProfibusConfiguration profibusEntity) {

		// get the task.
		Task task = profibusRuntimeConfiguration.getTasks().get(0);

		// build the consumes and productions
		buildConsumptionsAndProductions(profibusRuntimeConfiguration, profibusEntity, task);

		// The limits are applied after the consumptions and productions are built. They go to
		// every task of the entity, not only the one used above.
		applyCycleTimeLimits(profibusRuntimeConfiguration, profibusRuntimeConfiguration.getParentDevice());

	}

	/**
	 * Apply cycle time limits.
	 * 
	 * @param currentSystemEntity
	 *            the system entity.
	 * @param currentDevice
	 *            the current device
	 */
	private void applyCycleTimeLimits(SSPSystemEntity currentSystemEntity, PilzDevice currentDevice) {

		// DDF service to read configured cycle time limits
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// Throws an AssertionFailedException when no DDF service is registered.
		Assert.isNotNull(ddfService);

		// store min and max cycle time
		int minCycleTime;
		int maxCycleTime;

		// calculate values
		String devOrdNum = String.valueOf(currentDevice.getDeviceOrderNumber());
		int releaseCycleNo = (int) currentDevice.getFirmwareInformation().getReleaseCycleNumber();
		minCycleTime = ddfService.getMinCycleTimeForProfibusEntityOnDevice(devOrdNum, releaseCycleNo);
		maxCycleTime = ddfService.getMaxCycleTimeForProfibusEntityOnDevice(devOrdNum, releaseCycleNo);

		@SuppressWarnings("unchecked")
		List<Task> taskList = currentSystemEntity.getTasks();
		for (Iterator<Task> iterator = taskList.iterator(); iterator.hasNext();) {
			// apply limits for all tasks.
			Task task = iterator.next();
			// Every task gets the same minimum and maximum as the entity's ST limits set below.
			task.setMaximalCycleTime(maxCycleTime);
			task.setMinimalCycleTime(minCycleTime);
		}
		// set minimal and maximal st cycle time.
		currentSystemEntity.setStMinCycleTime(minCycleTime);
		currentSystemEntity.setStMaxCycleTime(maxCycleTime);

	}

	/**
	 * Builds the consumptions and productions of the given Profibus entity with the
	 * task.
	 * 
	 * @param profibusEntity
	 *            the entity
	 * @param task
	 *            the task
	 */

	private void buildConsumptionsAndProductions(ProfibusRuntimeConfiguration profibusRuntimeConfiguration,
			ProfibusConfiguration profibusEntity, Task task) {

		// create ST consumption
		ProfibusConsumption profibusConsumption = RuntimeFactory.eINSTANCE.createProfibusConsumption();
		String consumptionName = ProfibusDomainLogic.getConsumptionName(profibusEntity, Fsst.ST);
		profibusConsumption.setConsumptionName(consumptionName);
		profibusConsumption.setFsst(Fsst.ST);

		// create ST production
		ProfibusProduction profibusProduction = RuntimeFactory.eINSTANCE.createProfibusProduction();
		profibusProduction.setFsst(Fsst.ST);
		String productionName = ProfibusDomainLogic.getProductionName(profibusEntity, Fsst.ST);
		profibusProduction.setProductionName(productionName);

		profibusProduction.setConsistencyRangeName(Messages.ProfiBusBuilder_ConsistencyRangeName);
		// 0xFFFFFFFF is the largest unsigned 32-bit value, 4294967295.
		profibusProduction.setValidTime(MAX_VALID_TIME);

		// link dependencies
		linkDependencies(profibusProduction, profibusConsumption);

		// get all modules
		for (Iterator<ProfibusModule> iterator = profibusEntity.getModules().iterator(); iterator.hasNext();) {

			ProfibusModule module = iterator.next();

			// Create elements for all inputs
			for (Iterator<ProfibusInput> iterator2 = module.getInputs().iterator(); iterator2.hasNext();) {

				// Module inputs feed the production, and module outputs (below) feed the
				// consumption.
				ProfibusInput input = iterator2.next();

				// The mapped variable is used for both the link and the datatype, so every input
				// must resolve to a variable.
				IMAbstractVariable mappedVariable = ProfibusDomainLogic.getImVariable(input);
				Element dataFlowElement = ModelFactory.eINSTANCE.createElement();

				String riolName = ProfibusDomainLogic.getRIOName(input);
				dataFlowElement.setElementName(riolName);
				dataFlowElement.setParentDataFlowNode(profibusProduction);

				// set logical Address
				dataFlowElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(pasProject,
						mappedVariable).toString());
				dataFlowElement.setFsst(Fsst.ST);
				dataFlowElement.setType(DatatypeUtilities.getStringForDatatype(mappedVariable.getDatatype()));
				profibusProduction.getElements().add(dataFlowElement);

				// we always use the safe value
				dataFlowElement
						.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);

				dataFlowElement.setDefinesOffset(false);
				// The index is the element's position in the production list. It counts across all
				// modules in module order: two modules with 3 and 2 inputs give indices 0 to 4.
				dataFlowElement.setIndex(profibusProduction.getElements().indexOf(dataFlowElement));
			}

			for (Iterator<ProfibusOutput> iter = module.getOutputs().iterator(); iter.hasNext();) {

				ProfibusOutput output = iter.next();

				IMAbstractVariable mappedVar = ProfibusDomainLogic.getImVariable(output);
				Element dataFlowElement = ModelFactory.eINSTANCE.createElement();

				String riolName = ProfibusDomainLogic.getRIOName(output);
				dataFlowElement.setElementName(riolName);
				dataFlowElement.setParentDataFlowNode(profibusConsumption);

				// set logical address
				dataFlowElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(pasProject,
						mappedVar).toString());
				dataFlowElement.setFsst(Fsst.ST);
				dataFlowElement.setType(DatatypeUtilities.getStringForDatatype(mappedVar.getDatatype()));
				profibusConsumption.getElements().add(dataFlowElement);

				// we always use the safe value
				dataFlowElement
						.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);

				dataFlowElement.setDefinesOffset(false);
				// Outputs are numbered separately from inputs, counting across modules in the
				// consumption list.
				dataFlowElement.setIndex(profibusConsumption.getElements().indexOf(dataFlowElement));

			}
		}

		// schedule the consumption if it has elements
		if (profibusConsumption.getElements().size() != 0) {
			// A consumption without elements is never attached to the task. It still stays linked
			// as a dependee of the production.
			profibusConsumption.setSchedulingParticipant(true);
			// minimum multiplier
			profibusConsumption.setMinCycleMutiplier(MIN_CYCLE_MULTIPLIER);
			// maximum multiplier
			profibusConsumption.setMaxCycleMultiplier(MAX_CYCLE_MULTIPLIER);
			task.getConsumptions().add(profibusConsumption);
			profibusConsumption.getParentTasks().add(task);
		}

		// schedule the production if it has elements
		if (profibusProduction.getElements().size() != 0) {
			// The production is scheduled only when at least one input exists. Only then is the
			// valid element created.
			profibusProduction.setSchedulingParticipant(true);
			task.getProductions().add(profibusProduction);
			profibusProduction.getParentTasks().add(task);
			// minimum multiplier
			profibusProduction.setMinCycleMutiplier(MIN_CYCLE_MULTIPLIER);
			// maximum multiplier
			profibusProduction.setMaxCycleMultiplier(MAX_CYCLE_MULTIPLIER);

			// The valid element is appended only after all inputs, so its index equals the number
			// of inputs; with 5 inputs it gets index 5. It exists only when the production has at
			// least one input.
			Element valid = ModelFactory.eINSTANCE.createElement();
			valid.setElementName(getValidBitName(profibusEntity));
			valid.setType("BOOL");
			valid.setParentDataFlowNode(profibusProduction);
			profibusProduction.getElements().add(valid);
			valid.setIndex(profibusProduction.getElements().indexOf(valid));

			// The configuration must hold at least one valid bit. Only the first is used, and an
			// empty list throws at get(0).
			valid.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(pasProject,
					(IMInterface) profibusEntity.getValidBits().get(0)).toString());

			// all other elements refer to the valid element
			Iterator<Element> elIter = profibusProduction.getElements().iterator();
			// This loop must run after the valid element is added. Every input element points to
			// the valid element, and the valid element's own valid bit is cleared so it never
			// refers to itself.
			while (elIter.hasNext()) {
				Element currentElement = elIter.next();
				if (currentElement == valid) {
					currentElement.setValidBit(null);
				} else {
					currentElement.setValidBit(valid);
				}
			}
		}
	}
	
	/**
	 * Gets the valid bit name.
	 * 
	 * @param profibusModelEntity ProfibusModelEntity
	 * 
	 * @return Returns the valid bit name for the profibus input ports.
	 */
	private String getValidBitName(ProfibusConfiguration profibusModelEntity) {
		Device currentDevice = ProfibusDomainLogic.getDevice(profibusModelEntity);
		// The whole name is lowercased after formatting. Project "Line1" and device "Dev2" give
		// "prj::line1.address:dev2.mydpslave.production:pii.profibusdp.input.valid:x:0".
		// pasProject must already be set by buildRuntimeModel.
		String name = String.format("prj::%s.address:%s.mydpslave.production:pii.profibusdp.input.valid:x:0",
				pasProject.getName(), currentDevice.getName());
		return name.toLowerCase();
	}

	/**
	 * Links the two given productions and consumption.
	 * 
	 * @param profibusProduction
	 *            the production
	 * @param profibusConsumption
	 *            the consumption
	 */
	private void linkDependencies(ProfibusProduction profibusProduction, ProfibusConsumption profibusConsumption) {
		// Both sides of the link are updated together, so the production lists the consumption as
		// a dependee and the consumption lists the production as a dependent.
		profibusProduction.getDependees().add(profibusConsumption);
		profibusConsumption.getDependents().add(profibusProduction);
	}

	/**
	 * Takes the document configuration information eg external document name, internal document
	 * rep-id and adds into the profibus configuration.
	 *
	 * @param profibusRuntimeConfiguration the profibus configuration.
	 * @param profibusConfiguration the profibus configuration.
	 */
	private void addDocumentTranslation(ProfibusRuntimeConfiguration profibusRuntimeConfiguration,
			ProfibusRioGenericConfiguration profibusConfiguration) {

		ProfibusDocumentTranslationEntry profibusDocumentTranslationEntry = RuntimeFactory.eINSTANCE
				.createProfibusDocumentTranslationEntry();
		profibusConfiguration.getDocumentTranslationList().add(profibusDocumentTranslationEntry);
		String internalID = "ssp.platform.sw_domain::rio.pbus.document.config.v1";
		String externalID = ProfibusDomainLogic.getDocumentName(profibusRuntimeConfiguration);
		int chid = 1;
		// Channel ID 1 matches the single channel set in preBuild.
		profibusDocumentTranslationEntry.setChid(chid);
		profibusDocumentTranslationEntry.setInternalID(internalID);
		profibusDocumentTranslationEntry.setExternalID(externalID);
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildXmlModels(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.PilzDevice,
	 *      com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice pilzDevice,
			IBuildSystemCallback buildProviderCallback) {

		ArrayList<SSPDocumentType> list = new ArrayList<SSPDocumentType>();

		// Other devices get an empty list. The documents come in the order IO, generic, device
		// application.
		if (deviceSupportsProfibusButNotProfisafe(pilzDevice)) {

			SSPDocumentType profibusIo;
			// The entity is the one preBuild attached and buildRuntimeModel filled; the casts
			// below rely on its type.
			ISystemEntity systemEntity = pilzDevice.getSystemEntity(ProfibusRuntimeConfiguration.class);

			// create profibus io document
			profibusIo = new ProfibusIOXMLDocumentBuilder()
					.createProfibusIO((ProfibusRuntimeConfiguration) systemEntity);
			list.add(profibusIo);
			registerIoConverter(profibusIo, systemEntity);

			// create profibus generic document
			SSPDocumentType profibusGeneric = new ProfibusGenericXMLDocumentBuilder()
					.createProfibusGeneric((ProfibusRuntimeConfiguration) systemEntity);
			registerGenericConverter(profibusGeneric, systemEntity);
			list.add(profibusGeneric);

			//create profibus device application document
			SSPDocumentType profibusDevAppl = new ProfibusDeviceApplicationXMLDocumentBuilder()
					.createProfibusDevAppl((ProfibusRuntimeConfiguration) systemEntity);
			registerDeviceApplicationConverter(profibusDevAppl, systemEntity);
			list.add(profibusDevAppl);
		}
		return list;
	}

	/**
	 * Register the converter for Profibus-Device-Application-Document.
	 * 
	 * @param sspProfibusDoc the document
	 * @param systemEntity the system entity.
	 */
	private void registerDeviceApplicationConverter(SSPDocumentType sspProfibusDoc, ISystemEntity systemEntity) {
		ArrayList<ConverterInformation> list = new ArrayList<ConverterInformation>();
		String docName = DocumentUtils.getDocumentName(sspProfibusDoc);
		String repID = DocumentUtils.getDocumentType(sspProfibusDoc);
		String converterName = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
				systemEntity, repID, 1);
		// Only one converter is registered, for channel 1 in ST, which matches the single channel
		// set in preBuild.
		list.add(new ConverterInformation(1, Fsst.ST, converterName));
		DocumentConverterMapUtil.addDcoumentConverterMap(docName, list);

	}
	
	/**
	 * Register the Generic converter for the given document and system entity
	 * for channel 1.
	 * @param sspProfibusDoc the document
	 * @param systemEntity the system entity.
	 */
	private void registerGenericConverter(SSPDocumentType sspProfibusDoc, ISystemEntity systemEntity) {

		
		ArrayList<ConverterInformation> list = new ArrayList<ConverterInformation>();
		String docName = DocumentUtils.getDocumentName(sspProfibusDoc);
		String repID = DocumentUtils.getDocumentType(sspProfibusDoc);
		int channelNumber;
		
		String converterName;
		
		//create converter for channel 1.
		channelNumber = 1; 
		converterName =
			RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
					systemEntity, repID, channelNumber);
		// One ST converter for channel 1, the only channel the entity runs on.
		list.add(new ConverterInformation(channelNumber, Fsst.ST, converterName));	
		
		
		DocumentConverterMapUtil.addDcoumentConverterMap(docName, list);

	}

	/**
	 * Register the IO converter for the given document and system entity
	 * for channel 1.
	 * @param sspProfibusDoc the document
	 * @param systemEntity the system entity.
	 */
	private void registerIoConverter(SSPDocumentType sspProfibusDoc, ISystemEntity systemEntity) {

		
		ArrayList<ConverterInformation> list = new ArrayList<ConverterInformation>();
		String docName = DocumentUtils.getDocumentName(sspProfibusDoc);
		String repID = DocumentUtils.getDocumentType(sspProfibusDoc);
		int channelNumber;
		
		String converterName;
		
		//create converter for channel 1.
		channelNumber = 1; 
		converterName =
			RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(),
					systemEntity, repID, channelNumber);
		// One ST converter for channel 1, the only channel the entity runs on.
		list.add(new ConverterInformation(channelNumber, Fsst.ST, converterName));	
		
		DocumentConverterMapUtil.addDcoumentConverterMap(docName, list);

	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#getDataFlowDocuments(com.dravera.pas.sspbuildsystem.model.PilzDevice)
	 */
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) {
		List<SSPDocRefContentDC> sspDocuments = new ArrayList<SSPDocRefContentDC>();

		// Returns an empty list while isToolRunning() is true or when the device has no Profibus
		// runtime configuration.
		if (!pilzDevice.isToolRunning()) {
			
			ISystemEntity entity = pilzDevice.getSystemEntity(ProfibusRuntimeConfiguration.class);
			if (entity != null) {
				SSPDocRefContentDC databrokerDocument;
				// add generic profibus document
				databrokerDocument = getGenericDocRef(entity);
				sspDocuments.add(databrokerDocument);
			}
		}
		return sspDocuments;
	}

	/**
	 * Returns the Profibus generic databroker docrefs.
	 * @param systemEntity the system entity.
	 * @return the docref.
	 */
	public static SSPDocRefContentDC getGenericDocRef(ISystemEntity systemEntity) {
		// The channel count of the entity is passed on to the reference, which is 1 as set in
		// preBuild.
		return DocumentUtils.createDataBrokerDocumentReferenceElement(ProfibusDomainLogic
				.getGenericDocName(systemEntity), systemEntity.getNumberOfChannelsEntityRunsOn());
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#postBuild(com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	public void postBuild(NetworkRuntime networkRuntime) {
		// nothing to do
	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#preBuild(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 *      com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 *      com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public void preBuild(BuildContext buildContext, NetworkRuntime networkRuntime,
			IBuildSystemCallback buildProviderCallback) {

		// the result of this check is not used
		for (Iterator<PilzDevice> iterator = networkRuntime.getDevices().iterator(); iterator.hasNext();) {
			PilzDevice device = iterator.next();
			deviceSupportsProfibusButNotProfisafe(device);
		}

		// A failed validation does not stop the loop, so every device still gets its markers,
		// validation and runtime entity. The build is flagged as failed once, after all devices.
		boolean error = false;
		for (Iterator<PilzDevice> iterator = networkRuntime.getDevices().iterator(); iterator.hasNext();) {

			PilzDevice currentDevice = iterator.next();

			// examine all devices
			if (deviceSupportsProfibusButNotProfisafe(currentDevice)) {

				ProfibusRuntimeConfiguration profibusRuntimeEntity;

				// get the Profibus pilz entity
				ProfibusConfiguration profibusEntity = ProfibusDomainLogic.getProfibusConfiguration(currentDevice);

				// Mapping markers are reported before validation, so they appear even when
				// validation fails.
				reportMappingMarkers(profibusEntity, currentDevice.getDeviceName());

				// performs checks for the model.
				if (!ProfibusBatchValidation.performBatchValidationViaSemantic(profibusEntity)) {
					error = true;
				}

				// create the profibus configuration
				profibusRuntimeEntity = RuntimeFactory.eINSTANCE.createProfibusRuntimeConfiguration();

				// set parent device
				profibusRuntimeEntity.setParentDevice(currentDevice);

				// set logical ID
				String logicalId = ProfibusDomainLogic.getProfibusLogicalId(profibusRuntimeEntity);
				profibusRuntimeEntity.setLogicalId(logicalId);

				// do not forget to add parent
				currentDevice.getSystemEntities().add(profibusRuntimeEntity);

				// boot group order information
				RuntimeUtils.setSystemEntityBootComGroupOrder(profibusRuntimeEntity);

				// This single channel makes buildRuntimeModel pick ST. It is also the channel
				// count passed into the generic document reference.
				int numberOfChannels = 1;
				// set number of channels for entity ---
				profibusRuntimeEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);

				// create a device application
				profibusRuntimeEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(profibusRuntimeEntity));

				String deviceApplicationDocName;
				// create device application proxy document name for runtime
				deviceApplicationDocName = ProfibusDomainLogic.getDeviceApplicationDocName(profibusRuntimeEntity);
				// getDeviceApplication must supply at least one ChannelInformation entry, because
				// the next statements use entry 0.
				profibusRuntimeEntity.getDeviceApplication().setDeviceApplicationDocumentName(
						deviceApplicationDocName);

				String physicalId;

				// The physical ID is the logical ID plus ".channel_a", for example
				// "<id>.channel_a". A null logical ID yields "null.channel_a".
				physicalId = new StringBuilder(String.valueOf(profibusRuntimeEntity.getLogicalId()))
						.append(".").append(channelNames[0]).toString(); //$NON-NLS-1$

				(profibusRuntimeEntity.getDeviceApplication().getChannelInformation().get(0))
						.setPhysicalId(physicalId);
				profibusRuntimeEntity.getDeviceApplication().getChannelInformation().get(0)
						.setDeviceApplicationTypeId("ssp.platform.entity::rio.dps.st");

                // buildRuntimeModel writes the diagnostic flags into this object, so it must exist
                // before the runtime model is built.
                profibusRuntimeEntity.setDiagnostics(RuntimeFactory.eINSTANCE.createDiagnostics());
			}
		}
		if (error) {
			// Only ever sets the flag to true; nothing here resets it for a successful build.
			BuildManager.setHasBuildFailed(true);
		}

	}

	/**
	 * Publishes a marker information, about all IMInterfaces mapping status.
	 * 
	 * @param profibusModelEntity configuration model for profibus.
	 * @param deviceName the current device name.
	 */
	@SuppressWarnings("unchecked")
	private void reportMappingMarkers(ProfibusConfiguration profibusModelEntity, String deviceName) {

		// get all imInterfaces in configuration
		List<IMInterface> imInterfaces = ProfibusDomainLogic.getIMInterfaces(profibusModelEntity);

		// get IAMServices controller for project
		IAMServicesController imServiceController = IAMServicesControllerImpl.getInstance(profibusModelEntity);

		// value for simple mapping.
		boolean allMapped = false;

		// value for module mapping.
		boolean onlyModuleMapped = false;

		// loop all interfaces to determine if one of them it is mapped or not.
		for (IMInterface imInterface : imInterfaces) {
			// Only connections kept by the filter count as mappings.
			List<?> connections = IAMServicesControllerHelper.filterConnections(imServiceController
					.getConnections(imInterface));
			// Despite its name, allMapped becomes true as soon as one interface has a connection
			// that survives the filter. An empty interface list leaves it false.
			if (!connections.isEmpty()) {
				// there is at least one mapping -> break.
				allMapped = true;
				break;
			}
		}

		// loop all modules
		Iterator<ProfibusModule> iter = profibusModelEntity.getModules().iterator();
		// onlyModuleMapped is reset for every module, and the loop stops at the first module with
		// no mapped interface. Afterwards it is false if any module is unmapped, and also when
		// there are no modules at all.
		while (iter.hasNext()) {
			ProfibusModule currentModule = iter.next();
			onlyModuleMapped = false;

			// loop all interfaces to determine if one of them is mapped or not.
			for (IMInterface imInterface : (List<IMInterface>) (List<?>) ProfibusDomainLogic
					.getIMInterfaces(currentModule)) {
				List<?> connections = IAMServicesControllerHelper.filterConnections(imServiceController
						.getConnections(imInterface));
				if (!connections.isEmpty()) {
					// there is at least one mapping in this module.
					onlyModuleMapped = true;
				}
			}
			if (!onlyModuleMapped) {
				// there is at least one unmapped module -> break.
				break;
			}
		}

		// create marker for unmapped configuration
		if (!allMapped) {
			PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(
					Messages.ProfiBusBuilder_NoMappings_To_Configuration, deviceName), -1);
		}

		// create marker for at least one unmapped module
		if (!onlyModuleMapped && allMapped) {
			PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(
					Messages.ProfiBusBuilder_SomeMappingsOnly_To_Configuration, deviceName), -1);
		}

	}

	/**
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#phaseTwoRuntimeModelCreation(NetworkRuntime)
	 *      {@inheritDoc}
	 */
	public void phaseTwoRuntimeModelCreation(NetworkRuntime provisionalRuntimeModel) {
		// hook method. empty
	}
}
