/*
 * Literal node for an enumeration value that keeps two separate forms, a name string and a numeric
 * long, neither derived from the token by this class; base walkers go to traverseEnumLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class EnumLiteral extends ALiteral {
	
	/**
	 * Set only through setValueString; this, not the numeric value, is what toString shows.
	 */
	private String valueString;

	/**
	 * Defaults to 0 until setValue is called.
	 */
	private long value = 0;
	
	public EnumLiteral() {
	}
	
	public EnumLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	public String getValueString() {
		return valueString;
	}
	
	public void setValueString(String valueString) {
		this.valueString = valueString;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseEnumLiteral(this);
	}

	@Override
	public String toString(){
		String ret = "[EnumLiteral]\n"+this.getClass().toString()+"\n";
		ret += ("Token String: " + this.getStringFromToken())+ "\n";
		ret += ("Value: " + this.getValueString())+ "\n";

		SourceLocation loc = this.getLocation();
		// The placeholder text stands in when getLocation returns null.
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

	public void setValue(long value) {
		this.value = value;
	}
	
	public long getValue() {
		return value;
	}
}
