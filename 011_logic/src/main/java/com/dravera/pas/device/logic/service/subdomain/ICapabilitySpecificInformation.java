package com.dravera.pas.device.logic.service.subdomain;

import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.model.device.Device;

/**
 * Contributed through the extension point com.dravera.pas.device.logic.deviceCapabilityQueryProvider:
 * what one capability (aspect) of a device can tell about itself.
 */
public interface ICapabilitySpecificInformation {

	/** @return the aspect id of the capability */
	int getAspectId();

	/** @return the capability's name as the user sees it */
	String getDisplayName();

	/** @return the domain the capability's markers are filed under */
	String getDomainMaker();

	/** @return the problem marker type of the capability's mutual exclusivity markers */
	String getDomainSubTypeMarker();

	/** @return true if the capability is configured on the device */
	boolean isConfigured(Device device);

	/** @return the capability's exclusivity rules for the device, or null if it has none */
	MutualExclusivityInfo getMutualExclusivityInformation(Device device);
}
