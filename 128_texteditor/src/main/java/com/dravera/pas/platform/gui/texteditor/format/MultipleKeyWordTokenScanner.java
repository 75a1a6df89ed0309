package com.dravera.pas.platform.gui.texteditor.format;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;

/**
 * Rule for a keyword made of two words, such as WITH VALID: the first word, at least one blank
 * (space or tab), and the second word, each a whole word; case is ignored.
 */
public class MultipleKeyWordTokenScanner extends SingleLineRule {

    /**
     * @param firstWord the first word of the keyword
     * @param secondWord the second word of the keyword
     * @param token the token to be returned on success
     * @param escapeCharacter the escape character (not used by keywords)
     */
    public MultipleKeyWordTokenScanner(final String firstWord, final String secondWord, final IToken token, final char escapeCharacter) {
        super(firstWord, secondWord, token, escapeCharacter);
    }

    @Override
    protected IToken doEvaluate(final ICharacterScanner scanner, final boolean resume) {
        if (resume) {
            return Token.UNDEFINED;
        }
        // the keyword must not continue a word (there is no character before offset 0)
        if (!(scanner instanceof ITokenScanner) || ((ITokenScanner) scanner).getTokenOffset() > 0) {
            scanner.unread();
            final int previous = scanner.read();
            if (previous != ICharacterScanner.EOF && isWordPart(previous)) {
                return Token.UNDEFINED;
            }
        }
        int readCount = 0;
        boolean detected = false;
        if (readWord(scanner, fStartSequence)) {
            readCount += fStartSequence.length;
            int blanks = 0;
            int c = scanner.read();
            readCount++;
            while (c == ' ' || c == '\t') {
                blanks++;
                c = scanner.read();
                readCount++;
            }
            scanner.unread();
            readCount--;
            if (blanks > 0 && readWord(scanner, fEndSequence)) {
                readCount += fEndSequence.length;
                // the keyword must end the word
                c = scanner.read();
                scanner.unread();
                detected = c == ICharacterScanner.EOF || !isWordPart(c);
            }
        }
        if (detected) {
            return fToken;
        }
        for (int i = 0; i < readCount; i++) {
            scanner.unread();
        }
        return Token.UNDEFINED;
    }

    @Override
    public IToken evaluate(final ICharacterScanner scanner) {
        return evaluate(scanner, false);
    }

    /**
     * Reads the word, ignoring case. On failure the characters read are unread again.
     */
    private static boolean readWord(final ICharacterScanner scanner, final char[] word) {
        for (int i = 0; i < word.length; i++) {
            final int c = scanner.read();
            if (c == ICharacterScanner.EOF || Character.toUpperCase((char) c) != Character.toUpperCase(word[i])) {
                for (int j = 0; j <= i; j++) {
                    scanner.unread();
                }
                return false;
            }
        }
        return true;
    }

    private static boolean isWordPart(final int c) {
        return Character.isLetterOrDigit((char) c) || c == '_';
    }
}
