/*
 * Literal holding a string value that is empty by default. It keeps Literal's subtype, and both
 * copy and clone share the source's String.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

public class StringLiteral extends Literal {
    private String value;

    public StringLiteral() {
        super();
        this.value = "";
    }

    @Override
    public StringLiteral clone() {
        return new StringLiteral(this);
    }

    public StringLiteral(StringLiteral that) {
        super(that);
        this.value = that.getValue();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // A null value set through setValue prints as "null", because string concatenation
        // converts null that way.
        return "<string literal> " + this.value;
    }
}
