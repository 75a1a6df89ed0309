/*
 * When the walker reaches an index reference segment, this visitor hands the segment to a separate
 * ResolveIndicesVisitor and copies any errors it collects into its own error list, so the outer
 * walk does not enter the segment itself.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;

/**
 *
 * Resolves the array index.
 */
public class ArrayIndexVisitor extends StateControlledVisitor {

    private final boolean enabled = false;

    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {

        // NO_TRAVERSAL keeps the outer walk out of the segment's children, since the nested
        // visitor below walks them.
        setState(VisitorStateEnum.NO_TRAVERSAL);
        ResolveIndicesVisitor visitor = new ResolveIndicesVisitor(false);
        indexReferenceSegment.acceptWalker(visitor);
            if(visitor.hasError()){
                addError(visitor.getErrors());
            }
    }
}
