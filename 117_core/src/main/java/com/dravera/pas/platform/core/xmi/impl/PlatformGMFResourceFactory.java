package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The factory for the Resource to save a PAS object.
 * 
 *
 */
public class PlatformGMFResourceFactory extends PlatformXMIResourceFactoryImpl
{
	private static Logger logger = null;
	private static Logger getLogger()
	{
		if(logger==null)
		{
			logger = PlatformCorePlugin.getLogger(PlatformGMFResourceFactory.class);			
		}
		return logger;
	}
	/**
	 * The load options of the XMIResources.
	 */
	private static final Map loadOptions = new HashMap();

	/**
	 * The save options of the XMIResources.
	 */
	private static final Map saveOptions = new HashMap();

	/**
	 * Starts from the defaults of a plain XMIResourceImpl and then overrides some of them. This
	 * runs once, and both maps are shared by all resources.
	 */
	static
	{
		XMIResource resource = new XMIResourceImpl();
		loadOptions.putAll(resource.getDefaultLoadOptions());
		loadOptions.put(XMIResource.OPTION_LAX_FEATURE_PROCESSING, Boolean.TRUE);
		saveOptions.putAll(resource.getDefaultSaveOptions());
		saveOptions.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
		// Dangling references are discarded on save instead of raising an error.
		saveOptions.put(XMIResource.OPTION_PROCESS_DANGLING_HREF, XMIResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		saveOptions.put(XMIResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_USE_XMI_TYPE, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_SAVE_TYPE_INFORMATION, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_SKIP_ESCAPE_URI, Boolean.FALSE);
		saveOptions.put(XMIResource.OPTION_ENCODING, "UTF-8");		
	}



	/**
	 * This method gets the default load options for the load Resource.
	 * 
	 * @return the default load options
	 */
	public static Map getDefaultLoadOptions()
	{
		// Returns the shared map itself. Changes made through it affect every resource created
		// afterwards.
		return loadOptions;
	}

	/**
	 * This method gets the default save options for the default Resource to
	 * save.
	 * 
	 * @return the save options
	 */
	public static Map getDefaultSaveOptions()
	{
		return saveOptions;
	}
	
	@Override
    public Resource createResource(URI uri)
    {
		getLogger().debug("PlatformGMFResourceFactory create resource");
		XMIResource resource =  new PlatformGMFResource(uri);
        // The entries are copied, so a later change to one resource's options stays with that
        // resource.
        resource.getDefaultLoadOptions().putAll(loadOptions);
        resource.getDefaultSaveOptions().putAll(saveOptions);
        // Keeps the resource encoding in line with the "UTF-8" set in OPTION_ENCODING.
        if(!resource.getEncoding().equals("UTF-8"))
        {
        	resource.setEncoding("UTF-8");
        }
        return resource;
    }	
}
