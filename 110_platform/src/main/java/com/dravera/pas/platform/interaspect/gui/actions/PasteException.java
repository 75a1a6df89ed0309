package com.dravera.pas.platform.interaspect.gui.actions;

/**
 * Exception carrying a message for the user when pasting fails
 */
@SuppressWarnings("serial")
class PasteException extends Exception {
	String _message;

	/**
	 * Create Paste Exception
	 * @param message Message to user
	 */
	public PasteException(String message) {
		// The text is kept only in this field; the superclass message stays null, so getMessage
		// must return this.
		_message = message;
	}

	/**
	 * Returns the generated error message
	 * @return _message
	 */
	@Override
	public String getMessage() {
		return _message;
	}

}
