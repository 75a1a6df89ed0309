package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

/**
 * Upper-cases keywords while typing. It collects the identifier around the edit, formats it with
 * the keyword list, and writes back only the parts that changed.
 */
public class UppercaseAutoEditStrategy implements IAutoEditStrategy
{

    private ICodeSyntaxProvider codeSyntaxProvider;

    private ArrayList<String> keywords;

    public UppercaseAutoEditStrategy(ICodeSyntaxProvider codeSyntaxProvider)
    {
        this.codeSyntaxProvider = codeSyntaxProvider;
        // The keyword list is read once, so later changes in the provider are not seen.
        keywords = this.codeSyntaxProvider.getAllSyntax();
    }

    @Override
    public void customizeDocumentCommand(IDocument document,
            DocumentCommand command)
    {

        StringBuilder modifiedCode = new StringBuilder();

        int leftEnd = command.offset;
        int rightEnd = command.offset;
        int leftPartLength = 0;
        int rightPartLength = 0;
        int middlePartLength = 0;

        try
        {
            int offset = command.offset;
            if (isCommentOrPragma(document, offset))
            {
                return;
            }
            if ("".equals(command.text))// press del character, to remove characters
            {
                IRegion lineInformation = document.getLineInformation(document
                        .getLineOfOffset(offset));
                // Only deletions that end before the line end are handled; a deletion reaching the
                // line end is left alone.
                if (lineInformation.getOffset() + lineInformation.getLength() > offset + command.length)
                {
                    if (!isVariableNameSection(document, offset))
                    {
                        // Skip the deleted characters so the right scan starts after them.
                        // middlePartLength stays 0, so command.text is not changed.
                        rightEnd += command.length;
                        offset += command.length;
                    }
                    else
                    {
                        return;
                    }
                }
                else
                {
                    return;
                }
            }
            else
            {
                // text is inserted
                if (command.length == 0)
                {
                    // A typed identifier character before a colon (variable names) or at the line
                    // end is left alone. A separator such as a space still proceeds, which
                    // completes the word to its left.
                    if (command.text.length() == 1)
                    {
                        IRegion lineInformation = document
                                .getLineInformation(document
                                        .getLineOfOffset(offset));
                        if (Character.isJavaIdentifierPart(command.text
                                .charAt(0)))
                        {
                            if (lineInformation.getOffset()
                                    + lineInformation.getLength() > offset)
                            {
                                if (isVariableNameSection(document, offset))
                                {
                                    return;
                                }
                            }
                            else
                            {
                                return;
                            }
                        }
                        else
                        {
                            if (isVariableNameSection(document, offset))
                            {
                                return;
                            }
                        }
                    }
                }

                if (command.length == 0)
                {
                    modifiedCode.append(command.text);
                    // command.length is 0 here, so this equals the inserted text length.
                    middlePartLength = command.length + command.text.length();
                }
                else
                {
                    modifiedCode.append(command.text);
                    // For a replacement, the right scan starts after the replaced range.
                    rightEnd += command.length;
                    middlePartLength = command.text.length();
                    offset += command.length;
                }
            }

            char c;
            // check left part of the word string
            while (leftEnd-- > 0 && Character.isJavaIdentifierPart(c = document.getChar(leftEnd)))
            {
                modifiedCode.insert(0, c);
                leftPartLength++;
            }
            leftEnd++;
            if (rightEnd != document.getLength() - 1)
            {
                // check right part of the word string
                while (rightEnd < document.getLength())
                {
                    char c1 = document.getChar(rightEnd);
                    if (!Character.isJavaIdentifierPart(c1))
                    {
                        // stop at the first character that is not part of a java identifier
                        rightEnd--;
                        break;
                    }
                    modifiedCode.append(c1);
                    rightEnd++;
                    rightPartLength++;
                }
            }
            String modifiedCodeStr = modifiedCode.toString();
            String formattedCode = KeywordsToUpperUtil.format(modifiedCodeStr,
                    keywords);

            // code should be modified
            if (!formattedCode.equals(modifiedCodeStr))
            {
                // The parts are cut by the original lengths, so format must keep the string
                // length. Otherwise the substrings split at the wrong places or throw.
                if (leftPartLength > 0)
                {

                    String modifiedLeftPart = modifiedCodeStr.substring(0,
                            leftPartLength);
                    String formattedLeftPart = formattedCode.substring(0,
                            leftPartLength);
                    if (!modifiedLeftPart.equals(formattedLeftPart))
                    {
                        // The left part lies before the edit and keeps its length, so
                        // command.offset stays valid.
                        document.replace(leftEnd, leftPartLength,
                                formattedLeftPart);
                    }
                }
                // got start by old not modified of middle part
                int unchangedCodeIndex = leftPartLength + middlePartLength;
                if (middlePartLength > 0)
                {
                    String modifiedMiddlePart = modifiedCodeStr.substring(
                            leftPartLength, unchangedCodeIndex);
                    String formattedMiddlePart = formattedCode.substring(
                            leftPartLength, unchangedCodeIndex);
                    if (!modifiedMiddlePart.equals(formattedMiddlePart))
                    {
                        // The middle part is changed through the text the command will insert, not
                        // in the document.
                        command.text = formattedMiddlePart;
                    }
                }
                if (rightPartLength > 0)
                {
                    String modifiedRightPart = modifiedCodeStr
                            .substring(unchangedCodeIndex);
                    String formattedRightPart = formattedCode
                            .substring(unchangedCodeIndex);
                    if (!modifiedRightPart.equals(formattedRightPart))
                    {
                        // offset now points past any replaced or deleted range, where the right
                        // part begins.
                        document.replace(offset, rightPartLength,
                                formattedRightPart);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failure is logged, and the command goes ahead with any changes already made.
            ExceptionLogger.logException(e);
        }
    }

    /**
     * check if the offset is part of a multiline block comment, single line
     * comment or pragma
     * 
     * @param document
     *            the document to check
     * @param offset
     *            the offset to check
     * @return true, if the offset is inside a comment or pragma
     */
    private boolean isCommentOrPragma(IDocument document, int offset)
            throws BadLocationException
    {

        // Scans backwards one character pair at a time, and the nearest marker decides. "//"
        // counts only on the caret's own line, while "(*" and "{" count across lines.
        boolean previousLine = false; // set once a line break was passed
        char currentChar;
        char previousChar;

        while (true)
        {
            // At least two preceding characters are needed, so offsets 0 and 1 give false.
            if (offset <= 1)
            {
                return false;
            }
            currentChar = document.getChar(offset - 1);
            previousChar = document.getChar(offset - 2);
            if (!previousLine && previousChar == '/' && currentChar == '/')
            { // '//'
                return true;
            }
            if (previousChar == '(' && currentChar == '*')
            { // '(*'
                return true;
            }
            if (previousChar == '*' && currentChar == ')')
            { // '*)'
                // end of a block comment found, the offset is not inside it
                return false;
            }
            if (currentChar == '{' || previousChar == '{')
            { // '{'
                return true;
            }
            if (currentChar == '}' || previousChar == '}')
            { // '}'
                return false;
            }
            if (previousChar == '\r' || currentChar == '\n')
            { // next line
                previousLine = true;
            }
            offset--;
        }
    }

    /**
     * check if the offset is part of a variable name section
     * 
     * @param document
     *            the document to check
     * @param offset
     *            the offset to check
     * @return true, if a colon follows on the line and none precedes the offset
     */
    private boolean isVariableNameSection(IDocument document, int offset)
            throws BadLocationException
    {
        // Example: in "a, b : INT;" a caret before ":" gives true and one after it gives false.
        // Both scans stop at line breaks.
        boolean rightColonFound = false;
        boolean leftColonFound = false;
        char c = ' ';

        int index = offset;
        while (index < document.getLength()
                && (c = document.getChar(index)) != '\r' && c != '\n')
        {
            if (c == ':')
            {
                rightColonFound = true;
                break;
            }
            index++;
        }
        index = offset - 1;
        while (index > -1 && (c = document.getChar(index)) != '\r' && c != '\n')
        {
            if (c == ':')
            {
                leftColonFound = true;
                break;
            }
            index--;
        }

        if (rightColonFound && !leftColonFound)
        {
            return true;
        }
        return false;
    }

}
