/*
 * Holds the index expressions of one array access, such as the three in [i, j, k], as a segment of
 * a symbol reference. The constructors create the expression list, and it is only changed in place
 * afterwards, so getContainedExpressions never returns null and callers holding it see later
 * edits. AParamVariableReference compares the size of this list against the array's declared
 * ranges.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * segment to store array indices.
 */
@SuppressWarnings("serial")
public class IndexReferenceSegment extends ReferenceSegment {

    private static final Logger logger = Logger
            .getLogger(IndexReferenceSegment.class);
    /**
     * the expressions that are used.
     */
    private Vector<Expression> containedExpressions = null;

    public IndexReferenceSegment() {
        super();
        this.resetExpressions();
    }

    public IndexReferenceSegment(CToken s, CToken e) {
        super();
        this.resetExpressions();
        // The source span covers the tokens s through e.
        this.setTextCoordinates(s, e);
    }

    /**
     * Insertion order is kept, so the expression at position i is dimension di in getSegmentName.
     */
    public void addExpression(Expression exp) {
        this.containedExpressions.add(exp);
    }

    public void addExpressionList(Vector<Expression> expr) {
        this.containedExpressions.addAll(expr);
    }

    /**
     *
     * @return the expressions that are used inside the index section.
     */
    public Vector<Expression> getContainedExpressions() {
        return this.containedExpressions;
    }

    /**
     * Creates the list on the first call and clears it on later ones, so the same Vector instance
     * that callers may already hold is kept.
     */
    private void resetExpressions() {
        if (this.containedExpressions == null) {
            this.containedExpressions = new Vector<Expression>();
        } else {
            this.containedExpressions.clear();
        }
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseIndexReferenceSegment(this);
        }
    }

    @Override
    public String toString() {
        String str = "[IndexReferenceSegment]\n" + this.getClass().toString()
                + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }

        return str;
    }

    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // Matches by identity, not equals, and replaces only the first hit at the same index, so
        // dimension order is preserved. A non-expression replacement or an absent old node is only
        // logged. The list stays unchanged and no exception reaches the caller.
        boolean found = false;
        if (newNode instanceof Expression) {
            int counter = 0;
            for (Expression current : this.containedExpressions) {
                if (current == oldNode) {
                    found = true;
                    Expression castNode = (Expression) newNode;
                    this.containedExpressions.set(counter, castNode);
                    break;
                }
                counter++;
            }
            if (!found) {
                logger.error(
                        "[Internal Error] IndexReferenceSegment.replaceChildNode, node can not be replaced",
                        null);
            }
        } else {
            logger.error("[Internal Error] IndexReferenceSegment.replaceChildNode - Internal Compiler error, only expressions can be set as child node",
                    null);
        }
    }

    /**
     *
     * @return the array string representation based on [d0.d1.d2...dn]. since the
     * index is the only element in the index reference, it has to be returned .
     * in order to use it for equals methods and if a variable type contains an
     * array as subtype, it should jsut be the type name and the index reference.
     */
    @Override
    public String getSegmentName() {
        // The name reflects only the count of indices, never their values: three expressions give
        // [d0.d1.d2], one gives [d0] and none gives []. So a[1] and a[i] yield the same segment
        // name.
        int size = containedExpressions.size();
        StringBuffer segmentName = new StringBuffer();
        for (int i = 0; i < size; i++) {
            segmentName.append(String.format("d%d", i));
            if (i != size - 1) {
                segmentName.append(".");
            }
        }
        return String.format("[%s]", segmentName);
    }
}
