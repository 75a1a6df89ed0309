package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAnd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAndn;
import com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe;
import com.dravera.pas.hal.iec1131parsers.node.TTkArray;
import com.dravera.pas.hal.iec1131parsers.node.TTkArrow;
import com.dravera.pas.hal.iec1131parsers.node.TTkAssign;
import com.dravera.pas.hal.iec1131parsers.node.TTkAsterix;
import com.dravera.pas.hal.iec1131parsers.node.TTkAt;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBool;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkBy;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkCal;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalc;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
import com.dravera.pas.hal.iec1131parsers.node.TTkEn;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInterval;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmp;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpc;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkLd;
import com.dravera.pas.hal.iec1131parsers.node.TTkLdn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLe;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQuote;
import com.dravera.pas.hal.iec1131parsers.node.TTkR;
import com.dravera.pas.hal.iec1131parsers.node.TTkREdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkRParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkRet;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkReturn;
import com.dravera.pas.hal.iec1131parsers.node.TTkRising;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebool;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedate;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedt;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafereal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafesint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetod;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingle;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSt;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartTask;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkStn;
import com.dravera.pas.hal.iec1131parsers.node.TTkString;
import com.dravera.pas.hal.iec1131parsers.node.TTkStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkThen;
import com.dravera.pas.hal.iec1131parsers.node.TTkTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTo;
import com.dravera.pas.hal.iec1131parsers.node.TTkTod;
import com.dravera.pas.hal.iec1131parsers.node.TTkTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore;
import com.dravera.pas.hal.iec1131parsers.node.TTkUntil;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkWith;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TTkWstring;
import com.dravera.pas.hal.iec1131parsers.node.TTkXor;
import com.dravera.pas.hal.iec1131parsers.node.TTkXorn;

/**
 * Extending AnalysisAdapter means overrides are written here only for the TTk classes and EOF. The
 * field is package-private and AnalysisAdapter lives in another package, so no inherited case can
 * write tokenIndex. Dispatching a node class with no override here therefore leaves the previous
 * code in place, for example 23 from an earlier TTkIf.
 */
class TokenIndex extends AnalysisAdapter
{
    // Index of the last visited token kind; comments and pragmas get negative values.
    int tokenIndex;

    /**
     * Code 0 is also Java's default for an int field, so an instance that has not yet dispatched
     * anything reads the same as one that has just seen a TTkLexicalError.
     */
    @Override
    public void caseTTkLexicalError(TTkLexicalError node)
    {
        this.tokenIndex = 0;
    }

    /**
     * Start and end markers come in adjacent pairs: TTkStartProgram 1 and TTkEndProgram 2, then
     * the Fb pair 3 and 4 and the function pair 5 and 6. Every constant in the class is used once,
     * so each code maps back to exactly one node class. A new case needs an unused value, or two
     * kinds become indistinguishable to whoever reads the field.
     */
    @Override
    public void caseTTkStartProgram(TTkStartProgram node)
    {
        this.tokenIndex = 1;
    }

    @Override
    public void caseTTkEndProgram(TTkEndProgram node)
    {
        this.tokenIndex = 2;
    }

    @Override
    public void caseTTkStartFb(TTkStartFb node)
    {
        this.tokenIndex = 3;
    }

    @Override
    public void caseTTkEndFb(TTkEndFb node)
    {
        this.tokenIndex = 4;
    }

    @Override
    public void caseTTkStartFunction(TTkStartFunction node)
    {
        this.tokenIndex = 5;
    }

    @Override
    public void caseTTkEndFunction(TTkEndFunction node)
    {
        this.tokenIndex = 6;
    }

    @Override
    public void caseTTkReturn(TTkReturn node)
    {
        this.tokenIndex = 7;
    }

    @Override
    public void caseTTkArrow(TTkArrow node)
    {
        this.tokenIndex = 8;
    }

    /**
     * TTkOr, TTkXor and TTkAnd take 9, 10 and 11, in that order rather than alphabetically.
     */
    @Override
    public void caseTTkOr(TTkOr node)
    {
        this.tokenIndex = 9;
    }

    @Override
    public void caseTTkXor(TTkXor node)
    {
        this.tokenIndex = 10;
    }

    @Override
    public void caseTTkAnd(TTkAnd node)
    {
        this.tokenIndex = 11;
    }

    /**
     * Six comparison kinds use 12 to 17 in the order equals, not-equals, greater, less,
     * greater-or-equal, less-or-equal. TTkEquals therefore gives 12.
     */
    @Override
    public void caseTTkEquals(TTkEquals node)
    {
        this.tokenIndex = 12;
    }

    @Override
    public void caseTTkNotEquals(TTkNotEquals node)
    {
        this.tokenIndex = 13;
    }

    @Override
    public void caseTTkGreaterThan(TTkGreaterThan node)
    {
        this.tokenIndex = 14;
    }

    @Override
    public void caseTTkLessThan(TTkLessThan node)
    {
        this.tokenIndex = 15;
    }

    @Override
    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
    {
        this.tokenIndex = 16;
    }

    @Override
    public void caseTTkLessThanEquals(TTkLessThanEquals node)
    {
        this.tokenIndex = 17;
    }

    /**
     * TTkDivide is 18 and TTkMod is 19, but TTkAsterix is 57, TTkDiv is 124, and TTkPlus and
     * TTkMinus are 189 and 190, so no single code range covers all the arithmetic symbols.
     */
    @Override
    public void caseTTkDivide(TTkDivide node)
    {
        this.tokenIndex = 18;
    }

    @Override
    public void caseTTkMod(TTkMod node)
    {
        this.tokenIndex = 19;
    }

    /**
     * TTkNot 20, TTkPower 21 and TTkNeg 22 close the operator run; the next case begins the block
     * that runs from 23 to 40.
     */
    @Override
    public void caseTTkNot(TTkNot node)
    {
        this.tokenIndex = 20;
    }

    @Override
    public void caseTTkPower(TTkPower node)
    {
        this.tokenIndex = 21;
    }

    @Override
    public void caseTTkNeg(TTkNeg node)
    {
        this.tokenIndex = 22;
    }

    /**
     * The block from TTkIf at 23 to TTkExit at 40 groups keyword kinds. The if family takes 23 to
     * 27, with TTkThen 24, TTkElsif 25 and TTkElse 26 between the opening and closing kinds.
     */
    @Override
    public void caseTTkIf(TTkIf node)
    {
        this.tokenIndex = 23;
    }

    @Override
    public void caseTTkThen(TTkThen node)
    {
        this.tokenIndex = 24;
    }

    @Override
    public void caseTTkElsif(TTkElsif node)
    {
        this.tokenIndex = 25;
    }

    @Override
    public void caseTTkElse(TTkElse node)
    {
        this.tokenIndex = 26;
    }

    @Override
    public void caseTTkEndIf(TTkEndIf node)
    {
        this.tokenIndex = 27;
    }

    /**
     * TTkCase and TTkEndCase are 28 and 29. TTkOf is not in this block; it takes 107, next to
     * TTkArray.
     */
    @Override
    public void caseTTkCase(TTkCase node)
    {
        this.tokenIndex = 28;
    }

    @Override
    public void caseTTkEndCase(TTkEndCase node)
    {
        this.tokenIndex = 29;
    }

    /**
     * Here the pattern of adjacent open and close codes breaks. TTkFor is 30, TTkDo 31 and
     * TTkEndFor 32, and TTkTo 33 and TTkBy 34 come after the closing kind. A check for codes
     * between 30 and 32 therefore catches TTkDo but not TTkTo or TTkBy.
     */
    @Override
    public void caseTTkFor(TTkFor node)
    {
        this.tokenIndex = 30;
    }

    @Override
    public void caseTTkDo(TTkDo node)
    {
        this.tokenIndex = 31;
    }

    @Override
    public void caseTTkEndFor(TTkEndFor node)
    {
        this.tokenIndex = 32;
    }

    @Override
    public void caseTTkTo(TTkTo node)
    {
        this.tokenIndex = 33;
    }

    @Override
    public void caseTTkBy(TTkBy node)
    {
        this.tokenIndex = 34;
    }

    /**
     * TTkWhile and TTkEndWhile are 35 and 36. The repeat family follows, with TTkUntil 38 placed
     * between TTkRepeat 37 and TTkEndRepeat 39.
     */
    @Override
    public void caseTTkWhile(TTkWhile node)
    {
        this.tokenIndex = 35;
    }

    @Override
    public void caseTTkEndWhile(TTkEndWhile node)
    {
        this.tokenIndex = 36;
    }

    @Override
    public void caseTTkRepeat(TTkRepeat node)
    {
        this.tokenIndex = 37;
    }

    @Override
    public void caseTTkUntil(TTkUntil node)
    {
        this.tokenIndex = 38;
    }

    @Override
    public void caseTTkEndRepeat(TTkEndRepeat node)
    {
        this.tokenIndex = 39;
    }

    /**
     * TTkExit at 40 is the last code of the keyword block.
     */
    @Override
    public void caseTTkExit(TTkExit node)
    {
        this.tokenIndex = 40;
    }

    /**
     * TTkVar 41 and TTkEndVar 42 open the declaration block, which runs to TTkAsterix at 57. The
     * qualifiers TTkReadWrite, TTkReadOnly, TTkRetain and TTkPersistent take 43 to 46, while
     * TTkNonRetain sits far away at 156.
     */
    @Override
    public void caseTTkVar(TTkVar node)
    {
        this.tokenIndex = 41;
    }

    @Override
    public void caseTTkEndVar(TTkEndVar node)
    {
        this.tokenIndex = 42;
    }

    @Override
    public void caseTTkReadWrite(TTkReadWrite node)
    {
        this.tokenIndex = 43;
    }

    @Override
    public void caseTTkReadOnly(TTkReadOnly node)
    {
        this.tokenIndex = 44;
    }

    @Override
    public void caseTTkRetain(TTkRetain node)
    {
        this.tokenIndex = 45;
    }

    @Override
    public void caseTTkPersistent(TTkPersistent node)
    {
        this.tokenIndex = 46;
    }

    /**
     * The six section kinds from TTkVarInput to TTkVarGlobal take 47 to 52 in one run.
     * TTkVarAccess at 140 and TTkVarConfig at 145 lie outside it, so a range test on 47 to 52 does
     * not include them.
     */
    @Override
    public void caseTTkVarInput(TTkVarInput node)
    {
        this.tokenIndex = 47;
    }

    @Override
    public void caseTTkVarOutput(TTkVarOutput node)
    {
        this.tokenIndex = 48;
    }

    @Override
    public void caseTTkVarInOut(TTkVarInOut node)
    {
        this.tokenIndex = 49;
    }

    @Override
    public void caseTTkVarExternal(TTkVarExternal node)
    {
        this.tokenIndex = 50;
    }

    @Override
    public void caseTTkVarTemp(TTkVarTemp node)
    {
        this.tokenIndex = 51;
    }

    @Override
    public void caseTTkVarGlobal(TTkVarGlobal node)
    {
        this.tokenIndex = 52;
    }

    /**
     * TTkConstant takes 53, then TTkREdge takes 54 and TTkFEdge 55; these two are separate kinds
     * from TTkRising and TTkFalling further down.
     */
    @Override
    public void caseTTkConstant(TTkConstant node)
    {
        this.tokenIndex = 53;
    }

    @Override
    public void caseTTkREdge(TTkREdge node)
    {
        this.tokenIndex = 54;
    }

    @Override
    public void caseTTkFEdge(TTkFEdge node)
    {
        this.tokenIndex = 55;
    }

    /**
     * TTkAt 56 and TTkAsterix 57 end the declaration block.
     */
    @Override
    public void caseTTkAt(TTkAt node)
    {
        this.tokenIndex = 56;
    }

    @Override
    public void caseTTkAsterix(TTkAsterix node)
    {
        this.tokenIndex = 57;
    }

    /**
     * TTkStartType and TTkEndType form the pair 58 and 59. TTkTrue 60 and TTkFalse 61 follow, and
     * TTkBooleanLiteralValue has its own code, 182.
     */
    @Override
    public void caseTTkStartType(TTkStartType node)
    {
        this.tokenIndex = 58;
    }

    @Override
    public void caseTTkEndType(TTkEndType node)
    {
        this.tokenIndex = 59;
    }

    @Override
    public void caseTTkTrue(TTkTrue node)
    {
        this.tokenIndex = 60;
    }

    @Override
    public void caseTTkFalse(TTkFalse node)
    {
        this.tokenIndex = 61;
    }

    /**
     * The elementary type kinds run from TTkBool 62 to TTkTime 84. TTkTime comes last, after
     * TTkString 82 and TTkWstring 83, rather than next to TTkDate 77 or TTkTimeOfDay 78.
     */
    @Override
    public void caseTTkBool(TTkBool node)
    {
        this.tokenIndex = 62;
    }

    @Override
    public void caseTTkByte(TTkByte node)
    {
        this.tokenIndex = 63;
    }

    @Override
    public void caseTTkWord(TTkWord node)
    {
        this.tokenIndex = 64;
    }

    @Override
    public void caseTTkDword(TTkDword node)
    {
        this.tokenIndex = 65;
    }
    
    @Override
    public void caseTTkLword(TTkLword node)
    {
        this.tokenIndex = 66;
    }

    /**
     * Signed integer kinds TTkSint to TTkLint take 67 to 70 and unsigned TTkUsint to TTkUlint take
     * 71 to 74. Each unsigned code is therefore its signed counterpart plus 4: TTkInt is 68 and
     * TTkUint is 72.
     */
    @Override
    public void caseTTkSint(TTkSint node)
    {
        this.tokenIndex = 67;
    }

    @Override
    public void caseTTkInt(TTkInt node)
    {
        this.tokenIndex = 68;
    }

    @Override
    public void caseTTkDint(TTkDint node)
    {
        this.tokenIndex = 69;
    }

    @Override
    public void caseTTkLint(TTkLint node)
    {
        this.tokenIndex = 70;
    }
    
    @Override
    public void caseTTkUsint(TTkUsint node)
    {
        this.tokenIndex = 71;
    }

    @Override
    public void caseTTkUint(TTkUint node)
    {
        this.tokenIndex = 72;
    }

    @Override
    public void caseTTkUdint(TTkUdint node)
    {
        this.tokenIndex = 73;
    }

    @Override
    public void caseTTkUlint(TTkUlint node)
    {
        this.tokenIndex = 74;
    }

    @Override
    public void caseTTkReal(TTkReal node)
    {
        this.tokenIndex = 75;
    }

    @Override
    public void caseTTkLreal(TTkLreal node)
    {
        this.tokenIndex = 76;
    }

    /**
     * TTkTimeOfDay 78 and TTkTod 79 are separate kinds with separate codes, as are TTkDateAndTime
     * 80 and TTkDt 81.
     */
    @Override
    public void caseTTkDate(TTkDate node)
    {
        this.tokenIndex = 77;
    }

    @Override
    public void caseTTkTimeOfDay(TTkTimeOfDay node)
    {
        this.tokenIndex = 78;
    }

    @Override
    public void caseTTkTod(TTkTod node)
    {
        this.tokenIndex = 79;
    }

    @Override
    public void caseTTkDateAndTime(TTkDateAndTime node)
    {
        this.tokenIndex = 80;
    }

    @Override
    public void caseTTkDt(TTkDt node)
    {
        this.tokenIndex = 81;
    }

    /**
     * TTkString 82 and TTkWstring 83 have no Safe counterpart in this class, which is why the
     * offset described at TTkSafebool stops holding for TTkTime.
     */
    @Override
    public void caseTTkString(TTkString node)
    {
        this.tokenIndex = 82;
    }
    
    @Override
    public void caseTTkWstring(TTkWstring node)
    {
        this.tokenIndex = 83;
    }
    
    @Override
    public void caseTTkTime(TTkTime node)
    {
        this.tokenIndex = 84;
    }
    
    /**
     * Each Safe kind from TTkSafebool to TTkSafedt is its plain counterpart plus 23: TTkBool 62
     * gives TTkSafebool 85, and TTkDt 81 gives TTkSafedt 104. TTkSafetime is 105, which is TTkTime
     * 84 plus 21, because TTkString and TTkWstring sit between the plain kinds.
     */
    @Override
    public void caseTTkSafebool(TTkSafebool node)
    {
        this.tokenIndex = 85;
    }
    
    @Override
    public void caseTTkSafebyte(TTkSafebyte node)
    {
        this.tokenIndex = 86;
    }
    
    @Override
    public void caseTTkSafeword(TTkSafeword node)
    {
        this.tokenIndex = 87;
    }
    
    @Override
    public void caseTTkSafedword(TTkSafedword node)
    {
        this.tokenIndex = 88;
    }
    
    @Override
    public void caseTTkSafelword(TTkSafelword node)
    {
        this.tokenIndex = 89;
    }
    
    @Override
    public void caseTTkSafesint(TTkSafesint node)
    {
        this.tokenIndex = 90;
    }
    
    @Override
    public void caseTTkSafeint(TTkSafeint node)
    {
        this.tokenIndex = 91;
    }
    
    @Override
    public void caseTTkSafedint(TTkSafedint node)
    {
        this.tokenIndex = 92;
    }
    
    @Override
    public void caseTTkSafelint(TTkSafelint node)
    {
        this.tokenIndex = 93;
    }
    
    /**
     * Unsigned Safe kinds take 94 to 97, again 4 above the signed Safe kinds 90 to 93, mirroring
     * the plain integer block.
     */
    @Override
    public void caseTTkSafeusint(TTkSafeusint node)
    {
        this.tokenIndex = 94;
    }
    
    @Override
    public void caseTTkSafeuint(TTkSafeuint node)
    {
        this.tokenIndex = 95;
    }
    
    @Override
    public void caseTTkSafeudint(TTkSafeudint node)
    {
        this.tokenIndex = 96;
    }
    
    @Override
    public void caseTTkSafeulint(TTkSafeulint node)
    {
        this.tokenIndex = 97;
    }
    
    @Override
    public void caseTTkSafereal(TTkSafereal node)
    {
        this.tokenIndex = 98;
    }
    
    @Override
    public void caseTTkSafelreal(TTkSafelreal node)
    {
        this.tokenIndex = 99;
    }
    
    /**
     * TTkSafedate 100 through TTkSafedt 104 repeat the order of TTkDate 77 through TTkDt 81,
     * including separate codes for the long and short names.
     */
    @Override
    public void caseTTkSafedate(TTkSafedate node)
    {
        this.tokenIndex = 100;
    }
    
    @Override
    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
    {
        this.tokenIndex = 101;
    }
    
    @Override
    public void caseTTkSafetod(TTkSafetod node)
    {
        this.tokenIndex = 102;
    }
    
    @Override
    public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
    {
        this.tokenIndex = 103;
    }
    
    @Override
    public void caseTTkSafedt(TTkSafedt node)
    {
        this.tokenIndex = 104;
    }
    
    /**
     * TTkSafetime at 105 is the highest type-keyword code; the next case starts at 106.
     */
    @Override
    public void caseTTkSafetime(TTkSafetime node)
    {
        this.tokenIndex = 105;
    }

    /**
     * TTkArray 106 and TTkOf 107 are followed by the struct pair 108 and 109.
     */
    @Override
    public void caseTTkArray(TTkArray node)
    {
        this.tokenIndex = 106;
    }

    @Override
    public void caseTTkOf(TTkOf node)
    {
        this.tokenIndex = 107;
    }

    @Override
    public void caseTTkStruct(TTkStruct node)
    {
        this.tokenIndex = 108;
    }

    @Override
    public void caseTTkEndStruct(TTkEndStruct node)
    {
        this.tokenIndex = 109;
    }

    /**
     * TTkIncompleteInputLoc 110 and TTkIncompleteOutputLoc 111 are adjacent, with input first.
     */
    @Override
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
    {
        this.tokenIndex = 110;
    }

    @Override
    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
    {
        this.tokenIndex = 111;
    }

    /**
     * From TTkLd at 112 to TTkJmpcn at 139, each base kind is followed by its variant forms. For
     * example, TTkLd 112 is followed by TTkLdn 113, and TTkSt 114 by TTkStn 115.
     */
    @Override
    public void caseTTkLd(TTkLd node)
    {
        this.tokenIndex = 112;
    }

    @Override
    public void caseTTkLdn(TTkLdn node)
    {
        this.tokenIndex = 113;
    }

    @Override
    public void caseTTkSt(TTkSt node)
    {
        this.tokenIndex = 114;
    }

    @Override
    public void caseTTkStn(TTkStn node)
    {
        this.tokenIndex = 115;
    }

    /**
     * TTkR 116 and TTkS 117 come before TTkAndn, TTkOrn and TTkXorn at 118 to 120. Those three are
     * ordered And, Or, Xor, unlike the plain TTkOr 9, TTkXor 10 and TTkAnd 11, so a plain form and
     * its n form are never adjacent.
     */
    @Override
    public void caseTTkR(TTkR node)
    {
        this.tokenIndex = 116;
    }

    @Override
    public void caseTTkS(TTkS node)
    {
        this.tokenIndex = 117;
    }

    @Override
    public void caseTTkAndn(TTkAndn node)
    {
        this.tokenIndex = 118;
    }

    @Override
    public void caseTTkOrn(TTkOrn node)
    {
        this.tokenIndex = 119;
    }
    
    @Override
    public void caseTTkXorn(TTkXorn node)
    {
        this.tokenIndex = 120;
    }

    /**
     * TTkAdd, TTkSub, TTkMul and TTkDiv take 121 to 124. TTkDiv 124 and TTkDivide 18 are distinct
     * kinds, so a code check written for one does not match the other.
     */
    @Override
    public void caseTTkAdd(TTkAdd node)
    {
        this.tokenIndex = 121;
    }

    @Override
    public void caseTTkSub(TTkSub node)
    {
        this.tokenIndex = 122;
    }

    @Override
    public void caseTTkMul(TTkMul node)
    {
        this.tokenIndex = 123;
    }

    @Override
    public void caseTTkDiv(TTkDiv node)
    {
        this.tokenIndex = 124;
    }

    /**
     * These six comparison kinds use 125 to 130 in the order Gt, Ge, Eq, Lt, Le, Ne, which differs
     * from the order used at 12 to 17. The offset between matching pairs is therefore not
     * constant: TTkGreaterThan 14 to TTkGt 125 is 111, but TTkEquals 12 to TTkEq 127 is 115.
     */
    @Override
    public void caseTTkGt(TTkGt node)
    {
        this.tokenIndex = 125;
    }

    @Override
    public void caseTTkGe(TTkGe node)
    {
        this.tokenIndex = 126;
    }

    @Override
    public void caseTTkEq(TTkEq node)
    {
        this.tokenIndex = 127;
    }

    @Override
    public void caseTTkLt(TTkLt node)
    {
        this.tokenIndex = 128;
    }

    @Override
    public void caseTTkLe(TTkLe node)
    {
        this.tokenIndex = 129;
    }

    @Override
    public void caseTTkNe(TTkNe node)
    {
        this.tokenIndex = 130;
    }

    /**
     * The call, return and jump families each form a triplet of plain, c and cn forms: TTkCal 131,
     * TTkCalc 132 and TTkCalcn 133, then returns at 134 to 136 and jumps at 137 to 139. In each of
     * these three families the cn form is the plain form plus 2.
     */
    @Override
    public void caseTTkCal(TTkCal node)
    {
        this.tokenIndex = 131;
    }

    @Override
    public void caseTTkCalc(TTkCalc node)
    {
        this.tokenIndex = 132;
    }

    @Override
    public void caseTTkCalcn(TTkCalcn node)
    {
        this.tokenIndex = 133;
    }

    /**
     * TTkRet 134 is a separate kind from TTkReturn 7 and does not share its code.
     */
    @Override
    public void caseTTkRet(TTkRet node)
    {
        this.tokenIndex = 134;
    }

    @Override
    public void caseTTkRetc(TTkRetc node)
    {
        this.tokenIndex = 135;
    }

    @Override
    public void caseTTkRetcn(TTkRetcn node)
    {
        this.tokenIndex = 136;
    }

    @Override
    public void caseTTkJmp(TTkJmp node)
    {
        this.tokenIndex = 137;
    }

    @Override
    public void caseTTkJmpc(TTkJmpc node)
    {
        this.tokenIndex = 138;
    }

    @Override
    public void caseTTkJmpcn(TTkJmpcn node)
    {
        this.tokenIndex = 139;
    }

    /**
     * TTkVarAccess at 140 begins the block that runs to TTkNonRetain at 156.
     */
    @Override
    public void caseTTkVarAccess(TTkVarAccess node)
    {
        this.tokenIndex = 140;
    }

    /**
     * The configuration and resource start and end kinds form the pairs 141 and 142 and 143 and
     * 144. TTkVarConfig 145 falls between the resource pair and TTkStartTask 146.
     */
    @Override
    public void caseTTkStartConfiguration(TTkStartConfiguration node)
    {
        this.tokenIndex = 141;
    }

    @Override
    public void caseTTkEndConfiguration(TTkEndConfiguration node)
    {
        this.tokenIndex = 142;
    }

    @Override
    public void caseTTkStartResource(TTkStartResource node)
    {
        this.tokenIndex = 143;
    }

    @Override
    public void caseTTkEndResource(TTkEndResource node)
    {
        this.tokenIndex = 144;
    }

    @Override
    public void caseTTkVarConfig(TTkVarConfig node)
    {
        this.tokenIndex = 145;
    }

    @Override
    public void caseTTkStartTask(TTkStartTask node)
    {
        this.tokenIndex = 146;
    }

    /**
     * TTkSingle 147, TTkInterval 148 and TTkPriority 149 follow TTkStartTask, and TTkWith takes
     * 150.
     */
    @Override
    public void caseTTkSingle(TTkSingle node)
    {
        this.tokenIndex = 147;
    }

    @Override
    public void caseTTkInterval(TTkInterval node)
    {
        this.tokenIndex = 148;
    }

    @Override
    public void caseTTkPriority(TTkPriority node)
    {
        this.tokenIndex = 149;
    }

    @Override
    public void caseTTkWith(TTkWith node)
    {
        this.tokenIndex = 150;
    }

    /**
     * TTkRising 151 and TTkFalling 152 are adjacent with rising first, the same order as TTkREdge
     * and TTkFEdge at 54 and 55.
     */
    @Override
    public void caseTTkRising(TTkRising node)
    {
        this.tokenIndex = 151;
    }

    @Override
    public void caseTTkFalling(TTkFalling node)
    {
        this.tokenIndex = 152;
    }

    /**
     * TTkWdTime 153 and TTkWdSensitivity 154 are adjacent, and TTkOn 155 and TTkNonRetain 156 end
     * the block.
     */
    @Override
    public void caseTTkWdTime(TTkWdTime node)
    {
        this.tokenIndex = 153;
    }

    @Override
    public void caseTTkWdSensitivity(TTkWdSensitivity node)
    {
        this.tokenIndex = 154;
    }

    @Override
    public void caseTTkOn(TTkOn node)
    {
        this.tokenIndex = 155;
    }

    @Override
    public void caseTTkNonRetain(TTkNonRetain node)
    {
        this.tokenIndex = 156;
    }

    /**
     * TTkAction 157 to TTkInitialStep 164 form one block. The action, step and transition pairs
     * take 157 to 162, then TTkFrom takes 163, and TTkInitialStep lands at 164 rather than beside
     * TTkStep 159.
     */
    @Override
    public void caseTTkAction(TTkAction node)
    {
        this.tokenIndex = 157;
    }

    @Override
    public void caseTTkEndAction(TTkEndAction node)
    {
        this.tokenIndex = 158;
    }

    @Override
    public void caseTTkStep(TTkStep node)
    {
        this.tokenIndex = 159;
    }

    @Override
    public void caseTTkEndStep(TTkEndStep node)
    {
        this.tokenIndex = 160;
    }

    @Override
    public void caseTTkTransition(TTkTransition node)
    {
        this.tokenIndex = 161;
    }

    @Override
    public void caseTTkEndTransition(TTkEndTransition node)
    {
        this.tokenIndex = 162;
    }

    @Override
    public void caseTTkFrom(TTkFrom node)
    {
        this.tokenIndex = 163;
    }

    @Override
    public void caseTTkInitialStep(TTkInitialStep node)
    {
        this.tokenIndex = 164;
    }

    /**
     * TTkEn 165, TTkEno 166 and TTkExtension 167 sit between that block and the literal kinds
     * starting at 168.
     */
    @Override
    public void caseTTkEn(TTkEn node)
    {
        this.tokenIndex = 165;
    }

    @Override
    public void caseTTkEno(TTkEno node)
    {
        this.tokenIndex = 166;
    }

    @Override
    public void caseTTkExtension(TTkExtension node)
    {
        this.tokenIndex = 167;
    }
    
    /**
     * The literal block runs from 168 to 182. The time and date literals take 168 to 171 in the
     * order time, time of day, date, date and time. That is not the order of the matching type
     * keywords, where TTkDate is 77 and TTkTime is 84.
     */
    @Override
    public void caseTTkTimeLiteral(TTkTimeLiteral node)
    {
        this.tokenIndex = 168;
    }
    
    @Override
    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
    {
        this.tokenIndex = 169;
    }
    
    @Override
    public void caseTTkDateLiteral(TTkDateLiteral node)
    {
        this.tokenIndex = 170;
    }

    @Override
    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
    {
        this.tokenIndex = 171;
    }
    
    /**
     * Integer literal kinds alternate plain and qualified: TTkInteger 172 then
     * TTkQualifiedSignedInteger 173, binary 174 and 175, octal 176 and 177, and hex 178 and 179.
     * Each plain kind here has an even code, and its qualified form takes the next odd one.
     */
    @Override
    public void caseTTkInteger(TTkInteger node)
    {
        this.tokenIndex = 172;
    }
    
    @Override
    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
    {
        this.tokenIndex = 173;
    }
    
    @Override
    public void caseTTkBinaryInteger(TTkBinaryInteger node)
    {
        this.tokenIndex = 174;
    }
    
    @Override
    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
    {
        this.tokenIndex = 175;
    }
    
    @Override
    public void caseTTkOctalInteger(TTkOctalInteger node)
    {
        this.tokenIndex = 176;
    }
    
    @Override
    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
    {
        this.tokenIndex = 177;
    }
    
    @Override
    public void caseTTkHexInteger(TTkHexInteger node)
    {
        this.tokenIndex = 178;
    }
    
    @Override
    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
    {
        this.tokenIndex = 179;
    }
    
    /**
     * The real literal pair reverses that order, with qualified at 180 before plain at 181, so the
     * even-plain rule does not extend past 179.
     */
    @Override
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        this.tokenIndex = 180;
    }
    
    @Override
    public void caseTTkRealLiteral(TTkRealLiteral node)
    {
        this.tokenIndex = 181;
    }
    
    /**
     * TTkBooleanLiteralValue 182 is the last literal code and is separate from the TTkTrue and
     * TTkFalse keywords at 60 and 61.
     */
    @Override
    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
    {
        this.tokenIndex = 182;
    }

    /**
     * Punctuation starts at 183, with TTkColon 183, TTkAssign 184 and TTkSemicolon 185.
     */
    @Override
    public void caseTTkColon(TTkColon node)
    {
        this.tokenIndex = 183;
    }

    @Override
    public void caseTTkAssign(TTkAssign node)
    {
        this.tokenIndex = 184;
    }

    @Override
    public void caseTTkSemicolon(TTkSemicolon node)
    {
        this.tokenIndex = 185;
    }

    /**
     * Bracketing symbols come as open-then-close pairs: parentheses at 186 and 187 and square
     * brackets at 193 and 194.
     */
    @Override
    public void caseTTkLParen(TTkLParen node)
    {
        this.tokenIndex = 186;
    }

    @Override
    public void caseTTkRParen(TTkRParen node)
    {
        this.tokenIndex = 187;
    }

    /**
     * TTkDots takes 188, between the parentheses and TTkPlus; TTkPeriod has its own code, 198.
     */
    @Override
    public void caseTTkDots(TTkDots node)
    {
        this.tokenIndex = 188;
    }

    /**
     * TTkPlus 189 and TTkMinus 190 sit in the punctuation block, apart from TTkAdd 121 and TTkSub
     * 122.
     */
    @Override
    public void caseTTkPlus(TTkPlus node)
    {
        this.tokenIndex = 189;
    }

    @Override
    public void caseTTkMinus(TTkMinus node)
    {
        this.tokenIndex = 190;
    }

    @Override
    public void caseTTkComma(TTkComma node)
    {
        this.tokenIndex = 191;
    }

    @Override
    public void caseTTkHash(TTkHash node)
    {
        this.tokenIndex = 192;
    }

    @Override
    public void caseTTkLsbracket(TTkLsbracket node)
    {
        this.tokenIndex = 193;
    }

    @Override
    public void caseTTkRsbracket(TTkRsbracket node)
    {
        this.tokenIndex = 194;
    }

    /**
     * TTkApostraphe 195 and TTkQuote 196 have distinct codes and are followed by TTkDollar 197.
     */
    @Override
    public void caseTTkApostraphe(TTkApostraphe node)
    {
        this.tokenIndex = 195;
    }

    @Override
    public void caseTTkQuote(TTkQuote node)
    {
        this.tokenIndex = 196;
    }

    @Override
    public void caseTTkDollar(TTkDollar node)
    {
        this.tokenIndex = 197;
    }

    @Override
    public void caseTTkPeriod(TTkPeriod node)
    {
        this.tokenIndex = 198;
    }

    /**
     * TTkUnderscore at 199 is the last punctuation code; the identifier and character kinds
     * follow.
     */
    @Override
    public void caseTTkUnderscore(TTkUnderscore node)
    {
        this.tokenIndex = 199;
    }

    /**
     * TTkIdentifier takes 200 and the two character kinds take 201 and 202. TTkConvIdentifier at
     * 203 holds the largest code of the contiguous run.
     */
    @Override
    public void caseTTkIdentifier(TTkIdentifier node)
    {
        this.tokenIndex = 200;
    }

    @Override
    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        this.tokenIndex = 201;
    }

    @Override
    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        this.tokenIndex = 202;
    }

    @Override
    public void caseTTkConvIdentifier(TTkConvIdentifier node)
    {
        this.tokenIndex = 203;
    }

    @Override
    public void caseTTkComment(TTkComment node)
    {
        this.tokenIndex = -2;
    }

    @Override
    public void caseTTkPragma(TTkPragma node)
    {
        this.tokenIndex = -3;
    }

    /**
     * EOF takes 204, one above TTkConvIdentifier, which makes it the largest code. Its class lacks
     * the TTk prefix, but it is reached through the same dispatch and overwrites the field like
     * every other case.
     */
    @Override
    public void caseEOF(EOF node)
    {
        this.tokenIndex = 204;
    }
}
