/*
 * Modbus entry for the shortcut bar, pointing the base class at a packaged XML object model and
 * keeping its default filter elements.
 */
package com.dravera.pas.modbus.model.meta;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class ModbusShortCutBarItem extends AbstractShortcutBarItem {

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/modbus/model/meta/sspobjects.xml"; //$NON-NLS-1$
	
	public ModbusShortCutBarItem() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem#getMetaModelUrl()
	 */
	@Override
	public String getMetaModelUrl() {

		return SSP_OBJECTS_FILE;
	}
	
	@Override
	public String[] getValidFilterElements() {
		
		// Returns the inherited filter list unchanged, so Modbus filters match the base class
		// defaults.
		return super.getValidFilterElements();
		
	}

}
