/*
 * Literal holding a BigDecimal value and a flag for whether it was written with an explicit sign.
 * It sets no subtype, so it keeps Literal's default unless a subclass changes it.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

import java.math.BigDecimal;

public class NumericLiteral extends Literal {

    private BigDecimal value;
    private boolean explicitSign;

    public NumericLiteral() {
        super();
        this.explicitSign = false;
        // The double 0.0 is exact, so this yields zero with scale 0.
        this.value = new BigDecimal(0.0);
    }

    @Override
    public NumericLiteral clone() {
        return new NumericLiteral(this);
    }


    public NumericLiteral(NumericLiteral that) {
        super(that);
        // The copy shares the same BigDecimal instance, which is immutable.
        this.value = that.getValue();
        this.explicitSign = that.hasExplicitSign();
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public void setExplicitSign(boolean explicitSign) {
        this.explicitSign = explicitSign;
    }

    public boolean hasExplicitSign() {
        return this.explicitSign;
    }

    @Override
    public String toString() {
        return "<numeric literal> " + this.value;
    }
}
