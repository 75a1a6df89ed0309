package com.dravera.pas.platform.gui.internal.shortcutBar;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One item of the project view's shortcut bar: a contribution to the extension point
 * IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT and the AbstractShortcutBarItem it names in its
 * attribute "class".
 */
public class ShortcutBarElement
{
	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	private final AbstractShortcutBarItem _elementClass;

	private boolean _selected = false;

	/**
	 * Creates the item class of the contribution; a class that cannot be created is logged and the
	 * element is not displayed.
	 */
	public ShortcutBarElement(IConfigurationElement element)
	{
		AbstractShortcutBarItem item = null;
		try
		{
			item = (AbstractShortcutBarItem) element.createExecutableExtension(CLASS_ATTRIBUTE);
		} catch (CoreException e)
		{
			ExceptionLogger.logException(e);
		}
		_elementClass = item;
	}

	/**
	 * @return the item class of the contribution, or null if it could not be created
	 */
	public AbstractShortcutBarItem getElementClass()
	{
		return _elementClass;
	}

	/**
	 * @return true if the item exists and can be shown
	 */
	public boolean canDisplay()
	{
		return _elementClass != null && _elementClass.canDisplay();
	}

	/**
	 * Marks the item as the selected one of the bar.
	 */
	public void itemSelected()
	{
		_selected = true;
	}

	/**
	 * Marks the item as no longer selected.
	 */
	public void itemDeselected()
	{
		_selected = false;
	}
}
