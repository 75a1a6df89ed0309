package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks if an active project exists in the workspace
 *
 */
public class ActiveProjectExistsTester extends PropertyTester {
	private static Logger logger = null;
	
	/**
	 * Logger
	 * @return Logger
	 */
	public static Logger getLogger() {
		// Created lazily on the first call and then reused for every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ActiveProjectExistsTester.class);
		}
		return logger;
	}

	/**
	 * Test method
	 * @param receiver Receiver
	 * @param property Property
	 * @param args Arguments
	 * @param expectedValue Expected value
	 * @return True if an active project exists
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Any exception disables the command and is logged, instead of propagating out of the
		// expression evaluation.
		try {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if (project == null) {
				return false;
			}
			// A project that is corrupt on disk or hidden in the GUI counts as if no active
			// project existed.
			if( project.isProjectCorruptOnDisk()) {
				return false;
			}
			return !project.isHiddenInGui();
		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			getLogger().error("Exception on enablement of command handler", exp);
			return false;
		}
	}

}
