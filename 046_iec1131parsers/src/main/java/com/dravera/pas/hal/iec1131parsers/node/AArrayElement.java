/*
 * Array element node holding a list of integer tokens as its index, kept in a field and setter
 * inherited from PArrayElement. clone copies the list with cloneList, apply dispatches to
 * Analysis, and toString renders the list. Both child-removal paths set the list to null once its
 * last token goes, so an emptied index is stored as null rather than as an empty list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AArrayElement extends PArrayElement 
{
    public AArrayElement()
    {
        // Constructor
    }

    public AArrayElement(
        @SuppressWarnings("hiding") List<TTkInteger> _index_)
    {
        // Constructor
        setIndex(_index_);

    }

    @Override
    public Object clone()
    {
        return new AArrayElement(
            cloneList(this._index_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayElement(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._index_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child; an emptied list is dropped
        if((this._index_ != null) && this._index_.remove(child))
        {
            // Removing the only remaining token, for example from a one-element index, leaves
            // _index_ null.
            if(this._index_.isEmpty())
            {
                this._index_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child; a null replacement removes it
        if(oldChild instanceof TTkInteger)
        {
            if(this._index_ != null)
            {
                int position = this._index_.indexOf((TTkInteger) oldChild);
                if(position != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement that is not a TTkInteger leaves the list unchanged, and
                        // the method still returns normally.
                        if(newChild instanceof TTkInteger)
                        {
                            this._index_.set(position, (TTkInteger) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the token at its position, shifting later
                        // tokens down by one; if it was the last token, the list becomes null.
                        oldChild.setParent(null);
                        this._index_.remove(position);
                        if(this._index_.isEmpty())
                        {
                            this._index_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
