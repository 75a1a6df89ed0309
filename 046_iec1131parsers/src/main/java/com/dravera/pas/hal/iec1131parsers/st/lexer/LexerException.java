/*
 * A checked exception that carries only a text message, passed on to Exception.
 */
package com.dravera.pas.hal.iec1131parsers.st.lexer;

public class LexerException extends Exception
{
    public LexerException(String message)
    {
        super(message);
    }
}
