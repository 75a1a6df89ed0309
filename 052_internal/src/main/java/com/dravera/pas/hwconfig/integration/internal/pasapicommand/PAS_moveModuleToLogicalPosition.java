/*
 * Handles a remote command that moves one module of a named device to a new place among its
 * modules. startCommand reads name and index parameters and resolves the device's hardware device
 * through getHardwareDevice. It looks modules up by logical index through getModule and checks
 * that the names found match the names given, then runs a MoveSemanticModuleCommand. The
 * configuration is refreshed before the lookup, then refreshed and slot-synced again after the
 * move, and its resource is saved. Any exception along the way becomes a result map with
 * MethodResult false and the exception message.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.commands.MoveSemanticModuleCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

public class PAS_moveModuleToLogicalPosition extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.moveModuleToLogicalPosition"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getDefault().getLogger().debug("Start PAS_moveModuleToLogicalPosition :: startCommand () method."); //$NON-NLS-1$
		
		// Filled with MethodResult and MethodMessage on both the failure and the success path; no
		// other keys are set.
		Map<String, Object> methodResult = new HashMap<String,Object>();

		try {
			//Get parameters
			String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
			// Every parameter is cast to String, so a non-string value throws ClassCastException
			// and ends in the failure result; indexes are parsed later with Integer.parseInt.
			String moduleToMoveName = (String) getParamData().get("ModuleToMoveName"); //$NON-NLS-1$
			String moduleToMoveIndex = (String) getParamData().get("ModuleToMoveIndex"); //$NON-NLS-1$
			String afterModuleName = (String) getParamData().get("AfterModuleName"); //$NON-NLS-1$
			String afterModuleIndex = (String) getParamData().get("AfterModuleIndex"); //$NON-NLS-1$

			//Check if the device configuration may be modified
			if (!HwconfigIntegrationUtils.isDeviceConfigurationFixed(deviceName)) {
				// The move proceeds only when isDeviceConfigurationFixed returns true for the
				// device name; otherwise the localized message naming the device becomes the
				// failure message.
				throw new Exception(NLS.bind(
						Messages.PASAPI_Cannot_ModifyConfiguration_IP67,
						deviceName));
			}
			
			//Get the Hardware Device
			HardwareDevice hardwareDevice = getHardwareDevice(deviceName);
			//Refresh the configuration to make sure physical and logical positions are up to date.
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
			Module toMove;
			Module after;
			int afterModuleIndexInt = 0;
			// Both after parameters empty means there is no reference module, so the move command
			// gets null for it. If only one is empty, the else branch runs and
			// Integer.parseInt("") throws NumberFormatException, giving a failure result. A null
			// parameter throws NullPointerException here, which is also caught below.
			if(afterModuleIndex.isEmpty() && afterModuleName.isEmpty()){
				int moduleToMoveIndexInt = Integer.parseInt(moduleToMoveIndex);
				
				// The index is the zero-based position in the refreshed logical module list, e.g.
				// "2" selects the third module.
				toMove = getModule(hardwareDevice, moduleToMoveIndexInt);
				if(toMove == null){
					throw new Exception("Could not find a module at position "+moduleToMoveIndex);     //$NON-NLS-1$
				}
				String tempName = toMove.getMetaData().getModuleName();
				// compareTo returns zero only for identical strings, so the name must match
				// exactly, including case, before anything is moved.
				if(moduleToMoveName.compareTo(tempName) != 0){
					throw new Exception(String.format("Incorrect module found at position %s, name found was %s not %s", moduleToMoveIndex,tempName, moduleToMoveName));   //$NON-NLS-1$
				}
				
				//Before executing select module container.
				EList<Module> list = HwconfigModelUtils.getModuleContainer(toMove).getModules();
				// The container list and the editing domain both come from the module being moved,
				// so the command works on the list that actually holds it.
				TransactionalEditingDomain transactionalEditingDomain = HwconfigWEDUtils
						.getInstance().getTransactionalEditingDomain(toMove);
				MoveSemanticModuleCommand move = new MoveSemanticModuleCommand(transactionalEditingDomain, list, toMove, null);
				//Execute
				move.execute(new NullProgressMonitor(), null);

			} else{
				int moduleToMoveIndexInt = Integer.parseInt(moduleToMoveIndex);
				// Both indexes are parsed before any lookup, so a bad after index fails even when
				// the module index is valid.
				afterModuleIndexInt = Integer.parseInt(afterModuleIndex);
				
				toMove = getModule(hardwareDevice, moduleToMoveIndexInt);
				after = getModule(hardwareDevice, afterModuleIndexInt);
				
				if(toMove == null){
					throw new Exception("Could not find a module at position "+moduleToMoveIndex);    //$NON-NLS-1$
				}
				if(after == null){
					throw new Exception("Could not find a module at position "+afterModuleIndex);    //$NON-NLS-1$
				}
				String tempName = toMove.getMetaData().getModuleName();
				if(moduleToMoveName.compareTo(tempName) != 0){
					throw new Exception(String.format("Incorrect module found at position %s, name found was %s not %s", moduleToMoveIndex,tempName, moduleToMoveName));   //$NON-NLS-1$
				}
				tempName = after.getMetaData().getModuleName();
				// The same exact-name check is made for the reference module; tempName is read
				// first so the error reports the name actually found.
				if(afterModuleName.compareTo(after.getMetaData().getModuleName()) != 0){
					throw new Exception(String.format("Incorrect module found at position %s, name found was %s not %s", afterModuleIndex,tempName, afterModuleName));   //$NON-NLS-1$
				}
				
				//Before executing select module container.
				EList<Module> list = HwconfigModelUtils.getModuleContainer(toMove).getModules();
				TransactionalEditingDomain transactionalEditingDomain = HwconfigWEDUtils
						.getInstance().getTransactionalEditingDomain(toMove);
				// Here the module found at afterModuleIndex is passed where the first branch
				// passes null.
				MoveSemanticModuleCommand move = new MoveSemanticModuleCommand(transactionalEditingDomain, list, toMove, after);
				//Execute
				move.execute(new NullProgressMonitor(), null);
					
			}
			
			// Update the PhysicalPosition
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
			// Slot numbers are synced after the second refresh, which recomputes positions from
			// the new module order; both steps come before the save so the stored file reflects
			// the move.
			HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
			
			//save file
			HardwareDevice hardwareDevice1 = hardwareDevice;
			// Saves the resource containing the hardware device with the diagram editor's save
			// options; a save failure also lands in the catch block.
			hardwareDevice1.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());	
			
		} catch (Exception e) {
			// Every exception ends here, including parse and lookup errors; the message may be
			// null for exceptions created without one, such as a NullPointerException.
			ExceptionLogger.handledException("...", e); //$NON-NLS-1$
			Activator.getDefault().getLogger()
					.error("Failed PAS_moveModuleToLogicalPosition :: " + e.getMessage()); //$NON-NLS-1$
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
			Activator.getDefault().getLogger()
			.debug("End PAS_moveModuleToLogicalPosition :: startCommand () method."); //$NON-NLS-1$
			return methodResult;
			} 
		// Reached only when no step threw; success is reported with an empty message.
		methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Activator.getDefault().getLogger().debug("End PAS_moveModuleToLogicalPosition :: startCommand () method."); //$NON-NLS-1$
		return methodResult;

	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspect data is produced for this command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping produces no data for this command.
		return null;
	}
	/**
	 * Method for getting Module at particular position
	 * @param hardwareDevice
	 * @param position
	 * @return the module at the position, or null if there is none
	 */
	private Module getModule(HardwareDevice hardwareDevice, int position) {
		// Walks the list counting from zero instead of calling get, so a negative position or one
		// past the end returns null rather than throwing; for [A, B, C], position 1 returns B and
		// position 3 returns null.
		EList<Module> modules = hardwareDevice.getLogicalModules();
		if (modules != null && !modules.isEmpty()) {
			int i = 0;
			for (Module module : modules) {
				if (i == position) {
					return module;
				}
				i++;
			}
		} else {
			return null;
		}
		return null;
	}
	
	private HardwareDevice getHardwareDevice(String deviceName) throws Exception {
		//Get the device instance from Device Name
		Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			throw new Exception("Device with name "+deviceName+" could not be found, please check spelling."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		//Get the device configuration and get the corresponding hardware device.
		HardwareDevice hardwareDevice = null;
		// All children are scanned and no break is taken, so if several children are hardware
		// devices the last one wins.
		for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {
				hardwareDevice = (HardwareDevice) csor;
			}
		}
		// Reached when the device exists but none of its configuration children is a
		// HardwareDevice; this message differs from the not-found case only by lacking the
		// spelling hint.
		if (hardwareDevice == null) {
			throw new Exception("Device with name "+deviceName+" could not be found."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return hardwareDevice;
	}
}
