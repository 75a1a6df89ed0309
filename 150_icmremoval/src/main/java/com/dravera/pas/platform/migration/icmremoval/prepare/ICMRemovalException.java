/*
 * Checked exception for preparation failures, wrapping either a cause or a plain message.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare;

public class ICMRemovalException extends Exception {
	
	public ICMRemovalException(Exception e) {
		super(e);
	}
	
	public ICMRemovalException(String desc) {
		super(desc);
	}

}
