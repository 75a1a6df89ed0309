package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;

/**
 * Helper used while loading a GMF resource. It uses the
 * URI of the resource which is loaded to deresolve
 * references.
 */
public class PlatformGMFHelper extends PlatformXMIHelper
{
	/**
	 * This Constructor wants its
	 * owner as a Parameter.
	 * 
	 * @param platformGMFResource, owner of this class instance
	 */
	public PlatformGMFHelper(PlatformGMFResource platformGMFResource)
	{
		super(platformGMFResource);
	}


	@Override
	public URI deresolve(URI uri)
	{
		URI  deresolvedUri = uri;
		// Example: a reference to platform:/resource/A/m.xmi from platform:/resource/B/d.notation
		// differs in segment 1 and stays absolute. A reference within the same first two segments
		// goes to super.deresolve.
		if ("platform".equals(uri.scheme()) && "platform".equals(resourceURI.scheme()))
		{
			if ( uri.segmentCount() > 2 && resourceURI.segmentCount() > 2)
			{
				/*
				 * Keep the absolute URI if the first or second segment differs
				 */
				if ( !uri.segments()[0].equals(resourceURI.segments()[0]) || !uri.segments()[1].equals(resourceURI.segments()[1]))
				{
					return uri;
				}
			}
		}
		deresolvedUri = super.deresolve(uri);
		return deresolvedUri;
	}
}
