package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import java.text.DateFormat;
import java.util.Date;

/**
 * Class to hold information on variable debug status changes
 */
public class DebugStatusInformation {
	/**
	 * Different types of messages for the varaiable sheet
	 */
	public enum MessageSeverity {
		/**
		 * Levels of a status message, from least to most severe.
		 */
		STATUS_INFO, STATUS_WARNING, STATUS_ERROR
	}
	;

	/**
	 * The message values
	 */
	private String _message;
	private Date _timeStamp;
	private MessageSeverity _severity;

	/**
	 * CTOR
	 * 
	 * @param message
	 * @param severity
	 */
	public DebugStatusInformation(String message, MessageSeverity severity) {
		_message = message;
		// The time stamp is when this object was built, not when the reported event happened.
		_timeStamp = new Date();
		_severity = severity;
	}

	/**
	 * Gets the message
	 * 
	 * @return message
	 */
	public String getMessage() {
		return _message;
	}

	public Date getTimeStamp() {
		return _timeStamp;
	}

	/**
	 * Gets a string representation of the timestamp
	 */
	public String getTimeStampString() {
		// Uses the default locale's SHORT date and time style, with surrounding whitespace
		// trimmed.
		DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.SHORT);
		return sdf.format(_timeStamp).trim();
	}

	/**
	 * Gets the severity of the message.
	 */
	public MessageSeverity getSeverity() {
		return _severity;
	}

}
