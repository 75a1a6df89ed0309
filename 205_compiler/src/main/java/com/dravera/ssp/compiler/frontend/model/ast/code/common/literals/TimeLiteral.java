/*
 * Literal node for a time duration: the BigInteger value starts at zero and is set separately, a
 * sign token is discarded, and base walkers go to traverseTimeLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.math.BigInteger;

public class TimeLiteral extends ADurationLiteral {

	/**
	 * Starts at zero rather than null, so getValue and toString give a number before setValue.
	 */
	private BigInteger value = new BigInteger("0");
	
	public TimeLiteral() {
	}
	
	public TimeLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	/**
	 * Not an override: TimeLiteral is not a NumericLiteral, so unlike
	 * NumericLiteral.addLeadingSign the sign never reaches the token text.
	 */
	public void addLeadingSign(CToken sign) {
        // eats sign
	}
	
	@Override
	public String toString(){
		String ret = "[TimeLiteral]\n"+this.getClass().toString()+"\n";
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
			((IAstBaseWalker)walker).traverseTimeLiteral(this);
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
