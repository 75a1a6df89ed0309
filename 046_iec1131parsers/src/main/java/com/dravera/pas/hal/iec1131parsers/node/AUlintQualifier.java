/*
 * A syntax-tree node of the PQualifier kind with one TTkUlint child in the private ulint field.
 * setUlint is the place that links that child: the constructor and replaceChild both call it,
 * clone feeds a cloneNode result through the constructor, and removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("serial")
public final class AUlintQualifier extends PQualifier {
    private TTkUlint ulint;

    public AUlintQualifier() {
        // Empty body
    }

    public AUlintQualifier(
            TTkUlint _ulint_) {
        setUlint(_ulint_);
    }

    @Override
    public Object clone() {
        return new AUlintQualifier(
                cloneNode(this.ulint));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUlintQualifier(this);
    }

    public TTkUlint getUlint() {
        return this.ulint;
    }

    public void setUlint(TTkUlint node) {
        if(this.ulint != null) {
            this.ulint.setParent(null);
        }

        if(node != null) {
            // The old parent is read and asked to drop the node before setParent(this) overwrites
            // the link. Passing the current ulint again first detaches it, so no removeChild runs
            // and it is simply reattached.
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.ulint = node;
    }

    @Override
    public String toString() {
        return "" + toString(this.ulint);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this.ulint == child) {
            this.ulint = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this.ulint == oldChild) {
            setUlint((TTkUlint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
