/*
 * Marks its subclasses as unary operators by answering true to isUnaryOperator.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

public abstract class UnaryOperator extends AOperator
{
    @Override
    public boolean isUnaryOperator()
    {
        return true;
    }
}
