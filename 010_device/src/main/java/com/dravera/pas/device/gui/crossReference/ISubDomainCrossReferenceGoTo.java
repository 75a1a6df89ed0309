package com.dravera.pas.device.gui.crossReference;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * A device sub-domain's go-to from a cross reference (an EtherNet/IP assembly, for one),
 * contributed through the extension point {@link DeviceCrossReferenceActionService#EXTENSION_POINT_ID}.
 */
public interface ISubDomainCrossReferenceGoTo {

	/**
	 * @return whether the device link leads into this sub-domain
	 */
	boolean isLinkSubDomain(String action, Link link, IPasProject project);

	/**
	 * Shows the element the sub-domain link names on the device.
	 */
	void performCrossReferenceGoTo(String action, Link subDomainLink, Device device, IPasProject project);
}
