package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

/**
 * this class represents the part of a symbol reference, which is related to one
 * of the following elements:
 * <p>
 * Function Name
 * <p>
 * Function Block
 * <p>
 * Type Name
 * <p>
 * Parameter
 * <p>
 * Variable
 * <p>
 * No array index included, which is part of the index reference in an extra
 * segment.
 */
@SuppressWarnings("serial")
public class NamedReferenceSegment extends ReferenceSegment {

    /**
     * the name of the associated element.
     */
    private String segmentName = null;

    /**
     * creates a segment with the given name.
     */
    public NamedReferenceSegment(String _segmentName) {
        segmentName = _segmentName;
    }

    /**
     * creates a segment without a name.
     */
    public NamedReferenceSegment() {
    }

    /**
     * Unlike the string constructors, this one also records the token's source coordinates.
     */
    public NamedReferenceSegment(CToken token) {
        segmentName = token.getText();
        this.setTextCoordinates(token);
    }

    
    /**
     * Names are compared ignoring case, so Var1 and VAR1 are equal. Segments of other kinds are
     * never equal to a named one. The name must be set before comparing.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj instanceof NamedReferenceSegment) {
            final NamedReferenceSegment that = (NamedReferenceSegment) obj;
            // now perform comparison of the fields
            result = this.segmentName.equalsIgnoreCase(that.segmentName);
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        int result = 23;
        result = HashCodeUtil.hashIgnoreCase( result, this.segmentName );
        return result;
    }
    
    /**
     *
     * @return the name of the associated element.
     */
    @Override
    public String getSegmentName() {
        return this.segmentName;
    }

    /**
     * set the segment name.
     *
     * @param name the name to be set.
     */
    public void setSegmentName(String name) {
        this.segmentName = name;
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseNamedReferenceSegment(this);
        }
    }

    @Override
    public String toString() {
        String str = "[NamedReferenceSegment]\n" + this.getClass().toString()
                + "\n";
        str += "Name: " + this.getSegmentName() + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }

        return str;
    }
}
