package com.dravera.pas.iec1131.logic.copynpaste;

import java.util.Optional;

/**
 * The outcome of a paste: the message of the error that stopped it, if any.
 */
public class PasteResultDetail {

	private final Optional<String> _errorMessage;

	public PasteResultDetail(Optional<String> errorMessage) {
		_errorMessage = errorMessage;
	}

	public Optional<String> getErrorMessage() {
		return _errorMessage;
	}
}
