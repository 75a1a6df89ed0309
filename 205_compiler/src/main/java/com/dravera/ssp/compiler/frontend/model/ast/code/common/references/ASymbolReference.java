package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Base definition of a call/usage of a symbol within an implementation. This can
 * be e.g. Variable, Parameter, Type, Functions, Function Blocks within declaration
 * and execution sections of a POU.
 */
@SuppressWarnings("serial")
public abstract class ASymbolReference extends AAstNode implements
        ISymbolReference {

    /**
     * Ordered segments of the reference. getName requires the first one to be a
     * NamedReferenceSegment.
     */
    private final Vector<ReferenceSegment> segments = new Vector<ReferenceSegment>(1);

    public ASymbolReference() {
        super();
    }

    /**
     * References are equal when they hold the same number of segments and each pair is equal in
     * order. The concrete reference class and any resolved target are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof ASymbolReference) {
            ASymbolReference that = (ASymbolReference) obj;
            if (this.segments != null && that.segments != null
                    && this.segments.size() == that.segments.size()) {
                Iterator<ReferenceSegment> thisIterator = this.segments.iterator();
                Iterator<ReferenceSegment> thatIterator = that.segments.iterator();
                equals = true;
                while (thisIterator.hasNext() && equals) {
                    ReferenceSegment thisSegment = thisIterator.next();
                    ReferenceSegment thatSegment = thatIterator.next();
                    equals = thisSegment.equals(thatSegment);
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 23;
        // collect the contributions of various fields
        result = HashCodeUtil.hash(result, segments);
        return result;
    }

    /**
     * Subclasses override this to restrict which segments are accepted.
     */
    public void addSegment(ReferenceSegment segment) {
        this.segments.add(segment);
    }

    /**
     *
     * @return the segments that belongs to this reference.
     */
    @Override
    public Vector<ReferenceSegment> getContainedSegments() {
        return this.segments;
    }

    /**
     *
     * @return the name of the referenced simbol, which must be part of the first segment of the segment list.
     */
    public String getName() throws InternalCompilerException {
        // Never returns this empty default. It throws when the list is empty or starts with an
        // index or type segment.
        String name = "";
        // there must be at least one segment element in this list
        ReferenceSegment segment = null;
        try {
            segment = this.segments.firstElement();
        } catch (NoSuchElementException ex) {
            throw new InternalCompilerException("No Segment found in "
                    + this.getClass());
        }

        // get the name of the reference
        if (segment instanceof NamedReferenceSegment) {
            name = segment.getSegmentName();
        } else {
            throw new InternalCompilerException(String.format(
                    "First segment in list has to be of type NamedReferenceSegment in %s",
                    this.getClass().getName()));
        }

        return name;
    }
}
