/*
 * Finds the SWT Display to use by asking providers contributed to the
 * com.dravera.pas.platform.core.guiThreadProvider extension point. getDisplay reads the point's
 * configuration elements in order and creates the class named by each element's
 * guiThreadProviderClass attribute. It returns the display of the first provider that could be
 * created. It returns null when there is no extension registry, no element, or no provider could
 * be created; creation failures are logged and skipped.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.IGuiThreadProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;

public class GuiThreadProviderUtil
{
    private static Logger logger = null;

    /**
     * Created lazily on first use and then reused.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(GuiThreadProviderUtil.class);
        }
        return logger;
    }

    public static Display getDisplay()
    {

        IConfigurationElement[] guiThreadProviders = getConfigurationElements();

        if (guiThreadProviders != null)
        {
            for (int i = 0; i < guiThreadProviders.length; i++)
            {
                // A new provider instance is created on every call; elements that yield null are
                // passed over and the next one is tried.
                IGuiThreadProvider guiThreadProvider = getExtensionImplementation(guiThreadProviders[i]);
                if (guiThreadProvider != null)
                {
                    // Returns whatever this first provider gives, even null, without trying the
                    // remaining providers.
                    return guiThreadProvider.getGuiThread();
                }
            }
        }
        else
        {
            return null;
        }

        return null;
    }

    private static IConfigurationElement[] getConfigurationElements()
    {
        IExtensionRegistry registry = org.eclipse.core.runtime.Platform.getExtensionRegistry();
        // With no registry there are no providers, and getDisplay returns null.
        if (registry == null)
        {
            return null;
        }

        final IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.core.guiThreadProvider");
        return extensionPoint.getConfigurationElements();
    }

    private static IGuiThreadProvider getExtensionImplementation(IConfigurationElement element)
    {
        if (element.getAttribute("guiThreadProviderClass") != null)
        {
            try
            {
                // createExecutableExtension instantiates the class named by the attribute; a
                // CoreException from it is logged and the element is skipped.
                IGuiThreadProvider guiThreadProvider = (IGuiThreadProvider) element
                    .createExecutableExtension("guiThreadProviderClass");

                return guiThreadProvider;
            }
            catch (CoreException e)
            {
                ExceptionLogger.logException(e);
                
                getLogger().error("Failed to get GUI Thread Provider by using Extension Point.", e);
                
                return null;
            }
        }

        return null;
    }
}
