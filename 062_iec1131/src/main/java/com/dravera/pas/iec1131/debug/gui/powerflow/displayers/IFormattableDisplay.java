package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.model.FormatTypes;

/**
 * <b>Title:</b>  IFormattableDisplay
 * <p>
 * <b>Description:</b> interface for formatting the display of displayers
 * </p> 
 */
public interface IFormattableDisplay {

	/**
	 * Sets the output format
	 * @param iFormat the output format
	 */
	public void setFormat(FormatTypes iFormat);

	/**
	 * Returns the output format of the element
	 * @return the output format
	 */
	public FormatTypes getFormat();
}
