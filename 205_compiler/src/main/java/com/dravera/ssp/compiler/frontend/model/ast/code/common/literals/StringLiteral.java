/*
 * Literal node for a string: it keeps the raw token text plus a separately settable value string
 * and a wide-character flag, and routes base walkers to traverseStringLiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class StringLiteral extends APredefinedLiteral {
	
	/**
	 * Package-visible; empty after the no-arg constructor and the raw token text after the token
	 * constructor, until setStringValue replaces it.
	 */
	String stringValue = "";

	/**
	 * False unless setWideCharacter is called.
	 */
	private boolean wideCharacter = false;

	public StringLiteral() {
	}
	
	public StringLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
		// Starts identical to the stored token text, so both dump lines match until the value is
		// replaced.
		stringValue = lhsAST.getText();
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseStringLiteral(this);
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
	
	@Override
	public String toString(){
		String ret = "[StringLiteral]\n"+this.getClass().toString()+"\n";
		ret += ("Token String: " + this.getStringFromToken())+ "\n";
		ret += ("Value: " + stringValue)+ "\n";
		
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
	
	public boolean isWideCharacter() {
		return wideCharacter;
	}
	
	public void setWideCharacter(boolean wideCharacter) {
		this.wideCharacter = wideCharacter;
	}
}
