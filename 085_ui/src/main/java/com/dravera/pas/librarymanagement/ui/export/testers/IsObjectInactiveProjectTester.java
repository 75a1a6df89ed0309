/*
 * Checks a single selected PObject by handing it to the project manager and returning its answer;
 * any other selection yields false.
 */
package com.dravera.pas.librarymanagement.ui.export.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Tests whether the single selected object belongs to the active PAS project.
 */
public class IsObjectInactiveProjectTester extends PropertyTester {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(IsObjectInactiveProjectTester.class);

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// A null receiver, or a selection of zero or several elements, logs a warning. A single
		// element that is not a PObject returns false without logging.
		IStructuredSelection selection = (IStructuredSelection) receiver;
		if (selection != null && selection.size() == 1) {
			Object object = selection.getFirstElement();
			if (object instanceof PObject) {
				return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) object);
			}
			return false;
		}
		LOGGER.warn("no object selected");
		return false;
	}
}
