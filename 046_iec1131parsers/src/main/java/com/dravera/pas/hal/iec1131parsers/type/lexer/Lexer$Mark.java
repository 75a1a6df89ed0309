package com.dravera.pas.hal.iec1131parsers.type.lexer;

import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Lexer position and state; a new mark starts in INITIAL with its text buffer unset.
 */
public class Lexer$Mark
{
    protected Lexer$State state;
    final Lexer owner;
    int startLine;
    int startPos;
    int column;
    Token token;
    boolean pushedBack;
    boolean eof;
    StringBuffer text;

    public Lexer$Mark(Lexer owner)
    {
        this.owner = owner;
        this.state = Lexer$State.INITIAL;
        text = null;
    }
}
