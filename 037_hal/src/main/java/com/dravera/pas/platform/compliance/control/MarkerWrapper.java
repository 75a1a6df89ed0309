package com.dravera.pas.platform.compliance.control;

/**
 * One problem of a compliance rule as a problem marker shows it: its message, the name of the
 * element it is on and the location in that element.
 */
public class MarkerWrapper {

	private final String _message;

	private final String _elementName;

	private final String _location;

	private final boolean _signedOff;

	public MarkerWrapper(String message, String elementName, String location, boolean signedOff) {
		_message = message;
		_elementName = elementName;
		_location = location;
		_signedOff = signedOff;
	}

	public String getMessage() {
		return _message;
	}

	public String getElementName() {
		return _elementName;
	}

	public String getLocation() {
		return _location;
	}

	public boolean isSignedOff() {
		return _signedOff;
	}
}
