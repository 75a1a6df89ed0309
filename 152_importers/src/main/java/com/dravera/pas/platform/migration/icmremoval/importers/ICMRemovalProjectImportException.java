/*
 * Checked exception raised when a project import cannot proceed, optionally wrapping the
 * underlying cause.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

public class ICMRemovalProjectImportException extends Exception{

	public ICMRemovalProjectImportException(String message, Throwable e) {
		super(message, e);
	}

	public ICMRemovalProjectImportException(String message) {
		super(message);
	}
}
