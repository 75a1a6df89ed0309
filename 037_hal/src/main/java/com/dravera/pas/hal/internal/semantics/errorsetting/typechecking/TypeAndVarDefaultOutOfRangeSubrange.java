/*
 * Reports numeric initial values that fall outside the declared bounds of a subrange, both for
 * named subrange types and for variables declared with an anonymous subrange type. Each case first
 * lets the inherited traversal visit the children, then reads the initial value as a literal,
 * resolves the lower and upper bounds from the subrange spec, and attaches a
 * TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE error to the initial value node. Code sections are not
 * traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.math.BigInteger;

public class TypeAndVarDefaultOutOfRangeSubrange extends ErrorSetter {
    private LibraryManager _libMgr;

    public TypeAndVarDefaultOutOfRangeSubrange(final AstController controller) {
        super(controller);
        _libMgr = controller.getLibManager();
    }

    @Override
    public void caseASubrangeType(final ASubrangeType node) {
        // Children are visited before this node's own check.
        super.caseASubrangeType(node);
        if (node.getInitialValue() != null) {
            final LiteralValueGetter lvg = new LiteralValueGetter();
            node.getInitialValue().apply(lvg);
            // Initial values that are not numeric literals yield null here and are skipped without
            // an error.
            if (lvg.getLiteralNumericValue() != null) {
                final BigInteger val = lvg.getLiteralNumericValue();
                final SubrangeSpecInitVisitor vis = new SubrangeSpecInitVisitor(_libMgr);
                node.getSubrangeSpecInit().apply(vis);
                final BigInteger lowerBound = vis.getLowerBound();
                final BigInteger upperBound = vis.getUpperBound();
                // Both bounds are inclusive: for a subrange 0..10, an initial value of 10 passes
                // and 11 gives compareTo(upperBound) > 0, so an error is created.
                if (val.compareTo(lowerBound) < 0 || val.compareTo(upperBound) > 0) {
                    this.createError(node.getInitialValue());
                }
            }
        }
    }

    @Override
    public void caseASubrangeVariable(final ASubrangeVariable node) {
        super.caseASubrangeVariable(node);
        // The anonymous type is assumed to be an ASubrangeType; any other type makes this cast
        // throw ClassCastException.
        final ASubrangeType type = (ASubrangeType) (Object) node.getAnonType();
        if (node.getInitialValue() != null) {
            final LiteralValueGetter lvg = new LiteralValueGetter();
            node.getInitialValue().apply(lvg);
            if (lvg.getLiteralNumericValue() != null) {
                final BigInteger val = lvg.getLiteralNumericValue();
                final SubrangeSpecInitVisitor vis = new SubrangeSpecInitVisitor(_libMgr);
                type.getSubrangeSpecInit().apply(vis);
                final BigInteger lowerBound = vis.getLowerBound();
                final BigInteger upperBound = vis.getUpperBound();
                if (val.compareTo(lowerBound) < 0 || val.compareTo(upperBound) > 0) {
                    this.createError(node.getInitialValue());
                }
            }
        }
    }

    /**
     * The empty body stops the traversal from descending into code sections, so only declarations
     * are checked.
     */
    @Override
    public void caseACodeSection(final ACodeSection node) {
    }

    /**
     * The error is attached to the initial value node itself, at that node's text position.
     */
    public void createError(final TextNode node) {
        final TextPosition pos = Utilities.createTextPositionFromNode(node);
        node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE, pos));
    }

}
