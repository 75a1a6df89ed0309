/*
 * Checked exception that copyValue in ByteValue and DWordValue throws when an array has the wrong
 * length.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

public class InvalidDataException extends Exception {
	private static final long serialVersionUID = 1709262108045268564L;
}
