package com.dravera.pas.hal.iec1131parsers.st.lexer;

public class Lexer$State
{
    /**
     * The constructor is private, so states exist only as constants declared here; INITIAL has id
     * 0.
     */
    public static final Lexer$State INITIAL = new Lexer$State(0);
    private int stateId;

    private Lexer$State(int stateId)
    {
        this.stateId = stateId;
    }

    public int id()
    {
        return stateId;
    }
}
