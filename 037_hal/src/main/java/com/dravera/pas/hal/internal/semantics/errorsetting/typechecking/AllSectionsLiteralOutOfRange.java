/*
 * Finds literals in the parsed program that are malformed, too precise or out of range, and
 * attaches errors and warnings to the nodes that hold them. The outer visitor gives each numeric
 * constant to OutOfBoundsOfAllTypesChecker, which tests unqualified integers against DINT or DWORD
 * and unqualified reals against REAL, and passes literals with a type prefix to a
 * qualified-literal checker. Each time constant goes to DateTimeBoundsChecker, which checks
 * intervals, times of day, dates and date-and-time values in stages: sub-unit precision, field
 * overflow or calendar validity, then the total value against LINT bounds or a one-day limit. All
 * diagnostics go through the create* helpers. In a graph language these bind the message to the id
 * of the PIdable above the node; otherwise they bind it to a text position.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyIntLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyRealLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TimeLiteralValueInMSGetter;
import com.dravera.pas.hal.types.TimeAndDateTypeContants;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Overrides only the numeric and time constant cases and hands each of those subtrees to a freshly
 * built nested checker.
 */
public class AllSectionsLiteralOutOfRange extends ErrorSetter {

	/**
	 * Library manager taken from the AST controller at construction; both nested checkers look up
	 * elementary types such as LINT, DINT, DWORD, REAL, TIME and DATE through it.
	 */
	@SuppressWarnings ("unused")
	final LibraryManager _libMgr;

	/**
	 * Factors that turn milliseconds and whole seconds into microseconds. They are held as strings
	 * because they are passed straight to BigInteger and BigDecimal constructors.
	 */
	private static final String MICRO_PER_MILLI = "1000";
	private static final String MICRO_PER_SEC = "1000000";

	public AllSectionsLiteralOutOfRange(AstController astController)
	{
		super(astController);
		_libMgr = _astCtrler.getLibManager();
	}

	@Override
	public void caseANumericConstant(ANumericConstant numericLiteralNode) {
		// The checker gets this instance's library manager, so the type bounds it tests come from
		// the same library as the time checks.
		numericLiteralNode.apply(new OutOfBoundsOfAllTypesChecker(_libMgr));
	}

	@Override
	public void caseATimeConstant(ATimeConstant timeConstant) {
		// DateTimeBoundsChecker is an inner class, so it reads _libMgr and calls the create*
		// helpers of this instance directly.
		timeConstant.apply(new DateTimeBoundsChecker());
	}

	/**
	 * Reports an unqualified literal that does not fit primType, with the type name as the only
	 * message parameter. In a graph language the error carries the id of the nearest PIdable found
	 * by walking up from the node; otherwise it carries the literal's own text position.
	 */
	public void createError(TextNode literalNode, String primType)
	{
		ArrayList<String> otherParams = new ArrayList<String>();

		otherParams.add(primType);
		if (Utilities.isGraphLanguage(literalNode)) {
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(literalNode);
			literalNode.addError(new IdableTextError(ErrorCodes.ALL_LITERAL_OUT_OF_RANGE, otherParams, idable
					.getNodeId().getText()));
		}
		else {
			TextPosition txtpos = Utilities.createTextPositionFromNode(literalNode);
			literalNode.addError(new TextError(ErrorCodes.ALL_LITERAL_OUT_OF_RANGE, otherParams, txtpos));
		}
	}

	/**
	 * Routes the message the same way as createError, but uses the qualified-literal code and the
	 * trimmed qualifier as its parameter. In text languages the position comes from posSetterNode,
	 * so the message can be anchored on a node other than the one that stores the error. Every
	 * caller in this file passes the same node twice.
	 */
	public void createQualifiedLiteralRangeError(TextNode anyIntNumericLiteral, TextNode posSetterNode,
			String qualifier)
	{
		ArrayList<String> otherParams = new ArrayList<String>();

		otherParams.add(qualifier.trim());
		if (Utilities.isGraphLanguage(anyIntNumericLiteral)) {
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(anyIntNumericLiteral);
			anyIntNumericLiteral.addError(new IdableTextError(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE,
					otherParams, idable.getNodeId().getText()));
		}
		else {
			TextPosition txtpos = Utilities.createTextPositionFromNode(posSetterNode);
			anyIntNumericLiteral.addError(new TextError(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE,
					otherParams, txtpos));
		}
	}

	/**
	 * Reports a time literal whose fields are impossible, such as a time of day with minute 75 or
	 * a calendar date the strict calendar rejects. The message is routed as in the qualified range
	 * error.
	 */
	public void createInvalidTimeLiteralError(TextNode timeLiteral, TextNode posSetterNode, String qualifier)
	{
		ArrayList<String> otherParams = new ArrayList<String>();

		otherParams.add(qualifier.trim());

		if (Utilities.isGraphLanguage(timeLiteral)) {
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(timeLiteral);
			timeLiteral.addError(new IdableTextError(ErrorCodes.ALL_INVALID_LITERAL_FORMAT, otherParams,
					idable.getNodeId().getText()));
		}
		else {
			TextPosition txtpos = Utilities.createTextPositionFromNode(posSetterNode);
			timeLiteral.addError(new TextError(ErrorCodes.ALL_INVALID_LITERAL_FORMAT, otherParams, txtpos));
		}
	}

	/**
	 * Warns that a literal carries more precision than is kept. It is stored through addError like
	 * the errors and differs from them only in its code.
	 */
	public void createTimeMSPrecisionWarning(TextNode timeLiteral, TextNode posSetterNode, String qualifier)
	{
		ArrayList<String> otherParams = new ArrayList<String>();

		otherParams.add(qualifier.trim());

		if (Utilities.isGraphLanguage(timeLiteral)) {
			PIdable idable = Utilities.ReverseUpToPIdableLDNode(timeLiteral);
			timeLiteral.addError(new IdableTextError(ErrorCodes.ALL_TIME_LITERAL_MS_PRECISION, otherParams,
					idable.getNodeId().getText()));
		}
		else {
			TextPosition txtpos = Utilities.createTextPositionFromNode(posSetterNode);
			timeLiteral.addError(new TextError(ErrorCodes.ALL_TIME_LITERAL_MS_PRECISION, otherParams,
					txtpos));
		}
	}

	// The fraction can be any length, be careful while dealing with it.
	// Don't assume it is just 20 (picking just 2 digits after decimal).
	final boolean createPrecisionWarning(TTkInteger fractionText, BigInteger msecConstant)
	{

		// Returns true when fractionText, read as a fraction of one unit and scaled by
		// msecConstant, leaves a non-zero remainder below one; the method reports nothing itself.
		// With msecConstant 1000 and fraction text 1234, 0.1234 × 1000 = 123.4, truncation gives
		// 123 and the remainder 0.4 makes the result true. Text 125 gives exactly 125 and false.
		boolean bFraction = false;
		BigDecimal fracBigDec = new BigDecimal(msecConstant);
		
		// Building the decimal from the raw digit text keeps every digit exactly, and leading
		// zeros count: text 05 becomes 0.05, not 0.5.
		BigDecimal fracWithFractionBigDec = new BigDecimal("0." + fractionText.getText()).multiply(fracBigDec);
		// ROUND_DOWN at scale 0 truncates toward zero and keeps only the whole part, so the
		// subtraction below isolates the remainder.
		BigDecimal fracWithoutFractionBigDec = fracWithFractionBigDec.setScale(0, BigDecimal.ROUND_DOWN);
		
		BigDecimal fractionalRes = fracWithFractionBigDec.subtract(fracWithoutFractionBigDec);

		if (fractionalRes.compareTo(BigDecimal.ZERO) > 0) {
			bFraction = true;
		}

		return bFraction;
	}

	/**
	 * Warns once for each day, hour, minute or second component whose fraction is not a whole
	 * number of its smaller unit; that warning is attached to the component node. A millisecond
	 * fraction is tested afterwards, and its warning is attached to the interval itself.
	 */
	public boolean checkIntervalPrecision(AInterval interval)
	{
		// get the fraction from the first relevant sub-element first and finally from the millisecs

		interval.apply(new DepthFirstAdapter() {
			// Each override replaces the default handling for its node and scales that component's
			// fraction by its own unit constant. For 1.5 hours, for example, 0.5 is scaled by
			// MSECS_PER_HOUR.
			@Override
			public void caseADays(ADays node) {
				if ((node.getFractionalPart() != null)
						&& createPrecisionWarning(node.getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_DAY)) {
					createTimeMSPrecisionWarning(node, node, "TIME");
				}
			}

			@Override
			public void caseAHours(AHours node) {
				if ((node.getFractionalPart() != null)
						&& createPrecisionWarning(node.getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_HOUR)) {
					createTimeMSPrecisionWarning(node, node, "TIME");
				}
			}

			@Override
			public void caseAMinutes(AMinutes node) {
				if ((node.getFractionalPart() != null)
						&& createPrecisionWarning(node.getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_MINUTE)) {
					createTimeMSPrecisionWarning(node, node, "TIME");
				}
			}

			@Override
			public void caseASeconds(ASeconds node) {
				if ((node.getFractionalPart() != null)
						&& createPrecisionWarning(node.getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_SEC)) {
					createTimeMSPrecisionWarning(node, node, "TIME");
				}
			}
		});

		// The millisecond field is not handled by the visitor above, so it is read through the
		// getter. Its fraction is scaled by MICROSECS_PER_MSEC instead of a millisecond constant.
		if ((interval.getMillisecs() != null) && (interval.getMillisecs().getFractionalPart() != null)) {
			if (createPrecisionWarning(interval.getMillisecs().getFractionalPart(),
					TimeAndDateTypeContants.MICROSECS_PER_MSEC)) {
				createTimeMSPrecisionWarning(interval, interval, "TIME");
			}
		}

		return false;
	}

	/**
	 * Validates every kind of time constant. Precision warnings never stop the later checks, but a
	 * field overflow or a calendar failure replaces the final value check where the code says so.
	 */
	class DateTimeBoundsChecker extends DepthFirstAdapter {

		/**
		 * Upper limit for the millisecond field; it applies only when a seconds field is present.
		 */
		private static final String MAX_MILLI_SEC_PER_SEC = "999";
		/**
		 * Largest time-of-day value in microseconds: 86400 seconds × 1000000 − 1 = 86399999999,
		 * one microsecond before midnight.
		 */
		private static final String MAX_MICRO_SECS_PER_DAY = "86399999999";

		/**
		 * The precision check runs first. The field overflow chain then reports at most one
		 * overflow, and the total-value check runs whatever the chain found.
		 */
		public void caseAInterval(AInterval interval) {

			checkIntervalPrecision(interval);

			// A days field makes the hour field bounded. T#1d25h is flagged, while T#25h is
			// accepted because only the first unit written may exceed its natural limit.
			if (interval.getDays() != null) {
				checkHours(interval, true);
			}
			else {
				checkHours(interval, false);
			}

			// The getter walks the whole interval. Its total is held to the bounds of LINT, and a
			// failure is reported under the library's TIME type name.
			TimeLiteralValueInMSGetter valInMSGetter = new TimeLiteralValueInMSGetter();
			interval.apply(valInMSGetter);
			BigInteger valInMicroSec = valInMSGetter.getValue();

			// A negative interval's magnitude is negated and tested against the LINT lower bound;
			// a positive one is tested against the upper bound. Each sign therefore meets its own
			// limit.
			if (interval.getSign() != null)
			{
				BigInteger negatedVal = valInMicroSec.negate();
				if (negatedVal
						.compareTo(((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName("LINT")).getLowerBound()) < 0)
				{
					createQualifiedLiteralRangeError(interval, interval,
							_libMgr.getTypeFromInternalLibraryByName("TIME").getTypeName());
				}
			}
			else
			{
				if (valInMicroSec.compareTo(((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound()) > 0) {
					createQualifiedLiteralRangeError(interval, interval,
							_libMgr.getTypeFromInternalLibraryByName("TIME").getTypeName());
				}
			}

		}

		/**
		 * mandatory says whether a larger unit comes before this field; only then must the hour
		 * stay at most 23. A present hour makes minutes mandatory whether or not it was itself
		 * checked, while an absent hour passes the flag on unchanged. So T#90m is accepted, but
		 * T#1h90m overflows.
		 */
		private void checkHours(AInterval interval, boolean mandatory)
		{
			// time from Daytime or time from interval.
			if (interval.getDaytime().getHour() != null) {
				// An overflow is reported once and ends the chain, so the later fields of the same
				// interval are not examined.
				if (mandatory && checkHourOverflow(interval.getDaytime()))
				{
					createTimeOverflowError(interval);
				}
				else {
					checkMinutes(interval, true);
				}
			}
			else
				checkMinutes(interval, false);
		}

		private void checkMinutes(AInterval interval, boolean mandatory)
		{
			if (interval.getDaytime().getMinute() != null) {
				if (mandatory && checkMinOverflow(interval.getDaytime()))
				{
					createTimeOverflowError(interval);
				}
				else {
					checkSeconds(interval, true);
				}
			}
			else
				checkSeconds(interval, false);
		}

		/**
		 * Seconds end the chain of optional fields. When they are absent the milliseconds are
		 * never checked, so T#1500ms is accepted while T#1s1500ms and T#90s1500ms both overflow.
		 */
		private void checkSeconds(AInterval interval, boolean mandatory)
		{
			if (interval.getDaytime().getSecond() != null) {
				if (mandatory && checkSecOverflow(interval.getDaytime()))
				{
					createTimeOverflowError(interval);
				}
				else {
					checkMilliSecond(interval);
				}
			}
		}

		/**
		 * Only the whole part of the millisecond field is compared with 999; its fraction is left
		 * to the precision check.
		 */
		private void checkMilliSecond(AInterval interval)
		{
			if (interval.getMillisecs() != null) {

				// BigInteger accepts any number of digits, so a very long field is compared
				// without int overflow.
				BigInteger currentVal = new BigInteger(interval.getMillisecs().getMillisec().getText());
				if (currentVal.compareTo(new BigInteger(MAX_MILLI_SEC_PER_SEC)) > 0)
				{
					createTimeOverflowError(interval);
				}
			}
		}

		/**
		 * Routes the message like the outer helpers but passes no message parameters.
		 */
		public void createTimeOverflowError(TextNode nameExprn)
		{

			if (Utilities.isGraphLanguage(nameExprn)) {
				PIdable idable = Utilities.ReverseUpToPIdableLDNode(nameExprn);
				nameExprn.addError(new IdableTextError(ErrorCodes.ALL_TIME_LITERAL_OVERFLOW, idable.getNodeId().getText()));
			}
			else {
				TextPosition txtpos = Utilities.createTextPositionFromNode(nameExprn);
				nameExprn.addError(new TextError(ErrorCodes.ALL_TIME_LITERAL_OVERFLOW, txtpos));
			}
		}

		public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral timeOfDayNode) {

			// if the fractional seconds exceed the allowed precision then a warning is raised.
			if ((timeOfDayNode.getDaytime().getSecond() != null)
					&& (timeOfDayNode.getDaytime().getSecond().getFractionalPart() != null)) {

				// The warning needs both a fraction longer than six digits and a remainder
				// reported by createPrecisionWarning. TOD#10:00:00.1234 therefore never warns,
				// whatever its scaled value, while a seven-digit fraction is tested.
				if ((timeOfDayNode.getDaytime().getSecond().getFractionalPart().getText().length() > 6)
						&& (createPrecisionWarning(timeOfDayNode.getDaytime().getSecond()
								.getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_SEC))) {
					createTimeMSPrecisionWarning(timeOfDayNode, timeOfDayNode, "TIME_OF_DAY");
				}
			}

			// hours, min and sec must be in range: 0<=hours<24, 0<=min<60, 0<=sec<60
			if (checkHourOverflow(timeOfDayNode.getDaytime()) || checkSecOverflow(timeOfDayNode.getDaytime())
					|| checkMinOverflow(timeOfDayNode.getDaytime())) {
				// Fields out of range make the literal malformed rather than out of range, and the
				// total check is skipped. The || short-circuits, so seconds are parsed only if the
				// hour passes, and minutes only if both earlier tests pass.
				createInvalidTimeLiteralError(timeOfDayNode, timeOfDayNode, "TIME_OF_DAY");
			}
			else {
				TimeLiteralValueInMSGetter valInMSGetter = new TimeLiteralValueInMSGetter();
				timeOfDayNode.apply(valInMSGetter);

				// This is reached only with hour ≤ 23, minute ≤ 59 and second ≤ 59. If the
				// getter's total still passes the one-day limit, it is reported under the
				// library's TIME_OF_DAY type name.
				if (valInMSGetter.getValue().compareTo(new BigInteger(MAX_MICRO_SECS_PER_DAY)) > 0) {
					createQualifiedLiteralRangeError(timeOfDayNode, timeOfDayNode,
							_libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY").getTypeName());
				}
			}

		}

		/**
		 * A strict calendar rejects impossible date and time fields. The resulting instant,
		 * counted in microseconds since the epoch, must lie between zero and the LINT upper bound.
		 */
		public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral dateAndTimeNode) {

			// if the fractional seconds exceed the allowed precision then a warning is raised.
			PDaytime daytime = dateAndTimeNode.getDaytime();
			if ((daytime.getSecond() != null) && (daytime.getSecond().getFractionalPart() != null)) {
				if ((daytime.getSecond().getFractionalPart().getText().length() > 6)
						&& (createPrecisionWarning(daytime.getSecond().getFractionalPart(),
								TimeAndDateTypeContants.MSECS_PER_SEC))) {
					createTimeMSPrecisionWarning(dateAndTimeNode, dateAndTimeNode, "DATE_AND_TIME");
				}
			}

			// parseInt throws NumberFormatException, a subclass of IllegalArgumentException, so
			// digits too long for an int lead to the same invalid-format error as a calendar
			// rejection.
			try {
				PDateSpec dateSpec = dateAndTimeNode.getDateSpec();

				// Calendar months are zero-based, hence the −1: month text 02 becomes 1. Only
				// whole seconds go into the calendar; the fraction is added later.
				GregorianCalendar calobj = new GregorianCalendar(Integer.parseInt(
						dateSpec.getYear().getText()),
						Integer.parseInt(dateSpec.getMonth().getText()) - 1,
						Integer.parseInt(dateSpec.getDay().getDay().getText()),
						Integer.parseInt(daytime.getHour().getHour().getText()),
						Integer.parseInt(daytime.getMinute().getMin().getText()),
						Integer.parseInt(daytime.getSecond().getSec().getText()));

				// In non-lenient mode the calendar throws instead of rolling over, so day 30 of
				// month 02 fails when getTimeInMillis computes the instant rather than moving into
				// the next month.
				calobj.setLenient(false);

				// UTC fixes the epoch offset, so the instant does not depend on the host's default
				// time zone.
				calobj.setTimeZone(TimeZone.getTimeZone("UTC"));
				BigInteger valInMicrSec = null;

				BigInteger totalValueMicSec = null;
				// Milliseconds since the epoch times 1000 gives microseconds. BigInteger keeps the
				// product from overflowing a long.
				totalValueMicSec = new BigInteger(Long.toString(calobj.getTimeInMillis()))
						.multiply(new BigInteger(MICRO_PER_MILLI));

				if ((daytime.getSecond() != null) && (daytime.getSecond().getFractionalPart() != null)) {
					// convert the fractional seconds to microseconds
					BigDecimal valInFrac = new BigDecimal("0." + daytime.getSecond().getFractionalPart()
							.getText());
					// toBigInteger drops anything below a microsecond: fraction .2500007 gives
					// 250000.7, which is kept as 250000.
					valInMicrSec = valInFrac
							.multiply(new BigDecimal(MICRO_PER_SEC)).toBigInteger();
					totalValueMicSec = totalValueMicSec.add(valInMicrSec);
				}
				// Instants before the epoch are negative and rejected, as are totals above the
				// LINT upper bound. Here the qualifier is a fixed string, not a type name from the
				// library.
				if ((totalValueMicSec.compareTo(((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound()) > 0)
						|| (totalValueMicSec.compareTo(BigInteger.ZERO) < 0)) {
					createQualifiedLiteralRangeError(dateAndTimeNode, dateAndTimeNode, "DATE_AND_TIME");

				}
			}
			catch (IllegalArgumentException argex) {
				// The exception is logged and turned into an invalid-format error, so it does not
				// escape the visitor.
				ExceptionLogger.logException(argex);

				createInvalidTimeLiteralError(dateAndTimeNode, dateAndTimeNode, "DATE_AND_TIME");

			}
		}

		/**
		 * Tests only the upper limit 23; 24 or more returns true. TIME_OF_DAY and DATE_AND_TIME
		 * literals use it, and so do interval hours when they follow days.
		 */
		private boolean checkHourOverflow(PDaytime daytime)
		{
			BigInteger maxHour = new BigInteger("23");
			BigInteger currentHour = new BigInteger(daytime.getHour().getHour().getText());
			if (currentHour.compareTo(maxHour) > 0)
			{
				return true;
			}
			return false;
		}

		/**
		 * Same test with limit 59 for minutes, shared by interval and time-of-day checks.
		 */
		private boolean checkMinOverflow(PDaytime daytime)
		{
			BigInteger maxMinute = new BigInteger("59");
			BigInteger currentMinute = new BigInteger(daytime.getMinute().getMin().getText());
			if (currentMinute.compareTo(maxMinute) > 0)
			{
				return true;
			}
			return false;
		}

		/**
		 * Same test with limit 59 for whole seconds; the fractional part is not involved.
		 */
		private boolean checkSecOverflow(PDaytime daytime)
		{
			BigInteger maxSecond = new BigInteger("59");
			BigInteger currentSecond = new BigInteger(daytime.getSecond().getSec().getText());
			if (currentSecond.compareTo(maxSecond) > 0)
			{
				return true;
			}
			return false;
		}

		/**
		 * The date-only calendar starts at midnight of the given day, so the value checked is that
		 * day's start in microseconds since the epoch. Impossible dates and unparsable numbers
		 * become invalid-format errors.
		 */
		public void caseADateTimeLiteral(ADateTimeLiteral dateNode) {

			try {
				PDateSpec dateSpec = dateNode.getDateSpec();

				GregorianCalendar calobj = new GregorianCalendar(Integer.parseInt(
						dateSpec.getYear().getText()),
						Integer.parseInt(dateSpec.getMonth().getText()) - 1,
						Integer.parseInt(dateSpec.getDay().getDay().getText()));

				calobj.setLenient(false);

				calobj.setTimeZone(TimeZone.getTimeZone("UTC"));

				BigInteger totalValueMicSec = null;
				totalValueMicSec = new BigInteger(Long.toString(calobj.getTimeInMillis()))
						.multiply(new BigInteger(MICRO_PER_MILLI));
				if ((totalValueMicSec.compareTo(((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound()) > 0)
						|| (totalValueMicSec.compareTo(BigInteger.ZERO) < 0)) {
					// Unlike the date-and-time case, the qualifier comes from the library's DATE
					// type name.
					createQualifiedLiteralRangeError(dateNode, dateNode,
							_libMgr.getTypeFromInternalLibraryByName("DATE").getTypeName());
				}
			}
			catch (IllegalArgumentException argex) {
				ExceptionLogger.logException(argex);
				createInvalidTimeLiteralError(dateNode, dateNode, "DATE");
			}
		}
	}

	/**
	 * Checks one numeric constant. Unqualified literals are tested against a default type chosen
	 * by the literal's form; qualified ones go to QualifiedLiteralBoundsChecker, which judges them
	 * from their qualifier.
	 */
	class OutOfBoundsOfAllTypesChecker extends DepthFirstAdapter {

		/**
		 * Shadows the outer field. The outer class passes its own manager in, so both names refer
		 * to the same object.
		 */
		private final LibraryManager _libMgr;

		OutOfBoundsOfAllTypesChecker(LibraryManager libMgr)
		{
			_libMgr = libMgr;
		}

		// all the literals used directly
		@Override
		public void caseASignedNumericLiteral(ASignedNumericLiteral literalNode) {

			literalNode.apply(new LiteralValueGetter());

			// directly used without qualifier
			if (literalNode.getQualifier() == null) {

				// Plain decimal integers are tested against the bounds of DINT and reported under
				// that name.
				checkAnyIntBounds(literalNode, "DINT");

			}
			// with qualifier
			else {

				QualifiedLiteralBoundsChecker qualifiedLiteralBoundsChecker = new QualifiedLiteralBoundsChecker(
						_libMgr);
				literalNode.apply(qualifiedLiteralBoundsChecker);

				if (qualifiedLiteralBoundsChecker.isWithinBounds() == false) {
					// The qualifier node's toString text is trimmed in
					// createQualifiedLiteralRangeError before it becomes the message parameter.
					createQualifiedLiteralRangeError(literalNode, literalNode, literalNode.getQualifier()
							.toString());
				}
			}// qualifier section ends

		}

		@Override
		public void caseABinaryNumericLiteral(ABinaryNumericLiteral literalNode) {

			// directly used without qualifier
			if (literalNode.getQualifier() == null) {

				// Unqualified binary literals are tested against DWORD, as octal and hex ones are
				// below, rather than against DINT as decimal ones are.
				checkAnyIntBounds(literalNode, "DWORD");
			}
			else {

				QualifiedLiteralBoundsChecker qualifiedLiteralBoundsChecker = new QualifiedLiteralBoundsChecker(
						_libMgr);

				literalNode.apply(qualifiedLiteralBoundsChecker);

				if (qualifiedLiteralBoundsChecker.isWithinBounds() == false) {
					createQualifiedLiteralRangeError(literalNode, literalNode, literalNode.getQualifier()
							.toString());
				}

			}// qualifier section ends
		}

		@Override
		public void caseAOctalNumericLiteral(AOctalNumericLiteral literalNode) {

			// directly used without qualifier
			if (literalNode.getQualifier() == null) {

				checkAnyIntBounds(literalNode, "DWORD");
			}
			else {

				QualifiedLiteralBoundsChecker qualifiedLiteralBoundsChecker = new QualifiedLiteralBoundsChecker(
						_libMgr);

				literalNode.apply(qualifiedLiteralBoundsChecker);

				if (qualifiedLiteralBoundsChecker.isWithinBounds() == false) {
					createQualifiedLiteralRangeError(literalNode, literalNode, literalNode.getQualifier()
							.toString());
				}

			}// qualifier section ends
		}

		@Override
		public void caseAHexNumericLiteral(AHexNumericLiteral literalNode) {

			// directly used without qualifier
			if (literalNode.getQualifier() == null) {

				checkAnyIntBounds(literalNode, "DWORD");
			}
			else {

				QualifiedLiteralBoundsChecker qualifiedLiteralBoundsChecker = new QualifiedLiteralBoundsChecker(
						_libMgr);

				literalNode.apply(qualifiedLiteralBoundsChecker);

				if (qualifiedLiteralBoundsChecker.isWithinBounds() == false) {
					createQualifiedLiteralRangeError(literalNode, literalNode, literalNode.getQualifier()
							.toString());
				}

			}// qualifier section ends
		}

		@Override
		public void caseARealNumericLiteral(ARealNumericLiteral literalNode) {

			// directly used without qualifier
			if (literalNode.getQualifier() == null) {

				// The real checker receives the REAL type object itself rather than numeric
				// bounds, unlike the integer path through checkAnyIntBounds.
				AnyRealLiteralBoundsChecker literalBoundsChecker = new AnyRealLiteralBoundsChecker(
						_libMgr.getTypeFromInternalLibraryByName("REAL"), null, null);

				literalNode.apply(literalBoundsChecker);

				if (literalBoundsChecker.isWithinBounds() == false) {
					createError(literalNode, "REAL");
				}

			}
			else {

				QualifiedLiteralBoundsChecker qualifiedLiteralBoundsChecker = new QualifiedLiteralBoundsChecker(
						_libMgr);

				literalNode.apply(qualifiedLiteralBoundsChecker);

				if (qualifiedLiteralBoundsChecker.isWithinBounds() == false) {
					createQualifiedLiteralRangeError(literalNode, literalNode, literalNode.getQualifier()
							.toString());
				}

			}
		}

		/**
		 * Looks up primType three times to get its lower bound, upper bound and bit size, then
		 * gives all three to AnyIntLiteralBoundsChecker. If the literal falls outside, it is
		 * reported with primType as the message parameter. The casts require primType to name a
		 * range type in the internal library.
		 */
		private void checkAnyIntBounds(PNumericLiteral literalNode, String primType)
		{
			BigInteger lowerBound = ((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName(
					primType)).getLowerBound();
			BigInteger upperBound = ((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName(
					primType)).getUpperBound();

			AnyIntLiteralBoundsChecker anyIntChecker = new AnyIntLiteralBoundsChecker(lowerBound, upperBound,
					((AElementaryRangeType)_libMgr.getTypeFromInternalLibraryByName(primType)).getSizeInBits());
			literalNode.apply(anyIntChecker);
			if (anyIntChecker.isWithinBounds() == false) {
				createError(literalNode, primType);
			}
		}
	}
}
