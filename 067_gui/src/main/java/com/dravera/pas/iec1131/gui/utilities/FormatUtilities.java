package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;

/**
 * Utilities for formatting text
 */
public class FormatUtilities
{
    /**
     * Applies different replacements of regular expressions in the given source code to make it more generally processable.
     * 
     * @param source
     *            The source code that will be processed
     * @return A document that contains the refined source code
     */
    public static Document preProcess(String source) throws BadLocationException
    {
        // Remove tabs and unnecessary spaces
        source = source.replaceAll("[ \\t]+", " ");
        // After the first pass a line has at most one leading or trailing space. (?m) lets ^ and $
        // match at each line, so "\t  a  b " becomes "a b".
        source = source.replaceAll("(?m)^ +", "");
        source = source.replaceAll("(?m) +$", "");

        Document document = new Document(source);
        return document;
    }
}
