/*
 * A plain holder pairing a variable name with its type string.
 */
package com.dravera.pas.opcserver.runtime.builder;

public class OPCVariable{
	
	public String name;
	public String type;
	
	public OPCVariable(String name, String type) {
		this.name = name;
		this.type = type;
	}

}
