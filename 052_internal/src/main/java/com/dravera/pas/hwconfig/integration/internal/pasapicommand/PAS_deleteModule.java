/*
 * Runs the API command that removes a module from a named device's hardware configuration.
 * startCommand parses the ModuleSlotIndex string into a zero-based position and passes it with
 * DeviceName and ModuleName to deleteModule. deleteModule checks that the configuration may be
 * changed, finds the hardware device and takes the logical module at that position. It deletes
 * that module only if its configured name matches ModuleName, then refreshes the device, syncs
 * slot numbers and saves. deleteModule reports each failure by throwing, and startCommand turns
 * the exception into MethodResult false with the exception's message.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

public class PAS_deleteModule extends BasePASAPICommand {

	@SuppressWarnings("nls")
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteModule";
	}

	@SuppressWarnings("nls")
	@Override
	public Map<String, Object> startCommand() {	
		Activator.getDefault().getLogger().debug("Start PAS_deleteModuleAtLogicalPosition :: startCommand () method.");		
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String deviceName = (String) this.getParamData().get("DeviceName"); 
		String moduleName = (String) this.getParamData().get("ModuleName"); 
		String moduleIndex = (String) this.getParamData().get("ModuleSlotIndex"); 		
		// The index arrives as text and is parsed before the try block; for example "2" selects
		// the third logical module, because getModule counts from 0.
		int position = Integer.parseInt(moduleIndex);
		
	    try {
	    	
	    	// On success the map carries MethodResult true and an empty MethodMessage.
	    	boolean result = deleteModule(deviceName, moduleName, position);
	    	if (result == true) {
	    		methodResult.put("MethodResult", true); 
	    		methodResult.put("MethodMessage", ""); 	    		
	    	}
	    	else
	    	{
	    		methodResult.put("MethodResult", false); 
	    		methodResult.put("MethodMessage", ""); 	    		
	    	}
	    	
	    	return methodResult;
	    	

	    } catch (Exception re) {
	    	// The exception is logged twice, once through ExceptionLogger and once as an error
	    	// line; its message, which may be null, is returned to the caller.
	    	ExceptionLogger.logException(re);
	    	
	    	Activator.getDefault().getLogger().error("PAS_deleteModuleAtLogicalPosition failed:: startCommand () method :: " + re.getMessage());

			methodResult.put("MethodResult", false); 
			methodResult.put("MethodMessage", re.getMessage()); 	
	    	
	    	return methodResult;
	    } 

	}
	
	/**
	 * The steps keep a fixed order: the modifiability check, then the device lookup, then
	 * selection by position, then the name match, and only then the delete, refresh, slot sync and
	 * save. Every refusal is a thrown exception with its own message.
	 */
	private boolean deleteModule(String deviceName, String moduleName, int position) 
			throws ExecutionException, Exception, IOException {
		
		if (!HwconfigIntegrationUtils.isDeviceConfigurationFixed(deviceName) )
		{
			throw new Exception(NLS.bind(Messages.PASAPI_Cannot_ModifyConfiguration_IP67, deviceName)); 
		}
		
		HardwareDevice hardwareDevice = getHardwareDevice(deviceName);
		
		if (hardwareDevice != null) {
			Module module = getModule(hardwareDevice, position);
			
			if (module != null) {
				// The name at the given position must equal moduleName exactly, since compareTo is
				// case-sensitive. For example, if position 1 holds a module with a different name,
				// the call throws "Module mismatch" and nothing is deleted.
				String configuredModuleName = module.getMetaData().getModuleName();
				if (configuredModuleName.compareTo(moduleName) == 0) {					
					EObject eObject = module;
					// The module is removed through the GMF editor utility; the refresh and
					// syncSlotNumbers after it renumber the remaining modules before the
					// configuration is saved.
					HwconfigGMFEditorUtils.deleteObject(eObject);
					
					HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
					HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
					
					HwconfigIntegrationUtils.saveConfiguration(hardwareDevice, deviceName);
					
					return true;
				} else {
					throw new Exception(String.format("Module mismatch %s vs %s", configuredModuleName,moduleName));
				}
			} else {
				throw new Exception(String.format("Could not find Module %s in Device %s", moduleName,deviceName));
			}
		} else {
			throw new Exception(String.format("Could not find Hardware Device %s", deviceName));
		}
	}
	
	/**
	 * Walks the logical modules counting from 0 and returns the one whose index equals position. A
	 * negative position, a position at or past the size, or a null or empty list yields null,
	 * which deleteModule reports as "Could not find Module".
	 */
	private Module getModule(HardwareDevice hardwareDevice, int position)
	{
		EList<Module> modules = hardwareDevice.getLogicalModules();
		if (modules != null && !modules.isEmpty()) {
			int i = 0;
			for (Module module : modules) {
				if (i == position) {
					return module;
				}
				i++;
			}
		}
		
		return null;
	}
	
	/**
	 * Throws if the device name is unknown. Otherwise it scans the configuration container's
	 * children and keeps the last hardware-device instance, and it also throws when there is none.
	 */
	private HardwareDevice getHardwareDevice(String deviceName) throws Exception {
		// Get the device
        Device device = DeviceServiceUtils.getDevice(deviceName); 
        
        if (device == null) {
        	throw new Exception("Device with name "+deviceName+" could not be found, please check spelling.");
        }
        
        // Get the hardware configuration
        com.dravera.pas.hwconfig.model.HardwareDevice hardwareDevice = null;
        for (ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
        	if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {        		
        		hardwareDevice = (HardwareDevice)csor;
        	}
        }
        
        if (hardwareDevice == null) {
        	throw new Exception("Device with name "+deviceName+" could not be found."); 
        }
        
        return hardwareDevice;
	}
	
	/**
	 * inspectCommand and stopCommand return null; this command does all its work synchronously in
	 * startCommand.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Not implemented
		return null;
	}
}
