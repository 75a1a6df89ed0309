/*
 * Error carrying a message and an online error code; only the message can change, by appending
 * further lines.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;

public class DebugError  {
	private String _message;
	private OnlineErrorCodes _code;
	
	public DebugError(String message, OnlineErrorCodes code) {
		_message = message;
		_code = code;
	}
	
	public String getMessage() {
		return _message;
	}
	
	public OnlineErrorCodes getCode() {
		return _code;
	}
	
	public void appendMessage(String message) {
		// Each append adds a newline and then the text, so "a" followed by "b" reads as two lines.
		_message = _message + "\n" + message;
	}
}
