/*
 * Runs the API command that inserts a named module into a named device's hardware configuration at
 * a requested logical position. startCommand reads DeviceName, ModuleName and LogicalPosition from
 * the parameter data. It then fails unless isDeviceConfigurationFixed is true, finds the hardware
 * device, refreshes it, inserts the module, refreshes again, resyncs slot numbers and saves the
 * resource. Any exception on that path becomes a result map with MethodResult false and the
 * exception message; success gives MethodResult true and an empty message.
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
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class PAS_addModuleAtLogicalPosition extends BasePASAPICommand {
	
	@SuppressWarnings("nls")
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.addmoduleAtLogicalPosition";
    }

	@SuppressWarnings("nls")
	@Override
	public Map<String, Object> startCommand() {
		Activator.getDefault().getLogger().debug("Start PAS_addModuleAtLogicalPosition :: startCommand () method."); 
		
		String deviceName = (String) this.getParamData().get("DeviceName"); 
		String moduleName = (String) this.getParamData().get("ModuleName"); 
		// The casts do no checking, so a missing key yields null here; the later call that takes
		// an int unboxes it, and any resulting exception lands in the catch below.
		Integer logicalPosition = (Integer) this.getParamData().get("LogicalPosition");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {

			// This check runs before the device lookup, so a configuration that may not be changed
			// is reported with this message rather than with a not-found message.
			if (!HwconfigIntegrationUtils.isDeviceConfigurationFixed(deviceName) )
			{
				throw new Exception(NLS.bind(Messages.PASAPI_Cannot_ModifyConfiguration_IP67, deviceName)); 
			}
			
			HardwareDevice hardwareDevice = getHardwareDevice(deviceName);
			
			// The refreshes before and after the insert bracket it, so syncSlotNumbers works on
			// the device as it stands after the change.
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);

			addPasServerModule(hardwareDevice, moduleName, logicalPosition);
			
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
			
			HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
			
			// Saves the device's own resource directly with the diagram editor's save options; an
			// IOException from the save is caught below like any other failure.
			hardwareDevice.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
			
		} catch (Exception e) {
			// The message may be null for exceptions thrown without one, and that null is also
			// what goes into MethodMessage.
			Activator.getDefault().getLogger().error("Failed PAS_AddModuleAtLogicalPosition :: " + e.getMessage()); 
			
			methodResult.put("MethodResult", false); 
			methodResult.put("MethodMessage", e.getMessage()); 		
			
			Activator.getDefault().getLogger().debug("End PAS_addModuleAtLogicalPosition :: startCommand () method."); 
			return methodResult;
		}

		methodResult.put("MethodResult", true); 
		methodResult.put("MethodMessage", ""); 
		
		Activator.getDefault().getLogger().debug("End PAS_addModuleAtLogicalPosition :: startCommand () method."); 
		return methodResult;
	}

	/*
	 * Wrapper for dynamical call
	 */
	private void addPasServerModule(HardwareDevice hardwareDevice, String moduleName, int logicalPosition) {
		// The int parameter means logicalPosition is unboxed before this delegate call.
		HwconfigIntegrationUtils.addPasServerModuleAtLogicalPosition(hardwareDevice, moduleName, logicalPosition);
	}

	/**
	 * Looks up the device by name, then scans its configuration container's children for
	 * hardware-device instances; if several match, the last one is kept. A missing device and a
	 * missing hardware configuration both throw, each with its own message.
	 */
	private HardwareDevice getHardwareDevice(String deviceName) throws Exception {
        Device device = DeviceServiceUtils.getDevice(deviceName);  
        
        if (device == null)
        {
        	throw new Exception("Device with name "+deviceName+" could not be found, please check spelling.");
        }
        
        com.dravera.pas.hwconfig.model.HardwareDevice hardwareDevice = null;
        
        for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink())
        {
        	
        	if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor))
        	{        		
        		hardwareDevice = (HardwareDevice)csor;
        	}
        }
        
        if (hardwareDevice == null)
        {
        	throw new Exception("Device with name "+deviceName+" could not be found."); 
        }
        
        return hardwareDevice;
	}

	/**
	 * inspectCommand and stopCommand do nothing and return null; all of the work happens in
	 * startCommand.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
