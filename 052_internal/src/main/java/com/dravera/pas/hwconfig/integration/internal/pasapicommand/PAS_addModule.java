package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This class is responsible to execute the Pas Server API to add logical 
 * modules in the hardware configuration. 
 */
public class PAS_addModule extends BasePASAPICommand {

    // Caller name used in error logs
    private static final String PAS_ADD_MODULE = "PAS_addModule"; 

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.addmodule";
    }

    @SuppressWarnings("nls")
    @Override
    public Map<String, Object> startCommand() {
		Activator.getDefault().getLogger().debug("Start PAS_addModule :: startCommand () method."); 

		// Parameters are read from the request map by key. A value of another type than the cast
		// fails with ClassCastException.
		String deviceName = (String) this.getParamData().get("DeviceName"); 
		String moduleName = (String) this.getParamData().get("ModuleName"); 
		Integer slotNumber = (Integer) this.getParamData().get("SlotNumber"); 
		
		// Test Input if the command is running in PAS server context
		if (PASServer.isPASAPI()) {
			// These name checks run only when PASServer reports an API context. Otherwise empty or
			// null names go straight to the device lookup.
			if (deviceName == null || deviceName.length() == 0) {				
				return returnError(PAS_ADD_MODULE, Messages.PASAPI_CreateDevice_InvaliddeviceName);
			}
			
			if (moduleName == null || moduleName.length() == 0) {				
				return returnError(PAS_ADD_MODULE, com.dravera.pas.hwconfig.integration.internal.resources.Messages.PASAPI_CreateDevice_ModuleName);
			}
		}

		// The project is not otherwise used here, yet its absence fails every call.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		if (pasProject == null)
			return returnError(PAS_ADD_MODULE, "There is no active project.");
		
		/*
		 * Fill Method Result
		 */
		Map<String, Object> methodResult = new HashMap<String, Object>();

		if (slotNumber == null)
			return returnError(PAS_ADD_MODULE, "Invalid slot number.");

		/*
		 * Get hardware device
		 */
		HardwareDevice hwDevice = getHardwareDevice(deviceName);
		// Null here covers both an unknown device and a device without a hardware configuration;
		// both give the same not-found error.
		if (hwDevice == null)
		{
			return returnError(PAS_ADD_MODULE, NLS.bind(com.dravera.pas.hwconfig.integration.internal.resources.Messages.PASAPI_SetModuleProperties_Device_not_found, deviceName));
		}

		// If the parameter slot number is equal to -1 it means the module is meant to be added to the end of the configuration
		if ( slotNumber == -1)
		{
			// -1 means append: with 3 logical modules present the slot number becomes 3. The count
			// covers only the hardware device of deviceName.
			slotNumber = hwDevice.getLogicalModules().size();
		}

		/*
		 * Test if configuration is fixed
		 */
		if (!HwconfigIntegrationUtils.isDeviceConfigurationFixed(deviceName) )
		{
			// Modification goes ahead only when isDeviceConfigurationFixed returns true for this
			// name.
			return returnError(PAS_ADD_MODULE, NLS.bind(com.dravera.pas.hwconfig.integration.internal.resources.Messages.PASAPI_Cannot_ModifyConfiguration_IP67, deviceName));
		}

		/*
		 * Refresh and add module 
		 */
		HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hwDevice);
		// The utility's result map is returned as is. The refresh, slot sync and save below run
		// whether or not it reports success.
		methodResult = addPasServerModule(hwDevice, moduleName, slotNumber);
		
		/*
		* updating the property "logical module" according to the order property .
		*/
		HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hwDevice);
		// Sync runs after the second refresh, so it renumbers a model that already holds the new
		// module.
		HwconfigModelUtils.syncSlotNumbers(hwDevice);
		
		/*
		 * Save hardware configuration
		 */
		HwconfigIntegrationUtils.saveConfiguration(hwDevice, deviceName);			

		Activator.getDefault().getLogger().debug("End PAS_addModule :: startCommand () method."); 
		return methodResult;

    }

	/**
	 * The message is both logged with the caller name and sent back as the negative result.
	 */
	private Map<String, Object> returnError(String callerType, String errorMessage) {
		Activator.getDefault().getLogger().error("Failed "+callerType+" :: " + errorMessage);
		return createNegativeResult(errorMessage);
	}

	/*
	 * Wrapper for dynamical call
	 */
	private Map<String, Object> addPasServerModule(HardwareDevice hardwareDevice, String moduleName, int slotNumber) {
		return HwconfigIntegrationUtils.addPasServerModule(hardwareDevice, moduleName, slotNumber);
	}

	/**
	 * Returns null rather than throwing, so startCommand reports the failure through returnError.
	 */
	private HardwareDevice getHardwareDevice(String deviceName) {
        Device device = DeviceServiceUtils.getDevice(deviceName);  
        
        if (device == null)
        {
        	return null;
        }
        
        HardwareDevice hardwareDevice = DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class);  
        
        return hardwareDevice;
	}

    /**
     * Inspect and stop are not supported; both return null for any input.
     */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
    
    /**
     * Method that returns the number of ocupied slots from hardware configuration
     */
    public int getNumberOfOcupiedSlots(IPasProject iPasProject)
    {
    	// Adds up the logical modules of all hardware devices in the project model; 0 when there
    	// are none.
    	int iPosition = 0;
		List<HardwareDevice> hardwareDevices = HwconfigModelUtils.getHardwareDevices(iPasProject.getModel());
		for (HardwareDevice hardwareDevice : hardwareDevices) {
	    	EList<Module> hardwareModules = hardwareDevice.getLogicalModules(); 
			for (int i=0; i< hardwareModules.size(); i++)
			{
				iPosition++;
			}
		}
		return iPosition;
    }
}
