/*
 * Node under LoadStoreOperator that adds walker dispatch to its traversal hook and a debug text,
 * inheriting all other behavior.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class STOperator extends LoadStoreOperator
{
    @Override
    public void acceptWalker(IAstWalker p_walker)
    {
        // Walkers that are not IAstBaseWalker instances never visit this node, and no exception is
        // raised.
        if (p_walker instanceof IAstBaseWalker)
        {
            IAstBaseWalker visitor = (IAstBaseWalker) p_walker;
            visitor.traverseSTOperator(this);
        }
    }

    @Override
    public String toString()
    {
        // Output joins the tag, the runtime class and either the location text or a placeholder
        // for a missing location.
        String ret = "[STOperator]" + '\n' + this.getClass().toString() + "\n";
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
