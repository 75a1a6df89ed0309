package com.dravera.pas.device.logic;

/**
 * Thrown when a lookup needs a contribution to an extension point that nothing contributes.
 */
public class UnimplementedExtensionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnimplementedExtensionException(String message) {
		super(message);
	}
}
