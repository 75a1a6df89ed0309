/*
 * Tree node for a program unit with a variable section and a code section, both kept in superclass
 * fields and set through inherited setters. Besides clone, visitor dispatch and child editing, it
 * implements IType. recogniseType hands the node back to an IASTTypesRecogniser, and getTypeName
 * reads the name token of the variable section.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AProgramPou extends PPou implements IType
{
    public AProgramPou()
    {
        // Constructor
    }

    /**
     * Both sections go through the inherited setters, which make the parent links.
     */
    public AProgramPou(
        @SuppressWarnings("hiding") PSection varSection,
        @SuppressWarnings("hiding") PSection codeSection)
    {
        // Constructor
        setVarSection(varSection);

        setCodeSection(codeSection);

    }

    @Override
    public Object clone()
    {
        return new AProgramPou(
            cloneNode(this._varSection_),
            cloneNode(this._codeSection_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProgramPou(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varSection_)
            + toString(this._codeSection_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varSection_ == child)
        {
            this._varSection_ = null;
            return;
        }

        if(this._codeSection_ == child)
        {
            this._codeSection_ = null;
            return;
        }

        // Only the two sections can match, by reference; anything else throws.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._varSection_ == oldChild)
        {
            setVarSection((PSection) newChild);
            return;
        }

        if(this._codeSection_ == oldChild)
        {
            setCodeSection((PSection) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Second half of a double dispatch: the recogniser learns the concrete kind from which of its
     * methods is called.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser typesRecogniser) {
        typesRecogniser.isAProgramPou(this);
    }
    @Override
    public String getTypeName() {
        // Returns the name token's text only when the var section is an AVarSection with a
        // non-null name. No section, another section kind or a missing name each give null.
        if (getVarSection() != null && getVarSection() instanceof AVarSection)
        {
            if (((AVarSection) getVarSection()).getName() != null)
                return ((AVarSection) getVarSection()).getName().getText();
        }
        return null;
    }

    @Override
    public void setTypeName(String name) {
        
    }
}
