package com.dravera.pas.platform.gui.internal.shortcutBar;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

/**
 * The root item of the project view's shortcut bar (contributed in plugin.xml): it shows the
 * elements of all other items, which the bar hands it through setValidElements.
 */
public class PlatformShortcutBarItem extends AbstractShortcutBarItem
{
	/** The metamodel of the platform model. */
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/model/meta/sspobjects.xml"; //$NON-NLS-1$

	@Override
	public String getMetaModelUrl()
	{
		return SSP_OBJECTS_FILE;
	}

	@Override
	public boolean isRootElement()
	{
		return true;
	}
}
