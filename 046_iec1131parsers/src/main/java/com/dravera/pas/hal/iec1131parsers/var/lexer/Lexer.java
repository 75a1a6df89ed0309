package com.dravera.pas.hal.iec1131parsers.var.lexer;

import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.lang.reflect.Constructor;

/**
 * Table-driven scanner: a deterministic automaton read from "lexer.dat" beside this class turns
 * the characters of the reader into tokens of the node package, the longest match winning. Lines
 * and positions count from 1. peek() reads one token ahead and keeps it; next() hands it over.
 * <p>
 * Layout of "lexer.dat" (big-endian ints, each array preceded by its length): for each lexer state
 * the transition table, one row of [low, high, target] ranges per automaton state (a target below
 * -1 continues in state -2 - target); then for each lexer state the token number each automaton
 * state accepts (-1 for none); then for each token number the simple name of its class in the node
 * package, as a length and that many chars.
 */
@SuppressWarnings("nls")
public class Lexer
{
    protected Token token;
    protected State state = State.INITIAL;

    private PushbackReader in;
    private int line;
    private int pos;
    private boolean cr;
    private boolean eof;
    private final StringBuffer text = new StringBuffer();

    public Lexer(PushbackReader in)
    {
        setReader(in);
    }

    /**
     * A reader must be set before the first token is read.
     */
    public Lexer()
    {
        // Intentionally empty
    }

    /**
     * Starts over on a new input, at line 1, position 1, with nothing read ahead.
     */
    public void setReader(PushbackReader in)
    {
        this.in = in;
        this.line = 0;
        this.pos = 0;
        this.cr = false;
        this.eof = false;
        this.token = null;
        this.state = State.INITIAL;
        this.text.setLength(0);
    }

    /**
     * Drops the token peek() holds, so the next read starts from the reader.
     */
    public void emptyRead()
    {
        this.token = null;
        this.text.setLength(0);
    }

    public Token peek() throws LexerException, IOException
    {
        if(this.token == null)
        {
            this.token = getToken();
        }

        return this.token;
    }

    public Token next() throws LexerException, IOException
    {
        if(this.token == null)
        {
            this.token = getToken();
        }

        Token result = this.token;
        this.token = null;
        return result;
    }

    /**
     * Runs the automaton from the current character as far as it goes and returns the longest
     * token it accepted on the way; the characters read beyond it go back to the reader. At the
     * end of the input an EOF token comes back. Characters no token starts with throw
     * LexerException.
     */
    protected Token getToken() throws IOException, LexerException
    {
        int dfaState = 0;

        int startPos = this.pos;
        int startLine = this.line;

        int acceptState = -1;
        int acceptToken = -1;
        int acceptLength = -1;
        int acceptPos = -1;
        int acceptLine = -1;

        int[][][] transitions = Lexer.gotoTable[this.state.id()];
        int[] accepting = Lexer.accept[this.state.id()];
        this.text.setLength(0);

        while(true)
        {
            int c = getChar();

            if(c != -1)
            {
                // CR, LF and CR LF each end one line.
                switch(c)
                {
                case 10:
                    if(this.cr)
                    {
                        this.cr = false;
                    }
                    else
                    {
                        this.line++;
                        this.pos = 0;
                    }
                    break;
                case 13:
                    this.line++;
                    this.pos = 0;
                    this.cr = true;
                    break;
                default:
                    this.pos++;
                    this.cr = false;
                    break;
                }

                this.text.append((char) c);

                do
                {
                    int oldState = (dfaState < -1) ? (-2 - dfaState) : dfaState;

                    dfaState = -1;

                    int[][] ranges = transitions[oldState];
                    int low = 0;
                    int high = ranges.length - 1;

                    while(low <= high)
                    {
                        int middle = (low + high) >>> 1;
                        int[] range = ranges[middle];

                        if(c < range[0])
                        {
                            high = middle - 1;
                        }
                        else if(c > range[1])
                        {
                            low = middle + 1;
                        }
                        else
                        {
                            dfaState = range[2];
                            break;
                        }
                    }
                }
                while(dfaState < -1);
            }
            else
            {
                dfaState = -1;
            }

            if(dfaState >= 0)
            {
                if(accepting[dfaState] != -1)
                {
                    acceptState = dfaState;
                    acceptToken = accepting[dfaState];
                    acceptLength = this.text.length();
                    acceptPos = this.pos;
                    acceptLine = this.line;
                }
            }
            else
            {
                if(acceptState != -1)
                {
                    Token result = newToken(acceptToken, this.text.substring(0, acceptLength), startLine + 1,
                        startPos + 1);
                    pushBack(acceptLength);
                    this.pos = acceptPos;
                    this.line = acceptLine;
                    return result;
                }

                if(this.text.length() > 0)
                {
                    throw new LexerException("[" + (startLine + 1) + "," + (startPos + 1) + "] Unknown token: "
                        + this.text);
                }

                return new EOF(startLine + 1, startPos + 1);
            }
        }
    }

    /**
     * Token classes with a fixed text are made from line and position alone.
     */
    private Token newToken(int number, String tokenText, int tokenLine, int tokenPos) throws LexerException
    {
        Constructor<? extends Token> constructor = Lexer.tokenClasses[number];
        try
        {
            if(constructor.getParameterTypes().length == 3)
            {
                return constructor.newInstance(tokenText, tokenLine, tokenPos);
            }
            return constructor.newInstance(tokenLine, tokenPos);
        }
        catch(ReflectiveOperationException e)
        {
            throw new LexerException("[" + tokenLine + "," + tokenPos + "] Token " + number + " cannot be made: " + e);
        }
    }

    private int getChar() throws IOException
    {
        if(this.eof)
        {
            return -1;
        }

        int result = this.in.read();

        if(result == -1)
        {
            this.eof = true;
        }

        return result;
    }

    /**
     * Gives the characters read after the accepted token back to the reader, last first.
     */
    private void pushBack(int acceptLength) throws IOException
    {
        int length = this.text.length();
        for(int i = length - 1; i >= acceptLength; i--)
        {
            this.eof = false;

            this.in.unread(this.text.charAt(i));
        }
    }

    private static int[][][][] gotoTable;
    private static int[][] accept;
    private static Constructor<? extends Token>[] tokenClasses;

    // Loads the automaton and the token classes from "lexer.dat", once for all instances.
    static
    {
        try
        {
            DataInputStream s = new DataInputStream(new BufferedInputStream(Lexer.class
                .getResourceAsStream("lexer.dat")));

            gotoTable = new int[s.readInt()][][][];
            for(int i = 0; i < gotoTable.length; i++)
            {
                gotoTable[i] = new int[s.readInt()][][];
                for(int j = 0; j < gotoTable[i].length; j++)
                {
                    gotoTable[i][j] = new int[s.readInt()][3];
                    for(int k = 0; k < gotoTable[i][j].length; k++)
                    {
                        for(int l = 0; l < 3; l++)
                        {
                            gotoTable[i][j][k][l] = s.readInt();
                        }
                    }
                }
            }

            accept = new int[s.readInt()][];
            for(int i = 0; i < accept.length; i++)
            {
                accept[i] = new int[s.readInt()];
                for(int j = 0; j < accept[i].length; j++)
                {
                    accept[i][j] = s.readInt();
                }
            }

            @SuppressWarnings("unchecked")
            Constructor<? extends Token>[] classes = new Constructor[s.readInt()];
            for(int i = 0; i < classes.length; i++)
            {
                int length = s.readInt();
                StringBuffer name = new StringBuffer();
                for(int j = 0; j < length; j++)
                {
                    name.append(s.readChar());
                }
                Class<? extends Token> tokenClass = Class.forName(Token.class.getPackage().getName() + "." + name)
                    .asSubclass(Token.class);
                try
                {
                    classes[i] = tokenClass.getConstructor(String.class, int.class, int.class);
                }
                catch(NoSuchMethodException e)
                {
                    classes[i] = tokenClass.getConstructor(int.class, int.class);
                }
            }
            tokenClasses = classes;

            s.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.");
        }
    }

    /**
     * Lexer states come only from the constants here; INITIAL has id 0.
     */
    public static class State
    {
        public static final State INITIAL = new State(0);

        private int id;

        private State(int id)
        {
            this.id = id;
        }

        public int id()
        {
            return this.id;
        }
    }
}
