/*
 * Resource factory that logs its own creation and returns the resource its parent factory builds,
 * typed as XMIResource.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class PlatformXMIFactoryImpl extends PlatformXMIResourceFactoryImpl
{
	private static Logger logger = null;
	private static Logger getLogger()
	{
		// The logger is fetched from the plugin on first use and then cached.
		if(logger==null)
		{
			logger = PlatformCorePlugin.getLogger(PlatformXMIFactoryImpl.class);			
		}
		return logger;
	}

	public PlatformXMIFactoryImpl()
	{
		getLogger().debug("PlatformXMIFactoryImpl created");
	}
	@Override
    public Resource createResource(URI uri)
    {
        XMIResource result;
        // The cast throws ClassCastException if the parent factory returns a resource that is not
        // an XMIResource.
        result = (XMIResource) super.createResource(uri);
        return result;
    }	
}
