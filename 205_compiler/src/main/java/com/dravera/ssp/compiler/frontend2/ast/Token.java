/*
 * Defines the integer codes the front end uses for token kinds, and Symbol and Type reuse the same
 * codes for data types, variable classes and other attributes. A Token instance pairs one code
 * with a source line and column. toString turns a code back into its keyword, operator or
 * placeholder text, and the other classes create short-lived Tokens just to print a code this way.
 * Codes below 1000 are not declared here: toString treats them as the character code of a
 * single-character token. Codes of 1000 or more must have a case in toString, or printing throws
 * an InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

public class Token implements Cloneable
{
	/**
	 * Declared codes start at 1000; toString prints any code below that as the single character
	 * with that code.
	 */
	public static final int UNKNOWN					= 1000;
	public static final int EOF						= 1001;
	public static final int EOL						= 1002;
		/**
		 * The RESERVED_ codes have no case in toString, so printing a Token that carries one of
		 * them throws.
		 */
		public static final int RESERVED_1003			= 1003;
	public static final int IDENTIFIER				= 1004;
	public static final int ENUMERATION				= 1005;
		public static final int RESERVED_1006			= 1006;
		public static final int RESERVED_1007			= 1007;
		public static final int PROGRAM_CONFIGURATION	= 1008;
	/**
	 * Keywords of the language, numbered from 1100; Symbol and Type reuse several of them, such as
	 * the VAR_ classes and the elementary type names, as attribute and type codes.
	 */
	public static final int ACTION					= 1100;
	public static final int ARRAY					= 1101;
	public static final int AT						= 1102;
	public static final int BOOL					= 1103;
	public static final int BYTE					= 1104;
	public static final int CONFIGURATION			= 1105;
	public static final int CONSTANT				= 1106;
	public static final int DATE					= 1107;
	public static final int DATE_AND_TIME			= 1108;
	public static final int DINT					= 1109;
	public static final int DT						= 1110;
	public static final int DWORD					= 1111;
	public static final int EN						= 1112;
	public static final int END_ACTION				= 1113;
	public static final int END_CONFIGURATION		= 1114;
	public static final int END_FUNCTION			= 1115;
	public static final int END_FUNCTION_BLOCK		= 1116;
	public static final int END_PROGRAM				= 1117;
	public static final int END_RESOURCE			= 1118;
	public static final int END_STEP				= 1119;
	public static final int END_STRUCT				= 1120;
	public static final int END_TRANSITION			= 1121;
	public static final int END_TYPE				= 1122;
	public static final int END_VAR					= 1123;
	public static final int ENO						= 1124;
		public static final int RESERVED_1125			= 1125;
	public static final int FROM					= 1126;
	public static final int FUNCTION				= 1127;
	public static final int FUNCTION_BLOCK			= 1128;
	public static final int F_EDGE					= 1129;
	public static final int INITIAL_STEP			= 1130;
	public static final int INT						= 1131;
	public static final int INTERVAL				= 1132;
	public static final int LINT					= 1133;
	public static final int LREAL					= 1134;
	public static final int LWORD					= 1135;
	public static final int NON_RETAIN				= 1136;
	public static final int OF						= 1137;
	public static final int ON						= 1138;
	public static final int PRIORITY				= 1139;
	public static final int PROGRAM					= 1140;
	public static final int READ_ONLY				= 1141;
	public static final int READ_WRITE				= 1142;
	public static final int REAL					= 1143;
	public static final int RESOURCE				= 1144;
	public static final int RETAIN					= 1145;
	public static final int R_EDGE					= 1146;
	public static final int SINGLE					= 1147;
	public static final int SINT					= 1148;
	public static final int STEP					= 1149;
	public static final int STRING					= 1150;
	public static final int STRUCT					= 1151;
	public static final int TASK					= 1152;
	public static final int TIME					= 1153;
	public static final int TIME_OF_DAY				= 1154;
	public static final int TO						= 1155;
	public static final int TOD						= 1156;
	public static final int TRANSITION				= 1157;
		public static final int RESERVED_1158			= 1158;
	public static final int TYPE					= 1159;
	public static final int UDINT					= 1160;
	public static final int UINT					= 1161;
	public static final int ULINT					= 1162;
	public static final int USINT					= 1163;
	public static final int VAR						= 1164;
	public static final int VAR_ACCESS				= 1165;
	public static final int VAR_CONFIG				= 1166;
	public static final int VAR_EXTERNAL			= 1167;
	public static final int VAR_GLOBAL				= 1168;
	public static final int VAR_INPUT				= 1169;
	public static final int VAR_IN_OUT				= 1170;
	public static final int VAR_OUTPUT				= 1171;
	public static final int VAR_TEMP				= 1172;
	public static final int WITH					= 1173;
	public static final int WORD					= 1174;
	public static final int WSTRING					= 1175;
	/**
	 * Attribute codes printed by Symbol.toString and ranked by its comparator; ACCUMULATOR also
	 * serves as the accumulator type code tested by Type.isAccu.
	 */
	public static final int EXTENSION				= 1202;
	public static final int PERSISTENT				= 1205;
	public static final int ACCUMULATOR				= 1207;
	public static final int RESERVED_1300			= 1300;
	/**
	 * Printed as "&N"; unlike the RESERVED_ codes around it, it has a case in toString.
	 */
	public static final int ADDRESS_PREFIX			= 1301;

	public static final int RESERVED_1302			= 1302;
	public static final int RESERVED_1303			= 1303;
	public static final int RESERVED_1304			= 1304;
	public static final int RESERVED_1305			= 1305;
	public static final int RESERVED_1306			= 1306;

	public static final int RESERVED_1310 			= 1310;
	public static final int RESERVED_1311 			= 1311;
	public static final int RESERVED_1312 			= 1312;
	public static final int RESERVED_1313 			= 1313;
	
	public static final int RESERVED_1315 			= 1315;
	public static final int RESERVED_1316 			= 1316;

	public static final int RESERVED_1317 			= 1317;

	public static final int RESERVED_1318 			= 1318;
	public static final int RESERVED_1319 			= 1319;
	public static final int RESERVED_1320			= 1320;
	public static final int RESERVED_1321			= 1321;
	public static final int RESERVED_1322			= 1322;
	public static final int RESERVED_1323			= 1323;
	public static final int RESERVED_1324			= 1324;
	public static final int RESERVED_1325			= 1325;
	
	public static final int RESERVED_1326			= 1326;
	public static final int RESERVED_1327			= 1327;
	public static final int RESERVED_1332			= 1332;
	public static final int RESERVED_1333			= 1333;

	public static final int RESERVED_1334			= 1334;
	public static final int RESERVED_1337			= 1337;
	public static final int RESERVED_1338			= 1338;
	public static final int RESERVED_1339			= 1339;
	public static final int RESERVED_1340			= 1340;
	public static final int RESERVED_1341			= 1341;



//==========================================================================================
//
//	Operators
//
//==========================================================================================

	public static final int ASSIGN					= 1400;
	/**
	 * Multi-character operators from 1400; single-character operators are not listed because
	 * toString prints codes below 1000 as their character.
	 */
	public static final int OUTPUT_ASSIGN			= 1401;
	public static final int RANGE					= 1402;
	public static final int GREATER_EQUAL			= 1403;
	public static final int LESS_EQUAL				= 1404;
	public static final int NOT_EQUAL				= 1405;
	public static final int POWER					= 1406;

	
	
	
//==========================================================================================
//
//	Fail-safe data types
//
//==========================================================================================

	public static final int SAFEBOOL				= 1500;
	/**
	 * Fail-safe types occupy the unbroken range 1500 to 1515, which Type.isFailsafe tests by its
	 * bounds, so a new fail-safe type must go inside that range and other codes must stay outside
	 * it.
	 */
	public static final int SAFEBYTE				= 1501;
	public static final int SAFEWORD				= 1502;
	public static final int SAFEDWORD				= 1503;
	public static final int SAFELWORD				= 1504;
	public static final int SAFESINT				= 1505;
	public static final int SAFEINT					= 1506;
	
	public static final int SAFEDINT				= 1507;
	public static final int SAFELINT				= 1508;
	public static final int SAFEUSINT				= 1509;
	public static final int SAFEUINT				= 1510;
	public static final int SAFEUDINT				= 1511;

	public static final int SAFEULINT				= 1512;
	public static final int SAFEREAL				= 1513;
	public static final int SAFELREAL				= 1514;
	public static final int SAFETIME				= 1515;
	
	
//==========================================================================================
//
//	Statements part II
//
//==========================================================================================

	public static final int BY						= 1600;
	/**
	 * Statement keywords from 1600; RESERVED_1617 doubles as Type.TYPE_REDEFINITION.
	 */
	public static final int CASE					= 1601;
	public static final int DO						= 1602;
	public static final int ELSE					= 1603;
	public static final int ELSIF					= 1604;
	public static final int END_CASE				= 1605;
	public static final int END_FOR					= 1606;
	public static final int END_IF					= 1607;
	public static final int END_REPEAT				= 1608;
	public static final int END_WHILE				= 1609;
	public static final int EXIT					= 1610;
	public static final int FOR						= 1611;
	public static final int IF						= 1612;
	public static final int REPEAT					= 1613;
	public static final int THEN					= 1614;
	public static final int UNTIL					= 1615;
	public static final int WHILE					= 1616;
		public static final int RESERVED_1617			= 1617;


//==========================================================================================
//
//	Properties
//
//==========================================================================================

	private int tokenType;
	/**
	 * Source position of the token, zero unless set; toString puts both into its error message.
	 */
	private int lineNumber;
	private int column;
	

	public Token()
	{
		this.tokenType = UNKNOWN;
		this.lineNumber = 0;
		this.column = 0;
	}
	
	
	/**
	 * Sets only the code; line and column keep Java's default of zero, which suits the short-lived
	 * Tokens other classes create just to print a code.
	 */
	public Token(int tokenType)
	{
		this.tokenType = tokenType;
	}
	
	
	public Token(Token token)
	{
		this.setType(token.getType());
	    this.setLineNo(token.getLineNo());
	    this.setColumn(token.getColumn());
	}
	
	
	/**
	 * Builds a new Token through the copy constructor instead of calling Object.clone, so no
	 * CloneNotSupportedException can arise and the method needs no throws clause.
	 */
	@Override
	public Token clone()
	{
	    return new Token(this);
	}
	
	
	public void setType(int type)
	{
		this.tokenType = type;
	}
	
	
	/**
	 * Returns the raw code; compare it with the constants here rather than with toString, because
	 * printing can throw.
	 */
	public int getType()
	{
		return this.tokenType;
	}
	
	
	public void setLineNo(int lineNumber)
	{
		this.lineNumber = lineNumber;
	}
	
	
	public int getLineNo()
	{
		return this.lineNumber;
	}
	
	
	public void setColumn(int column)
	{
		this.column = column;
	}
	
	
	public int getColumn()
	{
		return this.column;
	}
	
	
	@Override
	public String toString()
	{
		// Maps each declared code to its source spelling, with angle-bracket placeholders for
		// kinds that have no fixed text, such as identifiers and end of file.
		switch (this.tokenType)
		{
		// This is how Symbol.toString shows an unset variable class.
		case UNKNOWN:					return "???";
		case EOF:						return "<EOF>";
		case EOL:						return "<EOL>";
		case IDENTIFIER:				return "<identifier>";
		case ENUMERATION:				return "<enumeration>";
		case PROGRAM_CONFIGURATION:		return "<program configuration>";
		case ACTION:					return "ACTION";
		case ARRAY:						return "ARRAY";
		case AT:						return "AT";
		case BOOL:  		 			return "BOOL";
		case BYTE:  	 				return "BYTE";
		case CONFIGURATION:				return "CONFIGURATION";
		case CONSTANT:					return "CONSTANT";
		case DATE:						return "DATE";
		case DATE_AND_TIME: 			return "DATE_AND_TIME";
		case DINT:						return "DINT";
		case DT:						return "DT";
		case DWORD:						return "DWORD";
		case EN:						return "EN";
		case END_ACTION:				return "END_ACTION";
		case END_CONFIGURATION:			return "END_CONFIGURATION";
		case END_FUNCTION:				return "END_FUNCTION";
		case END_FUNCTION_BLOCK:		return "END_FUNCTION_BLOCK";
		case END_PROGRAM:				return "END_PROGRAM";
		case END_RESOURCE:				return "END_RESOURCE";
		case END_STEP:					return "END_STEP";
		case END_STRUCT:				return "END_STRUCT";
		case END_TRANSITION:			return "END_TRANSITION";
		case END_TYPE:					return "END_TYPE";
		case END_VAR:					return "END_VAR";
		case ENO:						return "ENO";
		case FROM:						return "FROM";
		case FUNCTION:					return "FUNCTION";
		case FUNCTION_BLOCK:			return "FUNCTION_BLOCK";
		case F_EDGE:					return "F_EDGE";
		case INITIAL_STEP:				return "INITIAL_STEP";
		case INT:						return "INT";
		case INTERVAL:					return "INTERVAL";
		case LINT:						return "LINT";
		case LWORD:						return "LWORD";
		case LREAL:						return "LREAL";
		case NON_RETAIN:				return "NON_RETAIN";
		case OF:						return "OF";
		case ON:						return "ON";
		case PRIORITY:					return "PRIORITY";
		case PROGRAM:					return "PROGRAM";
		case READ_ONLY:					return "READ_ONLY";
		case READ_WRITE:				return "READ_WRITE";
		case REAL:						return "REAL";
		case RESOURCE:					return "RESOURCE";
		case RETAIN:					return "RETAIN";
		case R_EDGE:					return "R_EDGE";
		case SINGLE:					return "SINGLE";
		case SINT:						return "SINT";
		case STEP:						return "STEP";
		case STRING:					return "STRING";
		case STRUCT:					return "STRUCT";
		case TASK:						return "TASK";
		case TIME:						return "TIME";
		case TIME_OF_DAY:				return "TIME_OF_DAY";
		case TO:						return "TO";
		case TOD:						return "TOD";
		case TRANSITION:				return "TRANSITION";
		case TYPE:						return "TYPE";
		case UDINT:						return "UDINT";
		case UINT:						return "UINT";
		case ULINT:						return "ULINT";
		case USINT:						return "USINT";
		case VAR:						return "VAR";
		case VAR_ACCESS:				return "VAR_ACCESS";
		case VAR_CONFIG:				return "VAR_CONFIG";
		case VAR_EXTERNAL:				return "VAR_EXTERNAL";
		case VAR_GLOBAL:				return "VAR_GLOBAL";
		case VAR_INPUT:					return "VAR_INPUT";
		case VAR_IN_OUT:				return "VAR_IN_OUT";
		case VAR_OUTPUT:				return "VAR_OUTPUT";
		case VAR_TEMP:					return "VAR_TEMP";
		case WITH:						return "WITH";
		case WORD:						return "WORD";
		case WSTRING:					return "WSTRING";
		case EXTENSION:					return "EXTENSION";
		case PERSISTENT:				return "PERSISTENT";
		// Printed in lower case, unlike the keywords.
		case ACCUMULATOR:				return "accumulator";
		
		case ADDRESS_PREFIX:			return "&N";
		
		case ASSIGN: 					return ":=";
		case OUTPUT_ASSIGN: 			return "=>";
		case RANGE: 					return "..";
		case GREATER_EQUAL: 			return ">=";
		case LESS_EQUAL: 				return "<=";
		case NOT_EQUAL:					return "<>";
		case POWER:						return "**";
		
		// Every fail-safe code from 1500 to 1515 has a case, so Type.toString never throws for a
		// fail-safe type.
		case SAFEBOOL: 					return "SAFEBOOL";
		case SAFEBYTE: 					return "SAFEBYTE";
		case SAFEWORD: 					return "SAFEWORD";
		case SAFEDWORD: 				return "SAFEDWORD";
		case SAFELWORD: 				return "SAFELWORD";
		case SAFESINT: 					return "SAFESINT";
		case SAFEINT: 					return "SAFEINT";
		case SAFEDINT: 					return "SAFEDINT";
		case SAFELINT: 					return "SAFELINT";
		case SAFEUSINT: 				return "SAFEUSINT";
		case SAFEUINT: 					return "SAFEUINT";
		case SAFEUDINT: 				return "SAFEUDINT";
		case SAFEULINT: 				return "SAFEULINT";
		case SAFEREAL: 					return "SAFEREAL";
		case SAFELREAL: 				return "SAFELREAL";
		case SAFETIME: 					return "SAFETIME";
		
		// Every statement keyword has a case except RESERVED_1617.
		case BY: 						return "BY";
		case CASE: 						return "CASE";
		case DO: 						return "DO";
		case ELSE: 						return "ELSE";
		case ELSIF: 					return "ELSIF";
		case END_CASE: 					return "END_CASE";
		case END_FOR: 					return "END_FOR";
		case END_IF: 					return "END_IF";
		case END_REPEAT: 				return "END_REPEAT";
		case END_WHILE: 				return "END_WHILE";
		case EXIT: 						return "EXIT";
		case FOR: 						return "FOR";
		case IF: 						return "IF";
		case REPEAT: 					return "REPEAT";
		case THEN: 						return "THEN";
		case UNTIL: 					return "UNTIL";
		case WHILE: 					return "WHILE";
		
		default:
			if (tokenType >= 1000) throw new InternalCompilerException(String.format("[%1$04d:%2$03d] cannot determine string for token %3$s", this.getLineNo(), this.getColumn(), this.tokenType));
			// Smaller codes are read as a character code, so a token whose type is the code of ';'
			// prints as ";".
			char c = (char)tokenType;
			return "" + c;
		}
	}
}
