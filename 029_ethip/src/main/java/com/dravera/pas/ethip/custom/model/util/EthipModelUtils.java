/*
 * Navigates and checks the EtherNet/IP configuration model: climbing from any model object to its
 * root EthipConfiguration and owning Device, looking up devices through the SSP device service,
 * and collecting assemblies and their modules. Byte counts for an assembly are summed from
 * per-module sizes held by StaticEthipConfigProvider, keyed by module name. modelIntegrityCheck
 * walks input and then output assemblies with one shared SLID set, and sends resource checks
 * through localAssertion, whose behaviour depends on
 * DeviceModelConstants.THROW_VALIDATION_FAILURE. Most methods are static and stateless; the
 * service is fetched again on each call.
 */
package com.dravera.pas.ethip.custom.model.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class EthipModelUtils {

	private EthipModelUtils() {
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipModelUtils.class);
	}

	/**
	 * Returns the device only when both the configuration and its parent link are set, otherwise
	 * null. The link's parent is cast to Device, so a parent of any other type throws
	 * ClassCastException.
	 */
	public static Device getDevice(EthipConfiguration config) {
		if (config != null && config.getParentLink() != null) {
			return (Device) config.getParentLink().getParent();
		}
		return null;
	}

	/**
	 * Unlike getDevice, this never returns null: if the object has no configuration above it, or
	 * that configuration has no device, Assert.isNotNull throws instead.
	 */
	public static String getDeviceName(PObject object) {
		EthipConfiguration root = getRootConfiguration(object);
		Assert.isNotNull(root);
		Device d = EthipModelUtils.getDevice(root);
		Assert.isNotNull(d);
		return d.getName();
	}

	public static EthipConfiguration getEthipConfiguration(ISSPDevice sspDevice) {
		return sspDevice
				.getConfigurationOnDevice(EthipConfiguration.class);
	}

	/**
	 * The service is looked up on each call; nothing is cached here.
	 */
	public static ISSPDevice getDeviceByName(IPasProject pasProject,
			String deviceName) {

		ISSPDeviceService deviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		return deviceService.getSSPDevice(pasProject, deviceName);
	}

	public static List<ISSPDevice> getAllProjectDevices(IPasProject pasProject) {
		ISSPDeviceService deviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		return deviceService.getAllSSPDevices(pasProject);
	}

	/**
	 * Gets the root/parent configuration of the given object
	 * 
	 * @param pobject
	 *            The object to get the parent configuration of.
	 * @return The parent configuration of the pobject.
	 */
	public static EthipConfiguration getRootConfiguration(PObject pobject) {
		// The object itself is checked first, so passing a configuration returns it unchanged.
		if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(pobject)) {
			return (EthipConfiguration) pobject;
		}
		// Climbs the parent chain until a configuration is found, returning null once the top is
		// passed. Each parent is cast to PObject, so a non-PObject ancestor throws
		// ClassCastException.
		PObject parent = (PObject) pobject.getParent();
		while (parent != null) {
			if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(
					parent)) {
				return (EthipConfiguration) parent;
			} else {
				parent = (PObject) parent.getParent();
			}
		}
		return null;
	}

	/**
	 * Adds the configured byte size of each input module, looked up by module name; for example
	 * modules of 2 and 4 bytes give 6. An empty module list gives 0.
	 */
	public static int getInputByteCount(StInputAssembly stInputAssembly) {

		int byteCount = 0;
		EList<EthipModule> moduleList = stInputAssembly.getInputModuleList();
		for (EthipModule module : moduleList) {
			String contName = module.getModuleName();
			int contSize = StaticEthipConfigProvider.getInstance()
					.getConfig(contName).getByteSize();
			byteCount += contSize;
		}
		return byteCount;
	}

	/**
	 * Same summation as getInputByteCount, over the output module list.
	 */
	public static int getOutputByteCount(StOutputAssembly stOutputAssembly) {

		int byteCount = 0;
		EList<EthipModule> moduleList = stOutputAssembly.getOutputModuleList();
		for (EthipModule module : moduleList) {
			String contName = module.getModuleName();
			int contSize = StaticEthipConfigProvider.getInstance()
					.getConfig(contName).getByteSize();
			byteCount += contSize;
		}
		return byteCount;
	}

	/**
	 * This method gets the EthipModule any IOPoint is part of
	 * 
	 * @param iopoint
	 *            The IOPoint to be read
	 * @return The EthipModule the IOPoint is part of
	 */

	public static EthipModule getEthipModule(EthipIOPoint iopoint) {

		// Only the parent and grandparent are tested, so a direct child of a module or a sub-point
		// one level down is found; anything deeper returns null.
		Assert.isNotNull(iopoint);
		if (EthipPackage.eINSTANCE.getEthipModule()
				.isInstance(iopoint.getParent())) {
			return (EthipModule) iopoint.getParent();
		} else {
			if (EthipPackage.eINSTANCE.getEthipModule().isInstance(
					iopoint.getParent().getParent())) {
				return (EthipModule) iopoint.getParent().getParent();
			} else {
				return null;
			}
		}

	}

	/**
	 * Checks the modules of the input and output assemblies for same SLID
	 * entries and checks the resource integrity of the model.
	 * Any found SLID duplicates will result in a RuntimeException.
	 */
	public static void modelIntegrityCheck(EthipConfiguration config) {

		// The device is used only to name it in the duplicate-SLID error message.
		Device device = getDevice(config);
		// One set serves both loops, so a SLID used once by an input module and once by an output
		// module also counts as a duplicate. The 100 is only the initial capacity.
		Set<String> uniqueSLIDs = new HashSet<String>(100);

		for (StInputAssembly assembly : config.getStInputAssemblyList()) {

			// check the resource integrity
			EthipIMVariableExtension validbit = assembly.getValidbit();
			localAssertion(validbit.eResource() != null,
					"Valid bit is not contained in a resource!?");

			for (EthipModule ethipmodule : assembly.getInputModuleList()) {
				// The first duplicate is logged and thrown at once, so modules after it are not
				// examined.
				if (uniqueSLIDs.contains(ethipmodule.getSlid())) {
					String error = String
							.format("The device '%s', contains 2+ ethip modules with the same 'slid' - %s",
									device.getName(), ethipmodule.getSlid());
					getLogger().error(error);
					throw new RuntimeException(error);
				} else {
					uniqueSLIDs.add(ethipmodule.getSlid());
				}

				// check the resource integrity
				for (EthipIOPoint ioPoint : ethipmodule.getIoPoints()) {
					localAssertion(ioPoint.eResource() != null,
							"IOPoint not in a resource");
					for (EthipIOPoint subioPoint : ioPoint.getIoPoints()) {
						localAssertion(subioPoint.eResource() != null,
								"Sub-IOPoint not in a resource");
					}
				}
			}
		}

		// Output assemblies get the SLID and IO point checks but, unlike input assemblies, no
		// valid-bit check.
		for (StOutputAssembly assembly : config.getStOutputAssemblyList()) {
			for (EthipModule ethipmodule : assembly.getOutputModuleList()) {
				if (uniqueSLIDs.contains(ethipmodule.getSlid())) {
					String error = String
							.format("The device '%s', contains 2+ ethip modules with the same 'slid' - %s",
									device.getName(), ethipmodule.getSlid());
					getLogger().error(error);
					throw new RuntimeException(error);
				} else {
					uniqueSLIDs.add(ethipmodule.getSlid());
				}

				// check the resource integrity
				for (EthipIOPoint ioPoint : ethipmodule.getIoPoints()) {
					localAssertion(ioPoint.eResource() != null,
							"IOPoint not in a resource");
					for (EthipIOPoint subioPoint : ioPoint.getIoPoints()) {
						localAssertion(subioPoint.eResource() != null,
								"Sub-IOPoint not in a resource");
					}
				}
			}
		}
	}

	/**
	 * Encapsulate the decission on how assertions should be handled. If
	 * validation failures are configured to throw, a failed check results in
	 * an Exception, otherwise a warning is logged.
	 */
	private static void localAssertion(Boolean result, String message) {
		// When the flag is set, a false result throws through Assert.isTrue and stops the
		// integrity check; otherwise it is only logged as a warning and checking goes on.
		if (DeviceModelConstants.THROW_VALIDATION_FAILURE) {
			Assert.isTrue(result, message);
		} else if (result == false) {
			getLogger().warn("ERROR IN MODEL INTEGRITY :: " + message);
		}
	}

	/**
	 * Method to decide if the given enip config contains or not any assemblies.
	 * 
	 * @param ethipConfiguration
	 * @return <b>true</b> If the enip config contains any configured assemblies
	 *         <b>false</b> otherwise
	 */
	public static boolean hasAssemblies(
			EthipConfiguration ethipConfiguration) {

		// Relies on the stored configured state rather than the assembly lists; the default branch
		// leaves false, so any state not listed counts as having no assemblies.
		boolean result = false;
		EthipConfiguredState configuredState = ethipConfiguration
				.getConfiguredState();
		switch (configuredState) {
		// Partly configured states still count as having assemblies.
		case CONFIGURED:
		case OUTPUT_ASSEMBLY_NOT_CONFIGURED:
		case INPUT_ASSEMBLY_NOT_CONFIGURED:
			result = true;
			break;
		case NOT_CONFIGURED:
			result = false;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Works from the module lists directly: returns true as soon as any input or output assembly
	 * holds at least one module. Assemblies with empty module lists, or no assemblies at all, give
	 * false.
	 */
	public static boolean isEthipConfigured(EthipConfiguration ethipConfiguration) {
		boolean hasStInputs = false;
		EList<StInputAssembly> stInputAssemblyList = ethipConfiguration
				.getStInputAssemblyList();
		for (StInputAssembly stInputAssembly : stInputAssemblyList) {
			if (!stInputAssembly.getInputModuleList().isEmpty()) {
				hasStInputs  = true;
				break;
			}
		}
		
		boolean hasStOutputs = false;
		EList<StOutputAssembly> stOutputAssemblyList = ethipConfiguration
				.getStOutputAssemblyList();
		for (StOutputAssembly stOutputAssembly : stOutputAssemblyList) {
			if (!stOutputAssembly.getOutputModuleList().isEmpty()) {
				hasStOutputs = true;
				break;
			}
		}
		
		if(!hasStInputs && !hasStOutputs){
			return false;
		}
		return true;
		
	}

	/**
	 * Adapts the platform device to an ISSPDevice through the service, then reuses the ISSPDevice
	 * overload to read its configuration.
	 */
	public static EthipConfiguration getEthipConfiguration(IPasDevice device) {
		ISSPDeviceService service = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		ISSPDevice dev = service.adaptWithAssertion(device);
		EthipConfiguration ethipConfig = EthipModelUtils
				.getEthipConfiguration(dev);
		return ethipConfig;
	}

	public static EthipAssembly getAssembly(EthipConfiguration configuration,
			int instanceNbr) {
		// The output loop runs even after an input match, so if an input and an output assembly
		// share an instance number the output one is returned. With no match the result is null.
		EthipAssembly selectedAssembly = null;
		for (StInputAssembly assembly : configuration.getStInputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				selectedAssembly = assembly;
				break;
			}
		}
		for (StOutputAssembly assembly : configuration.getStOutputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				selectedAssembly = assembly;
				break;
			}
		}
		return selectedAssembly;
	}

	public static List<EthipAssembly> getAllAssemblies(
			EthipConfiguration configuration) {
		// Inputs come first, then outputs, in a new list for each call, so adding to or removing
		// from it leaves the configuration's own lists unchanged.
		List<EthipAssembly> assemblies = new ArrayList<EthipAssembly>();
		assemblies.addAll(configuration.getStInputAssemblyList());
		assemblies.addAll(configuration.getStOutputAssemblyList());
		return assemblies;
	}

	public static List<EthipModule> getAllModules(EthipAssembly ethipAssembly) {
		List<EthipModule> modules = new ArrayList<EthipModule>();
		// Any assembly that is neither input nor output throws RuntimeException rather than
		// returning an empty list.
		if (ethipAssembly instanceof StInputAssembly) {
			modules.addAll(((StInputAssembly) ethipAssembly)
					.getInputModuleList());
		} else if (ethipAssembly instanceof StOutputAssembly) {
			modules.addAll(((StOutputAssembly) ethipAssembly)
					.getOutputModuleList());
		} else {
			throw new RuntimeException("Unsupported Assmebly type");
		}
		return modules;
	}

	/**
	 * Returns a list of EtherNet/IP configurations for the devices present in
	 * this PAS project.
	 * 
	 * @param model
	 *            The PAS project being read
	 * @return list of EtherNet/IP configurations
	 */
	public static List<EthipConfiguration> getEthipConfigurations(Project model) {

		// get all Devices contained in this model
		List<Device> devices = DeviceServiceUtils
				.getAllDevices(PlatformLogicPlugin.getProjectManager()
						.getPasProject(model));
		// Devices without an EtherNet/IP configuration are skipped, so the list can be shorter
		// than the device list, and it is empty when no device has one.
		List<EthipConfiguration> ethipConfigs = new ArrayList<EthipConfiguration>();
		for (Device device : devices) {
			EthipConfiguration ec = DeviceServiceUtils
					.getConfigurationOnDevice(device,
							EthipConfiguration.class);
			if (ec != null) {
				ethipConfigs.add(ec);
			}
		}

		return ethipConfigs;
	}

}
