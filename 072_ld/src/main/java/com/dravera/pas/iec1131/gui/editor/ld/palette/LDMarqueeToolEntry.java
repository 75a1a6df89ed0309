package com.dravera.pas.iec1131.gui.editor.ld.palette;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.MarqueeToolEntry;

/**
 * The ladder palette's marquee (rubber band) selection entry; the selection tool switches to it
 * while the mouse is held down (LDPaletteRoot keeps it).
 */
public class LDMarqueeToolEntry extends MarqueeToolEntry {

	private Tool _currentTool;

	public LDMarqueeToolEntry() {
		super();
	}

	/** Keeps the tool made for the viewer, so the selection tool can hand it the mouse press. */
	@Override
	public Tool createTool() {
		_currentTool = super.createTool();
		return _currentTool;
	}

	/** The tool last made from this entry (the active one while the marquee runs). */
	public Tool getCurrentTool() {
		return _currentTool;
	}
}
