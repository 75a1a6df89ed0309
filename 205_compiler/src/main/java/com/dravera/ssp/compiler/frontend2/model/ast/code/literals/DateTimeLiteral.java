/*
 * Numeric literal that keeps its date-and-time value in the inherited BigDecimal, adding only its
 * own clone and text form.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

public class DateTimeLiteral extends NumericLiteral {

    public DateTimeLiteral() {
        super();
    }

    @Override
    public DateTimeLiteral clone() {
        return new DateTimeLiteral(this);
    }


    public DateTimeLiteral(DateTimeLiteral that) {
        super(that);
    }

    @Override
    public String toString() {
        return "<date and time literal> " + this.getValue();
    }
}
