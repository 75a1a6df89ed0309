/*
 * Walks a parsed tree depth-first and, on leaving each literal node, splits the single token
 * holding the whole literal text into the part tokens and subtree nodes that node provides. Each
 * handler first checks that its node still needs splitting (parts unset, or a value still holding
 * '#'), so a node already split is left alone. The handlers share static helpers: digitsEnd scans
 * digit runs, newQualifier maps the type name before '#' to a qualifier node, newDate and
 * newDaytime build date and time-of-day subtrees, and setSpan places made nodes. A part's position
 * is the token's position plus the offset of its characters in the token's text.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PDays;
import com.dravera.pas.hal.iec1131parsers.node.PMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.PQualifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * The parsers keep a literal as the one token the lexer read (e.g. "INT#-5", "16#FF",
 * "REAL#1.5E-3", "T#1d2h", "DT#2009-5-23-12:20:45.345") and leave the literal node's parts empty.
 * This pass splits that text into the parts: type qualifier, sign, value digits without the radix
 * prefix, integral part, fraction and exponent of reals, the units of a duration, and the date and
 * time of day fields. The whole token stays where the parser put it. Each part token lies on the
 * literal's line at the position of its characters. Underscores in digits are kept as written.
 * Text that does not have the literal's form leaves the parts as they are.
 */
@SuppressWarnings("nls")
public class LiteralsPostProcessor extends DepthFirstAdapter {

	@Override
	public void outASignedNumericLiteral(ASignedNumericLiteral node) {
		// Runs only on the qualified form while the value is still unset; text without '#' leaves
		// the node as it is.
		if (node.getQualifiedValue() == null || node.getValue() != null) {
			return;
		}
		Token token = node.getQualifiedValue();
		String text = token.getText();
		int hash = text.indexOf('#');
		if (hash < 0) {
			return;
		}
		// The type name is the text before the first '#'; a name newQualifier does not know sets a
		// null qualifier. For "INT#-5" hash is 3, the minus sits at offset 4 and the value "5" at
		// offset 5; a '+' is skipped with no sign token.
		node.setQualifier(newQualifier(text.substring(0, hash), token, 0));
		int start = hash + 1;
		if (start < text.length() && (text.charAt(start) == '-' || text.charAt(start) == '+')) {
			if (text.charAt(start) == '-') {
				node.setSign(new TTkMinus("-", token.getLine(), token.getPos() + start));
			}
			start++;
		}
		// Everything after the sign, underscores included, becomes the value text.
		node.setValue(new TTkInteger(text.substring(start), token.getLine(), token.getPos() + start));
	}

	@Override
	public void outAHexNumericLiteral(AHexNumericLiteral node) {
		// Two forms: a qualified token such as "WORD#16#FF", where the first '#' ends the type
		// name and the digits start after the last '#' ("FF" at offset 8), and an unqualified
		// value such as "16#FF" whose radix prefix is cut, leaving "FF" at offset 3. A value
		// without '#' is already bare and stays.
		if (node.getQualifiedValue() != null && node.getValue() == null) {
			Token token = node.getQualifiedValue();
			int hash = token.getText().indexOf('#');
			node.setQualifier(newQualifier(token.getText().substring(0, hash), token, 0));
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkHexInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		} else if (node.getValue() != null && node.getValue().getText().indexOf('#') >= 0) {
			Token token = node.getValue();
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkHexInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		}
	}

	@Override
	public void outAOctalNumericLiteral(AOctalNumericLiteral node) {
		// Same two forms as the hex case; "8#17" becomes "17" at offset 2.
		if (node.getQualifiedValue() != null && node.getValue() == null) {
			Token token = node.getQualifiedValue();
			int hash = token.getText().indexOf('#');
			node.setQualifier(newQualifier(token.getText().substring(0, hash), token, 0));
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkOctalInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		} else if (node.getValue() != null && node.getValue().getText().indexOf('#') >= 0) {
			Token token = node.getValue();
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkOctalInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		}
	}

	@Override
	public void outABinaryNumericLiteral(ABinaryNumericLiteral node) {
		// Same two forms as the hex case; "BYTE#2#1010" gives a BYTE qualifier and "1010" at
		// offset 7.
		if (node.getQualifiedValue() != null && node.getValue() == null) {
			Token token = node.getQualifiedValue();
			int hash = token.getText().indexOf('#');
			node.setQualifier(newQualifier(token.getText().substring(0, hash), token, 0));
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkBinaryInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		} else if (node.getValue() != null && node.getValue().getText().indexOf('#') >= 0) {
			Token token = node.getValue();
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkBinaryInteger(token.getText().substring(start), token.getLine(), token.getPos() + start));
		}
	}

	/**
	 * [TYPE#][+|-]integral[.fraction][E[+|-]exponent]. A sign the parser already set stays.
	 */
	@Override
	public void outARealNumericLiteral(ARealNumericLiteral node) {
		// A set integral marks the node as already split.
		if (node.getRealLitForPp() == null || node.getIntegral() != null) {
			return;
		}
		Token token = null;
		// Qualified and unqualified tokens sit in different wrapper nodes; any other wrapper
		// leaves token null and the node unchanged.
		if (node.getRealLitForPp() instanceof AQualRealPpToken) {
			token = ((AQualRealPpToken) node.getRealLitForPp()).getTkRealQualifiedLiteral();
		} else if (node.getRealLitForPp() instanceof ANoqualRealPpToken) {
			token = ((ANoqualRealPpToken) node.getRealLitForPp()).getTkRealLiteral();
		}
		if (token == null) {
			return;
		}
		String text = token.getText();
		int i = 0;
		int hash = text.indexOf('#');
		if (hash >= 0) {
			node.setQualifier(newQualifier(text.substring(0, hash), token, 0));
			i = hash + 1;
		}
		// For "REAL#-1.5E-3": the qualifier is REAL, the minus sits at offset 5, the integral "1"
		// at 6, the fraction "5" at 8, and the exponent digits "3" at 11 with their own minus at
		// 10.
		if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+')) {
			if (text.charAt(i) == '-' && node.getSign() == null) {
				node.setSign(new TTkMinus("-", token.getLine(), token.getPos() + i));
			}
			i++;
		}
		// digitsEnd stops at '.', 'E' or the end of text, so the integral text is empty when no
		// digit follows the sign.
		int end = digitsEnd(text, i);
		node.setIntegral(new TTkInteger(text.substring(i, end), token.getLine(), token.getPos() + i));
		i = end;
		if (i < text.length() && text.charAt(i) == '.') {
			end = digitsEnd(text, i + 1);
			node.setFraction(new TTkInteger(text.substring(i + 1, end), token.getLine(), token.getPos() + i + 1));
			i = end;
		}
		// Either case of E starts the exponent; a '+' after it is skipped without a sign token.
		if (i < text.length() && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
			i++;
			TTkMinus sign = null;
			if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '+')) {
				if (text.charAt(i) == '-') {
					sign = new TTkMinus("-", token.getLine(), token.getPos() + i);
				}
				i++;
			}
			TTkInteger value = new TTkInteger(text.substring(i, digitsEnd(text, i)), token.getLine(), token.getPos() + i);
			// The exponent becomes a signed literal with no qualifier; its span starts at the
			// exponent digits, past 'E' and any sign, because i has already moved there.
			ASignedNumericLiteral exponent = new ASignedNumericLiteral(null, sign, null, value);
			setSpan(exponent, token, i, value.getPosEnd());
			node.setExponent(exponent);
		}
	}

	/**
	 * A value written with its type (BOOL#TRUE, BOOL#1) keeps only the value.
	 */
	@Override
	public void outABoolLiteral(ABoolLiteral node) {
		// Only values still holding a '#' are cut; "BOOL#TRUE" becomes "TRUE" at offset 5, and a
		// bare TRUE stays.
		if (node.getValue() != null && node.getValue().getText().indexOf('#') >= 0) {
			Token token = node.getValue();
			int start = token.getText().lastIndexOf('#') + 1;
			node.setValue(new TTkBooleanLiteralValue(token.getText().substring(start), token.getLine(),
					token.getPos() + start));
		}
	}

	/**
	 * T#[-]{number[.fraction] unit}, the units d, h, m, s and ms in this order, parts parted by
	 * underscores or not; e.g. "T#-1d2.5h" or "TIME#1m_23ms". The daytime is always made, even
	 * with no hour, minute or second.
	 */
	@Override
	public void outADurationTimeLiteral(ADurationTimeLiteral node) {
		// A set duration marks the node as already split.
		if (node.getFullToken() == null || node.getDuration() != null) {
			return;
		}
		Token token = node.getFullToken();
		String text = token.getText();
		// indexOf gives -1 when there is no '#', so i is 0 and the text is not taken as a
		// duration.
		int i = text.indexOf('#') + 1;
		if (i == 0) {
			return;
		}
		TTkMinus sign = null;
		if (i < text.length() && text.charAt(i) == '-') {
			sign = new TTkMinus("-", token.getLine(), token.getPos() + i);
			i++;
		}
		PDays days = null;
		AHours hours = null;
		AMinutes minutes = null;
		ASeconds seconds = null;
		PMillisecs millisecs = null;
		// Each round reads one number, an optional fraction and a unit. For "T#-1d2.5h": the minus
		// is at offset 2, "1" with unit d makes the days, then "2" with fraction "5" and unit h
		// makes the hours, and i reaches the end at 9.
		while (i < text.length()) {
			// Underscores between parts are skipped here; underscores inside a number are taken by
			// digitsEnd and stay in its text, as in "T#1m_23ms".
			if (text.charAt(i) == '_') {
				i++;
				continue;
			}
			int end = digitsEnd(text, i);
			// A part without digits, or with a unit not matched below, abandons the whole literal,
			// so no duration is set.
			if (end == i) {
				return;
			}
			TTkInteger number = new TTkInteger(text.substring(i, end), token.getLine(), token.getPos() + i);
			TTkInteger fraction = null;
			i = end;
			if (i < text.length() && text.charAt(i) == '.') {
				end = digitsEnd(text, i + 1);
				fraction = new TTkInteger(text.substring(i + 1, end), token.getLine(), token.getPos() + i + 1);
				i = end;
			}
			// Units match in either case. "ms" is tested before "m" so "23ms" is not read as
			// minutes followed by seconds. A unit seen again replaces the earlier value.
			String rest = text.substring(i).toLowerCase();
			if (rest.startsWith("ms")) {
				millisecs = new AMillisecs(number, fraction);
				i += 2;
			} else if (rest.startsWith("d")) {
				days = new ADays(number, fraction);
				i++;
			} else if (rest.startsWith("h")) {
				hours = new AHours(number, fraction);
				i++;
			} else if (rest.startsWith("m")) {
				minutes = new AMinutes(number, fraction);
				i++;
			} else if (rest.startsWith("s")) {
				seconds = new ASeconds(number, fraction);
				i++;
			} else {
				return;
			}
		}
		// Both made nodes span the whole token, from offset 0 to the token's end.
		ADaytime daytime = new ADaytime(hours, minutes, seconds);
		setSpan(daytime, token, 0, token.getPosEnd());
		AInterval interval = new AInterval(sign, days, daytime, millisecs);
		setSpan(interval, token, 0, token.getPosEnd());
		node.setDuration(interval);
	}

	@Override
	public void outADateTimeLiteral(ADateTimeLiteral node) {
		if (node.getFullToken() == null || node.getDateSpec() != null) {
			return;
		}
		Token token = node.getFullToken();
		// For "D#2009-5-23" the date starts at offset 2.
		int i = token.getText().indexOf('#') + 1;
		if (i == 0) {
			return;
		}
		ADateSpec date = newDate(token, i);
		// newDate returns null on a malformed date, and the node then stays unsplit.
		if (date != null) {
			node.setDateSpec(date);
		}
	}

	@Override
	public void outATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
		if (node.getFullToken() == null || node.getDaytime() != null) {
			return;
		}
		Token token = node.getFullToken();
		// For "TOD#12:20:45.345" the hours start at offset 4.
		int i = token.getText().indexOf('#') + 1;
		if (i == 0) {
			return;
		}
		ADaytime daytime = newDaytime(token, i);
		if (daytime != null) {
			node.setDaytime(daytime);
		}
	}

	/**
	 * DT#year-month-day-hour:minute:second[.fraction]
	 */
	@Override
	public void outADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
		if (node.getFullToken() == null || node.getDateSpec() != null) {
			return;
		}
		Token token = node.getFullToken();
		String text = token.getText();
		int i = text.indexOf('#') + 1;
		if (i == 0) {
			return;
		}
		// The time of day starts after the third dash.
		int dash = i - 1;
		// Each search starts one past the dash last found. For "DT#2009-5-23-12:20:45.345" the
		// dashes are at 7, 9 and 12, so the time of day starts at 13; a -1 stops the loop early.
		for (int n = 0; n < 3 && dash >= 0; n++) {
			dash = text.indexOf('-', dash + 1);
		}
		if (dash < 0) {
			return;
		}
		ADateSpec date = newDate(token, i);
		ADaytime daytime = newDaytime(token, dash + 1);
		// Date and time of day are set together or not at all.
		if (date != null && daytime != null) {
			node.setDateSpec(date);
			node.setDaytime(daytime);
		}
	}

	/**
	 * year-month-day from the given index; null when the text has not that form.
	 */
	private static ADateSpec newDate(Token token, int start) {
		String text = token.getText();
		int yearEnd = digitsEnd(text, start);
		// Year and month each need at least one digit followed by a dash. Text after the day's
		// digits is not checked, which lets a date-and-time literal go on with its time of day.
		if (yearEnd == start || yearEnd >= text.length() || text.charAt(yearEnd) != '-') {
			return null;
		}
		int monthEnd = digitsEnd(text, yearEnd + 1);
		if (monthEnd == yearEnd + 1 || monthEnd >= text.length() || text.charAt(monthEnd) != '-') {
			return null;
		}
		int dayEnd = digitsEnd(text, monthEnd + 1);
		if (dayEnd == monthEnd + 1) {
			return null;
		}
		TTkInteger year = new TTkInteger(text.substring(start, yearEnd), token.getLine(), token.getPos() + start);
		TTkInteger month = new TTkInteger(text.substring(yearEnd + 1, monthEnd), token.getLine(),
				token.getPos() + yearEnd + 1);
		TTkInteger day = new TTkInteger(text.substring(monthEnd + 1, dayEnd), token.getLine(),
				token.getPos() + monthEnd + 1);
		// The day is wrapped in a days node with no fraction; its span and the date's both end
		// where the day token ends.
		ADays days = new ADays(day, null);
		setSpan(days, token, monthEnd + 1, day.getPosEnd());
		ADateSpec date = new ADateSpec(year, month, days);
		setSpan(date, token, start, day.getPosEnd());
		return date;
	}

	/**
	 * hour:minute:second[.fraction] from the given index; null when the text has not that form.
	 */
	private static ADaytime newDaytime(Token token, int start) {
		String text = token.getText();
		int hourEnd = digitsEnd(text, start);
		// Hour and minute each need digits followed by a colon, and seconds need at least one
		// digit.
		if (hourEnd == start || hourEnd >= text.length() || text.charAt(hourEnd) != ':') {
			return null;
		}
		int minuteEnd = digitsEnd(text, hourEnd + 1);
		if (minuteEnd == hourEnd + 1 || minuteEnd >= text.length() || text.charAt(minuteEnd) != ':') {
			return null;
		}
		int secondEnd = digitsEnd(text, minuteEnd + 1);
		if (secondEnd == minuteEnd + 1) {
			return null;
		}
		TTkInteger fraction = null;
		// A point after the seconds makes a fraction token, whose text is empty if no digit
		// follows the point.
		if (secondEnd < text.length() && text.charAt(secondEnd) == '.') {
			fraction = new TTkInteger(text.substring(secondEnd + 1, digitsEnd(text, secondEnd + 1)), token.getLine(),
					token.getPos() + secondEnd + 1);
		}
		AHours hour = new AHours(new TTkInteger(text.substring(start, hourEnd), token.getLine(), token.getPos() + start),
				null);
		AMinutes minute = new AMinutes(new TTkInteger(text.substring(hourEnd + 1, minuteEnd), token.getLine(),
				token.getPos() + hourEnd + 1), null);
		ASeconds second = new ASeconds(new TTkInteger(text.substring(minuteEnd + 1, secondEnd), token.getLine(),
				token.getPos() + minuteEnd + 1), fraction);
		ADaytime daytime = new ADaytime(hour, minute, second);
		// The daytime spans from its first hour digit to the end of the whole token.
		setSpan(daytime, token, start, token.getPosEnd());
		return daytime;
	}

	/**
	 * The qualifier of the type name before '#', with the name as written; null for a type that
	 * has no qualifier node (BOOL, TIME, the safe types).
	 */
	private static PQualifier newQualifier(String type, Token token, int offset) {
		int line = token.getLine();
		int pos = token.getPos() + offset;
		// The name is matched in upper case but the token keeps it as written, so "int#5" gives an
		// INT qualifier whose text is "int".
		switch (type.toUpperCase()) {
		case "BYTE":
			return new AByteQualifier(new TTkByte(type, line, pos));
		case "WORD":
			return new AWordQualifier(new TTkWord(type, line, pos));
		case "DWORD":
			return new ADwordQualifier(new TTkDword(type, line, pos));
		case "LWORD":
			return new ALwordQualifier(new TTkLword(type, line, pos));
		case "SINT":
			return new ASintQualifier(new TTkSint(type, line, pos));
		case "INT":
			return new AIntQualifier(new TTkInt(type, line, pos));
		case "DINT":
			return new ADintQualifier(new TTkDint(type, line, pos));
		case "LINT":
			return new ALintQualifier(new TTkLint(type, line, pos));
		case "USINT":
			return new AUsintQualifier(new TTkUsint(type, line, pos));
		case "UINT":
			return new AUintQualifier(new TTkUint(type, line, pos));
		case "UDINT":
			return new AUdintQualifier(new TTkUdint(type, line, pos));
		case "ULINT":
			return new AUlintQualifier(new TTkUlint(type, line, pos));
		case "REAL":
			return new ARealQualifier(new TTkReal(type, line, pos));
		case "LREAL":
			return new ALrealQualifier(new TTkLreal(type, line, pos));
		default:
			return null;
		}
	}

	/**
	 * Index after the digits and underscores from start on.
	 */
	private static int digitsEnd(String text, int start) {
		int i = start;
		// Character.isDigit also accepts non-ASCII digits. Callers compare the result with start
		// to tell whether any digit was found.
		while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '_')) {
			i++;
		}
		return i;
	}

	private static void setSpan(TextNode node, Token token, int start,
			int posEnd) {
		// Line and line end are both the token's line. start is an offset into the token's text,
		// while posEnd is already an absolute position.
		node.setLine(token.getLine());
		node.setLineEnd(token.getLine());
		node.setPos(token.getPos() + start);
		node.setPosEnd(posEnd);
	}
}
