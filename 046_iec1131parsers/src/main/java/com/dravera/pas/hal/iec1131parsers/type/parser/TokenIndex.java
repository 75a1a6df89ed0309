package com.dravera.pas.hal.iec1131parsers.type.parser;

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
 * Extends AnalysisAdapter and overrides only case methods for token classes and EOF, each with a
 * single assignment. A new token class needs a case here with a code no other case already uses,
 * or two token kinds would become indistinguishable by code.
 */
class TokenIndex extends AnalysisAdapter
{
  /**
   * Holds the code from the case method that ran most recently. As an int field it starts at 0,
   * which is also the code that caseTTkLexicalError stores, so a new instance on which no case has
   * run reads the same as one that has just seen a lexical error token.
   */
  int tokenCode;

  /**
   * Code 0 opens the numbering. The cases after it count up by one in declaration order, so each
   * case's code equals its position among the grammar tokens, from 0 here to 203 at
   * TTkConvIdentifier.
   */
  @Override
  public void caseTTkLexicalError(TTkLexicalError node)
  {
    this.tokenCode = 0;
  }

  /**
   * Codes 1 to 6 go to three start/end pairs in turn: TTkStartProgram 1 and TTkEndProgram 2,
   * TTkStartFb 3 and TTkEndFb 4, TTkStartFunction 5 and TTkEndFunction 6. Each end token's code is
   * its start token's code plus one.
   */
  @Override
  public void caseTTkStartProgram(TTkStartProgram node)
  {
    this.tokenCode = 1;
  }

  @Override
  public void caseTTkEndProgram(TTkEndProgram node)
  {
    this.tokenCode = 2;
  }

  @Override
  public void caseTTkStartFb(TTkStartFb node)
  {
    this.tokenCode = 3;
  }

  @Override
  public void caseTTkEndFb(TTkEndFb node)
  {
    this.tokenCode = 4;
  }

  @Override
  public void caseTTkStartFunction(TTkStartFunction node)
  {
    this.tokenCode = 5;
  }

  @Override
  public void caseTTkEndFunction(TTkEndFunction node)
  {
    this.tokenCode = 6;
  }

  /**
   * TTkReturn gets 7 and TTkArrow gets 8, placing them between the function pair and the run that
   * starts at TTkOr with 9.
   */
  @Override
  public void caseTTkReturn(TTkReturn node)
  {
    this.tokenCode = 7;
  }

  @Override
  public void caseTTkArrow(TTkArrow node)
  {
    this.tokenCode = 8;
  }

  /**
   * Codes 9 through 22 run TTkOr, TTkXor, TTkAnd, TTkEquals, TTkNotEquals, TTkGreaterThan,
   * TTkLessThan, TTkGreaterThanEquals, TTkLessThanEquals, TTkDivide, TTkMod, TTkNot, TTkPower and
   * TTkNeg, in that order.
   */
  @Override
  public void caseTTkOr(TTkOr node)
  {
    this.tokenCode = 9;
  }

  @Override
  public void caseTTkXor(TTkXor node)
  {
    this.tokenCode = 10;
  }

  @Override
  public void caseTTkAnd(TTkAnd node)
  {
    this.tokenCode = 11;
  }

  /**
   * TTkEquals is a separate class from TTkEq, which gets 127, so the two never share a code. The
   * same holds for TTkNotEquals at 13 and TTkNe at 130.
   */
  @Override
  public void caseTTkEquals(TTkEquals node)
  {
    this.tokenCode = 12;
  }

  @Override
  public void caseTTkNotEquals(TTkNotEquals node)
  {
    this.tokenCode = 13;
  }

  /**
   * TTkGreaterThan 14 and TTkLessThan 15 differ from TTkGt 125 and TTkLt 128. Likewise, the
   * -Equals forms at 16 and 17 differ from TTkGe 126 and TTkLe 129, so a check that should accept
   * either class of a pair has to test both codes.
   */
  @Override
  public void caseTTkGreaterThan(TTkGreaterThan node)
  {
    this.tokenCode = 14;
  }

  @Override
  public void caseTTkLessThan(TTkLessThan node)
  {
    this.tokenCode = 15;
  }

  @Override
  public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
  {
    this.tokenCode = 16;
  }

  @Override
  public void caseTTkLessThanEquals(TTkLessThanEquals node)
  {
    this.tokenCode = 17;
  }

  /**
   * TTkDivide takes 18 while TTkDiv takes 124, because each code follows the node class and not
   * any likeness between names.
   */
  @Override
  public void caseTTkDivide(TTkDivide node)
  {
    this.tokenCode = 18;
  }

  @Override
  public void caseTTkMod(TTkMod node)
  {
    this.tokenCode = 19;
  }

  @Override
  public void caseTTkNot(TTkNot node)
  {
    this.tokenCode = 20;
  }

  @Override
  public void caseTTkPower(TTkPower node)
  {
    this.tokenCode = 21;
  }

  @Override
  public void caseTTkNeg(TTkNeg node)
  {
    this.tokenCode = 22;
  }

  /**
   * Codes 23 to 27 run TTkIf, TTkThen, TTkElsif, TTkElse and TTkEndIf. Codes 28 and 29 then go to
   * TTkCase and TTkEndCase.
   */
  @Override
  public void caseTTkIf(TTkIf node)
  {
    this.tokenCode = 23;
  }

  @Override
  public void caseTTkThen(TTkThen node)
  {
    this.tokenCode = 24;
  }

  @Override
  public void caseTTkElsif(TTkElsif node)
  {
    this.tokenCode = 25;
  }

  @Override
  public void caseTTkElse(TTkElse node)
  {
    this.tokenCode = 26;
  }

  @Override
  public void caseTTkEndIf(TTkEndIf node)
  {
    this.tokenCode = 27;
  }

  @Override
  public void caseTTkCase(TTkCase node)
  {
    this.tokenCode = 28;
  }

  @Override
  public void caseTTkEndCase(TTkEndCase node)
  {
    this.tokenCode = 29;
  }

  /**
   * Codes 30 to 34 are TTkFor, TTkDo, TTkEndFor, TTkTo and TTkBy. Because TTkDo and TTkEndFor come
   * right after TTkFor, TTkTo and TTkBy follow the end token and are not next to TTkFor.
   */
  @Override
  public void caseTTkFor(TTkFor node)
  {
    this.tokenCode = 30;
  }

  @Override
  public void caseTTkDo(TTkDo node)
  {
    this.tokenCode = 31;
  }

  @Override
  public void caseTTkEndFor(TTkEndFor node)
  {
    this.tokenCode = 32;
  }

  @Override
  public void caseTTkTo(TTkTo node)
  {
    this.tokenCode = 33;
  }

  @Override
  public void caseTTkBy(TTkBy node)
  {
    this.tokenCode = 34;
  }

  /**
   * TTkWhile 35 and TTkEndWhile 36 are followed by TTkRepeat 37, TTkUntil 38, TTkEndRepeat 39 and
   * TTkExit 40.
   */
  @Override
  public void caseTTkWhile(TTkWhile node)
  {
    this.tokenCode = 35;
  }

  @Override
  public void caseTTkEndWhile(TTkEndWhile node)
  {
    this.tokenCode = 36;
  }

  @Override
  public void caseTTkRepeat(TTkRepeat node)
  {
    this.tokenCode = 37;
  }

  @Override
  public void caseTTkUntil(TTkUntil node)
  {
    this.tokenCode = 38;
  }

  @Override
  public void caseTTkEndRepeat(TTkEndRepeat node)
  {
    this.tokenCode = 39;
  }

  @Override
  public void caseTTkExit(TTkExit node)
  {
    this.tokenCode = 40;
  }

  /**
   * TTkVar 41 and TTkEndVar 42 open a run that goes through the access, retention and section
   * tokens up to TTkConstant at 53.
   */
  @Override
  public void caseTTkVar(TTkVar node)
  {
    this.tokenCode = 41;
  }

  @Override
  public void caseTTkEndVar(TTkEndVar node)
  {
    this.tokenCode = 42;
  }

  @Override
  public void caseTTkReadWrite(TTkReadWrite node)
  {
    this.tokenCode = 43;
  }

  @Override
  public void caseTTkReadOnly(TTkReadOnly node)
  {
    this.tokenCode = 44;
  }

  @Override
  public void caseTTkRetain(TTkRetain node)
  {
    this.tokenCode = 45;
  }

  @Override
  public void caseTTkPersistent(TTkPersistent node)
  {
    this.tokenCode = 46;
  }

  /**
   * TTkVarInput through TTkVarGlobal take 47 to 52 in a row. TTkVarAccess and TTkVarConfig are
   * numbered much later, at 140 and 145, so a range test from 47 to 52 does not catch them.
   */
  @Override
  public void caseTTkVarInput(TTkVarInput node)
  {
    this.tokenCode = 47;
  }

  @Override
  public void caseTTkVarOutput(TTkVarOutput node)
  {
    this.tokenCode = 48;
  }

  @Override
  public void caseTTkVarInOut(TTkVarInOut node)
  {
    this.tokenCode = 49;
  }

  @Override
  public void caseTTkVarExternal(TTkVarExternal node)
  {
    this.tokenCode = 50;
  }

  @Override
  public void caseTTkVarTemp(TTkVarTemp node)
  {
    this.tokenCode = 51;
  }

  @Override
  public void caseTTkVarGlobal(TTkVarGlobal node)
  {
    this.tokenCode = 52;
  }

  @Override
  public void caseTTkConstant(TTkConstant node)
  {
    this.tokenCode = 53;
  }

  /**
   * TTkREdge 54 and TTkFEdge 55 are distinct from TTkRising 151 and TTkFalling 152.
   */
  @Override
  public void caseTTkREdge(TTkREdge node)
  {
    this.tokenCode = 54;
  }

  @Override
  public void caseTTkFEdge(TTkFEdge node)
  {
    this.tokenCode = 55;
  }

  /**
   * TTkAt gets 56 and TTkAsterix gets 57. TTkAsterix is a separate class from TTkMul at 123.
   */
  @Override
  public void caseTTkAt(TTkAt node)
  {
    this.tokenCode = 56;
  }

  @Override
  public void caseTTkAsterix(TTkAsterix node)
  {
    this.tokenCode = 57;
  }

  /**
   * TTkStartType 58 and TTkEndType 59 follow the same start-plus-one pattern as the program, fb
   * and function pairs.
   */
  @Override
  public void caseTTkStartType(TTkStartType node)
  {
    this.tokenCode = 58;
  }

  @Override
  public void caseTTkEndType(TTkEndType node)
  {
    this.tokenCode = 59;
  }

  /**
   * TTkTrue 60 and TTkFalse 61 have codes of their own, separate from TTkBooleanLiteralValue at
   * 182.
   */
  @Override
  public void caseTTkTrue(TTkTrue node)
  {
    this.tokenCode = 60;
  }

  @Override
  public void caseTTkFalse(TTkFalse node)
  {
    this.tokenCode = 61;
  }

  /**
   * Codes 62 to 84 cover 23 type keyword classes, from TTkBool to TTkTime. This run is the base
   * for the Safe-prefixed run that follows at 85.
   */
  @Override
  public void caseTTkBool(TTkBool node)
  {
    this.tokenCode = 62;
  }

  @Override
  public void caseTTkByte(TTkByte node)
  {
    this.tokenCode = 63;
  }

  @Override
  public void caseTTkWord(TTkWord node)
  {
    this.tokenCode = 64;
  }

  @Override
  public void caseTTkDword(TTkDword node)
  {
    this.tokenCode = 65;
  }

  @Override
  public void caseTTkLword(TTkLword node)
  {
    this.tokenCode = 66;
  }

  @Override
  public void caseTTkSint(TTkSint node)
  {
    this.tokenCode = 67;
  }

  @Override
  public void caseTTkInt(TTkInt node)
  {
    this.tokenCode = 68;
  }

  @Override
  public void caseTTkDint(TTkDint node)
  {
    this.tokenCode = 69;
  }

  @Override
  public void caseTTkLint(TTkLint node)
  {
    this.tokenCode = 70;
  }

  @Override
  public void caseTTkUsint(TTkUsint node)
  {
    this.tokenCode = 71;
  }

  @Override
  public void caseTTkUint(TTkUint node)
  {
    this.tokenCode = 72;
  }

  @Override
  public void caseTTkUdint(TTkUdint node)
  {
    this.tokenCode = 73;
  }

  @Override
  public void caseTTkUlint(TTkUlint node)
  {
    this.tokenCode = 74;
  }

  @Override
  public void caseTTkReal(TTkReal node)
  {
    this.tokenCode = 75;
  }

  @Override
  public void caseTTkLreal(TTkLreal node)
  {
    this.tokenCode = 76;
  }

  @Override
  public void caseTTkDate(TTkDate node)
  {
    this.tokenCode = 77;
  }

  @Override
  public void caseTTkTimeOfDay(TTkTimeOfDay node)
  {
    this.tokenCode = 78;
  }

  /**
   * TTkTod 79 follows TTkTimeOfDay 78, and TTkDt 81 follows TTkDateAndTime 80, so each of these
   * class pairs keeps two separate codes.
   */
  @Override
  public void caseTTkTod(TTkTod node)
  {
    this.tokenCode = 79;
  }

  @Override
  public void caseTTkDateAndTime(TTkDateAndTime node)
  {
    this.tokenCode = 80;
  }

  @Override
  public void caseTTkDt(TTkDt node)
  {
    this.tokenCode = 81;
  }

  /**
   * TTkString 82 and TTkWstring 83 have no Safe-prefixed counterpart in this class. That is why
   * the offset between the plain and Safe-prefixed runs changes after TTkDt.
   */
  @Override
  public void caseTTkString(TTkString node)
  {
    this.tokenCode = 82;
  }

  @Override
  public void caseTTkWstring(TTkWstring node)
  {
    this.tokenCode = 83;
  }

  /**
   * TTkTime comes last in the plain run at 84, after the string tokens. Its Safe-prefixed class
   * TTkSafetime is likewise last in its own run, at 105.
   */
  @Override
  public void caseTTkTime(TTkTime node)
  {
    this.tokenCode = 84;
  }

  /**
   * From TTkSafebool 85 through TTkSafedt 104, each Safe-prefixed class has its plain class's code
   * plus 23. For example, TTkInt is 68 and TTkSafeint is 68 + 23 = 91; TTkDt is 81 and TTkSafedt
   * is 81 + 23 = 104.
   */
  @Override
  public void caseTTkSafebool(TTkSafebool node)
  {
    this.tokenCode = 85;
  }

  @Override
  public void caseTTkSafebyte(TTkSafebyte node)
  {
    this.tokenCode = 86;
  }

  @Override
  public void caseTTkSafeword(TTkSafeword node)
  {
    this.tokenCode = 87;
  }

  @Override
  public void caseTTkSafedword(TTkSafedword node)
  {
    this.tokenCode = 88;
  }

  @Override
  public void caseTTkSafelword(TTkSafelword node)
  {
    this.tokenCode = 89;
  }

  @Override
  public void caseTTkSafesint(TTkSafesint node)
  {
    this.tokenCode = 90;
  }

  @Override
  public void caseTTkSafeint(TTkSafeint node)
  {
    this.tokenCode = 91;
  }

  @Override
  public void caseTTkSafedint(TTkSafedint node)
  {
    this.tokenCode = 92;
  }

  @Override
  public void caseTTkSafelint(TTkSafelint node)
  {
    this.tokenCode = 93;
  }

  @Override
  public void caseTTkSafeusint(TTkSafeusint node)
  {
    this.tokenCode = 94;
  }

  @Override
  public void caseTTkSafeuint(TTkSafeuint node)
  {
    this.tokenCode = 95;
  }

  @Override
  public void caseTTkSafeudint(TTkSafeudint node)
  {
    this.tokenCode = 96;
  }

  @Override
  public void caseTTkSafeulint(TTkSafeulint node)
  {
    this.tokenCode = 97;
  }

  @Override
  public void caseTTkSafereal(TTkSafereal node)
  {
    this.tokenCode = 98;
  }

  @Override
  public void caseTTkSafelreal(TTkSafelreal node)
  {
    this.tokenCode = 99;
  }

  @Override
  public void caseTTkSafedate(TTkSafedate node)
  {
    this.tokenCode = 100;
  }

  @Override
  public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
  {
    this.tokenCode = 101;
  }

  @Override
  public void caseTTkSafetod(TTkSafetod node)
  {
    this.tokenCode = 102;
  }

  @Override
  public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
  {
    this.tokenCode = 103;
  }

  @Override
  public void caseTTkSafedt(TTkSafedt node)
  {
    this.tokenCode = 104;
  }

  /**
   * TTkSafetime breaks that offset: TTkTime is 84 but TTkSafetime is 105, which is 84 + 21,
   * because the two string classes at 82 and 83 have no Safe-prefixed entries.
   */
  @Override
  public void caseTTkSafetime(TTkSafetime node)
  {
    this.tokenCode = 105;
  }

  /**
   * TTkArray 106, TTkOf 107, TTkStruct 108 and TTkEndStruct 109 come right after the Safe-prefixed
   * run, with TTkEndStruct again one above its start token.
   */
  @Override
  public void caseTTkArray(TTkArray node)
  {
    this.tokenCode = 106;
  }

  @Override
  public void caseTTkOf(TTkOf node)
  {
    this.tokenCode = 107;
  }

  @Override
  public void caseTTkStruct(TTkStruct node)
  {
    this.tokenCode = 108;
  }

  @Override
  public void caseTTkEndStruct(TTkEndStruct node)
  {
    this.tokenCode = 109;
  }

  /**
   * TTkIncompleteInputLoc 110 and TTkIncompleteOutputLoc 111 sit between the struct tokens and the
   * run that starts at TTkLd.
   */
  @Override
  public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
  {
    this.tokenCode = 110;
  }

  @Override
  public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
  {
    this.tokenCode = 111;
  }

  /**
   * Codes 112 to 139 cover TTkLd through TTkJmpcn. Within this run, each plain name is followed by
   * its -n, -c or -cn forms: TTkLd 112 then TTkLdn 113, and TTkJmp 137, TTkJmpc 138, TTkJmpcn 139.
   */
  @Override
  public void caseTTkLd(TTkLd node)
  {
    this.tokenCode = 112;
  }

  @Override
  public void caseTTkLdn(TTkLdn node)
  {
    this.tokenCode = 113;
  }

  @Override
  public void caseTTkSt(TTkSt node)
  {
    this.tokenCode = 114;
  }

  @Override
  public void caseTTkStn(TTkStn node)
  {
    this.tokenCode = 115;
  }

  /**
   * TTkR takes 116 and TTkS takes 117, inside the run that started at TTkLd.
   */
  @Override
  public void caseTTkR(TTkR node)
  {
    this.tokenCode = 116;
  }

  @Override
  public void caseTTkS(TTkS node)
  {
    this.tokenCode = 117;
  }

  /**
   * TTkAndn 118, TTkOrn 119 and TTkXorn 120 are separate from TTkAnd 11, TTkOr 9 and TTkXor 10, so
   * they are neither next to nor offset from those codes.
   */
  @Override
  public void caseTTkAndn(TTkAndn node)
  {
    this.tokenCode = 118;
  }

  @Override
  public void caseTTkOrn(TTkOrn node)
  {
    this.tokenCode = 119;
  }

  @Override
  public void caseTTkXorn(TTkXorn node)
  {
    this.tokenCode = 120;
  }

  /**
   * TTkAdd 121, TTkSub 122, TTkMul 123 and TTkDiv 124 differ from TTkPlus 189, TTkMinus 190,
   * TTkAsterix 57 and TTkDivide 18.
   */
  @Override
  public void caseTTkAdd(TTkAdd node)
  {
    this.tokenCode = 121;
  }

  @Override
  public void caseTTkSub(TTkSub node)
  {
    this.tokenCode = 122;
  }

  @Override
  public void caseTTkMul(TTkMul node)
  {
    this.tokenCode = 123;
  }

  @Override
  public void caseTTkDiv(TTkDiv node)
  {
    this.tokenCode = 124;
  }

  /**
   * Codes 125 to 130 go to TTkGt, TTkGe, TTkEq, TTkLt, TTkLe and TTkNe. This order differs from
   * the run at 12 to 17, where TTkEquals comes first.
   */
  @Override
  public void caseTTkGt(TTkGt node)
  {
    this.tokenCode = 125;
  }

  @Override
  public void caseTTkGe(TTkGe node)
  {
    this.tokenCode = 126;
  }

  @Override
  public void caseTTkEq(TTkEq node)
  {
    this.tokenCode = 127;
  }

  @Override
  public void caseTTkLt(TTkLt node)
  {
    this.tokenCode = 128;
  }

  @Override
  public void caseTTkLe(TTkLe node)
  {
    this.tokenCode = 129;
  }

  @Override
  public void caseTTkNe(TTkNe node)
  {
    this.tokenCode = 130;
  }

  /**
   * TTkCal 131 through TTkRetcn 136 follow the same plain, -c, -cn pattern as the TTkJmp group:
   * TTkCal 131, TTkCalc 132, TTkCalcn 133, then TTkRet 134, TTkRetc 135, TTkRetcn 136.
   */
  @Override
  public void caseTTkCal(TTkCal node)
  {
    this.tokenCode = 131;
  }

  @Override
  public void caseTTkCalc(TTkCalc node)
  {
    this.tokenCode = 132;
  }

  @Override
  public void caseTTkCalcn(TTkCalcn node)
  {
    this.tokenCode = 133;
  }

  @Override
  public void caseTTkRet(TTkRet node)
  {
    this.tokenCode = 134;
  }

  @Override
  public void caseTTkRetc(TTkRetc node)
  {
    this.tokenCode = 135;
  }

  @Override
  public void caseTTkRetcn(TTkRetcn node)
  {
    this.tokenCode = 136;
  }

  @Override
  public void caseTTkJmp(TTkJmp node)
  {
    this.tokenCode = 137;
  }

  @Override
  public void caseTTkJmpc(TTkJmpc node)
  {
    this.tokenCode = 138;
  }

  @Override
  public void caseTTkJmpcn(TTkJmpcn node)
  {
    this.tokenCode = 139;
  }

  /**
   * TTkVarAccess at 140 is numbered apart from the other TTkVar- section classes at 47 to 52, just
   * ahead of the configuration run.
   */
  @Override
  public void caseTTkVarAccess(TTkVarAccess node)
  {
    this.tokenCode = 140;
  }

  /**
   * Codes 141 to 146 are TTkStartConfiguration, TTkEndConfiguration, TTkStartResource,
   * TTkEndResource, TTkVarConfig and TTkStartTask. TTkStartTask has no matching end class here.
   */
  @Override
  public void caseTTkStartConfiguration(TTkStartConfiguration node)
  {
    this.tokenCode = 141;
  }

  @Override
  public void caseTTkEndConfiguration(TTkEndConfiguration node)
  {
    this.tokenCode = 142;
  }

  @Override
  public void caseTTkStartResource(TTkStartResource node)
  {
    this.tokenCode = 143;
  }

  @Override
  public void caseTTkEndResource(TTkEndResource node)
  {
    this.tokenCode = 144;
  }

  @Override
  public void caseTTkVarConfig(TTkVarConfig node)
  {
    this.tokenCode = 145;
  }

  @Override
  public void caseTTkStartTask(TTkStartTask node)
  {
    this.tokenCode = 146;
  }

  /**
   * TTkSingle 147 through TTkNonRetain 156 follow TTkStartTask in declaration order. TTkNonRetain
   * at 156 is separate from TTkRetain at 45.
   */
  @Override
  public void caseTTkSingle(TTkSingle node)
  {
    this.tokenCode = 147;
  }

  @Override
  public void caseTTkInterval(TTkInterval node)
  {
    this.tokenCode = 148;
  }

  @Override
  public void caseTTkPriority(TTkPriority node)
  {
    this.tokenCode = 149;
  }

  @Override
  public void caseTTkWith(TTkWith node)
  {
    this.tokenCode = 150;
  }

  @Override
  public void caseTTkRising(TTkRising node)
  {
    this.tokenCode = 151;
  }

  @Override
  public void caseTTkFalling(TTkFalling node)
  {
    this.tokenCode = 152;
  }

  @Override
  public void caseTTkWdTime(TTkWdTime node)
  {
    this.tokenCode = 153;
  }

  @Override
  public void caseTTkWdSensitivity(TTkWdSensitivity node)
  {
    this.tokenCode = 154;
  }

  @Override
  public void caseTTkOn(TTkOn node)
  {
    this.tokenCode = 155;
  }

  @Override
  public void caseTTkNonRetain(TTkNonRetain node)
  {
    this.tokenCode = 156;
  }

  /**
   * Codes 157 to 162 form three start/end pairs, TTkAction and TTkEndAction, TTkStep and
   * TTkEndStep, and TTkTransition and TTkEndTransition. TTkFrom 163 and TTkInitialStep 164 follow,
   * and TTkInitialStep has no end class.
   */
  @Override
  public void caseTTkAction(TTkAction node)
  {
    this.tokenCode = 157;
  }

  @Override
  public void caseTTkEndAction(TTkEndAction node)
  {
    this.tokenCode = 158;
  }

  @Override
  public void caseTTkStep(TTkStep node)
  {
    this.tokenCode = 159;
  }

  @Override
  public void caseTTkEndStep(TTkEndStep node)
  {
    this.tokenCode = 160;
  }

  @Override
  public void caseTTkTransition(TTkTransition node)
  {
    this.tokenCode = 161;
  }

  @Override
  public void caseTTkEndTransition(TTkEndTransition node)
  {
    this.tokenCode = 162;
  }

  @Override
  public void caseTTkFrom(TTkFrom node)
  {
    this.tokenCode = 163;
  }

  @Override
  public void caseTTkInitialStep(TTkInitialStep node)
  {
    this.tokenCode = 164;
  }

  /**
   * TTkEn 165, TTkEno 166 and TTkExtension 167 come just before the literal run.
   */
  @Override
  public void caseTTkEn(TTkEn node)
  {
    this.tokenCode = 165;
  }

  @Override
  public void caseTTkEno(TTkEno node)
  {
    this.tokenCode = 166;
  }

  @Override
  public void caseTTkExtension(TTkExtension node)
  {
    this.tokenCode = 167;
  }

  /**
   * Codes 168 to 171 go to the four time and date literal classes. These differ from the type
   * keyword codes; for example, TTkTimeLiteral is 168 while TTkTime is 84.
   */
  @Override
  public void caseTTkTimeLiteral(TTkTimeLiteral node)
  {
    this.tokenCode = 168;
  }

  @Override
  public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
  {
    this.tokenCode = 169;
  }

  @Override
  public void caseTTkDateLiteral(TTkDateLiteral node)
  {
    this.tokenCode = 170;
  }

  @Override
  public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
  {
    this.tokenCode = 171;
  }

  /**
   * Codes 172 to 179 alternate plain and Qualified integer literal classes: TTkInteger 172 with
   * TTkQualifiedSignedInteger 173, then binary 174 and 175, octal 176 and 177, and hex 178 and
   * 179.
   */
  @Override
  public void caseTTkInteger(TTkInteger node)
  {
    this.tokenCode = 172;
  }

  @Override
  public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
  {
    this.tokenCode = 173;
  }

  @Override
  public void caseTTkBinaryInteger(TTkBinaryInteger node)
  {
    this.tokenCode = 174;
  }

  @Override
  public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
  {
    this.tokenCode = 175;
  }

  @Override
  public void caseTTkOctalInteger(TTkOctalInteger node)
  {
    this.tokenCode = 176;
  }

  @Override
  public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
  {
    this.tokenCode = 177;
  }

  @Override
  public void caseTTkHexInteger(TTkHexInteger node)
  {
    this.tokenCode = 178;
  }

  @Override
  public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
  {
    this.tokenCode = 179;
  }

  /**
   * TTkRealQualifiedLiteral 180 comes before TTkRealLiteral 181, the reverse of the
   * plain-then-Qualified order in the integer run.
   */
  @Override
  public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
  {
    this.tokenCode = 180;
  }

  @Override
  public void caseTTkRealLiteral(TTkRealLiteral node)
  {
    this.tokenCode = 181;
  }

  @Override
  public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
  {
    this.tokenCode = 182;
  }

  /**
   * Codes 183 to 199 cover the classes from TTkColon through TTkUnderscore in declaration order.
   */
  @Override
  public void caseTTkColon(TTkColon node)
  {
    this.tokenCode = 183;
  }

  @Override
  public void caseTTkAssign(TTkAssign node)
  {
    this.tokenCode = 184;
  }

  @Override
  public void caseTTkSemicolon(TTkSemicolon node)
  {
    this.tokenCode = 185;
  }

  /**
   * TTkLParen 186 and TTkRParen 187, like TTkLsbracket 193 and TTkRsbracket 194 below, give each
   * closing class its opening class's code plus one.
   */
  @Override
  public void caseTTkLParen(TTkLParen node)
  {
    this.tokenCode = 186;
  }

  @Override
  public void caseTTkRParen(TTkRParen node)
  {
    this.tokenCode = 187;
  }

  @Override
  public void caseTTkDots(TTkDots node)
  {
    this.tokenCode = 188;
  }

  @Override
  public void caseTTkPlus(TTkPlus node)
  {
    this.tokenCode = 189;
  }

  @Override
  public void caseTTkMinus(TTkMinus node)
  {
    this.tokenCode = 190;
  }

  @Override
  public void caseTTkComma(TTkComma node)
  {
    this.tokenCode = 191;
  }

  @Override
  public void caseTTkHash(TTkHash node)
  {
    this.tokenCode = 192;
  }

  @Override
  public void caseTTkLsbracket(TTkLsbracket node)
  {
    this.tokenCode = 193;
  }

  @Override
  public void caseTTkRsbracket(TTkRsbracket node)
  {
    this.tokenCode = 194;
  }

  @Override
  public void caseTTkApostraphe(TTkApostraphe node)
  {
    this.tokenCode = 195;
  }

  @Override
  public void caseTTkQuote(TTkQuote node)
  {
    this.tokenCode = 196;
  }

  @Override
  public void caseTTkDollar(TTkDollar node)
  {
    this.tokenCode = 197;
  }

  @Override
  public void caseTTkPeriod(TTkPeriod node)
  {
    this.tokenCode = 198;
  }

  @Override
  public void caseTTkUnderscore(TTkUnderscore node)
  {
    this.tokenCode = 199;
  }

  /**
   * TTkIdentifier 200 and TTkConvIdentifier 203 are separated by the two character classes at 201
   * and 202. TTkConvIdentifier has the highest grammar code, 203.
   */
  @Override
  public void caseTTkIdentifier(TTkIdentifier node)
  {
    this.tokenCode = 200;
  }

  @Override
  public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
  {
    this.tokenCode = 201;
  }

  @Override
  public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
  {
    this.tokenCode = 202;
  }

  @Override
  public void caseTTkConvIdentifier(TTkConvIdentifier node)
  {
    this.tokenCode = 203;
  }

  /**
   * TTkComment and TTkPragma get the negative codes -2 and -3, outside the 0 to 204 range of every
   * other case, so a test of code < 0 separates these two from all other tokens. No case here
   * stores -1.
   */
  @Override
  public void caseTTkComment(TTkComment node)
  {
    this.tokenCode = -2;
  }

  @Override
  public void caseTTkPragma(TTkPragma node)
  {
    this.tokenCode = -3;
  }

  /**
   * EOF takes 204, one past TTkConvIdentifier at 203, so the codes 0 through 204 form 205
   * consecutive values with no gaps. Inserting a new code inside that run without leaving a gap
   * means shifting every later code up by one, EOF included.
   */
  @Override
  public void caseEOF(EOF node)
  {
    this.tokenCode = 204;
  }
}
