/*
 * Base for numeric literals that can fold a sign token into their raw text.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.parser.CToken;

public abstract class NumericLiteral extends APredefinedLiteral {

	public NumericLiteral() {
	}
	
	public NumericLiteral(CToken lhsAST) {
		this.setTextCoordinates(lhsAST);
		this.setStringFromToken(lhsAST.getText());
	}
	
	public void addLeadingSign(CToken sign) {
        // Only the text changes, not any stored value: token "5" with sign "-" becomes "-5";
        // nothing happens if either is null.
        if (this.getStringFromToken() != null && sign != null)
                this.setStringFromToken(sign.getText() + this.getStringFromToken());
	}
	
}
