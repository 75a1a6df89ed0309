package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPage;

/**
 * Testperform on syncAll
 */
public class SyncAllTester extends PropertyTester {

	private static Logger logger = null;

	/**
	 * Returns logger for this class. Init if necessary
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SyncAllTester.class);
		}
		return logger;
	}

	/**
	 * Provide testperform on syncAll
	 * 
	 * @return true if command should be enabled
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		
		// Each level is null-checked before use. No workbench, window or page gives false.
		if (PlatformUI.getWorkbench() != null &&
			PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null &&
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) {
			
			// The cast to the internal WorkbenchPage is needed for getDirtyParts. The result is
			// true when any part has unsaved changes.
			WorkbenchPage page = (WorkbenchPage)
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			
			if (page.getDirtyParts().length > 0) {
				return true;
			}
		}
		
		return false;
	}
}
