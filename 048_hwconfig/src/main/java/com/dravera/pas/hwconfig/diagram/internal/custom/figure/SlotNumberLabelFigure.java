/*
 * A plain label that starts with the text 00 and always reports itself as neither selected nor
 * focused.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;

/**
 * Simple figure, no border etc.
 */
public final class SlotNumberLabelFigure extends WrappingLabel {

	/**
	 * Initialises with text '00'
	 */
	public SlotNumberLabelFigure() {
		super();

		this.setText("00");
		this.setFocusTraversable(false);
	}

	@Override
	public boolean isSelected() {
		return false;
	}

	@Override
	public boolean hasFocus() {
		return false;
	}

}
