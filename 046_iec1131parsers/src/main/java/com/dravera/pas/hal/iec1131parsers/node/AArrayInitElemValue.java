/*
 * Initialiser value node combining an integer repeat token, held in an inherited _repeat_ field
 * with its setter, with a nested PArrayInitElem kept here, which lets initialisers contain further
 * initialisers. The constructor installs both via setters; clone deep-copies them, apply
 * dispatches to Analysis, and toString joins the repeat text then the element text. Child removal
 * and replacement match by reference, repeat first, and throw RuntimeException otherwise.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayInitElemValue extends PArrayInitElemValue 
{
    public AArrayInitElemValue()
    {
        // Constructor
    }

    public AArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") PArrayInitElem _arrayInitElem_)
    {
        // Constructor
        setRepeat(_repeat_);

        setArrayInitElem(_arrayInitElem_);

    }

    @Override
    public Object clone()
    {
        return new AArrayInitElemValue(
            cloneNode(this._repeat_),
            cloneNode(this.arrayInitElem));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayInitElemValue(this);
    }

    public PArrayInitElem getArrayInitElem()
    {
        return this.arrayInitElem;
    }

    /**
     * Unparents the old element and detaches the incoming one from its previous parent before
     * adopting it, so a subtree moved here from another initialiser is no longer held there.
     */
    public void setArrayInitElem(PArrayInitElem node)
    {
        if(this.arrayInitElem != null)
        {
            this.arrayInitElem.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.arrayInitElem = node;
    }

    private PArrayInitElem arrayInitElem;

    @Override
    public String toString()
    {
        return ""
            + toString(this._repeat_)
            + toString(this.arrayInitElem);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._repeat_ == child)
        {
            this._repeat_ = null;
            return;
        }

        if(this.arrayInitElem == child)
        {
            this.arrayInitElem = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._repeat_ == oldChild)
        {
            setRepeat((TTkInteger) newChild);
            return;
        }

        // A null replacement empties the element slot; a replacement that is not a PArrayInitElem
        // throws ClassCastException.
        if(this.arrayInitElem == oldChild)
        {
            setArrayInitElem((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
