/*
 * A symbol that records a start type and an end type next to the declared type it inherits from
 * ASymbol; both stay null until their setters are called. Walkers reach it through
 * traverseAccuVariable, but only those that implement IAstBaseWalker, and any other walker passes
 * over it silently.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class AccuVariable extends ASymbol {

	/** The start type of the accumulator */
	IType startType;
	/** The end type of the accumulator */
	IType endType;
	
	public AccuVariable() {
		super();
	}
	
	public AccuVariable(final String identifier) {
		super(identifier);
	}
	
	public AccuVariable(final String identifier,final CToken location) {
		super(identifier,location);
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseAccuVariable(this);
		}
	}

	public void setStartType(final IType startType) {
		this.startType = startType;
	}
	
	public IType getStartType() {
		return this.startType;
	}
	
	public void setEndType(final IType endType) {
		this.endType = endType;
	}
	
	public IType getEndType() {
		return this.endType;
	}
	
	/**
	 * Unlike the debug strings of the other symbols, this one leaves out the name and prints only
	 * the header, the runtime class and either the source location or a placeholder.
	 */
	@Override 
	public String toString() {
		String tmpMsg = "[AccuVariable]\n";
		tmpMsg = tmpMsg + this.getClass().toString() + "\n";
		SourceLocation loc = this.getLocation();
		if (loc != null) {
			tmpMsg = tmpMsg + loc.toString();
		}
		else {
			tmpMsg = tmpMsg + "[No source location available]";
		}

		return tmpMsg;
	}
	
	
}
