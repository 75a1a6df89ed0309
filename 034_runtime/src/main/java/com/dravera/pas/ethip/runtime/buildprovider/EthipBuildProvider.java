package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.ethip.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipBuildUtils;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRuntimeBuilderDebugUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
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
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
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
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * EthipBuildProvider contains methods used by the build system to produce the runtime
 * model, and the xml representations of the runtime model.
 */
public class EthipBuildProvider implements IBuildInterface {	
	/**
	 * Index 0 and index 1 match the positions in the channel information list used by
	 * setChannelInfo.
	 */
	public final static String[] channelNames = { "channel_a", "channel_b" };

	/*
	 * store the number of bytes read from an execution context. The map will store the instance 
	 * number for the assembly and the number of bytes. e.g. <instance number, length> 
	 */
	private Map<Integer, Integer> consumptionLengths = new HashMap<Integer, Integer>();
	/*
	 * store the number of bytes written into an execution context. The map will store the instance 
	 * number for the assembly and the number of bytes. e.g. <instance number, length> 
	 */
	private Map<Integer, Integer> productionLengths = new HashMap<Integer, Integer>();

	/*
	 * Store the project, to query the logical address path.
	 */
	private IPasProject project = null;

	/**
	 * The maximal valid time for the ethip production object, 2^32 - 1.
	 */
	private static final long maxValidTime = 4294967295L;

	private static Logger logger() {
		return(PlatformCorePlugin.getLogger(EthipBuildProvider.class));
	}

	/*
	 * 1. pull out the pilz device object from the runtime model. 
	 * 2. take the ethip configuration object from the device. 
	 * 3. Build the ethip runtime configuration object using this object.	 
	 * */
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime runtime, IBuildSystemCallback buildSystemCallback) {
				
		//get the pilzdevice, and then get the ethipconfiguration inside that.
		EList<PilzDevice> pilzDeviceList = runtime.getDevices();
		for (Iterator<PilzDevice> iterator = pilzDeviceList.iterator(); iterator.hasNext();) {
			PilzDevice pilzDevice = iterator.next();
			if (checkDeviceSupport(pilzDevice, false)) {
				//-----------------------------------------------------------------------------------				

				logger().trace(String.format("Begin building Ethip-RT model for pilz device named '%s'", pilzDevice.getDeviceName()));

				// get ethip config object.
				EthipConfiguration ethipConfig = EthipBuildUtils.getEthipConfiguration(pilzDevice);

				// Get the in-memory project for the current model instance of ethipconfs.
				project = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig);

				// now, we will build the runtime object. create a blank object in the runtime model.
				EthipRuntimeConfiguration runtimeConfig = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRuntimeConfiguration();

				// hitch this runtime ethip configuration object onto the larger build system.
				logger().trace(String.format("Hook the ethip runtime model into the wider builds system for device '%s'", pilzDevice.getDeviceName()));
				initRuntimeConfiguration(pilzDevice, runtimeConfig, ethipConfig);
				
				// Convert the io infomation into runtime information. i.e. points -> bool, byte, word,etc
				logger().trace(String.format("Populate the ethip generic IO configuration for device '%s'", pilzDevice.getDeviceName()));
				// This must run before populateGeneralConfiguration, because only this step fills
				// productionLengths and consumptionLengths, which populateGeneralConfiguration
				// reads through getMappedLength. Swapping the two calls fails the non-empty and
				// contains-key assertions.
				populateGenericIoConfiguration(pilzDevice, runtimeConfig, ethipConfig);

				// Populate the adaptor with the product name and code, and the assemblies with their modules.
				logger().trace(String.format("Populate the general ethip configuration object for device '%s'", pilzDevice.getDeviceName()));
				populateGeneralConfiguration(runtimeConfig, ethipConfig);			

			}
		}
		// This always returns true. Unsupported devices report failure through
		// BuildManager.setHasBuildFailed instead.
		return(true);
	}
	
	/**
	 * Checks whether ethip is supported, used and configured on the device.
	 * If the device uses ethip without supporting it, the build is marked as failed.
	 *  
	 * @param pilzDevice
	 * @param isPreBuild. If true this method is called by prebuild and reports an error marker when ethip is not supported.
	 * @return boolean
	 */
	private boolean checkDeviceSupport(PilzDevice pilzDevice, boolean isPreBuild) {
		boolean isDeviceSupported = EthipBuildUtils.pilzDeviceSupportsEthernetIP(pilzDevice);
		boolean isDeviceUsingEthIP = EthipBuildUtils.deviceHasEthernetIP(pilzDevice);			
		// A device that uses ethip without supporting it always marks the whole build as failed.
		// The error marker is written only in prebuild, so the same device is not reported again
		// during the build.
		if(!isDeviceSupported && isDeviceUsingEthIP){			
			if(isPreBuild){
				final String deviceName = pilzDevice.getDeviceName();
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(Messages.EthipBuilder_Ethip_Not_Supported, deviceName), -1);
			}
			BuildManager.setHasBuildFailed(true);
			return false;
		}else
		if (isDeviceSupported && isDeviceUsingEthIP && isEthipConfigured(pilzDevice)) {
			return true;
		}
		// This is reached for a device that does not use ethip, or one that uses it without a
		// configuration. Both are skipped without a marker or a failed build.
		return false;
	}

	private void initRuntimeConfiguration(PilzDevice pilzDevice, EthipRuntimeConfiguration runtimeConfig,	
			EthipConfiguration ethipConfiguration) {

		runtimeConfig.setParentDevice(pilzDevice);
		// The parent device and instance name are set before the logical id is derived from this
		// object below.
		runtimeConfig.setInstanceName("myethip");

		/*
		 * Need to set the logicalid for system to resolve refs to project for
		 * this instance of ethip conf at ddf generation.
		 */
		runtimeConfig.setLogicalId(EthipRTNamingUtils.getEthipLogicalId(runtimeConfig));					

		pilzDevice.getSystemEntities().add(runtimeConfig);
		runtimeConfig.setNumberOfChannelsEntityRunsOn(pilzDevice.getNumberOfChannels());			

		/*
		 * The entityName uniquely identifies the ddf entity.
		 */
		runtimeConfig.setEntityName(SystemEntityNames.ETHIP_ADAPTER_ENTITY);

		runtimeConfig.setSystemEntityType(SystemEntityType.FSST);

		/*
		 * Set the boot/communication group order of the system entity.
		 */
		RuntimeUtils.setSystemEntityBootComGroupOrder(runtimeConfig);

		/*
		 * set the internal device application name from utility.
		 */
		runtimeConfig.setDeviceApplication(RuntimeUtils.getDeviceApplication(runtimeConfig));
		// This depends on the device application set just above. The document name is derived from
		// runtimeConfig after the entity name and logical id are in place.
		runtimeConfig.getDeviceApplication().setDeviceApplicationDocumentName(EthipRTNamingUtils.getDeviceApplicationDocName(runtimeConfig));

		// --START-- set the physical name of the channel. These are ids used in
		// configuration of a channel.
		String familyId = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int versionId = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		String[] channelIDs = EthipDDFUtils.getChannelNames(familyId, versionId, runtimeConfig.getEntityName());

		// Both channels are always set, whatever the device's channel count. This needs at least
		// two entries in the channel information list and at least two ids in channelIDs.
		setChannelInfo(runtimeConfig, 0, channelIDs);
		setChannelInfo(runtimeConfig, 1, channelIDs);
		// --END--	
	}

	private void setChannelInfo(EthipRuntimeConfiguration runtimeObject, int channelIndex, String[] channelIDs) {
		// For example, a logical id "L" gives the physical id "L.channel_a" for index 0 and
		// "L.channel_b" for index 1.
		String channelPhysicalName = runtimeObject.getLogicalId() + "." + channelNames[channelIndex];
		runtimeObject.getDeviceApplication().getChannelInformation().get(channelIndex).setPhysicalId(channelPhysicalName);

		runtimeObject.getDeviceApplication().getChannelInformation().get(channelIndex).setDeviceApplicationTypeId(channelIDs[channelIndex]);
	}

	/*
	 * Performs the basic data transfer between config model and runtime model. 
	 * */
	private void populateGeneralConfiguration(EthipRuntimeConfiguration runtimeConfig, EthipConfiguration ethipConfig) {

		runtimeConfig.setProductCode(ethipConfig.getProductCode());

		String productName = ethipConfig.getProductName();
		// Names longer than 32 characters keep only their first 32; for example, a 40-character
		// name loses its last 8. A null product name throws here.
		if (productName.length() > 32)
			productName = productName.substring(0, 32);

		runtimeConfig.setProductName(productName);

		/*
		 * Transfer the st input assembly information. And the modules therein...
		 */
		Iterator<StInputAssembly> inAssemblyIter = ethipConfig.getStInputAssemblyList().iterator();
		while (inAssemblyIter.hasNext()) {
			StInputAssembly assem = inAssemblyIter.next();
			EthipRuntimeStInputAssembly assemby = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRuntimeStInputAssembly();
			assemby.setInstanceNumber(assem.getInstanceNbr());
			assemby.setEndianess(assem.getEndianess());
			assemby.setRunIdleHeader(assem.isRunIdleHeader());
			runtimeConfig.getStInputAssemblyList().add(assemby);

			Iterator<EthipModule> modIter = assem.getInputModuleList().iterator();
			while (modIter.hasNext()) {
				EthipModule ethipModule = modIter.next();

				EthipRuntimeModule runtimeModule = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRuntimeModule();
				runtimeModule.setName(ethipModule.getModuleName());

				assemby.getModuleList().add(runtimeModule);
			}

			// set production data
			EthipProduction production = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipProduction();
			production.setFsst(Fsst.ST);
			production.setDataLength(getMappedLength(productionLengths, assem.getInstanceNbr()));
			assemby.setProduction(production);
		}

		/*
		 * Transfer the st output assembly information. And the modules therein...
		 */
		Iterator<StOutputAssembly> outAssemblyIter = ethipConfig.getStOutputAssemblyList().iterator();
		while (outAssemblyIter.hasNext()) {
			StOutputAssembly assem = outAssemblyIter.next();
			EthipRuntimeStOutputAssembly assemby = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRuntimeStOutputAssembly();
			assemby.setInstanceNumber(assem.getInstanceNbr());
			assemby.setEndianess(assem.getEndianess());
			assemby.setUseStatusWord(assem.isUseStatusWord());
			runtimeConfig.getStOutputAssemblyList().add((assemby));

			Iterator<EthipModule> modIter = assem.getOutputModuleList().iterator();
			while (modIter.hasNext()) {
				EthipModule ethipModule = modIter.next();

				EthipRuntimeModule runtimeModule = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRuntimeModule();
				runtimeModule.setName(ethipModule.getModuleName());

				assemby.getModuleList().add(runtimeModule);
			}

			// set consumption data
			EthipConsumption consumption = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipConsumption();
			consumption.setFsst(Fsst.ST);
			consumption.setDataLength(getMappedLength(consumptionLengths, assem.getInstanceNbr()));
			assemby.setConsumption(consumption);
		}
	}

	/*
	 * Performs the data conversion between config model and runtime model. 
	 * */
	private void populateGenericIoConfiguration(PilzDevice pilzDevice, EthipRuntimeConfiguration runtimeConfig,	EthipConfiguration ethipConfig) {

		// The generic configuration must be attached before createTask is called, because
		// createTask reads it back from runtimeConfig to set the cycle time ticker.
		EthipRioGenericConfiguration rioConfig = com.dravera.pas.ethip.runtime.model.RuntimeFactory.eINSTANCE.createEthipRioGenericConfiguration();
		runtimeConfig.setRioGenericConfiguration(rioConfig);			

		//Create a task.
		Task task = createTask(pilzDevice, runtimeConfig, ethipConfig);		
		//add the task to the entity. 
		runtimeConfig.getTasks().add(task);

		//add the document translation.
		addDocumentTranslation(runtimeConfig, rioConfig);				

		//Attach productions and consumptions to this task.
		buildProductionsAndConsumptions(runtimeConfig, ethipConfig);

		//Create the data flow mapping for the input and output data, one per instance.
		buildDataFlowMapping(runtimeConfig, ethipConfig);

		//Set the minimal ethip task cycle time and the RPI.
		setCycleTimes(runtimeConfig, pilzDevice);
		
	}
	
	//Create data flow mapping for task config, one stub per instance.
	private void buildDataFlowMapping(EthipRuntimeConfiguration runtimeConfig, EthipConfiguration ethipConfig) {

		EthipDataFlowMapping dfm = RuntimeFactory.eINSTANCE.createEthipDataFlowMapping();

		//for each st instance create the lines for the productions.
		for (int q = 0; q < ethipConfig.getStInputAssemblyList().size(); q++) {
			StInputAssembly assem = ethipConfig.getStInputAssemblyList().get(q);	
			
		      //now create the mapping of this instance to ddf.
			EthipFlow flow = RuntimeFactory.eINSTANCE.createEthipFlow();
			//set the internal name by constructing the instance and assembly tokens
			flow.setInternalName(EthipRTNamingUtils.getDataFlowMappingInternalProductionName(assem));
			//now set the external name of the instance based production.
			flow.setExternalName(EthipRTNamingUtils.getDataFlowMappingExternalProductionName(assem));
			//set the FSST
			flow.setFsst(Fsst.ST);
			//set the length in bytes for this stub
			flow.setLength(getMappedLength(productionLengths, assem.getInstanceNbr()));

			dfm.getProductions().add(flow);	
		}
		
		//for each st instance create the lines for the consumptions.
		for (Iterator<StOutputAssembly> iterator = ethipConfig.getStOutputAssemblyList().iterator(); iterator.hasNext();) {
			StOutputAssembly assem = iterator.next();
			
			//now create the mapping of this instance to ddf.
			EthipFlow flow = RuntimeFactory.eINSTANCE.createEthipFlow();
			//set the internal name by constructing the instance and assembly tokens
			flow.setInternalName(EthipRTNamingUtils.getDataFlowMappingInternalConsumptionName(assem));
			//now set the external name of the instance based consumption.
			flow.setExternalName (EthipRTNamingUtils.getDataFlowMappingExternalConsumptionName(assem));
			//set the FSST
			flow.setFsst(Fsst.ST);
			//set the length in bytes for this stub
			flow.setLength(getMappedLength(consumptionLengths, assem.getInstanceNbr()));
			
			dfm.getConsumptions().add(flow);	
		}		
		runtimeConfig.getRioGenericConfiguration().setDataFlowMapping(dfm);		
	}

	/**
	 * Returns the byte length recorded for an assembly instance number. Lengths are stored for
	 * each assembly of each list; an instance number without one, or an empty map, throws the
	 * AssertionFailedException of org.eclipse.core.runtime.Assert.
	 */
	private int getMappedLength(Map<Integer, Integer> lengthsMap, Integer instanceNumber) {
		Assert.isNotNull(lengthsMap);
		Assert.isTrue(!lengthsMap.isEmpty());

		Integer byteLength = 0;
		Assert.isTrue(lengthsMap.containsKey(instanceNumber));
		byteLength = lengthsMap.get(instanceNumber);

		return byteLength;
	}
	
	/*
	 * Create a new task for the entity and set its cycle times. 
	 * */
	private Task createTask(PilzDevice pilzDevice, EthipRuntimeConfiguration runtimeConfig, EthipConfiguration ethipConfig) {

		//get the device family and version number
		String familyId = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int versionId = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();

		//get the generic config; needed to set properties
		//note. it has already been created by the caller.
		EthipRioGenericConfiguration rioConfig = runtimeConfig.getRioGenericConfiguration();

		//create a task with a name and pool priority etc.
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(runtimeConfig);
		// The caller also adds this task to getTasks() after createTask returns.
		// buildProductionsAndConsumptions reads the task at index 0.
		runtimeConfig.getTasks().add(task);		

		//Use the entity name as task name.
		task.setTaskName(runtimeConfig.getEntityName());

		//more than one channel means fail-safe, otherwise standard.
		Fsst fsstType;
		// The channel count set by initRuntimeConfiguration decides the task type: more than one
		// channel gives FS, otherwise ST.
		if (runtimeConfig.getNumberOfChannelsEntityRunsOn() > 1) {
			fsstType = Fsst.FS;
		} else {
			fsstType = Fsst.ST;
		}

		task.setFsst(fsstType);
		task.setTaskPriority(65535);
		task.setTaskId("ssp.platform.entity::rio.eip.dataflow.task");
		
		/*
		 * Set the scheduling strategy.
		 */
		runtimeConfig.setSchedulingStrategy(new EthipSchedulingStrategy());		

		// set the actual cycle time, only if it is a fixed type.
		if (ethipConfig.isAutoCalcCycleTimeEnabled()) {
			int cycleTimeMs = EthipDDFUtils.getEthipEntityCycletimeDefault(familyId, versionId);
			rioConfig.setCycleTimeTicker((long) (cycleTimeMs * EthipDDFUtils.getMicroSecondsInAMilliSecond()));
			//is not fixed
			task.setFixedCycleTime(false);
		} else {
			// The configured cycle time is in milliseconds. For example, with 1000 microseconds per
			// millisecond, 10 gives a task cycle time of 10000.
			int cycleTime = ethipConfig.getConfigCycleTime();
			task.setCycleTime(cycleTime * EthipDDFUtils.getMicroSecondsInAMilliSecond());
			rioConfig.setCycleTimeTicker(task.getCycleTime());		
			//is fixed
			task.setFixedCycleTime(true);
		}		

		//Set min and max cycle times for the dataflow task.
		int cycleTimeMin = EthipDDFUtils.getEthipEntityCycletimeMin(familyId, versionId);
		int multipler = EthipDDFUtils.getMicroSecondsInAMilliSecond();
		// The millisecond-to-microsecond product is computed in int, so the minimum and maximum
		// must stay within the int range after scaling.
		int cycleTimeMinMicros = cycleTimeMin * multipler;

		int cycleTimeMax = EthipDDFUtils.getEthipEntityCycletimeMax(familyId, versionId);
		int cycleTimeMaxMicros = cycleTimeMax * multipler;
		task.setMaximalCycleTime(cycleTimeMaxMicros);

		task.setMinimalCycleTime(cycleTimeMinMicros);

		return task;
	}

	private void setCycleTimes(EthipRuntimeConfiguration runtimeConfig, PilzDevice pilzDevice) {
		//get the device family and version number
		String familyId = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int versionId = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();

		//Set the minimal cycle time for ethip task.
		int cycleTimeMin = (int)EthipDDFUtils.getEthipTaskCycletimeMin(familyId, versionId);
		int multipler = EthipDDFUtils.getMicroSecondsInAMilliSecond();
		// The product is computed in int before it is widened to long, so it must fit in an int.
		// The same applies to rpiMicros below.
		long cycleTimeMinMicros = cycleTimeMin * multipler;

		int rpi = (int)EthipDDFUtils.getEthipMinSupportedRPI(familyId, versionId);
		long rpiMicros = rpi * multipler;
		
		EthipTaskCycleTime times = RuntimeFactory.eINSTANCE.createEthipTaskCycleTime();
		runtimeConfig.setEthipTaskCycleTime(times);
		times.setEthipTaskCycleTimeMin(cycleTimeMinMicros);
		times.setEthipTaskRPI(rpiMicros);
	}
		

	/*
	 * Builds a production from each st input assembly and a consumption from each st output
	 * assembly and attaches them to the task.
	 */
	private void buildProductionsAndConsumptions(EthipRuntimeConfiguration runtimeConfig, EthipConfiguration ethipConfig) {		
		//get the device family and version number
		String familyId = String.valueOf((int) runtimeConfig.getParentDevice().getDeviceOrderNumber());
		int versionId = (int) runtimeConfig.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();

		//we are using just one task.
		Task task = runtimeConfig.getTasks().get(0);

		/*
		 * The io points of the modules become elements of the production (inputs) or of the consumption (outputs).
		 */
		List<EthipProduction> productions = new ArrayList<EthipProduction>();

		//lets consider the input first: each st input assembly and its set of modules, for a production.
		for (StInputAssembly assem : ethipConfig.getStInputAssemblyList()) {

			//create space for a production consuming data from the output of an execution context.
			EthipProduction production = RuntimeFactory.eINSTANCE.createEthipProduction();		
			production.setFsst(Fsst.ST);

			//set a tag to link a consistency check if required.
			production.setConsistencyRangeName(Messages.EthipBuilder_ConsistencyRangeName);
			//set the maximal valid time.
			production.setValidTime(maxValidTime);
			productions.add(production);


			production.setProductionName(EthipRTNamingUtils.getDataFlowMappingExternalProductionName(assem));
			production.setListOfElementsId(EthipRTNamingUtils.getProductionListOfElementId(assem));
			
			//check that there are IO modules in this st input assembly
			if (assem.getInputModuleList().size() != 0) {	
				//Set scheduling on that production.
				production.setSchedulingParticipant(true);
				// Add production to task.
				task.getProductions().add(production);
				// Link Task and production
				production.getParentTasks().add(task);
				
				/*
				 * set the min and max cycle multipliers.
				 */
				int minCycleRatio = EthipDDFUtils.getMinEthipCycleMultipler(familyId, versionId);
				int maxCycleRatio = EthipDDFUtils.getMaxEthipCycleMultipler(familyId, versionId);
				production.setMinCycleMutiplier(minCycleRatio);
				production.setMaxCycleMultiplier(maxCycleRatio);

				/*
				 * Add first validbit element to production. 
				 * Valid bit is the first (i.e. 0'th) index position element of the elements list
				 */
				Element validBitElement = ModelFactory.eINSTANCE.createElement();
				validBitElement.setElementName(EthipRTNamingUtils.getValidBitName(assem));
				// We make the validbit of type bool.
				validBitElement.setType("BOOL");
				//set the validbit logical address
				validBitElement.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, assem.getValidbit()).toString());				
				validBitElement.setParentDataFlowNode(production);
				/*
				 * add the validbit into the list of elements and then set the index field to point at this element without an offset(!).
				 */
				//now add the element to the production.				
				production.getElements().add(validBitElement);
				// The production is freshly created and has no elements before this add, so the
				// valid bit always lands at position 0. Every data element added later points back
				// to that position.
				validBitElement.setIndex(0);
				validBitElement.setValidBit(null);
			}
									
			//for each module: get the list of io points in a module
			Iterator<EthipModule> modIter = assem.getInputModuleList().iterator();
			while (modIter.hasNext()) {
				EthipModule ethipModule = modIter.next();					
				EList<EthipIOPoint> pointlist = ethipModule.getIoPoints();

				// The module name must be known to StaticEthipConfigProvider. The result of
				// getConfig is dereferenced directly.
				boolean isArrayType = StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray();
				if(isArrayType == false){
					//only the first io point of the module is used.
					EthipIOPoint ethipIOPoint = pointlist.get(0);
					Assert.isNotNull(ethipIOPoint);

					//create an element of the appropriate size at an applicable location in the execution context.
					Element element = ModelFactory.eINSTANCE.createElement();
					//Add into element a logical address...
					String logicalAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, ethipIOPoint).toString();
					element.setElementName(EthipRTNamingUtils.getRIOElementNameProductionInput(ethipIOPoint));
					element.setParentDataFlowNode(production);
					element.setLogicalAddress(logicalAddress);
					element.setFsst(Fsst.ST);
					element.setDefinesOffset(false);
					element.setType(DatatypeUtilities.getStringForDatatype(ethipIOPoint.getDatatype()));

					//add the element to the production.
					production.getElements().add(element);
					
					element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
					// The index is read after the add, so it is the element's position in the
					// list. Because the valid bit holds position 0, the first data element gets
					// index 1.
					element.setIndex(production.getElements().indexOf(element));
					// Element 0 exists only when the valid bit branch ran. That branch runs
					// whenever this loop has any module, because both test the same module list.
					element.setValidBit(production.getElements().get(0));
				}else{
					//get the single ioPoint of type array from the list, and then get its elements.
					EList<EthipIOPoint> plist2 = pointlist.get(0).getIoPoints();
					Iterator<EthipIOPoint> plIter2 = plist2.iterator();
					while (plIter2.hasNext()) {
						EthipIOPoint ethipIOPoint = plIter2.next();
						Assert.isNotNull(ethipIOPoint);
	
						//create an element of the appropriate size at an applicable location in the execution context.
						Element element = ModelFactory.eINSTANCE.createElement();
						//Add into element a logical address...
						String logicalAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, ethipIOPoint).toString();
						element.setElementName(EthipRTNamingUtils.getRIOElementNameArrayProductionInput(ethipIOPoint));
						element.setParentDataFlowNode(production);
						element.setLogicalAddress(logicalAddress);
						element.setFsst(Fsst.ST);
						element.setDefinesOffset(false);
						element.setType(DatatypeUtilities.getStringForDatatype(ethipIOPoint.getDatatype()));
	
						//add the element to the production.
						production.getElements().add(element);
						
						element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
						element.setIndex(production.getElements().indexOf(element));
						element.setValidBit(production.getElements().get(0));
					}
				}
			}
			
			// The length includes the valid bit element, because it is the BOOL at index 0 of the
			// same list. For example, valid bit + 3 BOOL + 1 WORD gives 4 bits: 0 whole bytes, +4
			// for the partial byte, +2 for the WORD, so 6 bytes.
			this.productionLengths.put(assem.getInstanceNbr(), computeByteCount(production.getElements()));
		}
		
		//lets consider the output now: each st output assembly and its set of modules, for a consumption.
		for (StOutputAssembly assem : ethipConfig.getStOutputAssemblyList()) {

			//create space for a consumption producing data in the input of an execution context.
			EthipConsumption consumption = RuntimeFactory.eINSTANCE.createEthipConsumption();		
			consumption.setFsst(Fsst.ST);

			//Set the consumption dependency of each production.
			for (EthipProduction production : productions) {
				linkDependencies(production, consumption);
			}

			consumption.setConsumptionName(EthipRTNamingUtils.getDataFlowMappingExternalConsumptionName(assem));
			consumption.setListOfElementsId(EthipRTNamingUtils.getConsumptionListOfElementId(assem));

			//for each module: get the list of io points in a module.
			Iterator<EthipModule> modIter = assem.getOutputModuleList().iterator();
			while (modIter.hasNext()) {
				EthipModule ethipModule = modIter.next();
				EList<EthipIOPoint> pointlist = ethipModule.getIoPoints();
				

				boolean isArrayType = StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray();
				if(isArrayType == false){
					//only the first io point of the module is used.
					EthipIOPoint ethipIOPoint = pointlist.get(0);
					Assert.isNotNull(ethipIOPoint);

					//create an element of the appropriate size at an applicable location in the execution context.
					Element element = ModelFactory.eINSTANCE.createElement();
					//Add into element a logical address...
					String logicalAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, ethipIOPoint).toString();

					element.setElementName(EthipRTNamingUtils.getRIOElementNameConsumptionOutput(ethipIOPoint));
					element.setParentDataFlowNode(consumption);
					element.setLogicalAddress(logicalAddress);
					element.setFsst(Fsst.ST);
					element.setType(DatatypeUtilities.getStringForDatatype(ethipIOPoint.getDatatype()));																							

					//add the element to the consumption
					consumption.getElements().add(element);
					
					element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
					
					//The order [in the list] defines the consumption offset.
					element.setDefinesOffset(false);
					// A consumption has no valid bit, so its first element gets index 0.
					element.setIndex(consumption.getElements().indexOf(element));
				}
				else{
					//get the single point of the array type.
					EList<EthipIOPoint> plist2 = pointlist.get(0).getIoPoints();
					Iterator<EthipIOPoint> plIter2 = plist2.iterator();
	
					while (plIter2.hasNext()) {
						EthipIOPoint ethipIOPoint = plIter2.next();
						Assert.isNotNull(ethipIOPoint);
	
						//create an element of the appropriate size at an applicable location in the execution context.
						Element element = ModelFactory.eINSTANCE.createElement();
						//Add into element a logical address...
						String logicalAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, ethipIOPoint).toString();
	
						element.setElementName(EthipRTNamingUtils.getRIOElementNameArrayConsumptionOutput(ethipIOPoint));
						element.setParentDataFlowNode(consumption);
						element.setLogicalAddress(logicalAddress);
						element.setFsst(Fsst.ST);
						element.setType(DatatypeUtilities.getStringForDatatype(ethipIOPoint.getDatatype()));																							
	
						//add the element to the consumption
						consumption.getElements().add(element);
						
						element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
						
						//The order [in the list] defines the consumption offset.
						element.setDefinesOffset(false);
						element.setIndex(consumption.getElements().indexOf(element));
					}
				}
			}
				
			// Unlike the production, which is tested on its module count, the consumption joins
			// the task only when it has elements.
			if (consumption.getElements().size() != 0) {
				//set scheduling
				consumption.setSchedulingParticipant(true);
				/*
				 * set the min and max cycle multipliers.
				 */
				int minCycleRatio = EthipDDFUtils.getMinEthipCycleMultipler(familyId, versionId);
				int maxCycleRatio = EthipDDFUtils.getMaxEthipCycleMultipler(familyId, versionId);
				consumption.setMinCycleMutiplier(minCycleRatio);
				consumption.setMaxCycleMultiplier(maxCycleRatio);

				// Add consumption to task.
				task.getConsumptions().add(consumption);
				// Link task and consumption for updating.
				consumption.getParentTasks().add(task);
			}
			
			// The length is recorded even for zero elements, because computeByteCount on an empty
			// list returns 0. This keeps getMappedLength's contains-key assertion satisfied for
			// that instance.
			this.consumptionLengths.put(assem.getInstanceNbr(), computeByteCount(consumption.getElements()));
		}		
	}	
	
	/*
	 * Computes the length in bytes of the given elements:
	 * BYTE -> 1, WORD -> 2, DWORD -> 4,
	 * BOOL -> 1 byte per whole 8 bools, plus 4 bytes if any bools remain.
	 * 
	 * Throws on any other element type.
	 */
	private Integer computeByteCount(EList<Element> elements) {
		// Bits are counted separately and converted only after the loop, so bools anywhere in the
		// list share whole bytes.
		int byteCount = 0;
		int bitCount = 0;

		Iterator<Element> elementIter = elements.iterator(); 
		while(elementIter.hasNext()){
			Element element = elementIter.next();
			
			// Type names are compared case-sensitively, so "bool" falls through to the exception.
			// An element with a null type throws a NullPointerException here.
			if(element.getType().compareTo("BOOL") == 0){
				bitCount++;
			}else
				if(element.getType().compareTo("BYTE") == 0){
					byteCount++;
				}else
					if(element.getType().compareTo("WORD") == 0){
						byteCount += 2;
					}else
						if(element.getType().compareTo("DWORD") == 0){
							byteCount += 4;
						}else{
							throw new RuntimeException("Cannot process element type" + element.getType());
						}			
		}
		
		//for every whole number of 8 bits add a byte.
		logger().trace("Quotient - " + bitCount / 8);
		byteCount += bitCount / 8;
		//if there is a part remainder, then add another 4 bytes.
		logger().trace("Remainder - " + bitCount % 8);
		// Any partial group of bools adds 4 bytes, not 1. For example, 10 BOOL + 1 BYTE + 1 DWORD
		// gives 1 + 4 = 5 bytes, +1 for the first 8 bits, +4 for the remaining 2 bits, so 10
		// bytes.
		if((bitCount % 8) >= 1 ){
			byteCount += 4;
		}
		logger().trace("ByteCount - " + byteCount);

		return byteCount;
	}

	/*
	 * Makes the production depend on the consumption.
	 */
	private void linkDependencies(EthipProduction production, EthipConsumption consumption) {
		// Both sides of the link are set so it can be followed from either end.
		production.getDependees().add(consumption);
		consumption.getDependents().add(production);
	}

	/*
	 * Adds the translation entry of the ethip config document to the generic configuration.
	 */
	private void addDocumentTranslation(EthipRuntimeConfiguration runtimeConfig, EthipRioGenericConfiguration rioConfig) {
		EthipDocumentTranslationEntry entry = RuntimeFactory.eINSTANCE.createEthipDocumentTranslationEntry();
		rioConfig.getDocumentTranslationList().add(entry);
		String internalId = "ssp.platform.sw_domain::rio.ethernetip.config.v1";
		String configDocumentName = EthipRTNamingUtils.getEthipConfigDocumentName(runtimeConfig);
		// The channel count is always 2 here, independent of the channel count of the entity.
		entry.setNumChannels(2);
		entry.setInternalID(internalId);
		entry.setExternalID(configDocumentName);
	}
	
	public void postBuild(NetworkRuntime runtime) {
		//nothing to do postbuild...
		logger().trace("nothing to do postbuild!");
	}

	public void preBuild(BuildContext context, NetworkRuntime net, IBuildSystemCallback callback) {

		// Check whether ethip is supported
		EList<PilzDevice> devices = net.getDevices();
		Iterator<PilzDevice> eIter = devices.iterator();
		while (eIter.hasNext()) {
			PilzDevice pilzDevice = eIter.next();
			if (checkDeviceSupport(pilzDevice, true)) {
				EthipConfiguration ethipConfig = EthipBuildUtils.getEthipConfiguration(pilzDevice);
				
				//rehook the domain and interface model instances.
				EthipIMUtils.reHookDomainAndInterfaceModelInstances(ethipConfig, true);
				
				reportMappingState(ethipConfig, pilzDevice.getDeviceName());
						
				//delete binding connections, i.e. exec to variable links.
				removeNonUserCreatedConnections(ethipConfig);

				//warn about a missing st input or output assembly.
				switch(ethipConfig.getConfiguredState()){
				case INPUT_ASSEMBLY_NOT_CONFIGURED:
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.EthipSTInputAssemblyMissingWarning, pilzDevice.getDeviceName()), -1);
					break;
				case OUTPUT_ASSEMBLY_NOT_CONFIGURED:
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.EthipSTOutputAssemblyMissingWarning, pilzDevice.getDeviceName()), -1);					
					break;
				default:
					//no action.
					break;
				}
			}
		}
	}

	public void removeNonUserCreatedConnections(EthipConfiguration config) {
		// Connections are collected first and removed in one call after all interfaces have been
		// walked. Nothing is removed while the connection lists are being iterated.
		List<IACConnection> bindingConnections = new ArrayList<IACConnection>();
		IAMServicesController servicesController = IAMServicesControllerImpl.getInstance(config);
		List<IMInterface> interfaces = servicesController.getInterfacesByAspectIDandEditorID(13, config.getId());
				
		for (Iterator<IMInterface> ifIter = interfaces.iterator(); ifIter.hasNext();) {
			IMInterface imInterface = ifIter.next();
			List<IACConnection> connections = servicesController.getConnections(imInterface);
			
			for (Iterator<IACConnection> iterator = connections.iterator(); iterator.hasNext();) {
				IACConnection iacConnection = iterator.next();
				
				if(iacConnection instanceof IACExecToVarConnection){
					//exec to variable connections are not user created.
					bindingConnections.add(iacConnection);
				}
			}						
		}

		// removeConnectionsWithExecute is called only when at least one exec-to-variable
		// connection was found.
		if(!bindingConnections.isEmpty()){
			servicesController.removeConnectionsWithExecute(bindingConnections);
		}
	}
	
	/*
	 * Not a phase 2 entity.
	 * */
	public void phaseTwoRuntimeModelCreation(NetworkRuntime runtime) {
		//not a phase 2 entity
		logger().trace("Ethip is not a phase 2 entity!");
	}
					
	/**
	 * Tests the interface mapping connectivity of the configuration and its modules
	 * and reports missing mappings to the marker view.
	 * 
	 * @param config to test.
	 * @param deviceName for reporting a device to the marker view.
	 */
	private void reportMappingState(final EthipConfiguration config, final String deviceName) {
		//Test the mapping state of all ethip configuration interfaces, mapped means at least one connection exists.
		boolean configMapped = false;
		boolean modulesMapped = false;

		List<IMInterface> allInterfaces = EthipIMUtils.getAllIMInterfaces(config);
		
		IAMServicesController servicesController = IAMServicesControllerImpl.getInstance(config);

		for (Iterator<IMInterface> ifIter = allInterfaces.iterator(); ifIter.hasNext();) {
			IMInterface imInterface = ifIter.next();
			List<IACConnection> connections = servicesController.getConnections(imInterface);
			
			//filter the "useless" execute to data
			List<IACConnection> filteredConnections = IAMServicesControllerHelper.filterConnections(connections);
			
			if(!filteredConnections.isEmpty()){
				configMapped = true;
				// One filtered connection on any configuration interface is enough, so the search
				// stops at the first.
				break;
			}
		}

		
		//all input
		Iterator<StInputAssembly> iiaIter = config.getStInputAssemblyList().iterator();
		while(iiaIter.hasNext()){
			StInputAssembly ethipInputAssembly = iiaIter.next();
			
			//if none of the interfaces of a module are mapped, then this module is not mapped.			
			for (Iterator<EthipModule> modIter = ethipInputAssembly.getInputModuleList().iterator(); modIter.hasNext();) {
				EthipModule module = modIter.next();
				
				// The flag is reset per module and set by any interface with a filtered
				// connection. The first unmapped module stops the loop, so the flag is false when
				// any module in this assembly is unmapped.
				modulesMapped = false;
				
				List<IMInterface> ioInterfaces = EthipIMUtils.getAllIMInterfaces(module);
				for (Iterator<IMInterface> ifIter = ioInterfaces.iterator(); ifIter.hasNext();) {
					IMInterface imInterface = ifIter.next();
					List<IACConnection> connections = servicesController.getConnections(imInterface);
					
					//filter the "useless" execute to data
					List<IACConnection> filteredConnections = IAMServicesControllerHelper.filterConnections(connections);
					
					if(!filteredConnections.isEmpty()){
						modulesMapped = true;
					}
				}	
				
				//not mapped? get out.
				if(!modulesMapped){
					break;
				}
			}
			
			//the outputs are checked only if the input modules are mapped or the first input assembly has no modules.
			if(modulesMapped || config.getStInputAssemblyList().get(0).getInputModuleList().size() == 0){
				//all output
				Iterator<StOutputAssembly> ioaIter = config.getStOutputAssemblyList().iterator();
				while(ioaIter.hasNext()){
					StOutputAssembly ethipOutputAssembly = ioaIter.next();
					
					//if none of the interfaces of a module are mapped, then this module is not mapped.			
					for (Iterator<EthipModule> modIter = ethipOutputAssembly.getOutputModuleList().iterator(); modIter.hasNext();) {
						EthipModule module = modIter.next();
						
						modulesMapped = false;
						
						List<IMInterface> ioInterfaces = EthipIMUtils.getAllIMInterfaces(module);
						
						for (Iterator<IMInterface> ifIter = ioInterfaces.iterator(); ifIter.hasNext();) {
							IMInterface imInterface = ifIter.next();
							List<IACConnection> connections = servicesController.getConnections(imInterface);
							
							//filter the "useless" execute to data
							List<IACConnection> filteredConnections = IAMServicesControllerHelper.filterConnections(connections);
							
							if(!filteredConnections.isEmpty()){
								modulesMapped = true;
							}
						}							
						
						//not mapped? get out.
						if(!modulesMapped){
							break;
						}
					}
				}
			}
		}

		// A configuration with no mapping at all gets only the first warning, even when modules
		// are also unmapped.
		if(!configMapped){
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.EthipBuilder_NoMappings_To_Configuration, deviceName), -1);
		}else
		if(!modulesMapped){
			//not all modules mapped
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.EthipBuilder_SomeMappingsOnly_To_Configuration, deviceName), -1);
		}
	}
			
	/*
	 * Builds the ethip config, generic config and device application documents
	 * and adds the dual channel converters for each of them.
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(final BuildContext buildContext, final PilzDevice pilzDevice, final IBuildSystemCallback buildSystemCallback) {

		ArrayList<SSPDocumentType> sspDocumentList = new ArrayList<SSPDocumentType>();

		// if eip is not supported or not used, don't do anything
		if (checkDeviceSupport(pilzDevice, false)) {
			// This needs buildRuntimeModel to have added an EthipRuntimeConfiguration to this
			// device. The result is cast without a check in the three builders below.
			ISystemEntity systemEntity = pilzDevice.getSystemEntity(EthipRuntimeConfiguration.class);
			
			// Create the core ETHIP_CONFIG document (SSPDocumentType)
			EthipConfigXMLDocumentBuilder ethipConfigXMLDocumentBuilder = new EthipConfigXMLDocumentBuilder();
			SSPDocumentType sspDocumentParent = ethipConfigXMLDocumentBuilder.createEthipConfigDoc((EthipRuntimeConfiguration) systemEntity);
		    // Each document is validated against its schema before its converters are registered.
		    // The list order is ethip config, generic config, then device application.
		    EthipRuntimeBuilderDebugUtil.validateXmlContents(sspDocumentParent, "\\xsd_ssp\\xsd_ssp_Documents\\RIO_ETHIP_CONFIG.xsd");  //$NON-NLS-1$
		    addDualChannelConverters(sspDocumentParent, systemEntity);
			sspDocumentList.add(sspDocumentParent);
			
			// Create the GENERIC_CONFIG document(SSPDocumentType)
			EthipGenericXMLDocumentBuilder ethipGenericXMLDocumentBuilder = new EthipGenericXMLDocumentBuilder();
			SSPDocumentType sspDocumentGeneric = ethipGenericXMLDocumentBuilder.createEthipGeneric((EthipRuntimeConfiguration) systemEntity);
		    EthipRuntimeBuilderDebugUtil.validateXmlContents(sspDocumentGeneric, "\\xsd_ssp\\xsd_ssp_Documents\\RIO_GENERIC_CONF.xsd");  //$NON-NLS-1$
		    addDualChannelConverters(sspDocumentGeneric, systemEntity);
			sspDocumentList.add(sspDocumentGeneric);
				
			// Create the da_config document (SSPDocumentType)
			EthipDeviceApplicationXMLDocumentBuilder ethipDevApplXMLDocumentBuilder = new EthipDeviceApplicationXMLDocumentBuilder();
			SSPDocumentType sspDocumentDevAppl = ethipDevApplXMLDocumentBuilder.createEthipDevAppl((EthipRuntimeConfiguration) systemEntity);
		    EthipRuntimeBuilderDebugUtil.validateXmlContents(sspDocumentDevAppl, "\\xsd_ssp\\xsd_ssp_Documents\\DA_CONFIG_COMMON.xsd");  //$NON-NLS-1$
		    addDualChannelConverters(sspDocumentDevAppl, systemEntity);
			sspDocumentList.add(sspDocumentDevAppl);
		}

		// The list is empty when the device does not support, use or configure ethip.
		return sspDocumentList;
	}


	/**
	 * Support is checked again here because getEthipConfiguration is called only for supporting
	 * devices.
	 */
	private boolean isEthipConfigured(PilzDevice pilzDevice){
		boolean result = false;
		boolean isDeviceSupported = EthipBuildUtils.pilzDeviceSupportsEthernetIP(pilzDevice);
		if(isDeviceSupported){
			EthipConfiguration ethipConfiguration = EthipBuildUtils.getEthipConfiguration(pilzDevice);	
			result = EthipModelUtils.isEthipConfigured(ethipConfiguration);
		}
		return result;
	}

	private void addDualChannelConverters(SSPDocumentType sspXmlDocument, ISystemEntity systemEntity){
		EthipBuildProvider.logger().trace("Begin - add dual channel converters..."); //$NON-NLS-1$

		//get the device and check the channel count on this entity.
		PilzDevice device = systemEntity.getParentDevice();
		String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		int versionId = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		String entityName = systemEntity.getEntityName();
		int channelCount = EthipDDFUtils.getNumberOfChannelsOnEntity(orderNumber, versionId, entityName);
		//two channels are expected.
		Assert.isTrue(channelCount == 2);

		// Add the converter information to DocumentConverterMap
		List<ConverterInformation> converterInformationList = new ArrayList<>();
		String documentName = DocumentUtils.getDocumentName(sspXmlDocument);
		//mime type, i.e. ethip config, ethip generic, etc.
		String documentType = DocumentUtils.getDocumentType(sspXmlDocument);

		EthipBuildProvider.logger().trace("Document Name = " + documentName); //$NON-NLS-1$
		EthipBuildProvider.logger().trace("Document Type = " + documentType); //$NON-NLS-1$

		String channelOneConverter = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(), systemEntity, documentType, 1);
		EthipBuildProvider.logger().trace("Channel 1 converter == " + channelOneConverter); //$NON-NLS-1$
		// Both channels are registered as FS, whatever the FSST of the task.
		ConverterInformation converterInformationChannel1 = new ConverterInformation(1, Fsst.FS, channelOneConverter);
		converterInformationList.add(converterInformationChannel1);		

		String channelTwoConverter = RuntimeUtils.getDocumentConverterName(systemEntity.getParentDevice(), systemEntity, documentType, 2);
		EthipBuildProvider.logger().trace("Channel 2 converter == " + channelTwoConverter); //$NON-NLS-1$
		ConverterInformation converterInformationChannel2 = new ConverterInformation(2, Fsst.FS, channelTwoConverter);
		converterInformationList.add(converterInformationChannel2);

		DocumentConverterMapUtil.addDcoumentConverterMap(documentName, converterInformationList);
		EthipBuildProvider.logger().trace("End - add dual channel converters..."); //$NON-NLS-1$		
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device) {

		List<SSPDocRefContentDC> listOfDocumentRefs = new ArrayList<SSPDocRefContentDC>();
		//only if the tool is not running on the device.
		if(!device.isToolRunning()){
			ISystemEntity entity = device.getSystemEntity(EthipRuntimeConfiguration.class);	
			//only if a runtime ethip configuration exists.
			if(entity != null){				 
				//only the generic document ref is added.
				listOfDocumentRefs.add(getGenericDocRef(entity));
			}
		}	
		return listOfDocumentRefs;
	}
	
	public static SSPDocRefContentDC getGenericDocRef(ISystemEntity entity){
		// The channel count passed on is the one stored on the entity by initRuntimeConfiguration.
		return (DocumentUtils.createDataBrokerDocumentReferenceElement(EthipRTNamingUtils.getGenericDocName(entity), entity.getNumberOfChannelsEntityRunsOn()));
	}
}
