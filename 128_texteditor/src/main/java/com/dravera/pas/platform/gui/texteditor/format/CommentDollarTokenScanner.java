package com.dravera.pas.platform.gui.texteditor.format;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;

/**
 * String rule that lets $" and $' appear inside a string without ending it.
 */
public class CommentDollarTokenScanner extends SingleLineRule {

    /**
     * Creates a rule which, if and only if it finds a sequence of characters
     * specified by the given start sequence and end sequence succeeds.
     * @param startString the character sequence to be detected
     * @param endString the end character sequence
     * @param token the token to be returned on success, may not be <code>null</code>
     * @param escapeCharacter the escape character
     */
    public CommentDollarTokenScanner(final String startString, final String endString, final IToken token, final char escapeCharacter) {
        super(startString, endString, token, escapeCharacter);
    }
    
    /**
     * Evaluates this rule without considering any column constraints. Resumes detection, i.e.
     * look sonly for the end sequence required by this rule if <code>resume</code> is
     * <code>true</code>.
     * @param scanner the character scanner to be used
     * @param resume whether the detection should be resumed, i.e. whether the start sequence
     * 			  should not be considered
     * @return the token resulting from this evaluation
     */
    @Override
    protected IToken doEvaluate(final ICharacterScanner scanner, final boolean resume) {

        if (resume) {
            if (endSequenceDetected(scanner)) {
                return fToken;
            }
        } else {
            final int c = scanner.read();
            // Only the first character is compared here; the library's sequenceDetected checks the
            // rest of the start sequence from index 1.
            if (c == fStartSequence[0]) {
                if (sequenceDetected(scanner, fStartSequence, false)) {
                    if (endSequenceDetected(scanner)) {
                        return fToken;
                    }
                }
            }
        }

        // Any failure steps the scanner back one character before reporting UNDEFINED.
        scanner.unread();
        return Token.UNDEFINED;
    }
    
    /*
     * @see IRule#evaluate(ICharacterScanner)
     */
    @Override
    public IToken evaluate(final ICharacterScanner scanner) {
        // Detection as a plain rule always starts fresh and is never resumed.
        return evaluate(scanner, false);
    }

    /**
     * Reads the given scanner to check whether the end sequence of
     * this rule can be found.
     * @param scanner the character scanner to be read
     * @return <code>true</code> if the end sequence was detected
     */
    @Override
    protected boolean endSequenceDetected(final ICharacterScanner scanner) {
        
        int c;
        // Starts at 1 so that at end of input the start character read before this call is also
        // pushed back.
        int readCount = 1;
        boolean quoted;

        // The string ends at the first unquoted occurrence of the start sequence's first
        // character. Example with start ": for the text ab$"c" the pair $" and then c are read
        // past, and the final " ends it.
        do {
            c = scanner.read();
            if (c == -1) {
                while (readCount > 0) {
                    scanner.unread();
                    readCount--;
                }
                return false;
            }

            readCount++;
            
            quoted = false;
            // $ always consumes the next character unchecked; only $" or $' set the quoted case.
            if (c == '$') {
                c = scanner.read();
                readCount++;
                // check to see if it is the quoting case
                quoted = (c == '"') | (c == '\'');
            } else if (c == fStartSequence[0]) {
                return true;
            }
            // after a $-quote the sequence ends only if the next character is the start character
        } while (!quoted || (c = scanner.read()) != fStartSequence[0] && unreadPeeked(scanner));
        // Counts the character read in the loop condition.
        readCount++;
        return true;
    }

    /**
     * Steps the scanner back over a character read ahead, so the loop reads it again.
     * @param scanner the character scanner to step back
     * @return always <code>true</code>
     */
    private static boolean unreadPeeked(final ICharacterScanner scanner) {
        scanner.unread();
        return true;
    }
}
