/*
 * Rebuilds a hardware engineering model from a runtime IO system description.
 * buildShadowEngineeringModel finds the project's hardware device whose name matches the entity's
 * parent device. Unless the device is PSS67, it appends a module for each FS digital and analogue
 * runtime module. It then copies input test pulses, output activation and deactivation tests and
 * analogue parameters onto those modules, pairing runtime lists and model modules by position.
 * Next it checks that every id in the generic configuration names one project and one device,
 * renames the hardware device to that device name, and sets each module's IM variable paths from
 * data flow element names. Every model change runs as a transactional command through
 * executeCommand, and failures surface as SafetyLoopException.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.integration.internal.command.SetActivationTestCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetDeactivationTestCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetTestPulseTypeCommand;
import com.dravera.pas.hwconfig.logic.commands.AddModuleCommand;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.HardwareConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.HardwareProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.PVMProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.safetyloop.commands.GroupSetImvarPathCommand;
import com.dravera.pas.hwconfig.safetyloop.commands.SetDeviceNameCommand;
import com.dravera.pas.hwconfig.safetyloop.commands.SetImvarPathCommand;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Keeps no state between calls; all working data lives in locals and in the two private holder
 * classes below.
 */
public class ShadowHardwareEngineeringBuilder {

	/**
	 * Marks whether an ImVarInfo came from a "bitmodule" path (DIGITAL) or a "bytemodule" path
	 * (ANALOG), which decides the index map it joins in createModuleInfos.
	 */
	private enum IoModuleType {
		ANALOG, DIGITAL
	}

	/**
	 * Marks whether an element came from a consumption or a production grouping, which decides the
	 * list of IoModuleInfo it lands in.
	 */
	private enum IoType {
		PRODUCTION, CONSUMPTION
	}


	public ShadowHardwareEngineeringBuilder() {
	}


	/**
	 * Collects the ImVarInfos parsed for one module index, kept apart by grouping kind;
	 * setImVarPathsForModule reads only the first entry of each list, for its path.
	 */
	private class IoModuleInfo {
		private ArrayList<ImVarInfo> _productionImVarInfos = new ArrayList<ImVarInfo>();
		private ArrayList<ImVarInfo> _consumptionImVarInfos = new ArrayList<ImVarInfo>();


		public void addProductionImVarInfo(ImVarInfo imVarInfo) {
			_productionImVarInfos.add(imVarInfo);
		}


		public void addConsumptionImVarInfo(ImVarInfo imVarInfo) {
			_consumptionImVarInfos.add(imVarInfo);
		}


		public ArrayList<ImVarInfo> getProductionImVarInfos() {
			return _productionImVarInfos;
		}


		public ArrayList<ImVarInfo> getConsumptionImVarInfos() {
			return _consumptionImVarInfos;
		}
	}


	/**
	 * Parsed form of one data flow element name: the text before the last dot as path, the text
	 * after it as name, and the number after the path's last colon as module index.
	 */
	private class ImVarInfo {
		private String _path;
		private String _name;
		private int _moduleIndex;
		private IoModuleType _moduleType;


		public String getPath() {
			return _path;
		}


		public String getName() {
			return _name;
		}


		public int getModuleIndex() {
			return _moduleIndex;
		}


		public IoModuleType getModuleType() {
			return _moduleType;
		}


		public ImVarInfo(String path, String name, int moduleIndex, IoModuleType moduleType) {
			_path = path;
			_name = name;
			_moduleIndex = moduleIndex;
			_moduleType = moduleType;
		}
	}


	/**
	 * Order matters here: modules are added first so that the later steps, which walk
	 * moduleContainer.getModules() and pair modules with runtime lists by position, see them. Only
	 * the first device part of the hardware device serves as the module container.
	 */
	public void buildShadowEngineeringModel(IOSystemEntity ioSystemEntity, Project engShadowProject)
			throws SafetyLoopException {
		HardwareDevice hardwareDevice = getHardwareDevice(ioSystemEntity, engShadowProject);
		ModuleContainer moduleContainer = hardwareDevice.getDeviceParts().get(0);

		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		boolean isPSS67 = HwconfigIP67Util.isPSS67(device);

		extractAddressContentInfo(isPSS67, moduleContainer, ioSystemEntity);
		extractMbusConfigurationInfo(moduleContainer, ioSystemEntity);
		extractRioGenericConfigurationInfo(hardwareDevice, ioSystemEntity);
		extractAnalogueParameterInfo(moduleContainer, ioSystemEntity);

		updateIMVariables(moduleContainer, ioSystemEntity);
	}


	/**
	 * Adds modules only for non-PSS67 devices, one per runtime module whose device id is FS
	 * digital or FS analogue, in runtime order. Without address content nothing changes.
	 */
	private void extractAddressContentInfo(boolean isPSS67, ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		RIOMBUSAdressContent addressContent = ioSystemEntity.getAddressContent();
		if (addressContent == null) {
			return;
		}
		EList<RuntimeModule> runtimeModules = addressContent.getRuntimeModules();
		if (!isPSS67) {
			for (RuntimeModule runtimeModule : runtimeModules) {
				int deviceId = runtimeModule.getDeviceID();
				if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId)) {
					// The product class returned for the device id is turned into a module name in
					// executeAddModuleCommand.
					String moduleProductClass = new HwconfigIdModuleSwitch().doSwitch(deviceId);
					executeAddModuleCommand(moduleContainer, moduleProductClass);
				}
				if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId)) {
					String moduleProductClass = new HwconfigIdModuleSwitch().doSwitch(deviceId);
					executeAddModuleCommand(moduleContainer, moduleProductClass);
				}
			}
		}

	}


	private void extractMbusConfigurationInfo(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		extractFsContentInfo(moduleContainer, ioSystemEntity);
	}


	/**
	 * The input pass and the output pass each return early when the entity has no MBUS
	 * configuration.
	 */
	private void extractFsContentInfo(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity) throws SafetyLoopException {
		List<Input> inputs = new ArrayList<Input>();
		List<Output> outputs = new ArrayList<Output>();

		for (Module module : moduleContainer.getModules()) {
			if (module instanceof IOModule && HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId())) {
				inputs.addAll(((IOModule) module).getInputs());
				outputs.addAll(((IOModule) module).getOutputs());
			}
		}
		extractInputListInfo2(moduleContainer, ioSystemEntity);
		extractOutputListInfo2(moduleContainer, ioSystemEntity);
	}


	/**
	 * Walks the inputs of FS digital IO modules in container order and applies the test pulse of
	 * the runtime input at the same running position.
	 */
	private void extractInputListInfo2(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		MBUSConfiguration mbusConfiguration = ioSystemEntity.getMbusConfiguration();
		if (mbusConfiguration == null) {
			return;
		}
		MBUSFsConfig mbusFsConfig = ioSystemEntity.getMbusConfiguration().getFsContent();
		EList<com.dravera.pas.hwconfig.runtime.model.Input> rtInputs = mbusFsConfig.getInputList();
		try {
			int inputCounter = 0;
			for (Module module : moduleContainer.getModules()) {
				if (module instanceof IOModule
						&& HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId())) {
					for (Input input : ((IOModule) module).getInputs()) {

						// A position past the end of the runtime list throws
						// IndexOutOfBoundsException, which is caught below and rethrown as
						// SafetyLoopException.
						int testPulse = (rtInputs.get(inputCounter)).getTestPulse();

						// 0 maps to T0, 1 to T1 and 255 to 24V. Any other value aborts the build,
						// while commands already executed for earlier inputs stay applied.
						switch (testPulse) {
						case 0:
							executeSetTestPulseCommand(input, TestPulseType.TESTPULSE_T0);
							break;
						case 1:
							executeSetTestPulseCommand(input, TestPulseType.TESTPULSE_T1);
							break;
						case 255: //0xFF
							executeSetTestPulseCommand(input, TestPulseType.TESTPULSE_24V);
							break;

						default:
							throw new SafetyLoopException("extractInputListInfo failed in hardware shadow engineering builder");
						}

						inputCounter++;
					}

					// FCU modules move the position 7 further after their own inputs. For example,
					// an FCU module with 4 inputs uses entries 0 to 3 and the counter jumps to 11,
					// so a second module with 4 inputs uses 11 to 14 and the runtime list must
					// hold exactly 15 entries. Skipped entries are never read.
					if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
						inputCounter += 7;
					}
				}
			}
			SafetyLoopPlugin.getDefault().getLogger().info("Comparing " + rtInputs.size() + " with " + inputCounter);

			// The counts must match exactly, so a runtime list with extra trailing entries fails
			// just like a short one.
			if (rtInputs.size() != inputCounter) {
				throw new SafetyLoopException("extractInputListInfo failed in hardware shadow engineering builder");
			}
		} catch (IndexOutOfBoundsException iobe) {
			PlatformCorePlugin.getLogger(ShadowHardwareEngineeringBuilder.class).debug(iobe);
			throw new SafetyLoopException("extractInputListInfo failed in hardware shadow engineering builder");
		}
	}


	/**
	 * Pairs outputs with runtime outputs by position, as the input pass does, and copies the
	 * activation and deactivation test flags onto each model output.
	 */
	private void extractOutputListInfo2(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		MBUSConfiguration mbusConfiguration = ioSystemEntity.getMbusConfiguration();
		if (mbusConfiguration == null) {
			return;
		}
		MBUSFsConfig mbusFsConfig = ioSystemEntity.getMbusConfiguration().getFsContent();
		EList<com.dravera.pas.hwconfig.runtime.model.Output> rtOutputs = mbusFsConfig.getOutputList();

		try {
			int outputCounter = 0;
			for (Module module : moduleContainer.getModules()) {
				if (module instanceof IOModule
						&& HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId())) {
					for (Output output : ((IOModule) module).getOutputs()) {

						boolean activationTestEnabled = (rtOutputs.get(outputCounter)).isActivationTest();
						executeActivationTestCommand(output, activationTestEnabled);

						boolean deactivationTestEnabled = (rtOutputs.get(outputCounter)).isDeactivationTest();
						executeDeactivationTestCommand(output, deactivationTestEnabled);

						outputCounter++;
					}

					if (HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
						// FCU modules skip 3 runtime entries. For example, an FCU module with 2
						// outputs uses entries 0 and 1 and leaves the counter at 5.
						outputCounter += 3;
					}
				}
			}
			SafetyLoopPlugin.getDefault().getLogger().info("Comparing " + rtOutputs.size() + " with " + outputCounter);

			if (rtOutputs.size() != outputCounter) {
				throw new SafetyLoopException("extractOutputListInfo failed in hardware shadow engineering builder");
			}
		} catch (IndexOutOfBoundsException e) {
			throw new SafetyLoopException("extractOutputListInfo failed in hardware shadow engineering builder");
		}

	}


	/**
	 * Pairs FS runtime analogue modules, in order, with the model's FS analogue or FCU IO modules
	 * and applies their parameters through ReverseAnalogModuleParamsSwitch.
	 */
	private void extractAnalogueParameterInfo(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		EList<AnalogueModule> runtimeAnalogueModules = ioSystemEntity.getAnalogueModules();

		if (runtimeAnalogueModules == null) {
			return;
		}

		// Keys count only FS entries. For runtime modules [FS, non-FS, FS], the keys are 0 and 1,
		// so the second model module gets the third runtime module.
		HashMap<Integer, AnalogueModule> map = new HashMap<Integer, AnalogueModule>();

		int moduleCounter = 0;
		for (AnalogueModule analogueModule : runtimeAnalogueModules) {
			if (analogueModule.getFsst() == Fsst.FS) {
				map.put(moduleCounter++, analogueModule);
			}
		}

		moduleCounter = 0;
		for (Module module : moduleContainer.getModules()) {
			if (!HwconfigDeviceIDUtils.isFSAnalogueModule(module.getMetaData().getDeviceId()) && !HwconfigDeviceIDUtils.isFCUModule(module.getMetaData().getDeviceId())) {
				continue;
			}
			if (!HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
				continue;
			}

			// The counter advances only on a match, so once every FS runtime module has been used,
			// all remaining model modules are skipped.
			if (map.get(moduleCounter) == null) {
				continue;
			}

			AnalogueModule analogueModule = map.get(moduleCounter++);
			boolean result = (new ReverseAnalogModuleParamsSwitch((IOModule) module, analogueModule).doSwitch(module)).booleanValue();
			// A false result from the parameter switch aborts the build with a
			// SafetyLoopException.
			if (!result) {
				throw new SafetyLoopException(String.format("Unexpected result '%s' from reverse analog module parameter of a '%s'",
						Boolean.valueOf(result), (module.getMetaData().getModuleName())));
			}
		}
	}


	/**
	 * Without a generic configuration, neither the name checks nor the device rename run.
	 */
	private void extractRioGenericConfigurationInfo(HardwareDevice hardwareDevice, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		RIOGenericConfiguration rioGenericConfiguration = ioSystemEntity.getRioGenericConfiguration();
		if(rioGenericConfiguration == null){
			return;
		}
		extractDocumentTranslationListInfo(hardwareDevice, ioSystemEntity);
		extractDataFlowBlockInfo(rioGenericConfiguration);
	}


	/**
	 * Builds per-index info maps from hardware consumption groupings and from hardware or PVM
	 * production groupings. It then walks the container's IO modules, counting FS digital and FS
	 * analogue modules separately. The nth FS digital module gets the digital info stored under
	 * key n, and the same holds for analogue.
	 */
	private void updateIMVariables(ModuleContainer moduleContainer, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		HashMap<Integer, IoModuleInfo> digitalIoModuleInfos = new HashMap<Integer, IoModuleInfo>();
		HashMap<Integer, IoModuleInfo> analogIoModuleInfos = new HashMap<Integer, IoModuleInfo>();

		ArrayList<IoModuleInfo> pvmIoModuleInfos = new ArrayList<IoModuleInfo>();

		RIOGenericConfiguration rioGenericConfiguration = ioSystemEntity.getRioGenericConfiguration();
		if (rioGenericConfiguration != null) {
			if (rioGenericConfiguration.getDataFlowBlock() != null) {
				DataFlowBlock dataFlowBlock = rioGenericConfiguration.getDataFlowBlock();

				// The data flow block must carry both a consumption list and a production list,
				// since these chained calls check neither for null.
				EList<ConsumptionGrouping> consumptionGroupings = dataFlowBlock.getConsumptionList()
						.getConsumptionGroupingList();
				for (ConsumptionGrouping grouping : consumptionGroupings) {

					if (grouping instanceof HardwareConsumptionGrouping) {
						createModuleInfos(digitalIoModuleInfos, analogIoModuleInfos, grouping, IoType.CONSUMPTION);
					}
				}

				EList<ProductionGrouping> productionGroupings = dataFlowBlock.getProductionList()
						.getProductionGroupingList();
				for (ProductionGrouping grouping : productionGroupings) {
					if (grouping instanceof HardwareProductionGrouping) {
						createModuleInfos(digitalIoModuleInfos, analogIoModuleInfos, grouping, IoType.PRODUCTION);
					}

					// collect all fs signals from the network production grouping element 
					if (grouping instanceof PVMProductionGrouping) {
						createModuleInfos(digitalIoModuleInfos, analogIoModuleInfos, grouping, IoType.PRODUCTION);
					}
				}
			}
		}

		int digitalIoModuleIndex = 0;
		int analogIoModuleIndex = 0;
		for (Module module : moduleContainer.getModules()) {
			if (!(module instanceof IOModule)) {
				continue;
			}
			int deviceId = (module).getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId)) {
				// A missing key yields null, which setImVarPathsForModule treats as nothing to
				// set; the index still advances.
				IoModuleInfo ioModuleInfo = digitalIoModuleInfos.get(digitalIoModuleIndex);
				setImVarPathsForModule(ioModuleInfo, module);
				digitalIoModuleIndex++;
			} else if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId)) {
				IoModuleInfo ioModuleInfo = analogIoModuleInfos.get(analogIoModuleIndex);
				setImVarPathsForModule(ioModuleInfo, module);
				analogIoModuleIndex++;
			}
		}
	}


	/**
	 * Applies the path of the first production ImVarInfo to every cyclic and acyclic production IM
	 * variable of the module, and does the same for consumption. Each variable's own defined name
	 * namespace is passed as the name. A side with no ImVarInfos is left unchanged.
	 */
	private void setImVarPathsForModule(IoModuleInfo ioModuleInfo, Module module) throws SafetyLoopException {
		if (ioModuleInfo == null) {
			return;
		}
		ArrayList<ImVarInfo> productionImVarInfos = ioModuleInfo.getProductionImVarInfos();
		if (productionImVarInfos.size() > 0) {
			String namespace;
			String path = productionImVarInfos.get(0).getPath();
			EList<HwconfigIMVariable> productionImvars = HwconfigRuntimeGeneralUtil.getHwconfigCyclicalProductionIMVariables(module);
			for (HwconfigIMVariable imvar : productionImvars) {
				namespace = imvar.getDefinedNameNamespace();
				executeSetImvarPathCommand(imvar, path, namespace, module);
			}

			productionImvars = HwconfigRuntimeGeneralUtil.getHwconfigAcyclicalProductionIMVariables(module);
			for (HwconfigIMVariable imvar : productionImvars) {
				namespace = imvar.getDefinedNameNamespace();
				executeSetImvarPathCommand(imvar, path, namespace, module);
			}

		}

		ArrayList<ImVarInfo> consumptionImVarInfos = ioModuleInfo.getConsumptionImVarInfos();
		if (consumptionImVarInfos.size() > 0) {
			String namespace;
			EList<HwconfigIMVariable> consumptionImvars = HwconfigRuntimeGeneralUtil.getHwconfigConsumptionIMVariables(module);
			String path = consumptionImVarInfos.get(0).getPath();
			for (HwconfigIMVariable imvar : consumptionImvars) {
				namespace = imvar.getDefinedNameNamespace();
				executeSetImvarPathCommand(imvar, path, namespace, module);
			}

			consumptionImvars = HwconfigRuntimeGeneralUtil.getHwconfigAcyclicalConsumptionIMVariables(module);
			for (HwconfigIMVariable imvar : consumptionImvars) {
				namespace = imvar.getDefinedNameNamespace();
				executeSetImvarPathCommand(imvar, path, namespace, module);
			}
		}
	}


	/**
	 * Parses each element name, skips those that yield null, and routes the rest by module type
	 * into the digital or the analogue map.
	 */
	private void createModuleInfos(HashMap<Integer, IoModuleInfo> digitalIoModuleInfos,
			HashMap<Integer, IoModuleInfo> analogIoModuleInfos, IOGrouping grouping, IoType ioType)
					throws SafetyLoopException {
		EList<Element> elements = grouping.getElementList();

		for (Element element : elements) {
			String id = element.getElementName();
			ImVarInfo imVarInfo = getImVarInfoFromElementName(id);
			if (imVarInfo == null) {
				continue;
			}

			if (imVarInfo.getModuleType() == IoModuleType.DIGITAL) {
				addVarInfoToModuleInfo(imVarInfo, digitalIoModuleInfos, ioType);
			} else {
				addVarInfoToModuleInfo(imVarInfo, analogIoModuleInfos, ioType);
			}
		}
	}


	/**
	 * Creates the IoModuleInfo for an index on first use, so elements sharing a module index
	 * collect in one entry in the order they are met.
	 */
	private void addVarInfoToModuleInfo(ImVarInfo imVarInfo, HashMap<Integer, IoModuleInfo> ioModuleInfos, IoType ioType)
			throws SafetyLoopException {
		int index = imVarInfo.getModuleIndex();

		if (ioModuleInfos.get(index) == null) {
			ioModuleInfos.put(index, new IoModuleInfo());
		}

		if (ioType == IoType.CONSUMPTION) {
			ioModuleInfos.get(index).addConsumptionImVarInfo(imVarInfo);
		} else if (ioType == IoType.PRODUCTION) {
			ioModuleInfos.get(index).addProductionImVarInfo(imVarInfo);
		} else {
			// Any value other than CONSUMPTION or PRODUCTION aborts, since neither list would take
			// it.
			throw new SafetyLoopException("SafetyLoopException in createModuleInfos");
		}
	}


	/**
	 * Unlike the map version, gives each element its own IoModuleInfo and appends it in element
	 * order; the module index is not used.
	 */
	private void createModuleInfos(ArrayList<IoModuleInfo> fsIoModuleInfos, IOGrouping grouping, IoType ioType)
			throws SafetyLoopException {
		EList<Element> elements = grouping.getElementList();

		for (Element element : elements) {
			String id = element.getElementName();
			ImVarInfo imVarInfo = getImVarInfoFromElementName(id);
			if (imVarInfo == null) {
				continue;
			}

			IoModuleInfo info = new IoModuleInfo();
			if (ioType == IoType.CONSUMPTION) {
				info.addConsumptionImVarInfo(imVarInfo);
			} else if (ioType == IoType.PRODUCTION) {
				info.addProductionImVarInfo(imVarInfo);
			}
			fsIoModuleInfos.add(info);
		}
	}


	/**
	 * Splits at the last dot. For "p::x.y:bitmodule:2.in0", the path is "p::x.y:bitmodule:2", the
	 * name is "in0" and the index is 2, giving a DIGITAL entry. "bytemodule" gives ANALOG.
	 * "bitmodule" is checked first. Names starting with "valid:" skip both branches.
	 */
	private ImVarInfo getImVarInfoFromElementName(String elementName) {
		// A name without a dot makes lastIndexOf return -1, so substring(0, -1) throws
		// StringIndexOutOfBoundsException. A non-numeric index makes parseInt throw
		// NumberFormatException.
		String imvarPath = elementName.substring(0, elementName.lastIndexOf('.'));
		String imvarName = elementName.substring(elementName.lastIndexOf('.') + 1);
		int index = 0;
		String strIndex;

		if (imvarPath.contains("bitmodule") && imvarName.startsWith("valid:") == false) {
			strIndex = imvarPath.substring(imvarPath.lastIndexOf(':') + 1);
			index = Integer.parseInt(strIndex);
			return new ImVarInfo(imvarPath, imvarName, index, IoModuleType.DIGITAL);
		} else if (imvarPath.contains("bytemodule") && imvarName.startsWith("valid:") == false) {
			strIndex = imvarPath.substring(imvarPath.lastIndexOf(':') + 1);
			index = Integer.parseInt(strIndex);
			ImVarInfo imVarInfo = new ImVarInfo(imvarPath, imvarName, index, IoModuleType.ANALOG);
			return imVarInfo;
		} else {
			// special imvars of simulated fs io can be found here
			String[] elts = elementName.split(":");
			String[] simu = elts[3].split("[.]");
			if (simu[1].equalsIgnoreCase("myfssimuio")) {
				ImVarInfo imVarInfo = new ImVarInfo(imvarPath, imvarName, -1, IoModuleType.DIGITAL);
				return imVarInfo;
			}
		}

		return null;
	}


	/**
	 * The first entry's external id sets the reference project and device names, and every later
	 * id must match them. The device is then renamed to the reference device name, which stays
	 * null when the list is empty.
	 */
	private void extractDocumentTranslationListInfo(HardwareDevice hardwareDevice, IOSystemEntity ioSystemEntity)
			throws SafetyLoopException {
		EList<DocumentTranslationEntry> entries = ioSystemEntity.getRioGenericConfiguration()
				.getDocumentTranslationList();
		String refProjectName = null;
		String refDeviceName = null;

		for (DocumentTranslationEntry entry : entries) {
			String externalId = entry.getExternalID();
			if (refProjectName != null && refDeviceName != null) {
				compareNames(externalId, refProjectName, refDeviceName);
			} else {
				refProjectName = getProjectNameFromId(externalId);
				refDeviceName = getDeviceNameFromId(externalId);
			}
		}

		executeSetDeviceNameCommand(hardwareDevice, refDeviceName);
	}


	/**
	 * Only checks names; these two passes change nothing in the model.
	 */
	private void extractDataFlowBlockInfo(RIOGenericConfiguration rioGenericConfiguration) throws SafetyLoopException {
		DataFlowBlock dataFlowBlock = rioGenericConfiguration.getDataFlowBlock();

		extractConsumptionListInfo(dataFlowBlock);
		extractProductionListInfo(dataFlowBlock);
	}


	/**
	 * Reference names come from the first grouping's external name. All other grouping names and
	 * every element name in every grouping must then agree, so one foreign id anywhere aborts the
	 * build. With no groupings, nothing is checked.
	 */
	private void extractConsumptionListInfo(DataFlowBlock dataFlowBlock) throws SafetyLoopException {
		EList<ConsumptionGrouping> groupings = dataFlowBlock.getConsumptionList().getConsumptionGroupingList();

		String refProjectName = null;
		String refDeviceName = null;
		for (IOGrouping grouping : groupings) {
			String id = grouping.getExternalName();
			if (refProjectName != null && refDeviceName != null) {
				compareNames(id, refProjectName, refDeviceName);
			} else {
				refProjectName = getProjectNameFromId(id);
				refDeviceName = getDeviceNameFromId(id);
			}
		}

		for (IOGrouping grouping : groupings) {
			EList<Element> elements = grouping.getElementList();
			for (Element element : elements) {
				String id = element.getElementName();
				if (refProjectName != null && refDeviceName != null) {
					compareNames(id, refProjectName, refDeviceName);
				} else {
					refProjectName = getProjectNameFromId(id);
					refDeviceName = getDeviceNameFromId(id);
				}
			}
		}
	}


	/**
	 * Runs the same check as the consumption pass, but seeded from the groupings' internal names.
	 */
	private void extractProductionListInfo(DataFlowBlock dataFlowBlock) throws SafetyLoopException {
		EList<ProductionGrouping> groupings = dataFlowBlock.getProductionList().getProductionGroupingList();

		String refProjectName = null;
		String refDeviceName = null;
		for (IOGrouping grouping : groupings) {
			String id = grouping.getInternalName();
			if (refProjectName != null && refDeviceName != null) {
				compareNames(id, refProjectName, refDeviceName);
			} else {
				refProjectName = getProjectNameFromId(id);
				refDeviceName = getDeviceNameFromId(id);
			}
		}

		for (IOGrouping grouping : groupings) {
			EList<Element> elements = grouping.getElementList();
			for (Element element : elements) {
				String id = element.getElementName();
				if (refProjectName != null && refDeviceName != null) {
					compareNames(id, refProjectName, refDeviceName);
				} else {
					refProjectName = getProjectNameFromId(id);
					refDeviceName = getDeviceNameFromId(id);
				}
			}
		}
	}


	/**
	 * Throws when either part differs; both comparisons are exact and case-sensitive.
	 */
	private void compareNames(String id, String refProjectName, String refDeviceName) throws SafetyLoopException {
		String projectName = getProjectNameFromId(id);
		String deviceName = getDeviceNameFromId(id);

		if (projectName.equals(refProjectName) == false || deviceName.equals(refDeviceName) == false) {
			throw new SafetyLoopException("compareNames failed in hardware shadow engineering builder");
		}
	}


	/**
	 * Takes the text between the first "::" and the first dot, so "a::proj.x:dev.sig" gives
	 * "proj". Without "::" the start becomes index 1; without a dot, substring throws.
	 */
	private String getProjectNameFromId(String id) {
		int firstColonPairIndex = id.indexOf("::");
		int firstDotIndex = id.indexOf(".");
		String projectName = id.substring(firstColonPairIndex + 2, firstDotIndex);

		return projectName;
	}


	/**
	 * Takes the text between the first colon after the first dot and the next dot after that
	 * colon, so "a::proj.x:dev.sig" gives "dev".
	 */
	private String getDeviceNameFromId(String id) {
		int firstDotIndex = id.indexOf(".");
		int firstSingleColonIndex = id.indexOf(":", firstDotIndex);
		int secondDotIndex = id.indexOf(".", firstSingleColonIndex + 1);

		String deviceName = id.substring(firstSingleColonIndex + 1, secondDotIndex);

		return deviceName;
	}


	/**
	 * The loop does not stop at a match, so the last device with an exactly equal name wins. Null
	 * comes back when the project is null or no name matches.
	 */
	private HardwareDevice getHardwareDevice(IOSystemEntity ioSystemEntity, Project project)
			throws SafetyLoopException {
		String ioSystemEntitydeviceName = ioSystemEntity.getParentDevice().getDeviceName();
		HardwareDevice hardwareDevice = null;

		if (project != null) {

			for (HardwareDevice hwDevice : HwconfigModelUtils.getHardwareDevices(project)) {
				if ((hwDevice.getName().compareTo(ioSystemEntitydeviceName) == 0)) {
					hardwareDevice = hwDevice;
				}
			}
			return hardwareDevice;
		}

		return hardwareDevice;
	}


	/**
	 * Resolves the product class to the default variant's module name, creates a fresh module with
	 * that name and adds it to the container through AddModuleCommand.
	 */
	private void executeAddModuleCommand(ModuleContainer moduleContainer, String moduleProductClass)
			throws SafetyLoopException {
		StaticHardwareConfigProvider staticHardwareConfigProvider = HwconfigModelPlugin.getDefault()
				.getStaticHardwareConfigProvider();
		String moduleName = staticHardwareConfigProvider.getModuleConfig(moduleProductClass, 
				VariantType.DEFAULT_VARIANT.getLiteral()).getName();
		Module module = ModuleSetupHelper.getInstance().createModule(moduleName);
		AddModuleCommand addModuleCommand = new AddModuleCommand(moduleContainer, module, -1);

		executeCommand(addModuleCommand);
	}


	private void executeSetTestPulseCommand(Input input, TestPulseType testPulseType) throws SafetyLoopException {
		SetTestPulseTypeCommand setTestPulseTypeCommand = new SetTestPulseTypeCommand(input, testPulseType);

		executeCommand(setTestPulseTypeCommand);
	}


	private void executeActivationTestCommand(Output output, boolean testEnabled) throws SafetyLoopException {
		SetActivationTestCommand setActivationTestCommand = new SetActivationTestCommand(output, testEnabled);
		executeCommand(setActivationTestCommand);
	}


	private void executeDeactivationTestCommand(Output output, boolean testEnabled) throws SafetyLoopException {
		SetDeactivationTestCommand setDeactivationTestCommand = new SetDeactivationTestCommand(output, testEnabled);
		executeCommand(setDeactivationTestCommand);
	}


	private void executeSetDeviceNameCommand(HardwareDevice hardwareDevice, String deviceName)
			throws SafetyLoopException {
		SetDeviceNameCommand setDeviceNameCommand = new SetDeviceNameCommand(hardwareDevice, deviceName);
		executeCommand(setDeviceNameCommand);
	}


	private void executeSetImvarPathCommand(HwconfigIMVariable imvar, String path, String name, Module module)
			throws SafetyLoopException {
		SetImvarPathCommand setImvarPathCommand = new SetImvarPathCommand(imvar, path, name,module);
		executeCommand(setImvarPathCommand);
	}


	/**
	 * Runs one command for the whole batch and takes the module from the first entry, so the list
	 * must not be empty.
	 */
	@SuppressWarnings("unused")
	private void executeGroupSetImvarPathCommand(ArrayList<BatchIMVar> vars)
			throws SafetyLoopException {
		GroupSetImvarPathCommand setImvarPathCommand = new GroupSetImvarPathCommand(vars,vars.get(0).getModule());
		executeCommand(setImvarPathCommand);
	}


	/**
	 * Every model edit in this class passes through here. execute runs with a null monitor and a
	 * null adaptable. Any status code other than OK becomes a SafetyLoopException, and an
	 * ExecutionException is logged before being rethrown as one.
	 */
	private void executeCommand(AbstractTransactionalCommand command) throws SafetyLoopException {
		try {
			IStatus status = command.execute(null, null);
			if (status.getCode() != IStatus.OK) {
				throw new SafetyLoopException("Add module failed in hardware shadow engineering builder");
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new SafetyLoopException("ExecutionException in hardware shadow engineering builder");
		}
	}

}
