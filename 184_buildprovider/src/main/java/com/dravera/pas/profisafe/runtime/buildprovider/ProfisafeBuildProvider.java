/*
 * Hooks PROFIsafe-capable devices into the network runtime build. preBuild runs first for each
 * device: it finds the device's Profibus configuration, checks its mappings, validates it,
 * attaches pending valid bits and saves it. For PROFIsafe devices it then creates a runtime
 * configuration entity and attaches it to the device. buildRuntimeModel reads that entity back and
 * fills it with modules, diagnostics flags, one task with cycle times, and the consumptions,
 * productions and elements that describe the dataflow. buildXmlModels and getDataFlowDocuments
 * later turn the same entity into three XML documents and a generic document reference, so all
 * three expect preBuild to have run.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profisafe.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profisafe.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeDDFUtils;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeRuntimeGeneralUtil;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Holds no instance state; every hook works only on the model objects passed in or reached through
 * them.
 */
public class ProfisafeBuildProvider implements IBuildInterface {

	private static final String PROFISAFE_NAME = "Profisafe"; //$NON-NLS-1$

	private static final boolean DEBUG_ENABLED = false;
	/**
	 * Stored on every production as its valid time; 0xFFFFFFFF is 4294967295, the largest unsigned
	 * 32-bit value, which does not fit an int and so needs a long literal.
	 */
	private static final long MAX_VALID_TIME = 0xFFFFFFFFL;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusDomainLogic.class);
	}

	/**
	 * For each device that supports PROFIsafe, fills the entity created in preBuild from the
	 * Profibus configuration: modules, byte swap, diagnostics flags, one task and the generic
	 * configuration. It then hands over to configureRuntimeModels. Other devices are skipped, and
	 * the method returns true whenever it completes.
	 */
	@Override
	public boolean buildRuntimeModel(final BuildContext context, final NetworkRuntime network, final IBuildSystemCallback callback) {
        // Paired with logEndOfCurrentTask at the end so the monitor times this whole pass.
        BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");

		// Pump data model into the runtime model
		for (final PilzDevice device : network.getDevices()) {
			// Uses the same project-aware check that preBuild uses before creating the entity, so
			// the entity looked up next is expected to exist here.
			if (ProfibusDomainLogic.deviceSupportsProfisafe(context.getProject(), device)) {

				// Obtain the profibus and profisafe configurations for this device
				final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration = (ProfisafeRuntimeConfiguration) device.getEntity(ProfisafeRuntimeConfiguration.class);
				// Source of all module, byte swap, diagnostics and cycle-time data copied below.
				final ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(device);

				// Map the modules
				for (final ProfibusModule module : profibusConfiguration.getModules()) {

					// The runtime module kind mirrors the source module: failsafe modules get the
					// failsafe runtime type, which carries submodules, a destination address and
					// the full config byte list instead of three octets.
					ProfisafeRuntimeModule runtimeModule;
					if (module instanceof ProfibusFailsafeModule) {
						runtimeModule = ModelFactory.eINSTANCE.createProfisafeRuntimeFailsafeModule();
					} else {
						runtimeModule = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
					}

					// Populate module name
					runtimeModule.setMasterModuleName(module.getModuleDefinition().getMod_Name());
					runtimeModule.setSlaveModuleName(module.getModuleDefinition().getDpModuleName());

					// Populate module data if this is failsafe module, including its submodules
					if (runtimeModule instanceof ProfisafeRuntimeFailsafeModule) {
						// Each submodule becomes a plain runtime module holding its first three
						// config entries as octets, so every submodule config list must have at
						// least three entries or get throws.
						for (final ProfibusModule subModule : ((ProfibusFailsafeModule)module).getSubModules()) {
							final ProfisafeRuntimeModule runTimeSubModule = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
							runTimeSubModule.setMasterModuleName(subModule.getModuleDefinition().getMod_Name());
							runTimeSubModule.setSlaveModuleName(subModule.getModuleDefinition().getDpModuleName());
							runTimeSubModule.setOctet1(subModule.getModuleDefinition().getConfig().get(0));
							runTimeSubModule.setOctet2(subModule.getModuleDefinition().getConfig().get(1));
							runTimeSubModule.setOctet3(subModule.getModuleDefinition().getConfig().get(2));
							((ProfisafeRuntimeFailsafeModule)runtimeModule).getSubModules().add(runTimeSubModule);
						}

						// Add the destination address
						((ProfisafeRuntimeFailsafeModule)runtimeModule).setFDestAddr(((ProfibusFailsafeModule)module).getF_destAddress());

						// Add the config bytes
						for (final int configByte : module.getModuleDefinition().getConfig()) {
							((ProfisafeRuntimeFailsafeModule)runtimeModule).getConfigBytes().add(configByte);
						}
					} else {
						// Non-failsafe modules keep only the first three config entries, so their
						// config lists must hold at least three.
						runtimeModule.setOctet1(module.getModuleDefinition().getConfig().get(0));
						runtimeModule.setOctet2(module.getModuleDefinition().getConfig().get(1));
						runtimeModule.setOctet3(module.getModuleDefinition().getConfig().get(2));
					}

					// Modules are appended in getModules order, so runtime module order follows
					// the Profibus configuration.
					profisafeRuntimeConfiguration.getModules().add(runtimeModule);
				}

				// Byteswap
				profisafeRuntimeConfiguration.setByteSwap(profibusConfiguration.isByteSwap());

				// Diagnostic PII
				if (profibusConfiguration.isDiagnostics()) {
					// Each flag is read from a fixed diagnostic index: device error 0, Modulbus
					// error 1, FS SNP error 2, ST SNP error 3, invalid data 4, device warning 5,
					// FS forcing 6, ST forcing 7.
					profisafeRuntimeConfiguration.getDiagnostics().setDeviceError(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 0));

					profisafeRuntimeConfiguration.getDiagnostics().setDeviceWarning(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 5));

					profisafeRuntimeConfiguration.getDiagnostics().setFsForceingActive(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 6));

					profisafeRuntimeConfiguration.getDiagnostics().setFsSnpError(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 2));

					profisafeRuntimeConfiguration.getDiagnostics().setInvalidData(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 4));

					profisafeRuntimeConfiguration.getDiagnostics().setModulbusError(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 1));

					profisafeRuntimeConfiguration.getDiagnostics().setStForcingActive(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 7));

					profisafeRuntimeConfiguration.getDiagnostics().setStSnpError(
							ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, 3));

				} else {
					// With diagnostics off, every flag is cleared explicitly. getDiagnostics
					// relies on the object that initRuntimeConfiguration created in preBuild.
					profisafeRuntimeConfiguration.getDiagnostics().setDeviceError(false);
					profisafeRuntimeConfiguration.getDiagnostics().setDeviceWarning(false);
					profisafeRuntimeConfiguration.getDiagnostics().setFsForceingActive(false);
					profisafeRuntimeConfiguration.getDiagnostics().setFsSnpError(false);
					profisafeRuntimeConfiguration.getDiagnostics().setInvalidData(false);
					profisafeRuntimeConfiguration.getDiagnostics().setModulbusError(false);
					profisafeRuntimeConfiguration.getDiagnostics().setStForcingActive(false);
					profisafeRuntimeConfiguration.getDiagnostics().setStSnpError(false);
				}

				// Create a task for this entity and add it to the entity
				final Task task = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createTask();
				// The task is linked both ways, as child of the entity and in its task list.
				// configureEntity later takes tasks.get(0), which is this task.
				task.setParentEntity(profisafeRuntimeConfiguration);
				profisafeRuntimeConfiguration.getTasks().add(task);
				// The task takes the entity's name.
				task.setTaskName(profisafeRuntimeConfiguration.getEntityName());

				// Setup the profisafe scheduling strategy
				profisafeRuntimeConfiguration.setSchedulingStrategy(new ProfisafeSchedulingStrategy());

				Fsst fsst;
				// The channel count set in initRuntimeConfiguration decides the task kind: two
				// channels give an FS task, one channel gives ST.
				if (profisafeRuntimeConfiguration.getNumberOfChannelsEntityRunsOn() > 1) {
					// fs task for 2 channel systems
					fsst = Fsst.FS;
				} else {
					// st task for 1 channel systems
					fsst = Fsst.ST;
				}

				task.setFsst(fsst);
				task.setTaskPriority(65535);
				task.setTaskId("ssp.platform.entity::rio.dps.dataflow.task.fs"); //$NON-NLS-1$

				final ProfisafeRioGenericConfiguration genericConfiguration = ModelFactory.eINSTANCE.createProfisafeRioGenericConfiguration();

				// With automatic cycle time, the task is only marked non-fixed; neither a cycle
				// time nor a ticker is set.
				if (profibusConfiguration.isAutoCalcCycleTimeEnabled()) {
					task.setFixedCycleTime(false);
				} else {
					// The configured cycle time is scaled by getMicroSecondsInAMilliSecond. With a
					// factor of 1000, a configured 10 becomes 10000, and that same value is copied
					// to the generic configuration's ticker.
					task.setCycleTime(profibusConfiguration.getConfigCycleTime() * ProfisafeDDFUtils.getMicroSecondsInAMilliSecond());
					genericConfiguration.setCycleTimeTicker(task.getCycleTime());
					task.setFixedCycleTime(true);
				}

				profisafeRuntimeConfiguration.setRioGenericConfiguration(genericConfiguration);

				// Runs after the task and generic configuration exist: the translation entry goes
				// into genericConfiguration, and consumptions and productions attach to the task
				// created above.
				configureRuntimeModels(context.getProject(), profisafeRuntimeConfiguration, profibusConfiguration, genericConfiguration);
			}
		}

        BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		return true;
	}

	/**
	 * Called from preBuild for each PROFIsafe device. It attaches the new entity to the device and
	 * gives it a logical id, a channel count and a device application. It fills each channel's
	 * information and creates the Diagnostics object that buildRuntimeModel writes to.
	 */
	private void initRuntimeConfiguration(final IPasProject project, final PilzDevice device, final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration) {

		profisafeRuntimeConfiguration.setParentDevice(device);

		profisafeRuntimeConfiguration.setLogicalId(ProfibusDomainLogic.getProfibusLogicalId(project, profisafeRuntimeConfiguration));

		device.getSystemEntities().add(profisafeRuntimeConfiguration);

		RuntimeUtils.setSystemEntityBootComGroupOrder(profisafeRuntimeConfiguration);

		final DeviceInfoAccessor deviceInfoAccessor = new DeviceInfoAccessor(device);

		// The channel count and the channel type names below both come from the device's order
		// number, its release cycle and the entity name, so they describe the same entity.
		final int numberOfChannels = ProfisafeDDFUtils.getNumberOfChannelsOnEntity(
				deviceInfoAccessor.getOrderNo(),
				deviceInfoAccessor.getReleaseCycleNumber(),
				profisafeRuntimeConfiguration.getEntityName());
		// This count drives the FS/ST task choice in buildRuntimeModel, the two-channel assertion
		// in addDocumentTranslation, the number of document converters and the per-channel loop
		// below.
		profisafeRuntimeConfiguration.setNumberOfChannelsEntityRunsOn(numberOfChannels);

		profisafeRuntimeConfiguration.setDeviceApplication(RuntimeUtils.getDeviceApplication(profisafeRuntimeConfiguration));

        // The document name is stored on the device application just set, so getDeviceApplication
        // must return non-null at this point.
        final String dappDocName = ProfibusDomainLogic.getDeviceApplicationDocName(project, profisafeRuntimeConfiguration);
        profisafeRuntimeConfiguration.getDeviceApplication().setDeviceApplicationDocumentName(dappDocName);

		final String[] channelNames = ProfisafeDDFUtils.getChannelNames(
				deviceInfoAccessor.getOrderNo(),
				deviceInfoAccessor.getReleaseCycleNumber(),
				profisafeRuntimeConfiguration.getEntityName());

		// Physical ids take these fixed suffixes by position, while channelNames from the DDF data
		// supplies the type ids. Both arrays are indexed with the same i, so the loop covers one
		// or two channels.
		final String[] channel_names = {"channel_a", "channel_b"}; //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < profisafeRuntimeConfiguration.getNumberOfChannelsEntityRunsOn(); i++) {
			// Expects the device application to already contain one ChannelInformation per
			// channel; get(i) throws if fewer exist.
			final ChannelInformation channelInformation = profisafeRuntimeConfiguration.getDeviceApplication().getChannelInformation().get(i);

			// For a logical id L, channel 0 gets L.channel_a and channel 1 gets L.channel_b.
			channelInformation.setPhysicalId(profisafeRuntimeConfiguration.getLogicalId() + "." + channel_names[i]); //$NON-NLS-1$

            // Gibt an, welche Flowcharts mit welchem Task verlinkt sind
			channelInformation.setDeviceApplicationTypeId(channelNames[i]);
		}

		// Instantiate the diagnostics sub-entity
		profisafeRuntimeConfiguration.setDiagnostics(ModelFactory.eINSTANCE.createDiagnostics());

	}

	/**
	 * Fixed order: the document translation entry is added to the generic configuration first,
	 * then consumptions, productions and cycle limits are built on the entity.
	 */
	private void configureRuntimeModels(final IPasProject project, final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration,
			final ProfibusConfiguration profibusConfiguration, final ProfisafeRioGenericConfiguration genericConfiguration) {

		// Hook in document translation stuff
		addDocumentTranslation(project, profisafeRuntimeConfiguration, genericConfiguration);

		// Add consumptions, productions and elements to the relevant entities
		configureEntity(project, profisafeRuntimeConfiguration, profibusConfiguration);
	}

	private void configureEntity(final IPasProject project,
			final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration,
			final ProfibusConfiguration profibusConfiguration) {

		// Only the first task is passed; buildRuntimeModel adds exactly one task to each fresh
		// entity.
		createConsumptionsAndProductions(project, profisafeRuntimeConfiguration, profibusConfiguration, profisafeRuntimeConfiguration.getTasks().get(0));

		// Cycle limits go to every task of the entity and to the entity itself, using the parent
		// device set in initRuntimeConfiguration.
		applyCycleTimes(profisafeRuntimeConfiguration, profisafeRuntimeConfiguration.getParentDevice());
	}

	/**
	 * Reads the minimum and maximum cycle times for the device's order number and release cycle
	 * and scales both by getMicroSecondsInAMilliSecond. It writes that same pair to every task and
	 * to the entity's ST limits.
	 */
	private void applyCycleTimes(final SSPSystemEntity systemEntity, final PilzDevice parentDevice) {
		// Determine min/max cycle times for the entity given the order number and software release cycle
		final DeviceInfoAccessor accessor = new DeviceInfoAccessor(parentDevice);

		final int minCycle = ProfisafeDDFUtils.getMinCycleTimeForProfisafeEntityOnDevice(accessor.getOrderNo(), accessor.getReleaseCycleNumber()) * ProfisafeDDFUtils.getMicroSecondsInAMilliSecond();
		final int maxCycle = ProfisafeDDFUtils.getMaxCycleTimeForProfisafeEntityOnDevice(accessor.getOrderNo(), accessor.getReleaseCycleNumber()) * ProfisafeDDFUtils.getMicroSecondsInAMilliSecond();

		for (final Task task : systemEntity.getTasks()) {
			task.setMaximalCycleTime(maxCycle);
			task.setMinimalCycleTime(minCycle);
		}

		// Also set the values on the entity: ONLY PROFISAFE ENTITY
		systemEntity.setStMinCycleTime(minCycle);
		systemEntity.setStMaxCycleTime(maxCycle);
	}

	/**
	 * For each Fsst value, builds one consumption and one production linked as dependee and
	 * dependent. Every input and output of that Fsst's dataflow modules becomes an Element: inputs
	 * go to the production, outputs to the consumption. Nodes that received elements join the task
	 * with the device's cycle multipliers. Productions also get a trailing BOOL valid bit element
	 * that all other elements point to. Nodes left empty stay linked to each other but are never
	 * added to the task.
	 */
	private void createConsumptionsAndProductions(final IPasProject project,
			final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration, final ProfibusConfiguration profibusConfiguration, final Task task) {
		final DeviceInfoAccessor accessor = new DeviceInfoAccessor(profisafeRuntimeConfiguration.getParentDevice());
		// The multipliers depend only on the device, so they are read once and reused for every
		// node of both Fsst passes.
		final int minCycleMulti = ProfisafeDDFUtils.getMinCycleMultiplerForProfisafeEntityOnDevice(accessor.getOrderNo(), accessor.getReleaseCycleNumber());
		final int maxCycleMulti = ProfisafeDDFUtils.getMaxCycleMultiplerForProfisafeEntityOnDevice(accessor.getOrderNo(), accessor.getReleaseCycleNumber());

		for (final Fsst fsst : Fsst.VALUES) {

			// Create a consumption
			final ProfisafeConsumption consumption = ModelFactory.eINSTANCE.createProfisafeConsumption();
			consumption.setFsst(fsst);
			consumption.setConsumptionName(ProfibusDomainLogic.getConsumptionName(project, profibusConfiguration, fsst));

			// Create a production
			final ProfisafeProduction production = ModelFactory.eINSTANCE.createProfisafeProduction();
			production.setFsst(fsst);
			production.setProductionName(ProfibusDomainLogic.getProductionName(project, profibusConfiguration, fsst));
			production.setConsistencyRangeName(Messages.ProfisafeBuilder_ConsistencyRangeName);
			production.setValidTime(MAX_VALID_TIME);

			// Link production and consumption
			linkDependencies(production, consumption);

			// Declared inside the Fsst loop, so the FS valid bit never carries over into the ST
			// pass.
			ProfibusIMVariableExtension validBit = null;
			// Find all input modules
			// TODO think about if we are collecting only F-Destaddress IOs or also ST ones, since the ST NEC
			// ELEMENTs, if any, cannot run in their own FS process but should run in the FS process of the
			// corresponding F-NEC moduler
			for (final ProfibusModule module : ProfibusDomainLogic.getDataflowModules(profibusConfiguration, fsst)) {

				// Inputs are listed before outputs, so the production's elements keep the modules'
				// input order.
				final Collection<ProfibusIOPoint> dataPoints = new ArrayList<ProfibusIOPoint>();
				dataPoints.addAll(module.getInputs());
				dataPoints.addAll(module.getOutputs());
				for (final ProfibusIOPoint dataPoint : dataPoints) {

					// Determine the IM interface variable
					final IMAbstractVariable variable = ProfibusDomainLogic.getImVariable(dataPoint);

					final Element runtimeElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
					runtimeElement.setElementName(ProfibusDomainLogic.getRIOName(project, dataPoint));

					// Inputs feed the production and outputs feed the consumption; the parent
					// chosen here also decides the list whose position becomes the element index.
					if (dataPoint.isInput()) {
						runtimeElement.setParentDataFlowNode(production);

						// Designate the first input module extension as the validity bit for this production
						if ((validBit == null) && (fsst == Fsst.FS)) {
							// TODO check if it is enough to check the datatype "if a datapoint
							// is bool then take it as validbit"
							ProfisafeRuntimeGeneralUtil.assertStrict(!dataPoint.getExtensions().isEmpty(), "The dataPoint must not be empty!"); //$NON-NLS-1$
							// Only the first FS input's first extension is taken; later inputs
							// leave it unchanged. Production elements come only from inputs, so a
							// non-empty FS production has validBit set by the end of the module
							// loop.
							final ProfibusIMVariableExtension extension = (ProfibusIMVariableExtension) dataPoint.getExtensions().get(0);
							ProfisafeRuntimeGeneralUtil.assertStrict(extension != null, "The extension must not be null!"); //$NON-NLS-1$
							validBit = extension;
						}

					} else {
						runtimeElement.setParentDataFlowNode(consumption);
					}

					// The logical address is the link the IM interface service returns for the
					// variable, in string form.
					runtimeElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, variable).toString());
					runtimeElement.setFsst(fsst);

					runtimeElement.setType(DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
					// Added to whichever node was chosen as parent above; the index is then read
					// from that same list.
					runtimeElement.getParentDataFlowNode().getElements().add(runtimeElement);

					// Every data element uses the safe-value-zero reaction; the valid bit elements
					// created later do not set one.
					runtimeElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);

					// The index is the element's position after adding, so the third element of a
					// node gets index 2.
					runtimeElement.setIndex(runtimeElement.getParentDataFlowNode().getElements().indexOf(runtimeElement));

					runtimeElement.setDefinesOffset(false);

				}
			}

			// A consumption with at least one element becomes a scheduling participant and joins
			// the task; an empty one stays out of the task.
			if (consumption.getElements().size() != 0) {
				consumption.setSchedulingParticipant(true);

				// Set the cycle multiplier for this entity only
				consumption.setMinCycleMutiplier(minCycleMulti);
				consumption.setMaxCycleMultiplier(maxCycleMulti);

				// Add the collection to the task
				task.getConsumptions().add(consumption);
				// Linked both ways, in the same way the task and entity are linked in
				// buildRuntimeModel.
				consumption.getParentTasks().add(task);
			}

			// FS branch: the valid bit is the first FS input extension found in the module loop.
			if (production.getElements().size() != 0 && fsst == Fsst.FS && validBit != null) {
				ProfisafeRuntimeGeneralUtil.assertStrict(validBit != null, "The validity bit must not be null"); //$NON-NLS-1$
				// The container ID comes from the failsafe module owning the first variable the
				// valid bit extends; the cast expects that variable to be a ProfibusInput.
				final int containerID = ProfibusDomainLogic.getProfibusFailsafeModule((ProfibusInput)(validBit.getExtendedFrom().get(0))).getContainerID();
				final String deviceName = ProfibusDomainLogic.getDevice(profibusConfiguration).getName();
				final String modelName = project.getModel().getName();
				// The name combines the project model name, the device name and the container ID;
				// unlike buildValidBitName, it is not lowercased.
				final String validBitName = String.format(DEBUG_ENABLED ? "prj::%s.address:%s.mydpslave.production:fspii.profibusdp.module:%s.valid:x:0" : //$NON-NLS-1$
					"prj::%s.address:%s.mydpslave.production:fspii.profibusdp.module:%s.valid:x:0", //$NON-NLS-1$
					modelName, deviceName, containerID);

				production.setSchedulingParticipant(true);

				// Add the collection to the task
				task.getProductions().add(production);
				production.getParentTasks().add(task);

				// Set the cycle multiplier for this entity only
				production.setMinCycleMutiplier(minCycleMulti);
				production.setMaxCycleMultiplier(maxCycleMulti);

				// The valid bit element is appended last, so with three data elements at 0 to 2 it
				// gets index 3.
				final Element validBitElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();

				validBitElement.setElementName(validBitName);
				validBitElement.setType("BOOL"); //$NON-NLS-1$
				validBitElement.setFsst(fsst);
				// Its address is the link of the valid bit extension itself, not of a data
				// variable.
				validBitElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, validBit).toString());

				validBitElement.setParentDataFlowNode(production);
				production.getElements().add(validBitElement);


				validBitElement.setIndex(production.getElements().indexOf(validBitElement));

				// Elements not designated as a validity bit must be linked to the valid bit element
				for (final Element element : production.getElements()) {
					// The valid bit element points to nothing; every other element of the
					// production points to it.
					if (element == validBitElement) {
						element.setValidBit(null);
					} else {
						element.setValidBit(validBitElement);
					}
				}
			}

			// For the standard task, link the standard valid bit element with the standard task data.
			else if ((production.getElements().size() != 0) && (fsst == Fsst.ST)) {
				// ST branch: the task wiring matches the FS branch, but the valid bit comes from
				// the configuration's own valid bit list rather than from a data point.
				production.setSchedulingParticipant(true);

				// Add the collection to the task
				task.getProductions().add(production);
				production.getParentTasks().add(task);

				// Set the cycle multiplier for this entity only
				production.setMinCycleMutiplier(minCycleMulti);
				production.setMaxCycleMultiplier(maxCycleMulti);

				final Element validBitElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();

				// Establish the standard validity bit
				ProfibusIMVariableExtension extension = null;
				// Picks the first valid bit whose safety type is STANDARD; later matches are
				// ignored.
				for (final ProfibusIMVariableExtension ext : profibusConfiguration.getValidBits()) {
					if (ext.getSafetytype() == Safetytype.STANDARD) {
						extension = ext;
						break;
					}
				}
				ProfisafeRuntimeGeneralUtil.assertStrict(extension != null, "The validity bit must not be null"); //$NON-NLS-1$

				// Valid bit element
				validBitElement.setElementName(buildValidBitName(project, profibusConfiguration));
				validBitElement.setType("BOOL"); //$NON-NLS-1$
				validBitElement.setFsst(fsst);
				validBitElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, extension).toString());

				validBitElement.setParentDataFlowNode(production);
				production.getElements().add(validBitElement);


				// Appended after all data elements, so it takes the last index, as in the FS
				// branch.
				validBitElement.setIndex(production.getElements().indexOf(validBitElement));
				for (final Element element : production.getElements()) {
					if (element == validBitElement) {
						element.setValidBit(null);
					} else {
						element.setValidBit(validBitElement);
					}
				}
			}
		}
	}


	/**
	 * Builds the ST valid bit element name from the project model name and the Profibus slave
	 * device name, then lowercases the whole string.
	 */
	private String buildValidBitName(final IPasProject project, final ProfibusConfiguration profibusConfiguration) {
		final Device profibusSlave = ProfibusDomainLogic.getDevice(profibusConfiguration);
		return String.format(
				DEBUG_ENABLED ? "prj::%s.address:%s.mydpslave.production:pii.profibusdp.valid:x:0" : "prj::%s.address:%s.mydpslave.production:pii.profibusdp.valid:x:0", //$NON-NLS-1$ //$NON-NLS-2$
				project.getModel().getName(), profibusSlave.getName()).toLowerCase();
	}


	/**
	 * Records the link on both sides: the production lists the consumption as a dependee, and the
	 * consumption lists the production as a dependent.
	 */
	@SuppressWarnings("nls")
	private void linkDependencies(final ProfisafeProduction production, final ProfisafeConsumption consumption) {
		production.getDependees().add(consumption);
		consumption.getDependents().add(production);
	}

	/**
	 * Adds one translation entry to the generic configuration. The entry maps a fixed internal
	 * document id to the project's PROFIsafe document name and carries the channel count.
	 */
	@SuppressWarnings("nls")
	private void addDocumentTranslation(final IPasProject project, final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration, final ProfisafeRioGenericConfiguration config) {
		final ProfisafeDocumentTranslationEntry documentTranslationEntry = ModelFactory.eINSTANCE.createProfisafeDocumentTranslationEntry();
		config.getDocumentTranslationList().add(documentTranslationEntry);

		final String internalDocName = "ssp.platform.sw_domain::rio.pbus.document.config.v1";
		final String externalDocName = ProfibusDomainLogic.getPsafeDocumentName(project, profisafeRuntimeConfiguration);
		documentTranslationEntry.setInternalID(internalDocName);
		documentTranslationEntry.setExternalID(externalDocName);

		// Just make sure we don't screw it up at runtime.
		ProfisafeRuntimeGeneralUtil.assertStrict(profisafeRuntimeConfiguration.getNumberOfChannelsEntityRunsOn() == 2, "There must be 2 channels!"); //$NON-NLS-1$
		// Stores the channel count, which the assertion above requires to be 2.
		documentTranslationEntry.setNumChannels(profisafeRuntimeConfiguration.getNumberOfChannelsEntityRunsOn());

		// TODO: Nothing else to do here? What about offset transmission?
		// TODO: Who's responsible for populating the network_runtime_model phase object?
	}

	/**
	 * Builds three documents for each PROFIsafe device in a fixed order: IO, generic, then device
	 * application. Other devices get an empty list.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(final BuildContext context, final PilzDevice device, final IBuildSystemCallback callback) {

		// Every device gets its documents, in a reconfigure build too: its device manager
		// configuration names the device application that preBuild gave it.

		// Set up the data structures and basics
		final ArrayList<SSPDocumentType> result = new ArrayList<SSPDocumentType>();
		final IPasProject project = context.getProject();

		// Create the documents if applicable
		if (ProfibusDomainLogic.deviceSupportsProfisafe(project, device)) {
			// Read back from the device's system entities, where initRuntimeConfiguration added it
			// during preBuild.
			final ProfisafeRuntimeConfiguration profisafeRuntimeConfig = (ProfisafeRuntimeConfiguration) device.getSystemEntity(ProfisafeRuntimeConfiguration.class);

			final ProfisafeIOXMLDocumentBuilder builder = new ProfisafeIOXMLDocumentBuilder();
			final SSPDocumentType ioModel = builder.createProfibusIO(project, profisafeRuntimeConfig);
			// The IO and generic documents are registered with FS converters; the device
			// application document below uses ST.
			registerDocumentConverters(ioModel, profisafeRuntimeConfig, Fsst.FS);
			result.add(ioModel);

			final ProfisafeGenericXMLDocumentBuilder genericBuilder = new ProfisafeGenericXMLDocumentBuilder();
			final SSPDocumentType genericModel = genericBuilder.createProfibusGeneric(project, profisafeRuntimeConfig);
			registerDocumentConverters(genericModel, profisafeRuntimeConfig, Fsst.FS);
			result.add(genericModel);

			final ProfisafeDeviceApplicationXMLDocumentBuilder devApplBuilder = new ProfisafeDeviceApplicationXMLDocumentBuilder();
			final SSPDocumentType devApplModel = devApplBuilder.createProfibusDevAppl(project, profisafeRuntimeConfig);
			registerDocumentConverters(devApplModel, profisafeRuntimeConfig, Fsst.ST);
			result.add(devApplModel);
		}

		// And we're done
		return result;
	}

	/**
	 * Register the information from the document converter in the document converter map.
	 *
	 * @param document
	 * @param systemEntity
	 * @param fsst
	 */
	private void registerDocumentConverters(final SSPDocumentType document, final ISystemEntity systemEntity, final Fsst fsst) {
		// Creates one converter entry per channel, numbered from 1. With two channels, the
		// document's map entry holds converters 1 and 2, both with the given Fsst.
		final PilzDevice parentDevice = systemEntity.getParentDevice();
		final List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();
		final String type = DocumentUtils.getDocumentType(document);
		for (int i = 1; i <= systemEntity.getNumberOfChannelsEntityRunsOn(); i++) {
			final String converterName = RuntimeUtils.getDocumentConverterName(parentDevice, systemEntity, type, i);
			converterInformations.add(new ConverterInformation(i, fsst, converterName));
		}
		final String documentName = DocumentUtils.getDocumentName(document);
		// The converter list is stored under the document's name.
		DocumentConverterMapUtil.addDcoumentConverterMap(documentName, converterInformations);
	}

	/**
	 * No work is left after the build.
	 */
	@Override
	public void postBuild(final NetworkRuntime runtimeSystem) {
	}

	/**
	 * For each device: finds its Profibus configuration by device name, checks mappings for
	 * PROFIsafe slaves and runs batch validation. It then attaches pending valid bits, checks and
	 * saves the model, and creates the runtime entity that later steps read. Devices without a
	 * Profibus configuration are skipped entirely.
	 */
	@Override
	public void preBuild(final BuildContext context, final NetworkRuntime runtimeSystem, final IBuildSystemCallback callback) {

		final IPasProject project = context.getProject();
		for (final PilzDevice device : runtimeSystem.getDevices()) {
			final ProfibusConfiguration config = findProfibusConfiguration(project, device);
			if (config != null) {

				// Uses the overload that takes the configuration's device; the entity creation
				// further down uses the project-and-device overload.
				if (ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(config))) {
					//Check that the resulting profibus i/o is consistent
					checkMappings(config, device.getDeviceName());
				}

				// A failed validation does not stop preBuild: the error marker and the
				// failed-build flag are set, and the remaining steps still run for this device.
				final boolean batchValidationResult = ProfibusBatchValidation.performBatchValidationViaSemantic(config);
				if (!batchValidationResult) {
					// Write an error to the problems view and set a flag to indicate that the build
					// has a problem
					createErrorMarker(config);
					BuildManager.setHasBuildFailed();
				}

				// Apply all valid bits which have not been supplied already
				applyValidBitExtensions(config);

				// The integrity check and the save come after the valid bits are attached, so the
				// saved resource includes them.
				ProfibusModelUtils.modelIntegrityCheck(config);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(config);

                if (ProfibusDomainLogic.deviceSupportsProfisafe(project, device)) {
    				final ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration = ModelFactory.eINSTANCE.createProfisafeRuntimeConfiguration();

    				getLogger().trace(String.format("Hook the profisafe runtime model into the wider build system for device '%s'", device.getDeviceName())); //$NON-NLS-1$
    				// Attaches the entity to the device, where buildRuntimeModel, buildXmlModels
    				// and getDataFlowDocuments look it up.
    				initRuntimeConfiguration(project, device, profisafeRuntimeConfiguration);
                }
            }
        }
	}

	/**
	 * Copies the first error message found on the configuration's file into a build results
	 * marker; if none is found, no marker is created. A CoreException is logged and swallowed,
	 * while the caller still sets the failed-build flag.
	 */
	private void createErrorMarker(final ProfibusConfiguration config) {
		final String error;
		try {
			error = findErrorMessage(config);
			if (error != null) {
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, error, -1, BuildManager.isBuildRunning());
			}
		} catch (final CoreException e) {
			ExceptionLogger.handledException("Unable to create an error marker, no big deal.", e); //$NON-NLS-1$
		}
	}

	/**
	 * Searches only the configuration's own file (DEPTH_ZERO) for device problem markers, subtypes
	 * included. Returns the message of the first marker with error severity, or null.
	 */
	private String findErrorMessage(final ProfibusConfiguration config) throws CoreException {
		@SuppressWarnings("restriction")
		final IMarker[] markers = WorkspaceSynchronizer.getFile(config.eResource()).findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, IFile.DEPTH_ZERO); //$NON-NLS-1$
		for (final IMarker marker : markers) {
			if (((Integer)marker.getAttribute(IMarker.SEVERITY)).intValue() == IMarker.SEVERITY_ERROR) {
				return (String)(marker.getAttribute(IMarker.MESSAGE));
			}
		}

		return null;
	}

	/**
	 * Looks the slave up by the build device's name. A null result means no matching slave, and
	 * preBuild then skips the device.
	 */
	private static ProfibusConfiguration findProfibusConfiguration(final IPasProject project, final PilzDevice device) {
		final ISSPDevice slave = ProfibusDomainLogic.getDeviceByName(project, device.getDeviceName());
		if (slave == null) {
			return null;
		}

		return slave.getConfigurationOnDevice(ProfibusConfiguration.class);
	}

	/**
	 * Collects valid bits that do not yet extend any variable and attaches them in one
	 * transactional operation on the project's editing domain. If none are pending nothing runs;
	 * an ExecutionException is logged, not rethrown.
	 */
	private void applyValidBitExtensions(final ProfibusConfiguration config) {

		// Collect the valid bits that are not yet attached to any variable
		final List<ProfibusIMVariableExtension> vbeList = new ArrayList<ProfibusIMVariableExtension>();

		for (final ProfibusIMVariableExtension vbe : config.getValidBits()) {
			if (vbe.getExtendedFrom().isEmpty()) {
				vbeList.add(vbe);
			}
		}

		if (!vbeList.isEmpty()) {
			final IUndoableOperation apply = new VariableExtensionAdd(PlatformLogicPlugin.getProjectManager().getPasProject(config).getTransactionalEditingDomain(), "", config, vbeList); //$NON-NLS-1$
			try {
				apply.execute(new NullProgressMonitor(), null);
			} catch (final ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
			}
		}
	}

	/**
	 * Issues at most one warning. One case is no connected link on any configuration-level
	 * interface. The other is a mapped configuration with some module lacking any connected
	 * interface.
	 */
	private void checkMappings(final ProfibusConfiguration config, final String name) {
		final List<IMInterface> delays = ProfibusDomainLogic.getIMInterfaces(config);
		final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(config.getProject());
		final IMapper mapper = MapperFactory.getMapper(project);

		// Check whether the mappings for our I/O point are correct, start with the permanent data.
		boolean ppMapped = false;
		// Stays false for a configuration without modules, so that case yields the partly-mapped
		// warning whenever ppMapped is true.
		boolean modulesMapped = false;

		// ppMapped becomes true as soon as one interface has any connected link.
		for (final IMInterface imi : delays) {
			if (!mapper.getMappings().getConnectedLinks(GetLinkForIMInterfaceService.getInstance().getLink(project, imi)).isEmpty()) {
				ppMapped = true;
				break;
			}
		}

		// Stop at the first module without any mapped interface
		for (final ProfibusModule cpModule : config.getModules()) {
			// Reset per module, so after the loop it is true only if every module had a connected
			// interface. Modules A mapped, B unmapped and C mapped stop the loop at B with false.
			modulesMapped = false;
			for (final IMInterface imi : ProfibusDomainLogic.getIMInterfaces(cpModule)) {
				if (!mapper.getMappings().getConnectedLinks(GetLinkForIMInterfaceService.getInstance().getLink(project, imi)).isEmpty()) {
					modulesMapped = true;
				}
			}

			if (!modulesMapped) {
				break;
			}
		}

		if (!ppMapped) {
			final IMarker warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					NLS.bind(Messages.ProfisafeBuilder_NoMappings_To_Configuration, name), -1, BuildManager.isBuildRunning());
			if (warning != null) {
				try {
					// Both attributes carry the same short, unparameterized message.
					warning.setAttribute("errorType", Messages.ProfisafeBuilder_NoMappings_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
					warning.setAttribute("errorTypeDesc", Messages.ProfisafeBuilder_NoMappings_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
				} catch (final CoreException e) { // NOSONAR
					getLogger().trace("Couldn't set additional attributes to a warning marker."); //$NON-NLS-1$
				}
			}
		}

		// Requires ppMapped, so a fully unmapped configuration gets only the first warning.
		if (!modulesMapped && ppMapped) {
			final IMarker warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					NLS.bind(Messages.ProfisafeBuilder_SomeMappingsOnly_To_Configuration, name), -1, BuildManager.isBuildRunning());
			if (warning != null) {
				try {
					warning.setAttribute("errorType", Messages.ProfisafeBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
					warning.setAttribute("errorTypeDesc", Messages.ProfisafeBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
				} catch (final CoreException e) { // NOSONAR
					getLogger().trace("Couldn't set additional attributes to a warning marker."); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Returns null rather than an empty collection.
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(final BuildContext<?> context, final PilzDevice device) {
		return null;
	}

	@Override
	public void phaseThreeXmlModelCreation(final BuildContext<?> context, final NetworkRuntime networkRuntime) {
	}

	/**
	 * Returns a reference to the generic document of the PROFIsafe entity. The list is empty when
	 * the tool is running on the device or the device has no such entity.
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(final BuildContext<?> context, final PilzDevice device) {
		final List<SSPDocRefContentDC> refs = new ArrayList<SSPDocRefContentDC>();

		if (!device.isToolRunning()) {
			final ISystemEntity entity = device.getSystemEntity(ProfisafeRuntimeConfiguration.class);
			if (entity != null) {
				refs.add(getGenericDocRef(context.getProject(), entity));
			}
		}

		return refs;
	}

	/**
	 * Gets the generic documents reference.
	 *
	 * @param project the IPasProject
	 * @param entity the SystemEntity
	 * @return SSPDocRefContentDC of the generic document
	 */
	public static SSPDocRefContentDC getGenericDocRef(final IPasProject project, final ISystemEntity entity) {
		final String genDocName = ProfibusDomainLogic.getGenericDocName(project, entity);
		// The reference carries the entity's channel count along with the generic document name.
		return DocumentUtils.<SSPDocRefContentDC>createDataBrokerDocumentReferenceElement(genDocName, entity.getNumberOfChannelsEntityRunsOn());
	}

	/**
	 * The operation which will remove the not available bits
	 */
	static class RemoveValidBitsOperation extends PASAbstractEMFOperation {

		/**
		 * Removes the given valid bits from the configuration's valid bit list inside the editing
		 * domain's transaction; the removal cannot be undone or redone.
		 */
		RemoveValidBitsOperation(final ProfisafeBuildProvider provider, TransactionalEditingDomain domain, String label, final ProfibusConfiguration configuration, final List bitsToRemove) {

			super(domain, label);
			this.provider = provider;
			this.configuration = configuration;
			this.bitsToRemove = bitsToRemove;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation
		 * #doExecute(org.eclipse.core.runtime.IProgressMonitor,
		 * org.eclipse.core.runtime.IAdaptable)
		 */
		protected IStatus doExecute(IProgressMonitor monitor,
				IAdaptable info) {

			// Bits not in the list stay, and listed bits that are absent are ignored.
			this.configuration.getValidBits().removeAll(this.bitsToRemove);
			return Status.OK_STATUS;
		}

		public boolean canUndo() {

			return false;
		}

		public boolean canRedo() {

			return false;
		}

		private final ProfisafeBuildProvider provider;

		private final ProfibusConfiguration configuration;

		private final List bitsToRemove;

	}
}
