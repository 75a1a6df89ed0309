/*
 * Literal node for a date-and-time value: built from a token's text and location, it holds a
 * BigInteger value stored later through setValue and dispatches base walkers to
 * traverseDateAndTimeLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class DateAndTimeLiteral extends ADurationLiteral {

	/**
	 * Null until setValue is called; the token constructor does not compute it.
	 */
	private BigInteger value;

	public DateAndTimeLiteral() {
	}

	public DateAndTimeLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	
	@Override
	public String toString(){
		// Builds a multi-line dump: tag, class, token text, then the source location or a
		// placeholder when none is set.
		String ret = "[DateAndTimeLiteral]\n"+this.getClass().toString()+"\n";
		ret += ("Token String: " + this.getStringFromToken())+ "\n";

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

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseDateAndTimeLiteral(this);
	}

	@Override
	public BigInteger getValue() {
		return value;
	}

	@Override
	public void setValue(BigInteger value) {
		this.value = value;		
	}
}
