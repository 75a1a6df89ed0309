/*
 * Shortcut bar item bound to the same diagnostic SSP objects meta-model path as the filter, whose
 * canDisplay always reports false.
 */
package com.dravera.pas.diag.logic.provider.aspect.actions;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class DiagnosticShortcutBarElement extends AbstractShortcutBarItem{
	
	private static final String SSP_OBJECTS_FILE="/com/dravera/pas/diagnostic/model/meta/sspobjects.xml";
	
	public DiagnosticShortcutBarElement(){
		super();
	}
	
	@Override
	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}
	
	@Override
	public boolean canDisplay() {
		return false;
	}

}
