/*
 * Literal node for a date: the token constructor copies text and location, a later setValue stores
 * the BigInteger value, and base walkers are routed to traverseDateLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class DateLiteral extends ADurationLiteral {

	/**
	 * Null until setValue runs, so the dump prints "Value: null" before then.
	 */
	private BigInteger value;
	
	public DateLiteral() {
	}
	
	public DateLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	@Override
	public String toString(){
		// Dump lines: tag, class, token text, value, then the source location or a placeholder.
		String ret = "[DateLiteral]\n"+this.getClass().toString()+"\n";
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

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseDateLiteral(this);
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
