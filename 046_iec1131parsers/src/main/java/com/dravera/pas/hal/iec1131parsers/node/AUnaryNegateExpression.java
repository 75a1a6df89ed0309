/*
 * A syntax-tree node of the PExpression kind wrapping one PExpression operand in the private
 * expression field. setExpression maintains the operand's parent link and is used by the
 * constructor, by clone through the constructor, and by replaceChild, while removeChild only nulls
 * the field; apply dispatches to Analysis.caseAUnaryNegateExpression.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("serial")
public final class AUnaryNegateExpression extends PExpression {
    private PExpression expression;

    public AUnaryNegateExpression() {
        // Empty body
    }

    public AUnaryNegateExpression(
            PExpression _expression_) {
        setExpression(_expression_);
    }

    @Override
    public Object clone() {
        return new AUnaryNegateExpression(
                cloneNode(this.expression));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUnaryNegateExpression(this);
    }

    public PExpression getExpression() {
        return this.expression;
    }

    public void setExpression(PExpression node) {
        // The outgoing operand is detached first, and the incoming one is removed from any earlier
        // parent before being attached to this node; null simply clears the operand.
        if(this.expression != null) {
            this.expression.setParent(null);
        }

        if(node != null) {
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.expression = node;
    }

    @Override
    public String toString() {
        return "" + toString(this.expression);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this.expression == child) {
            this.expression = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (this.expression == oldChild) {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
