/*
 * Unchecked exception that StaticDataFileReader throws when a checksum line is missing, unreadable
 * or does not match the content.
 */
package com.dravera.pas.device.model.utils;

public class InvalidFileIntegrityException extends RuntimeException {
	private static final long serialVersionUID = 2956856671962167447L;

	public InvalidFileIntegrityException(String messageStr) {
		super(messageStr);
	}
	
	public InvalidFileIntegrityException(String messageStr, Exception exception) {
		super(messageStr, exception);
	}
	
}
