/*
 * Numeric literal for a floating-point value: the token constructor keeps text and location, the
 * double is stored separately through setValue, and base walkers go to traverseFloatLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class FloatLiteral extends NumericLiteral {
	/**
	 * Stays 0 until setValue is called; the constructors do not parse the token text.
	 */
	private double value = 0;
	
	public FloatLiteral() {
	}
	
	public FloatLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	public double getValue()
	{
		return value;
	}
	
	public void setValue(double value) {
		this.value = value;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseFloatLiteral(this);
	}

	@Override
	public String toString(){
		// Dump lines: tag, class, token text, value, then location or a placeholder.
		String ret = "[FloatLiteral]\n"+this.getClass().toString()+"\n";
		ret += ("Token String: " + this.getStringFromToken())+ "\n";
		ret += ("Value: " + this.value)+ "\n";
		
		SourceLocation loc = this.getLocation();
		if ( loc != null )
		{
			ret += loc.toString();
		}
		else
		{
			ret += "[No source location available]";
		}
			
		return ret;
	}

}
