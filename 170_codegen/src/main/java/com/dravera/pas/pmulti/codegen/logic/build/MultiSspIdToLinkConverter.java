/*
 * Provides MULTI link handling for the SSP-id converter interface: convert returns null for any
 * input, and prepareLinkForBuild strips tail types from MULTI links only.
 */
package com.dravera.pas.pmulti.codegen.logic.build;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class MultiSspIdToLinkConverter implements ISspIdToLinkConverter
{
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter#convert(com.dravera.pas.platform.logic.resources.IPasProject, java.lang.String)
	 */
	@Override
	public Link convert(IPasProject iPasProject, String sspId)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter#prepareLinkForBuild(com.dravera.pas.platform.logicaladdress.model.Link)
	 */
	@Override
	public Link prepareLinkForBuild(Link link) 
	{
		// A missing domain or any non-MULTI domain yields null rather than the link unchanged.
		if(link.getDomain() != null && link.getDomain().equals(Link.Domain.MULTI))
		{
			return link.removeTailTypes();
		}
		else
		{
			return null;
		}
	}

}
