package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * An object that has a logical address. Model objects and plain wrappers alike hand out their
 * {@link Link}, so cross reference and mapping code can work with either.
 */
public interface ILinkable
{
	Link getLink();
}
