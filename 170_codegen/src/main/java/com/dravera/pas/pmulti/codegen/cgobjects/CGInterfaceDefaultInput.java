/*
 * Placeholder for an input with no source; it always reports DEFAULT_INPUT.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

public class CGInterfaceDefaultInput extends CGInterface {
	
	public CGInterfaceDefaultInput() {
		super();
	}
	
	@Override
	public ILInterfaceType getCGType() {
		return ILInterfaceType.DEFAULT_INPUT;
	}
}
