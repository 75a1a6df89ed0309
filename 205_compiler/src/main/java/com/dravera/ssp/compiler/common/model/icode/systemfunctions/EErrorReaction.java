/*
 * Lists two ways to react to a runtime error, each with a display label and a numeric code: 1 to
 * warn, 2 to stop.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

public enum EErrorReaction {
	NO_ACTION("Warn", 1), 
	STOP("Stop Executing", 2);
	
	private int errorReactionCode;
	private String name;
	
	private EErrorReaction(String name, int code){
		this.name = name;
		this.errorReactionCode = code;
	}
	
	public int getErrorReactionCode() {
		return this.errorReactionCode;
	}
	
	public String getName() {
		return this.name;
	}
}
