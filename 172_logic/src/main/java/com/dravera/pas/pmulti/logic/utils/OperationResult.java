package com.dravera.pas.pmulti.logic.utils;

/**
 * General operation result.
 *
 */
public class OperationResult {
	/**
	 * Fields are protected, so subclasses can set them directly without going through the setters.
	 */
	protected boolean _success;
	protected String _message;
	protected String _moreDetails;

	/**
	 * Instantiates new operation result.
	 *
	 * @param success
	 *            true, if operation was successful
	 */
	public OperationResult(final boolean success) {
		// Leaves both the GUI message and the details null.
		this(success, null);
	}

	/**
	 * Instantiates a new operation result.
	 *
	 * @param success
	 *            the success
	 * @param message
	 *            the message
	 */
	public OperationResult(final boolean success, final String message) {
		this(success, message, null);
	}

	/**
	 * Instantiates a new operation result.
	 *
	 * @param success
	 *            the success
	 * @param message
	 *            the message
	 * @param moreDetails
	 *            the more details
	 */
	public OperationResult(final boolean success, final String message, final String moreDetails) {
		// Goes through the public setters, so a subclass that overrides one of them has its
		// override run before the subclass's own constructor body.
		setSuccess(success);
		setGUIMessage(message);
		setMoreDetails(moreDetails);
	}

	/**
	 * Checks if operation was successful.
	 *
	 * @return true, if operation was successful
	 */
	public boolean isSuccess() {
		return _success;
	}

	/**
	 * Returns the operation message that should be displayed by the GUI.
	 *
	 * @return
	 */
	public String getGUIMessage() {
		return _message;
	}

	/**
	 * Returns more details about this resutl that should be logged but not
	 * displayed by the GUI.
	 *
	 * @return
	 */
	public String getMoreDetails() {
		return _moreDetails;
	}

	// Setter
	/**
	 * Sets the indicator whether the operation was successful.
	 *
	 * @param success
	 *            the new success
	 */
	public void setSuccess(final boolean success) {
		// The result stays mutable, so success can still be changed after construction.
		_success = success;
	}

	/**
	 * Sets the operation message that should be displayed by the GUI.
	 *
	 * @param message
	 */
	public void setGUIMessage(final String message) {
		_message = message;
	}

	/**
	 * Set additional details about this result that could be helpful for
	 * logging.
	 *
	 * @param moreDetails
	 */
	public void setMoreDetails(final String moreDetails) {
		_moreDetails = moreDetails;
	}
}
