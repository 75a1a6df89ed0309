/*
 * Gives each token kind a fixed int code, from EOF at 1 up to ID_LIST at 246, for any code that
 * compares token types by number. Interface fields are implicitly public static final, so a class
 * that implements this interface can use the names unqualified. Each value is a compile-time
 * constant that is copied into every class reading it, so changing a number means recompiling all
 * users. Every code is distinct, and only 2 is left unassigned.
 */
package com.dravera.ssp.compiler.frontend.parser;

public interface IEC1131STTokenTypes {
    int EOF = 1;
    /**
     * The value 2 is skipped, so 3 directly follows EOF and no name maps to 2.
     */
    int NULL_TREE_LOOKAHEAD = 3;
    /**
     * Codes 4 through 145 cover the reserved words in mostly alphabetical order; PROGRAM and
     * PERSISTENT are out of order, yet the numbers still rise by one per line.
     */
    int ACTION = 4;
    int ADD = 5;
    int AND = 6;
    int ANDN = 7;
    int ARRAY = 8;
    int AT = 9;
    int BOOL = 10;
    int BY = 11;
    int BYTE = 12;
    int CAL = 13;
    int CALC = 14;
    int CALCN = 15;
    int CASE = 16;
    int CONFIGURATION = 17;
    int CONSTANT = 18;
    int DATE = 19;
    int DATE_AND_TIME = 20;
    int DINT = 21;
    int DIV = 22;
    int DO = 23;
    int DT = 24;
    int DWORD = 25;
    int ELSE = 26;
    int ELSIF = 27;
    int EN = 28;
    int END_ACTION = 29;
    int END_CASE = 30;
    int END_CONFIGURATION = 31;
    int END_FOR = 32;
    int END_FUNCTION = 33;
    int END_FUNCTION_BLOCK = 34;
    int END_IF = 35;
    int END_PROGRAM = 36;
    int END_REPEAT = 37;
    int END_RESOURCE = 38;
    int END_STEP = 39;
    int END_STRUCT = 40;
    int END_TRANSITION = 41;
    int END_TYPE = 42;
    int END_VAR = 43;
    int END_WHILE = 44;
    int ENO = 45;
    int EQ = 46;
    int EXIT = 47;
    int EXTENSION = 48;
    int FOR = 49;
    int FROM = 50;
    int FUNCTION = 51;
    int FUNCTION_BLOCK = 52;
    int F_EDGE = 53;
    int GE_IL = 54;
    int GT_IL = 55;
    int IF = 56;
    int INITIAL_STEP = 57;
    int INT = 58;
    int JMP = 59;
    int JMPC = 60;
    int JMPCN = 61;
    int LD = 62;
    int LDN = 63;
    int LE = 64;
    int LINT = 65;
    int LREAL = 66;
    int LT_IL = 67;
    int LWORD = 68;
    int MOD = 69;
    int MUL = 70;
    int NE = 71;
    int NON_RETAIN = 72;
    int NOT = 73;
    int OF = 74;
    int ON = 75;
    int OR = 76;
    int ORN = 77;
    int PROGRAM = 78;
    int PERSISTENT = 79;
    int R = 80;
    int READ_ONLY = 81;
    int READ_WRITE = 82;
    int REAL = 83;
    int REPEAT = 84;
    int REPLACE = 85;
    int RESOURCE = 86;
    int RET = 87;
    int RETC = 88;
    int RETAIN = 89;
    int RETAIN_PERSISTENT = 90;
    int RETCN = 91;
    int RETURN = 92;
    int R_EDGE = 93;
    int S = 94;
    /**
     * The safety-prefixed types here take 95 to 110 and sit between S and SINT in the sequence.
     */
    int SAFEBOOL = 95;
    int SAFEBYTE = 96;
    int SAFEDINT = 97;
    int SAFEDWORD = 98;
    int SAFEINT = 99;
    int SAFELINT = 100;
    int SAFELREAL = 101;
    int SAFELWORD = 102;
    int SAFEREAL = 103;
    int SAFESINT = 104;
    int SAFEUDINT = 105;
    int SAFEUINT = 106;
    int SAFEULINT = 107;
    int SAFEUSINT = 108;
    int SAFEWORD = 109;
    int SAFETIME = 110;
    int SINT = 111;
    int ST = 112;
    int STEP = 113;
    int STN = 114;
    int STRING = 115;
    int STRUCT = 116;
    int SUB = 117;
    int TASK = 118;
    int THEN = 119;
    int TIME = 120;
    int TIME_OF_DAY = 121;
    int TO = 122;
    int TOD = 123;
    int TRANSITION = 124;
    int TYPE = 125;
    int UDINT = 126;
    int UINT = 127;
    int ULINT = 128;
    int UNTIL = 129;
    int USINT = 130;
    int VAR = 131;
    int VAR_ACCESS = 132;
    int VAR_CONFIG = 133;
    int VAR_EXTERNAL = 134;
    int VAR_GLOBAL = 135;
    int VAR_INPUT = 136;
    int VAR_IN_OUT = 137;
    int VAR_OUTPUT = 138;
    int VAR_TEMP = 139;
    int WHILE = 140;
    int WITH = 141;
    int WORD = 142;
    int WSTRING = 143;
    int XOR = 144;
    int XORN = 145;
    /**
     * From here on the codes name operators, literal kinds and lexical pieces rather than words,
     * continuing without a gap from 146.
     */
    int DOTDOT = 146;
    int NUM_REAL = 147;
    int DURATION = 148;
    int BOOLEAN_LITERAL = 149;
    int INT_LITERAL = 150;
    int REAL_LITERAL = 151;
    int ENUM = 152;
    int ENDLN = 153;
    int PRAGMA_CHANNEL_A_ONLY_START = 154;
    int PRAGMA_CHANNEL_A_ONLY_END = 155;
    int ENDLNR = 156;
    /**
     * Punctuation and operator symbols take 157 to 187; ASSIGN and EQUAL are separate codes, 162
     * and 166, as are LT at 168 and LT_IL at 67.
     */
    int PLUS = 157;
    int MINUS = 158;
    int STAR = 159;
    int STAR2 = 160;
    int SLASH = 161;
    int ASSIGN = 162;
    int COMMA = 163;
    int SEMI = 164;
    int COLON = 165;
    int EQUAL = 166;
    int NOT_EQUAL = 167;
    int LT = 168;
    int GE = 169;
    int GT = 170;
    int LPAREN = 171;
    int RPAREN = 172;
    int LBRACK = 173;
    int RBRACK = 174;
    int RBRACK2 = 175;
    int POINTER = 176;
    int DOT = 177;
    int LCURLY = 178;
    int RCURLY = 179;
    int AND_OP = 180;
    int ANDN_OP = 181;
    int ASSIGN_OUT = 182;
    int PERCENTAGE = 183;
    int HASH = 184;
    int DOLLAR = 185;
    int QUOTE = 186;
    int APOSTROPH = 187;
    int SL_COMMENT = 188;
    int ML_COMMENT = 189;
    int ML_PRAGMA = 190;
    int PRAGMA_INSTRUCTION = 191;
    int PRAGMA_WS = 192;
    int PRAGMA_COMMENT = 193;
    int PILZ_IO_VAR_ID = 194;
    /**
     * Codes 195 to 239 name smaller lexical units such as string and character forms, escapes,
     * number bases, digit classes, duration and date parts, and whitespace.
     */
    int SINGLE_BYTE_CHARACTER_STRING = 195;
    int DOUBLE_BYTE_CHARACTER_STRING = 196;
    int SINGLE_BYTE_CHARACTER_REPRESENTATION = 197;
    int DOUBLE_BYTE_CHARACTER_REPRESENTATION = 198;
    int COMMON_CHARACTER_REPRESENTATION = 199;
    int ESCAPE_CHAR = 200;
    int HEX4 = 201;
    int HEX2 = 202;
    int INTEGER = 203;
    int BINARY_INT = 204;
    int OCTAL_INT = 205;
    int HEX_INT = 206;
    int NUM_INT = 207;
    int EXPONENT = 208;
    int SIGN = 209;
    int LITERAL_OR_ENUM_OR_IDENTIFIER = 210;
    int VALUE = 211;
    int FLOATVALUE = 212;
    int IDENTIFIER = 213;
    int UNDERSCORE = 214;
    int INTERVAL = 215;
    int DAYS = 216;
    int HOURS = 217;
    int MINUTES = 218;
    int SECONDS = 219;
    int MILLISECONDS = 220;
    int FRACT = 221;
    int DAYTIME = 222;
    int DAY_HOUR = 223;
    int DAY_MINUTE = 224;
    int DAY_SECOND = 225;
    int DATE_LITERAL = 226;
    int YEAR = 227;
    int MONTH = 228;
    int DAY = 229;
    int DATE_AND_TIME_LIT = 230;
    int FIXED_POINT = 231;
    int LETTER = 232;
    int DIGIT = 233;
    int HEXDIGIT = 234;
    int OCTALDIGIT = 235;
    int BITDIGIT = 236;
    int PILZ_LOCATION_PREFIX = 237;
    int WS = 238;
    int WS2 = 239;
    /**
     * These six safety types are appended after WS2 at 240 to 245, so the safety-prefixed codes
     * are not one contiguous range: a test for values between 95 and 110 misses SAFEDREAL through
     * SAFEDT.
     */
    int SAFEDREAL = 240;
    int SAFEDATE = 241;
    int SAFETIME_OF_DAY = 242;
    int SAFETOD = 243;
    int SAFEDATE_AND_TIME = 244;
    int SAFEDT = 245;
    /**
     * ID_LIST holds the highest code, 246; a kind added after it would take 247 to keep every code
     * unique.
     */
    int ID_LIST = 246;
}
