/*
 * Multiplication node in the AST. It routes visits to the base walker's multiplication hook and
 * prints itself with its source location. It also works out the type of a product, which exists
 * only when both operands are numeric and both qualifiers share one common elementary type.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public class MulOperator extends MultiplyOperator
{
    @Override
    public void acceptWalker(IAstWalker p_walker)
    {
        // Any walker that is not an IAstBaseWalker leaves this node unvisited, and no error is
        // raised.
        if (p_walker instanceof IAstBaseWalker)
        {
            IAstBaseWalker visitor = (IAstBaseWalker) p_walker;
            visitor.traverseMulOperator(this);
        }
    }

    @Override
    public String toString()
    {
        // The text is the tag and the runtime class, each on its own line, followed by the
        // location or a placeholder when no location is set.
        String ret = "[MulOperator]" + '\n' + this.getClass().toString() + "\n";
        SourceLocation location = this.getLocation();
        if (location != null)
        {
            ret += location.toString();
        }
        else
        {
            ret += "[No source location available]";
        }
        return ret;
    }

    /**
     * Returns for the input parameters the resulting type of the operator.
     **/
    @Override
    public IType getResultType(IType lhs, IType rhs, boolean reportErrors)
    {
        // Every rejected case returns null. When reportErrors is false the rejection is silent, so
        // a caller can test a pairing of types without producing diagnostics.
        IType ret = null;
        if ((lhs != null) && (rhs != null))
        {
            boolean lhsAnyNum = lhs.isAnyNum();
            boolean rhsAnyNum = rhs.isAnyNum();
            // For example, a numeric lhs with a non-numeric rhs never reaches the conversion
            // lookup; it returns null, with the 'ANY_NUM' problem only when reportErrors is set.
            if ((lhsAnyNum) && (rhsAnyNum))
            {
                TypeEnumeration commonType = TypeConversion.getCommonType(lhs.getTypeQualifier(), rhs.getTypeQualifier());
                // UNDEFINED means the two numeric qualifiers have no common type, which yields
                // null and a located type-mismatch problem.
                if (commonType != TypeEnumeration.UNDEFINED)
                {
                    ret = TypeFactory.createElementaryType(commonType);
                }
                else if (reportErrors)
                {
                    addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "Unable to convert types");
                }
            }
            else if (reportErrors)
            {
                addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_NUM'");
            }
        }
        else if (reportErrors)
        {
            addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "lhs or / and rhs are undefined");
        }
        return ret;
    }
}
