/*
 * Turns the token text of integer, boolean, float, date, date-and-time, time-of-day and duration
 * literals into numbers, checks them against calendar and type ranges, and records failures as
 * Problem objects. The static parse methods and getMicroseconds each begin with reset, which
 * empties the shared problem list and clears the boolLiteral flag and typeInfo, so getErrors and
 * getTypeInfo describe only the most recent parse and must be read before the next one. Dates and
 * times come back as BigInteger microseconds since the UTC epoch, integers as BigInteger and
 * floats as Double. Duration parsing is the only instance path: getMicroseconds cuts the text
 * after '#' at the unit letters D, H, M and S and hands each piece to a helper that adds to the
 * microseconds field, with first and negative carrying the leading component's role and sign. The
 * integer fitToType overloads read boolLiteral, so they belong after the parseIntegerLiteral call
 * for the same literal.
 */
package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class StringLiteralParser
{

	/**
	 * Lowest year the date and date-and-time parsers accept; with the UTC calendar this keeps
	 * getTimeInMillis at zero or above.
	 */
	private static final int EPOCH_YEAR = 1970;
	private static final Logger LOG = Logger.getLogger(StringLiteralParser.class);

	/**
	 * Static and shared by every caller; reset empties it at the start of each parse, so it only
	 * ever holds the problems of the latest call.
	 */
	private static final ArrayList<IProblem> problems = new ArrayList<IProblem>();

	/**
	 * True until the first duration component is parsed. The leading component may be any size and
	 * sets the sign, while later ones are capped (hours 23, minutes 59, seconds 59, milliseconds
	 * 999) and follow the leading sign.
	 */
	private boolean first = true;
	/**
	 * Running total built up by the duration helpers and returned by getMicroseconds.
	 */
	private BigInteger microseconds = BigInteger.ZERO;
	/**
	 * Set only when parseIntegerLiteral sees TRUE or FALSE; the integer fitToType overloads then
	 * accept the value for the BOOL type alone.
	 */
	private static boolean boolLiteral = false;
	/**
	 * Once the leading component starts with '-', later hour, minute, second and millisecond parts
	 * are subtracted, so "-1d2h" totals -(1 day + 2 hours) rather than -1 day + 2 hours.
	 */
	private boolean negative = false;
	/**
	 * Type deduced by the last parseIntegerLiteral, or by checkTypeName during a float parse; null
	 * after reset or when the radix conflicts with the type.
	 */
	private static ETypeData typeInfo = null;

	/**
	 * Hands out the shared list itself, so its contents change at the next parse call.
	 */
	public static List<IProblem> getErrors()
	{
		return problems;
	}

	private static void addProblem(EProblemType problemType, ISourceLocation location, String errorText)
	{
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setLocation(location);
		problem.setErrorText(errorText);
		problem.addTraceLog(1);
		problems.add(problem);
	}

	/**
	 * Used where no literal is at hand, by the duration helpers and checkTypeName, so the problem
	 * carries no location.
	 */
	private static void addProblem(EProblemType problemType, String errorText)
	{
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(errorText);
		problem.addTraceLog(1);
		problems.add(problem);
	}

	/**
	 * Same result as the first overload, with location and type in the other order.
	 */
	private static void addProblem(SourceLocation location, EProblemType problemType, String errorText)
	{
		Problem problem = new Problem();
		problem.setLocation(location);
		problem.setProblemType(problemType);
		problem.setErrorText(errorText);
		problem.addTraceLog(1);
		problems.add(problem);
	}

	/**
	 * Both bounds are inclusive. Double.compareTo yields -1, 0 or 1, so "!= 1" means not above the
	 * upper bound. A NaN value compares above everything and so never fits; a null value never
	 * fits either.
	 */
	public static boolean fitToType(IType type, Double value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			Double ubound = type.getTypeQualifier().getUpperBoundDouble();
			Double lbound = type.getTypeQualifier().getLowerBoundDouble();

			if ((value.compareTo(ubound) != 1) && (value.compareTo(lbound) != -1))
			{
				bFitsInto = true;
			}
		}
		return bFitsInto;
	}

	public static boolean fitToType(TypeEnumeration type, Double value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			Double ubound = type.getUpperBoundDouble();
			Double lbound = type.getLowerBoundDouble();

			// Rebuilding the bounds from their strings gives the same Double values, so the test
			// is the same inclusive check as above.
			if ((value.compareTo(new Double(ubound.toString())) != 1) && (value.compareTo(new Double(lbound.toString())) != -1))
			{
				bFitsInto = true;
			}
		}
		return bFitsInto;
	}

	public static boolean fitToType(IType type, BigInteger value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			// For a TRUE or FALSE literal only the BOOL type is accepted, whatever the number; the
			// numeric bounds are not consulted.
			if (boolLiteral)
			{
				// check for boolean type: valid values are 0 and 1
				if (type.getTypeQualifier() == TypeEnumeration.BOOL)
					bFitsInto = true;
			}
			else
			{
				Long ubound = type.getTypeQualifier().getUpperBoundLong();
				Long lbound = type.getTypeQualifier().getLowerBoundLong();

				// The Long bounds are compared as BigInteger so a value outside long range still
				// compares correctly; with bounds 0..255, 256 gives compareTo 1 and does not fit,
				// while 255 does.
				if ((value.compareTo(new BigInteger(ubound.toString())) != 1) && (value.compareTo(new BigInteger(lbound.toString())) != -1))
				{
					bFitsInto = true;
				}
			}
		}
		return bFitsInto;
	}

	public static boolean fitToType(TypeEnumeration type, BigInteger value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			if (boolLiteral)
			{
				// check for boolean type: valid values are 0 and 1
				if (type == TypeEnumeration.BOOL)
					bFitsInto = true;
			}
			else
			{
				Long ubound = type.getUpperBoundLong();
				Long lbound = type.getLowerBoundLong();

				if ((value.compareTo(new BigInteger(ubound.toString())) != 1) && (value.compareTo(new BigInteger(lbound.toString())) != -1))
				{
					bFitsInto = true;
				}
			}
		}
		return bFitsInto;
	}

	public static boolean fitToType(IType type, BigDecimal value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			Double ubound = type.getTypeQualifier().getUpperBoundDouble();
			Double lbound = type.getTypeQualifier().getLowerBoundDouble();

			// new BigDecimal(double) takes the exact binary value of the bound, so the comparison
			// is made against that exact value rather than its decimal rendering.
			if ((value.compareTo(new BigDecimal(ubound.doubleValue())) != 1) && (value.compareTo(new BigDecimal(lbound.doubleValue())) != -1))
			{
				bFitsInto = true;
			}
		}
		return bFitsInto;
	}

	public static boolean fitToType(TypeEnumeration type, BigDecimal value)
	{
		boolean bFitsInto = false;

		if (value != null)
		{
			Double ubound = type.getUpperBoundDouble();
			Double lbound = type.getLowerBoundDouble();

			if ((value.compareTo(new BigDecimal(ubound.doubleValue())) != 1) && (value.compareTo(new BigDecimal(lbound.doubleValue())) != -1))
			{
				bFitsInto = true;
			}
		}
		return bFitsInto;
	}

	public static ETypeData getTypeInfo()
	{
		return typeInfo;
	}

	/**
	 * Parses a duration into microseconds. Trace of "T#1d2h30m15s100ms": after upper-casing and
	 * removing "MS" it becomes "1D2H30M15S100", giving 86,400,000,000 + 7,200,000,000 +
	 * 1,800,000,000 + 15,000,000 + 100,000 = 95,415,100,000. Units must appear in the order D, H,
	 * M, S, because each indexOf searches the whole text and the piece runs from the previous
	 * unit's end.
	 */
	public BigInteger getMicroseconds(String input)
	{
		reset();
		// reset only clears the static state, so the instance fields are reinitialised here to let
		// one object parse several durations.
		first = true;
		negative = false;
		microseconds = BigInteger.ZERO;

		String literal = input.toLowerCase();

		literal = literal.replace("_", "");
		literal = literal.toUpperCase();
		// Removing "MS" leaves the millisecond number with no unit letter, so its M and S cannot
		// be taken for minutes or seconds; it is picked up as the trailing remainder.
		literal = literal.replace("MS", "");

		// The input must contain '#'; without it value[1] does not exist and the array access
		// throws.
		String[] value = literal.split("#", 0);

		int end = value[1].indexOf('D');
		int start;

		if (end != -1)
		{
			start = 0;
			parseDays(start, end, value[1]);
			start = end + 1;
		}
		else
		{
			start = 0;
		}

		end = value[1].indexOf('H');
		if (end != -1)
		{
			parseHours(start, end, value[1]);
			start = end + 1;
		}

		end = value[1].indexOf('M');
		if (end != -1)
		{
			parseMinutes(start, end, value[1]);
			start = end + 1;
		}

		end = value[1].indexOf('S');
		if (end != -1)
		{
			parseSeconds(start, end, value[1]);
			start = end + 1;
		}

		// Whatever follows the last unit letter is read as milliseconds, e.g. "100" in the trace
		// above.
		if (start < value[1].length())
		{
			end = value[1].length();
			parseMilliseconds(start, end, value[1]);
		}
		return microseconds;
	}

	/**
	 * Trace of "D#2020-01-15": splitting on '#' and '-' gives ["D","2020","01","15"]. The year is
	 * at least 1970, month 01 becomes Calendar index 0 and day 15 is set. The result is epoch
	 * milliseconds times 1000. A field that is out of range yields null plus an INVALID_RANGE
	 * problem, and a non-numeric field makes parseInt throw NumberFormatException to the caller.
	 */
	public static BigInteger parseDateLiteral(DateLiteral literal)
	{
		reset();
		BigInteger MSecs = null;
		boolean outOfRange = false;
		String timestamp = literal.getStringFromToken();
		timestamp = timestamp.replace("_", "");

		String[] value = timestamp.split("[#-]", 0);

		GregorianCalendar gc = new GregorianCalendar();
		// A non-lenient calendar does not roll over values such as month 13 into the next year.
		gc.setLenient(false);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// clear leaves the time fields unset, so they count as zero instead of taking the current
		// clock time.
		gc.clear();

		int iValue = Integer.parseInt(value[1]);
		if ((iValue >= EPOCH_YEAR) && (iValue <= gc.getActualMaximum(Calendar.YEAR)))
		{
			gc.set(Calendar.YEAR, Integer.parseInt(value[1]));
		}
		else
			outOfRange = true;

		// Calendar months are zero-based, so "01" maps to 0 and "12" to 11.
		iValue = Integer.parseInt(value[2]) - 1;
		if ((iValue >= gc.getActualMinimum(Calendar.MONTH)) && (iValue <= gc.getActualMaximum(Calendar.MONTH)))
		{
			gc.set(Calendar.MONTH, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[3]);
		// Year and month are already set, so getActualMaximum(DATE) is that month's length;
		// 2021-02-29 is rejected because February 2021 has 28 days.
		if ((iValue >= gc.getActualMinimum(Calendar.DATE)) && (iValue <= gc.getActualMaximum(Calendar.DATE)))
		{
			gc.set(Calendar.DATE, iValue);
		}
		else
			outOfRange = true;

		if (!outOfRange)
		{
			// access value only if value is in range for GregorianCalendar
			MSecs = BigInteger.valueOf(gc.getTimeInMillis());
			//convert into microseconds
			MSecs = MSecs.multiply(BigInteger.valueOf(1000));
		}
		else
		{
			addProblem(EProblemType.INVALID_RANGE, literal.getLocation(), "Date literal exceeds valid range");
		}

		return MSecs;
	}

	/**
	 * Trace of "DT#1970-01-01-00:00:01.5": splitting on '-', '#', ':' and '.' gives eight parts.
	 * The fraction "5" is padded to "500000", giving 500 ms and "000" µs, so the result is 1,500
	 * ms times 1000 plus 0, that is 1,500,000.
	 */
	public static BigInteger parseDateAndTimeLiteral(DateAndTimeLiteral literal)
	{
		reset();
		BigInteger MSecs = null;
		boolean outOfRange = false;
		String timestamp = literal.getStringFromToken();
		timestamp = timestamp.replace("_", "");

		String[] value = timestamp.split("[-#:.]", 0);

		GregorianCalendar gc = new GregorianCalendar();
		gc.setLenient(false);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));
		gc.clear();

		int iValue = Integer.parseInt(value[1]);
		if ((iValue >= EPOCH_YEAR) && (iValue <= gc.getActualMaximum(Calendar.YEAR)))
		{
			gc.set(Calendar.YEAR, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[2]) - 1;
		if ((iValue >= gc.getActualMinimum(Calendar.MONTH)) && (iValue <= gc.getActualMaximum(Calendar.MONTH)))
		{
			gc.set(Calendar.MONTH, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[3]);
		if ((iValue >= gc.getActualMinimum(Calendar.DATE)) && (iValue <= gc.getActualMaximum(Calendar.DATE)))
		{
			gc.set(Calendar.DATE, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[4]);
		if ((iValue >= gc.getActualMinimum(Calendar.HOUR_OF_DAY)) && (iValue <= gc.getActualMaximum(Calendar.HOUR_OF_DAY)))
		{
			gc.set(Calendar.HOUR_OF_DAY, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[5]);
		if ((iValue >= gc.getActualMinimum(Calendar.MINUTE)) && (iValue <= gc.getActualMaximum(Calendar.MINUTE)))
		{
			gc.set(Calendar.MINUTE, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[6]);
		if ((iValue >= gc.getActualMinimum(Calendar.SECOND)) && (iValue <= gc.getActualMaximum(Calendar.SECOND)))
		{
			gc.set(Calendar.SECOND, iValue);
		}
		else
			outOfRange = true;

		String usec = "0";
		// A fraction is optional; without one usec stays "0" and only whole seconds count.
		if (value.length > 7)
		{
			StringBuffer microseconds = new StringBuffer(value[7]);
			int start = microseconds.length();
			// Padding to six digits makes the fraction read as microseconds: "12" becomes
			// "120000", i.e. 120 ms and 000 µs.
			for (int count = start; count < 6; count++)
			{
				microseconds.append("0");
			}
			// substring is providing the value in milli sec. (3 digits)
			iValue = Integer.parseInt(microseconds.substring(0, 3));

			if ((iValue >= gc.getActualMinimum(Calendar.MILLISECOND)) && (iValue <= gc.getActualMaximum(Calendar.MILLISECOND)))
			{
				gc.set(Calendar.MILLISECOND, iValue);
			}
			else
				outOfRange = true;

			// The last three of the six digits are the microseconds added after the millisecond
			// total is scaled.
			usec = microseconds.substring(3, 6);

			// Digits beyond the sixth are dropped by the two substrings, so "1234567" keeps 123 ms
			// and 456 µs and the 7 is lost; only a warning is logged, no problem is added.
			if (start > 6)
			{
				String pos = "unknown code position";
				if (literal.getLocation() != null)
					pos = literal.getLocation().toString();
				LOG.warn(String.format("Loss of precission calculating value for literal '%s' at: \n%s", timestamp, pos));
			}
		}

		if (!outOfRange)
		{
			// access value only if value is in range for GregorianCalendar
			MSecs = BigInteger.valueOf(gc.getTimeInMillis());
			//convert into microseconds
			MSecs = MSecs.multiply(BigInteger.valueOf(1000));
			// Milliseconds are scaled to microseconds first and the sub-millisecond digits added
			// last, so "45.123456" contributes 45,123,456 µs.
			MSecs = MSecs.add(new BigInteger(usec));
		}
		else
		{
			addProblem(EProblemType.INVALID_RANGE, literal.getLocation(), "DATE_AND_TIME literal exceeds valid range");
		}

		return MSecs;
	}

	/**
	 * Returns microseconds since midnight, since the cleared calendar keeps the epoch date;
	 * "TOD#12:00:00" gives 43,200,000 ms, i.e. 43,200,000,000 µs. Fractions follow the same
	 * six-digit rules as parseDateAndTimeLiteral, and out-of-range fields yield null plus a
	 * problem.
	 */
	public static BigInteger parseTimeOfDayLiteral(TimeOfDayLiteral literal)
	{
		reset();
		BigInteger MSecs = null;
		boolean outOfRange = false;
		String timestamp = literal.getStringFromToken();
		timestamp = timestamp.replace("_", "");

		String[] value = timestamp.split("[#:.]", 0);

		GregorianCalendar gc = new GregorianCalendar();
		gc.clear();
		gc.setLenient(false);
		gc.setTimeZone(TimeZone.getTimeZone("UTC"));

		int iValue = Integer.parseInt(value[1]);
		if ((iValue >= gc.getActualMinimum(Calendar.HOUR_OF_DAY)) && (iValue <= gc.getActualMaximum(Calendar.HOUR_OF_DAY)))
		{
			gc.set(Calendar.HOUR_OF_DAY, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[2]);
		if ((iValue >= gc.getActualMinimum(Calendar.MINUTE)) && (iValue <= gc.getActualMaximum(Calendar.MINUTE)))
		{
			gc.set(Calendar.MINUTE, iValue);
		}
		else
			outOfRange = true;

		iValue = Integer.parseInt(value[3]);
		if ((iValue >= gc.getActualMinimum(Calendar.SECOND)) && (iValue <= gc.getActualMaximum(Calendar.SECOND)))
		{
			gc.set(Calendar.SECOND, iValue);
		}
		else
			outOfRange = true;

		String usec = "0";
		if (value.length > 4)
		{
			StringBuffer microseconds = new StringBuffer(value[4]);
			int start = microseconds.length();
			for (int count = start; count < 6; count++)
			{
				microseconds.append("0");
			}
			// substring is providing the value in milli sec. (3 digits)
			iValue = Integer.parseInt(microseconds.substring(0, 3));

			if ((iValue >= gc.getActualMinimum(Calendar.MILLISECOND)) && (iValue <= gc.getActualMaximum(Calendar.MILLISECOND)))
			{
				gc.set(Calendar.MILLISECOND, iValue);
			}
			else
				outOfRange = true;

			usec = microseconds.substring(3, 6);

			if (start > 6)
			{
				String pos = "unknown code position";
				if (literal.getLocation() != null)
					pos = literal.getLocation().toString();
				LOG.warn(String.format("Loss of precission calculating value for literal '%s' at: \n%s", timestamp, pos));
			}
		}

		if (!outOfRange)
		{
			// access value only if value is in range for GregorianCalendar
			MSecs = BigInteger.valueOf(gc.getTimeInMillis());
			//convert into microseconds
			MSecs = MSecs.multiply(BigInteger.valueOf(1000));
			MSecs = MSecs.add(new BigInteger(usec));
		}
		else
		{
			addProblem(literal.getLocation(), EProblemType.INVALID_RANGE, "TIME_OF_DAY literal exceeds valid range");
		}

		return MSecs;
	}

	/**
	 * Resets only the static state; the instance fields used by duration parsing are reset in
	 * getMicroseconds.
	 */
	private static void reset()
	{
		problems.clear();
		boolLiteral = false;
		typeInfo = null;
	}

	/**
	 * parse BOOL, DINT and DWORD literals and check if value fit into range
	 */
	public static BigInteger parseIntegerLiteral(IntegerLiteral literal)
	{
		reset();
		BigInteger result = null;
		int radix = 10;
		Long litValLong = null;
		boolean parseReq = true;
		String signal = literal.getStringFromToken();
		signal = signal.replace("_", "");
		// Parts by count: one part is a plain number or TRUE/FALSE, two parts are "radix#digits"
		// or "TYPE#value", and three parts are "TYPE#radix#digits".
		String[] value = signal.split("#", 0);
		int valueArySize = value.length;

		try
		{
			// example: TRUE or 23
			if (valueArySize == 1)
			{
				// parseBool returns null for digits such as "23", which then parse as a DINT in
				// base 10, and throws for any other all-letter word, which the catch below reports
				// as a range problem.
				litValLong = parseBool(value[0]);

				if (litValLong != null)
				{
					parseReq = false;
					boolLiteral = true;
					typeInfo = ETypeData.BOOL;
				}
				else
				{
					// no specific type, fallback to DINT
					typeInfo = ETypeData.DINT;
				}
			}
			// example: DINT#78
			else if (valueArySize == 2)
			{
				// A first part made only of digits is a radix: "16#FF" gives radix 16, typeInfo
				// DWORD and value 255.
				if (value[0].matches("[0-9]+"))
				{
					// check if first array entry match definition for integer.
					// if so then literal is without type definition like: 16#FF

					// determine the radix
					radix = Integer.parseInt(value[0]);

					// 10 is default for DINT, otherwise DWORD
					if (radix == 10)
					{
						typeInfo = ETypeData.DINT;
					}
					else
					{
						typeInfo = ETypeData.DWORD;
					}
				}
				// typedef like: DINT#15
				else
				{
					// For "BOOL#TRUE" the value is taken as 1 here with no further parsing; for
					// "DINT#15" parseBool returns null and the digits are parsed in base 10 below.
					litValLong = parseBool(value[1]);
					if (litValLong != null)
					{
						parseReq = false;
						boolLiteral = true;
					}
					// checks if the type typed in value[0] is member of the ENUM of allowed types,
					// if not a TYPE_MISMATCH problem is reported
					checkTypeName(value[0]);


				}
			}
			// example: DINT#2#011010
			else if (valueArySize == 3)
			{
				// "DINT#2#1010" checks DINT, then parses "1010" in base 2, giving 10.
				checkTypeName(value[0]);
				// determine the radix
				radix = Integer.parseInt(value[1]);
			}
			if (parseReq)
			{
				//check if the radix is allowed
				if ((radix != 10) && (radix != 8) && (radix != 16) && (radix != 2))
				{
					// Parsing still goes ahead with the rejected radix; a radix that
					// Long.parseLong refuses, such as 40, then throws and adds an INVALID_RANGE
					// problem as well.
					addProblem(EProblemType.TYPE_MISMATCH, literal.getLocation(), String.format("%d is an invalid Base of an Integer literal", radix));
					// known type but with unallowed radix => set type info unknown because of conflict between value[0] and radix
					typeInfo = null;
				}

				// parse the actual value
				value[value.length - 1] = value[value.length - 1].replace("+", "");
				// Digits beyond long range throw NumberFormatException, caught below, so the
				// result is null; checking against the literal's type range is left to fitToType.
				litValLong = Long.parseLong(value[value.length - 1], radix);
			}

			result = BigInteger.valueOf(litValLong);
		}
		catch (NumberFormatException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, literal.getLocation(), "Value exceeds valid range");
		}

		return result;
	}

	public static Double parseFloatLiteral(FloatLiteral litFloat)
	{
		reset();
		// NaN stays the result whenever parsing does not finish: unknown type name, wrong number
		// of '#' parts or an out-of-range value.
		Double result = Double.NaN;
		final String value = litFloat.getStringFromToken().replace("_", "");
		final String[] tokens = value.split("#", 0);

		try
		{
			// example: "REAL#3.2"
			if (tokens.length == 2)
			{
				// An unsupported but known type name still returns true, so such a literal is
				// parsed while a NOT_YET_SUPPORTED_FUNCTIONALITY problem stays on record.
				boolean parseMe = checkTypeName(tokens[0]);
				if (parseMe)
				{

					// lookup type because of possibly defined data type
					// but it doesn't provide allowed range.
					final IType iType = InternalTypes.lookupType(tokens[0]);

					// and set in literal for command table
					final TypeReference typeRef = new TypeReference(tokens[0]);
					typeRef.setReferencedType(iType);
					litFloat.setDefinedType(typeRef);

					// The type's qualifier decides the precision: REAL is parsed as float,
					// anything else as double.
					result = parseReal(tokens[1], typeRef.getReferencedType().getTypeQualifier());
				}
			}
			// example: "3.2"
			else if (tokens.length == 1)
			{	
				// a typename is not defined so we fall back to REAL
				// but it doesn't provide allowed range.
				final IType iType = InternalTypes.lookupType("REAL");

				// and set in literal for SSP command table
				final TypeReference typeRef = new TypeReference("REAL");
				typeRef.setReferencedType(iType);
				litFloat.setDefinedType(typeRef);

				result = parseReal(tokens[0], TypeEnumeration.REAL);
			}
			else
			{
				// Reached for text with two or more '#' signs, e.g. "REAL#1#2".
				addProblem(EProblemType.SYNTAX_ERROR, litFloat.getLocation(), "Float literal not properly formatted.");
			}

		}
		catch (NumberFormatException ex)
		{
			// Catches both unparsable text and the infinite or NaN results that parseReal rejects,
			// e.g. "1e39" as REAL, which overflows a float.
			addProblem(EProblemType.INVALID_RANGE, litFloat.getLocation(), "Float value exceeds valid range");

		}

		return result;
	}

	private void parseDays(int start, int end, String value)
	{
		BigDecimal temp, big;

		try
		{
			// Non-numeric or empty text, e.g. "T#D", makes new BigDecimal throw
			// NumberFormatException, which is not caught here and leaves getMicroseconds.
			String input = value.substring(start, end);

			temp = new BigDecimal(input);

			final long lvalue = temp.longValue();

			if (input.charAt(0) == '-')
				negative = true;

			// One day is 86,400,000,000 µs, so "1.5" days gives 129,600,000,000 µs.
			big = temp.multiply(new BigDecimal(Long.valueOf("86400000").longValue() * 1000));

			// After stripping trailing zeros a positive scale can only mean a fraction below one
			// microsecond, which toBigInteger then truncates toward zero.
			big = big.stripTrailingZeros();

			if (big.scale() > 0)
			{
				LOG.warn(String.format("Loss of precission calculating value for days '%s'", input));
			}

			final BigInteger bigu = big.toBigInteger();

			// Java: Max and MIN are representable by long primitive type
			if (bigu.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1)
				throw new ArithmeticException();
			else if (bigu.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1)
				throw new ArithmeticException();

			// 106751991 days times 86,400,000,000 µs is 9,223,372,022,400,000,000, just below
			// Long.MAX_VALUE.
			if (lvalue > 106751991 || lvalue < -106751991)
			{
				addProblem(EProblemType.INVALID_RANGE, String.format("Day value '%d' exceeds valid range: -106751991 < value < 106751991", lvalue));
			}

			microseconds = microseconds.add(bigu);
		}
		catch (ArithmeticException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, "Day value exceeds valid range");
		}

		// Set even after a failure, so the components that follow are still treated as
		// non-leading.
		first = false;
	}

	private void parseHours(int start, int end, String value)
	{
		BigDecimal temp, big;

		try
		{
			String input = value.substring(start, end);
			temp = new BigDecimal(input);
			final long lvalue = temp.longValue();

			// One hour is 3,600,000,000 µs; 2562047788 hours comes to 9,223,372,036,800,000,000,
			// just within long range.
			big = temp.multiply(new BigDecimal(Long.valueOf("3600000").longValue() * 1000));
			big = big.stripTrailingZeros();

			if (big.scale() > 0)
			{
				LOG.warn(String.format("Loss of precission calculating value for hours '%s'", input));
			}

			final BigInteger bigu = big.toBigInteger();

			// Java: Max and MIN are representable by long primitive type
			if (bigu.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1)
				throw new ArithmeticException();
			else if (bigu.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1)
				throw new ArithmeticException();

			// Only a non-leading hour is capped at 23; "T#30h" is allowed because there the hour
			// is the leading component.
			if (!first)
			{
				if (lvalue > 23)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Hour value %d exceeds valid max. value: 23", lvalue));
				}
			}
			else
			{
				if (input.charAt(0) == '-')
					negative = true;
				if (lvalue > 2562047788L || lvalue < -2562047788L)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Hour value %d exceeds valid range:  -2562047788 < hourValue < 2562047788", lvalue));
				}
			}

			// The magnitude of a non-leading part is subtracted after a negative lead, so "-1d2h"
			// gives -86,400,000,000 - 7,200,000,000.
			if (!first && negative)
				microseconds = microseconds.subtract(bigu);
			else
				microseconds = microseconds.add(bigu);

		}
		catch (ArithmeticException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, "Hour value exceeds valid range");

		}

		first = false;
	}

	private void parseMinutes(int start, int end, String value)
	{
		BigDecimal temp, big;
		String minutes = "";

		try
		{
			minutes = value.substring(start, end);
			temp = new BigDecimal(minutes);
			final long lvalue = temp.longValue();
			// One minute is 60,000,000 µs; the cap of 153722867280 minutes comes to
			// 9,223,372,036,800,000,000.
			big = temp.multiply(new BigDecimal(Long.valueOf("60000000")));
			big = big.stripTrailingZeros();

			if (big.scale() > 0)
			{
				LOG.warn(String.format("Loss of precission calculating value for minutes '%s'", minutes));
			}

			final BigInteger bigu = big.toBigInteger();

			// Java: Max and MIN are representable by long primitive type
			if (bigu.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1)
				throw new ArithmeticException();
			else if (bigu.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1)
				throw new ArithmeticException();

			if (!first)
			{
				// A non-leading minute must be below 60, the same limit as "> 59" in the other
				// helpers.
				if (lvalue >= 60)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Minute value %d exceeds valid max. value: 59", lvalue));
				}
			}
			else
			{
				if (minutes.charAt(0) == '-')
					negative = true;

				if (lvalue > 153722867280L || lvalue < -153722867280L)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Minute value %d exceeds valid range: -153722867280 < value < 153722867280", lvalue));
				}
			}

			if (!first && negative)
				microseconds = microseconds.subtract(bigu);
			else
				microseconds = microseconds.add(bigu);

		}
		catch (ArithmeticException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, String.format("Unable to represent minute value %s in microseconds", minutes));

		}

		first = false;
	}

	private void parseSeconds(int start, int end, String value)
	{
		BigDecimal temp, big;

		try
		{
			String seconds = value.substring(start, end);

			temp = new BigDecimal(seconds);

			// This sign test runs whether or not seconds lead, unlike the hour and minute helpers,
			// which test the sign only for the leading part.
			if (seconds.charAt(0) == '-')
				negative = true;

			final long lvalue = temp.longValue();
			// One second is 1,000,000 µs; "15.5" seconds gives 15,500,000.
			big = temp.multiply(new BigDecimal(Long.valueOf("1000000")));
			big = big.stripTrailingZeros();

			if (big.scale() > 0)
			{
				LOG.warn(String.format("Loss of precission calculating value for seconds '%s'", seconds));
			}

			final BigInteger bigu = big.toBigInteger();

			// Java: Max and MIN are representable by long primitive type
			if (bigu.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1)
				throw new ArithmeticException();
			else if (bigu.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1)
				throw new ArithmeticException();

			if (!first)
			{
				if (lvalue > 59)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Second value %d exceeds valid max. value: 59", lvalue));
				}
			}
			else
			{
				// 9223372036854 seconds times 1,000,000 is 9,223,372,036,854,000,000, within long
				// range.
				if (lvalue > 9223372036854L || lvalue < -9223372036854L)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Second value %d exceeds valid range: -9223372036854 < value < 9223372036854", lvalue));
				}
			}

			if (!first && negative)
				microseconds = microseconds.subtract(bigu);
			else
				microseconds = microseconds.add(bigu);

		}
		catch (ArithmeticException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, "Second value exceeds valid range");

		}

		first = false;
	}

	private void parseMilliseconds(int start, int end, String value)
	{
		BigDecimal temp, big;

		try
		{
			String milliseconds = value.substring(start, end);

			temp = new BigDecimal(milliseconds);
			final long lvalue = temp.longValue();
			// One millisecond is 1000 µs, so "100.5" gives 100,500 µs; digits past the thousandth
			// of a millisecond are truncated with a warning.
			big = temp.multiply(new BigDecimal(Long.valueOf("1000")));
			big = big.stripTrailingZeros();

			if (big.scale() > 0)
			{
				LOG.warn(String.format("Loss of precission calculating value for milliseconds '%s'", milliseconds));
			}

			final BigInteger bigu = big.toBigInteger();

			// Java: Max and MIN are representable by long primitive type
			if (bigu.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1)
				throw new ArithmeticException();
			else if (bigu.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1)
				throw new ArithmeticException();

			if (!first)
			{
				if (lvalue > 999)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Millisecond value %d exceeds valid max. value: 999", lvalue));
				}
			}
			else
			{
				if (milliseconds.charAt(0) == '-')
					negative = true;

				// 9223372036854775 ms times 1000 is 9,223,372,036,854,775,000, the largest whole
				// millisecond count whose microseconds fit in a long.
				if (lvalue > 9223372036854775L || lvalue < -9223372036854775L)
				{
					addProblem(EProblemType.INVALID_RANGE, String.format("Millisecond value %d exceeds valid range: 9223372036854775 < value < 9223372036854775", lvalue));
				}
			}

			if (!first && negative)
				microseconds = microseconds.subtract(bigu);
			else
				microseconds = microseconds.add(bigu);

		}
		catch (ArithmeticException ex)
		{
			addProblem(EProblemType.INVALID_RANGE, "Millisecond value exceeds valid range");

		}
	}

	/**
	 * REAL values pass through float, so they are rounded to float precision before widening:
	 * "3.2" comes back as 3.200000047683716. Text that is not a number makes the Float or Double
	 * constructor throw NumberFormatException to the caller.
	 */
	private static Double parseReal(String value, TypeEnumeration type) throws NumberFormatException
	{
		boolean parseErr = false;

		Double retVal = null;

		if (type.equals(TypeEnumeration.REAL))
		{
			Float litVal = new Float(value);
			if ((!litVal.isInfinite()) && (!litVal.isNaN()))
			{
				retVal = litVal.doubleValue();
			}
			else
				parseErr = true;
		}
		else
		{
			Double litVal = new Double(value);
			if ((!litVal.isInfinite()) && (!litVal.isNaN()))
			{
				retVal = litVal.doubleValue();
			}
			else parseErr = true;
		}

		// Infinity and NaN are turned into a NumberFormatException so that callers report them as
		// out-of-range values.
		if (parseErr == true)
			throw new NumberFormatException();
		else
			return retVal;
	}

	private static Long parseBool(String value) throws NumberFormatException
	{
		Long result = null;
		String input = value.toLowerCase();

		// Only all-letter text is examined; anything with digits or signs returns null so the
		// caller parses it as a number.
		if (input.matches("[a-z]+"))
		{
			if (input.equals("true"))
				result = Long.valueOf(1);
			else if (input.equals("false"))
				result = Long.valueOf(0);
			else
				throw new NumberFormatException(String.format("String %s is an invalid integer literal", value));
		}

		return result;
	}

	/**
	 * Checks the type name of a type defined literal (case insensitive) and stores it as type info.
	 * Reports a problem for unknown, missing or not supported type names.
	 */
	private static boolean checkTypeName(String value)
	{
		//sets boolean value to true by default
		boolean valid = true;

		try
		{

			// valueOf throws IllegalArgumentException for a name that is not a constant and
			// NullPointerException for null; in either case typeInfo keeps its earlier value.
			typeInfo = ETypeData.valueOf(value.toUpperCase()); // to validate input

			// literal is type defined but not supported
			if ((typeInfo == ETypeData.LINT) || (typeInfo == ETypeData.ULINT) || (typeInfo == ETypeData.STRING) || (typeInfo == ETypeData.WSTRING) || (typeInfo == ETypeData.LWORD))
			{
				// The type is still stored in typeInfo and valid stays true, so the caller parses
				// the literal while the problem remains on record.
				addProblem(EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, String.format("%s is a currently not supported type", value));
				// allow value consume further work
			}

		}
		catch (IllegalArgumentException ex)
		{
			// sets boolean value to false because this method shouldn't be able to provide further work
			valid = false;
			addProblem(EProblemType.TYPE_MISMATCH, String.format("Typename '%s' is not a valid string for a type defined literal ", value));
		}
		catch (NullPointerException ex)
		{

			valid = false;
			addProblem(EProblemType.TYPE_MISMATCH, "Missing typename");
		}

		return valid;
	}
}
