package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetter;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Parser {
	
	public final Analysis analysis = new AnalysisAdapter(); 

	protected ArrayList nodeStack;
	ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;

	// State stack. The element before the cursor is the top. Elements after the cursor are earlier
	// State objects kept for reuse.
	final ListIterator listIterator = new LinkedList().listIterator();
	private int lastState;
	private int index;
	private Token currentToken;
	private final TokenIndex tokenIndex = new TokenIndex();
    private final int[] actionResult = new int[2];

	static final int SHIFT = 0;
	static final int REDUCE = 1;
	static final int ACCEPT = 2;
	static final int ERROR = 3;
	private boolean debugMode = false;
	private boolean finished = false;
	private ArrayList<AComment> comments = new ArrayList<>();
	private ArrayList<APragma> pragmas = new ArrayList<>();
	private PilzNon1131TokenGetter tokenGetter = new PilzNon1131TokenGetter();
	private ParserType parserType = ParserType.VAR;
	private Token lastToken = null;

	// These tables are shared by all instances and filled once by the static block.
	static int[][][] actionTable;
	static int[][][] gotoTable;
	static String[] errorMessages;
	static int[] errors;

	// Loads the parser tables and the error recovery data from "parser.dat"
	static {
		try {
			// Reads must follow the file's layout exactly: action table, goto table, error
			// messages, error indices, additional data, recovery declarations, then the recovery
			// goto map. Each array is preceded by its length.
			DataInputStream stream = new DataInputStream(new BufferedInputStream(Parser.class
					.getResourceAsStream("parser.dat")));

			actionTable = new int[stream.readInt()][][];
			for (int i = 0; i < actionTable.length; i++) {
				int length = stream.readInt();
				actionTable[i] = new int[length][3];
				for (int j = 0; j < actionTable[i].length; j++) {
					for (int k = 0; k < 3; k++) {
						actionTable[i][j][k] = stream.readInt();
					}
				}
			}

			gotoTable = new int[stream.readInt()][][];
			for (int i = 0; i < gotoTable.length; i++) {
				int length = stream.readInt();
				gotoTable[i] = new int[length][2];
				for (int j = 0; j < gotoTable[i].length; j++) {
					for (int k = 0; k < 2; k++) {
						gotoTable[i][j][k] = stream.readInt();
					}
				}
			}

			errorMessages = new String[stream.readInt()];
			for (int i = 0; i < errorMessages.length; i++) {
				int length = stream.readInt();
				StringBuffer buffer = new StringBuffer();
				for (int j = 0; j < length; j++) {
					// readChar consumes two bytes per character, so each length counts characters,
					// not bytes.
					buffer.append(stream.readChar());
				}
				errorMessages[i] = buffer.toString();
			}

			errors = new int[stream.readInt()];
			for (int i = 0; i < errors.length; i++) {
				errors[i] = stream.readInt();
			}

			readAdditionalData(stream);

			int declarationCount = stream.readInt();
			if (declarationCount > 0) {
				for (int i = 0; i < declarationCount; i++) {
					int nameLength = stream.readInt();
					StringBuffer buffer = new StringBuffer();
					for (int j = 0; j < nameLength; j++) {
						buffer.append(stream.readChar());
					}
					int state = stream.readInt();
					int firstCount = stream.readInt();
					int[] firstValues = new int[firstCount];
					for (int j = 0; j < firstCount; j++) {
						firstValues[j] = stream.readInt();
					}
					int secondCount = stream.readInt();
					int[] secondValues = new int[secondCount];
					for (int j = 0; j < secondCount; j++) {
						secondValues[j] = stream.readInt();
					}
					int firstParameter = stream.readInt();
					int secondParameter = stream.readInt();
					ErrorRecovery.addRecoveryDeclaration(buffer.toString(), state, firstValues, secondValues,
							firstParameter, secondParameter);
				}
			}

			int gotoCount = stream.readInt();
			if (gotoCount > 0) {
				int[][] gotoMap = new int[gotoCount][];
				for (int i = 0; i < gotoCount; i++) {
					gotoMap[i] = new int[2];
					gotoMap[i][0] = stream.readInt();
					gotoMap[i][1] = stream.readInt();
				}
				ErrorRecovery.setGotoMap(gotoMap);
			}

			stream.close();
		} catch (Exception e) {
			// Any failure while reading, including a missing resource, aborts class
			// initialization, and the original cause is not kept.
			throw new RuntimeException("The file \"parser.dat\" is either missing or corrupted.");
		}
	}

    public Parser(Lexer lexer) {
        this.lexer = lexer;
    }

    
    public Parser () {
    	
    }
    
    public com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType getParserType() {
        return parserType;
    }


	protected void setLexer(Lexer lexer) {
		this.lexer = lexer;		
	}

	protected void setReader(PushbackReader reader) {
		this.lexer.setReader(reader);		
	}

    protected void parse()
        throws ParserException, LexerException, IOException
    {
        // Clears results of a previous run so the parser can be reused.
        currentToken = null;
        nodeStack = null;

        clearStates();

        // Parsing starts in state 0 with no nodes.
        pushState(0, null);

        lexer.emptyRead();

        lastToken = null;
    }


	void pushState(int state, ArrayList nodes)
    	throws ParserException, LexerException, IOException 
	{
        	  this.nodeStack = nodes;
        	  
        	  // At the end of the list a new State is added. add() inserts before the cursor, so
        	  // it becomes the top.
        	  if(!listIterator.hasNext())
        	  {
        	      listIterator.add(new State(state, nodeStack));
        	      return;
        	  }

        	  // Otherwise the next stored State is overwritten in place instead of allocating a
        	  // new one.
        	  State s = (State) listIterator.next();
        	  s.state = state;
        	  s.nodes = nodeStack;
    }

    /**
     * 
     * @param state 
     * 	 current state
     * @param token
     * 	 index of the goto table to search
     * @return the goto target, or the default entry if the state is not listed
     */
	public int getGoto(int state, int token) {
		// The default target comes from entry 0. The search still includes entry 0, and rows must
		// be sorted ascending by state in column 0.
		int min = 0, max = gotoTable[token].length - 1, index = gotoTable[token][0][1];
		while (min <= max) {
			int med = (min + max) / 2;
			if (state < gotoTable[token][med][0]) {
				max = med - 1;
			} else if (state > gotoTable[token][med][0]) {
				min = med + 1;
			} else {
				index = gotoTable[token][med][1];
				break;
			}
		}
		return index;
	}

	/**
	 * 
	 * @param token
	 * 	 index of the goto table to search
	 * @return the goto target for the current state
	 */
    private int gotoState(int token) {

    	int state = currentState();
    	int result = getGoto(state, token);
		return result;
    }

    /**
     * @return state
     * 	 the state on top of the state stack
     */
    private int currentState() {
    	
    	// The previous() and next() pair reads the top without moving the cursor.
    	State state = (State) listIterator.previous();
        listIterator.next();
        return state.state;
    }

    private ArrayList currentNodes() {
        // The cursor moves back and is not restored, so this also pops the top state. The next
        // pushState overwrites it.
        return ((State) listIterator.previous()).nodes;
    }

    int switchKind(Switchable switchable) {
        // The -1 remains if apply() does not set an index, for example for a token kind this
        // grammar lacks.
        tokenIndex.tokenIndex = -1;
        switchable.apply(tokenIndex);
        return tokenIndex.tokenIndex;
    }

    // Entry 0 of a state's row holds the default action
    public int[] getAction(int state, int kind) {
        int min = 0, max, result;
        actionResult[0] = actionTable[state][min + 0][1];
        actionResult[1] = actionTable[state][min + 0][2];

        // The search starts at 1, so the default entry is never matched by kind. Entries 1 and up
        // must be sorted ascending by kind in column 0.
        min = 1;
        max = actionTable[state].length - 1;
        while (min <= max) {
            result = (min + max) / 2;
            if (kind < actionTable[state][result][0]) {
                max = result - 1;                
            } else if (kind > actionTable[state][result][0]) {
                min = result + 1;
            } else {
            	actionResult[0] = actionTable[state][result][1];
            	actionResult[1] = actionTable[state][result][2];
                break;
            }
        }

        // The same array is returned on every call, and the next call overwrites it. Copy the
        // values if they must be kept.
        return actionResult;
    }
}
