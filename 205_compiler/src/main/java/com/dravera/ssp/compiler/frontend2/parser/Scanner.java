package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.StringLiteral;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Scanner {
	private String source;
	/**
	 * Stack of token indexes pushed by save and popped by restore; nested saves are undone in
	 * reverse order.
	 */
	private final LinkedList<Integer> savedTokenIndexes = new LinkedList<>();
	/**
	 * Every token produced so far, in source order; nextToken serves from here whenever tokenIndex
	 * has not yet reached the end of the list.
	 */
	private final LinkedList<Token> tokens = new LinkedList<>();
	private int lineNo;
	/**
	 * 1-based once scanning starts: the first advance raises it from 0 to 1, and startNewLine
	 * resets it to 1 for the first character of each line.
	 */
	private int column = 0;
	/**
	 * The one-character string at position, or null once position has passed the end of the
	 * source; most loops use null as their end-of-input test.
	 */
	private String currentChar;
	/**
	 * Starts one before the text so that the first advance lands on index 0.
	 */
	private int position = -1;
	/**
	 * A single line feed is enough because normalize has already turned every carriage return into
	 * a space.
	 */
	private String newline = "\n";
	/**
	 * When set, EXTENSION and PERSISTENT are keywords and identifiers may start with an
	 * underscore.
	 */
	private boolean extensions;
	private final Pattern identifierPattern = Pattern.compile("[_0-9a-zA-Z]"); 
	private final Pattern stringStartPattern = Pattern.compile("((STRING|WSTRING)#)?(\'|\")");
	private final Pattern dateTimeStartPattern = Pattern.compile("(T|TIME|TOD|TIME_OF_DAY|D|DATE|DT|DATE_AND_TIME)#");
	/**
	 * Also matches a type prefix such as INT# and a leading sign with optional blanks, so "-5" is
	 * read as one signed literal.
	 */
	private final Pattern numericStartPattern = Pattern.compile("([A-Z_]+#)?[+-]?\\s*[0-9]");
	private final Pattern upperCasePattern = Pattern.compile("[A-Z]");
	private final Pattern pragmaStartPattern = Pattern.compile("\\{");
	/**
	 * Index of the next newline at or after the current line, or -1 on the last line; the
	 * lookahead matchers never look past it.
	 */
	private int lineEnd;
	private int tokenIndex;
	
	
	public Scanner(String program, boolean extensions, int lineNo) {
		// the program is assigned later through assignProgram
	}
	
	/**
	 * Returns the scanner to its empty state so that assignProgram can load a new program;
	 * assignProgram alone neither clears the token cache nor rewinds position.
	 */
	public void reset() {
		savedTokenIndexes.clear();
		tokens.clear();
		source = "";
		extensions = false;
		lineNo = 0;
		tokenIndex = 0;
		newline = "\n";
		column = 0;
		position = -1;
		lineEnd = 0;
	}
	
	/**
	 * @desc assigns a new program to the scanner.
	 * @param program
	 * @param extensions Switch on the extensions
	 * @param lineNo The currently read line no.
	 */
	public void assignProgram(String program, boolean extensions, int lineNo) {
		// Replacing a carriage return with a space keeps the text length, so positions match the
		// caller's text; "a\r\nb" becomes "a \nb".
		this.source = normalize(program);
		this.extensions = extensions;
		this.lineNo = lineNo;
		// Moves onto the first character, and this must happen before lineEnd is searched from
		// that position.
		advance();
		lineEnd = this.source.indexOf(newline, position);
	}
	
	private String normalize(String program) {
		StringBuilder result = new StringBuilder("");
		int count = program.length();
		for (int counter = 0; counter < count; counter++) {
			if (program.charAt(counter) != '\r')
				result.append(program.charAt(counter));
			else
				result.append(" ");
		}
		return result.toString();
	}
	
	private boolean isLineBreak(int ch) {
		// Returns true for any character other than carriage return (13) or line feed (10), so
		// advance raises column only for those characters.
		return ch != 13 && ch != 10;
	}

	/**
	 * The only place where position and currentChar change; every other method moves forward
	 * through calls to this one.
	 */
	private void advance() {
		position++;
		if (position < source.length()) {
			currentChar = source.substring(position, position + 1);
			if (isLineBreak(currentChar.charAt(0))) {
				column++;
			}
		}
		else
			currentChar = null;
	}

	/**
	 * Consumes blanks, tabs, form feeds, (* *) block comments and // line comments. A line comment
	 * stops before its newline, so that newline still becomes a token, while newlines inside a
	 * block comment are counted and swallowed. Returns true only when a block comment crossed a
	 * newline.
	 */
	private boolean skipWhitespace() {
		boolean result = false;
		// Only "(*" and "//" satisfy this condition among the non-blank cases, so the "(" and "/"
		// tests below are enough to tell the two comment kinds apart.
		while (currentChar != null && (currentChar.matches("[ \t\f]") || startsAtPosition("(*") || startsAtPosition("//"))) {
			if (startsAtPosition("(")) {
				// Two advances step over the opening "(*"; the two after the loop step over "*)".
				advance();
				advance();
				while (currentChar != null && !startsAtPosition("*)")) {
					// Line counting has to continue inside a comment, or every later token would
					// report a line number that is too low.
					if (startsAtPosition(newline)) {
						skipNewline();
						startNewLine();
						result = true;
					}
					else
						advance();
				}
				// Reaching the end of the source without "*)" is a hard error that reports the
				// line and column where the scan stopped.
				if (currentChar == null) {
					throw new InternalCompilerException(String.format("[%1$04d:%2$03d] %3$s", lineNo, column, "unterminated comment"));
				}
				advance();
				advance();
			}
			else {
				if (startsAtPosition("/")) {
					while (currentChar != null && !startsAtPosition(newline)) {
						advance();
					}
				}
				else
					advance();
			}
		}
		return result;
	}
	
	/**
	 * Tests whether the regex matches at the cursor, anchored there by lookingAt but limited to
	 * the rest of the current line; compiles the pattern on every call, unlike
	 * matchesPatternAtPosition below.
	 */
	private boolean matchesRegexAtPosition(String pattern) {
		String text = lineEnd == -1 ? source.substring(position) : source.substring(position, lineEnd);
		Pattern pat = Pattern.compile(pattern);
		Matcher matcher = pat.matcher(text);
		return matcher.lookingAt();
	}
	
	private boolean matchesPatternAtPosition(Pattern pat) {
		String text = lineEnd == -1 ? source.substring(position) : source.substring(position, lineEnd);
		Matcher matcher = pat.matcher(text);
		return matcher.lookingAt();
	}
		
	private boolean startsAtPosition(String something) {
		return source.startsWith(something, position);
	}
	
	/**
	 * Takes the current character as given, since nextToken has already checked that it may start
	 * an identifier, then adds letters of either case, digits and underscores. Line and column are
	 * captured before advancing so that they point at the first character.
	 */
	private Identifier readIdentifier() {
		StringBuilder result = new StringBuilder("");
		Identifier id = new Identifier();
		id.setLineNo(lineNo);
		id.setColumn(column);
		do {
			result.append(currentChar);
			advance();
		} while (currentChar != null && identifierPattern.matcher(currentChar).matches());
		
		id.setName(result.toString());
		return id;
	}
	
	/*
	 * maps a keyword to its token type
	 */
	private int keywordType(String keyword) {
		if (keyword.equals("ACTION"))
			return 1100;
		if (keyword.equals("ADD"))
			return   1300;
		if (keyword.equals("AMPN"))
			return  1301;
		if (keyword.equals("AND"))
			return  1302;
		if (keyword.equals("ANDN"))
			return   1303;
		if (keyword.equals("ARRAY"))
			return   1101;
		if (keyword.equals("AT"))
			return   1102;
		if (keyword.equals("BOOL"))
			return   1103;
		if (keyword.equals("BY"))
			return   1600;
		if (keyword.equals("BYTE"))
			return   1104;
		if (keyword.equals("CAL"))
			return   1304;
		if (keyword.equals("CALC"))
			return   1306;
		if (keyword.equals("CALCN"))
			return   1306;
		if (keyword.equals("CASE"))
			return   1601;
		if (keyword.equals("CONFIGURATION"))
			return   1105;
		if (keyword.equals("CONSTANT"))
			return   1106;
		if (keyword.equals("DATE"))
			return   1107;
		if (keyword.equals("DATE_AND_TIME"))
			return   1108;
		if (keyword.equals("DINT"))
			return   1109;
		if (keyword.equals("DIV"))
			return   1310;
		if (keyword.equals("DO"))
			return   1602;
		if (keyword.equals("DT"))
			return   1110;
		if (keyword.equals("DWORD"))
			return   1111;
		if (keyword.equals("ELSE"))
			return   1603;
		if (keyword.equals("ELSIF"))
			return   1604;
		if (keyword.equals("EN"))
			return   1112;
		if (keyword.equals("END_ACTION"))
			return   1113;
		if (keyword.equals("END_CASE"))
			return   1605;
		if (keyword.equals("END_CONFIGURATION"))
			return   1114;
		if (keyword.equals("END_FOR"))
			return   1606;
		if (keyword.equals("END_FUNCTION_BLOCK"))
			return   1116;
		if (keyword.equals("END_FUNCTION"))
			return   1115;
		if (keyword.equals("END_IF"))
			return   1607;
		if (keyword.equals("END_PROGRAM"))
			return   1117;
		if (keyword.equals("END_REPEAT"))
			return   1608;
		if (keyword.equals("END_RESOURCE"))
			return   1118;
		if (keyword.equals("END_STEP"))
			return   1119;
		if (keyword.equals("END_STRUCT"))
			return   1120;
		if (keyword.equals("END_TRANSITION"))
			return   1121;
		if (keyword.equals("END_TYPE"))
			return   1122;
		if (keyword.equals("END_VAR"))
			return   1123;
		if (keyword.equals("END_WHILE"))
			return   1609;
		if (keyword.equals("ENO"))
			return   1124;
		if (keyword.equals("EQ"))
			return   1311;
		if (keyword.equals("EXIT"))
			return   1610;
		if (keyword.equals("FOR"))
			return   1611;
		if (keyword.equals("FROM"))
			return   1126;
		if (keyword.equals("FUNCTION_BLOCK"))
			return   1128;
		if (keyword.equals("FUNCTION"))
			return   1127;
		if (keyword.equals("F_EDGE"))
			return   1129;
		if (keyword.equals("GE"))
			return   1312;
		if (keyword.equals("GT"))
			return   1313;
		if (keyword.equals("IF"))
			return   1612;
		if (keyword.equals("INITIAL_STEP"))
			return   1130;
		if (keyword.equals("INT"))
			return   1131;
		if (keyword.equals("INTERVAL"))
			return   1132;
		if (keyword.equals("JMP"))
			return   1315;
		if (keyword.equals("JMPC"))
			return   1316;
		if (keyword.equals("JMPCN"))
			return   1317;
		if (keyword.equals("LD"))
			return   1318;
		if (keyword.equals("LDN"))
			return   1319;
		if (keyword.equals("LE"))
			return   1320;
		if (keyword.equals("LINT"))
			return   1133;
		if (keyword.equals("LREAL"))
			return   1134;
		if (keyword.equals("LT"))
			return   1321;
		if (keyword.equals("LWORD"))
			return   1135;
		if (keyword.equals("MOD"))
			return   1322;
		if (keyword.equals("MUL"))
			return   1323;
		if (keyword.equals("NE"))
			return   1324;
		if (keyword.equals("NON_RETAIN"))
			return   1136;
		if (keyword.equals("NOT"))
			return   1325;
		if (keyword.equals("OF"))
			return   1137;
		if (keyword.equals("ON"))
			return   1138;
		if (keyword.equals("OR"))
			return   1326;
		if (keyword.equals("ORN"))
			return   1327;
		if (keyword.equals("PRIORITY"))
			return   1139;
		if (keyword.equals("PROGRAM"))
			return   1140;
		if (keyword.equals("READ_ONLY"))
			return   1141;
		if (keyword.equals("READ_WRITE"))
			return   1142;
		if (keyword.equals("REAL"))
			return   1143;
		if (keyword.equals("REPEAT"))
			return   1613;
		if (keyword.equals("RESOURCE"))
			return   1144;
		if (keyword.equals("RET"))
			return   1332;
		if (keyword.equals("RETC"))
			return   1333;
		if (keyword.equals("RETCN"))
			return   1334;
		if (keyword.equals("RETAIN"))
			return   1145;
		if (keyword.equals("RETURN"))
			return   1007;
		if (keyword.equals("R_EDGE"))
			return   1146;
		if (keyword.equals("SINGLE"))
			return   1147;
		if (keyword.equals("SINT"))
			return   1148;
		if (keyword.equals("STEP"))
			return   1149;
		if (keyword.equals("STN"))
			return   1338;
		if (keyword.equals("STRING"))
			return   1150;
		if (keyword.equals("STRUCT"))
			return   1151;
		if (keyword.equals("ST"))
			return   1337;
		if (keyword.equals("SUB"))
			return   1339;
		if (keyword.equals("TASK"))
			return   1152;
		if (keyword.equals("THEN"))
			return   1614;
		if (keyword.equals("TIME"))
			return   1153;
		if (keyword.equals("TIME_OF_DAY"))
			return   1154;
		if (keyword.equals("TO"))
			return   1155;
		if (keyword.equals("TOD"))
			return   1156;
		if (keyword.equals("TRANSITION"))
			return   1157;
		if (keyword.equals("TYPE"))
			return   1159;
		if (keyword.equals("UDINT"))
			return   1160;
		if (keyword.equals("UINT"))
			return   1161;
		if (keyword.equals("ULINT"))
			return   1162;
		if (keyword.equals("UNTIL"))
			return   1615;
		if (keyword.equals("USINT"))
			return   1163;
		if (keyword.equals("VAR_ACCESS"))
			return   1165;
		if (keyword.equals("VAR_CONFIG"))
			return   1166;
		if (keyword.equals("VAR_EXTERNAL"))
			return   1167;
		if (keyword.equals("VAR_GLOBAL"))
			return   1168;
		if (keyword.equals("VAR_IN_OUT"))
			return   1170;
		if (keyword.equals("VAR_INPUT"))
			return   1169;
		if (keyword.equals("VAR_OUTPUT"))
			return   1171;
		if (keyword.equals("VAR_TEMP"))
			return   1172;
		if (keyword.equals("VAR"))
			return   1164;
		if (keyword.equals("WHILE"))
			return   1616;
		if (keyword.equals("WITH"))
			return   1173;
		if (keyword.equals("WORD"))
			return   1174;
		if (keyword.equals("WSTRING"))
			return   1175;
		if (keyword.equals("XOR"))
			return   1340;
		if (keyword.equals("XORN"))
			return   1341;
		if (keyword.equals("SAFEBOOL"))
			return   1500;
		if (keyword.equals("SAFEBYTE"))
			return   1501;
		if (keyword.equals("SAFEDINT"))
			return   1507;
		if (keyword.equals("SAFEDWORD"))
			return   1503;
		if (keyword.equals("SAFEINT"))
			return   1506;
		if (keyword.equals("SAFELINT"))
			return   1508;
		if (keyword.equals("SAFELREAL"))
			return   1514;
		if (keyword.equals("SAFELWORD"))
			return   1504;
		if (keyword.equals("SAFEREAL"))
			return   1513;
		if (keyword.equals("SAFESINT"))
			return   1505;
		if (keyword.equals("SAFEUDINT"))
			return   1511;
		if (keyword.equals("SAFEUINT"))
			return   1510;
		if (keyword.equals("SAFEULINT"))
			return  1512;
		if (keyword.equals("SAFEUSINT"))
			return   1509;
		if (keyword.equals("SAFEWORD"))
			return   1502;
		if (keyword.equals("SAFETIME"))
			return   1515;
		
		// These two words are keywords only when extensions are switched on; otherwise they fall
		// through to 1004 and stay plain identifiers.
		if (extensions) {
			if (keyword.equals("EXTENSION"))
				return   1202;
			if (keyword.equals("PERSISTENT"))
				return   1205;
		}
		return   1004;
	}

	/**
	 * Collects characters up to the first occurrence of end, then consumes end as well; e.g. at
	 * "INT#5" readUntil("#") returns "INT" and leaves the cursor on "5". The end character must
	 * lie ahead, because at end of input currentChar becomes null.
	 */
	private String readUntil(String end) {
		StringBuilder result = new StringBuilder("");
		while (!currentChar.equals(end)) {
			result.append(currentChar);
			advance();
		}
		advance();
		return result.toString();
	}

	/**
	 * Reads an optionally prefixed literal such as STRING#'abc' or "abc". The prefix sets the
	 * subtype to the keyword value of STRING or WSTRING, and the delimiter is whichever quote
	 * follows.
	 */
	private StringLiteral readString() {
		StringLiteral str = new StringLiteral();
		str.setLineNo(lineNo);
		str.setColumn(column);
		if (matchesRegexAtPosition("(STRING|WSTRING)")) {
			str.setSubtype(keywordType(readUntil("#")));
		}
		String delimiter = currentChar;
		StringBuilder result = new StringBuilder("");
		boolean dollar = false;
		advance();
		// A "$" escapes the next character, so 'a$'b' keeps going past the middle quote and stores
		// a$'b. The escapes are stored undecoded, and "$$" clears the flag again so that the
		// following quote does end the string.
		while (dollar || !currentChar.equals(delimiter)) {
			result.append(currentChar);
			if (currentChar.equals("$"))
				dollar = !dollar;
			else
				dollar = false;
			advance();
		}
		// Skips the closing delimiter, which is not part of the value.
		advance();
		str.setValue(result.toString());
		return str;
	}

	/**
	 * Reads a literal such as T#1h30m or TOD#12:30:00. The prefix before "#" selects the subtype,
	 * and the value text is handed to DateTimeComputer.getMicroseconds together with that subtype.
	 */
	private DateTimeLiteral readDateTime() {
		DateTimeLiteral dt = new DateTimeLiteral();
		dt.setLineNo(lineNo);
		dt.setColumn(column);
		String keyword = readUntil("#");
		
		dt.setSubtype(this.keywordType(keyword));
		// T and D are not keywords, so they map to the subtypes that TIME (1153) and DATE (1107)
		// get from keywordType.
		if (dt.getSubtype() == 1004) {
			if (keyword.equalsIgnoreCase("T"))
				dt.setSubtype(  1153);
			else if (keyword.equalsIgnoreCase("D"))
				dt.setSubtype(   1107);	
		}
		
		StringBuilder result = new StringBuilder("");
		// Takes only characters that can appear in a duration or date/time value (digits,
		// separators and d, h, m, s in either case), and stops at the end of the line because the
		// lookahead is line-limited.
		while (matchesRegexAtPosition("[-_.:0-9dDhHmMsS]")) {
			result.append(currentChar);
			advance();
		}
		dt.setValue(DateTimeComputer.getMicroseconds(dt.getSubtype(), result.toString()));
		return dt;
	}
	
	/**
	 * Accepts only 0-9 and upper-case A-F, e.g. "F" gives 15. Any other character aborts
	 * compilation with the current line and column.
	 */
	private double hexDigitValue(String c) {
		double result = 0;
		char digit = c.charAt(0);
		if (digit >= '0' && digit <= '9')
			result = digit - '0';
		else if (digit >= 'A' && digit <= 'F')
			result = digit - 'A' + 10;
		else throw new InternalCompilerException(String.format("[%1$04d:%2$03d] %3$s", lineNo, column, "invalid digit"));
		return result;
	}
	
	/**
	 * Reads an optional type prefix (INT#), an optional base (2#, 8# or 16#), an optional sign,
	 * digits with "_" separators and an optional fraction and exponent. The value is built in
	 * BigDecimal, and the sign is applied last.
	 */
	private NumericLiteral readNumber() {
		boolean isBaseSixteen;
		NumericLiteral num = new NumericLiteral();
		num.setLineNo(lineNo);
		num.setColumn(column);
		
		// Only a prefix starts with a letter or underscore here, because numericStartPattern needs
		// a digit after the optional sign.
		if (matchesRegexAtPosition("[A-Z_]")) {
			String keyword = readUntil("#");
			num.setSubtype(this.keywordType(keyword));
		}
		
		BigDecimal base = new BigDecimal(10);
		
		if (matchesRegexAtPosition("(2|8|16)#")) {
			base = new BigDecimal(readUntil("#"));
			// Only base 16 lets A-F extend the integer part; in other bases a letter ends the
			// number, so 1E5 leaves "E" for the exponent step.
			isBaseSixteen = base.shortValue() == 16;
		}
		else
			isBaseSixteen = false;

		double sign = 1;
		if (currentChar.equals("+")) {
			num.setExplicitSign(true);
			advance();
			// Blanks and comments may sit between the sign and the first digit, as
			// numericStartPattern also allows.
			skipWhitespace();
		}
		else if (currentChar.equals("-")) {
			num.setExplicitSign(true);
			sign = -1;
			advance();
			skipWhitespace();
		}
		BigDecimal integerPart = new BigDecimal(0);
		BigDecimal fractionPart = new BigDecimal(0);
		boolean isInteger = true;
		// The first fraction digit is weighted by 1/base, and each further digit by that weight
		// divided by base again.
		BigDecimal factor =  BigDecimal.ONE.divide(base);
		
		digits:
		while (true) {
			// At end of input a blank is substituted, which reaches the default branch and ends
			// the loop.
			char c = currentChar == null ? ' ' : currentChar.charAt(0);
			switch (c) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				if (isInteger)
					integerPart = base.multiply(integerPart).add(new BigDecimal(hexDigitValue(currentChar)));
				else if (c != 'E' && c != 'e') {
						fractionPart = fractionPart.add(factor.multiply(new BigDecimal(hexDigitValue(currentChar))));
						factor = factor.divide(base);
					}
					else
						break digits;
				break;
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
				if (isInteger) {
					if (isBaseSixteen)
						integerPart = base.multiply(integerPart).add( new BigDecimal(hexDigitValue(currentChar)));
					else
						break digits;
				}
				else if (c != 'E' && c != 'e') {
						fractionPart = fractionPart.add(factor.multiply(new BigDecimal(hexDigitValue(currentChar))));
						factor = factor.divide(base);
					}
					else
						break digits;
				break;
			case '.':
				// A point starts a fraction only when a digit follows, so in "1..5" the number
				// ends at 1 and ".." remains for the range token.
				if (matchesRegexAtPosition("\\.[0-9]"))
					isInteger = false;
				else
					break digits;
				break;
			case '_':
				// Underscores are skipped without changing the value, so 1_000 reads as 1000.
				break;
			default:
				break digits;
			} // switch (c)
			advance(); // and loop
		} // while true
		
		BigDecimal total = integerPart.add(fractionPart);
		// Exponent: optional sign, then decimal digits, and the total is scaled by 10 to that
		// power; e.g. 1.5E2 gives 1.5 × 100 = 150.
		if (currentChar != null && currentChar.matches("[eE]")) {
			advance();
			double mantissaSign = 1;
			if (matchesRegexAtPosition("[+-]")) {
				mantissaSign = currentChar.equals("+") ? 1 : -1;
				advance();
			}
			double mantissa = 0;
			while (currentChar != null && currentChar.matches("[0-9]")) {
				mantissa = mantissa * 10 + new Double(currentChar);
				advance();
			}
			total = total.multiply(new BigDecimal(Math.pow(10, mantissaSign * mantissa)));
		}
		// Applied after the exponent, so -1.5E2 gives -150.
		num.setValue(total.multiply(new BigDecimal(sign)));
		return num;
	}

	/**
	 * Reads {name value ...}: the first run of identifier characters becomes the name and the
	 * second becomes the value. Everything else up to "}" is skipped while lines are counted, and
	 * the closing brace is consumed.
	 */
	private Pragma readPragma() {
		Pragma result = new Pragma();
		result.setLineNo(lineNo);
		result.setColumn(column);
		
		advance();									
		skipWhitespace();							
		// A single line break is allowed between the brace and the name, and again between the
		// name and the value.
		if (currentChar.charAt(0) == '\n')	{		
			advance();								
			startNewLine();							
		}											
		StringBuilder name = new StringBuilder();
		while (identifierPattern.matcher(currentChar).matches()) {					   
			name.append(currentChar);
			advance();
		}											
		result.setName(name.toString());
		skipWhitespace();							
		if (currentChar.charAt(0) == '\n')	{		
			advance();								
			startNewLine();							
		}											
		StringBuilder value = new StringBuilder();	
		while (identifierPattern.matcher(currentChar).matches())	{				
			value.append(currentChar);
			advance();
		}											
		result.setValue(value.toString());
		while (currentChar.matches("[^}]")) {						
			if (currentChar.charAt(0) == '\n')	{	
				advance();							
				startNewLine();						
			}										
			else
				advance();							
		}											
		advance();									
		return result;
	}

	/**
	 * Steps over one newline sequence; the line counters are left for startNewLine.
	 */
	private void skipNewline() {
		int count = newline.length();
		for (int i = 0; i < count; i++) {
			advance();
		} 
	}

	/**
	 * Returns the cached token at tokenIndex if there is one; otherwise it scans a new token,
	 * appends it to the cache and returns it. Either way tokenIndex moves forward by one. Once
	 * input is exhausted, each call appends and returns another end token of type 1001.
	 */
	public Token nextToken() { 
		Token result;
		
		if (tokenIndex < tokens.size()) { 
			result = tokens.get(tokenIndex);
		}
		else { 
			skipWhitespace(); 
			if (currentChar != null) {
				// Order matters here. String and date/time prefixes are tested before numbers
				// because numericStartPattern's prefix part would also match T#5s. Numbers come
				// before identifiers, which would otherwise swallow INT#5.
				if (matchesPatternAtPosition(stringStartPattern)) 
					result = readString();
				else if (matchesPatternAtPosition(dateTimeStartPattern))
					result = readDateTime();
				else if (matchesPatternAtPosition(numericStartPattern))
					result = readNumber();
				else if (matchesPatternAtPosition(upperCasePattern) || (extensions && startsAtPosition("_"))) {
					result = readIdentifier();
					Identifier id = (Identifier)result;
					// TRUE and FALSE, in any letter case, become numeric literals 1 and 0 at the
					// identifier's position instead of identifiers.
					if (id.getName().equalsIgnoreCase("TRUE") || id.getName().equalsIgnoreCase("FALSE")) {
						NumericLiteral literal = new NumericLiteral();
						if (id.getName().equalsIgnoreCase("TRUE"))
							literal.setValue(new BigDecimal(1));
						else
							literal.setValue(new BigDecimal(0));
						literal.setLineNo(id.getLineNo());
						literal.setColumn(id.getColumn());
						result = literal;
					}
					else {
						int keywordType = keywordType(id.getName());
						// Reserved words become Keyword tokens that carry their type and spelling;
						// everything else stays an Identifier.
						if (keywordType != 1004) {
							Keyword keyword = new Keyword(keywordType);
							keyword.setName(id.getName());
							keyword.setLineNo(id.getLineNo());
							keyword.setColumn(id.getColumn());
							result = keyword;
						}
					}
				}
				else if (matchesPatternAtPosition(pragmaStartPattern))
					result = readPragma();
				else if (startsAtPosition(newline)) {
					result = new Token(1002);
					result.setLineNo(lineNo);
					result.setColumn(column);
					skipNewline();
					startNewLine();
				}
				else {
					// Any other character becomes a token whose type is its own character code,
					// and the checks below merge it with the following character into
					// two-character operators.
					result = new Token(currentChar.charAt(0));
					result.setLineNo(lineNo);
					result.setColumn(column);
					advance();
					// ".." becomes 1402, ":=" 1400, "=>" 1401, "<>" 1405, "<=" 1404, ">=" 1403 and
					// "**" 1406.
					if (result.getType() == '.' && currentChar.equals(".")) {
						result.setType(1402);
						advance();
					}
					else if (result.getType() == ':' && currentChar.equals("=")) {
						result.setType(1400);
						advance();
					}
					else if (result.getType() == '=' && currentChar.equals(">")) {
						result.setType(1401);
						advance();
					}
					else if (result.getType() == '<') {
						if (currentChar.equals(">")) {
							result.setType(1405);
							advance();
						}
						else if (currentChar.equals("=")) {
							result.setType(1404);
							advance();
						}
					}
					else if (result.getType() == '>' && currentChar.equals("=")) {
						result.setType(1403);
						advance();
					}
					else if (result.getType() == '*' && currentChar.equals("*")) {
						result.setType(1406);
						advance();
					}
					else if (result.getType() == '&' && currentChar.equalsIgnoreCase("N")) {
						// "&N" in either case gets the same type as the keyword AMPN.
						result.setType(1301);
						advance();
					}
				}
			}
			else {
				result = new Token(1001);
				result.setLineNo(lineNo);
				result.setColumn(column);
			}
			tokens.add(result);
		}
		tokenIndex++;
		return result;
	}

	
	/**
	 * Marks the current token position; a later restore rewinds to it, and the cached tokens are
	 * replayed rather than rescanned.
	 */
	public void save() {
		savedTokenIndexes.push(tokenIndex);
	}

	/**
	 * Must pair with an earlier save: LinkedList.pop on an empty stack throws
	 * NoSuchElementException.
	 */
	public void restore() {
		tokenIndex = savedTokenIndexes.pop();
	}

	/**
	 * Called once the cursor is past a newline, so column 1 belongs to the first character of the
	 * new line; lineEnd is recomputed so that lookahead stays within that line.
	 */
	private void startNewLine() {
		lineNo++;
		column = 1;
		lineEnd = this.source.indexOf(newline, position);
	}
}
