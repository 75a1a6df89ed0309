package com.dravera.pas.platform.core.checksum;

/**
 * A checksum (CRC or hash) of a project file could not be made or did not match. Unchecked: it
 * passes through resource loading, which declares no exceptions.
 */
public class PASCRCException extends RuntimeException {

	private static final long serialVersionUID = -1634520936171838213L;

	public PASCRCException(String message) {
		super(message);
	}

	public PASCRCException(String message, Throwable cause) {
		super(message, cause);
	}
}
