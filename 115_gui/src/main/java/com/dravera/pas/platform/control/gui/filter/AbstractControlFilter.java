package com.dravera.pas.platform.control.gui.filter;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import java.net.URL;

/**
 *  Class to be extend when specifying in the plugin.xml the filters to use for elements being shown on the graphical representation.
 *  The filter allows to specify the global filters for accepted elements in the application tree view.
 */
public abstract class AbstractControlFilter {

	/**
	 *  @return   The URL of the metamodel related to the filter.
	 */
	public abstract String getMetaModelUrl();
	
	/**
	 *  @return The elements (as canonical names) in the metamodel that should be accepted.
	 */
	public String[] getValidControlFilterElements() {
		// Any failure is logged and null is returned, so callers must handle a null array instead
		// of an exception.
		String[] validElements = null;
		try {
			// Resolved through the subclass's own class, so the path is looked up where the
			// concrete filter lives; a leading slash makes it absolute.
			URL urlPlatform = getClass().getResource(getMetaModelUrl());
			if (urlPlatform == null) {
				throw new RuntimeException("The metamodel " + getMetaModelUrl() + ", could not be found by - " + getClass().getCanonicalName());
			}
			validElements = MetaDataReader.getClassNames(urlPlatform);
		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
			FrameworkEditPlugin.getPlugin().log(exp);
		}
		return validElements;
	}
	/**
	 * @return True if the control shortcut item can be displayed. False otherwise.
	 */
	public boolean canDisplay() {
		return true;
	}
}
