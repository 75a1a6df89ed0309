/*
 * A syntax-tree node of the PArraySpecification kind whose only children are a list of PSubrange
 * nodes, held in the inherited _subranges_ field. The constructor fills that list through
 * setSubranges, and clone passes it a cloneList result. apply hands the node to an Analysis, and
 * removeChild and replaceChild let a child detach from this parent; a list either of them empties
 * is set to null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("serial")
public final class AUlintArraySpecification extends PArraySpecification {
    public AUlintArraySpecification() {
        // Empty body
    }

    public AUlintArraySpecification(
            List<PSubrange> _subranges_) {
        setSubranges(_subranges_);
    }

    @Override
    public Object clone() {
        return new AUlintArraySpecification(
                cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUlintArraySpecification(this);
    }

    @Override
    public String toString() {
        return "" + toString(this._subranges_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        // Remove child
        if ((this._subranges_ != null) && this._subranges_.remove(child)) {
            // An emptied list is stored as null, so null rather than an empty list marks a
            // specification with no subranges: removing b from [a, b] leaves [a], and then
            // removing a leaves null.
            if (this._subranges_.isEmpty()) {
                this._subranges_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild,
            @SuppressWarnings("unused") Node newChild) {
        // Replace child
        if (oldChild instanceof PSubrange) {
            if(this._subranges_ != null) {
                // The child is found by indexOf, which compares with equals; a result of -1 falls
                // through to the exception.
                int index = this._subranges_.indexOf(oldChild);

                if (index != -1) {
                    if (newChild != null) {
                        if (newChild instanceof PSubrange) {
                            this._subranges_.set(index, (PSubrange) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this._subranges_.remove(index);
                        if (this._subranges_.isEmpty()) {
                            this._subranges_ = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
