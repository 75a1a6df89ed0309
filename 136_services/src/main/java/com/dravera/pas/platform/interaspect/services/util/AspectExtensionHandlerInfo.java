package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Tells which aspects handle the extensions of their variables (IMAbstractVariableExtension). An
 * aspect says so by contributing its aspect id to the aspectExtensionHandler extension point of
 * this plugin. The contributions are read once, on the first call.
 */
public class AspectExtensionHandlerInfo
{
	public static final String EXT_PT_ASPECT_EXTENSION_HANDLER = "com.dravera.pas.platform.interaspect.services.aspectExtensionHandler"; //$NON-NLS-1$

	private static final String ASPECT_ID_ATTRIBUTE = "aspectID"; //$NON-NLS-1$

	private static Set<Integer> _aspectIds = null;

	private AspectExtensionHandlerInfo()
	{
	}

	/**
	 * @param aspectID the aspect of an interface
	 * @return true if the aspect contributed itself as handling extensions
	 */
	public static synchronized boolean handleExtensions(int aspectID)
	{
		if (_aspectIds == null)
		{
			_aspectIds = new HashSet<Integer>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null)
			{
				for (IConfigurationElement element : registry.getConfigurationElementsFor(EXT_PT_ASPECT_EXTENSION_HANDLER))
				{
					try
					{
						_aspectIds.add(Integer.valueOf(element.getAttribute(ASPECT_ID_ATTRIBUTE).trim()));
					}
					catch (RuntimeException e)
					{
						// A contribution without a numeric aspect id is ignored.
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return _aspectIds.contains(aspectID);
	}
}
