/*
 * Abstract parameter assignment node holding a parented PIdable child and an unparented link to a
 * PVariable declaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PLDParamAssignment extends TextNode {
	private PVariable pouParameterVarDecl;
	
	public PLDParamAssignment() {
		// Constructor
	}
	
	public PVariable getPouParameterVarDecl()
	{
		return this.pouParameterVarDecl;
	}
	
	/**
	 * This is a plain assignment with no setParent, unlike setIdable, so the declaration is not
	 * made a child here.
	 */
	public void setPouParameterVarDecl(PVariable pouVariableDecl)
	{
		this.pouParameterVarDecl = pouVariableDecl;
	}
	
	protected PIdable idable;
	
	public PIdable getIdable() {
		return this.idable;
	}
	
	public void setIdable(PIdable idable) {
		if(this.idable != null) {
			this.idable.setParent(null);
		}
		
		if(idable != null) {
			if(idable.parent() != null){
				idable.parent().removeChild(idable);
			}
			idable.setParent(this);
		}
		this.idable = idable;
	}
}
