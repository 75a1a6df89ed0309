package com.dravera.pas.iec1131.logic.contentassist;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Backward scans over an IDocument for content assist. A BadLocationException is logged and the
 * method returns its default value.
 */
public class ContentAssistUtils {

    private static Logger logger = null;

    private static char CHAR_UNDERSCORE = '_';
    private static char CHAR_DOT = '.';
    private static char CHAR_OPEN_BRACKET = '(';
    private static char CHAR_CLOSE_BRACKET = ')';
    private static char CHAR_COMMA = ',';
    private static char END_LINE_N = '\n';
    private static char END_LINE_R = '\r';
    private static char CHAR_EQUALS = '=';

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ContentAssistUtils.class);
        }
        return logger;
    }

    // Returns POU from a brackets string.
    public static ProgramImpl getPouFromBracketString(final String callString) {
        String[] temp = null;

        // split on "("
        temp = callString.split("[(]");
        // The POU name is the text before the first '('. For example, "Foo(a, b)" gives "Foo".
        // Without '(' the whole string is used.
        return ProjectNavigation.getPOU(temp[0]);
    }

    // Find closest separator char before offset that is not inside a comment.
    public static int getClosestNonWhiteSpaceChar(IDocument doc, final int offset) {
        try {
            // go back in document from offset
            for (int n = offset; n >= 0; n--) {
                // The offset may equal the document length, with the caret at the end. getChar
                // only accepts indexes below the length, so the scan steps back to the last
                // character.
                if (n == doc.getLength()) {
                    n--;
                }
                char c = doc.getChar(n);
                // check it's not a white space
                if (!Character.isWhitespace(c)) {
                    // double check with specified separators
                    if ((c == CHAR_DOT) || (c == CHAR_OPEN_BRACKET) || (c == CHAR_CLOSE_BRACKET) || (c == CHAR_EQUALS)) {
                        // check it is not inside a comment
                        final int lineNumber = doc.getLineOfOffset(n);
                        if (!SSPValidDocumentPart.isCommentForContentAssist(doc, n, lineNumber)) {
                            return n;
                        }
                    }
                } else {
                    // A CRLF line end ends the search with 0, the same value as when nothing is
                    // found. A bare '\n' is passed over like other whitespace.
                    if (c == END_LINE_N && doc.getChar(n - 1) == END_LINE_R) {
                        return 0;
                    }
                }
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        return 0;
    }

    // Get start of word before offset of passed document.
    public static int findWordStart(IDocument doc, final int offset) {
        int startOfWord = 0;

        try {
            // go back in document from offset
            for (int n = offset - 1; n >= 0; n--) {
                char c = doc.getChar(n);

                if (!Character.isLetterOrDigit(c) && (c != CHAR_UNDERSCORE)) {
                    startOfWord = n + 1;
                    return startOfWord;
                }
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        return startOfWord;
    }

    // Return the position after the last '.' character.
    public static int findPositionFromLastDot(IDocument doc, int offset) {
        return findPositionForLastChar(doc, offset, CHAR_DOT);
    }

    // Return the position after the last '(' character.
    public static int findPositionForLastOpenBracket(IDocument doc, int offset) {
        return findPositionForLastChar(doc, offset, CHAR_OPEN_BRACKET);
    }

    // Return the position after the last occurrence of the passed character.
    public static int findPositionForLastChar(IDocument doc, int offset, char character) {
        int startOfWord = -1;

        try {
            // go back in document from offset
            for (int n = offset; n >= 0; n--) {
                if (n == doc.getLength()) {
                    n--;
                }
                char c = doc.getChar(n);

                if (c == character) {
                    startOfWord = n + 1;
                    return startOfWord;
                }
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        return startOfWord;
    }

    // Get start of dotted word before offset of passed document.
    public static int findContinousDottedStringStart(IDocument doc, final int offset) {
        int startOfWord = 0;
        try {
            // go back in document from offset
            for (int n = offset - 1; n >= 0; n--) {
                char c = doc.getChar(n);

                // Dots count as word characters, so in "x := a.b.c" the result is the index of
                // "a".
                if (!Character.isLetterOrDigit(c) && (c != CHAR_UNDERSCORE) && (c != CHAR_DOT)) {
                    startOfWord = n + 1;
                    return startOfWord;
                }
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        return startOfWord;
    }

    // Get the word ending at offset of passed document.
    public static String getCurrentWord(IDocument doc, final int offset) {
        int startOfWord = -1;
        int wordLength = -1;
        String documentWord = "";
        try {
            startOfWord = findWordStart(doc, offset);
            // The word runs from findWordStart up to offset. It is empty when the character before
            // offset is not a letter, digit or underscore.
            wordLength = offset - startOfWord;
            documentWord = doc.get(startOfWord, wordLength);
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e);
        }
        return documentWord;
    }

    // Utility to concat two completion proposal arrays.
    public static ICompletionProposal[] arrayConcat(ICompletionProposal[] a, ICompletionProposal[] b) {
        // The entries of a come first, followed by those of b.
        ICompletionProposal[] returns = new ICompletionProposal[a.length + b.length];

        System.arraycopy(a, 0, returns, 0, a.length);
        System.arraycopy(b, 0, returns, a.length, b.length);
        return returns;
    }
}
