package com.dravera.pas.platform.gui.texteditor.format;

import java.util.Comparator;

import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Compares two <code>ICompletionProposal<code> alphabetically.
 */
public class AlphabetComparator implements Comparator<Object> {

    /**
     * Compares its two <code>ICompletionProposal<code>
     * arguments alphabetical for order. Returns a negative integer, zero, or a 
     * positive integer as the first argument is less than, equal to, or 
     * greater than the second. 
     * 
     * @param obj1 an <code>ICompletionProposal<code>
     * @param obj2 an <code>ICompletionProposal<code>
     * @return 	a negative integer, zero, or a positive integer as the first 
     * 			argument is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(final Object obj1, final Object obj2) {
        // A pair where either object is not a proposal compares as equal, so a stable sort keeps
        // such elements in their original order.
        if ((obj1 instanceof ICompletionProposal) && (obj2 instanceof ICompletionProposal)) {
            final String p1 = ((ICompletionProposal) obj1).getDisplayString();
            final String p2 = ((ICompletionProposal) obj2).getDisplayString();

            // Case is ignored, so "abc" and "ABC" compare as 0; a null display string throws here.
            return p1.compareToIgnoreCase(p2);
        }
        return 0;
    }

}
