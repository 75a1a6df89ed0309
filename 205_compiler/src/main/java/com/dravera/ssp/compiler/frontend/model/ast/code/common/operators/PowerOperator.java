/*
 * Result-type rule for power operators. The base (lhs) must belong to class ANY_REAL and the
 * exponent (rhs) to ANY_NUM, and the result is the elementary type both qualifiers convert to. A
 * further check, with the qualifiers in the other order, reports when the exponent cannot be
 * converted toward the base.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class PowerOperator extends AOperator
{
    /**
     * Returns for the input parameters the resulting type of the operator.
     **/
    @Override
    public IType getResultType(IType lhs, IType rhs, boolean reportErrors)
    {
        IType ret = null;

        if ((lhs != null) && (rhs != null))
        {
            boolean lhsAnyReal = lhs.isAnyReal();
            boolean rhsAnyNum = rhs.isAnyNum();

            // For example, a base that is numeric but not ANY_REAL fails here even with a numeric
            // exponent, giving null and a problem when reporting is on.
            if (lhsAnyReal && rhsAnyNum)
            {
                TypeEnumeration commonType = TypeConversion.getCommonType(lhs.getTypeQualifier(), rhs.getTypeQualifier());
                if (commonType != TypeEnumeration.UNDEFINED)
                {
                    ret = TypeFactory.createElementaryType(commonType);
                }
                else if (reportErrors)
                {
                    addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted");
                }
            }
            else if (reportErrors)
            {
                addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs left operand of type 'ANY_REAL' and right operand of 'ANY_NUM'");
            }

            // This runs only when the qualifiers differ and problems are reported. It comes after
            // the result is decided and never changes ret.
            if (reportErrors && lhs.getTypeQualifier() != rhs.getTypeQualifier())
            {
                // The qualifiers are passed rhs first here, the reverse of the earlier call, so
                // this check can add a second problem to one already reported above for the same
                // node.
                if (TypeConversion.getCommonType(rhs.getTypeQualifier(), lhs.getTypeQualifier()) == TypeEnumeration.UNDEFINED)
                {
                    addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "The exponent in a power operator has to be implicitly convertible to the base type.");
                }
            }
        }
        else
        {
            if (reportErrors)
            {
                // Null operands count as an internal error here, not as the type mismatch used for
                // the other failures.
                addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Internal error, lhs or / and rhs are undefined");
            }
        }

        return ret;
    }
}
