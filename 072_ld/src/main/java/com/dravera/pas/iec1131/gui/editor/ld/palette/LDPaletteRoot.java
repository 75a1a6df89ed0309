/*
 * Palette root that also keeps the marquee tool entry, so a tool can switch to it directly without
 * searching the palette tree.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteRoot;

public class LDPaletteRoot extends PaletteRoot {
	
	private MarqueeToolEntry marqueeToolEntry;

	public void setMarqueeToolEntry(MarqueeToolEntry entry) {
		this.marqueeToolEntry = entry;

	}

	public MarqueeToolEntry getMarqueeToolEntry() {
		return marqueeToolEntry;

	}

}
