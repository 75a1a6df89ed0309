package com.dravera.pas.platform.gui.texteditor;

/**
 * This interface can be used to be notified when the line number in a text has
 * changed.
 */
public interface LineNumberChangeListener {

	/**
	 * This method is used for notification when the line number changes.
	 * 
	 * @param lineNumber the new line number
	 */
	public abstract void lineNumberChanged(int lineNumber);
}
