package com.dravera.pas.platform.control.gui.internal.shortcutItem;

import com.dravera.pas.platform.control.gui.IExtensionIDs;
import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 *  Class used by classes specialising in containing filters configuration for contributing to the shortcut bar.
 */
public class ControlFilter {
	
	/**
	 * Filter element defined in the plugin.xml of fragments connected to the contributed extension point.
	 */
	private AbstractControlFilter _filterClass;
	
	/**
	 * The relevant elements from this filter.
	 */
	private String[] _validFilterElements;
	
	/**
	 * Constructor.
	 * @param pElem Configuration element to get the filter definition from.
	 */
	public ControlFilter(IConfigurationElement pElem) {
		if (pElem == null) {
			_filterClass = null;
			_validFilterElements = null;
		} else {
			// Without the class attribute no filter is created, so canDisplay returns false and
			// the element list stays null.
			if (pElem.getAttribute(IExtensionIDs.CONTROL_FILTER_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
				try {
					// The attribute value names the class to create, which has to extend
					// AbstractControlFilter.
					_filterClass = (AbstractControlFilter)pElem.createExecutableExtension(IExtensionIDs.CONTROL_FILTER_EXTENSION_POINT_ATTRIBUTE_CLASS);
					if (_filterClass != null) {
						_validFilterElements = _filterClass.getValidControlFilterElements();
					}
				} catch (CoreException e) {
					// On failure both fields stay null and this filter counts as not displayable.
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}	
	}
	
	/**
	 * @return The relevant elements from this filter.
	 */
	public String[] getControlFilterElements() {
		// May be null when no filter was created or its metamodel could not be read.
		return _validFilterElements;
	}
	
	/**
	 *  @return   True if the standard control proxy shortcut item can display, false otherwise.
	 */
	public boolean canDisplay() {
		boolean display = false;
		if (_filterClass != null) {
			display = _filterClass.canDisplay();
		}
		return display;
	}
}
