package com.dravera.pas.hwconfig.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * helper methods for DDF
 *
 * 
 */
public class HwconfigDDFUtils {
	/**
	 * returns true if a device has a standard TUE channel
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if a device has a standard TUE channel
	 */
	public static boolean hasStandardChannel(String orderNumber, int releaseCycleNumber) {
		// The service is looked up on every call. If it is absent, the method answers false
		// instead of failing.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		if(null != ddfService) {
			String entityName = ddfService.getEntityName(IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
			// One or more module-bus channels count as a standard channel.
			if (ddfService.getNumberChannelsOnEntity(orderNumber, releaseCycleNumber,entityName) >= 1){
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * returns true if a device has a standard and a failsafe TUE channel
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if a device has a standard and a failsafe TUE channel
	 */
	public static boolean hasFailsafeChannel(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		if(null != ddfService)
		{
			String entityName = ddfService.getEntityName(IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
			// At least two channels are required, so every device passing this check also passes
			// hasStandardChannel.
			if (ddfService.getNumberChannelsOnEntity(orderNumber, releaseCycleNumber,entityName) >= 2){
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Checks whether is PS FCU pulse stretching supported in this device
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if the device supports FCU pulse stretching
	 */
	public static boolean deviceSupportsFCUPulseStretching(String orderNumber, int releaseCycleNumber){
		// Unlike the other checks, this one looks the service up by class. The answer comes from a
		// variation point of the module-bus capability, not from the capability alone.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);	
		return ddfService.isCapabilitySupportedVarPt(orderNumber, releaseCycleNumber,IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY,IDDFService.VariationPoint.FL1414FCUPS);
	}
	
	/**
	 * returns true if a device contains the MODULEBUS_CAPABILITY
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if a device contains the MODULEBUS_CAPABILITY
	 */
	public static boolean isHardwareDevice(String orderNumber, int releaseCycleNumber) {
		// A missing service means the device is not treated as a hardware device.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		if(null != ddfService) {
			return ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
		}
		else {
			return false;
		}
	}
	
	/**
	 * returns true if a device contains the SIMULATED_MODULEBUS_CAPABILITY
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if a device contains the SIMULATED_MODULEBUS_CAPABILITY
	 */
	public static boolean isSimulatedDevice(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		if(null != ddfService) {
			return ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY);
		}
		else {
			return false;
		}
	}
	
	/**
	 * returns true if a device is supported by hwconfig, i.e., if it is either a hardware device (MODULEBUS_CAPABILITY) or a simulated device (SIMULATED_MODULEBUS_CAPABILITY)
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return true if a device is supported by hwconfig
	 */
	public static boolean isSupportedByHwconfig(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		if(null != ddfService) {
			// Either capability is enough. The simulated one is checked first, and the second
			// query is skipped when it holds.
			if (ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY) || ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY)){
				return true;
			}
			return false;
		}
		else {
			return false;
		}
	}
}
