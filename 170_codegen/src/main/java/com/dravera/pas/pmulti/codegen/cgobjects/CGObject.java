package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;

public interface CGObject {
	/**
	 * Returns the name of this CG element
	 */
	public String getName();
	
	/**
	 * Instance in the transient model that this element resolves to.
	 */
	public ITInstance getTransientInstance();
	
	/**
	 * Returns 'true' if this is an input interface
	 * of an output ladder block
	 */
	public boolean isOutputLadderPoint();
	
	public CGBlock getCGBlock();
	
}
