/*
 * Wraps one configuration element that describes an aspect: reads its name, finds its icon in the
 * declaring plug-in, and creates the delegate model class it names. initModel forwards to that
 * delegate when it exists, and getIcon builds the SWT image only on first request.
 */
package com.dravera.pas.platform.logic.internal.aspect;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.aspect.IAspectModel;
import com.dravera.pas.platform.model.Component;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class AspectModel implements IAspectModel
{
	private String aspectName;
	private IAspectModel model = null;
	private ImageDescriptor imageDescriptor;
	private Image iconImage = null;

	public AspectModel(IConfigurationElement pElem)
	{
		// Without a name, the icon and class attributes are ignored and the name becomes empty, so
		// the delegate stays null and getIcon returns null.
		aspectName = pElem.getAttribute("aspectname");
		if(aspectName != null)
		{
			String iconName = pElem.getAttribute("aspecticon");
			if(iconName != null)
			{
				IExtension ext = pElem.getDeclaringExtension();
				// The icon path is resolved against the plug-in that declared the extension, not
				// against this plug-in.
				String pluginId = ext.getNamespaceIdentifier();
				imageDescriptor = PlatformLogicPlugin.imageDescriptorFromPlugin(pluginId, iconName);
			}
			if(pElem.getAttribute("class") != null)
			{
				try
				{
					model = (IAspectModel)pElem.createExecutableExtension("class");
				}
				catch(CoreException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		else aspectName = "";
	}


	@Override
	public void initModel(Component component)
	{
		if(model != null)
			model.initModel(component);
	}


	@Override
	public String getName()
	{
		return aspectName;
	}

	@Override
	public Image getIcon()
	{
		// Creates the image once and returns that same instance on later calls; returns null when
		// no icon was declared.
		if(iconImage == null && imageDescriptor != null)
		{
			iconImage = imageDescriptor.createImage();
		}
		return iconImage;
	}

}
