/*
 * Not-equal comparison node that adds only walker dispatch and a debug text; everything else it
 * inherits from EqualityOperator.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class NeOperator extends EqualityOperator
{
    @Override
    public void acceptWalker(IAstWalker p_walker)
    {
        // Only IAstBaseWalker instances visit this node; other walkers pass over it without effect
        // or error.
        if (p_walker instanceof IAstBaseWalker)
        {
            IAstBaseWalker visitor = (IAstBaseWalker) p_walker;
            visitor.traverseNeOperator(this);
        }
    }

    @Override
    public String toString()
    {
        // Output is the tag line, the class line, then the location or a placeholder when none was
        // set.
        String ret = "[NeOperator]" + '\n' + this.getClass().toString() + "\n";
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
}
