package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Error handling of the parser. parser.dat brings recovery data with the parse tables: token sets,
 * recovery declarations (per parser state a goal with its follow set, preceding nonterminals,
 * synchronisation level and depth) and a goto map. The parser's static block hands them to the
 * static methods here, which keep them for all parsers of this language.
 * <p>
 * recover() is called for a token the tables do not accept. It records a SYNTAX_ERROR at that
 * token, whose parameter is the tables' message for the error (e.g. "expecting: ..."), and deletes
 * the token, so the parser goes on with the next one in the same state. Tokens deleted one after
 * the other, with no shift or reduction between them, give one error. The end of the input cannot
 * be deleted: there the parse ends with an aspect that holds one unrecognised element, and the
 * errors found.
 */
class ErrorRecovery
{
    /**
     * Code of the error recorded for a token the tables do not accept.
     */
    static final String SYNTAX_ERROR = "SYNTAX_ERROR"; //$NON-NLS-1$

    // Recovery data from parser.dat, in the order it was read.
    private static final List<int[]> tokenSets = new ArrayList<int[]>();
    private static final List<Integer> tokenSetNumbers = new ArrayList<Integer>();
    private static final List<RecoveryGoal> recoveryGoals = new ArrayList<RecoveryGoal>();
    private static int[][] gotoMap;

    private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();

    // False from an error until the parser shifts or reduces again.
    private boolean progress = true;

    /**
     * The parser's tables are static, so nothing of the parser instance is kept.
     */
    ErrorRecovery(@SuppressWarnings("unused") Parser parser)
    {
        // Nothing to set up
    }

    static void addTokenSet(int nTokens, int[] tokenSet)
    {
        tokenSetNumbers.add(nTokens);
        tokenSets.add(tokenSet);
    }

    static void addRecoveryDeclaration(String name, int state, int[] follow, int[] precessor, int syncLevel,
        int maxDepth)
    {
        recoveryGoals.add(new RecoveryGoal(name, state, follow, precessor, syncLevel, maxDepth));
    }

    static void setGotoMap(int[][] map)
    {
        gotoMap = map;
    }

    /**
     * Forgets the errors of the previous parse.
     */
    void clear()
    {
        syntaxErrors = new ArrayList<PSyntaxError>();
        progress = true;
    }

    /**
     * Called on every shift, reduction and accept.
     */
    void markProgress()
    {
        progress = true;
    }

    ArrayList<PSyntaxError> getSyntaxErrors()
    {
        return syntaxErrors;
    }

    /**
     * @param currentToken
     *            the token the tables do not accept, not yet read from the lexer
     * @param lastToken
     *            the token shifted last
     * @param lexer
     *            the lexer holding currentToken
     * @param line
     *            line of currentToken
     * @param pos
     *            position of currentToken
     * @param error
     *            the operand of the ERROR action: the index into the error table
     * @return null when the parser is to go on, or the end result at the end of the input
     */
    Start recover(Token currentToken, @SuppressWarnings("unused") Token lastToken, Lexer lexer, int line, int pos,
        int error) throws LexerException, IOException
    {
        if(progress)
        {
            syntaxErrors.add(newSyntaxError(currentToken, line, pos, error));
            progress = false;
        }

        if(!(currentToken instanceof EOF))
        {
            // The token is deleted.
            lexer.next();
            return null;
        }

        LinkedList<PElem> elems = new LinkedList<PElem>();
        elems.add(new AUnrecognisedElem());
        AAspect aspect = new AAspect(elems, null);
        // Nothing of the made-up tree comes from the source text.
        aspect.apply(new DepthFirstAdapter()
        {
            /**
             * Sets all four positions to -1 on every visited node; a node that is not a TextNode throws
             * ClassCastException.
             */
            @Override
            public void defaultIn(Node node)
            {
              super.defaultIn(node);
              ((TextNode) node).setLine(-1);
              ((TextNode) node).setLineEnd(-1);
              ((TextNode) node).setPos(-1);
              ((TextNode) node).setPosEnd(-1);
            }
        });
        Start start = new Start(aspect, (EOF) lexer.next());
        start.setSyntaxErrorList(syntaxErrors);
        return start;
    }

    /**
     * The error spans the token; its one parameter is the tables' message for the error.
     */
    private static ATextSyntaxError newSyntaxError(Token token, int line, int pos, int error)
    {
        LinkedList<TTkIdentifier> params = new LinkedList<TTkIdentifier>();
        params.add(new TTkIdentifier(Parser.errorMessages[Parser.errors[error]], line, pos));
        ATextSyntaxError syntaxError = new ATextSyntaxError(new TTkIdentifier(SYNTAX_ERROR, line, pos), params);
        syntaxError.setLine(line);
        syntaxError.setPos(pos);
        syntaxError.setLineEnd(token.getLineEnd());
        syntaxError.setPosEnd(token.getPosEnd());
        return syntaxError;
    }
}
