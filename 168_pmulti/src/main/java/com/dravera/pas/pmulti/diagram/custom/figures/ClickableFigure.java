package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.ActionListener;

/**
 * Defines the behavior of figures with clickable regions
 * 
 */
public interface ClickableFigure {
	/**
	 * Adds the specified ActionListener
	 * 
	 * @param listener
	 *            the listener
	 */
	void addActionListener(ActionListener listener);

	/**
	 * Removes the specified ActionListener
	 * 
	 * @param listener
	 *            the listener
	 */
	void removeActionListener(ActionListener listener);

	/**
	 * Sets the ClickableFigure to be enabled or disabled.
	 * 
	 * @param b
	 *            true if enabled else false
	 */
	void setClickable(boolean b);
}
