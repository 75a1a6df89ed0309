package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.internal.ui.palette.editparts.SliderPaletteEditPart;
import org.eclipse.gef.palette.PaletteRoot;

/**
 * The root edit part of a palette that can be filtered: the slider palette with its filter handler.
 */
public class SliderPaletteWithFilterEditPart extends SliderPaletteEditPart {

	private final IPaletteFilterHandler paletteFilterHandler;

	public SliderPaletteWithFilterEditPart(PaletteRoot paletteRoot, IPaletteFilterHandler paletteFilterHandler) {
		super(paletteRoot);
		this.paletteFilterHandler = paletteFilterHandler;
	}

	public IPaletteFilterHandler getPaletteFilterHandler() {
		return paletteFilterHandler;
	}
}
