/*
 * Literal token carrying a boolean value that defaults to false, with a fixed subtype code set
 * both on fresh construction and on copy.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

public class BooleanLiteral extends Literal {
    private boolean booleanValue;

    public BooleanLiteral() {
        super();
        this.booleanValue = false;
        this.setSubtype(1103);
    }

    @Override
    public BooleanLiteral clone() {
        return new BooleanLiteral(this);
    }


    /**
     * The subtype is reapplied after super(that), so a copy always carries this class's code.
     */
    public BooleanLiteral(BooleanLiteral that) {
        super(that);
        this.setSubtype(1103);
        this.booleanValue = that.getValue();
    }

    public void setValue(boolean value) {
        this.booleanValue = value;
    }

    public boolean getValue() {
        return this.booleanValue;
    }

    @Override
    public String toString() {
        return "<boolean literal> " + this.booleanValue;
    }
}
