/*
 * Rebuilds the initializer text of parsed variable declarations by walking the syntax tree
 * depth-first and appending to one shared buffer, read back through getInitString or toString.
 * Each variable handler writes ":=" and then applies its initial-value node only when one is
 * present. Literal handlers turn tokens back into text with radix prefixes, type qualifiers
 * written as "TYPE#", and time and date forms. Array initializers are wrapped in square brackets
 * and struct defaults in round brackets. The firstElement flag, shared by array and struct
 * elements, decides where commas go. Nothing in the class clears the buffer, so text from every
 * tree this instance visits accumulates in order.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHyperlink;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDays;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PHours;
import com.dravera.pas.hal.iec1131parsers.node.PInterval;
import com.dravera.pas.hal.iec1131parsers.node.PMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.PMinutes;
import com.dravera.pas.hal.iec1131parsers.node.PSeconds;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Visitor used to recreate an initialization string.
 */
public class RegenInitValueVisitor extends DepthFirstAdapter {

	// separators an special signs
	private final static String COLON = ":";
	private final static String DOT = ".";
	private final static String COMMA = ",";
	private final static String HASH = "#";
	/**
	 * Built from COLON so the assignment sign written before every initial value reads ":=".
	 */
	private final static String ASSIGNMENT = COLON + "=";
	private final static String LEFTBRACKET = "(";
	private final static String RIGHTBRACKET = ")";
	private final static String LEFTSQUAREBRACKET = "[";
	private final static String RIGHTSQUAREBRACKET = "]";


	
	/**
	 * Single output buffer for the whole traversal: every handler appends to it in visit order,
	 * and the class never empties it, so reuse of an instance appends to earlier results.
	 */
	private final StringBuffer _initString = new StringBuffer();
	
	/**
	 * Gets the initialization string.
	 * 
	 * @return The initialization string.
	 */
	String getInitString() {
		// Returns a snapshot of the text built so far; later visits keep appending to the same
		// buffer.
		return _initString.toString();
	}
	

	
	
	/**
	 * Gives the same text as getInitString, so printing the visitor shows the rebuilt initializer.
	 */
	public String toString() {
		return _initString.toString();
	}
	
	/**
	 * Shared comma state for array elements and struct elements: the first element of a list
	 * writes no comma, every later one writes a leading one. It starts true, is set false by the
	 * first element, and is set back to true when an array-valued struct element opens its
	 * bracket or a struct value opens its round bracket, so that nested list starts without a comma.
	 */
	boolean firstElement = true;
	
	/**
	 * Opens ":=[" only when the anonymous array spec carries an initial value; the elements are
	 * written between this hook and outAArrayVariable while the inherited traversal visits the
	 * children.
	 */
	public void inAArrayVariable(AArrayVariable node) {
		if (node.getAnonType().getArraySpecInit().getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			_initString.append(LEFTSQUAREBRACKET);
		}
	}
	
	/**
	 * Checks the same condition as inAArrayVariable so the closing "]" is written exactly when the
	 * opening one was, keeping the brackets balanced.
	 */
	public void outAArrayVariable(AArrayVariable node) {
		if (node.getAnonType().getArraySpecInit().getInitialValue() != null) {
			_initString.append(RIGHTSQUAREBRACKET);
		}
	}
	
	
	
	// avoid traversing into sub elements. They're handled by the specialized methods
	public void caseASubrange(ASubrange node) {
	}

	/**
	 * Writes the qualifier first, so a qualifier token "BYTE" with digits "1010" gives
	 * "BYTE#2#1010"; without a qualifier the result is just "2#1010".
	 */
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}
		_initString.append("2#");
		_initString.append(node.getValue().getText());
	}

	/**
	 * The literal's token text is copied verbatim, unlike the TRUE/FALSE value cases, which write
	 * fixed lowercase words.
	 */
	public void caseABoolLiteral(ABoolLiteral node) {
		_initString.append(node.getValue().getText());
	}

	/**
	 * Same pattern as every variable handler below: without an initializer nothing at all is
	 * appended, not even ":=", so declarations without a default add no text.
	 */
	public void caseABoolVariable(ABoolVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Each qualifier handler writes its type token followed by "#"; the numeric literal cases
	 * apply the qualifier before their own prefix and digits.
	 */
	public void caseAByteQualifier(AByteQualifier node) {
		_initString.append(node.getByte().getText() + HASH);
	}

	public void caseAByteVariable(AByteVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Overriding the case method means only the constant child is visited. The element writes a
	 * comma unless it is the first in its list, then optionally wraps the constant in a repeat
	 * count: with repeat "3" and constant "0", later in the list, it appends ",3(0)".
	 */
	public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
		
		if (firstElement)
			firstElement = false;
		else
			_initString.append(COMMA);
		
		// The repeat token is optional; its presence alone decides both the opening "count(" and
		// the closing ")".
		boolean withRepetition = (node.getRepeat() != null ? true : false);
		if (withRepetition) {
			_initString.append(node.getRepeat().getText() + LEFTBRACKET);
		}
		if (node.getConstant() != null) {
			node.getConstant().apply(this);
		}

		if (withRepetition) {
			_initString.append(RIGHTBRACKET);
		}
		
	}

	/**
	 * For non-constant elements the inherited traversal visits the children between this hook and
	 * outAArrayInitElemValue, so only the comma and the "count(" prefix are written here and the
	 * ")" is deferred to the out hook.
	 */
	public void inAArrayInitElemValue(AArrayInitElemValue node) {
		boolean withRepetition = (node.getRepeat() != null ? true : false);

		if (firstElement)
			firstElement = false;
		else
			_initString.append(COMMA);
		
		if (withRepetition) {
			_initString.append(node.getRepeat().getText());
			_initString.append(LEFTBRACKET);
		}
		super.inAArrayInitElemValue(node);
	}

	/**
	 * Recomputes the repetition test from the same node instead of keeping state, so the ")"
	 * matches the "count(" written by the in hook even when nested elements are visited in
	 * between.
	 */
	public void outAArrayInitElemValue(AArrayInitElemValue node) {
		boolean withRepetition = (node.getRepeat() != null ? true : false);
		if (withRepetition) {
			_initString.append(RIGHTBRACKET);
		}
		super.outAArrayInitElemValue(node);
	}

	/**
	 * Writes "DT#" followed by year-month-day, a "-", then hour:minute:second and an optional
	 * ".fraction". All parts are copied from token text as written, with no padding or range
	 * checks.
	 */
	public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {		
		_initString.append("DT" + HASH);
		PDateSpec dateSpec = node.getDateSpec();
		String date = printDateSpec(dateSpec);
		_initString.append(date);
		_initString.append("-");
		PDaytime daytime = node.getDaytime();
		// Hour, minute and second are read without null checks, so a date-and-time literal must
		// have all three parts; only the fraction of the second is optional.
		_initString.append(daytime.getHour().getHour().getText());
		_initString.append(COLON);
		_initString.append(daytime.getMinute().getMin().getText());
		_initString.append(COLON);
		_initString.append(daytime.getSecond().getSec().getText());
		if (daytime.getSecond().getFractionalPart() != null) {
			_initString.append(DOT);
			_initString.append(daytime.getSecond().getFractionalPart().getText());
		}
	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Joins the three date tokens as year-month-day with "-" separators, copying their text
	 * unchanged; the caller adds the literal's own prefix.
	 */
	private String printDateSpec(PDateSpec dateSpec) {
		
		PDays days = dateSpec.getDay();
		TTkInteger months = dateSpec.getMonth();
		TTkInteger years = dateSpec.getYear();
		
		StringBuffer resultSpec = new StringBuffer();

		resultSpec.append(years.getText());
		resultSpec.append("-");
		resultSpec.append(months.getText());
		resultSpec.append("-");
		resultSpec.append(days.getDay().getText());
		
		return resultSpec.toString();
	}
	
	/**
	 * Date-only literals use the "DATE#" prefix and the same year-month-day form as the date part
	 * of DT literals.
	 */
	public void caseADateTimeLiteral(ADateTimeLiteral node) {
		_initString.append("DATE#");
		PDateSpec dateSpec = node.getDateSpec(); 
		String date = printDateSpec(dateSpec);
		_initString.append(date);
	}

	public void caseADateVariable(ADateVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Writes only the integral day token plus "d"; it is reached through caseAInterval, not
	 * through caseADurationTimeLiteral, which formats its days itself.
	 */
	public void caseADays(ADays node) {
		_initString.append(node.getDay().getText() + "d");
	}

	public void caseADintQualifier(ADintQualifier node) {
		_initString.append(node.getDint().getText() + HASH);
	}

	public void caseADintVariable(ADintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Delegates unchanged to the inherited traversal; the override adds no text of its own.
	 */
	public void caseADoubleByteCharacterString(ADoubleByteCharacterString node) {
		super.caseADoubleByteCharacterString(node);
	}

	
	/**
	 * Joins the integral text, an optional ".fraction" and the unit suffix: integral "1", fraction
	 * "5", suffix "h" gives "1.5h"; without a fraction it gives "1h".
	 */
	private String printTimePart(Token integral, Token fraction, String suffix) {
		StringBuffer inter = new StringBuffer();
		inter.append(integral.getText());
		if (fraction != null) {
			inter.append(DOT);
			inter.append(fraction.getText());
		}
		inter.append(suffix);
		
		return inter.toString();
	}
	
	/**
	 * Formats the interval directly instead of applying it, so caseAInterval and its part handlers
	 * are not used here. Parts come out in the order days, hours, minutes, seconds, milliseconds,
	 * each only when present: days "1", hours "2" and milliseconds "500" give "time#1d2h500ms".
	 */
	public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
		_initString.append("time#");
		PInterval interval = node.getDuration();
		if (interval.getSign() != null) {
			_initString.append(interval.getSign().getText());
		}

		PDays days = interval.getDays();
		if (days != null) {
			_initString.append(printTimePart(days.getDay(), days.getFractionalPart(), "d"));
		}
		PDaytime daytime = interval.getDaytime();
		// Days and milliseconds are optional, but the daytime node itself must be present, since
		// its parts are read without a null check.
		PHours hours = daytime.getHour();
		if (hours != null) {
			_initString.append(printTimePart(hours.getHour(), hours.getFractionalPart(), "h"));
		}
		PMinutes minutes = daytime.getMinute();
		if (minutes != null) {
			_initString.append(printTimePart(minutes.getMin(), minutes.getFractionalPart(), "m"));
		}
		PSeconds seconds = daytime.getSecond();
		if (seconds != null) {
			_initString.append(printTimePart(seconds.getSec(), seconds.getFractionalPart(), "s"));
		}
		PMillisecs millisecs = interval.getMillisecs();
		if (millisecs != null) {
			_initString.append(printTimePart(millisecs.getMillisec(), millisecs.getFractionalPart(), "ms"));
		}
	}

	public void caseADwordQualifier(ADwordQualifier node) {
		_initString.append(node.getDword().getText() + HASH);
	}

	public void caseADwordVariable(ADwordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Delegates unchanged to the inherited traversal; the override adds no text of its own.
	 */
	public void caseAEnumeratedValue(AEnumeratedValue node) {
		super.caseAEnumeratedValue(node);
	}

	public void caseAEnumVariable(AEnumVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Always writes lowercase "false", whatever the token's spelling was.
	 */
	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
		_initString.append("false");
	}

	/**
	 * Hex form of the binary case: qualifier "WORD" and digits "FF" give "WORD#16#FF".
	 */
	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}
		_initString.append("16#");
		_initString.append(node.getValue().getText());
	}

	public void caseAHyperlink(AHyperlink node) {
		super.caseAHyperlink(node);
	}

	/**
	 * Applies sign, days, daytime and milliseconds in that fixed order so their handlers, such as
	 * caseADays and caseASeconds, append in sequence. caseADurationTimeLiteral formats its
	 * interval itself and does not pass through here.
	 */
	public void caseAInterval(AInterval node) {
		if (node.getSign() != null) {
			node.getSign().apply(this);
		}
		if (node.getDays() != null) {
			node.getDays().apply(this);
		}
		if (node.getDaytime() != null) {
			node.getDaytime().apply(this);
		}
		if (node.getMillisecs() != null) {
			node.getMillisecs().apply(this);
		}
	}

	public void caseAIntQualifier(AIntQualifier node) {
		_initString.append(node.getInt().getText() + HASH);
	}

	public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node) {
		super.caseAIntSubrangeSpecInit(node);
	}

	public void caseAIntVariable(AIntVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseALintQualifier(ALintQualifier node) {
		_initString.append(node.getLint().getText() + HASH);
	}

	public void caseALintVariable(ALintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseALrealQualifier(ALrealQualifier node) {
		_initString.append(node.getLreal().getText() + HASH);
	}

	public void caseALrealVariable(ALrealVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseALwordQualifier(ALwordQualifier node) {
		_initString.append(node.getLword().getText() + HASH);
	}

	public void caseALwordVariable(ALwordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Real tokens kept whole by the parser are written verbatim; this one carries no qualifier.
	 */
	public void caseANoqualRealPpToken(ANoqualRealPpToken node) {
		_initString.append(node.getTkRealLiteral().getText());
	}

	/**
	 * Octal form of the binary case: qualifier "INT" and digits "17" give "INT#8#17".
	 */
	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}
		_initString.append("8#");
		_initString.append(node.getValue().getText());
	}

	/**
	 * Verbatim text of a real token that already includes its qualifier, so no separate qualifier
	 * handler runs.
	 */
	public void caseAQualRealPpToken(AQualRealPpToken node) {
		_initString.append(node.getTkRealQualifiedLiteral().getText());
	}

	/**
	 * If the parser kept the real as a single token, the inherited traversal reaches
	 * caseANoqualRealPpToken or caseAQualRealPpToken, which copy it verbatim. Otherwise the
	 * literal is rebuilt from its parts.
	 */
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		if (node.getRealLitForPp() != null) {
			super.caseARealNumericLiteral(node);
		}
		else {
			if (node.getQualifier() != null) {
				node.getQualifier().apply(this);
			}
			// Any sign node present is written as "-".
			if (node.getSign() != null) {
				_initString.append("-");
			}
			// A missing integral part is written as "0", so a literal with only fraction "5"
			// becomes "0.5".
			if (node.getIntegral() != null) {
				_initString.append(node.getIntegral().getText());
			}
			else {
				_initString.append("0");
			}
			if (node.getFraction() != null) {
				_initString.append(".");
				_initString.append(node.getFraction().getText());
			}
			// The exponent node is applied to this visitor after "E", so its handler writes the
			// exponent digits (and any sign it carries) directly after the mantissa.
			if (node.getExponent() != null) {
				_initString.append("E");
				node.getExponent().apply(this);
			}
		}
	}

	public void caseARealQualifier(ARealQualifier node) {
		_initString.append(node.getReal().getText() + HASH);
	}

	public void caseARealVariable(ARealVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * The safe variable types follow the same initializer pattern as the plain types: ":=" and the
	 * value only when an initial value exists.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeSintVariable(ASafeSintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * A missing seconds token is written as "0", so fraction "25" alone gives "0.25s".
	 */
	public void caseASeconds(ASeconds node) {
		if (node.getSec() != null) {
			_initString.append(node.getSec().getText());
		}
		else {
			_initString.append("0");
		}
		if (node.getFractionalPart() != null) {
			_initString.append("." + node.getFractionalPart().getText());
		}
		_initString.append("s");
	}

	/**
	 * Decimal integers get no radix prefix: qualifier "INT", a sign and value "5" give "INT#-5".
	 * The value is optional, so a node without one writes only its qualifier and sign.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		if (node.getQualifier() != null) {
			node.getQualifier().apply(this);
		}
		if (node.getSign() != null) {
			_initString.append("-");
		}
		if (node.getValue() != null) {
			_initString.append(node.getValue().getText());
		}
	}

	/**
	 * Delegates unchanged to the inherited traversal; the override adds no text of its own.
	 */
	public void caseASingleByteCharacterString(ASingleByteCharacterString node) {
		super.caseASingleByteCharacterString(node);
	}

	public void caseASintQualifier(ASintQualifier node) {
		_initString.append(node.getSint().getText() + HASH);
	}

	public void caseASintVariable(ASintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseAStringConstant(AStringConstant node) {
		super.caseAStringConstant(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseASubrangeVariable(ASubrangeVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * A time of day needs hours, minutes and seconds together; it is written as "tod#h:m:s" with
	 * an optional ".fraction" on the seconds.
	 */
	public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
		_initString.append("tod#");
		PDaytime daytime = node.getDaytime();
		PHours hours = daytime.getHour();
		PMinutes minutes = daytime.getMinute();
		PSeconds seconds = daytime.getSecond();
		if (hours != null && minutes != null && seconds != null) {
			_initString.append(hours.getHour().getText());
			_initString.append(COLON);
			_initString.append(minutes.getMin().getText());
			_initString.append(COLON);
			_initString.append(seconds.getSec().getText());
			if (seconds != null && seconds.getFractionalPart() != null) {
				_initString.append(DOT);
				_initString.append(seconds.getFractionalPart().getText());
			}
		}
		else {
			// Any missing time part aborts the whole rebuild with an unchecked exception that has
			// no message; text already appended stays in the buffer.
			throw new RuntimeException();
		}
	}

	public void caseATimeVariable(ATimeVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseATodVariable(ATodVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * Always writes lowercase "true", whatever the token's spelling was.
	 */
	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
		_initString.append("true");
	}

	public void caseAUdintQualifier(AUdintQualifier node) {
		_initString.append(node.getUdint().getText() + HASH);
	}

	public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node) {
		super.caseAUdintSubrangeSpecInit(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseAUintQualifier(AUintQualifier node) {
		_initString.append(node.getUint().getText() + HASH);
	}

	public void caseAUintVariable(AUintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseAUlintQualifier(AUlintQualifier node) {
		_initString.append(node.getUlint().getText() + HASH);
	}

	public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
		super.caseAUlintSubrangeSpecInit(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	/**
	 * User-defined types use the same initializer pattern; a struct default reached from here is
	 * bracketed by the struct hooks below.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
				if (node.getInitialValue() != null) {
					_initString.append(ASSIGNMENT);
					node.getInitialValue().apply(this);
				}
			}

	public void caseAUsintQualifier(AUsintQualifier node) {
		_initString.append(node.getUsint().getText() + HASH);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseAWideStringConstant(AWideStringConstant node) {
		super.caseAWideStringConstant(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	public void caseAWordQualifier(AWordQualifier node) {
		_initString.append(node.getWord().getText() + HASH);
	}

	public void caseAWordVariable(AWordVariable node) {
		if (node.getInitialValue() != null) {
			_initString.append(ASSIGNMENT);
			node.getInitialValue().apply(this);
		}
	}

	
	/**
	 * Opens "(" and resets firstElement so the first member written inside the struct gets no
	 * leading comma; a full default then reads like "(a:=1,b:=[1,2])".
	 */
	public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
		_initString.append(LEFTBRACKET);
		firstElement = true;
		super.inAStructDefaultAssignment(node);
	}
	
	/**
	 * Closes the round bracket opened by inAStructDefaultAssignment, after all member initializers
	 * have been visited.
	 */
	public void outAStructDefaultAssignment(AStructDefaultAssignment node) {
		_initString.append(RIGHTBRACKET);		
		super.outAStructDefaultAssignment(node);
	}
	
	/**
	 * Writes the separating comma when needed, then "name:="; the member's value is appended
	 * afterwards as the inherited traversal visits the children.
	 */
	public void inALiteralStructElemInit(ALiteralStructElemInit node) {
		if (firstElement)
			firstElement = false;
		else
			_initString.append(COMMA);

		_initString.append(node.getElement().getName().getText());
		_initString.append(ASSIGNMENT);
		super.inALiteralStructElemInit(node);
	}
	
	/**
	 * No closing text is needed for a scalar member, so this only keeps the inherited hook.
	 */
	public void outALiteralStructElemInit(ALiteralStructElemInit node) {
		super.outALiteralStructElemInit(node);
	}
	
	/**
	 * Writes "name:=[" and resets firstElement so the first array element inside gets no comma.
	 * The elements then clear the flag, so the struct member that follows starts with a comma.
	 */
	public void inAArrayStructElemInit(AArrayStructElemInit node) {
		if (firstElement)
			firstElement = false;
		else
			_initString.append(COMMA);

		_initString.append(node.getElement().getName().getText());
		_initString.append(ASSIGNMENT);
	
		_initString.append(LEFTSQUAREBRACKET);
		
		firstElement = true;
		
		super.inAArrayStructElemInit(node);
	}
	
	
	/**
	 * Closes the square bracket opened in inAArrayStructElemInit after every array element has
	 * been appended.
	 */
	public void outAArrayStructElemInit(AArrayStructElemInit node) {
		_initString.append(RIGHTSQUAREBRACKET);
		super.outAArrayStructElemInit(node);
	}

	
	
}
