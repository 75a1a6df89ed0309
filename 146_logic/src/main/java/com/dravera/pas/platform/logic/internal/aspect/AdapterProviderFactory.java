/*
 * Collects EMF adapter factories, once and in the constructor, from plug-ins that declare
 * providers on an adapter-provider extension point. Each declared provider class is instantiated
 * and its factory appended in declaration order, and getProviders hands back that same list.
 */
package com.dravera.pas.platform.logic.internal.aspect;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.aspect.IAdapterProviderFactory;
import com.dravera.pas.platform.logic.aspect.IProjectViewAdapterProvider;

import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;

public class AdapterProviderFactory implements IAdapterProviderFactory
{
	private Vector<AdapterFactory> adapters = new Vector<AdapterFactory>();
	
	/**
	 * check extension point for implementers of the adapter factory extension
	 * 
	 * cascade all found implementers into the adapters vector
	 */
	public AdapterProviderFactory()
	{
		// With no registry or no such extension point, the list stays empty instead of failing.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			return;
		}
		
		final IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.gui.aspectadapterprovider");
		if(extensionPoint == null)
		{
			return;
		}
		
		IConfigurationElement[] points = extensionPoint.getConfigurationElements();
		for(int i = 0; i < points.length; i++)
		{
			loadApapters(points[i]);
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.aspect.IAdapterProviderFactory#getProviders()
	 */
	@Override
	public Iterable<AdapterFactory> getProviders()
	{
		// Returns the internal Vector itself rather than a copy.
		return adapters;
	}

	/**
	 * cascade the IProjectViewAdapterProvider interface implementer to the adapters vector 
	 * 
	 * @param pElem
	 */
	private void loadApapters(IConfigurationElement pElem)
	{
		// Elements without the class attribute are skipped; a provider whose class cannot be
		// created is logged three ways and left out, so one broken plug-in does not stop the
		// others from loading.
		if(pElem.getAttribute("adapterproviderclass") != null)
		{
			try
			{
				IProjectViewAdapterProvider adapter = (IProjectViewAdapterProvider)pElem.createExecutableExtension("adapterproviderclass");
				adapters.add(adapter.getAdapterFactory());
			}
			catch(CoreException e)
			{
				ExceptionLogger.logException(e);
				PlatformLogicPlugin.getDefault().log(e);
				e.printStackTrace();
			}
		}
	}
}
