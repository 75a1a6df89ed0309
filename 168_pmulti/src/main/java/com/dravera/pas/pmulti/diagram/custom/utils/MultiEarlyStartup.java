package com.dravera.pas.pmulti.diagram.custom.utils;

import org.eclipse.ui.IStartup;

/** Entry for the org.eclipse.ui.startup extension point. Nothing is done
 * at startup.
 * 
 */
public class MultiEarlyStartup implements IStartup {

	/**
	 * The workbench calls this once after startup, and the body does nothing.
	 */
	public void earlyStartup() {
	}
}
