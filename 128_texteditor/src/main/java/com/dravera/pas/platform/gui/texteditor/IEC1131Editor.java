package com.dravera.pas.platform.gui.texteditor;

/**
 *	Interface for all editors in the IEC1131 package
 */
public interface IEC1131Editor {

	/**
	 * Implementations refresh the image this editor shows; no state is passed in.
	 */
	public abstract void refreshEditorImage();
}
