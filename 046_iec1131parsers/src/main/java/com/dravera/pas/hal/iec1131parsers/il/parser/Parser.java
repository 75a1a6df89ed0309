package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Table-driven LR parser of the IL language, in the form of the var parser. The action, goto
 * and error tables and the recovery data come from "parser.dat" beside this class, read once by
 * the static block in the layout the var parser reads; the build makes them from the IL grammar
 * (src/main/sablecc/il.sablecc), and the node-building code of each reduction, Reductions, with them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Parser extends Reductions {

	ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;

	// State stack. The element before the cursor is the top. Elements after the cursor are earlier
	// State objects kept for reuse.
	final ListIterator listIterator = new LinkedList().listIterator();
	private int lastPos;
	private int lastLine;
	private Token currentToken;
	private Token lastToken = null;
	private final TokenIndex tokenIndex = new TokenIndex();
    private final int[] actionResult = new int[2];

	static final int SHIFT = 0;
	static final int REDUCE = 1;
	static final int ACCEPT = 2;
	static final int ERROR = 3;
	private ArrayList<AComment> comments = new ArrayList<>();
	private ArrayList<APragma> pragmas = new ArrayList<>();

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

			readTokenSets(stream);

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

	protected void setLexer(Lexer lexer) {
		this.lexer = lexer;		
	}

	protected void setReader(PushbackReader reader) {
		this.lexer.setReader(reader);		
	}

    /**
     * Runs the shift-reduce loop over the lexer's tokens. Tokens outside the grammar (negative
     * kinds) are skipped, comments and pragmas being kept for the Start node. A token the tables do
     * not accept goes to errorRecovery.recover(), which deletes it or ends the parse at the end of
     * the input.
     */
    public Start parse() throws ParserException, LexerException, IOException {
        currentToken = null;
        lastToken = null;
        clearStates();
        lexer.emptyRead();
        errorRecovery.clear();
        comments.clear();
        pragmas.clear();

        // State 0 with no nodes forms the bottom of the stack.
        pushState(0, null);

        while (true) {
            if (switchKind(lexer.peek()) >= 0) {
                lastPos = lexer.peek().getPos();
                lastLine = lexer.peek().getLine();
                currentToken = lexer.peek();

                getAction(currentState(), switchKind(currentToken));

                switch (actionResult[0]) {
                case SHIFT: {
                    errorRecovery.markProgress();
                    ArrayList list = new ArrayList<>();
                    lastToken = lexer.next();
                    list.add(lastToken);
                    pushState(actionResult[1], list);
                    continue;
                }
                case REDUCE: {
                    errorRecovery.markProgress();
                    int rule = actionResult[1];
                    popped.clear();
                    ArrayList list = reduce(rule);
                    setSpans(list);
                    pushState(getGoto(currentState(), COLUMNS[rule]), list);
                    continue;
                }
                case ACCEPT: {
                    EOF eof = (EOF) lexer.next();
                    PAspect aspect = (PAspect) currentNodes().get(0);
                    errorRecovery.markProgress();
                    Start start = new Start(aspect, eof);
                    start.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
                    start.setCommentList(comments);
                    start.setPragmaList(pragmas);
                    return start;
                }
                case ERROR: {
                    Start start = errorRecovery.recover(currentToken, lastToken, lexer, lastLine, lastPos, actionResult[1]);
                    if (start != null) {
                        start.setCommentList(comments);
                        start.setPragmaList(pragmas);
                        return start;
                    }
                    continue;
                }
                default:
                    continue;
                }
            }
            collectComment();
            collectPragma();
            lexer.next();
        }
    }

	void pushState(int state, ArrayList nodes)
	{
        	  // At the end of the list a new State is added. add() inserts before the cursor, so
        	  // it becomes the top.
        	  if(!listIterator.hasNext())
        	  {
        	      listIterator.add(new State(state, nodes));
        	      return;
        	  }

        	  // Otherwise the next stored State is overwritten in place.
        	  State s = (State) listIterator.next();
        	  s.stateNumber = state;
        	  s.items = nodes;
    }

    /**
     * @return state
     * 	 the state on top of the state stack
     */
    private int currentState() {
    	
    	// The previous() and next() pair reads the top without moving the cursor.
    	State state = (State) listIterator.previous();
        listIterator.next();
        return state.stateNumber;
    }

    private ArrayList currentNodes() {
        // The cursor moves back and is not restored, so this also pops the top state.
        return ((State) listIterator.previous()).items;
    }

    // The node lists the running reduction popped, leftmost first.
    private final LinkedList<ArrayList> popped = new LinkedList<ArrayList>();

    @Override
    ArrayList pop() {
        ArrayList items = currentNodes();
        popped.addFirst(items);
        return items;
    }

    /**
     * The goto target of a state for a left-hand side; entry 0 holds the default, the other rows
     * are sorted by state.
     */
    private int getGoto(int state, int column) {
        int min = 0, max = gotoTable[column].length - 1, index = gotoTable[column][0][1];
        while (min <= max) {
            int med = (min + max) / 2;
            if (state < gotoTable[column][med][0]) {
                max = med - 1;
            } else if (state > gotoTable[column][med][0]) {
                min = med + 1;
            } else {
                index = gotoTable[column][med][1];
                break;
            }
        }
        return index;
    }

    /**
     * Nodes a reduction made get a span as the var parser's reductions set them: the node it
     * returns spans the symbols it took, from the first one's start to the last one's end; a node
     * made inside it spans the tokens below it, or, holding none, the same symbols. Nodes that have
     * a position keep it.
     */
    private void setSpans(ArrayList made) {
        final TextNode first = edge(true);
        final TextNode last = edge(false);
        if (first == null || last == null) {
            return;
        }
        for (Object item : made) {
            if (item instanceof TextNode) {
                TextNode result = (TextNode) item;
                boolean fresh = result.getLine() == 0;
                result.apply(new DepthFirstAdapter() {
                    // per open node: first line, pos, last line, pos end of the tokens below it
                    private final LinkedList<int[]> spans = new LinkedList<int[]>();

                    @Override
                    public void defaultIn(Node node) {
                        spans.push(new int[] {0, 0, 0, 0});
                    }

                    @Override
                    public void defaultCase(Node node) {
                        if (node instanceof TextNode && !spans.isEmpty()) {
                            TextNode text = (TextNode) node;
                            add(spans.peek(), text.getLine(), text.getPos(), text.getLineEnd(), text.getPosEnd());
                        }
                    }

                    @Override
                    public void defaultOut(Node node) {
                        int[] span = spans.pop();
                        if (node instanceof TextNode) {
                            TextNode text = (TextNode) node;
                            if (text.getLine() == 0) {
                                if (span[0] > 0) {
                                    text.setLine(span[0]);
                                    text.setPos(span[1]);
                                    text.setLineEnd(span[2]);
                                    text.setPosEnd(span[3]);
                                } else {
                                    text.setLine(first.getLine());
                                    text.setPos(first.getPos());
                                    text.setLineEnd(last.getLineEnd());
                                    text.setPosEnd(last.getPosEnd());
                                }
                            }
                            if (!spans.isEmpty()) {
                                add(spans.peek(), text.getLine(), text.getPos(), text.getLineEnd(), text.getPosEnd());
                            }
                        }
                    }
                });
                if (fresh) {
                    result.setLine(first.getLine());
                    result.setPos(first.getPos());
                    result.setLineEnd(last.getLineEnd());
                    result.setPosEnd(last.getPosEnd());
                }
            }
        }
    }

    private static void add(int[] span, int line, int pos, int lineEnd, int posEnd) {
        if (line <= 0) {
            return;
        }
        if (span[0] == 0 || line < span[0] || line == span[0] && pos < span[1]) {
            span[0] = line;
            span[1] = pos;
        }
        if (lineEnd > span[2] || lineEnd == span[2] && posEnd > span[3]) {
            span[2] = lineEnd;
            span[3] = posEnd;
        }
    }

    private TextNode edge(boolean start) {
        LinkedList<Object> items = new LinkedList<Object>();
        for (ArrayList list : popped) {
            items.addAll(list);
        }
        while (!items.isEmpty()) {
            Object item = start ? items.removeFirst() : items.removeLast();
            if (item instanceof LinkedList) {
                LinkedList inner = (LinkedList) item;
                if (start) {
                    for (int i = inner.size() - 1; i >= 0; i--) {
                        items.addFirst(inner.get(i));
                    }
                } else {
                    items.addAll(inner);
                }
            } else if (item instanceof TextNode && ((TextNode) item).getLine() > 0) {
                return (TextNode) item;
            }
        }
        return null;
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

        // Entries 1 and up must be sorted ascending by kind in column 0.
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

        // The same array is returned on every call, and the next call overwrites it.
        return actionResult;
    }

    /**
     * Removes every stored state; afterwards the cursor sits at index 0 of an empty list.
     */
    private void clearStates()
    {
        while(listIterator.hasNext())
        {
            listIterator.next();
        }

        while(listIterator.hasPrevious())
        {
            listIterator.previous();
            listIterator.remove();
        }
    }

    private void collectComment() throws LexerException, IOException
    {
        // Only tokens for which switchKind returns -2 are taken. The token is peeked, not
        // consumed, so collecting it does not change what the parser reads next.
        if(switchKind(lexer.peek()) == -2)
        {
            TTkComment tkcomment = (TTkComment)lexer.peek();                  
            // The text is wrapped in a new TTkIdentifier because AComment holds its text as one.
            // Positions and lines are copied from the original token.
            TTkIdentifier tkid = new TTkIdentifier(tkcomment.getText());
            AComment comment = new AComment();
            comment.setText(tkid);
            comment.setPos(tkcomment.getPos());
            comment.setPosEnd(tkcomment.getPosEnd());
            comment.setLine(tkcomment.getLine());
            comment.setLineEnd(tkcomment.getLineEnd());
            comments.add(comment);
        }
    }
    
    private void collectPragma() throws LexerException, IOException
    {
        if(switchKind(lexer.peek()) == -3)
        {
            TTkPragma pragmakind = (TTkPragma)lexer.peek();
            if(pragmakind.getText().equalsIgnoreCase("{channelAonly start}"))
            {
                //ignore channelAonly          
                lexer.next();
                //skip tokens up to the channelAonly end pragma or the end of input
                while(!(lexer.peek() instanceof TTkPragma && ((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")) && !(lexer.peek() instanceof EOF))
                {                   
                    lexer.next();                                    
                    //skip any pragma that is not channelAonly end
                    if((lexer.peek()) instanceof TTkPragma && !((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}"))
                    {
                        lexer.next();
                    }
                    
                }                                
            }
            else
            {
                TTkPragma tkpragma = (TTkPragma)lexer.peek();                  
                TTkIdentifier tkid = new TTkIdentifier(tkpragma.getText());
                APragma pragma = new APragma();
                pragma.setText(tkid);
                pragma.setPos(tkpragma.getPos());
                pragma.setPosEnd(tkpragma.getPosEnd());
                pragma.setLine(tkpragma.getLine());
                pragma.setLineEnd(tkpragma.getLineEnd());
                pragmas.add(pragma);
            }
        }
    }

/**
 * Reads big-endian ints in this layout: a set count, then for each set the value passed as
 * nTokens, a length, and that many token values. For example, the ints 1, 5, 2, 7, 9 produce one
 * call addTokenSet(5, {7, 9}). A truncated stream ends in EOFException, and a negative length in
 * NegativeArraySizeException.
 */
private static void readTokenSets(DataInputStream dataInputStream) throws IOException {
    int nSets = dataInputStream.readInt();
    for (int i = 0; i < nSets; i++) {
        int nTokens = dataInputStream.readInt();
        int number = dataInputStream.readInt();
        int[] tokenSet = new int[number];
        for (int j = 0; j < number; j++) {
            tokenSet[j] = dataInputStream.readInt();
        }
        ErrorRecovery.addTokenSet(nTokens, tokenSet);
    }
}
}
