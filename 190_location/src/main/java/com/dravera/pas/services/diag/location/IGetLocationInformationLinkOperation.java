package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Location operation on a logical address: providers claim it by the domain of the link.
 */
public interface IGetLocationInformationLinkOperation extends IBaseLocationOperation {
	Link getLink();

}
