/*
 * Unary plus node, built only from a token's coordinates. It dispatches to the base walker's
 * unary-plus hook and passes its operand's type through without any type-class check.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class UnaryPlusOperator extends UnaryOperator
{
    /**
     * This is the sole constructor, so every instance receives its text coordinates from a token.
     */
    public UnaryPlusOperator(CToken dummyToken)
    {
        this.setTextCoordinates(dummyToken);
    }

    @Override
    public void acceptWalker(IAstWalker p_walker)
    {
        // Non-base walkers skip this node.
        if (p_walker instanceof IAstBaseWalker)
        {
            IAstBaseWalker visitor = (IAstBaseWalker) p_walker;
            visitor.traverseUnaryPlusOperator(this);
        }
    }

    @Override
    public String toString()
    {
        String ret = "[UnaryPlusOperator]" + '\n' + this.getClass().toString() + "\n";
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
        // Unlike unary minus, no ANY_NUM check is made, so any operand type becomes the result.
        IType ret = null;
        if (rhs == null)
        {
            if (reportErrors)
            {
                addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "type not defined");
            }
        }
        // This assignment also runs after the null branch, so a null rhs returns null once the
        // internal error has been reported.
        ret = rhs;
        return ret;
    }
}
