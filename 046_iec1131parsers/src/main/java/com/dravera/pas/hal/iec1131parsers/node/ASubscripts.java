/*
 * Node for an array subscript list, holding an ordered list of index expressions in the inherited
 * _exprList_ field. Removal and replacement work by position in that list. Once the list is empty
 * it becomes null, so readers must treat null as having no subscripts.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ASubscripts extends PSubscripts
{
    public ASubscripts()
    {
        // Constructor
    }

    public ASubscripts(
        @SuppressWarnings("hiding") List<PExpression> _exprList_)
    {
        // Constructor
        setExprList(_exprList_);

    }

    @Override
    public Object clone()
    {
        // The expression list is copied with cloneList and attached through setExprList in the new
        // node.
        return new ASubscripts(
            cloneList(this._exprList_));
    }

    /**
     * Casts the switch to Analysis; any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubscripts(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._exprList_);
    }

    /**
     * remove matches by equals and takes the first hit. Removing the last expression sets the list
     * to null.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if((this._exprList_ != null) && this._exprList_.remove(child))
        {
            if(this._exprList_.isEmpty())
            {
                this._exprList_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only PExpression values can be list members, so any other oldChild goes straight to the
     * exception.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PExpression)
        {
            if(this._exprList_ != null)
            {
                int index = this._exprList_.indexOf((PExpression) oldChild);
                if(index != -1)
                {
                    // The replacement keeps the index: with [i, j], replacing j by k gives [i, k],
                    // j loses its parent and k gains this node as parent.
                    if(newChild != null)
                    {
                        if(newChild instanceof PExpression)
                        {
                            this._exprList_.set(index, (PExpression) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the expression, and an emptied list becomes
                        // null.
                        oldChild.setParent(null);
                        this._exprList_.remove(index);
                        if(this._exprList_.isEmpty())
                        {
                            this._exprList_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
