/*
 * Tree node for an external variable entry with a single identifier child, the name, kept in a
 * field and setter it inherits. Visitors reach it through apply, and clone, removeChild and
 * replaceChild all act on that one child, so the name's parent link stays in step with the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIntExternalVariable extends PExternalVariable
{
    public AIntExternalVariable()
    {
        // Constructor
    }

    public AIntExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        // Passes the name through cloneNode and hands the result to the one-argument constructor,
        // whose setName call attaches it to the new node.
        return new AIntExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        // Thrown for any node that is not the held name, compared by identity rather than equals.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
