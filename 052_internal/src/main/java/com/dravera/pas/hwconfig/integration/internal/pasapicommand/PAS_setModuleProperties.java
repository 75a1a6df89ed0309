package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**  
 * This class allows the remote clients to set a property of a module at a logical position.
 * <p>Following are the Parameters required for running this API
 * <br>(1)PropertyLocation - of the pattern DeviceName.PhysicalPosition[position].PropertyName...
 * <br>(2)PropertyValue - the value to set
 */
public class PAS_setModuleProperties extends BasePASAPICommand {

	private static final String END_MSG = "End PAS_setmoduleproperties :: startCommand () method."; //$NON-NLS-1$
	/**
	 * Allows one to three digits in brackets, so positions 0 to 999. Only the second dot-separated
	 * segment is tested against it.
	 */
	private static final Pattern PROPERTYPATTERN = Pattern.compile("PhysicalPosition\\[[\\d]{1,3}\\]");

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.setmoduleproperties";
	}

	@Override
	public Map<String, Object> startCommand() {
		getLocalLog().debug("Start PAS_setmoduleproperties :: startCommand () method."); //$NON-NLS-1$

		//getting the PropertyLocation parameter from parameters
		String propertyLocation = (String) getParamData().get("PropertyLocation"); //$NON-NLS-1$
		//getting the PropertyValue parameter from parameters
		String propertyValue = (String) getParamData().get("PropertyValue"); //$NON-NLS-1$

		if (propertyLocation == null || !propertyLocation.contains(".")) {
			getLocalLog().debug(END_MSG);
			return createNegativeResult(NLS.bind(
					Messages.PASAPI_SetModuleProperties_Invalid_Location_descriptor,
					propertyLocation));
		} else {
			// Example: "Dev.PhysicalPosition[2].TextFor" splits into "Dev", "PhysicalPosition[2]"
			// and "TextFor".
			String[] propertyLocationArray = propertyLocation.split("\\.");
			if (propertyLocationArray.length < 3 || !PROPERTYPATTERN.matcher(propertyLocationArray[1]).matches()) {
				getLocalLog().debug(END_MSG);
				return createNegativeResult(NLS.bind(
						Messages.PASAPI_SetModuleProperties_Invalid_Location_descriptor,
						propertyLocation));
			}

			//If propertyLocation refers to a TestPulse property and the 
			//property value contains 24V in any case, the value is passed in lower case.
			if(propertyLocation.toLowerCase().contains("TestPulse".toLowerCase()) && propertyValue != null && propertyValue.toLowerCase().contains(TestPulseType.TESTPULSE_24V.getLiteral().toLowerCase())){
				// The whole value is lowercased, but only when it contains the 24V literal in any
				// case.
				propertyValue = propertyValue.toLowerCase();
			}
			// An absent value is sent on as an empty string rather than rejected.
			if (propertyValue == null) {
				propertyValue = ""; //$NON-NLS-1$
			}
			// Dropping the trailing "]" and splitting on "Position[" leaves only the digits, so
			// "PhysicalPosition[2]" gives 2.
			final String deviceName = propertyLocationArray[0];
			//logical position (starts at 0)
			final int logicalPosition = Integer.parseInt(propertyLocationArray[1].substring(0, propertyLocationArray[1].length() - 1).split("Position\\[")[1]);

			// Check for an active project
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if (pasProject == null) {
				getLocalLog().debug(END_MSG);
				return createNegativeResult(Messages.PASAPI_SetModuleProperties_No_active_project);
			}

			// Access the selected HardwareDevice
			HardwareDevice hardwareDevice = getHardwareDevice(deviceName);
			if (hardwareDevice == null) {
				getLocalLog().debug(END_MSG);
				return createNegativeResult(NLS.bind(
						Messages.PASAPI_SetModuleProperties_Device_not_found, deviceName));
			}
			
			//Check if this is an IP67, if so then check if they are trying to set invalid properties
			Device dev = HwconfigModelUtils.getDevice(hardwareDevice);
			
			if(HwconfigIP67Util.isPSS67(dev)){
				// This is an exact text comparison, so only "PhysicalPosition[0]" counts as head
				// module access.
				boolean isHeadModuleAccess = "PhysicalPosition[0]".compareTo(propertyLocationArray[1]) == 0;    //$NON-NLS-1$
			    //These properties are allowed for the head module.
				if(propertyLocationArray.length == 3 && !isHeadModuleAccess){
					String property = propertyLocationArray[2];
					if(property.compareTo("TextFor") == 0 ||  //$NON-NLS-1$
					   property.compareTo("EquipmentID") == 0 ||  //$NON-NLS-1$
					   property.compareTo("LocationDesc") == 0){  //$NON-NLS-1$
						getLocalLog().debug(END_MSG);
						return createNegativeResult(Messages.PASAPI_SetModuleProperties_Not_For_IP67);
					}	
				}				
			}	

			// The refresh comes before the range check so that the logical list is current.
			HwconfigModelUtils
					.executeRefreshHardwareDeviceCommand(hardwareDevice);

			// Rejects positions past the last module; the pattern already rules out negative
			// numbers.
			if (hardwareDevice.getLogicalModules().size() -1 < logicalPosition){
				getLocalLog().debug(END_MSG);
				return createNegativeResult(NLS.bind(Messages.PASAPI_PhysicalPosition_Doesnotexist, logicalPosition));
			}

			// Get the module at the given nr position
			Module module = hardwareDevice.getLogicalModules().get(logicalPosition);

			// The result map is returned unchanged, and the configuration is saved whatever that
			// result says.
			Map<String, Object> methodResult = HwconfigIntegrationUtils.executeSetPropertiesCommand(module, propertyLocation, propertyValue);

			HwconfigIntegrationUtils.saveConfiguration(hardwareDevice, deviceName); 

			getLocalLog().debug(END_MSG);
			return methodResult;

		}
	}

	/**
	 * The Logger instance
	 * @return the logger of the bundle
	 */
	private Logger getLocalLog() {
		return Activator.getDefault().getLogger();
	}

	/**
	 * This method retrieve the HardwareDevice of the selected device.
	 * 
	 * @param deviceName
	 *            the device name of the HardwareDevice that should be retrieve
	 */
	private HardwareDevice getHardwareDevice(String deviceName) {
		// Get the device instance from Device Name
		Device device = DeviceServiceUtils.getDevice(deviceName);
		// The caller reports null as device not found instead of throwing.
		if (device == null) {
			return null;
		}
		return HwconfigModelUtils.getHardwareDeviceFromParent(device);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
