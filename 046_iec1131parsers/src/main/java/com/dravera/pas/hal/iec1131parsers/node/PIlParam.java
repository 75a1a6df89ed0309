/*
 * Abstract parameter node holding an unparented link to a PVariable declaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PIlParam extends TextNode {
	private PVariable pouParameterVarDecl;
	
	public PIlParam() {
		// Constructor
	}
	
	public PVariable getPouParameterVarDecl()
	{
		return this.pouParameterVarDecl;
	}
	
	/**
	 * This stores the reference without setParent, so the declaration is not made a child here.
	 */
	public void setPouParameterVarDecl(PVariable pouVariableDecl)
	{
		this.pouParameterVarDecl = pouVariableDecl;
	}
}
