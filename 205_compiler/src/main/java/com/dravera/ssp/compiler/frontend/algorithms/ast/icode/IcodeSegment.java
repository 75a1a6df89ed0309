package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.util.ArrayList;

/**
 * This class represents a piece of code which is collected during the compilation of some element, together with
 * the name of its creator. Segments like this one represent a list of instructions which can later be added to
 * the listing.
 */
public class IcodeSegment {

    private final ArrayList<IIcode> icodes;
    private final String creator;

    public IcodeSegment(final String creator) {

        this.creator = creator;
        this.icodes = new ArrayList<>();
    }

    /**
     * This method add an icode to the end of the segment.
     *
     * @param icode The icode to add.
     */
    public void addIcode(final IIcode icode) {

        icodes.add(icode);
    }

    /**
     * This method add another segment to the end of the current segment.
     *
     * @param segment The segment to be appended to the end of the current segment.
     */
    public void appendIcodeSegment(final IcodeSegment segment) {

        // Copies the other segment's icode references. The other segment is unchanged and both
        // segments share the same icode objects.
        icodes.addAll(segment.getIcodes());
    }

    /**
     * This method return all icodes.
     * @return An array with all icodes.
     */
    public ArrayList<IIcode> getIcodes() {

        // Returns the internal list, not a copy. Changes made by the caller alter this segment.
        return icodes;
    }

    /**
     * This method return the creator of the segment.
     * @return The creator of the segment.
     */
    public String getCreator() {

        return creator;
    }

    public String getStringRepresentation() {

        // Each line ends with CRLF, and a blank line closes the segment.
        StringBuffer sb = new StringBuffer("IcodeSegment: " + getCreator() + "\r\n");

        for(IIcode icode : icodes) {

            sb.append(icode.toString() + "\r\n");
        }

        sb.append("\r\n");

        return sb.toString();
    }

    @Override
    public String toString() {

        // Lists only the icodes, without the creator.
        return icodes.toString();
    }
}
