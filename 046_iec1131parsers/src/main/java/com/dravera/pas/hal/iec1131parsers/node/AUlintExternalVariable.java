/*
 * A syntax-tree node of the PExternalVariable kind holding one TTkIdentifier child in the
 * inherited _name_ field; apply dispatches it to Analysis.caseAUlintExternalVariable, and the two
 * child methods edit that single slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("serial")
public final class AUlintExternalVariable extends PExternalVariable {
    public AUlintExternalVariable() {
        // Empty body
    }

    public AUlintExternalVariable(
            TTkIdentifier _name_) {
        setName(_name_);
    }

    @Override
    public Object clone() {
        return new AUlintExternalVariable(
                cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUlintExternalVariable(this);
    }

    @Override
    public String toString() {
        return "" + toString(this._name_);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this._name_ == child) {
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this._name_ == oldChild) {
            // Going through setName rather than assigning the field lets the inherited setter take
            // the new child, as the constructor does; a newChild that is not a TTkIdentifier
            // throws ClassCastException at the cast.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
