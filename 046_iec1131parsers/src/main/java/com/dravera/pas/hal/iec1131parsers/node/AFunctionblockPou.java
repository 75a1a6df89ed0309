/*
 * Node for a function block, holding a variable section and a code section through inherited
 * fields and setters. Besides the usual clone, Analysis dispatch and child hooks, it acts as an
 * IType. recogniseType calls back the recogniser's function-block method, and getTypeName reads
 * the block name from its variable section.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

public final class AFunctionblockPou extends PPou implements IType {

    public AFunctionblockPou() {
        // Constructor
    }

    public AFunctionblockPou(@SuppressWarnings("hiding") PSection _varSection_, @SuppressWarnings("hiding") PSection _codeSection_) {
        // Constructor
        setVarSection(_varSection_);

        setCodeSection(_codeSection_);

    }

    @Override
    public Object clone() {
        // Both sections are cloned and adopted by the new node through the inherited setters.
        return new AFunctionblockPou(cloneNode(this._varSection_), cloneNode(this._codeSection_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAFunctionblockPou(this);
    }

    @Override
    public String toString() {
        return "" + toString(this._varSection_) + toString(this._codeSection_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        // Remove child
        if (this._varSection_ == child) {
            this._varSection_ = null;
            return;
        }

        if (this._codeSection_ == child) {
            this._codeSection_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild) {
        // Replace child
        if (this._varSection_ == oldChild) {
            setVarSection((PSection) newChild);
            return;
        }

        if (this._codeSection_ == oldChild) {
            setCodeSection((PSection) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public void recogniseType(IASTTypesRecogniser recogniser) {
        // Double dispatch lets the recogniser learn that this is a function block without an
        // instanceof check.
        recogniser.isAFunctionblockPou(this);
    }

    @Override
    public String getTypeName() {
        String name = null;
        // Only an AVarSection supplies a name here; any other section type, a missing section or
        // an unnamed one yields null.
        if (this.getVarSection() != null && this.getVarSection() instanceof AVarSection) {
            if (((AVarSection) this.getVarSection()).getName() != null) {
                name = ((AVarSection) this.getVarSection()).getName().getText();
            }
        }
        return name;
    }

    @Override
    public void setTypeName(String typeName) {
        // The type name is not stored.
    }

}
