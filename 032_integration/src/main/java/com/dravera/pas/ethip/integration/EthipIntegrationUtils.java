/*
 * Tells link listeners that a device's EtherNet/IP link changed, reporting it as one changed
 * object in the DEVICE domain.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

public class EthipIntegrationUtils {

	//prevent instantiation
	private EthipIntegrationUtils(){};
	
	public static void notifySWR(IPasProject pasProject, String deviceName) {
		// Resolves the device link narrowed to the ETHIP sub-domain, so only that part of the
		// device is reported as changed.
		Link ethipLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName, Link.Domain.ETHIP);
		// An immutable one-element list, because the notifier takes a delta collection.
		List<Link> delta = Collections.singletonList(ethipLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
	}

}
