package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Base for multiplication-type operators. Each subclass must supply its own result-type rule.
 */
public abstract class MultiplyOperator extends AOperator
{
    /**
     * Returns for the input parameters the resulting type of the operator.
     **/
    @Override
    public abstract IType getResultType(IType lhs, IType rhs, boolean reportErrors);
}
