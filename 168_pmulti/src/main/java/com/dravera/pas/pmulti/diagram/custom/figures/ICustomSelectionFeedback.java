package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.IFigure;

/**
 * Interface for a selection feedback figure, for blocks whose own border is
 * insufficient for selection feedback.
 */
public interface ICustomSelectionFeedback extends IFigure {
	/**
	 * Shows the selection feedback.
	 */
	public void showSelection();

	/**
	 * Hides the selection feedback.
	 */
	public void hideSelection();
}
