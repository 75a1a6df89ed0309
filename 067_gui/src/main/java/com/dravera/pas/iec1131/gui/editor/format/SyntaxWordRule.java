package com.dravera.pas.iec1131.gui.editor.format;

import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorSyntaxWordDetector;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Word rule for code syntax tokens. If configured to swallow tokens, only one character is unread when a word doesn't match.
 */
public class SyntaxWordRule extends WordRule
{
    /**
     * When true, a word with no match is only partly pushed back: one character instead of the
     * whole buffered word.
     */
    private boolean swallowTokens;

    public SyntaxWordRule(final boolean swallowTokensIn)
    {
        // Matching ignores case, and a word with no match yields UNDEFINED so later rules can try.
        super(new SSPTextEditorSyntaxWordDetector(), Token.UNDEFINED, true);
        this.swallowTokens = swallowTokensIn;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.text.rules.WordRule#evaluate(org.eclipse.jface.text.rules.ICharacterScanner)
     */
    @Override
    public IToken evaluate(final ICharacterScanner scanner)
    {
        // Behaves exactly like WordRule; the only change is in unreadBuffer.
        final IToken token = super.evaluate(scanner);
        return token;
    }
    
    /**
     * If tokens are swallowed, just unreads one character of the scanner. Otherwise, unreads the scanner for all the buffered characters.
     * 
     * @param scanner
     *            the character scanner to be used
     */
    @Override
    protected void unreadBuffer(final ICharacterScanner scanner)
    {
        // Default: push back every buffered character so the next rule starts at the word start.
        if (!this.swallowTokens)
        {
            super.unreadBuffer(scanner);
        }
        else
        {
            // just unread the scanner
            scanner.unread();
        }
    }
}
