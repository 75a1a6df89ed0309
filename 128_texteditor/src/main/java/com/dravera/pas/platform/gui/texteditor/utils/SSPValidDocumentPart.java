package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;

public class SSPValidDocumentPart
{
   
    /**
     * log4j, out of plugin
     */
    private static Logger logger = null;


    /**
     * get the log4j
     * 
     * @return the logger
     */
    public static Logger getLogger()
    {
        // Created on first use. This is not synchronized.
        if (logger == null)
        {
            logger = PlatformCorePlugin
                    .getLogger(SSPValidDocumentPart.class);
        }
        return logger;
    }

    /**
     * To detect the start of multi line comment
     */
    private static String START_MULTI_LINE_COMMENT = "[(][*]";
    
    /**
     * To detect the end of multi line comment
     */
    private static String END_MULTI_LINE_COMMENT = "[*][)]";
    
    /**
     * To detect the start of single line comment
     */
    public static String SINGLE_LINE_COMMENT = "//";

    /**
     * To check whether the given selection or text line is a comment or not
     * 
     * @param document
     *            IDocument, the document
     * @param rememberedSelection
     *            Position, the selection whose offset is checked
     * @param lineNumber
     *            int, the line to check for a single line comment
     * @return boolean, if the text line is a comment, return true, else return false
     */
    public boolean isCommentForTags(IDocument document,
            Position rememberedSelection, int lineNumber)
    {

        try
        {
            // to get the seleted text's offset
            int offset = rememberedSelection.offset;

            // to get the whole document's text
            String source = document.get();
            int endLine = -1;

            /*
             * get the start and end of mutil line comment
             */
            Pattern p = Pattern.compile(START_MULTI_LINE_COMMENT);
            // The matcher keeps the full text read here; reassigning source inside the loop does
            // not change what later find() calls scan.
            Matcher matcher1 = p.matcher(source);
            Pattern p2 = Pattern.compile(END_MULTI_LINE_COMMENT);

            // Ends only by a return or when no further "(*" exists. Every "(*" is tested,
            // including ones after "//" on a line.
            while (true)
            {
                if (matcher1.find())
                {
                    // Reset for each "(*", so a closing found for an earlier comment does not mark
                    // this one as closed.
                    endLine = -1;
                    // The end marker is searched in the text from this "(*" to the document end,
                    // so matcher2.start() counts from matcher1.start(), not from the document
                    // start; the end offset is their sum.
                    source = document.get(matcher1.start(), document.getLength()
                            - matcher1.start());
                    Matcher matcher2 = p2.matcher(source);
                    if (matcher2.find())
                    {
                        endLine = document.getLineOfOffset(matcher2.start());
                        // Both bounds are strict, so an offset right on the "(" of "(*" is not
                        // counted as inside.
                        if (offset > matcher1.start()
                                && offset < matcher1.start() + matcher2.start())
                        {
                            return true;
                        }
                    }
                    // the comment is not closed and the offset lies after its start
                    if (!(offset < matcher1.start() || endLine != -1))
                    {
                        return true;
                    }
                }
                else
                {
                    break;
                }

            }

            // this part will be running only if the matching of "(* ... *)" is
            // over

            /*
             * get the start of single line comment
             */
            IRegion region = document.getLineInformation(lineNumber);
            // An out-of-range lineNumber throws and ends up as false.
            String lineString = document.get(region.getOffset(),
                    region.getLength());
            // the start of single line comment
            String singleComment = "//";
            // Any "//" anywhere on the line counts, wherever the selection lies on that line.
            if (lineString.indexOf(singleComment) != -1)
            {
                // the text line is a comment
                return true;
            }
            else
            {
                // the text line is not a comment
                return false;
            }
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            // Invalid positions are logged and treated as no comment.
            return false;
        }

    }

    /**
     * get, if the offset is inside a multi-line commment
     * 
     * @param document
     *            IDocument, the passed document
     * @param offset
     *            int, the offset to check for in document
     * @return is true, if the offset is inside a multi-line commment
     * @throws BadLocationException
     *             if the offset is not valid in document
     */
    public static boolean isMultiLineComment(IDocument document, int offset)
            throws BadLocationException
    {

        // get whole document's text
        String source = document.get();
        int endLine = -1;

        int startOfComment;
        int endOfComment;
        int lengthOfComment;

        Pattern p = Pattern.compile(START_MULTI_LINE_COMMENT);
        Matcher matcher1 = p.matcher(source);
        Pattern p2 = Pattern.compile(END_MULTI_LINE_COMMENT);

        while (true)
        {
            if (matcher1.find())
            {
                // get the multi line comment's end offset
                endLine = -1;
                startOfComment = matcher1.start();
                source = document.get(startOfComment, document.getLength()
                        - startOfComment);

                // match the end of multi line comment
                Matcher matcher2 = p2.matcher(source);
                if (matcher2.find())
                {
                    // endLine only serves below as a found or not-found flag against -1; its value
                    // is not otherwise used.
                    endLine = document.getLineOfOffset(matcher2.start());
                    // the offset of the multi line comment
                    startOfComment = matcher1.start();
                    endOfComment = matcher2.start();
                    // the length reaches up to the position right after the
                    // comment tag "*)"
                    lengthOfComment = endOfComment + 2;

                    // if startOfComnet <= offset < startOfComnet +
                    // lengthOfComment, the offset is in the comment
                    if (offset >= startOfComment
                            && offset < startOfComment + lengthOfComment)
                    {
                        return true;
                    }
                }

                // if the offset is not before the start of the found comment
                // AND the end of the comment is not found, the offset is a
                // comment, return true
                if (!(offset < matcher1.start() || endLine != -1))
                {
                    // An unclosed "(*" before the offset makes everything after it a comment.
                    return true;
                }
            }
            else
            {
                break;
            }

        }
        return false;
    }

    /**
     * get, if the offset is in a comment
     * 
     * @param document
     *            IDocument, the passed document
     * @param offset
     *            int, the offset to check for is comment
     * @return is true, if the offset is in a comment
     */
    public static boolean isComment(IDocument document, int offset)
    {

        // offset equal to the length (caret at the document end) is still checked. Negative
        // offsets are not guarded here.
        if (offset > document.getLength())
        {
            return false;
        }

        try
        {

            if (isMultiLineComment(document, offset))
            {
                return true;
            }

            // check single line comment
            IRegion region = document.getLineInformationOfOffset(offset);
            int startOfLineOfText = region.getOffset();
            String line = document.get(startOfLineOfText, region.getLength());
            int startOfComment = line.indexOf(SINGLE_LINE_COMMENT);
            if (startOfComment == -1)
            {
                // it's not a comment
                return false;
            }
            // Example: line at 100 with "//" at index 4. Offset 104, before the first slash, is
            // not a comment, and 105 onward is.
            if (offset <= startOfLineOfText + startOfComment)
            {
                // it's before comment no comment
                return false;
            }

            return true;
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
            return false;
        }
    }

    /**
     * get, if the offset is in a multi-line commment or after a single line
     * comment start on the given line
     * 
     * @param document
     *            IDocument, the passed document
     * @param offset
     *            int, the offset to check for is comment
     * @param lineNumber
     *            int, to line to check if its a (single line) comment
     * @return is true, if the offset is in a comment
     */
    public static boolean isCommentForContentAssist(IDocument document,
            int offset, int lineNumber)
    {

        try
        {

            if (isMultiLineComment(document, offset))
            {
                return true;
            }

            // check single line comment
            IRegion region = document.getLineInformation(lineNumber);
            // Same value as region.getOffset().
            int lineOffest = document.getLineOffset(lineNumber);
            String line = document.get(lineOffest, region.getLength());
            
            int startOfComment = line.indexOf(SINGLE_LINE_COMMENT);
            // get the relative offset on the line
            offset = offset - lineOffest;

            if (startOfComment == -1)
            {
                // it's not a comment
                return false;
            }
            // Same rule as isComment: a caret directly before "//" is not in the comment.
            if (startOfComment >= offset)
            {
                // it's before comment no comment
                return false;
            }

            return true;
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            return false;
        }
    }

    /**
     * To check whether the given offset is a pragma or not
     * 
     * @param doc
     *            IDocument, the document
     * @param offset
     *            int, the offset to check
     * @return boolean, if the offset is in a pragma, return true, else return false
     */
    public boolean isPragma(IDocument doc, int offset)
    {
        try
        {
            String source = doc.get();
            int endLine = -1;
            int startOfComment;
            int endOfComment;
            int lengthOfComment;

            Pattern p = Pattern.compile("[{]");
            Matcher matcher1 = p.matcher(source);
            Pattern p2 = Pattern.compile("[}]");

            while (true)
            {
                if (matcher1.find())
                {
                    // get the pragma's end offset
                    endLine = -1;
                    source = doc.get(matcher1.start(), doc.getLength()
                            - matcher1.start());
                    Matcher matcher2 = p2.matcher(source);
                    if (matcher2.find())
                    {
                        endLine = doc.getLineOfOffset(matcher2.start());
                        // the offset of the pragma
                        startOfComment = matcher1.start();
                        endOfComment = matcher2.start();
                        // the length reaches up to the closing tag "}"
                        lengthOfComment = endOfComment;

                        if (offset > matcher1.start()
                                && offset < startOfComment + lengthOfComment)
                        {
                            return true;
                        }
                    }
                    // the pragma is not closed and the offset lies after its start
                    if (!(offset < matcher1.start() || endLine != -1))
                    {
                        return true;
                    }
                }
                else
                {
                    // No further "{" encloses the offset.
                    return false;
                }
            }
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            return false;
        }
    }

    /**
     * to check if current line string is inside of a string
     * 
     * @param doc
     *            Document, the IDocument
     * @param line
     *            int, the cursor's line of text
     * @return if the text line contains a string char implementation
     */
    public boolean isInString(IDocument doc, int line)
    {
        try
        {
            // A negative line gives false without touching the document.
            if (line < 0)
            {
                return false;
            }
            IRegion region = doc.getLineInformation(line);
            String lineString = doc.get(region.getOffset(), region.getLength());

            // the string delimiters
            char doubleQuotes = '"';
            char singleQuotes = '\'';

            // Any quote character on the line counts, whatever its position or pairing.
            if (lineString.indexOf(doubleQuotes) != -1
                    || lineString.indexOf(singleQuotes) != -1)
            {
                // the text line contains a string
                return true;
            }
            else
            {
                // the text line contains no string
                return false;
            }
        }
        catch (BadLocationException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
            return false;
        }
    }

}
