/*
 * Base token for literals: it passes a fixed token code to Token and tracks an integer subtype
 * that subclasses overwrite. Clone goes through the copy constructor.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class Literal extends Token implements Cloneable {
    private int subtype;

    public Literal() {
        super(1003);
        this.subtype = 1000;
    }

    @Override
    public Literal clone() {
        return new Literal(this);
    }


    /**
     * The subtype is copied explicitly after the Token copy runs.
     */
    public Literal(Literal that) {
        super(that);
        this.setSubtype(that.getSubtype());
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int getSubtype() {
        return this.subtype;
    }
}
