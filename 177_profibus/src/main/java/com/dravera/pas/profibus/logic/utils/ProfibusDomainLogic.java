package com.dravera.pas.profibus.logic.utils;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.Predicate;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * The domain logic of the PROFIBUS configuration: where a configuration is found and stored, what
 * a device supports, the interface model variables of a configuration and their names, the byte
 * counts, the valid bits and the adding and removing of modules.
 */
public class ProfibusDomainLogic {

	/** The file extension of a stored PROFIBUS configuration (the one the migration fixes look for). */
	public static final String PROFIBUS_CONFIG_FILE_EXTN = "profibus";

	/** The aspect of the PROFIBUS interfaces (the link resolvers and the interface model take it). */
	public static final int PROFIBUS_ASPECT_ID = 12;

	/** The namespace segment that marks a PROFIBUS variable. */
	public static final String PROFIBUS_NAMESPACE_ID = "profibusdp";

	private ProfibusDomainLogic() {
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusDomainLogic.class);
	}

	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	// ----- devices

	public static Device getDevice(ProfibusConfiguration config) {
		if (config.getParentLink() != null) {
			return (Device) config.getParentLink().getParent();
		}
		return null;
	}

	public static String getDeviceName(ProfibusConfiguration config) {
		Device device = getDevice(config);
		return device == null ? null : device.getName();
	}

	public static ISSPDevice getDeviceByName(IPasProject pasProject, String deviceName) {
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		return sspDeviceService.getSSPDevice(pasProject, deviceName);
	}

	public static ProfibusConfiguration getProfibusConfiguration(Device device) {
		return DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
	}

	public static ProfibusConfiguration getProfibusConfiguration(ISSPDevice sspDevice) {
		return sspDevice.getConfigurationOnDevice(ProfibusConfiguration.class);
	}

	public static int getLatestReleaseCycleNumber(String orderNumber) {
		return getDDFService().getLatestReleaseCycleNumber(orderNumber);
	}

	public static boolean deviceSupportsProfibus(String orderNumber, int releaseCycleNumber) {
		return getDDFService().isCapabilitySupported(orderNumber, releaseCycleNumber,
				IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY);
	}

	public static boolean deviceSupportsProfibus(Device device) {
		return deviceSupportsProfibus(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	public static boolean deviceSupportsProfisafe(Device device) {
		return getDDFService().isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(),
				IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * The PROFIBUS configuration of the build's device: that of the device of the same name in the
	 * active project, null where there is none.
	 */
	public static ProfibusConfiguration getProfibusConfiguration(PilzDevice pilzDevice) {
		return getProfibusConfiguration(PlatformLogicPlugin.getProjectManager().getActivePasProject(), pilzDevice);
	}

	private static ProfibusConfiguration getProfibusConfiguration(IPasProject pasProject, PilzDevice pilzDevice) {
		if (pasProject == null || !pilzDevice.isEngineeringDefinitionExists()) {
			return null;
		}
		ISSPDevice sspDevice = getDeviceByName(pasProject, pilzDevice.getDeviceName());
		return sspDevice == null ? null : getProfibusConfiguration(sspDevice);
	}

	private static boolean isCapabilitySupported(PilzDevice pilzDevice, IDDFService.SupportedCapabilities capability) {
		return getDDFService().isCapabilitySupported(String.valueOf(pilzDevice.getDeviceOrderNumber()),
				(int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber(), capability);
	}

	/** The build's device supports PROFIBUS and has a PROFIBUS configuration in the active project. */
	public static boolean deviceSupportsProfibus(PilzDevice pilzDevice) {
		return getProfibusConfiguration(pilzDevice) != null
				&& isCapabilitySupported(pilzDevice, IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY);
	}

	/** The build's device supports PROFIsafe and has a PROFIBUS configuration in the active project. */
	public static boolean deviceSupportsProfisafe(PilzDevice pilzDevice) {
		return deviceSupportsProfisafe(PlatformLogicPlugin.getProjectManager().getActivePasProject(), pilzDevice);
	}

	/** The build's device supports PROFIsafe and has a PROFIBUS configuration in the given project. */
	public static boolean deviceSupportsProfisafe(IPasProject pasProject, PilzDevice pilzDevice) {
		return getProfibusConfiguration(pasProject, pilzDevice) != null
				&& isCapabilitySupported(pilzDevice, IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * The build's device supports PROFIsafe; with checkConfiguration it must also have a PROFIBUS
	 * configuration in the active project.
	 */
	public static boolean deviceSupportsProfisafe(PilzDevice pilzDevice, boolean checkConfiguration) {
		if (checkConfiguration) {
			return deviceSupportsProfisafe(pilzDevice);
		}
		return pilzDevice.isEngineeringDefinitionExists()
				&& isCapabilitySupported(pilzDevice, IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/** Tests on the build's devices. */
	public static class LittleHelpers {

		private LittleHelpers() {
		}

		/** A PilzDevice that the device descriptions name a PC. */
		public static final Predicate isPC = new Predicate() {
			public boolean evaluate(Object device) {
				return getDDFService().isPC(String.valueOf(((PilzDevice) device).getDeviceOrderNumber()));
			}
		};
	}

	// ----- diagnostics

	/** Whether the diagnostic at the index (the value of its literal in the diagnostics enum) is set. */
	public static boolean getDiagnosticValue(ProfibusConfiguration configuration, int index) {
		return configuration.getDiagnosisConfig().get(index).isDiagnosticValue();
	}

	// ----- names of the build

	private static String getProjectName(IPasProject pasProject) {
		return pasProject == null ? null : pasProject.getModel().getName();
	}

	private static String getActiveProjectName() {
		return getProjectName(PlatformLogicPlugin.getProjectManager().getActivePasProject());
	}

	/** prj::&lt;project&gt;.entity:&lt;device&gt;.&lt;instance&gt;, lower case. */
	public static String getProfibusLogicalId(IEntity entity) {
		return getProfibusLogicalId(getActiveProjectName(), entity);
	}

	public static String getProfibusLogicalId(IPasProject pasProject, IEntity entity) {
		return getProfibusLogicalId(getProjectName(pasProject), entity);
	}

	private static String getProfibusLogicalId(String projectName, IEntity entity) {
		return String.format("prj::%s.entity:%s.%s", projectName, entity.getParentDevice().getDeviceName(), //$NON-NLS-1$
				entity.getInstanceName()).toLowerCase();
	}

	/** The generic (data broker) document of the entity: prj::&lt;project&gt;.config_doc_rts:&lt;device&gt;.&lt;instance&gt;, lower case. */
	public static String getGenericDocName(IEntity entity) {
		return getGenericDocName(getActiveProjectName(), entity);
	}

	public static String getGenericDocName(IPasProject pasProject, IEntity entity) {
		return getGenericDocName(getProjectName(pasProject), entity);
	}

	private static String getGenericDocName(String projectName, IEntity entity) {
		return String.format("prj::%s.config_doc_rts:%s.%s", projectName, entity.getParentDevice().getDeviceName(), //$NON-NLS-1$
				entity.getInstanceName()).toLowerCase();
	}

	/** The PROFIBUS configuration document of the entity: its generic document name plus ".profibus". */
	public static String getDocumentName(IEntity entity) {
		return getGenericDocName(entity) + "." + PROFIBUS_CONFIG_FILE_EXTN; //$NON-NLS-1$
	}

	/** The PROFIsafe configuration document of the entity: its generic document name plus ".profisafe". */
	public static String getPsafeDocumentName(IPasProject pasProject, IEntity entity) {
		return getGenericDocName(pasProject, entity) + ".profisafe"; //$NON-NLS-1$
	}

	/** The device application document of the PROFIBUS entity: its document name plus ".deviceapplication". */
	public static String getDeviceApplicationDocName(IEntity entity) {
		return getDocumentName(entity) + ".deviceapplication"; //$NON-NLS-1$
	}

	/** The device application document of the PROFIsafe entity: its document name plus ".deviceapplication". */
	public static String getDeviceApplicationDocName(IPasProject pasProject, IEntity entity) {
		return getPsafeDocumentName(pasProject, entity) + ".deviceapplication"; //$NON-NLS-1$
	}

	/**
	 * The consumption of the configuration's DP slave: prj::&lt;project&gt;.entity:&lt;device&gt;.mydpslave.consumption:pio
	 * (fspio for FS), lower case.
	 */
	public static String getConsumptionName(ProfibusConfiguration configuration, Fsst fsst) {
		return getConsumptionName(PlatformLogicPlugin.getProjectManager().getPasProject(configuration), configuration, fsst);
	}

	public static String getConsumptionName(IPasProject pasProject, ProfibusConfiguration configuration, Fsst fsst) {
		return getDataflowNodeName(pasProject, configuration, "consumption", fsst == Fsst.FS ? "fspio" : "pio"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The production of the configuration's DP slave: prj::&lt;project&gt;.entity:&lt;device&gt;.mydpslave.production:pii
	 * (fspii for FS), lower case.
	 */
	public static String getProductionName(ProfibusConfiguration configuration, Fsst fsst) {
		return getProductionName(PlatformLogicPlugin.getProjectManager().getPasProject(configuration), configuration, fsst);
	}

	public static String getProductionName(IPasProject pasProject, ProfibusConfiguration configuration, Fsst fsst) {
		return getDataflowNodeName(pasProject, configuration, "production", fsst == Fsst.FS ? "fspii" : "pii"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String getDataflowNodeName(IPasProject pasProject, ProfibusConfiguration configuration, String kind, String area) {
		return String.format("prj::%s.entity:%s.mydpslave.%s:%s", getProjectName(pasProject), getDeviceName(configuration), kind, area) //$NON-NLS-1$
				.toLowerCase();
	}

	/** The consumption of the remote IO that the generic document maps a consumption to: its PII area (FS: fspii). */
	public static String getConsumptionInternalName(String fsst) {
		return "ssp.platform.sw_domain::rio.pbus." + ("fs".equalsIgnoreCase(fsst) ? "fspii" : "pii") + ".v1"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** The production of the remote IO that the generic document maps a production to: its PIO area (FS: fspio). */
	public static String getProductionInternalName(String fsst) {
		return "ssp.platform.sw_domain::rio.pbus." + ("fs".equalsIgnoreCase(fsst) ? "fspio" : "pio") + ".v1"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	// ----- storage

	/**
	 * Returns the resource for the given URI, loading it if it is missing or not loaded yet.
	 */
	public static Resource getResourceLoadingIfNeccessary(URI uri, IPasProject pasProject) {
		Resource resource = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, false);
		if (resource == null || !resource.isLoaded()) {
			resource = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, true);
		}
		return resource;
	}

	/**
	 * The resource of the configuration (its id plus ".profibus" in the folder of its device, where
	 * the device's configuration container loads it from), created with the configuration as its
	 * root when the project's resource set does not hold it yet.
	 */
	public static Resource createAndSerialiseSemanticResource(IPasProject pasProject, ProfibusConfiguration configuration) {
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		IFile file = configuration.getParentLink().getFolder().getFile(configuration.getId() + "." + PROFIBUS_CONFIG_FILE_EXTN);
		URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		try {
			new InitializeSemanticCommand(resource, pasProject.getTransactionalEditingDomain(), configuration)
					.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return resource;
	}

	// ----- interface model

	/**
	 * The interface model variables of the configuration: each module, its inputs and outputs and,
	 * for a failsafe module, those of its submodules.
	 */
	public static List<IMInterface> getIMInterfaces(ProfibusConfiguration configuration) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		for (ProfibusModule module : configuration.getModules()) {
			result.addAll(getIMInterfaces(module));
		}
		return result;
	}

	public static List<IMInterface> getIMInterfaces(ProfibusModule module) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		result.add(module);
		result.addAll(module.getInputs());
		result.addAll(module.getOutputs());
		if (module instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {
				result.addAll(getIMInterfaces(subModule));
			}
		}
		return result;
	}

	/**
	 * The leaves of the module's interface tree: its inputs and outputs and, for a failsafe module,
	 * those of its submodules, in that order.
	 */
	public static List<IMInterface> getLeafIMInterfaces(ProfibusModule module) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		result.addAll(module.getInputs());
		result.addAll(module.getOutputs());
		if (module instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {
				result.addAll(getLeafIMInterfaces(subModule));
			}
		}
		return result;
	}

	/** The project view, which lists each PROFIBUS configuration with its modules below it. */
	private static final String PROJECT_VIEW_ID = "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$

	/**
	 * Shows the configuration to the user. The PROFIBUS configuration editor (a multi-page editor
	 * on {@link ProfibusMultiEditorInput}) is not in the program, so the configuration is shown
	 * where the program lists it: selected in the project view, its modules below it; activate
	 * brings that view to the front.
	 */
	public static void openMultiPageEditor(ProfibusConfiguration configuration, boolean activate) {
		try {
			IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(PROJECT_VIEW_ID,
					null, activate ? IWorkbenchPage.VIEW_ACTIVATE : IWorkbenchPage.VIEW_VISIBLE);
			if (view instanceof ISetSelectionTarget) {
				((ISetSelectionTarget) view).selectReveal(new StructuredSelection(configuration));
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}

	/** The top-level module that holds the I/O point, directly or through a submodule. */
	public static ProfibusModule getProfibusModule(ProfibusIOPoint ioPoint) {
		EObject container = ioPoint.eContainer();
		return container instanceof ProfibusModule ? (ProfibusModule) container : null;
	}

	/**
	 * The name of the I/O point in the namespace of the PROFIBUS configuration:
	 * {@code profibusdp.<module position>.<i|o>:<module position>:<index>}, the form the namespace
	 * resolvers of this part read back.
	 */
	public static String getRIOName(ProfibusIOPoint ioPoint) {
		ProfibusModule module = getProfibusModule(ioPoint);
		EObject topLevel = module;
		while (topLevel != null && topLevel.eContainer() instanceof ProfibusModule) {
			topLevel = topLevel.eContainer();
		}
		ProfibusConfiguration configuration = topLevel == null ? null : (ProfibusConfiguration) topLevel.eContainer();
		int position = configuration == null ? -1 : configuration.getModules().indexOf(topLevel);
		boolean input = ioPoint instanceof ProfibusInput;
		int index = 0;
		for (IMInterface leaf : getLeafIMInterfaces((ProfibusModule) topLevel)) {
			if (leaf == ioPoint) {
				break;
			}
			if ((leaf instanceof ProfibusInput) == input) {
				index++;
			}
		}
		return PROFIBUS_NAMESPACE_ID + "." + position + "." + (input ? "i" : "o") + ":" + position + ":" + index;
	}

	/** The name of the I/O point in the runtime of the project: its name in the PROFIBUS namespace. */
	public static String getRIOName(IPasProject pasProject, ProfibusIOPoint ioPoint) {
		return getRIOName(ioPoint);
	}

	/** The interface model variable the I/O point stands for: the point itself. */
	public static IMAbstractVariable getImVariable(ProfibusIOPoint ioPoint) {
		return ioPoint;
	}

	/** The interface name of a module: the DP module name of its definition. */
	public static String getProfibusModuleName(ProfibusModule module) {
		return module.getModuleDefinition().getDpModuleName();
	}

	/** The failsafe module that holds the input, through its submodule; null where there is none. */
	public static ProfibusFailsafeModule getProfibusFailsafeModule(ProfibusInput input) {
		EObject container = input.eContainer();
		while (container != null && !(container instanceof ProfibusFailsafeModule)) {
			container = container.eContainer();
		}
		return (ProfibusFailsafeModule) container;
	}

	/**
	 * The modules whose inputs and outputs flow in the given part of the build: the submodules of
	 * the failsafe modules for FS, the other top-level modules for ST.
	 */
	public static List<ProfibusModule> getDataflowModules(ProfibusConfiguration configuration, Fsst fsst) {
		List<ProfibusModule> result = new ArrayList<ProfibusModule>();
		for (ProfibusModule module : configuration.getModules()) {
			if (module instanceof ProfibusFailsafeModule) {
				if (fsst == Fsst.FS) {
					result.addAll(((ProfibusFailsafeModule) module).getSubModules());
				}
			} else if (fsst == Fsst.ST) {
				result.add(module);
			}
		}
		return result;
	}

	/** Whether the named module definition is a top-level failsafe module (one holding submodules). */
	public static boolean isFailsafeTopLevelModuleType(String dpModuleName) {
		return Helpers.isFailsafeTopLevelModuleType(moduleDefinitionFromString(dpModuleName));
	}

	/**
	 * After modules were added: numbers the modules again, names their interfaces and works out the
	 * bytes and modules still free on the bus.
	 */
	public static void updateProfibusConfigurationAfterModuleAddition(ProfibusConfiguration configuration, Device device) {
		resetContainerIDs(configuration);
		updateInterfaceNamesFor(configuration);
		configuration.setInputBytesRemaining(configuration.getMaxInputBytes() - getInputByteCount(configuration));
		configuration.setOutputBytesRemaining(configuration.getMaxOutputBytes() - getOutputByteCount(configuration));
	}

	/** Sets each module's interface name from its position, and its points' from their names. */
	public static void updateProfibusIMInterfaceNames(ProfibusConfiguration configuration) {
		updateInterfaceNamesFor(configuration);
	}

	public static void updateInterfaceNamesFor(ProfibusConfiguration configuration) {
		for (ProfibusModule module : configuration.getModules()) {
			updateInterfaceNames(module);
		}
	}

	private static void updateInterfaceNames(ProfibusModule module) {
		if (module.getModuleDefinition() != null) {
			module.setInterfaceName(module.getModuleDefinition().getDpModuleName());
		}
		for (ProfibusInput input : module.getInputs()) {
			input.setInterfaceName(getRIOName(input));
		}
		for (ProfibusOutput output : module.getOutputs()) {
			output.setInterfaceName(getRIOName(output));
		}
		if (module instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {
				updateInterfaceNames(subModule);
			}
		}
	}

	/** Numbers the top-level modules in their order in the configuration, from 0. */
	public static void resetContainerIDs(ProfibusConfiguration configuration) {
		int id = 0;
		for (ProfibusModule module : configuration.getModules()) {
			module.setContainerID(id++);
		}
	}

	// ----- byte counts

	/** The bytes the module definitions of the configuration's producing modules take. */
	public static int getInputByteCount(ProfibusConfiguration configuration) {
		int count = 0;
		for (ProfibusModule module : configuration.getModules()) {
			if (module.getModuleDefinition() != null && module.getModuleDefinition().isProducer()) {
				count += getByteSize(module);
			}
		}
		return count;
	}

	/** The bytes the module definitions of the configuration's consuming modules take. */
	public static int getOutputByteCount(ProfibusConfiguration configuration) {
		int count = 0;
		for (ProfibusModule module : configuration.getModules()) {
			if (module.getModuleDefinition() != null && module.getModuleDefinition().isConsumer()) {
				count += getByteSize(module);
			}
		}
		return count;
	}

	private static int getByteSize(ProfibusModule module) {
		ProfibusModuleDefinition definition = module.getModuleDefinition();
		int ios = definition.isArray() && !definition.isFixed() ? module.getInputs().size() + module.getOutputs().size()
				: Math.max(1, definition.getNumberOfIos());
		return ios * getDataTypeSize(module.getModuleDefinition().getDataType());
	}

	/** BOOL and BYTE take a byte, WORD and INT two, DWORD four. */
	public static int getDataTypeSize(String dataType) {
		if ("WORD".equalsIgnoreCase(dataType) || "INT".equalsIgnoreCase(dataType)) {
			return 2;
		} else if ("DWORD".equalsIgnoreCase(dataType)) {
			return 4;
		}
		return 1;
	}

	// ----- valid bits

	public static List<ProfibusIMVariableExtension> getSTValidBits(ProfibusConfiguration configuration) {
		return getValidBits(configuration, Safetytype.STANDARD);
	}

	public static List<ProfibusIMVariableExtension> getFSValidBits(ProfibusConfiguration configuration) {
		return getValidBits(configuration, Safetytype.SAFE);
	}

	private static List<ProfibusIMVariableExtension> getValidBits(ProfibusConfiguration configuration, Safetytype safetytype) {
		List<ProfibusIMVariableExtension> result = new ArrayList<ProfibusIMVariableExtension>();
		for (ProfibusIMVariableExtension validBit : configuration.getValidBits()) {
			if (validBit.getSafetytype() == safetytype) {
				result.add(validBit);
			}
		}
		return result;
	}

	public static ProfibusIMVariableExtension createStandardValidBit(ProfibusConfiguration configuration) {
		return createValidBit(configuration, Safetytype.STANDARD);
	}

	public static ProfibusIMVariableExtension createFailsafeValidBit(ProfibusConfiguration configuration) {
		return createValidBit(configuration, Safetytype.SAFE);
	}

	private static ProfibusIMVariableExtension createValidBit(ProfibusConfiguration configuration, Safetytype safetytype) {
		ProfibusIMVariableExtension validBit = ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension();
		validBit.setExtensionType(ExtensionType.VALID);
		validBit.setAspectID(PROFIBUS_ASPECT_ID);
		validBit.setSafetytype(safetytype);
		validBit.setInput(true);
		validBit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		validBit.setInterfaceName(PROFIBUS_NAMESPACE_ID + "." + (safetytype == Safetytype.SAFE ? "fs" : "st") + ".valid");
		configuration.getValidBits().add(validBit);
		return validBit;
	}

	/**
	 * The valid bit of the module: a failsafe module gets one of its own, extended from the inputs
	 * of its submodules; a standard module shares the configuration's standard valid bit, extended
	 * from its inputs.
	 */
	public static ProfibusIMVariableExtension createValidBit(ProfibusConfiguration configuration, ProfibusModule module) {
		ProfibusIMVariableExtension validBit;
		List<ProfibusInput> inputs = new ArrayList<ProfibusInput>();
		if (module instanceof ProfibusFailsafeModule) {
			validBit = createFailsafeValidBit(configuration);
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {
				inputs.addAll(subModule.getInputs());
			}
		} else {
			List<ProfibusIMVariableExtension> standard = getSTValidBits(configuration);
			validBit = standard.isEmpty() ? createStandardValidBit(configuration) : standard.get(0);
			inputs.addAll(module.getInputs());
		}
		module.setValidBit(validBit);
		for (ProfibusInput input : inputs) {
			validBit.getExtendedFrom().add(input);
			input.getExtensions().add(validBit);
		}
		return validBit;
	}

	// ----- modules

	/**
	 * Removes the modules from where they are held, and the valid bits that only they used, then
	 * numbers the remaining modules again.
	 */
	public static void deleteModules(List<ProfibusModule> modules) {
		for (ProfibusModule module : modules) {
			EObject container = module.eContainer();
			ProfibusIMVariableExtension validBit = module.getValidBit();
			if (validBit != null) {
				validBit.getExtendedFrom().removeAll(getLeafIMInterfaces(module));
			}
			if (container instanceof ProfibusConfiguration) {
				ProfibusConfiguration configuration = (ProfibusConfiguration) container;
				configuration.getModules().remove(module);
				if (validBit != null && validBit.getExtendedFrom().isEmpty()) {
					configuration.getValidBits().remove(validBit);
				}
				resetContainerIDs(configuration);
			} else if (container instanceof ProfibusFailsafeModule) {
				((ProfibusFailsafeModule) container).getSubModules().remove(module);
			}
		}
	}

	/**
	 * The catalog of the PROFIBUS module definitions, held by the PROFIBUS model bundle: one
	 * definition per root object.
	 */
	public static final String MODULE_CATALOG_URI = "platform:/plugin/com.dravera.pas.profibus.model/model/profibusModules.xmi";

	private static List<ProfibusModuleDefinition> moduleCatalog;

	private static synchronized List<ProfibusModuleDefinition> getModuleCatalog() {
		if (moduleCatalog == null) {
			List<ProfibusModuleDefinition> catalog = new ArrayList<ProfibusModuleDefinition>();
			try {
				ResourceSet resourceSet = new ResourceSetImpl();
				Resource resource = resourceSet.getResource(URI.createURI(MODULE_CATALOG_URI), true);
				for (EObject root : resource.getContents()) {
					if (root instanceof ProfibusModuleDefinition) {
						catalog.add((ProfibusModuleDefinition) root);
					}
				}
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
			}
			moduleCatalog = catalog;
		}
		return moduleCatalog;
	}

	/**
	 * The module definition of the catalog with the given DP module name.
	 *
	 * @throws ModuleUnknownException where the catalog holds none
	 */
	public static ProfibusModuleDefinition moduleDefinitionFromString(String dpModuleName) {
		for (ProfibusModuleDefinition definition : getModuleCatalog()) {
			if (definition.getDpModuleName().equals(dpModuleName)) {
				return definition;
			}
		}
		throw new ModuleUnknownException(dpModuleName);
	}

	/**
	 * A module made from the definition, in the PROFIBUS aspect: a failsafe module for a top-level
	 * failsafe definition, else a module with one input (producer) or output (consumer) per I/O of
	 * the definition, of the definition's data type; a free-size array gets arraySize of them,
	 * which are also its sub-variables.
	 */
	public static ProfibusModule createTypedModule(ProfibusModuleDefinition definition, int arraySize) {
		ProfibusModule module = Helpers.isFailsafeTopLevelModuleType(definition)
				? ProfibusFactory.eINSTANCE.createProfibusFailsafeModule()
				: ProfibusFactory.eINSTANCE.createProfibusModule();
		module.setModuleDefinition(definition);
		module.setName(definition.getDpModuleName());
		module.setSlid(EcoreUtil.generateUUID());
		module.setAspectID(PROFIBUS_ASPECT_ID);
		Safetytype safetytype = "FS".equalsIgnoreCase(definition.getSafetyType()) ? Safetytype.SAFE : Safetytype.STANDARD;
		module.setSafetytype(safetytype);
		module.setInput(definition.isProducer());
		module.setOutput(definition.isConsumer());
		int count = definition.isArray() && !definition.isFixed() ? arraySize : Math.max(1, definition.getNumberOfIos());
		if (definition.isArray() && definition.getDataType() != null) {
			// an array module is an array variable in the interface model, its points the elements
			IfaceDataTypeArray arrayType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			arrayType.setArrayType(DatatypeUtilities.getDatatypeForString(definition.getDataType()));
			arrayType.getArraySize().add(String.format("[0..%s]", count - 1)); //$NON-NLS-1$
			module.setDatatype(arrayType);
		}
		if (definition.isProducer() || definition.isConsumer()) {
			for (int i = 0; i < count; i++) {
				ProfibusIOPoint point;
				if (definition.isProducer()) {
					ProfibusInput input = ProfibusFactory.eINSTANCE.createProfibusInput();
					input.setInput(true);
					module.getInputs().add(input);
					point = input;
				} else {
					ProfibusOutput output = ProfibusFactory.eINSTANCE.createProfibusOutput();
					output.setOutput(true);
					module.getOutputs().add(output);
					point = output;
				}
				point.setSafetytype(safetytype);
				point.setAspectID(PROFIBUS_ASPECT_ID);
				if (definition.getDataType() != null) {
					point.setDatatype(DatatypeUtilities.getDatatypeForString(definition.getDataType()));
				}
				if (definition.isArray()) {
					module.getSubVariables().add(point);
				}
			}
		}
		return module;
	}

	/**
	 * Adds amount modules of the named definition to the configuration, or to the failsafe module
	 * where one is given, within the modules and bytes still free on the bus; a top-level module
	 * with inputs gets the standard valid bit.
	 *
	 * @throws ModuleUnknownException, MaxModuleCountExceededException, MaxByteExceededException
	 */
	public static void addModule(String moduleType, int arraySize, int amount, Integer failsafeModuleStartByte,
			ProfibusFailsafeModule failsafeModule, ProfibusConfiguration configuration) {
		ProfibusModuleDefinition definition = moduleDefinitionFromString(moduleType);
		if (failsafeModule == null && configuration.getModulesRemaining() < amount) {
			throw new MaxModuleCountExceededException(moduleType);
		}
		List<ProfibusModule> added = new ArrayList<ProfibusModule>();
		for (int i = 0; i < amount; i++) {
			ProfibusModule module = createTypedModule(definition, arraySize);
			added.add(module);
			if (failsafeModule != null) {
				failsafeModule.getSubModules().add(module);
			} else {
				configuration.getModules().add(module);
				if (module.isInput()) {
					createValidBit(configuration, module);
				}
			}
		}
		int inputBytes = getInputByteCount(configuration);
		int outputBytes = getOutputByteCount(configuration);
		if (inputBytes > configuration.getMaxInputBytes() || outputBytes > configuration.getMaxOutputBytes()) {
			deleteModules(added);
			throw new MaxByteExceededException(moduleType);
		}
		configuration.setInputBytesRemaining(configuration.getMaxInputBytes() - inputBytes);
		configuration.setOutputBytesRemaining(configuration.getMaxOutputBytes() - outputBytes);
		if (failsafeModule == null) {
			configuration.setModulesRemaining(configuration.getModulesRemaining() - amount);
		}
		resetContainerIDs(configuration);
		updateInterfaceNamesFor(configuration);
	}
}
