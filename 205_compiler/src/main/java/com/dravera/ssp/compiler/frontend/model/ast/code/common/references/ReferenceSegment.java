package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

/**
 * This is the common base class for the NamedReferenceSegement and the
 * IndexReferenceSegment. These segments should represent parts of a symbol
 * reference that can be added to a list of symbol chunks, which together
 * represent the full symbol usage within an implementation.
 * <p>
 * In order to be able to compare different segments it is necessary to implement
 * the getSegmentName method to return a segmentName.
 *
 */
@SuppressWarnings("serial")
public abstract class ReferenceSegment extends AAstNode {

    /**
     *
     * @return the inner name of the segment that can be compared to a segment with
     * the same base type. This method can be used to avoid comparison based on the
     * implementation of the equal object method. So the kind of the segement will be
     * removed as invalid comparison criteria.
     */
    public abstract String getSegmentName();
}
