/*
 * Static helpers that change a HardwareDevice model by running commands: adding modules by slot,
 * by logical position or after the last logical module, and setting properties, cycle times,
 * simulation IO modules and IO test settings. Slot-based adding and property setting report back
 * through a map holding a Boolean under METHOD_RESULT_KEY and a text under METHOD_MESSAGE_KEY; the
 * other helpers return nothing and signal failure by throwing RuntimeException. The cycle time,
 * simulation IO and addModule helpers run their commands through the private execute method, which
 * turns an ERROR status or an ExecutionException into that exception. None of the other helpers
 * saves; saveConfiguration writes the device's resource and notifies link listeners.
 */
package com.dravera.pas.hwconfig.integration.internal.util;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.command.SetActivationTestCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetCycleTimeFsCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetCycleTimeStCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetDeactivationTestCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetPropertiesCommand;
import com.dravera.pas.hwconfig.integration.internal.command.SetTestPulseTypeCommand;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.logic.commands.AddFailsafeSimuIOCommand;
import com.dravera.pas.hwconfig.logic.commands.AddModuleCommand;
import com.dravera.pas.hwconfig.logic.commands.AddStandardSimuIOCommand;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.commands.MoveSemanticModuleCommand;
import com.dravera.pas.hwconfig.model.helper.ModuleCreationHelper;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class HwconfigIntegrationUtils {

	/**
	 * Key under which result maps hold a Boolean success flag.
	 */
	static String METHOD_RESULT_KEY = "MethodResult";
	/**
	 * Key under which result maps hold the status or error text for the caller.
	 */
	static String METHOD_MESSAGE_KEY = "MethodMessage";

	/**
	 * Adds the named module at the given slot and reports the outcome as a result map; it throws
	 * only for a missing device or container and for ExecutionException. The insert index is the
	 * position of the matching non-head module in its container, so the new module goes in front
	 * of the module currently at that slot; with no match it goes right after the device's last
	 * logical module.
	 */
	private static Map<String, Object> createModulePasServer(
			HardwareDevice hardwareDevice, String moduleName, int slotNumber) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// A null device, or one without device parts, falls to the else branch, which logs and
		// throws.
		if (hardwareDevice != null && !hardwareDevice.getDeviceParts().isEmpty()) {
			ModuleContainer moduleContainer = null;
			int indexof = 0;
			for (ModuleContainer currentModuleContainer : hardwareDevice
					.getDeviceParts()) {

				for (Module tmpModule : currentModuleContainer.getModules()) {
					// Every container is scanned to the end, so if several non-head modules share
					// the slot, the last one found decides the container and index.
					if (tmpModule.getSlotNumber() == slotNumber) {
						if (!(tmpModule instanceof HeadModule)) {
							moduleContainer = currentModuleContainer;
							indexof = currentModuleContainer.getModules()
									.indexOf(tmpModule);
						}
					}
				}
			}
			// No module at the slot: insert after the last logical module

			if (moduleContainer == null) {
				// Fallback index is one past the last logical module in its own container, e.g.
				// last logical module at index 3 gives index 4; an empty logical module list makes
				// get(size - 1) throw.
				Module lastModule = hardwareDevice.getLogicalModules().get(
						hardwareDevice.getLogicalModules().size() - 1);
				moduleContainer = HwconfigModelUtils
						.getModuleContainer(lastModule);
				indexof = moduleContainer.getModules().indexOf(lastModule);
				indexof++;
			}

			// Index 0 is raised to 1, so the new module is never inserted at the front of a
			// container; a match at index 0 inserts at 1.
			if (indexof == 0) {
				indexof = indexof + 1;
			}
			//As we are using the pas server , do some invalidness checks first
			if(PASServer.isPASAPI()){
				try{
					// The name must resolve to a module; a null result or any exception from the
					// lookup returns false with the module-name message, and nothing is added.
					Module moduleExists = ModuleCreationHelper.getInstance().getModule(new StringBuffer(moduleName));
					if(moduleExists==null){
						methodResult.put(METHOD_RESULT_KEY, false);
						methodResult.put(METHOD_MESSAGE_KEY, Messages.PASAPI_CreateDevice_ModuleName);
						return  methodResult;
					}else
					{
						// A module of product class "314093" is created under the name of the
						// default-variant configuration of product class "314092" instead.
						if(moduleExists.getProductClass().equals("314093")){
							StaticHardwareConfigProvider staticHardwareConfigProvider = HwconfigModelPlugin
									.getDefault()
									.getStaticHardwareConfigProvider();
							ModuleConfig mc=staticHardwareConfigProvider.getModuleConfig("314092",VariantType.DEFAULT_VARIANT.getLiteral());
							moduleName = mc.getName();
						}
					}
				}catch(Exception e){
					methodResult.put(METHOD_RESULT_KEY, false);
					methodResult.put(METHOD_MESSAGE_KEY, Messages.PASAPI_CreateDevice_ModuleName);								
					return  methodResult;
				}				
			}
			Module module = ModuleSetupHelper.getInstance().createModule(
					moduleName);
			// The compatibility check runs only in the PAS API case; otherwise the add command is
			// tried directly.
			if(PASServer.isPASAPI() && !moduleContainer.canAddModuleAt(module, null)){
				methodResult.put(METHOD_RESULT_KEY, false);
				methodResult.put(METHOD_MESSAGE_KEY, Messages.PASAPI_AddIncompatibleModule);								
				return  methodResult;
			}
			AddModuleCommand addModuleCommand = new AddModuleCommand(
					moduleContainer, module, indexof);
			try {
				// Success is judged by a status code equal to OK, not by severity, and the status
				// message is returned in both cases.
				IStatus iStatus =addModuleCommand.execute(null, null);
				if(iStatus.getCode() == IStatus.OK){
					methodResult.put(METHOD_RESULT_KEY, true);
				}
				else{
					methodResult.put(METHOD_RESULT_KEY, false);
				}
				methodResult.put(METHOD_MESSAGE_KEY, iStatus.getMessage());
				return  methodResult;
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				Activator.getDefault().getLogger().error(e.getMessage(), e);
				// An ExecutionException is logged twice, to the exception logger and to the bundle
				// logger, then rethrown unchecked.
				throw new RuntimeException(e);
			}
		} else {
			Activator.getDefault().getLogger()
					.error("There was no module container?!");
			throw new RuntimeException("There was no module container?!");
		}

	}

	/**
	 * Adds the named module so that it ends up at the given logical position: it is first appended
	 * to the container, then moved relative to the module found at the target index. Unlike the
	 * slot variant, it runs no PAS API checks and reports failures only by throwing.
	 */
	private static void createModulePasServerAtLogicalPosition(
			HardwareDevice hardwareDevice, String moduleName, int logicalPosition) {
		if (hardwareDevice != null
				&& !hardwareDevice.getDeviceParts().isEmpty()) {
			ModuleContainer moduleContainer = null;
			int indexofLogicalPositionInContainer = 0;
			for (ModuleContainer currentModuleContainer : hardwareDevice
					.getDeviceParts()) {
				for (Module tmpModule : currentModuleContainer.getModules()) {
					// As in the slot variant, the last non-head match in the scan wins.
					if (tmpModule.getLogicalPosition() == logicalPosition) {
						if (!(tmpModule instanceof HeadModule)) {
							moduleContainer = currentModuleContainer;
							indexofLogicalPositionInContainer = currentModuleContainer
									.getModules().indexOf(tmpModule);
						}
					}
				}
			}
			// No module at the logical position: insert after the last logical module
			if (moduleContainer == null) {
				// With no match, the target index is one past the last logical module in its
				// container; index 0 is raised to 1 below, as in the slot variant.
				Module lastModule = hardwareDevice.getLogicalModules().get(
						hardwareDevice.getLogicalModules().size() - 1);
				moduleContainer = HwconfigModelUtils
						.getModuleContainer(lastModule);
				// position right behind the last module
				indexofLogicalPositionInContainer = moduleContainer.getModules()
						.indexOf(lastModule);
				indexofLogicalPositionInContainer++;
			}

			// This EMF list is taken before the add but indexed after it, so it reflects the
			// appended module.
			EList<Module> modules = moduleContainer.getModules();
			if (indexofLogicalPositionInContainer == 0) {
				indexofLogicalPositionInContainer = indexofLogicalPositionInContainer + 1;
			}

			Module lastmodule;
			Module afterModule;Module module = ModuleSetupHelper.getInstance()
					.createModule(moduleName);
			// create module
			AddModuleCommand addModuleCommand = new AddModuleCommand(
					moduleContainer, module, -1);
			IStatus status;
			try {
				status = addModuleCommand.execute(null, null);
				// A non-OK status throws, and an ExecutionException is logged and rethrown, so
				// the move runs only after a successful add.
				if (status.getCode() != IStatus.OK)
					throw new RuntimeException(
							"Add Module Failed. Check if the module type is correct.");
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			
			// now move the module

			lastmodule = modules.get(modules
					.size() - 1);
			afterModule = modules
					.get(indexofLogicalPositionInContainer);
			if(lastmodule==afterModule)
				return;
			// The move command needs the editing domain that owns the container, looked up from
			// the container itself.
			TransactionalEditingDomain transactionalEditingDomain = HwconfigWEDUtils
					.getInstance().getTransactionalEditingDomain(
							moduleContainer);
			MoveSemanticModuleCommand moveModuleCommand = new MoveSemanticModuleCommand(
					transactionalEditingDomain, modules, 
					lastmodule,afterModule );
			try {
				status = moveModuleCommand.execute(null, null);
				// A failed move leaves the appended module at the end of the container; the add is
				// not undone here.
				if (status.getCode() != IStatus.OK)
					throw new RuntimeException(
							"Move Module Failed. Check if move is possible.");
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			
		} else {
			Activator.getDefault().getLogger()
					.error("There was no module container?!");
			throw new RuntimeException("There was no module container?!");
		}

	}

	/**
	 * Sets one property through SetPropertiesCommand; success means status code OK, and the status
	 * message is returned either way. An ExecutionException is logged and rethrown as
	 * RuntimeException, so the caller gets no map in that case.
	 */
	public static Map<String, Object> executeSetPropertiesCommand(Module module,
			String property, String propertyvalue) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		SetPropertiesCommand setPropertiesCommand = new SetPropertiesCommand(
				module, property, propertyvalue);
		try {
			IStatus status = setPropertiesCommand.execute(new NullProgressMonitor(),
					null);

			methodResult.put(METHOD_RESULT_KEY, status.getCode() == IStatus.OK);
			methodResult.put(METHOD_MESSAGE_KEY, status.getMessage());
			return methodResult;
		} catch (ExecutionException e) {
			methodResult.put(METHOD_RESULT_KEY, false);
			methodResult.put(METHOD_MESSAGE_KEY, e.getMessage());
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);

		}
	}

	/** Sets the standard cycle time of the device's head module. */
	public static void executeSetCycleTimeStCommand(HardwareDevice hardwareDevice, int stCycleTime) {
		// Like the other helpers built on execute, failure surfaces as a RuntimeException.
		execute(new SetCycleTimeStCommand(hardwareDevice, stCycleTime));
	}

	/** Sets the failsafe cycle time of the device's head module. */
	public static void executeSetCycleTimeFsCommand(HardwareDevice hardwareDevice, int fsCycleTime) {
		execute(new SetCycleTimeFsCommand(hardwareDevice, fsCycleTime));
	}

	/** Adds the standard simulation IO module to the device. */
	public static void addStandardSimuIOModule(HardwareDevice hardwareDevice) {
		execute(new AddStandardSimuIOCommand(hardwareDevice));
	}

	/** Adds the failsafe simulation IO module to the device. */
	public static void addFailsafeSimuIOModule(HardwareDevice hardwareDevice) {
		execute(new AddFailsafeSimuIOCommand(hardwareDevice));
	}

	/**
	 * Adds a module of the given name after the device's last logical module and gives an IO
	 * module's inputs the test pulse and its outputs the deactivation and activation tests.
	 */
	public static void addModule(HardwareDevice hardwareDevice, String moduleName, TestPulseType testPulseType,
			boolean deactivationTest, boolean activationTest) {
		// Uses the same insert point as the slot fallback, right after the last logical module in
		// its container; an empty logical module list throws here.
		Module lastModule = hardwareDevice.getLogicalModules().get(hardwareDevice.getLogicalModules().size() - 1);
		ModuleContainer moduleContainer = HwconfigModelUtils.getModuleContainer(lastModule);
		Module module = ModuleSetupHelper.getInstance().createModule(moduleName);
		execute(new AddModuleCommand(moduleContainer, module, moduleContainer.getModules().indexOf(lastModule) + 1));
		// Only IO modules get test settings, and each setting is its own command, so if one fails,
		// the module and the settings applied before it stay in place.
		if (module instanceof IOModule) {
			for (Input input : ((IOModule) module).getInputs()) {
				execute(new SetTestPulseTypeCommand(input, testPulseType));
			}
			for (Output output : ((IOModule) module).getOutputs()) {
				execute(new SetDeactivationTestCommand(output, deactivationTest));
				execute(new SetActivationTestCommand(output, activationTest));
			}
		}
	}

	/**
	 * Runs a command with a fresh NullProgressMonitor; only ERROR severity throws, so WARNING,
	 * INFO or CANCEL results are accepted silently.
	 */
	private static void execute(ICommand command) {
		try {
			IStatus status = command.execute(new NullProgressMonitor(), null);
			if (status.getSeverity() == IStatus.ERROR) {
				throw new RuntimeException(status.getMessage());
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Public entry to the slot-based add; returns its result map unchanged.
	 */
	public static Map<String, Object> addPasServerModule(
			HardwareDevice hardwareDevice, String moduleName, int slot) {
		return createModulePasServer(hardwareDevice, moduleName, slot);
	}

	/**
	 * Public entry to the logical-position add; failures arrive as RuntimeException.
	 */
	public static void addPasServerModuleAtLogicalPosition(
			HardwareDevice hardwareDevice, String moduleName, int logicalPosition) {
		createModulePasServerAtLogicalPosition(hardwareDevice, moduleName,
				logicalPosition);
	}

	public static void saveConfiguration(HardwareDevice hardwareDevice,
			String deviceName) {
		// The changed modules' variables go to the interface model (as the device import does), so
		// the mapping editor can map them.
		HwconfigIMModelUtils.synchHardwareDeviceWithICM(hardwareDevice);
		// The device's resource is saved after the interface model sync, then the project is
		// looked up from the same device for the notification.
		PlatformLogicPlugin.getProjectManager()
				.saveResourceOf(hardwareDevice);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(hardwareDevice);

		// The changed link is the device's link under the HW_CONFIG subdomain, sent as a
		// one-element delta in the DEVICE domain.
		Link hwconfigLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(
				deviceName, Link.Domain.HW_CONFIG);
		List<Link> delta = Collections.singletonList(hwconfigLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject,
				Link.Domain.DEVICE, delta);

	}

	/**
	 * Returns false when no device has that name; otherwise asks the DDF service for the fixed
	 * configuration of the device's order number and release cycle, and returns true exactly when
	 * that result is empty.
	 */
	public static boolean isDeviceConfigurationFixed(String deviceName) {
		Device device = DeviceServiceUtils.getDevice(deviceName);

		if (device == null)
			return false;
		
		IDDFService iDDFService = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
		
		return iDDFService.getFixedConfiguration(device.getOrderNo(),
				device.getReleaseCycleNumber()).isEmpty();
		
	}

}
