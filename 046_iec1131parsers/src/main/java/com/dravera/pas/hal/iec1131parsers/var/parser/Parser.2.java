package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser {
    public final Analysis analysis = new AnalysisAdapter();
    protected ArrayList nodeStack;

    /**
     * Built with this parser as its argument. parse() clears it at the start, marks progress after
     * every successful step, reads its syntax errors on accept, and calls recover() when both
     * identifier retries fail.
     */
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    /**
     * Must be set before parse() runs. It is dereferenced on the first pass and read only through
     * peek() and next().
     */
    private Lexer lexer;

    final ListIterator listIterator = new LinkedList<>().listIterator();

    private int lastPos;
    private int lastLine;

    /**
     * The grammar token currently under lookahead. It is peeked, not consumed, so on ERROR it is
     * still the next token in the lexer.
     */
    private Token currentToken;

    private final TokenIndex tokenIndex = new TokenIndex();

    /**
     * Two slots filled by getAction: [0] holds one of SHIFT, REDUCE, ACCEPT or ERROR, and [1]
     * holds that action's operand. The array is reused on every lookup.
     */
    private final int[] actionResult = new int[2];

    /**
     * These codes are compared against actionResult[0] and must match the values getAction writes
     * there.
     */
    static final int SHIFT = 0;
    static final int REDUCE = 1;
    static final int ACCEPT = 2;
    static final int ERROR = 3;

    private boolean debugMode = false;

    private boolean finished = false;

    /**
     * Filled while non-grammar tokens are skipped, cleared at the start of every parse(), and
     * attached to the Start node on both return paths.
     */
    private ArrayList<AComment> comments = new ArrayList<>();

    private ArrayList<APragma> pragmas = new ArrayList<>();

    /**
     * Consulted only by the LD retry in parse(), through isTokenInList on token text.
     */
    private PilzNon1131TokenGetter tokenGetter = new PilzNon1131TokenGetter();

    /**
     * The LD retry in parse() runs only when this is ParserType.LD. With the default VAR, the
     * retry is skipped.
     */
    private ParserType parserType = ParserType.VAR;

    /**
     * Last token consumed by a shift or an identifier retry. It is null before the first one,
     * which disables the LD retry. ACCEPT does not update it.
     */
    private Token lastToken = null;

    /**
     * These tables are static, so every Parser instance reads the same action, goto and error
     * data.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errors;

    /**
     * Runs the shift-reduce loop over the lexer's tokens and returns the root Start node. There
     * are two ways to get a result: an ACCEPT on the end-of-file token, or a non-null tree from
     * errorRecovery.recover(). LexerException and IOException come from lexer.peek() and
     * lexer.next(). ParserException is declared for the reduction handlers and table lookups
     * called from the loop.
     */
    public Start parse() throws ParserException, LexerException, IOException {
        // reset() runs first, so whatever it clears is cleared even when the previous run ended
        // through recover() or an exception.
        reset();
        errorRecovery.clear();
        comments.clear();
        pragmas.clear();

        // State 0 with no nodes forms the bottom of the stack; every run starts from it.
        pushState(0, null);

        // The loop ends in only three ways: a return from ACCEPT, a non-null result from
        // recover(), or an exception from the lexer or a handler.
        while (true) {
            if (switchKind(lexer.peek()) >= 0) {
                // Position and token are captured before getAction, so the ERROR branch and
                // recover() see the token that failed rather than a later one.
                lastPos = lexer.peek().getPos();
                lastLine = lexer.peek().getLine();
                currentToken = lexer.peek();
                int key = switchKind(lexer.peek());

                // getAction writes into the shared actionResult array instead of returning a
                // value. Both slots are overwritten on every call, so they must be read before the
                // next lookup.
                getAction(currentState(), key);

                // actionResult[0] picks the kind of action. actionResult[1] is its operand: the
                // target state for SHIFT, the reduction number for REDUCE, and the value handed to
                // recover() for ERROR.
                switch (actionResult[0]) {
                case SHIFT: {
                    // markProgress is called on every shift, every reduction and the accept, and
                    // on both identifier retries. recover() is the only ERROR outcome that does
                    // not call it here.
                    errorRecovery.markProgress();
                    // A shifted token is pushed as a one-element node list, paired with its target
                    // state.
                    ArrayList list = new ArrayList<>();
                    // The token is consumed only here, after the table said to shift it. lastToken
                    // then feeds the LD retry and recover().
                    lastToken = lexer.next();
                    list.add(lastToken);
                    // For SHIFT, the operand is the state to enter with this token on top.
                    pushState(actionResult[1], list);
                    continue;
                }
                // For REDUCE, the number in actionResult[1] selects both the handler that builds
                // the node list and the goto column passed to gotoState. In every case the handler
                // is called before gotoState, so the goto lookup runs on whatever stack the
                // handler leaves.
                case REDUCE:
                    // Progress is marked before the handler runs, so it is recorded even if the
                    // handler throws.
                    errorRecovery.markProgress();
                    switch (actionResult[1]) {
                    // Reductions 0 and 1 both push to goto column 0. The column number is written
                    // into each case rather than derived from the reduction, so it has to agree
                    // with the static tables whenever they change.
                    case 0: {
                        ArrayList list = reduceEmptyAspect();
                        pushState(gotoState(0), list);
                        continue;
                    }
                    case 1: {
                        ArrayList list = reduceAspect();
                        pushState(gotoState(0), list);
                        continue;
                    }
                    // Reductions 2 to 5 share goto column 1. The four handlers cover a single
                    // element and three var section forms, and all four must keep the same column.
                    case 2: {
                        ArrayList list = reduceElem();
                        pushState(gotoState(1), list);
                        continue;
                    }
                    case 3: {
                        ArrayList list = reduceFunctionVarSection();
                        pushState(gotoState(1), list);
                        continue;
                    }
                    case 4: {
                        ArrayList list = reduceFunctionVarSectionWithElems();
                        pushState(gotoState(1), list);
                        continue;
                    }
                    case 5: {
                        ArrayList list = reduceGlobalVarSection();
                        pushState(gotoState(1), list);
                        continue;
                    }
                    // Reductions 6 to 9 share goto column 2. They cover global variables with and
                    // without a qualifier, each in a single form and a list form.
                    case 6: {
                        ArrayList list = reduceGlobalVariables();
                        pushState(gotoState(2), list);
                        continue;
                    }
                    case 7: {
                        ArrayList list = reduceGlobalVariablesWithQualifier();
                        pushState(gotoState(2), list);
                        continue;
                    }
                    case 8: {
                        ArrayList list = reduceGlobalVariablesList();
                        pushState(gotoState(2), list);
                        continue;
                    }
                    case 9: {
                        ArrayList list = reduceGlobalVariablesWithQualifierList();
                        pushState(gotoState(2), list);
                        continue;
                    }
                    // Reductions 10 to 13 share goto column 3. Cases 12 and 13 call differently
                    // named handlers but push to the same column, like 10 and 11.
                    case 10: {
                        ArrayList list = reduceProgramVarSection();
                        pushState(gotoState(3), list);
                        continue;
                    }
                    case 11: {
                        ArrayList list = reduceProgramPouWithVarList();
                        pushState(gotoState(3), list);
                        continue;
                    }
                    case 12: {
                        ArrayList list = reduceFunctionBlockPou();
                        pushState(gotoState(3), list);
                        continue;
                    }
                    case 13: {
                        ArrayList list = createFunctionBlockPou();
                        pushState(gotoState(3), list);
                        continue;
                    }
                    // Reduction 14 is alone in goto column 4. A second reduction using this column
                    // would need the same hard-coded 4.
                    case 14: {
                        ArrayList list = createVariable();
                        pushState(gotoState(4), list);
                        continue;
                    }
                    // Reductions 15 to 57 all push to goto column 5. That is forty-three handlers,
                    // named after each elementary type in plain and Safe form. A new type handler
                    // added here needs the same column 5.
                    case 15: {
                        ArrayList list = createBoolVariable3();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 16: {
                        ArrayList list = createByteVariable3();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 17: {
                        ArrayList list = createWordVariable3();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 18: {
                        ArrayList list = createDwordVariable3();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 19: {
                        ArrayList list = createLwordVariable3();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 20: {
                        ArrayList list = createIntVariable4();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 21: {
                        ArrayList list = createSintVariable5();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 22: {
                        ArrayList list = createDintVariable5();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 23: {
                        ArrayList list = createLintVariable5();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 24: {
                        ArrayList list = createUsintVariable5();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 25: {
                        ArrayList list = createUintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 26: {
                        ArrayList list = createUdintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 27: {
                        ArrayList list = createUlintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 28: {
                        ArrayList list = createRealVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 29: {
                        ArrayList list = createLrealVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 30: {
                        ArrayList list = createDateVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 31: {
                        ArrayList list = createTodVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 32: {
                        ArrayList list = createTodAlternateVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 33: {
                        ArrayList list = createDateAndTimeVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 34: {
                        ArrayList list = createDateAndTimeAlternateVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 35: {
                        ArrayList list = createTimeVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 36: {
                        ArrayList list = createUserDefinedVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 37: {
                        ArrayList list = createSafeBoolVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 38: {
                        ArrayList list = createSafeByteVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 39: {
                        ArrayList list = createSafeWordVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 40: {
                        ArrayList list = parseSafeDwordVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 41: {
                        ArrayList list = parseSafeLwordVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 42: {
                        ArrayList list = reduceCase42();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 43: {
                        ArrayList list = parseSafeSintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 44: {
                        ArrayList list = parseSafeDintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 45: {
                        ArrayList list = parseSafeLintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 46: {
                        ArrayList list = parseSafeUsintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 47: {
                        ArrayList list = parseSafeUintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 48: {
                        ArrayList list = parseSafeUdintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 49: {
                        ArrayList list = parseSafeUlintVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 50: {
                        ArrayList list = parseSafeRealVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 51: {
                        ArrayList list = parseSafeLrealVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 52: {
                        ArrayList list = parseSafeDateVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 53: {
                        ArrayList list = parseSafeTodVariable();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 54: {
                        ArrayList list = safeTodVariableList();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 55: {
                        ArrayList list = safeDateAndTimeVariableList();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 56: {
                        ArrayList list = safeDateTimeVariableList();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    case 57: {
                        ArrayList list = safeTimeVariableList();
                        pushState(gotoState(5), list);
                        continue;
                    }
                    // Reductions 58 to 61 share goto column 6. They are four handlers with
                    // variables in their names, and each pushes the same column.
                    case 58: {
                        ArrayList list = variablesCopy();
                        pushState(gotoState(6), list);
                        continue;
                    }
                    case 59: {
                        ArrayList list = variablesReposition();
                        pushState(gotoState(6), list);
                        continue;
                    }
                    case 60: {
                        ArrayList list = variablesRelocate();
                        pushState(gotoState(6), list);
                        continue;
                    }
                    case 61: {
                        ArrayList list = variablesRelay();
                        pushState(gotoState(6), list);
                        continue;
                    }
                    // Reductions 62 to 65 share goto column 7. They have the same shape as the
                    // group above, with a different column.
                    case 62: {
                        ArrayList list = variablesForward();
                        pushState(gotoState(7), list);
                        continue;
                    }
                    case 63: {
                        ArrayList list = variablesPassing();
                        pushState(gotoState(7), list);
                        continue;
                    }
                    case 64: {
                        ArrayList list = variablesRetain();
                        pushState(gotoState(7), list);
                        continue;
                    }
                    case 65: {
                        ArrayList list = variablesWrap();
                        pushState(gotoState(7), list);
                        continue;
                    }
                    // Reductions 66 to 69 share goto column 8. They cover ordinary and
                    // constant-qualified variable lists, each plain and merged.
                    case 66: {
                        ArrayList list = ordinaryVariableList();
                        pushState(gotoState(8), list);
                        continue;
                    }
                    case 67: {
                        ArrayList list = ordinaryVariablesMerged();
                        pushState(gotoState(8), list);
                        continue;
                    }
                    case 68: {
                        ArrayList list = constantQualifiedVariableList();
                        pushState(gotoState(8), list);
                        continue;
                    }
                    case 69: {
                        ArrayList list = constantQualifiedMergedVariableList();
                        pushState(gotoState(8), list);
                        continue;
                    }
                    // Reductions 70 to 74 share goto column 9, five cases in all.
                    case 70: {
                        ArrayList list = variableList();
                        pushState(gotoState(9), list);
                        continue;
                    }
                    case 71: {
                        ArrayList list = variableListCopy();
                        pushState(gotoState(9), list);
                        continue;
                    }
                    case 72: {
                        ArrayList list = variableListRelay();
                        pushState(gotoState(9), list);
                        continue;
                    }
                    case 73: {
                        ArrayList list = variableListForward();
                        pushState(gotoState(9), list);
                        continue;
                    }
                    case 74: {
                        ArrayList list = variableListRetain();
                        pushState(gotoState(9), list);
                        continue;
                    }
                    // Reductions 75 to 78 share goto column 10. The holder, carrier, bearer and
                    // wrap handlers all land in this column.
                    case 75: {
                        ArrayList list = variablesHolderList();
                        pushState(gotoState(10), list);
                        continue;
                    }
                    case 76: {
                        ArrayList list = variablesCarrierList();
                        pushState(gotoState(10), list);
                        continue;
                    }
                    case 77: {
                        ArrayList list = variablesBearerList();
                        pushState(gotoState(10), list);
                        continue;
                    }
                    case 78: {
                        ArrayList list = wrapVariables();
                        pushState(gotoState(10), list);
                        continue;
                    }
                    // Reductions 79 to 82 share goto column 11. They cover input variables, plain
                    // and qualified, each single and from a list.
                    case 79: {
                        ArrayList list = newInputVariables();
                        pushState(gotoState(11), list);
                        continue;
                    }
                    case 80: {
                        ArrayList list = newQualifiedInputVariables();
                        pushState(gotoState(11), list);
                        continue;
                    }
                    case 81: {
                        ArrayList list = newInputVariablesFromList();
                        pushState(gotoState(11), list);
                        continue;
                    }
                    case 82: {
                        ArrayList list = newQualifiedInputVariablesFromList();
                        pushState(gotoState(11), list);
                        continue;
                    }
                    // Reductions 83 to 86 share goto column 12. This is the output counterpart of
                    // the input group, in the same four-way split.
                    case 83: {
                        ArrayList list = newOutputVariables();
                        pushState(gotoState(12), list);
                        continue;
                    }
                    case 84: {
                        ArrayList list = newQualifiedOutputVariables();
                        pushState(gotoState(12), list);
                        continue;
                    }
                    case 85: {
                        ArrayList list = newOutputVariablesFromList();
                        pushState(gotoState(12), list);
                        continue;
                    }
                    case 86: {
                        ArrayList list = newQualifiedOutputVariablesFromList();
                        pushState(gotoState(12), list);
                        continue;
                    }
                    // Reductions 87 to 93 share goto column 13. These seven cases include the
                    // rising and falling edge handlers, plain and Safe.
                    case 87: {
                        ArrayList list = wrapVariable();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 88: {
                        ArrayList list = newREdgeVariable();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 89: {
                        ArrayList list = newFEdgeVariable();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 90: {
                        ArrayList list = newSafeREdgeVariable();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 91: {
                        ArrayList list = newSafeFEdgeVariable();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 92: {
                        ArrayList list = wrapVariableCopy();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    case 93: {
                        ArrayList list = wrapVariableAlt();
                        pushState(gotoState(13), list);
                        continue;
                    }
                    // Reductions 94 to 96 share goto column 14, three cases in all.
                    case 94: {
                        ArrayList list = wrapVariableOther();
                        pushState(gotoState(14), list);
                        continue;
                    }
                    case 95: {
                        ArrayList list = wrapVariableThird();
                        pushState(gotoState(14), list);
                        continue;
                    }
                    case 96: {
                        ArrayList list = wrapVariableFourth();
                        pushState(gotoState(14), list);
                        continue;
                    }
                    // Reductions 97 to 99 share goto column 15. From here on the handlers are
                    // named only by their reduction number, so the number in the handler name must
                    // match the case label.
                    case 97: {
                        ArrayList list = reduceCase97();
                        pushState(gotoState(15), list);
                        continue;
                    }
                    case 98: {
                        ArrayList list = reduceCase98();
                        pushState(gotoState(15), list);
                        continue;
                    }
                    case 99: {
                        ArrayList list = reduceCase99();
                        pushState(gotoState(15), list);
                        continue;
                    }
                    // Reductions 100 to 185 all push to goto column 16. This is eighty-six
                    // consecutive cases, the second largest block. Any reduction inserted in this
                    // range needs column 16.
                    case 100: {
                        ArrayList list = reduceCase100();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 101: {
                        ArrayList list = reduceCase101();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 102: {
                        ArrayList list = reduceCase102();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 103: {
                        ArrayList list = reduceCase103();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 104: {
                        ArrayList list = reduceCase104();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 105: {
                        ArrayList list = reduceCase105();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 106: {
                        ArrayList list = reduceCase106();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 107: {
                        ArrayList list = reduceCase107();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 108: {
                        ArrayList list = reduceCase108();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 109: {
                        ArrayList list = reduceCase109();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 110: {
                        ArrayList list = reduceCase110();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 111: {
                        ArrayList list = reduceCase111();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 112: {
                        ArrayList list = reduceCase112();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 113: {
                        ArrayList list = reduceCase113();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 114: {
                        ArrayList list = reduceCase114();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 115: {
                        ArrayList list = reduceCase115();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 116: {
                        ArrayList list = reduceCase116();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 117: {
                        ArrayList list = reduceCase117();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 118: {
                        ArrayList list = reduceCase118();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 119: {
                        ArrayList list = reduceCase119();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 120: {
                        ArrayList list = reduceCase120();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 121: {
                        ArrayList list = reduceCase121();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 122: {
                        ArrayList list = reduceCase122();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 123: {
                        ArrayList list = reduceCase123();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 124: {
                        ArrayList list = reduceCase124();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 125: {
                        ArrayList list = reduceCase125();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 126: {
                        ArrayList list = reduceCase126();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 127: {
                        ArrayList list = reduceCase127();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 128: {
                        ArrayList list = reduceCase128();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 129: {
                        ArrayList list = reduceCase129();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 130: {
                        ArrayList list = reduceCase130();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 131: {
                        ArrayList list = reduceCase131();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 132: {
                        ArrayList list = reduceCase132();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 133: {
                        ArrayList list = reduceCase133();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 134: {
                        ArrayList list = reduceCase134();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 135: {
                        ArrayList list = reduceCase135();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 136: {
                        ArrayList list = reduceCase136();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 137: {
                        ArrayList list = reduceCase137();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 138: {
                        ArrayList list = reduceCase138();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 139: {
                        ArrayList list = reduceCase139();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 140: {
                        ArrayList list = reduceCase140();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 141: {
                        ArrayList list = reduceCase141();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 142: {
                        ArrayList list = reduceCase142();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 143: {
                        ArrayList list = reduceCase143();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 144: {
                        ArrayList list = reduceCase144();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 145: {
                        ArrayList list = reduceCase145();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 146: {
                        ArrayList list = reduceCase146();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 147: {
                        ArrayList list = reduceCase147();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 148: {
                        ArrayList list = reduceCase148();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 149: {
                        ArrayList list = reduceCase149();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 150: {
                        ArrayList list = reduceCase150();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 151: {
                        ArrayList list = reduceCase151();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 152: {
                        ArrayList list = reduceCase152();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 153: {
                        ArrayList list = reduceCase153();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 154: {
                        ArrayList list = reduceCase154();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 155: {
                        ArrayList list = reduceCase155();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 156: {
                        ArrayList list = reduceCase156();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 157: {
                        ArrayList list = reduceCase157();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 158: {
                        ArrayList list = reduceCase158();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 159: {
                        ArrayList list = reduceCase159();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 160: {
                        ArrayList list = reduceCase160();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 161: {
                        ArrayList list = reduceCase161();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 162: {
                        ArrayList list = reduceCase162();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 163: {
                        ArrayList list = reduceCase163();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 164: {
                        ArrayList list = reduceCase164();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 165: {
                        ArrayList list = reduceCase165();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 166: {
                        ArrayList list = reduceCase166();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 167: {
                        ArrayList list = reduceCase167();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 168: {
                        ArrayList list = reduceCase168();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 169: {
                        ArrayList list = reduceCase169();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 170: {
                        ArrayList list = reduceCase170();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 171: {
                        ArrayList list = reduceCase171();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 172: {
                        ArrayList list = reduceCase172();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 173: {
                        ArrayList list = reduceCase173();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 174: {
                        ArrayList list = reduceCase174();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 175: {
                        ArrayList list = reduceCase175();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 176: {
                        ArrayList list = reduceCase176();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 177: {
                        ArrayList list = reduceCase177();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 178: {
                        ArrayList list = reduceCase178();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 179: {
                        ArrayList list = reduceCase179();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 180: {
                        ArrayList list = reduceCase180();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 181: {
                        ArrayList list = reduceCase181();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 182: {
                        ArrayList list = reduceCase182();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 183: {
                        ArrayList list = reduceCase183();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 184: {
                        ArrayList list = reduceCase184();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    case 185: {
                        ArrayList list = reduceCase185();
                        pushState(gotoState(16), list);
                        continue;
                    }
                    // Reductions 186 and 187 share goto column 17.
                    case 186: {
                        ArrayList list = reduceCase186();
                        pushState(gotoState(17), list);
                        continue;
                    }
                    case 187: {
                        ArrayList list = reduceCase187();
                        pushState(gotoState(17), list);
                        continue;
                    }
                    // Reductions 188 and 189 share goto column 18.
                    case 188: {
                        ArrayList list = reduceCase188();
                        pushState(gotoState(18), list);
                        continue;
                    }
                    case 189: {
                        ArrayList list = reduceCase189();
                        pushState(gotoState(18), list);
                        continue;
                    }
                    // Reduction 190 is the only one using goto column 19.
                    case 190: {
                        ArrayList list = reduceCase190();
                        pushState(gotoState(19), list);
                        continue;
                    }
                    // Reductions 191 and 192 share goto column 20.
                    case 191: {
                        ArrayList list = reduceCase191();
                        pushState(gotoState(20), list);
                        continue;
                    }
                    case 192: {
                        ArrayList list = reduceCase192();
                        pushState(gotoState(20), list);
                        continue;
                    }
                    // Reductions 193 to 200 share goto column 21, eight cases in all.
                    case 193: {
                        ArrayList list = reduceCase193();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 194: {
                        ArrayList list = reduceCase194();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 195: {
                        ArrayList list = reduceCase195();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 196: {
                        ArrayList list = reduceCase196();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 197: {
                        ArrayList list = reduceCase197();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 198: {
                        ArrayList list = reduceCase198();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 199: {
                        ArrayList list = reduceCase199();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    case 200: {
                        ArrayList list = reduceCase200();
                        pushState(gotoState(21), list);
                        continue;
                    }
                    // Reductions 201 to 203 share goto column 22.
                    case 201: {
                        ArrayList list = reduceCase201();
                        pushState(gotoState(22), list);
                        continue;
                    }
                    case 202: {
                        ArrayList list = reduceCase202();
                        pushState(gotoState(22), list);
                        continue;
                    }
                    case 203: {
                        ArrayList list = reduceCase203();
                        pushState(gotoState(22), list);
                        continue;
                    }
                    // Reductions 204 and 205 share goto column 23.
                    case 204: {
                        ArrayList list = reduceCase204();
                        pushState(gotoState(23), list);
                        continue;
                    }
                    case 205: {
                        ArrayList list = reduceCase205();
                        pushState(gotoState(23), list);
                        continue;
                    }
                    // Reductions 206 to 255 all push to goto column 24, fifty cases in all.
                    case 206: {
                        ArrayList list = reduceCase206();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 207: {
                        ArrayList list = reduceCase207();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 208: {
                        ArrayList list = reduceCase208();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 209: {
                        ArrayList list = reduceCase209();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 210: {
                        ArrayList list = reduceCase210();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 211: {
                        ArrayList list = reduceCase211();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 212: {
                        ArrayList list = reduceCase212();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 213: {
                        ArrayList list = reduceCase213();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 214: {
                        ArrayList list = reduceCase214();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 215: {
                        ArrayList list = reduceCase215();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 216: {
                        ArrayList list = reduceCase216();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 217: {
                        ArrayList list = reduceCase217();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 218: {
                        ArrayList list = reduceCase218();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 219: {
                        ArrayList list = reduceCase219();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 220: {
                        ArrayList list = reduceCase220();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 221: {
                        ArrayList list = reduceCase221();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 222: {
                        ArrayList list = reduceCase222();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 223: {
                        ArrayList list = reduceCase223();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 224: {
                        ArrayList list = reduceCase224();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 225: {
                        ArrayList list = reduceCase225();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 226: {
                        ArrayList list = reduceCase226();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 227: {
                        ArrayList list = reduceCase227();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 228: {
                        ArrayList list = reduceCase228();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 229: {
                        ArrayList list = reduceCase229();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 230: {
                        ArrayList list = reduceCase230();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 231: {
                        ArrayList list = reduceCase231();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 232: {
                        ArrayList list = reduceCase232();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 233: {
                        ArrayList list = reduceCase233();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 234: {
                        ArrayList list = reduceCase234();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 235: {
                        ArrayList list = reduceCase235();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 236: {
                        ArrayList list = reduceCase236();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 237: {
                        ArrayList list = reduceCase237();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 238: {
                        ArrayList list = reduceCase238();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 239: {
                        ArrayList list = reduceCase239();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 240: {
                        ArrayList list = reduceCase240();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 241: {
                        ArrayList list = reduceCase241();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 242: {
                        ArrayList list = reduceCase242();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 243: {
                        ArrayList list = reduceCase243();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 244: {
                        ArrayList list = reduceCase244();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 245: {
                        ArrayList list = reduceCase245();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 246: {
                        ArrayList list = reduceCase246();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 247: {
                        ArrayList list = reduceCase247();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 248: {
                        ArrayList list = reduceCase248();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 249: {
                        ArrayList list = reduceCase249();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 250: {
                        ArrayList list = reduceCase250();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 251: {
                        ArrayList list = reduceCase251();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 252: {
                        ArrayList list = reduceCase252();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 253: {
                        ArrayList list = reduceCase253();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 254: {
                        ArrayList list = reduceCase254();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    case 255: {
                        ArrayList list = reduceCase255();
                        pushState(gotoState(24), list);
                        continue;
                    }
                    // Reductions 256 to 258 share goto column 25.
                    case 256: {
                        ArrayList list = reduceCase256();
                        pushState(gotoState(25), list);
                        continue;
                    }
                    case 257: {
                        ArrayList list = reduceCase257();
                        pushState(gotoState(25), list);
                        continue;
                    }
                    case 258: {
                        ArrayList list = reduceCase258();
                        pushState(gotoState(25), list);
                        continue;
                    }
                    // Reductions 259 to 262 share goto column 26.
                    case 259: {
                        ArrayList list = reduceCase259();
                        pushState(gotoState(26), list);
                        continue;
                    }
                    case 260: {
                        ArrayList list = reduceCase260();
                        pushState(gotoState(26), list);
                        continue;
                    }
                    case 261: {
                        ArrayList list = reduceCase261();
                        pushState(gotoState(26), list);
                        continue;
                    }
                    case 262: {
                        ArrayList list = reduceCase262();
                        pushState(gotoState(26), list);
                        continue;
                    }
                    // Reductions 263 to 312 all push to goto column 27. That is another run of
                    // fifty cases, and each keeps the same column.
                    case 263: {
                        ArrayList list = reduceCase263();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 264: {
                        ArrayList list = reduceCase264();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 265: {
                        ArrayList list = reduceCase265();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 266: {
                        ArrayList list = reduceCase266();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 267: {
                        ArrayList list = reduceCase267();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 268: {
                        ArrayList list = reduceCase268();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 269: {
                        ArrayList list = reduceCase269();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 270: {
                        ArrayList list = reduceCase270();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 271: {
                        ArrayList list = reduceCase271();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 272: {
                        ArrayList list = reduceCase272();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 273: {
                        ArrayList list = reduceCase273();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 274: {
                        ArrayList list = reduceCase274();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 275: {
                        ArrayList list = reduceCase275();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 276: {
                        ArrayList list = reduceCase276();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 277: {
                        ArrayList list = reduceCase277();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 278: {
                        ArrayList list = reduceCase278();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 279: {
                        ArrayList list = reduceCase279();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 280: {
                        ArrayList list = reduceCase280();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 281: {
                        ArrayList list = reduceCase281();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 282: {
                        ArrayList list = reduceCase282();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 283: {
                        ArrayList list = reduceCase283();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 284: {
                        ArrayList list = reduceCase284();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 285: {
                        ArrayList list = reduceCase285();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 286: {
                        ArrayList list = reduceCase286();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 287: {
                        ArrayList list = reduceCase287();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 288: {
                        ArrayList list = reduceCase288();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 289: {
                        ArrayList list = reduceCase289();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 290: {
                        ArrayList list = reduceCase290();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 291: {
                        ArrayList list = reduceCase291();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 292: {
                        ArrayList list = reduceCase292();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 293: {
                        ArrayList list = reduceCase293();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 294: {
                        ArrayList list = reduceCase294();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 295: {
                        ArrayList list = reduceCase295();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 296: {
                        ArrayList list = reduceCase296();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 297: {
                        ArrayList list = reduceCase297();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 298: {
                        ArrayList list = reduceCase298();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 299: {
                        ArrayList list = reduceCase299();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 300: {
                        ArrayList list = reduceCase300();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 301: {
                        ArrayList list = reduceCase301();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 302: {
                        ArrayList list = reduceCase302();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 303: {
                        ArrayList list = reduceCase303();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 304: {
                        ArrayList list = reduceCase304();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 305: {
                        ArrayList list = reduceCase305();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 306: {
                        ArrayList list = reduceCase306();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 307: {
                        ArrayList list = reduceCase307();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 308: {
                        ArrayList list = reduceCase308();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 309: {
                        ArrayList list = reduceCase309();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 310: {
                        ArrayList list = reduceCase310();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 311: {
                        ArrayList list = reduceCase311();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    case 312: {
                        ArrayList list = reduceCase312();
                        pushState(gotoState(27), list);
                        continue;
                    }
                    // Reductions 313 to 316 share goto column 28.
                    case 313: {
                        ArrayList list = reduceCase313();
                        pushState(gotoState(28), list);
                        continue;
                    }
                    case 314: {
                        ArrayList list = reduceCase314();
                        pushState(gotoState(28), list);
                        continue;
                    }
                    case 315: {
                        ArrayList list = reduceCase315();
                        pushState(gotoState(28), list);
                        continue;
                    }
                    case 316: {
                        ArrayList list = reduceCase316();
                        pushState(gotoState(28), list);
                        continue;
                    }
                    // Reductions 317 to 321 share goto column 29, five cases in all.
                    case 317: {
                        ArrayList list = reduceCase317();
                        pushState(gotoState(29), list);
                        continue;
                    }
                    case 318: {
                        ArrayList list = reduceCase318();
                        pushState(gotoState(29), list);
                        continue;
                    }
                    case 319: {
                        ArrayList list = reduceCase319();
                        pushState(gotoState(29), list);
                        continue;
                    }
                    case 320: {
                        ArrayList list = reduceCase320();
                        pushState(gotoState(29), list);
                        continue;
                    }
                    case 321: {
                        ArrayList list = reduceCase321();
                        pushState(gotoState(29), list);
                        continue;
                    }
                    // Reductions 322 and 323 share goto column 30.
                    case 322: {
                        ArrayList list = reduceCase322();
                        pushState(gotoState(30), list);
                        continue;
                    }
                    case 323: {
                        ArrayList list = reduceCase323();
                        pushState(gotoState(30), list);
                        continue;
                    }
                    // Reductions 324 and 325 share goto column 31.
                    case 324: {
                        ArrayList list = reduceCase324();
                        pushState(gotoState(31), list);
                        continue;
                    }
                    case 325: {
                        ArrayList list = reduceCase325();
                        pushState(gotoState(31), list);
                        continue;
                    }
                    // Reductions 326 to 330 share goto column 32.
                    case 326: {
                        ArrayList list = reduceCase326();
                        pushState(gotoState(32), list);
                        continue;
                    }
                    case 327: {
                        ArrayList list = reduceCase327();
                        pushState(gotoState(32), list);
                        continue;
                    }
                    case 328: {
                        ArrayList list = reduceCase328();
                        pushState(gotoState(32), list);
                        continue;
                    }
                    case 329: {
                        ArrayList list = reduceCase329();
                        pushState(gotoState(32), list);
                        continue;
                    }
                    case 330: {
                        ArrayList list = reduceCase330();
                        pushState(gotoState(32), list);
                        continue;
                    }
                    // Reductions 331 to 430 all push to goto column 33. This is the largest block,
                    // a hundred cases. Every case in it must keep column 33.
                    case 331: {
                        ArrayList list = reduceCase331();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 332: {
                        ArrayList list = reduceCase332();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 333: {
                        ArrayList list = reduceCase333();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 334: {
                        ArrayList list = reduceCase334();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 335: {
                        ArrayList list = reduceCase335();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 336: {
                        ArrayList list = reduceCase336();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 337: {
                        ArrayList list = reduceCase337();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 338: {
                        ArrayList list = reduceCase338();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 339: {
                        ArrayList list = reduceCase339();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 340: {
                        ArrayList list = reduceCase340();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 341: {
                        ArrayList list = reduceCase341();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 342: {
                        ArrayList list = reduceCase342();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 343: {
                        ArrayList list = reduceCase343();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 344: {
                        ArrayList list = reduceCase344();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 345: {
                        ArrayList list = reduceCase345();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 346: {
                        ArrayList list = reduceCase346();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 347: {
                        ArrayList list = reduceCase347();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 348: {
                        ArrayList list = reduceCase348();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 349: {
                        ArrayList list = reduceCase349();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 350: {
                        ArrayList list = reduceCase350();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 351: {
                        ArrayList list = reduceCase351();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 352: {
                        ArrayList list = reduceCase352();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 353: {
                        ArrayList list = reduceCase353();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 354: {
                        ArrayList list = reduceCase354();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 355: {
                        ArrayList list = reduceCase355();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 356: {
                        ArrayList list = reduceCase356();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 357: {
                        ArrayList list = reduceCase357();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 358: {
                        ArrayList list = reduceCase358();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 359: {
                        ArrayList list = reduceCase359();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 360: {
                        ArrayList list = reduceCase360();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 361: {
                        ArrayList list = reduceCase361();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 362: {
                        ArrayList list = reduceCase362();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 363: {
                        ArrayList list = reduceCase363();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 364: {
                        ArrayList list = reduceCase364();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 365: {
                        ArrayList list = reduceCase365();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 366: {
                        ArrayList list = reduceCase366();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 367: {
                        ArrayList list = reduceCase367();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 368: {
                        ArrayList list = reduceCase368();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 369: {
                        ArrayList list = reduceCase369();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 370: {
                        ArrayList list = reduceCase370();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 371: {
                        ArrayList list = reduceCase371();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 372: {
                        ArrayList list = reduceCase372();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 373: {
                        ArrayList list = reduceCase373();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 374: {
                        ArrayList list = reduceCase374();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 375: {
                        ArrayList list = reduceCase375();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 376: {
                        ArrayList list = reduceCase376();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 377: {
                        ArrayList list = reduceCase377();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 378: {
                        ArrayList list = reduceCase378();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 379: {
                        ArrayList list = reduceCase379();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 380: {
                        ArrayList list = reduceCase380();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 381: {
                        ArrayList list = reduceCase381();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 382: {
                        ArrayList list = reduceCase382();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 383: {
                        ArrayList list = reduceCase383();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 384: {
                        ArrayList list = reduceCase384();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 385: {
                        ArrayList list = reduceCase385();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 386: {
                        ArrayList list = reduceCase386();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 387: {
                        ArrayList list = reduceCase387();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 388: {
                        ArrayList list = reduceCase388();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 389: {
                        ArrayList list = reduceCase389();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 390: {
                        ArrayList list = reduceCase390();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 391: {
                        ArrayList list = reduceCase391();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 392: {
                        ArrayList list = reduceCase392();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 393: {
                        ArrayList list = reduceCase393();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 394: {
                        ArrayList list = reduceCase394();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 395: {
                        ArrayList list = reduceCase395();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 396: {
                        ArrayList list = reduceCase396();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 397: {
                        ArrayList list = reduceCase397();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 398: {
                        ArrayList list = reduceCase398();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 399: {
                        ArrayList list = reduceCase399();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 400: {
                        ArrayList list = reduceCase400();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 401: {
                        ArrayList list = reduceCase401();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 402: {
                        ArrayList list = reduceCase402();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 403: {
                        ArrayList list = reduceCase403();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 404: {
                        ArrayList list = reduceCase404();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 405: {
                        ArrayList list = reduceCase405();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 406: {
                        ArrayList list = reduceCase406();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 407: {
                        ArrayList list = reduceCase407();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 408: {
                        ArrayList list = reduceCase408();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 409: {
                        ArrayList list = reduceCase409();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 410: {
                        ArrayList list = reduceCase410();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 411: {
                        ArrayList list = reduceCase411();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 412: {
                        ArrayList list = reduceCase412();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 413: {
                        ArrayList list = reduceCase413();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 414: {
                        ArrayList list = reduceCase414();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 415: {
                        ArrayList list = reduceCase415();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 416: {
                        ArrayList list = reduceCase416();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 417: {
                        ArrayList list = reduceCase417();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 418: {
                        ArrayList list = reduceCase418();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 419: {
                        ArrayList list = reduceCase419();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 420: {
                        ArrayList list = reduceCase420();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 421: {
                        ArrayList list = reduceCase421();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 422: {
                        ArrayList list = reduceCase422();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 423: {
                        ArrayList list = reduceCase423();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 424: {
                        ArrayList list = reduceCase424();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 425: {
                        ArrayList list = reduceCase425();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 426: {
                        ArrayList list = reduceCase426();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 427: {
                        ArrayList list = reduceCase427();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 428: {
                        ArrayList list = reduceCase428();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 429: {
                        ArrayList list = reduceCase429();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    case 430: {
                        ArrayList list = reduceCase430();
                        pushState(gotoState(33), list);
                        continue;
                    }
                    // Reductions 431 and 432 share goto column 34.
                    case 431: {
                        ArrayList list = reduceCase431();
                        pushState(gotoState(34), list);
                        continue;
                    }
                    case 432: {
                        ArrayList list = reduceCase432();
                        pushState(gotoState(34), list);
                        continue;
                    }
                    // Reductions 433 and 434 share goto column 35.
                    case 433: {
                        ArrayList list = reduceCase433();
                        pushState(gotoState(35), list);
                        continue;
                    }
                    case 434: {
                        ArrayList list = reduceCase434();
                        pushState(gotoState(35), list);
                        continue;
                    }
                    // Reductions 435 and 436 share goto column 36.
                    case 435: {
                        ArrayList list = reduceCase435();
                        pushState(gotoState(36), list);
                        continue;
                    }
                    case 436: {
                        ArrayList list = reduceCase436();
                        pushState(gotoState(36), list);
                        continue;
                    }
                    // Reduction 437 is the only one using goto column 37.
                    case 437: {
                        ArrayList list = reduceCase437();
                        pushState(gotoState(37), list);
                        continue;
                    }
                    // Reductions 438 to 529 all push to goto column 38, ninety-two cases in all.
                    case 438: {
                        ArrayList list = reduceCase438();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 439: {
                        ArrayList list = reduceCase439();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 440: {
                        ArrayList list = reduceCase440();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 441: {
                        ArrayList list = reduceCase441();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 442: {
                        ArrayList list = reduceCase442();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 443: {
                        ArrayList list = reduceCase443();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 444: {
                        ArrayList list = reduceCase444();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 445: {
                        ArrayList list = reduceCase445();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 446: {
                        ArrayList list = reduceCase446();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 447: {
                        ArrayList list = reduceCase447();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 448: {
                        ArrayList list = reduceCase448();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 449: {
                        ArrayList list = reduceCase449();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 450: {
                        ArrayList list = reduceCase450();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 451: {
                        ArrayList list = reduceCase451();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 452: {
                        ArrayList list = reduceCase452();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 453: {
                        ArrayList list = reduceCase453();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 454: {
                        ArrayList list = reduceCase454();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 455: {
                        ArrayList list = reduceCase455();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 456: {
                        ArrayList list = reduceCase456();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 457: {
                        ArrayList list = reduceCase457();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 458: {
                        ArrayList list = reduceCase458();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 459: {
                        ArrayList list = reduceCase459();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 460: {
                        ArrayList list = reduceCase460();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 461: {
                        ArrayList list = reduceCase461();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 462: {
                        ArrayList list = reduceCase462();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 463: {
                        ArrayList list = reduceCase463();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 464: {
                        ArrayList list = reduceCase464();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 465: {
                        ArrayList list = reduceCase465();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 466: {
                        ArrayList list = reduceCase466();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 467: {
                        ArrayList list = reduceCase467();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 468: {
                        ArrayList list = reduceCase468();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 469: {
                        ArrayList list = reduceCase469();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 470: {
                        ArrayList list = reduceCase470();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 471: {
                        ArrayList list = reduceCase471();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 472: {
                        ArrayList list = reduceCase472();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 473: {
                        ArrayList list = reduceCase473();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 474: {
                        ArrayList list = reduceCase474();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 475: {
                        ArrayList list = reduceCase475();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 476: {
                        ArrayList list = reduceCase476();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 477: {
                        ArrayList list = reduceCase477();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 478: {
                        ArrayList list = reduceCase478();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 479: {
                        ArrayList list = reduceCase479();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 480: {
                        ArrayList list = reduceCase480();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 481: {
                        ArrayList list = reduceCase481();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 482: {
                        ArrayList list = reduceCase482();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 483: {
                        ArrayList list = reduceCase483();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 484: {
                        ArrayList list = reduceCase484();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 485: {
                        ArrayList list = reduceCase485();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 486: {
                        ArrayList list = reduceCase486();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 487: {
                        ArrayList list = reduceCase487();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 488: {
                        ArrayList list = reduceCase488();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 489: {
                        ArrayList list = reduceCase489();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 490: {
                        ArrayList list = reduceCase490();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 491: {
                        ArrayList list = reduceCase491();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 492: {
                        ArrayList list = reduceCase492();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 493: {
                        ArrayList list = reduceCase493();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 494: {
                        ArrayList list = reduceCase494();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 495: {
                        ArrayList list = reduceCase495();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 496: {
                        ArrayList list = reduceCase496();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 497: {
                        ArrayList list = reduceCase497();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 498: {
                        ArrayList list = reduceCase498();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 499: {
                        ArrayList list = reduceCase499();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 500: {
                        ArrayList list = reduceCase500();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 501: {
                        ArrayList list = reduceCase501();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 502: {
                        ArrayList list = reduceCase502();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 503: {
                        ArrayList list = reduceCase503();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 504: {
                        ArrayList list = reduceCase504();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 505: {
                        ArrayList list = reduceCase505();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 506: {
                        ArrayList list = reduceCase506();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 507: {
                        ArrayList list = reduceCase507();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 508: {
                        ArrayList list = reduceCase508();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 509: {
                        ArrayList list = reduceCase509();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 510: {
                        ArrayList list = reduceCase510();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 511: {
                        ArrayList list = reduceCase511();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 512: {
                        ArrayList list = reduceCase512();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 513: {
                        ArrayList list = reduceCase513();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 514: {
                        ArrayList list = reduceCase514();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 515: {
                        ArrayList list = reduceCase515();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 516: {
                        ArrayList list = reduceCase516();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 517: {
                        ArrayList list = reduceCase517();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 518: {
                        ArrayList list = reduceCase518();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 519: {
                        ArrayList list = reduceCase519();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 520: {
                        ArrayList list = reduceCase520();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 521: {
                        ArrayList list = reduceCase521();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 522: {
                        ArrayList list = reduceCase522();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 523: {
                        ArrayList list = reduceCase523();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 524: {
                        ArrayList list = reduceCase524();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 525: {
                        ArrayList list = reduceCase525();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 526: {
                        ArrayList list = reduceCase526();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 527: {
                        ArrayList list = reduceCase527();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 528: {
                        ArrayList list = reduceCase528();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    case 529: {
                        ArrayList list = reduceCase529();
                        pushState(gotoState(38), list);
                        continue;
                    }
                    // Reductions 530 to 547 share goto column 39, eighteen cases in all.
                    case 530: {
                        ArrayList list = reduceCase530();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 531: {
                        ArrayList list = reduceCase531();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 532: {
                        ArrayList list = reduceCase532();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 533: {
                        ArrayList list = reduceCase533();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 534: {
                        ArrayList list = reduceCase534();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 535: {
                        ArrayList list = reduceCase535();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 536: {
                        ArrayList list = reduceCase536();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 537: {
                        ArrayList list = reduceCase537();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 538: {
                        ArrayList list = reduceCase538();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 539: {
                        ArrayList list = reduceCase539();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 540: {
                        ArrayList list = reduceCase540();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 541: {
                        ArrayList list = reduceCase541();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 542: {
                        ArrayList list = reduceCase542();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 543: {
                        ArrayList list = reduceCase543();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 544: {
                        ArrayList list = reduceCase544();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 545: {
                        ArrayList list = reduceCase545();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 546: {
                        ArrayList list = reduceCase546();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    case 547: {
                        ArrayList list = reduceCase547();
                        pushState(gotoState(39), list);
                        continue;
                    }
                    // Reductions 548 to 551 share goto column 40.
                    case 548: {
                        ArrayList list = reduceCase548();
                        pushState(gotoState(40), list);
                        continue;
                    }
                    case 549: {
                        ArrayList list = reduceCase549();
                        pushState(gotoState(40), list);
                        continue;
                    }
                    case 550: {
                        ArrayList list = reduceCase550();
                        pushState(gotoState(40), list);
                        continue;
                    }
                    case 551: {
                        ArrayList list = reduceCase551();
                        pushState(gotoState(40), list);
                        continue;
                    }
                    // Reduction 552 is the only one using goto column 41.
                    case 552: {
                        ArrayList list = reduceCase552();
                        pushState(gotoState(41), list);
                        continue;
                    }
                    // Reductions 553 and 554 share goto column 42.
                    case 553: {
                        ArrayList list = reduceCase553();
                        pushState(gotoState(42), list);
                        continue;
                    }
                    case 554: {
                        ArrayList list = reduceCase554();
                        pushState(gotoState(42), list);
                        continue;
                    }
                    // Reductions 555 to 576 share goto column 43, twenty-two cases in all.
                    case 555: {
                        ArrayList list = reduceCase555();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 556: {
                        ArrayList list = reduceCase556();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 557: {
                        ArrayList list = reduceCase557();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 558: {
                        ArrayList list = reduceCase558();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 559: {
                        ArrayList list = reduceCase559();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 560: {
                        ArrayList list = reduceCase560();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 561: {
                        ArrayList list = reduceCase561();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 562: {
                        ArrayList list = reduceCase562();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 563: {
                        ArrayList list = reduceCase563();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 564: {
                        ArrayList list = reduceCase564();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 565: {
                        ArrayList list = reduceCase565();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 566: {
                        ArrayList list = reduceCase566();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 567: {
                        ArrayList list = reduceCase567();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 568: {
                        ArrayList list = reduceCase568();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 569: {
                        ArrayList list = reduceCase569();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 570: {
                        ArrayList list = reduceCase570();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 571: {
                        ArrayList list = reduceCase571();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 572: {
                        ArrayList list = reduceCase572();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 573: {
                        ArrayList list = reduceCase573();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 574: {
                        ArrayList list = reduceCase574();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 575: {
                        ArrayList list = reduceCase575();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    case 576: {
                        ArrayList list = reduceCase576();
                        pushState(gotoState(43), list);
                        continue;
                    }
                    // Reduction 577 is the only one using goto column 44.
                    case 577: {
                        ArrayList list = reduceCase577();
                        pushState(gotoState(44), list);
                        continue;
                    }
                    // Reduction 578 is the only one using goto column 45.
                    case 578: {
                        ArrayList list = reduceCase578();
                        pushState(gotoState(45), list);
                        continue;
                    }
                    // Reductions 579 and 580 share goto column 46.
                    case 579: {
                        ArrayList list = reduceCase579();
                        pushState(gotoState(46), list);
                        continue;
                    }
                    case 580: {
                        ArrayList list = reduceCase580();
                        pushState(gotoState(46), list);
                        continue;
                    }
                    // Reductions 581 to 623 share goto column 47, forty-three cases in all.
                    case 581: {
                        ArrayList list = reduceCase581();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 582: {
                        ArrayList list = reduceCase582();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 583: {
                        ArrayList list = reduceCase583();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 584: {
                        ArrayList list = reduceCase584();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 585: {
                        ArrayList list = reduceCase585();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 586: {
                        ArrayList list = reduceCase586();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 587: {
                        ArrayList list = reduceCase587();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 588: {
                        ArrayList list = reduceCase588();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 589: {
                        ArrayList list = reduceCase589();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 590: {
                        ArrayList list = reduceCase590();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 591: {
                        ArrayList list = reduceCase591();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 592: {
                        ArrayList list = reduceCase592();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 593: {
                        ArrayList list = reduceCase593();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 594: {
                        ArrayList list = reduceCase594();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 595: {
                        ArrayList list = reduceCase595();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 596: {
                        ArrayList list = reduceCase596();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 597: {
                        ArrayList list = reduceCase597();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 598: {
                        ArrayList list = reduceCase598();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 599: {
                        ArrayList list = reduceCase599();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 600: {
                        ArrayList list = reduceCase600();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 601: {
                        ArrayList list = reduceCase601();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 602: {
                        ArrayList list = reduceCase602();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 603: {
                        ArrayList list = reduceCase603();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 604: {
                        ArrayList list = reduceCase604();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 605: {
                        ArrayList list = reduceCase605();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 606: {
                        ArrayList list = reduceCase606();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 607: {
                        ArrayList list = reduceCase607();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 608: {
                        ArrayList list = reduceCase608();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 609: {
                        ArrayList list = reduceCase609();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 610: {
                        ArrayList list = reduceCase610();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 611: {
                        ArrayList list = reduceCase611();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 612: {
                        ArrayList list = reduceCase612();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 613: {
                        ArrayList list = reduceCase613();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 614: {
                        ArrayList list = reduceCase614();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 615: {
                        ArrayList list = reduceCase615();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 616: {
                        ArrayList list = reduceCase616();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 617: {
                        ArrayList list = reduceCase617();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 618: {
                        ArrayList list = reduceCase618();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 619: {
                        ArrayList list = reduceCase619();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 620: {
                        ArrayList list = reduceCase620();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 621: {
                        ArrayList list = reduceCase621();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 622: {
                        ArrayList list = reduceCase622();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    case 623: {
                        ArrayList list = reduceCase623();
                        pushState(gotoState(47), list);
                        continue;
                    }
                    // Reduction 624 is the only one using goto column 48.
                    case 624: {
                        ArrayList list = reduceCase624();
                        pushState(gotoState(48), list);
                        continue;
                    }
                    // Reductions 625 to 627 share goto column 49.
                    case 625: {
                        ArrayList list = reduceCase625();
                        pushState(gotoState(49), list);
                        continue;
                    }
                    case 626: {
                        ArrayList list = reduceCase626();
                        pushState(gotoState(49), list);
                        continue;
                    }
                    case 627: {
                        ArrayList list = reduceCase627();
                        pushState(gotoState(49), list);
                        continue;
                    }
                    // Reduction 628 is the only one using goto column 50.
                    case 628: {
                        ArrayList list = reduceCase628();
                        pushState(gotoState(50), list);
                        continue;
                    }
                    // Reduction 629 is the only one using goto column 51.
                    case 629: {
                        ArrayList list = reduceCase629();
                        pushState(gotoState(51), list);
                        continue;
                    }
                    // Reductions 630 and 631 share goto column 52.
                    case 630: {
                        ArrayList list = reduceCase630();
                        pushState(gotoState(52), list);
                        continue;
                    }
                    case 631: {
                        ArrayList list = reduceCase631();
                        pushState(gotoState(52), list);
                        continue;
                    }
                    // Reductions 632 and 633 share goto column 53.
                    case 632: {
                        ArrayList list = reduceCase632();
                        pushState(gotoState(53), list);
                        continue;
                    }
                    case 633: {
                        ArrayList list = reduceCase633();
                        pushState(gotoState(53), list);
                        continue;
                    }
                    // Reduction 634 is the only one using goto column 54.
                    case 634: {
                        ArrayList list = reduceCase634();
                        pushState(gotoState(54), list);
                        continue;
                    }
                    // Reductions 635 and 636 share goto column 55.
                    case 635: {
                        ArrayList list = reduceCase635();
                        pushState(gotoState(55), list);
                        continue;
                    }
                    case 636: {
                        ArrayList list = reduceCase636();
                        pushState(gotoState(55), list);
                        continue;
                    }
                    // Reductions 637 and 638 share goto column 56.
                    case 637: {
                        ArrayList list = reduceCase637();
                        pushState(gotoState(56), list);
                        continue;
                    }
                    case 638: {
                        ArrayList list = reduceCase638();
                        pushState(gotoState(56), list);
                        continue;
                    }
                    // Reductions 639 and 640 share goto column 57.
                    case 639: {
                        ArrayList list = reduceCase639();
                        pushState(gotoState(57), list);
                        continue;
                    }
                    case 640: {
                        ArrayList list = reduceCase640();
                        pushState(gotoState(57), list);
                        continue;
                    }
                    // Reductions 641 and 642 share goto column 58.
                    case 641: {
                        ArrayList list = reduceCase641();
                        pushState(gotoState(58), list);
                        continue;
                    }
                    case 642: {
                        ArrayList list = reduceCase642();
                        pushState(gotoState(58), list);
                        continue;
                    }
                    // Reductions 643 and 644 share goto column 59.
                    case 643: {
                        ArrayList list = reduceCase643();
                        pushState(gotoState(59), list);
                        continue;
                    }
                    case 644: {
                        ArrayList list = reduceCase644();
                        pushState(gotoState(59), list);
                        continue;
                    }
                    // Reductions 645 to 647 share goto column 60.
                    case 645: {
                        ArrayList list = reduceCase645();
                        pushState(gotoState(60), list);
                        continue;
                    }
                    case 646: {
                        ArrayList list = reduceCase646();
                        pushState(gotoState(60), list);
                        continue;
                    }
                    case 647: {
                        ArrayList list = reduceCase647();
                        pushState(gotoState(60), list);
                        continue;
                    }
                    // Reductions 648 to 652 share goto column 61, five cases in all.
                    case 648: {
                        ArrayList list = reduceCase648();
                        pushState(gotoState(61), list);
                        continue;
                    }
                    case 649: {
                        ArrayList list = reduceCase649();
                        pushState(gotoState(61), list);
                        continue;
                    }
                    case 650: {
                        ArrayList list = reduceCase650();
                        pushState(gotoState(61), list);
                        continue;
                    }
                    case 651: {
                        ArrayList list = reduceCase651();
                        pushState(gotoState(61), list);
                        continue;
                    }
                    case 652: {
                        ArrayList list = reduceCase652();
                        pushState(gotoState(61), list);
                        continue;
                    }
                    // Reductions 653 to 655 share goto column 62.
                    case 653: {
                        ArrayList list = reduceCase653();
                        pushState(gotoState(62), list);
                        continue;
                    }
                    case 654: {
                        ArrayList list = reduceCase654();
                        pushState(gotoState(62), list);
                        continue;
                    }
                    case 655: {
                        ArrayList list = reduceCase655();
                        pushState(gotoState(62), list);
                        continue;
                    }
                    // Reductions 656 to 659 share goto column 63.
                    case 656: {
                        ArrayList list = reduceCase656();
                        pushState(gotoState(63), list);
                        continue;
                    }
                    case 657: {
                        ArrayList list = reduceCase657();
                        pushState(gotoState(63), list);
                        continue;
                    }
                    case 658: {
                        ArrayList list = reduceCase658();
                        pushState(gotoState(63), list);
                        continue;
                    }
                    case 659: {
                        ArrayList list = reduceCase659();
                        pushState(gotoState(63), list);
                        continue;
                    }
                    // Reductions 660 and 661 share goto column 64.
                    case 660: {
                        ArrayList list = reduceCase660();
                        pushState(gotoState(64), list);
                        continue;
                    }
                    case 661: {
                        ArrayList list = reduceCase661();
                        pushState(gotoState(64), list);
                        continue;
                    }
                    // Reductions 662 to 728 all push to goto column 65, sixty-seven cases in all.
                    case 662: {
                        ArrayList list = reduceCase662();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 663: {
                        ArrayList list = reduceCase663();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 664: {
                        ArrayList list = reduceCase664();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 665: {
                        ArrayList list = reduceCase665();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 666: {
                        ArrayList list = reduceCase666();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 667: {
                        ArrayList list = reduceCase667();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 668: {
                        ArrayList list = reduceCase668();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 669: {
                        ArrayList list = reduceCase669();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 670: {
                        ArrayList list = reduceCase670();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 671: {
                        ArrayList list = reduceCase671();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 672: {
                        ArrayList list = reduceCase672();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 673: {
                        ArrayList list = reduceCase673();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 674: {
                        ArrayList list = reduceCase674();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 675: {
                        ArrayList list = reduceCase675();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 676: {
                        ArrayList list = reduceCase676();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 677: {
                        ArrayList list = reduceCase677();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 678: {
                        ArrayList list = reduceCase678();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 679: {
                        ArrayList list = reduceCase679();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 680: {
                        ArrayList list = reduceCase680();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 681: {
                        ArrayList list = reduceCase681();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 682: {
                        ArrayList list = reduceCase682();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 683: {
                        ArrayList list = reduceCase683();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 684: {
                        ArrayList list = reduceCase684();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 685: {
                        ArrayList list = reduceCase685();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 686: {
                        ArrayList list = reduceCase686();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 687: {
                        ArrayList list = reduceCase687();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 688: {
                        ArrayList list = reduceCase688();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 689: {
                        ArrayList list = reduceCase689();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 690: {
                        ArrayList list = reduceCase690();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 691: {
                        ArrayList list = reduceCase691();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 692: {
                        ArrayList list = reduceCase692();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 693: {
                        ArrayList list = reduceCase693();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 694: {
                        ArrayList list = reduceCase694();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 695: {
                        ArrayList list = reduceCase695();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 696: {
                        ArrayList list = reduceCase696();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 697: {
                        ArrayList list = reduceCase697();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 698: {
                        ArrayList list = reduceCase698();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 699: {
                        ArrayList list = reduceCase699();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 700: {
                        ArrayList list = reduceCase700();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 701: {
                        ArrayList list = reduceCase701();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 702: {
                        ArrayList list = reduceCase702();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 703: {
                        ArrayList list = reduceCase703();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 704: {
                        ArrayList list = reduceCase704();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 705: {
                        ArrayList list = reduceCase705();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 706: {
                        ArrayList list = reduceCase706();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 707: {
                        ArrayList list = reduceCase707();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 708: {
                        ArrayList list = reduceCase708();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 709: {
                        ArrayList list = reduceCase709();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 710: {
                        ArrayList list = reduceCase710();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 711: {
                        ArrayList list = reduceCase711();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 712: {
                        ArrayList list = reduceCase712();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 713: {
                        ArrayList list = reduceCase713();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 714: {
                        ArrayList list = reduceCase714();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 715: {
                        ArrayList list = reduceCase715();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 716: {
                        ArrayList list = reduceCase716();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 717: {
                        ArrayList list = reduceCase717();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 718: {
                        ArrayList list = reduceCase718();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 719: {
                        ArrayList list = reduceCase719();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 720: {
                        ArrayList list = reduceCase720();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 721: {
                        ArrayList list = reduceCase721();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 722: {
                        ArrayList list = reduceCase722();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 723: {
                        ArrayList list = reduceCase723();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 724: {
                        ArrayList list = reduceCase724();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 725: {
                        ArrayList list = reduceCase725();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 726: {
                        ArrayList list = reduceCase726();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 727: {
                        ArrayList list = reduceCase727();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    case 728: {
                        ArrayList list = reduceCase728();
                        pushState(gotoState(65), list);
                        continue;
                    }
                    // Reductions 729 and 730 share goto column 66.
                    case 729: {
                        ArrayList list = reduceCase729();
                        pushState(gotoState(66), list);
                        continue;
                    }
                    case 730: {
                        ArrayList list = reduceCase730();
                        pushState(gotoState(66), list);
                        continue;
                    }
                    // Reductions 731 to 737 share goto column 67, seven cases in all.
                    case 731: {
                        ArrayList list = reduceCase731();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 732: {
                        ArrayList list = reduceCase732();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 733: {
                        ArrayList list = reduceCase733();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 734: {
                        ArrayList list = reduceCase734();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 735: {
                        ArrayList list = reduceCase735();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 736: {
                        ArrayList list = reduceCase736();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    case 737: {
                        ArrayList list = reduceCase737();
                        pushState(gotoState(67), list);
                        continue;
                    }
                    // Reductions 738 to 740 share goto column 68.
                    case 738: {
                        ArrayList list = reduceCase738();
                        pushState(gotoState(68), list);
                        continue;
                    }
                    case 739: {
                        ArrayList list = reduceCase739();
                        pushState(gotoState(68), list);
                        continue;
                    }
                    case 740: {
                        ArrayList list = reduceCase740();
                        pushState(gotoState(68), list);
                        continue;
                    }
                    // Reductions 741 to 744 share goto column 69.
                    case 741: {
                        ArrayList list = reduceCase741();
                        pushState(gotoState(69), list);
                        continue;
                    }
                    case 742: {
                        ArrayList list = reduceCase742();
                        pushState(gotoState(69), list);
                        continue;
                    }
                    case 743: {
                        ArrayList list = reduceCase743();
                        pushState(gotoState(69), list);
                        continue;
                    }
                    case 744: {
                        ArrayList list = reduceCase744();
                        pushState(gotoState(69), list);
                        continue;
                    }
                    // Reduction 745 is the only one using goto column 70.
                    case 745: {
                        ArrayList list = reduceCase745();
                        pushState(gotoState(70), list);
                        continue;
                    }
                    // Reductions 746 and 747 share goto column 71.
                    case 746: {
                        ArrayList list = reduceCase746();
                        pushState(gotoState(71), list);
                        continue;
                    }
                    case 747: {
                        ArrayList list = reduceCase747();
                        pushState(gotoState(71), list);
                        continue;
                    }
                    // Reduction 748 is the only one using goto column 72.
                    case 748: {
                        ArrayList list = reduceCase748();
                        pushState(gotoState(72), list);
                        continue;
                    }
                    // Reductions 749 to 764 share goto column 73, sixteen cases in all.
                    case 749: {
                        ArrayList list = reduceCase749();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 750: {
                        ArrayList list = reduceCase750();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 751: {
                        ArrayList list = reduceCase751();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 752: {
                        ArrayList list = reduceCase752();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 753: {
                        ArrayList list = reduceCase753();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 754: {
                        ArrayList list = reduceCase754();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 755: {
                        ArrayList list = reduceCase755();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 756: {
                        ArrayList list = reduceCase756();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 757: {
                        ArrayList list = reduceCase757();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 758: {
                        ArrayList list = reduceCase758();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 759: {
                        ArrayList list = reduceCase759();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 760: {
                        ArrayList list = reduceCase760();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 761: {
                        ArrayList list = reduceCase761();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 762: {
                        ArrayList list = reduceCase762();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 763: {
                        ArrayList list = reduceCase763();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    case 764: {
                        ArrayList list = reduceCase764();
                        pushState(gotoState(73), list);
                        continue;
                    }
                    // Reduction 765 is the only one using goto column 74.
                    case 765: {
                        ArrayList list = reduceCase765();
                        pushState(gotoState(74), list);
                        continue;
                    }
                    // Reductions 766 to 768 share goto column 75.
                    case 766: {
                        ArrayList list = reduceCase766();
                        pushState(gotoState(75), list);
                        continue;
                    }
                    case 767: {
                        ArrayList list = reduceCase767();
                        pushState(gotoState(75), list);
                        continue;
                    }
                    case 768: {
                        ArrayList list = reduceCase768();
                        pushState(gotoState(75), list);
                        continue;
                    }
                    // Reductions 769 and 770 share goto column 76.
                    case 769: {
                        ArrayList list = reduceCase769();
                        pushState(gotoState(76), list);
                        continue;
                    }
                    case 770: {
                        ArrayList list = reduceCase770();
                        pushState(gotoState(76), list);
                        continue;
                    }
                    // Reductions 771 to 815 share goto column 77, forty-five cases in all.
                    case 771: {
                        ArrayList list = reduceCase771();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 772: {
                        ArrayList list = reduceCase772();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 773: {
                        ArrayList list = reduceCase773();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 774: {
                        ArrayList list = reduceCase774();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 775: {
                        ArrayList list = reduceCase775();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 776: {
                        ArrayList list = reduceCase776();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 777: {
                        ArrayList list = reduceCase777();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 778: {
                        ArrayList list = reduceCase778();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 779: {
                        ArrayList list = reduceCase779();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 780: {
                        ArrayList list = reduceCase780();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 781: {
                        ArrayList list = reduceCase781();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 782: {
                        ArrayList list = reduceCase782();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 783: {
                        ArrayList list = reduceCase783();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 784: {
                        ArrayList list = reduceCase784();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 785: {
                        ArrayList list = reduceCase785();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 786: {
                        ArrayList list = reduceCase786();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 787: {
                        ArrayList list = reduceCase787();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 788: {
                        ArrayList list = reduceCase788();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 789: {
                        ArrayList list = reduceCase789();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 790: {
                        ArrayList list = reduceCase790();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 791: {
                        ArrayList list = reduceCase791();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 792: {
                        ArrayList list = reduceCase792();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 793: {
                        ArrayList list = reduceCase793();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 794: {
                        ArrayList list = reduceCase794();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 795: {
                        ArrayList list = reduceCase795();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 796: {
                        ArrayList list = reduceCase796();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 797: {
                        ArrayList list = reduceCase797();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 798: {
                        ArrayList list = reduceCase798();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 799: {
                        ArrayList list = reduceCase799();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 800: {
                        ArrayList list = reduceCase800();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 801: {
                        ArrayList list = reduceCase801();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 802: {
                        ArrayList list = reduceCase802();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 803: {
                        ArrayList list = reduceCase803();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 804: {
                        ArrayList list = reduceCase804();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 805: {
                        ArrayList list = reduceCase805();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 806: {
                        ArrayList list = reduceCase806();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 807: {
                        ArrayList list = reduceCase807();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 808: {
                        ArrayList list = reduceCase808();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 809: {
                        ArrayList list = reduceCase809();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 810: {
                        ArrayList list = reduceCase810();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 811: {
                        ArrayList list = reduceCase811();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 812: {
                        ArrayList list = reduceCase812();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 813: {
                        ArrayList list = reduceCase813();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 814: {
                        ArrayList list = reduceCase814();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    case 815: {
                        ArrayList list = reduceCase815();
                        pushState(gotoState(77), list);
                        continue;
                    }
                    // Reductions 816 and 817 share goto column 78.
                    case 816: {
                        ArrayList list = reduceCase816();
                        pushState(gotoState(78), list);
                        continue;
                    }
                    case 817: {
                        ArrayList list = reduceCase817();
                        pushState(gotoState(78), list);
                        continue;
                    }
                    // Reductions 818, 819 and 820 each have a goto column to themselves: 79, 80
                    // and 81.
                    case 818: {
                        ArrayList list = reduceCase818();
                        pushState(gotoState(79), list);
                        continue;
                    }
                    case 819: {
                        ArrayList list = reduceCase819();
                        pushState(gotoState(80), list);
                        continue;
                    }
                    case 820: {
                        ArrayList list = reduceCase820();
                        pushState(gotoState(81), list);
                        continue;
                    }
                    // Reductions 821 and 822 share goto column 82. From here to the end, the cases
                    // come in pairs, each pair with its own column.
                    case 821: {
                        ArrayList list = reduceCase821();
                        pushState(gotoState(82), list);
                        continue;
                    }
                    case 822: {
                        ArrayList list = reduceCase822();
                        pushState(gotoState(82), list);
                        continue;
                    }
                    // Reductions 823 and 824 share goto column 83.
                    case 823: {
                        ArrayList list = reduceCase823();
                        pushState(gotoState(83), list);
                        continue;
                    }
                    case 824: {
                        ArrayList list = reduceCase824();
                        pushState(gotoState(83), list);
                        continue;
                    }
                    // Reductions 825 and 826 share goto column 84.
                    case 825: {
                        ArrayList list = reduceCase825();
                        pushState(gotoState(84), list);
                        continue;
                    }
                    case 826: {
                        ArrayList list = reduceCase826();
                        pushState(gotoState(84), list);
                        continue;
                    }
                    // Reductions 827 and 828 share goto column 85.
                    case 827: {
                        ArrayList list = reduceCase827();
                        pushState(gotoState(85), list);
                        continue;
                    }
                    case 828: {
                        ArrayList list = reduceCase828();
                        pushState(gotoState(85), list);
                        continue;
                    }
                    // Reductions 829 and 830 share goto column 86.
                    case 829: {
                        ArrayList list = reduceCase829();
                        pushState(gotoState(86), list);
                        continue;
                    }
                    case 830: {
                        ArrayList list = reduceCase830();
                        pushState(gotoState(86), list);
                        continue;
                    }
                    // Reductions 831 and 832 share goto column 87.
                    case 831: {
                        ArrayList list = reduceCase831();
                        pushState(gotoState(87), list);
                        continue;
                    }
                    case 832: {
                        ArrayList list = reduceCase832();
                        pushState(gotoState(87), list);
                        continue;
                    }
                    // Reductions 833 and 834 share goto column 88.
                    case 833: {
                        ArrayList list = reduceCase833();
                        pushState(gotoState(88), list);
                        continue;
                    }
                    case 834: {
                        ArrayList list = reduceCase834();
                        pushState(gotoState(88), list);
                        continue;
                    }
                    // Reductions 835 and 836 share goto column 89.
                    case 835: {
                        ArrayList list = reduceCase835();
                        pushState(gotoState(89), list);
                        continue;
                    }
                    case 836: {
                        ArrayList list = reduceCase836();
                        pushState(gotoState(89), list);
                        continue;
                    }
                    // Reductions 837 and 838 share goto column 90.
                    case 837: {
                        ArrayList list = reduceCase837();
                        pushState(gotoState(90), list);
                        continue;
                    }
                    case 838: {
                        ArrayList list = reduceCase838();
                        pushState(gotoState(90), list);
                        continue;
                    }
                    // Reductions 839 and 840 share goto column 91.
                    case 839: {
                        ArrayList list = reduceCase839();
                        pushState(gotoState(91), list);
                        continue;
                    }
                    case 840: {
                        ArrayList list = reduceCase840();
                        pushState(gotoState(91), list);
                        continue;
                    }
                    // Reductions 841 and 842 share goto column 92.
                    case 841: {
                        ArrayList list = reduceCase841();
                        pushState(gotoState(92), list);
                        continue;
                    }
                    case 842: {
                        ArrayList list = reduceCase842();
                        pushState(gotoState(92), list);
                        continue;
                    }
                    // Reductions 843 and 844 are the last pair and use goto column 93, the highest
                    // column in use. A reduction number above 844 falls to the default below.
                    case 843: {
                        ArrayList list = reduceCase843();
                        pushState(gotoState(93), list);
                        continue;
                    }
                    case 844: {
                        ArrayList list = reduceCase844();
                        pushState(gotoState(93), list);
                        continue;
                    }
                    // Reduction numbers must stay within 0 to 844. Any other value lands here,
                    // pushes nothing and consumes nothing, so the next pass repeats the lookup
                    // with the same token and state.
                    default:
                        continue;
                    }
                // Every inner REDUCE case ends in continue, so control never reaches this label
                // from REDUCE. A new inner case that ended in break instead would leave the inner
                // switch and fall straight into the ACCEPT code below, consuming a token and
                // building a Start node.
                case ACCEPT: {
                    // ACCEPT is expected only while the end-of-file token is under the lookahead.
                    // The cast throws ClassCastException if any other token class arrives here.
                    // The token is consumed with next() so it can be stored in the Start node next
                    // to the aspect.
                    EOF eof = (EOF) lexer.next();
                    // The node list on top of the stack must hold the root at index 0 when ACCEPT
                    // is reached. The cast to PAspect assumes that layout.
                    PAspect aspect = (PAspect) currentNodes().get(0);
                    errorRecovery.markProgress();
                    // The root is narrowed further to AAspect to read its element list, so a
                    // different PAspect subclass at the root would throw here.
                    LinkedList elem = ((AAspect) aspect).getElem();
                    // Only the combination of no elements and at least one recorded syntax error
                    // sends the aspect through setUnrecognisedElem. A null list counts as empty.
                    // An input that is empty and free of errors keeps the plain aspect. Example:
                    // one error and zero elements replaces the aspect; one error and two elements
                    // keeps it; zero errors and zero elements keeps it.
                    if ((elem == null || elem.size() == 0) && errorRecovery.getSyntaxErrors().size() > 0) {
                        aspect = setUnrecognisedElem((AAspect) aspect);
                    }
                    Start start = new Start(aspect, eof);
                    // The error list comes from errorRecovery, which was cleared at the start of
                    // this call, so it holds only errors from this input.
                    start.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
                    start.setCommentList(comments);
                    start.setPragmaList(pragmas);
                    // reset() runs after every part of the Start node has been gathered. The next
                    // parse() call also begins with reset(), so a run that ends on the recovery
                    // path below, without this call, leaves nothing behind for the next run.
                    reset();
                    return start;
                }
                // Three attempts are made, in this order: a retry as an identifier when
                // isFunctionStart() holds, the LD retry, and finally errorRecovery.recover(). The
                // first one that applies wins. Both retries consume the token and continue, so
                // recover() is reached only when neither retry applies.
                case ERROR: {
                    // Retry the offending token as an identifier.
                    if (isFunctionStart()) {
                        // The retry counts as progress for errorRecovery, the same as a shift.
                        errorRecovery.markProgress();
                        // As with a shift, the replacement token is pushed as a one-element node
                        // list.
                        ArrayList list = new ArrayList<>();
                        // The TTkIdentifier built with empty text is used only to get the
                        // identifier kind from switchKind; its text is never read. The replacement
                        // token takes its text, line and position from the peeked token, so the
                        // tree and any later error report still point at the original source
                        // location.
                        lastToken = TokenFactory.createToken(switchKind(new TTkIdentifier("")),
                                lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        // The original token is consumed and dropped. From here on, only the
                        // identifier copy exists, held in lastToken.
                        lexer.next();
                        list.add(lastToken);
                        // The identifier kind is looked up in the unchanged current state. The
                        // operand from that lookup is pushed as the next state, the same way a
                        // shift pushes its target.
                        getAction(currentState(), switchKind(lastToken));
                        pushState(actionResult[1], list);
                        continue;
                    }
                    // In LD, a non-IEC 61131 token next to an IEC token is also read as an identifier.
                    if (parserType.equals(ParserType.LD) && lastToken != null
                            && !tokenGetter.isTokenInList(lastToken.getText())
                            && (tokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)
                            || tokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))) {
                        // lastToken is null until the first shift or retry, so this path never
                        // applies to the very first token of the input. With the default parser
                        // type VAR, the whole condition is skipped.
                        errorRecovery.markProgress();
                        ArrayList list = new ArrayList<>();
                        // This is the same conversion as the function-start retry above: the
                        // peeked token is replaced by an identifier at the same line and position.
                        // The two blocks must stay in step.
                        lastToken = TokenFactory.createToken(switchKind(new TTkIdentifier("")),
                                lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        lexer.next();
                        list.add(lastToken);
                        // As above, the action for the identifier kind in the current state
                        // supplies the state to push.
                        getAction(currentState(), switchKind(lastToken));
                        pushState(actionResult[1], list);
                        continue;
                    }
                    // recover() receives the token that failed, which is still unconsumed, and the
                    // last consumed token. It also gets the lexer itself, the line and position
                    // saved before the action lookup, and actionResult[1], the operand that came
                    // with the ERROR action.
                    Start start = errorRecovery.recover(currentToken, lastToken, lexer, lastLine, lastPos, actionResult[1]);
                    if (start != null) {
                        start.setCommentList(comments);
                        start.setPragmaList(pragmas);
                        return start;
                    }
                    // A null result means parsing goes on from the top of the loop, with whatever
                    // token the lexer now peeks at and whatever stack recover() left.
                    continue;
                }
                // An action code outside SHIFT, REDUCE, ACCEPT and ERROR pushes nothing and
                // consumes nothing, so the next pass repeats the same lookup on the same token.
                default:
                    continue;
                }
            }
            // Tokens with a negative kind are outside the grammar. They skip the action lookup and
            // leave lastPos, lastLine and currentToken untouched, so error positions always refer
            // to grammar tokens. collectComment and collectPragma run while the token is still the
            // one peek() returns; only after both have run does next() discard it.
            collectComment();
            collectPragma();
            // Consuming the token here is what moves the loop past a non-grammar token; without
            // it, the same token would be peeked forever.
            lexer.next();
        }
    }
}
