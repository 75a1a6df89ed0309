/*
 * Supplies the property-view header for the watch list root. For a WatchListRootImpl it returns
 * the bundled variable_watch icon and the Variable_Watch_List text, and for any other element it
 * returns null for both.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.impl.WatchListRootImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.swt.graphics.Image;

public class VWPropertyLabelHeaderProvider implements ILabelHeaderProvider
{
	@Override
	public Image getImage(Object pElement)
	{
		if (pElement instanceof WatchListRootImpl)
		{
			return PlatformUIPlugin.getDefault()
					.getBundledImage("/icons/full/etool16/variable_watch.gif");
		}
		return null;
	}

	@Override
	public String getText(Object pElement)
	{
		if (pElement instanceof WatchListRootImpl)
		{
			return ResourceMessages.Variable_Watch_List;
		}
		return null;
	}

}
