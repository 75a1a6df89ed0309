/*
 * A syntax-tree node of the PSubrangeSpecInit kind with one PSubrange child in the inherited
 * _subrange_ field, set through setSubrange by the constructor and by replaceChild; apply
 * dispatches it to Analysis.caseAUlintSubrangeSpecInit.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("serial")
public final class AUlintSubrangeSpecInit extends PSubrangeSpecInit {
    public AUlintSubrangeSpecInit() {
        // Empty body
    }

    public AUlintSubrangeSpecInit(
            PSubrange _subrange_) {
        setSubrange(_subrange_);
    }

    @Override
    public Object clone() {
        return new AUlintSubrangeSpecInit(
                cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUlintSubrangeSpecInit(this);
    }

    @Override
    public String toString() {
        return "" + toString(this._subrange_);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this._subrange_ == child) {
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this._subrange_ == oldChild) {
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
