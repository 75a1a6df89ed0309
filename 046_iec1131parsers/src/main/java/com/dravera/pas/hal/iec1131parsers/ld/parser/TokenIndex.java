/*
 * Turns a lexer token into a small integer through AnalysisAdapter's visitor dispatch. When a
 * TokenIndex is applied to a token node, the node calls the one case method that matches its
 * class, and that method stores a fixed number in tokenKind. That field is the only state, and
 * every visit overwrites it, so a caller has to read it after one visit and before the next.
 * Ordinary tokens take the contiguous numbers 0 through 220 in the order the methods appear here,
 * and end of input takes 221, right after the last of them.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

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
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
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
 * Each of the 224 case methods ignores its node argument, so the number depends only on the
 * token's class, never on its text or position. No two methods store the same number, so equal
 * numbers always mean the same token class. The class and its field are package-private, so only
 * code in this package can create an instance or read the result. An instance can be reused for
 * many tokens because nothing but tokenKind carries over between visits.
 */
class TokenIndex extends AnalysisAdapter
{
    // index of the token type last visited; comments and pragmas get negative values
    int tokenKind;

    /**
     * A lexical error maps to 0, which is also the value tokenKind holds before any visit, since a
     * Java int field starts at zero. A fresh instance and one that has just visited a
     * TTkLexicalError therefore report the same number, so a visit must happen before the result
     * means anything. A token class with no override here gets AnalysisAdapter's own handling
     * instead, and nothing in this class writes tokenKind in that case, so the previous number
     * would remain.
     */
    @Override
    public void caseTTkLexicalError(TTkLexicalError node)
    {      tokenKind = 0;}
    /**
     * TTkStartProgram/TTkEndProgram, TTkStartFb/TTkEndFb and TTkStartFunction/TTkEndFunction take
     * 1–2, 3–4 and 5–6. Within each pair the end value is the start value plus one, and
     * renumbering one member without the other breaks that relation.
     */
    @Override
    public void caseTTkStartProgram(TTkStartProgram node)
    {      tokenKind = 1;}
    @Override
    public void caseTTkEndProgram(TTkEndProgram node)
    {      tokenKind = 2;}
    @Override
    public void caseTTkStartFb(TTkStartFb node)
    {      tokenKind = 3;}
    @Override
    public void caseTTkEndFb(TTkEndFb node)
    {      tokenKind = 4;}
    @Override
    public void caseTTkStartFunction(TTkStartFunction node)
    {      tokenKind = 5;}
    @Override
    public void caseTTkEndFunction(TTkEndFunction node)
    {      tokenKind = 6;}
    /**
     * TTkReturn takes 7 and TTkArrow takes 8. They sit between the start/end markers and the
     * operator block, so a range test over 1 through 6 leaves them out.
     */
    @Override
    public void caseTTkReturn(TTkReturn node)
    {      tokenKind = 7;}
    @Override
    public void caseTTkArrow(TTkArrow node)
    {      tokenKind = 8;}
    /**
     * The classes from TTkOr through TTkNeg fill 9 through 22 without a gap, fourteen classes in
     * all; for example, TTkAnd stores 11 and TTkEquals stores 12. A check such as 9 <= tokenKind
     * && tokenKind <= 22 selects exactly these classes, but only while no new number is inserted
     * inside that range.
     */
    @Override
    public void caseTTkOr(TTkOr node)
    {      tokenKind = 9;}
    @Override
    public void caseTTkXor(TTkXor node)
    {      tokenKind = 10;}
    @Override
    public void caseTTkAnd(TTkAnd node)
    {      tokenKind = 11;}
    @Override
    public void caseTTkEquals(TTkEquals node)
    {      tokenKind = 12;}
    @Override
    public void caseTTkNotEquals(TTkNotEquals node)
    {      tokenKind = 13;}
    /**
     * The four ordering comparisons run 14 to 17. The strict forms are 14 and 15 and the inclusive
     * forms are 16 and 17, so adding 2 to a strict value gives its inclusive partner:
     * TTkGreaterThan 14 + 2 = 16 = TTkGreaterThanEquals, and TTkLessThan 15 + 2 = 17 =
     * TTkLessThanEquals.
     */
    @Override
    public void caseTTkGreaterThan(TTkGreaterThan node)
    {      tokenKind = 14;}
    @Override
    public void caseTTkLessThan(TTkLessThan node)
    {      tokenKind = 15;}
    @Override
    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
    {      tokenKind = 16;}
    @Override
    public void caseTTkLessThanEquals(TTkLessThanEquals node)
    {      tokenKind = 17;}
    @Override
    public void caseTTkDivide(TTkDivide node)
    {      tokenKind = 18;}
    @Override
    public void caseTTkMod(TTkMod node)
    {      tokenKind = 19;}
    @Override
    public void caseTTkNot(TTkNot node)
    {      tokenKind = 20;}
    @Override
    public void caseTTkPower(TTkPower node)
    {      tokenKind = 21;}
    @Override
    public void caseTTkNeg(TTkNeg node)
    {      tokenKind = 22;}
    /**
     * TTkIf through TTkEndIf take 23 to 27 in order. Visiting a TTkIf, then a TTkThen, then a
     * TTkEndIf leaves 23, then 24, then 27 in tokenKind, with each visit replacing the last value.
     */
    @Override
    public void caseTTkIf(TTkIf node)
    {      tokenKind = 23;}
    @Override
    public void caseTTkThen(TTkThen node)
    {      tokenKind = 24;}
    @Override
    public void caseTTkElsif(TTkElsif node)
    {      tokenKind = 25;}
    @Override
    public void caseTTkElse(TTkElse node)
    {      tokenKind = 26;}
    @Override
    public void caseTTkEndIf(TTkEndIf node)
    {      tokenKind = 27;}
    /**
     * TTkCase and TTkEndCase take 28 and 29. TTkFor, TTkDo and TTkEndFor follow as 30, 31 and 32,
     * then TTkTo 33 and TTkBy 34, so the five classes from TTkFor to TTkBy share the block 30–34
     * with TTkEndFor in the middle.
     */
    @Override
    public void caseTTkCase(TTkCase node)
    {      tokenKind = 28;}
    @Override
    public void caseTTkEndCase(TTkEndCase node)
    {      tokenKind = 29;}
    @Override
    public void caseTTkFor(TTkFor node)
    {      tokenKind = 30;}
    @Override
    public void caseTTkDo(TTkDo node)
    {      tokenKind = 31;}
    @Override
    public void caseTTkEndFor(TTkEndFor node)
    {      tokenKind = 32;}
    @Override
    public void caseTTkTo(TTkTo node)
    {      tokenKind = 33;}
    @Override
    public void caseTTkBy(TTkBy node)
    {      tokenKind = 34;}
    /**
     * TTkWhile and TTkEndWhile are 35 and 36, TTkRepeat, TTkUntil and TTkEndRepeat are 37 to 39,
     * and TTkExit is 40. This ends the statement block that began with TTkIf at 23; 23 through 40
     * covers eighteen classes.
     */
    @Override
    public void caseTTkWhile(TTkWhile node)
    {      tokenKind = 35;}
    @Override
    public void caseTTkEndWhile(TTkEndWhile node)
    {      tokenKind = 36;}
    @Override
    public void caseTTkRepeat(TTkRepeat node)
    {      tokenKind = 37;}
    @Override
    public void caseTTkUntil(TTkUntil node)
    {      tokenKind = 38;}
    @Override
    public void caseTTkEndRepeat(TTkEndRepeat node)
    {      tokenKind = 39;}
    @Override
    public void caseTTkExit(TTkExit node)
    {      tokenKind = 40;}
    /**
     * TTkVar and TTkEndVar take 41 and 42, and TTkReadWrite, TTkReadOnly, TTkRetain and
     * TTkPersistent take 43 to 46. TTkNonRetain is not among them: it sits far off at 156, so a
     * range test over 43–46 misses it.
     */
    @Override
    public void caseTTkVar(TTkVar node)
    {      tokenKind = 41;}
    @Override
    public void caseTTkEndVar(TTkEndVar node)
    {      tokenKind = 42;}
    @Override
    public void caseTTkReadWrite(TTkReadWrite node)
    {      tokenKind = 43;}
    @Override
    public void caseTTkReadOnly(TTkReadOnly node)
    {      tokenKind = 44;}
    @Override
    public void caseTTkRetain(TTkRetain node)
    {      tokenKind = 45;}
    @Override
    public void caseTTkPersistent(TTkPersistent node)
    {      tokenKind = 46;}
    /**
     * TTkVarInput through TTkVarGlobal take 47 to 52, with TTkConstant next at 53. TTkVarAccess
     * (140) and TTkVarConfig (145) are numbered outside this run, so a test over 47 through 52
     * does not include them.
     */
    @Override
    public void caseTTkVarInput(TTkVarInput node)
    {      tokenKind = 47;}
    @Override
    public void caseTTkVarOutput(TTkVarOutput node)
    {      tokenKind = 48;}
    @Override
    public void caseTTkVarInOut(TTkVarInOut node)
    {      tokenKind = 49;}
    @Override
    public void caseTTkVarExternal(TTkVarExternal node)
    {      tokenKind = 50;}
    @Override
    public void caseTTkVarTemp(TTkVarTemp node)
    {      tokenKind = 51;}
    @Override
    public void caseTTkVarGlobal(TTkVarGlobal node)
    {      tokenKind = 52;}
    @Override
    public void caseTTkConstant(TTkConstant node)
    {      tokenKind = 53;}
    /**
     * TTkREdge and TTkFEdge are 54 and 55, TTkAt is 56 and TTkAsterix is 57. TTkAsterix has its
     * own number apart from TTkMul at 123, so tokenKind tells the two classes apart.
     */
    @Override
    public void caseTTkREdge(TTkREdge node)
    {      tokenKind = 54;}
    @Override
    public void caseTTkFEdge(TTkFEdge node)
    {      tokenKind = 55;}
    @Override
    public void caseTTkAt(TTkAt node)
    {      tokenKind = 56;}
    @Override
    public void caseTTkAsterix(TTkAsterix node)
    {      tokenKind = 57;}
    /**
     * TTkStartType 58 and TTkEndType 59 follow the same pattern as the markers at 1 to 6: the end
     * value is the start value plus one.
     */
    @Override
    public void caseTTkStartType(TTkStartType node)
    {      tokenKind = 58;}
    @Override
    public void caseTTkEndType(TTkEndType node)
    {      tokenKind = 59;}
    /**
     * TTkTrue and TTkFalse are 60 and 61, separate from TTkBooleanLiteralValue at 199, so these
     * three classes give three different numbers.
     */
    @Override
    public void caseTTkTrue(TTkTrue node)
    {      tokenKind = 60;}
    @Override
    public void caseTTkFalse(TTkFalse node)
    {      tokenKind = 61;}
    /**
     * The type-name classes from TTkBool through TTkTime fill 62 to 84, twenty-three classes. The
     * integer names come in two runs of four, 67–70 for TTkSint to TTkLint and 71–74 for TTkUsint
     * to TTkUlint. Each class in the second run is its partner in the first plus 4: for example,
     * TTkInt is 68 and TTkUint is 72.
     */
    @Override
    public void caseTTkBool(TTkBool node)
    {      tokenKind = 62;}
    @Override
    public void caseTTkByte(TTkByte node)
    {      tokenKind = 63;}
    @Override
    public void caseTTkWord(TTkWord node)
    {      tokenKind = 64;}
    @Override
    public void caseTTkDword(TTkDword node)
    {      tokenKind = 65;}
    @Override
    public void caseTTkLword(TTkLword node)
    {      tokenKind = 66;}
    @Override
    public void caseTTkSint(TTkSint node)
    {      tokenKind = 67;}
    @Override
    public void caseTTkInt(TTkInt node)
    {      tokenKind = 68;}
    @Override
    public void caseTTkDint(TTkDint node)
    {      tokenKind = 69;}
    @Override
    public void caseTTkLint(TTkLint node)
    {      tokenKind = 70;}
    @Override
    public void caseTTkUsint(TTkUsint node)
    {      tokenKind = 71;}
    @Override
    public void caseTTkUint(TTkUint node)
    {      tokenKind = 72;}
    @Override
    public void caseTTkUdint(TTkUdint node)
    {      tokenKind = 73;}
    @Override
    public void caseTTkUlint(TTkUlint node)
    {      tokenKind = 74;}
    @Override
    public void caseTTkReal(TTkReal node)
    {      tokenKind = 75;}
    @Override
    public void caseTTkLreal(TTkLreal node)
    {      tokenKind = 76;}
    /**
     * TTkDate, TTkTimeOfDay, TTkTod, TTkDateAndTime and TTkDt take 77 to 81. TTkTimeOfDay and
     * TTkTod get separate numbers (78, 79), as do TTkDateAndTime and TTkDt (80, 81), so an
     * equality check on tokenKind treats each pair as two distinct classes.
     */
    @Override
    public void caseTTkDate(TTkDate node)
    {      tokenKind = 77;}
    @Override
    public void caseTTkTimeOfDay(TTkTimeOfDay node)
    {      tokenKind = 78;}
    @Override
    public void caseTTkTod(TTkTod node)
    {      tokenKind = 79;}
    @Override
    public void caseTTkDateAndTime(TTkDateAndTime node)
    {      tokenKind = 80;}
    @Override
    public void caseTTkDt(TTkDt node)
    {      tokenKind = 81;}
    /**
     * TTkString 82 and TTkWstring 83 come just before TTkTime, which at 84 is the last number of
     * the type-name block.
     */
    @Override
    public void caseTTkString(TTkString node)
    {      tokenKind = 82;}
    @Override
    public void caseTTkWstring(TTkWstring node)
    {      tokenKind = 83;}
    @Override
    public void caseTTkTime(TTkTime node)
    {      tokenKind = 84;}
    /**
     * TTkSafebool through TTkSafetime fill 85 to 105, twenty-one classes. From TTkSafebool through
     * TTkSafedt, each number is the number of the same name without Safe, plus 23: TTkBool 62 + 23
     * = 85, TTkReal 75 + 23 = 98, TTkDt 81 + 23 = 104. TTkSafetime breaks that rule: TTkTime is 84
     * but TTkSafetime is 105, an offset of 21, because this run has no classes named after
     * TTkString and TTkWstring.
     */
    @Override
    public void caseTTkSafebool(TTkSafebool node)
    {      tokenKind = 85;}
    @Override
    public void caseTTkSafebyte(TTkSafebyte node)
    {      tokenKind = 86;}
    @Override
    public void caseTTkSafeword(TTkSafeword node)
    {      tokenKind = 87;}
    @Override
    public void caseTTkSafedword(TTkSafedword node)
    {      tokenKind = 88;}
    @Override
    public void caseTTkSafelword(TTkSafelword node)
    {      tokenKind = 89;}
    @Override
    public void caseTTkSafesint(TTkSafesint node)
    {      tokenKind = 90;}
    @Override
    public void caseTTkSafeint(TTkSafeint node)
    {      tokenKind = 91;}
    @Override
    public void caseTTkSafedint(TTkSafedint node)
    {      tokenKind = 92;}
    @Override
    public void caseTTkSafelint(TTkSafelint node)
    {      tokenKind = 93;}
    @Override
    public void caseTTkSafeusint(TTkSafeusint node)
    {      tokenKind = 94;}
    @Override
    public void caseTTkSafeuint(TTkSafeuint node)
    {      tokenKind = 95;}
    @Override
    public void caseTTkSafeudint(TTkSafeudint node)
    {      tokenKind = 96;}
    @Override
    public void caseTTkSafeulint(TTkSafeulint node)
    {      tokenKind = 97;}
    @Override
    public void caseTTkSafereal(TTkSafereal node)
    {      tokenKind = 98;}
    @Override
    public void caseTTkSafelreal(TTkSafelreal node)
    {      tokenKind = 99;}
    @Override
    public void caseTTkSafedate(TTkSafedate node)
    {      tokenKind = 100;}
    @Override
    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
    {      tokenKind = 101;}
    @Override
    public void caseTTkSafetod(TTkSafetod node)
    {      tokenKind = 102;}
    @Override
    public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
    {      tokenKind = 103;}
    @Override
    public void caseTTkSafedt(TTkSafedt node)
    {      tokenKind = 104;}
    @Override
    public void caseTTkSafetime(TTkSafetime node)
    {      tokenKind = 105;}
    /**
     * TTkArray, TTkOf, TTkStruct and TTkEndStruct take 106 to 109. TTkEndStruct is TTkStruct plus
     * one, like the other start/end pairs.
     */
    @Override
    public void caseTTkArray(TTkArray node)
    {      tokenKind = 106;}
    @Override
    public void caseTTkOf(TTkOf node)
    {      tokenKind = 107;}
    @Override
    public void caseTTkStruct(TTkStruct node)
    {      tokenKind = 108;}
    @Override
    public void caseTTkEndStruct(TTkEndStruct node)
    {      tokenKind = 109;}
    /**
     * TTkIncompleteInputLoc 110 and TTkIncompleteOutputLoc 111 are adjacent with input first.
     * TTkVarInput 47 and TTkVarOutput 48, and TTkPrimeInput 157 and TTkPrimeOutput 158, use the
     * same order.
     */
    @Override
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
    {      tokenKind = 110;}
    @Override
    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
    {      tokenKind = 111;}
    /**
     * The classes from TTkLd through TTkJmpcn fill 112 to 139, twenty-eight numbers. TTkLd/TTkLdn
     * (112/113) and TTkSt/TTkStn (114/115) place each class's n-suffixed form at the next number.
     * TTkAndn, TTkOrn and TTkXorn take 118 to 120, so TTkAndn is not TTkAnd plus one; TTkAnd is
     * 11.
     */
    @Override
    public void caseTTkLd(TTkLd node)
    {      tokenKind = 112;}
    @Override
    public void caseTTkLdn(TTkLdn node)
    {      tokenKind = 113;}
    @Override
    public void caseTTkSt(TTkSt node)
    {      tokenKind = 114;}
    @Override
    public void caseTTkStn(TTkStn node)
    {      tokenKind = 115;}
    @Override
    public void caseTTkR(TTkR node)
    {      tokenKind = 116;}
    @Override
    public void caseTTkS(TTkS node)
    {      tokenKind = 117;}
    @Override
    public void caseTTkAndn(TTkAndn node)
    {      tokenKind = 118;}
    @Override
    public void caseTTkOrn(TTkOrn node)
    {      tokenKind = 119;}
    @Override
    public void caseTTkXorn(TTkXorn node)
    {      tokenKind = 120;}
    /**
     * TTkAdd, TTkSub, TTkMul and TTkDiv take 121 to 124. They are separate from TTkPlus 206,
     * TTkMinus 207, TTkAsterix 57 and TTkDivide 18, so a check for one of these classes never
     * matches another.
     */
    @Override
    public void caseTTkAdd(TTkAdd node)
    {      tokenKind = 121;}
    @Override
    public void caseTTkSub(TTkSub node)
    {      tokenKind = 122;}
    @Override
    public void caseTTkMul(TTkMul node)
    {      tokenKind = 123;}
    @Override
    public void caseTTkDiv(TTkDiv node)
    {      tokenKind = 124;}
    /**
     * TTkGt through TTkNe fill 125 to 130 in the order Gt, Ge, Eq, Lt, Le, Ne, while the 12–17
     * block runs equals, not-equals, then the greater and less forms. No fixed offset maps one
     * block onto the other: TTkGt 125 − TTkGreaterThan 14 = 111, but TTkEq 127 − TTkEquals 12 =
     * 115.
     */
    @Override
    public void caseTTkGt(TTkGt node)
    {      tokenKind = 125;}
    @Override
    public void caseTTkGe(TTkGe node)
    {      tokenKind = 126;}
    @Override
    public void caseTTkEq(TTkEq node)
    {      tokenKind = 127;}
    @Override
    public void caseTTkLt(TTkLt node)
    {      tokenKind = 128;}
    @Override
    public void caseTTkLe(TTkLe node)
    {      tokenKind = 129;}
    @Override
    public void caseTTkNe(TTkNe node)
    {      tokenKind = 130;}
    /**
     * TTkCal, TTkRet and TTkJmp each start a triple at 131, 134 and 137. In each triple the
     * c-suffixed form is the base plus one and the cn-suffixed form the base plus two, so TTkJmpcn
     * is 137 + 2 = 139.
     */
    @Override
    public void caseTTkCal(TTkCal node)
    {      tokenKind = 131;}
    @Override
    public void caseTTkCalc(TTkCalc node)
    {      tokenKind = 132;}
    @Override
    public void caseTTkCalcn(TTkCalcn node)
    {      tokenKind = 133;}
    @Override
    public void caseTTkRet(TTkRet node)
    {      tokenKind = 134;}
    @Override
    public void caseTTkRetc(TTkRetc node)
    {      tokenKind = 135;}
    @Override
    public void caseTTkRetcn(TTkRetcn node)
    {      tokenKind = 136;}
    @Override
    public void caseTTkJmp(TTkJmp node)
    {      tokenKind = 137;}
    @Override
    public void caseTTkJmpc(TTkJmpc node)
    {      tokenKind = 138;}
    @Override
    public void caseTTkJmpcn(TTkJmpcn node)
    {      tokenKind = 139;}
    /**
     * TTkVarAccess takes 140, straight after the jump classes and far from the other Var classes
     * at 41 to 52.
     */
    @Override
    public void caseTTkVarAccess(TTkVarAccess node)
    {      tokenKind = 140;}
    /**
     * The classes from TTkStartConfiguration to TTkStartTask fill 141 to 146. TTkVarConfig 145
     * sits between TTkEndResource 144 and TTkStartTask 146, so it breaks up the start/end pairs.
     */
    @Override
    public void caseTTkStartConfiguration(TTkStartConfiguration node)
    {      tokenKind = 141;}
    @Override
    public void caseTTkEndConfiguration(TTkEndConfiguration node)
    {      tokenKind = 142;}
    @Override
    public void caseTTkStartResource(TTkStartResource node)
    {      tokenKind = 143;}
    @Override
    public void caseTTkEndResource(TTkEndResource node)
    {      tokenKind = 144;}
    @Override
    public void caseTTkVarConfig(TTkVarConfig node)
    {      tokenKind = 145;}
    @Override
    public void caseTTkStartTask(TTkStartTask node)
    {      tokenKind = 146;}
    /**
     * TTkSingle through TTkWdSensitivity fill 147 to 154, followed by TTkOn 155 and TTkNonRetain
     * 156. TTkRising 151 and TTkFalling 152 are separate from TTkREdge 54 and TTkFEdge 55.
     */
    @Override
    public void caseTTkSingle(TTkSingle node)
    {      tokenKind = 147;}
    @Override
    public void caseTTkInterval(TTkInterval node)
    {      tokenKind = 148;}
    @Override
    public void caseTTkPriority(TTkPriority node)
    {      tokenKind = 149;}
    @Override
    public void caseTTkWith(TTkWith node)
    {      tokenKind = 150;}
    @Override
    public void caseTTkRising(TTkRising node)
    {      tokenKind = 151;}
    @Override
    public void caseTTkFalling(TTkFalling node)
    {      tokenKind = 152;}
    @Override
    public void caseTTkWdTime(TTkWdTime node)
    {      tokenKind = 153;}
    @Override
    public void caseTTkWdSensitivity(TTkWdSensitivity node)
    {      tokenKind = 154;}
    @Override
    public void caseTTkOn(TTkOn node)
    {      tokenKind = 155;}
    @Override
    public void caseTTkNonRetain(TTkNonRetain node)
    {      tokenKind = 156;}
    @Override
    public void caseTTkPrimeInput(TTkPrimeInput node)
    {      tokenKind = 157;}
    @Override
    public void caseTTkPrimeOutput(TTkPrimeOutput node)
    {      tokenKind = 158;}
    /**
     * TTkNoc through TTkNtsCoil fill 159 to 171, thirteen classes. TTkFunc sits inside this run at
     * 162, between TTkCoil and TTkNCoil, so the classes whose names end in Coil (161, 163 and 168
     * to 171) do not form one contiguous range.
     */
    @Override
    public void caseTTkNoc(TTkNoc node)
    {      tokenKind = 159;}
    @Override
    public void caseTTkNcc(TTkNcc node)
    {      tokenKind = 160;}
    @Override
    public void caseTTkCoil(TTkCoil node)
    {      tokenKind = 161;}
    @Override
    public void caseTTkFunc(TTkFunc node)
    {      tokenKind = 162;}
    @Override
    public void caseTTkNCoil(TTkNCoil node)
    {      tokenKind = 163;}
    @Override
    public void caseTTkPr(TTkPr node)
    {      tokenKind = 164;}
    @Override
    public void caseTTkGr(TTkGr node)
    {      tokenKind = 165;}
    @Override
    public void caseTTkPtsc(TTkPtsc node)
    {      tokenKind = 166;}
    @Override
    public void caseTTkNtsc(TTkNtsc node)
    {      tokenKind = 167;}
    @Override
    public void caseTTkSCoil(TTkSCoil node)
    {      tokenKind = 168;}
    @Override
    public void caseTTkRsCoil(TTkRsCoil node)
    {      tokenKind = 169;}
    @Override
    public void caseTTkPtsCoil(TTkPtsCoil node)
    {      tokenKind = 170;}
    @Override
    public void caseTTkNtsCoil(TTkNtsCoil node)
    {      tokenKind = 171;}
    /**
     * TTkRung/TTkEndRung 172–173, TTkAction/TTkEndAction 174–175, TTkStep/TTkEndStep 176–177 and
     * TTkTransition/TTkEndTransition 178–179 keep the end-equals-start-plus-one pattern. TTkFrom
     * 180 and TTkInitialStep 181 follow, so TTkInitialStep is not next to TTkStep.
     */
    @Override
    public void caseTTkRung(TTkRung node)
    {      tokenKind = 172;}
    @Override
    public void caseTTkEndRung(TTkEndRung node)
    {      tokenKind = 173;}
    @Override
    public void caseTTkAction(TTkAction node)
    {      tokenKind = 174;}
    @Override
    public void caseTTkEndAction(TTkEndAction node)
    {      tokenKind = 175;}
    @Override
    public void caseTTkStep(TTkStep node)
    {      tokenKind = 176;}
    @Override
    public void caseTTkEndStep(TTkEndStep node)
    {      tokenKind = 177;}
    @Override
    public void caseTTkTransition(TTkTransition node)
    {      tokenKind = 178;}
    @Override
    public void caseTTkEndTransition(TTkEndTransition node)
    {      tokenKind = 179;}
    @Override
    public void caseTTkFrom(TTkFrom node)
    {      tokenKind = 180;}
    @Override
    public void caseTTkInitialStep(TTkInitialStep node)
    {      tokenKind = 181;}
    /**
     * TTkEn 182, TTkEno 183 and TTkExtension 184 close the keyword classes; the literal classes
     * start at 185.
     */
    @Override
    public void caseTTkEn(TTkEn node)
    {      tokenKind = 182;}
    @Override
    public void caseTTkEno(TTkEno node)
    {      tokenKind = 183;}
    @Override
    public void caseTTkExtension(TTkExtension node)
    {      tokenKind = 184;}
    /**
     * The literal classes 185 to 188 put time first, while the type names put date first. As a
     * result, no single offset links the two groups: TTkDateLiteral 187 − TTkDate 77 = 110, but
     * TTkTimeLiteral 185 − TTkTime 84 = 101.
     */
    @Override
    public void caseTTkTimeLiteral(TTkTimeLiteral node)
    {      tokenKind = 185;}
    @Override
    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
    {      tokenKind = 186;}
    @Override
    public void caseTTkDateLiteral(TTkDateLiteral node)
    {      tokenKind = 187;}
    @Override
    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
    {      tokenKind = 188;}
    /**
     * The integer literal classes fill 189 to 196, with TTkInteger 189 followed by
     * TTkQualifiedSignedInteger 190. From TTkBinaryInteger onward, each plain form is odd and its
     * qualified form is the next even number: 191/192, 193/194 and 195/196.
     */
    @Override
    public void caseTTkInteger(TTkInteger node)
    {      tokenKind = 189;}
    @Override
    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
    {      tokenKind = 190;}
    @Override
    public void caseTTkBinaryInteger(TTkBinaryInteger node)
    {      tokenKind = 191;}
    @Override
    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
    {      tokenKind = 192;}
    @Override
    public void caseTTkOctalInteger(TTkOctalInteger node)
    {      tokenKind = 193;}
    @Override
    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
    {      tokenKind = 194;}
    @Override
    public void caseTTkHexInteger(TTkHexInteger node)
    {      tokenKind = 195;}
    @Override
    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
    {      tokenKind = 196;}
    /**
     * For the real literals the order flips: TTkRealQualifiedLiteral is 197 and TTkRealLiteral is
     * 198, so the qualified form comes before the plain one, unlike the integer pairs.
     */
    @Override
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {      tokenKind = 197;}
    @Override
    public void caseTTkRealLiteral(TTkRealLiteral node)
    {      tokenKind = 198;}
    @Override
    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
    {      tokenKind = 199;}
    /**
     * TTkColon through TTkUnderscore fill 200 to 216, seventeen classes. TTkColon 200 and
     * TTkAssign 201 have separate numbers, as do TTkDots 205 and TTkPeriod 215.
     */
    @Override
    public void caseTTkColon(TTkColon node)
    {      tokenKind = 200;}
    @Override
    public void caseTTkAssign(TTkAssign node)
    {      tokenKind = 201;}
    @Override
    public void caseTTkSemicolon(TTkSemicolon node)
    {      tokenKind = 202;}
    @Override
    public void caseTTkLParen(TTkLParen node)
    {      tokenKind = 203;}
    @Override
    public void caseTTkRParen(TTkRParen node)
    {      tokenKind = 204;}
    @Override
    public void caseTTkDots(TTkDots node)
    {      tokenKind = 205;}
    @Override
    public void caseTTkPlus(TTkPlus node)
    {      tokenKind = 206;}
    @Override
    public void caseTTkMinus(TTkMinus node)
    {      tokenKind = 207;}
    @Override
    public void caseTTkComma(TTkComma node)
    {      tokenKind = 208;}
    @Override
    public void caseTTkHash(TTkHash node)
    {      tokenKind = 209;}
    /**
     * TTkLsbracket 210 comes before TTkRsbracket 211, the same left-before-right order as
     * TTkLParen 203 and TTkRParen 204.
     */
    @Override
    public void caseTTkLsbracket(TTkLsbracket node)
    {      tokenKind = 210;}
    @Override
    public void caseTTkRsbracket(TTkRsbracket node)
    {      tokenKind = 211;}
    @Override
    public void caseTTkApostraphe(TTkApostraphe node)
    {      tokenKind = 212;}
    @Override
    public void caseTTkQuote(TTkQuote node)
    {      tokenKind = 213;}
    @Override
    public void caseTTkDollar(TTkDollar node)
    {      tokenKind = 214;}
    @Override
    public void caseTTkPeriod(TTkPeriod node)
    {      tokenKind = 215;}
    @Override
    public void caseTTkUnderscore(TTkUnderscore node)
    {      tokenKind = 216;}
    /**
     * TTkIdentifier 217, TTkSingleByteCharacter 218, TTkDoubleByteCharacter 219 and
     * TTkConvIdentifier 220 end the run of ordinary tokens. 220 is the largest number any class
     * other than EOF receives.
     */
    @Override
    public void caseTTkIdentifier(TTkIdentifier node)
    {      tokenKind = 217;}
    @Override
    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
    {      tokenKind = 218;}
    @Override
    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {      tokenKind = 219;}
    @Override
    public void caseTTkConvIdentifier(TTkConvIdentifier node)
    {      tokenKind = 220;}
    /**
     * The comment class takes -2. No method in this class stores -1, so the negative values skip
     * it.
     */
    @Override
    public void caseTTkComment(TTkComment node)
    {      tokenKind = -2;}
    @Override
    public void caseTTkPragma(TTkPragma node)
    {      tokenKind = -3;}
    @Override
    public void caseEOF(EOF node)
    {      tokenKind = 221;}

}
