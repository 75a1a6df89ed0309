/*
 * Numeric literal for an integer: token text and location come from the constructor, while the
 * long value and its base are stored by separate setters; base walkers go to
 * traverseIntegerLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class IntegerLiteral extends NumericLiteral {

	/**
	 * Defaults to 10 until setBase is called.
	 */
	private int base = 10;
	/**
	 * Defaults to 0; it is not parsed from the token text here, so a caller must set it.
	 */
	private long value = 0;
	
	public IntegerLiteral() {
	}
	
	public IntegerLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	public long getValue()
	{
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseIntegerLiteral(this);
	}
	
	@Override
	public String toString(){
		// The dump omits the base: tag, class, token text, value, then location or placeholder.
		String ret = "[IntegerLiteral]\n"+this.getClass().toString()+"\n";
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
	
	public int getBase() {
		return base;
	}
	public void setBase(int base) {
		this.base = base;
	}
}
