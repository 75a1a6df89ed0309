package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.interaspect.gui.WriteOutICMActionDelegate;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Menu action for writing out the ICM
 *
 */
public class WriteOutICMHandler extends PropertyListenerHandler {

	private static Logger logger = null;

	/**
	 * Returns logger for this class. Init if necessary
	 */
	public static Logger getLogger() {
		// Created on first call to getLogger, not at class load.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WriteOutICMHandler.class);
		}
		return logger;
	}

	/**
	 * Called when used clicked on the corresponding menu-item
	 * 
	 * @param event
	 * @return null
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A new delegate is created for every invocation and run with a null action argument.
		WriteOutICMActionDelegate writeOutICMActionDelegate = new WriteOutICMActionDelegate();
		writeOutICMActionDelegate.run(null);
		return null;
	}

	/**
	 * Is the menu-item enabled?
	 */
	public boolean isEnabled() {
		// Always enabled, whatever the workbench or project state.
		return true;
	}

	/**
	 * Disposes the WriteOutICMHandler object.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}

}
