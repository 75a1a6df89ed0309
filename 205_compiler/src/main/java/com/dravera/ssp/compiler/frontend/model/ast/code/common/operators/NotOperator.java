/*
 * NOT node for one operand. It can take source coordinates from a token, dispatches to the base
 * walker's NOT hook, and types its operand by passing an ANY_BIT type through unchanged.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class NotOperator extends UnaryOperator
{
    public NotOperator()
    {
    }

    /**
     * Copies the token's text coordinates onto the node; the no-argument constructor leaves them
     * unset.
     */
    public NotOperator(CToken dummyToken)
    {
        this.setTextCoordinates(dummyToken);
    }

    @Override
    public void acceptWalker(IAstWalker p_walker)
    {
        // Other walker types leave the node unvisited.
        if (p_walker instanceof IAstBaseWalker)
        {
            IAstBaseWalker visitor = (IAstBaseWalker) p_walker;
            visitor.traverseNotOperator(this);
        }
    }

    @Override
    public String toString()
    {
        String ret = "[NotOperator]" + '\n' + this.getClass().toString() + "\n";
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
        // The single operand is read from rhs and lhs is ignored, so callers pass the operand on
        // the right; every failure returns null.
        IType ret = null;
        // A missing operand type is reported as an internal error rather than a type mismatch.
        if (rhs == null)
        {
            if (reportErrors)
            {
                addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Type not defined");
            }
        }
        else if (rhs.isAnyBit())
        {
            // The operand's own type object is returned, so for an ANY_BIT operand the result type
            // equals the operand type.
            ret = rhs;
        }
        else
        {
            if (reportErrors)
            {
                addLocatedProblem(this.getLocation(), EProblemType.TYPE_MISMATCH, "NOT operator requires type of type class 'ANY_BIT'");
            }
        }
        return ret;
    }
}
