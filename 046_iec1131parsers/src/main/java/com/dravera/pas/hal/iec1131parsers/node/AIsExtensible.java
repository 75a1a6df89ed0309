/*
 * Marker node for an extensible declaration, carrying an integer token as its start index.
 * setStartIndex owns the parent link of that token, and removeChild and replaceChild are the
 * callbacks that let the token move between nodes without holding two parents.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIsExtensible extends PExtensible
{
    /**
     * Start index token; null when none was set or after it is removed.
     */
    private TTkInteger startIndex;

    public AIsExtensible()
    {
        // Constructor
    }

    public AIsExtensible(
        @SuppressWarnings("hiding") TTkInteger _startIndex_)
    {
        // Constructor
        setStartIndex(_startIndex_);

    }

    @Override
    public Object clone()
    {
        return new AIsExtensible(
            cloneNode(this.startIndex));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIsExtensible(this);
    }

    public TTkInteger getStartIndex()
    {
        return this.startIndex;
    }

    /**
     * Order matters: the old token is orphaned before the new one is detached from its former
     * parent and adopted, so calling this with the current token clears its parent and then adopts
     * it again.
     */
    public void setStartIndex(TTkInteger node)
    {
        if(this.startIndex != null)
        {
            this.startIndex.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.startIndex = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.startIndex);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.startIndex == child)
        {
            this.startIndex = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.startIndex == oldChild)
        {
            setStartIndex((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
