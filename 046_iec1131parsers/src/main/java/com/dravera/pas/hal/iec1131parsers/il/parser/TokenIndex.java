package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;

/**
 * Extends AnalysisAdapter so that only the token types listed here need a method. A node type
 * without an override here falls through to the adapter's inherited behaviour, and nothing in this
 * class changes tokenIndex for it. The class and its field are package-private, so only code in
 * the il.parser package can create an instance or read the result.
 */
class TokenIndex extends AnalysisAdapter
{
      // Index of the last visited token type; comments yield -2, pragmas -3.
      int tokenIndex;

      /**
       * The node argument is never read here or in any other case method; only its runtime class,
       * chosen through dispatch, decides the code. Zero is also Java's default for an int field.
       * So a fresh instance that has not yet been applied to any token reads the same as one that
       * has just seen a lexical error. Apply a token before trusting the value.
       */
      public void caseTTkLexicalError(TTkLexicalError node)
      {
         tokenIndex=  0;
      }

      /**
       * From here the codes rise by one per method in declaration order up to 204, and EOF takes
       * 205 at the end, so every non-negative code names exactly one token class. To add a token,
       * choose an unused code. Inserting one in the middle and shifting the rest would change the
       * meaning of every later number for any code that compares against them.
       */
      public void caseTTkStartProgram(com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram node)
      {
         tokenIndex= 1;
      }

      public void caseTTkEndProgram(com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram node)
      {
         tokenIndex= 2;
      }

      public void caseTTkStartFb(com.dravera.pas.hal.iec1131parsers.node.TTkStartFb node)
      {
         tokenIndex= 3;
      }

      public void caseTTkEndFb(com.dravera.pas.hal.iec1131parsers.node.TTkEndFb node)
      {
         tokenIndex= 4;
      }

      public void caseTTkStartFunction(com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction node)
      {
         tokenIndex= 5;
      }

      public void caseTTkEndFunction(com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction node)
      {
         tokenIndex= 6;
      }

      /**
       * TTkReturn gets 7, while TTkRet further down gets 134. They are distinct classes and never
       * share a code, so a test for either kind of return must check both numbers.
       */
      public void caseTTkReturn(com.dravera.pas.hal.iec1131parsers.node.TTkReturn node)
      {
         tokenIndex= 7;
      }

      public void caseTTkArrow(com.dravera.pas.hal.iec1131parsers.node.TTkArrow node)
      {
         tokenIndex= 8;
      }

      /**
       * Operator tokens take 9 through 22. They are separate from the instruction mnemonics at 112
       * to 139: TTkDivide is 18 while TTkDiv is 124, and TTkGreaterThan is 14 while TTkGt is 125.
       * Code that treats such pairs alike has to test both codes.
       */
      public void caseTTkOr(com.dravera.pas.hal.iec1131parsers.node.TTkOr node)
      {
         tokenIndex= 9;
      }

      public void caseTTkXor(com.dravera.pas.hal.iec1131parsers.node.TTkXor node)
      {
         tokenIndex= 10;
      }

      public void caseTTkAnd(com.dravera.pas.hal.iec1131parsers.node.TTkAnd node)
      {
         tokenIndex= 11;
      }

      /**
       * The comparison run here is 12 Equals, 13 NotEquals, 14 GreaterThan, 15 LessThan, 16
       * GreaterThanEquals, 17 LessThanEquals. The mnemonic run at 125 to 130 uses a different
       * order, so no single offset maps one set onto the other.
       */
      public void caseTTkEquals(com.dravera.pas.hal.iec1131parsers.node.TTkEquals node)
      {
         tokenIndex= 12;
      }

      public void caseTTkNotEquals(com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals node)
      {
         tokenIndex= 13;
      }

      public void caseTTkGreaterThan(com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan node)
      {
         tokenIndex= 14;
      }

      public void caseTTkLessThan(com.dravera.pas.hal.iec1131parsers.node.TTkLessThan node)
      {
         tokenIndex= 15;
      }

      public void caseTTkGreaterThanEquals(com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals node)
      {
         tokenIndex= 16;
      }

      public void caseTTkLessThanEquals(com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals node)
      {
         tokenIndex= 17;
      }

      public void caseTTkDivide(com.dravera.pas.hal.iec1131parsers.node.TTkDivide node)
      {
         tokenIndex= 18;
      }

      public void caseTTkMod(com.dravera.pas.hal.iec1131parsers.node.TTkMod node)
      {
         tokenIndex= 19;
      }

      public void caseTTkNot(com.dravera.pas.hal.iec1131parsers.node.TTkNot node)
      {
         tokenIndex= 20;
      }

      public void caseTTkPower(com.dravera.pas.hal.iec1131parsers.node.TTkPower node)
      {
         tokenIndex= 21;
      }

      public void caseTTkNeg(com.dravera.pas.hal.iec1131parsers.node.TTkNeg node)
      {
         tokenIndex= 22;
      }

      /**
       * Control-flow keywords run from 23 to 40 in declaration order. Each opening keyword is
       * followed by its companions: TTkFor 30, TTkDo 31, TTkEndFor 32, then TTkTo 33 and TTkBy 34.
       * A range test of 30 to 34 therefore covers every keyword of that loop form, and 35 to 36
       * and 37 to 39 do the same for the next two forms.
       */
      public void caseTTkIf(com.dravera.pas.hal.iec1131parsers.node.TTkIf node)
      {
         tokenIndex= 23;
      }

      public void caseTTkThen(com.dravera.pas.hal.iec1131parsers.node.TTkThen node)
      {
         tokenIndex= 24;
      }

      public void caseTTkElsif(com.dravera.pas.hal.iec1131parsers.node.TTkElsif node)
      {
         tokenIndex= 25;
      }

      public void caseTTkElse(com.dravera.pas.hal.iec1131parsers.node.TTkElse node)
      {
         tokenIndex= 26;
      }

      public void caseTTkEndIf(com.dravera.pas.hal.iec1131parsers.node.TTkEndIf node)
      {
         tokenIndex= 27;
      }

      public void caseTTkCase(com.dravera.pas.hal.iec1131parsers.node.TTkCase node)
      {
         tokenIndex= 28;
      }

      public void caseTTkEndCase(com.dravera.pas.hal.iec1131parsers.node.TTkEndCase node)
      {
         tokenIndex= 29;
      }

      public void caseTTkFor(com.dravera.pas.hal.iec1131parsers.node.TTkFor node)
      {
         tokenIndex= 30;
      }

      public void caseTTkDo(com.dravera.pas.hal.iec1131parsers.node.TTkDo node)
      {
         tokenIndex= 31;
      }

      public void caseTTkEndFor(com.dravera.pas.hal.iec1131parsers.node.TTkEndFor node)
      {
         tokenIndex= 32;
      }

      public void caseTTkTo(com.dravera.pas.hal.iec1131parsers.node.TTkTo node)
      {
         tokenIndex= 33;
      }

      public void caseTTkBy(com.dravera.pas.hal.iec1131parsers.node.TTkBy node)
      {
         tokenIndex= 34;
      }

      public void caseTTkWhile(com.dravera.pas.hal.iec1131parsers.node.TTkWhile node)
      {
         tokenIndex= 35;
      }

      public void caseTTkEndWhile(com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile node)
      {
         tokenIndex= 36;
      }

      public void caseTTkRepeat(com.dravera.pas.hal.iec1131parsers.node.TTkRepeat node)
      {
         tokenIndex= 37;
      }

      public void caseTTkUntil(com.dravera.pas.hal.iec1131parsers.node.TTkUntil node)
      {
         tokenIndex= 38;
      }

      public void caseTTkEndRepeat(com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat node)
      {
         tokenIndex= 39;
      }

      public void caseTTkExit(com.dravera.pas.hal.iec1131parsers.node.TTkExit node)
      {
         tokenIndex= 40;
      }

      /**
       * Variable-section keywords and qualifiers take 41 to 53, and the section kinds VarInput
       * through VarGlobal form the consecutive run 47 to 52. TTkVarAccess and TTkVarConfig sit far
       * away at 140 and 145, so a range test of 47 to 52 does not catch every VAR-style keyword.
       */
      public void caseTTkVar(com.dravera.pas.hal.iec1131parsers.node.TTkVar node)
      {
         tokenIndex= 41;
      }

      public void caseTTkEndVar(com.dravera.pas.hal.iec1131parsers.node.TTkEndVar node)
      {
         tokenIndex= 42;
      }

      public void caseTTkReadWrite(com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite node)
      {
         tokenIndex= 43;
      }

      public void caseTTkReadOnly(com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly node)
      {
         tokenIndex= 44;
      }

      public void caseTTkRetain(com.dravera.pas.hal.iec1131parsers.node.TTkRetain node)
      {
         tokenIndex= 45;
      }

      public void caseTTkPersistent(com.dravera.pas.hal.iec1131parsers.node.TTkPersistent node)
      {
         tokenIndex= 46;
      }

      public void caseTTkVarInput(com.dravera.pas.hal.iec1131parsers.node.TTkVarInput node)
      {
         tokenIndex= 47;
      }

      public void caseTTkVarOutput(com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput node)
      {
         tokenIndex= 48;
      }

      public void caseTTkVarInOut(com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut node)
      {
         tokenIndex= 49;
      }

      public void caseTTkVarExternal(com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal node)
      {
         tokenIndex= 50;
      }

      public void caseTTkVarTemp(com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp node)
      {
         tokenIndex= 51;
      }

      public void caseTTkVarGlobal(com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal node)
      {
         tokenIndex= 52;
      }

      public void caseTTkConstant(com.dravera.pas.hal.iec1131parsers.node.TTkConstant node)
      {
         tokenIndex= 53;
      }

      /**
       * TTkREdge, TTkFEdge, TTkAt and TTkAsterix take the four consecutive codes 54 to 57, between
       * the declaration keywords and the type-block keywords.
       */
      public void caseTTkREdge(com.dravera.pas.hal.iec1131parsers.node.TTkREdge node)
      {
         tokenIndex= 54;
      }

      public void caseTTkFEdge(com.dravera.pas.hal.iec1131parsers.node.TTkFEdge node)
      {
         tokenIndex= 55;
      }

      public void caseTTkAt(com.dravera.pas.hal.iec1131parsers.node.TTkAt node)
      {
         tokenIndex= 56;
      }

      public void caseTTkAsterix(com.dravera.pas.hal.iec1131parsers.node.TTkAsterix node)
      {
         tokenIndex= 57;
      }

      /**
       * TTkTrue and TTkFalse, at 60 and 61, are distinct from TTkBooleanLiteralValue at 183. A
       * test for any of these boolean tokens needs all three codes.
       */
      public void caseTTkStartType(com.dravera.pas.hal.iec1131parsers.node.TTkStartType node)
      {
         tokenIndex= 58;
      }

      public void caseTTkEndType(com.dravera.pas.hal.iec1131parsers.node.TTkEndType node)
      {
         tokenIndex= 59;
      }

      public void caseTTkTrue(com.dravera.pas.hal.iec1131parsers.node.TTkTrue node)
      {
         tokenIndex= 60;
      }

      public void caseTTkFalse(com.dravera.pas.hal.iec1131parsers.node.TTkFalse node)
      {
         tokenIndex= 61;
      }

      /**
       * Elementary data-type keywords fill 62 to 84 in this order: Bool, the four bit-string
       * sizes, the signed then unsigned integers, the two reals, the date and time forms, the two
       * string types, and finally Time at 84.
       */
      public void caseTTkBool(com.dravera.pas.hal.iec1131parsers.node.TTkBool node)
      {
         tokenIndex= 62;
      }

      public void caseTTkByte(com.dravera.pas.hal.iec1131parsers.node.TTkByte node)
      {
         tokenIndex= 63;
      }

      public void caseTTkWord(com.dravera.pas.hal.iec1131parsers.node.TTkWord node)
      {
         tokenIndex= 64;
      }

      public void caseTTkDword(com.dravera.pas.hal.iec1131parsers.node.TTkDword node)
      {
         tokenIndex= 65;
      }

      public void caseTTkLword(com.dravera.pas.hal.iec1131parsers.node.TTkLword node)
      {
         tokenIndex= 66;
      }

      public void caseTTkSint(com.dravera.pas.hal.iec1131parsers.node.TTkSint node)
      {
         tokenIndex= 67;
      }

      public void caseTTkInt(com.dravera.pas.hal.iec1131parsers.node.TTkInt node)
      {
         tokenIndex= 68;
      }

      public void caseTTkDint(com.dravera.pas.hal.iec1131parsers.node.TTkDint node)
      {
         tokenIndex= 69;
      }

      public void caseTTkLint(com.dravera.pas.hal.iec1131parsers.node.TTkLint node)
      {
         tokenIndex= 70;
      }

      public void caseTTkUsint(com.dravera.pas.hal.iec1131parsers.node.TTkUsint node)
      {
         tokenIndex= 71;
      }

      public void caseTTkUint(com.dravera.pas.hal.iec1131parsers.node.TTkUint node)
      {
         tokenIndex= 72;
      }

      public void caseTTkUdint(com.dravera.pas.hal.iec1131parsers.node.TTkUdint node)
      {
         tokenIndex= 73;
      }

      public void caseTTkUlint(com.dravera.pas.hal.iec1131parsers.node.TTkUlint node)
      {
         tokenIndex= 74;
      }

      public void caseTTkReal(com.dravera.pas.hal.iec1131parsers.node.TTkReal node)
      {
         tokenIndex= 75;
      }

      public void caseTTkLreal(com.dravera.pas.hal.iec1131parsers.node.TTkLreal node)
      {
         tokenIndex= 76;
      }

      public void caseTTkDate(com.dravera.pas.hal.iec1131parsers.node.TTkDate node)
      {
         tokenIndex= 77;
      }

      public void caseTTkTimeOfDay(com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay node)
      {
         tokenIndex= 78;
      }

      public void caseTTkTod(com.dravera.pas.hal.iec1131parsers.node.TTkTod node)
      {
         tokenIndex= 79;
      }

      public void caseTTkDateAndTime(com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime node)
      {
         tokenIndex= 80;
      }

      public void caseTTkDt(com.dravera.pas.hal.iec1131parsers.node.TTkDt node)
      {
         tokenIndex= 81;
      }

      public void caseTTkString(com.dravera.pas.hal.iec1131parsers.node.TTkString node)
      {
         tokenIndex= 82;
      }

      public void caseTTkWstring(com.dravera.pas.hal.iec1131parsers.node.TTkWstring node)
      {
         tokenIndex= 83;
      }

      public void caseTTkTime(com.dravera.pas.hal.iec1131parsers.node.TTkTime node)
      {
         tokenIndex= 84;
      }

      /**
       * The Safe type keywords fill 85 to 105 and mirror the elementary list above, but without
       * the two string types. A fixed offset of 23 maps Bool through Dt to their Safe forms: Int
       * 68 plus 23 is Safeint 91, and Dt 81 plus 23 is Safedt 104. Time does not follow this rule,
       * because 84 becomes Safetime 105, an offset of 21.
       */
      public void caseTTkSafebool(com.dravera.pas.hal.iec1131parsers.node.TTkSafebool node)
      {
         tokenIndex= 85;
      }

      public void caseTTkSafebyte(com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte node)
      {
         tokenIndex= 86;
      }

      public void caseTTkSafeword(com.dravera.pas.hal.iec1131parsers.node.TTkSafeword node)
      {
         tokenIndex= 87;
      }

      public void caseTTkSafedword(com.dravera.pas.hal.iec1131parsers.node.TTkSafedword node)
      {
         tokenIndex= 88;
      }

      public void caseTTkSafelword(com.dravera.pas.hal.iec1131parsers.node.TTkSafelword node)
      {
         tokenIndex= 89;
      }

      public void caseTTkSafesint(com.dravera.pas.hal.iec1131parsers.node.TTkSafesint node)
      {
         tokenIndex= 90;
      }

      public void caseTTkSafeint(com.dravera.pas.hal.iec1131parsers.node.TTkSafeint node)
      {
         tokenIndex= 91;
      }

      public void caseTTkSafedint(com.dravera.pas.hal.iec1131parsers.node.TTkSafedint node)
      {
         tokenIndex= 92;
      }

      public void caseTTkSafelint(com.dravera.pas.hal.iec1131parsers.node.TTkSafelint node)
      {
         tokenIndex= 93;
      }

      public void caseTTkSafeusint(com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint node)
      {
         tokenIndex= 94;
      }

      public void caseTTkSafeuint(com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint node)
      {
         tokenIndex= 95;
      }

      public void caseTTkSafeudint(com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint node)
      {
         tokenIndex= 96;
      }

      public void caseTTkSafeulint(com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint node)
      {
         tokenIndex= 97;
      }

      public void caseTTkSafereal(com.dravera.pas.hal.iec1131parsers.node.TTkSafereal node)
      {
         tokenIndex= 98;
      }

      public void caseTTkSafelreal(com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal node)
      {
         tokenIndex= 99;
      }

      public void caseTTkSafedate(com.dravera.pas.hal.iec1131parsers.node.TTkSafedate node)
      {
         tokenIndex= 100;
      }

      public void caseTTkSafetimeOfDay(com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay node)
      {
         tokenIndex= 101;
      }

      public void caseTTkSafetod(com.dravera.pas.hal.iec1131parsers.node.TTkSafetod node)
      {
         tokenIndex= 102;
      }

      public void caseTTkSafedateAndTime(com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime node)
      {
         tokenIndex= 103;
      }

      public void caseTTkSafedt(com.dravera.pas.hal.iec1131parsers.node.TTkSafedt node)
      {
         tokenIndex= 104;
      }

      public void caseTTkSafetime(com.dravera.pas.hal.iec1131parsers.node.TTkSafetime node)
      {
         tokenIndex= 105;
      }

      /**
       * TTkArray, TTkOf, TTkStruct and TTkEndStruct take 106 to 109. They are not grouped with the
       * type-block pair at 58 and 59, so each range has to be checked on its own.
       */
      public void caseTTkArray(com.dravera.pas.hal.iec1131parsers.node.TTkArray node)
      {
         tokenIndex= 106;
      }

      public void caseTTkOf(com.dravera.pas.hal.iec1131parsers.node.TTkOf node)
      {
         tokenIndex= 107;
      }

      public void caseTTkStruct(com.dravera.pas.hal.iec1131parsers.node.TTkStruct node)
      {
         tokenIndex= 108;
      }

      public void caseTTkEndStruct(com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct node)
      {
         tokenIndex= 109;
      }

      /**
       * The two incomplete-location token classes take 110 and 111. They are plain codes with no
       * relation to TTkAt at 56.
       */
      public void caseTTkIncompleteInputLoc(com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc node)
      {
         tokenIndex= 110;
      }

      public void caseTTkIncompleteOutputLoc(com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc node)
      {
         tokenIndex= 111;
      }

      /**
       * Instruction mnemonics fill 112 to 139. Each base instruction is followed by its variant
       * forms: TTkLd 112 and TTkLdn 113, TTkSt 114 and TTkStn 115. For CAL, RET and JMP, the base
       * code plus 0, 1 and 2 gives the plain, C and CN forms. For example, TTkJmp is 137, TTkJmpc
       * is 138 and TTkJmpcn is 139.
       */
      public void caseTTkLd(com.dravera.pas.hal.iec1131parsers.node.TTkLd node)
      {
         tokenIndex= 112;
      }

      public void caseTTkLdn(com.dravera.pas.hal.iec1131parsers.node.TTkLdn node)
      {
         tokenIndex= 113;
      }

      public void caseTTkSt(com.dravera.pas.hal.iec1131parsers.node.TTkSt node)
      {
         tokenIndex= 114;
      }

      public void caseTTkStn(com.dravera.pas.hal.iec1131parsers.node.TTkStn node)
      {
         tokenIndex= 115;
      }

      public void caseTTkR(com.dravera.pas.hal.iec1131parsers.node.TTkR node)
      {
         tokenIndex= 116;
      }

      public void caseTTkS(com.dravera.pas.hal.iec1131parsers.node.TTkS node)
      {
         tokenIndex= 117;
      }

      /**
       * TTkAndn, TTkOrn and TTkXorn take 118 to 120 and are not derived from the operator codes.
       * TTkAnd is 11 and TTkAndn is 118, an offset of 107, while TTkOr 9 and TTkOrn 119 differ by
       * 110.
       */
      public void caseTTkAndn(com.dravera.pas.hal.iec1131parsers.node.TTkAndn node)
      {
         tokenIndex= 118;
      }

      public void caseTTkOrn(com.dravera.pas.hal.iec1131parsers.node.TTkOrn node)
      {
         tokenIndex= 119;
      }

      public void caseTTkXorn(com.dravera.pas.hal.iec1131parsers.node.TTkXorn node)
      {
         tokenIndex= 120;
      }

      /**
       * The mnemonics TTkAdd, TTkSub, TTkMul and TTkDiv take 121 to 124. The comparison mnemonics
       * then follow as Gt 125, Ge 126, Eq 127, Lt 128, Le 129, Ne 130. Equals 12 maps to Eq 127,
       * an offset of 115, but GreaterThan 14 maps to Gt 125, an offset of 111.
       */
      public void caseTTkAdd(com.dravera.pas.hal.iec1131parsers.node.TTkAdd node)
      {
         tokenIndex= 121;
      }

      public void caseTTkSub(com.dravera.pas.hal.iec1131parsers.node.TTkSub node)
      {
         tokenIndex= 122;
      }

      public void caseTTkMul(com.dravera.pas.hal.iec1131parsers.node.TTkMul node)
      {
         tokenIndex= 123;
      }

      public void caseTTkDiv(com.dravera.pas.hal.iec1131parsers.node.TTkDiv node)
      {
         tokenIndex= 124;
      }

      public void caseTTkGt(com.dravera.pas.hal.iec1131parsers.node.TTkGt node)
      {
         tokenIndex= 125;
      }

      public void caseTTkGe(com.dravera.pas.hal.iec1131parsers.node.TTkGe node)
      {
         tokenIndex= 126;
      }

      public void caseTTkEq(com.dravera.pas.hal.iec1131parsers.node.TTkEq node)
      {
         tokenIndex= 127;
      }

      public void caseTTkLt(com.dravera.pas.hal.iec1131parsers.node.TTkLt node)
      {
         tokenIndex= 128;
      }

      public void caseTTkLe(com.dravera.pas.hal.iec1131parsers.node.TTkLe node)
      {
         tokenIndex= 129;
      }

      public void caseTTkNe(com.dravera.pas.hal.iec1131parsers.node.TTkNe node)
      {
         tokenIndex= 130;
      }

      /**
       * CAL, RET and JMP each occupy a block of three consecutive codes starting at 131, 134 and
       * 137. The three blocks are adjacent, so 131 to 139 covers every call, return and jump
       * mnemonic.
       */
      public void caseTTkCal(com.dravera.pas.hal.iec1131parsers.node.TTkCal node)
      {
         tokenIndex= 131;
      }

      public void caseTTkCalc(com.dravera.pas.hal.iec1131parsers.node.TTkCalc node)
      {
         tokenIndex= 132;
      }

      public void caseTTkCalcn(com.dravera.pas.hal.iec1131parsers.node.TTkCalcn node)
      {
         tokenIndex= 133;
      }

      public void caseTTkRet(com.dravera.pas.hal.iec1131parsers.node.TTkRet node)
      {
         tokenIndex= 134;
      }

      public void caseTTkRetc(com.dravera.pas.hal.iec1131parsers.node.TTkRetc node)
      {
         tokenIndex= 135;
      }

      public void caseTTkRetcn(com.dravera.pas.hal.iec1131parsers.node.TTkRetcn node)
      {
         tokenIndex= 136;
      }

      public void caseTTkJmp(com.dravera.pas.hal.iec1131parsers.node.TTkJmp node)
      {
         tokenIndex= 137;
      }

      public void caseTTkJmpc(com.dravera.pas.hal.iec1131parsers.node.TTkJmpc node)
      {
         tokenIndex= 138;
      }

      public void caseTTkJmpcn(com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn node)
      {
         tokenIndex= 139;
      }

      /**
       * TTkVarAccess takes 140. The configuration, resource and task keywords and their options
       * then run from 141 to 156, ending with TTkNonRetain. That code is separate from TTkRetain
       * at 45.
       */
      public void caseTTkVarAccess(com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess node)
      {
         tokenIndex= 140;
      }

      public void caseTTkStartConfiguration(com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration node)
      {
         tokenIndex= 141;
      }

      public void caseTTkEndConfiguration(com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration node)
      {
         tokenIndex= 142;
      }

      public void caseTTkStartResource(com.dravera.pas.hal.iec1131parsers.node.TTkStartResource node)
      {
         tokenIndex= 143;
      }

      public void caseTTkEndResource(com.dravera.pas.hal.iec1131parsers.node.TTkEndResource node)
      {
         tokenIndex= 144;
      }

      public void caseTTkVarConfig(com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig node)
      {
         tokenIndex= 145;
      }

      public void caseTTkStartTask(com.dravera.pas.hal.iec1131parsers.node.TTkStartTask node)
      {
         tokenIndex= 146;
      }

      public void caseTTkSingle(com.dravera.pas.hal.iec1131parsers.node.TTkSingle node)
      {
         tokenIndex= 147;
      }

      public void caseTTkInterval(com.dravera.pas.hal.iec1131parsers.node.TTkInterval node)
      {
         tokenIndex= 148;
      }

      public void caseTTkPriority(com.dravera.pas.hal.iec1131parsers.node.TTkPriority node)
      {
         tokenIndex= 149;
      }

      public void caseTTkWith(com.dravera.pas.hal.iec1131parsers.node.TTkWith node)
      {
         tokenIndex= 150;
      }

      public void caseTTkRising(com.dravera.pas.hal.iec1131parsers.node.TTkRising node)
      {
         tokenIndex= 151;
      }

      public void caseTTkFalling(com.dravera.pas.hal.iec1131parsers.node.TTkFalling node)
      {
         tokenIndex= 152;
      }

      public void caseTTkWdTime(com.dravera.pas.hal.iec1131parsers.node.TTkWdTime node)
      {
         tokenIndex= 153;
      }

      public void caseTTkWdSensitivity(com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity node)
      {
         tokenIndex= 154;
      }

      public void caseTTkOn(com.dravera.pas.hal.iec1131parsers.node.TTkOn node)
      {
         tokenIndex= 155;
      }

      public void caseTTkNonRetain(com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain node)
      {
         tokenIndex= 156;
      }

      /**
       * The action, step and transition keywords take 157 to 164, including TTkFrom 163 and
       * TTkInitialStep 164. TTkEn and TTkEno then take 165 and 166.
       */
      public void caseTTkAction(com.dravera.pas.hal.iec1131parsers.node.TTkAction node)
      {
         tokenIndex= 157;
      }

      public void caseTTkEndAction(com.dravera.pas.hal.iec1131parsers.node.TTkEndAction node)
      {
         tokenIndex= 158;
      }

      public void caseTTkStep(com.dravera.pas.hal.iec1131parsers.node.TTkStep node)
      {
         tokenIndex= 159;
      }

      public void caseTTkEndStep(com.dravera.pas.hal.iec1131parsers.node.TTkEndStep node)
      {
         tokenIndex= 160;
      }

      public void caseTTkTransition(com.dravera.pas.hal.iec1131parsers.node.TTkTransition node)
      {
         tokenIndex= 161;
      }

      public void caseTTkEndTransition(com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition node)
      {
         tokenIndex= 162;
      }

      public void caseTTkFrom(com.dravera.pas.hal.iec1131parsers.node.TTkFrom node)
      {
         tokenIndex= 163;
      }

      public void caseTTkInitialStep(com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep node)
      {
         tokenIndex= 164;
      }

      public void caseTTkEn(com.dravera.pas.hal.iec1131parsers.node.TTkEn node)
      {
         tokenIndex= 165;
      }

      public void caseTTkEno(com.dravera.pas.hal.iec1131parsers.node.TTkEno node)
      {
         tokenIndex= 166;
      }

      public void caseTTkExtension(com.dravera.pas.hal.iec1131parsers.node.TTkExtension node)
      {
         tokenIndex= 167;
      }

      public void caseTTkEol(com.dravera.pas.hal.iec1131parsers.node.TTkEol node)
      {
         tokenIndex= 168;
      }

      /**
       * Literal token classes fill 169 to 183. The four time and date literal forms come first, at
       * 169 to 172, and the numeric literals follow from 173.
       */
      public void caseTTkTimeLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral node)
      {
         tokenIndex= 169;
      }

      public void caseTTkTimeOfDayLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral node)
      {
         tokenIndex= 170;
      }

      public void caseTTkDateLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral node)
      {
         tokenIndex= 171;
      }

      public void caseTTkDateAndTimeLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral node)
      {
         tokenIndex= 172;
      }

      /**
       * The integer literals pair each plain form with a qualified form one code higher: 173 and
       * 174, binary 175 and 176, octal 177 and 178, hex 179 and 180. Adding one to a plain integer
       * code gives its qualified counterpart.
       */
      public void caseTTkInteger(com.dravera.pas.hal.iec1131parsers.node.TTkInteger node)
      {
         tokenIndex= 173;
      }

      public void caseTTkQualifiedSignedInteger(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger node)
      {
         tokenIndex= 174;
      }

      public void caseTTkBinaryInteger(com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger node)
      {
         tokenIndex= 175;
      }

      public void caseTTkQualifiedBinaryInteger(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger node)
      {
         tokenIndex= 176;
      }

      public void caseTTkOctalInteger(com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger node)
      {
         tokenIndex= 177;
      }

      public void caseTTkQualifiedOctalInteger(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger node)
      {
         tokenIndex= 178;
      }

      public void caseTTkHexInteger(com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger node)
      {
         tokenIndex= 179;
      }

      public void caseTTkQualifiedHexInteger(com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger node)
      {
         tokenIndex= 180;
      }

      /**
       * The real pair reverses the integer order: the qualified form is 181 and the plain
       * TTkRealLiteral is 182. Here the plain code is the qualified code plus one, the opposite of
       * the integer pairs.
       */
      public void caseTTkRealQualifiedLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral node)
      {
         tokenIndex= 181;
      }

      public void caseTTkRealLiteral(com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral node)
      {
         tokenIndex= 182;
      }

      public void caseTTkBooleanLiteralValue(com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue node)
      {
         tokenIndex=183;
      }



      /**
       * Punctuation tokens fill 184 to 200, starting with colon, assign and semicolon and ending
       * with underscore.
       */
      public void caseTTkColon(com.dravera.pas.hal.iec1131parsers.node.TTkColon node)
      {
         tokenIndex= 184;
      }

      public void caseTTkAssign(com.dravera.pas.hal.iec1131parsers.node.TTkAssign node)
      {
         tokenIndex= 185;
      }
     public void caseTTkSemicolon(com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon node)
      {
         tokenIndex= 186;
      }

      public void caseTTkLParen(com.dravera.pas.hal.iec1131parsers.node.TTkLParen node)
      {
         tokenIndex= 187;
      }

      public void caseTTkRParen(com.dravera.pas.hal.iec1131parsers.node.TTkRParen node)
      {
         tokenIndex= 188;
      }

      public void caseTTkDots(com.dravera.pas.hal.iec1131parsers.node.TTkDots node)
      {
         tokenIndex= 189;
      }

      /**
       * TTkPlus 190 and TTkMinus 191 are distinct from the mnemonics TTkAdd 121 and TTkSub 122 and
       * from TTkNeg 22. A sign or arithmetic check has to name whichever of these codes it means.
       */
      public void caseTTkPlus(com.dravera.pas.hal.iec1131parsers.node.TTkPlus node)
      {
         tokenIndex= 190;
      }

      public void caseTTkMinus(com.dravera.pas.hal.iec1131parsers.node.TTkMinus node)
      {
         tokenIndex= 191;
      }

      public void caseTTkComma(com.dravera.pas.hal.iec1131parsers.node.TTkComma node)
      {
         tokenIndex= 192;
      }

      public void caseTTkHash(com.dravera.pas.hal.iec1131parsers.node.TTkHash node)
      {
         tokenIndex= 193;
      }

      public void caseTTkLsbracket(com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket node)
      {
         tokenIndex= 194;
      }

      public void caseTTkRsbracket(com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket node)
      {
         tokenIndex= 195;
      }

      /**
       * TTkApostraphe, TTkQuote and TTkDollar take the consecutive codes 196 to 198. TTkPeriod 199
       * and TTkDots 189 are separate classes with separate codes.
       */
      public void caseTTkApostraphe(com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe node)
      {
         tokenIndex= 196;
      }

      public void caseTTkQuote(com.dravera.pas.hal.iec1131parsers.node.TTkQuote node)
      {
         tokenIndex= 197;
      }

      public void caseTTkDollar(com.dravera.pas.hal.iec1131parsers.node.TTkDollar node)
      {
         tokenIndex= 198;
      }

      public void caseTTkPeriod(com.dravera.pas.hal.iec1131parsers.node.TTkPeriod node)
      {
         tokenIndex= 199;
      }

      public void caseTTkUnderscore(com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore node)
      {
         tokenIndex= 200;
      }
      
      /**
       * TTkIdentifier takes 201, and TTkConvIdentifier takes 204. The single- and double-byte
       * character tokens sit between them at 202 and 203, so the two identifier kinds are not
       * adjacent.
       */
      public void caseTTkIdentifier(com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node)
      {
         tokenIndex= 201;
      }
      
      public void caseTTkSingleByteCharacter(com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter node)
      {
         tokenIndex= 202;
      }

      public void caseTTkDoubleByteCharacter(com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter node)
      {
         tokenIndex= 203;
      }
      
      public void caseTTkConvIdentifier(com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier node)
      {
         tokenIndex= 204;
      }

      public void caseTTkComment(com.dravera.pas.hal.iec1131parsers.node.TTkComment node)
      {
         tokenIndex= -2;
      }

      public void caseTTkPragma(com.dravera.pas.hal.iec1131parsers.node.TTkPragma node)
      {
         tokenIndex= -3;
      }
     
      /**
       * EOF takes the highest code, 205, one above the last ordinary token at 204. Every case
       * method that returns a value of 205 or more is this one, so a test for 205 identifies end
       * of input.
       */
      public void caseEOF(EOF node)
      {
         tokenIndex= 205;
      }
}
