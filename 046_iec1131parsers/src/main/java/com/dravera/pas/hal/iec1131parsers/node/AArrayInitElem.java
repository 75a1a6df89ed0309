/*
 * Array initialiser node holding a list of initialiser values, kept in a field and setter
 * inherited from PArrayInitElem. clone copies the list through cloneList, apply hands the node to
 * Analysis, and toString renders the list. Because each AArrayInitElemValue can itself hold a
 * PArrayInitElem, initialisers can nest inside one another. Every removal path replaces an emptied
 * list with null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AArrayInitElem extends PArrayInitElem 
{
    public AArrayInitElem()
    {
        // Constructor
    }

    public AArrayInitElem(
        @SuppressWarnings("hiding") List<PArrayInitElemValue> _arrayInitElemValue_)
    {
        // Constructor
        setArrayInitElemValue(_arrayInitElemValue_);

    }

    @Override
    public Object clone()
    {
        return new AArrayInitElem(
            cloneList(this._arrayInitElemValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayInitElem(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._arrayInitElemValue_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child; an emptied list is dropped
        if((this._arrayInitElemValue_ != null) && this._arrayInitElemValue_.remove(child))
        {
            // Dropping the last value, for example removing the single entry of a one-value
            // initialiser, sets the list field to null.
            if(this._arrayInitElemValue_.isEmpty())
            {
                this._arrayInitElemValue_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child; a null replacement removes it
        if(oldChild instanceof PArrayInitElemValue)
        {
            if(this._arrayInitElemValue_ != null)
            {
                int position = this._arrayInitElemValue_.indexOf((PArrayInitElemValue) oldChild);
                if(position != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement of another type leaves the list as it was, and the method
                        // still returns normally.
                        if(newChild instanceof PArrayInitElemValue)
                        {
                            this._arrayInitElemValue_.set(position, (PArrayInitElemValue) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        // Null means delete: the old value is unparented and removed at its index,
                        // and an emptied list becomes null.
                        oldChild.setParent(null);
                        this._arrayInitElemValue_.remove(position);
                        if(this._arrayInitElemValue_.isEmpty())
                        {
                            this._arrayInitElemValue_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
