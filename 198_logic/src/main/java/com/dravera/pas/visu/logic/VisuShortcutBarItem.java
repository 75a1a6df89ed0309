package com.dravera.pas.visu.logic;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

/**
 * A shortcut bar item with an own meta data resource.
 */
public class VisuShortcutBarItem extends AbstractShortcutBarItem {
	
	@Override
	public String getMetaModelUrl() {
		// Classpath location of the meta data. MetaDataReaderProvider serves the same file.
		return "/com/dravera/pas/visu/logic/meta/sspobjects.xml";
	}

}
