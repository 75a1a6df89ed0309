package com.dravera.ssp.compiler.frontend.parser;

/**
 * Definition of the token stream between the lexer and the parser.
 */
public interface Iec1131ConfigTokenTypes
{
	/**
	 * Same value as antlr.Token.EOF_TYPE. TokenStreamEdit compares against that library constant
	 * to keep the end token out of its buffered list and out of channel filtering, so this value
	 * must stay at 1.
	 */
	public final static int EOF = 1;
	/**
	 * Same value as antlr.Token.NULL_TREE_LOOKAHEAD. No constant here uses 2, and the codes for
	 * this language start at 4.
	 */
	public final static int NULL_TREE_LOOKAHEAD = 3;
	/**
	 * The lexer emits these values and the parser matches them, so changing a code on one side
	 * only breaks the match.
	 */
	public final static int ACTION = 4;
	public final static int ADD = 5;
	public final static int AND = 6;
	public final static int ANDN = 7;
	public final static int ARRAY = 8;
	public final static int AT = 9;
	public final static int BOOL = 10;
	public final static int BY = 11;
	public final static int BYTE = 12;
	public final static int CAL = 13;
	public final static int CALC = 14;
	public final static int CALCN = 15;
	public final static int CASE = 16;
	public final static int CONFIGURATION = 17;
	public final static int CONSTANT = 18;
	public final static int DATE = 19;
	public final static int DATE_AND_TIME = 20;
	public final static int DINT = 21;
	public final static int DIV = 22;
	public final static int DO = 23;
	public final static int DT = 24;
	public final static int DWORD = 25;
	public final static int ELSE = 26;
	public final static int ELSIF = 27;
	public final static int EN = 28;
	public final static int END_ACTION = 29;
	public final static int END_CASE = 30;
	public final static int END_CONFIGURATION = 31;
	public final static int END_FOR = 32;
	public final static int END_FUNCTION = 33;
	public final static int END_FUNCTION_BLOCK = 34;
	public final static int END_IF = 35;
	public final static int END_PROGRAM = 36;
	public final static int END_REPEAT = 37;
	public final static int END_RESOURCE = 38;
	public final static int END_STEP = 39;
	public final static int END_STRUCT = 40;
	public final static int END_TRANSITION = 41;
	public final static int END_TYPE = 42;
	public final static int END_VAR = 43;
	public final static int END_WHILE = 44;
	public final static int ENO = 45;
	public final static int EQ = 46;
	public final static int EXIT = 47;
	public final static int EXTENSION = 48;
	public final static int FOR = 49;
	public final static int FROM = 50;
	public final static int FUNCTION = 51;
	public final static int FUNCTION_BLOCK = 52;
	public final static int F_EDGE = 53;
	/**
	 * GE_IL, GT_IL and LT_IL are separate codes from GE, GT and LT further down, so a parser rule
	 * must name the right member of each pair.
	 */
	public final static int GE_IL = 54;
	public final static int GT_IL = 55;
	public final static int IF = 56;
	public final static int INITIAL_STEP = 57;
	public final static int INT = 58;
	public final static int JMP = 59;
	public final static int JMPC = 60;
	public final static int JMPCN = 61;
	public final static int LD = 62;
	public final static int LDN = 63;
	public final static int LE = 64;
	public final static int LINT = 65;
	public final static int LREAL = 66;
	public final static int LT_IL = 67;
	public final static int LWORD = 68;
	public final static int MOD = 69;
	public final static int MUL = 70;
	public final static int NE = 71;
	public final static int NON_RETAIN = 72;
	public final static int NOT = 73;
	public final static int OF = 74;
	public final static int ON = 75;
	public final static int OR = 76;
	public final static int ORN = 77;
	public final static int PROGRAM = 78;
	public final static int PERSISTENT = 79;
	public final static int R = 80;
	public final static int READ_ONLY = 81;
	public final static int READ_WRITE = 82;
	public final static int REAL = 83;
	public final static int REPEAT = 84;
	public final static int REPLACE = 85;
	public final static int RESOURCE = 86;
	public final static int RET = 87;
	public final static int RETC = 88;
	public final static int RETAIN = 89;
	public final static int RETAIN_PERSISTENT = 90;
	public final static int RETCN = 91;
	public final static int RETURN = 92;
	public final static int R_EDGE = 93;
	public final static int S = 94;
	/**
	 * SAFEBOOL through SAFETIME form a block from 95 to 110. SAFEDREAL through SAFEDT sit apart at
	 * 240 to 245, so a test over the first block alone does not cover them.
	 */
	public final static int SAFEBOOL = 95;
	public final static int SAFEBYTE = 96;
	public final static int SAFEDINT = 97;
	public final static int SAFEDWORD = 98;
	public final static int SAFEINT = 99;
	public final static int SAFELINT = 100;
	public final static int SAFELREAL = 101;
	public final static int SAFELWORD = 102;
	public final static int SAFEREAL = 103;
	public final static int SAFESINT = 104;
	public final static int SAFEUDINT = 105;
	public final static int SAFEUINT = 106;
	public final static int SAFEULINT = 107;
	public final static int SAFEUSINT = 108;
	public final static int SAFEWORD = 109;
	public final static int SAFETIME = 110;
	public final static int SINT = 111;
	public final static int ST = 112;
	public final static int STEP = 113;
	public final static int STN = 114;
	public final static int STRING = 115;
	public final static int STRUCT = 116;
	public final static int SUB = 117;
	public final static int TASK = 118;
	public final static int THEN = 119;
	public final static int TIME = 120;
	public final static int TIME_OF_DAY = 121;
	public final static int TO = 122;
	public final static int TOD = 123;
	public final static int TRANSITION = 124;
	public final static int TYPE = 125;
	public final static int UDINT = 126;
	public final static int UINT = 127;
	public final static int ULINT = 128;
	public final static int UNTIL = 129;
	public final static int USINT = 130;
	public final static int VAR = 131;
	public final static int VAR_ACCESS = 132;
	public final static int VAR_CONFIG = 133;
	public final static int VAR_EXTERNAL = 134;
	public final static int VAR_GLOBAL = 135;
	public final static int VAR_INPUT = 136;
	public final static int VAR_IN_OUT = 137;
	public final static int VAR_OUTPUT = 138;
	public final static int VAR_TEMP = 139;
	/**
	 * BOOLEAN_LITERAL, INT_LITERAL and REAL_LITERAL are codes separate from the type keywords
	 * BOOL, INT and REAL.
	 */
	public final static int WHILE = 140;
	public final static int WITH = 141;
	public final static int WORD = 142;
	public final static int WSTRING = 143;
	public final static int XOR = 144;
	public final static int XORN = 145;
	public final static int DOTDOT = 146;
	public final static int NUM_REAL = 147;
	public final static int DURATION = 148;
	public final static int BOOLEAN_LITERAL = 149;
	/**
	 * Operator and punctuation codes. EQUAL and NOT_EQUAL are distinct from the EQ and NE keyword
	 * codes above.
	 */
	public final static int INT_LITERAL = 150;
	public final static int REAL_LITERAL = 151;
	public final static int ENUM = 152;
	public final static int ENDLN = 153;
	public final static int PRAGMA_CHANNEL_A_ONLY_START = 154;
	public final static int PRAGMA_CHANNEL_A_ONLY_END = 155;
	public final static int ENDLNR = 156;
	public final static int PLUS = 157;
	public final static int MINUS = 158;
	public final static int STAR = 159;
	public final static int STAR2 = 160;
	public final static int SLASH = 161;
	public final static int ASSIGN = 162;
	public final static int COMMA = 163;
	public final static int SEMI = 164;
	public final static int COLON = 165;
	public final static int EQUAL = 166;
	public final static int NOT_EQUAL = 167;
	public final static int LT = 168;
	public final static int GE = 169;
	public final static int GT = 170;
	public final static int LPAREN = 171;
	public final static int RPAREN = 172;
	public final static int LBRACK = 173;
	public final static int RBRACK = 174;
	public final static int RBRACK2 = 175;
	public final static int POINTER = 176;
	public final static int DOT = 177;
	public final static int LCURLY = 178;
	public final static int RCURLY = 179;
	public final static int AND_OP = 180;
	public final static int ANDN_OP = 181;
	public final static int ASSIGN_OUT = 182;
	public final static int PERCENTAGE = 183;
	public final static int HASH = 184;
	public final static int DOLLAR = 185;
	public final static int QUOTE = 186;
	public final static int APOSTROPH = 187;
	public final static int SL_COMMENT = 188;
	public final static int ML_COMMENT = 189;
	public final static int ML_PRAGMA = 190;
	public final static int PRAGMA_INSTRUCTION = 191;
	public final static int PRAGMA_WS = 192;
	public final static int PRAGMA_COMMENT = 193;
	public final static int PILZ_IO_VAR_ID = 194;
	public final static int SINGLE_BYTE_CHARACTER_STRING = 195;
	/**
	 * INTEGER, BINARY_INT, OCTAL_INT, HEX_INT and NUM_INT each have their own code, as do the
	 * digit classes further down, so a parser rule naming one does not accept the others.
	 */
	public final static int DOUBLE_BYTE_CHARACTER_STRING = 196;
	public final static int SINGLE_BYTE_CHARACTER_REPRESENTATION = 197;
	public final static int DOUBLE_BYTE_CHARACTER_REPRESENTATION = 198;
	public final static int COMMON_CHARACTER_REPRESENTATION = 199;
	public final static int ESCAPE_CHAR = 200;
	public final static int HEX4 = 201;
	public final static int HEX2 = 202;
	public final static int INTEGER = 203;
	public final static int BINARY_INT = 204;
	public final static int OCTAL_INT = 205;
	public final static int HEX_INT = 206;
	public final static int NUM_INT = 207;
	public final static int EXPONENT = 208;
	public final static int SIGN = 209;
	public final static int LITERAL_OR_ENUM_OR_IDENTIFIER = 210;
	public final static int VALUE = 211;
	public final static int FLOATVALUE = 212;
	public final static int IDENTIFIER = 213;
	public final static int UNDERSCORE = 214;
	public final static int INTERVAL = 215;
	public final static int DAYS = 216;
	public final static int HOURS = 217;
	public final static int MINUTES = 218;
	public final static int SECONDS = 219;
	public final static int MILLISECONDS = 220;
	public final static int FRACT = 221;
	public final static int DAYTIME = 222;
	public final static int DAY_HOUR = 223;
	public final static int DAY_MINUTE = 224;
	public final static int DAY_SECOND = 225;
	public final static int DATE_LITERAL = 226;
	public final static int YEAR = 227;
	public final static int MONTH = 228;
	public final static int DAY = 229;
	public final static int DATE_AND_TIME_LIT = 230;
	public final static int FIXED_POINT = 231;
	public final static int LETTER = 232;
	public final static int DIGIT = 233;
	public final static int HEXDIGIT = 234;
	public final static int OCTALDIGIT = 235;
	public final static int BITDIGIT = 236;
	public final static int PILZ_LOCATION_PREFIX = 237;
	public final static int WS = 238;
	public final static int WS2 = 239;
	/**
	 * SAFEDT at 245 is the highest code, so 246 and above are unassigned.
	 */
	public final static int SAFEDREAL = 240;
	public final static int SAFEDATE = 241;
	public final static int SAFETIME_OF_DAY = 242;
	public final static int SAFETOD = 243;
	public final static int SAFEDATE_AND_TIME = 244;
	public final static int SAFEDT = 245;
}
