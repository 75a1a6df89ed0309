/*
 * Converts a parsed date, date-and-time, time-of-day or duration literal into one BigInteger held
 * in the inherited accumulatedValue, then sets _stopVisiting to mark the value as final. Calendar
 * fields are read as UTC, the millisecond count is scaled by MICROSECS_PER_MSEC, and any
 * fractional seconds are added in millionths of a second.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.types.TimeAndDateTypeContants;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateAndTimeLiteralValueInMSGetter extends TimeLiteralValueInMSGetter{

	public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
		PDateSpec date = node.getDateSpec();
		PDaytime time = node.getDaytime();
		
		// Calendar months are zero-based, hence the minus one on the parsed month; only the
		// integer seconds go in here, and the fraction is added below.
		Calendar cal = new GregorianCalendar(Integer.parseInt(date.getYear().getText()), 
				Integer.parseInt(date.getMonth().getText()) - 1, 
				Integer.parseInt(date.getDay().getDay().getText()),
				Integer.parseInt(time.getHour().getHour().getText()),
				Integer.parseInt(time.getMinute().getMin().getText()),
				Integer.parseInt(time.getSecond().getSec().getText()));

		// The zone is changed before getTimeInMillis is first called, so the fields given to the
		// constructor are interpreted as UTC rather than in the default zone.
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		BigInteger bigI = new BigInteger(Long.toString(cal.getTimeInMillis()));
		bigI = bigI.multiply(TimeAndDateTypeContants.MICROSECS_PER_MSEC);
		
		accumulatedValue = bigI;
		
		if(time.getSecond() != null && time.getSecond().getFractionalPart() != null){
			// The fraction digits become a decimal, e.g. "25" gives 0.25 × 1000000 = 250000, and
			// toBigInteger drops anything past the sixth digit, so "1234567" adds 123456.
			accumulatedValue = accumulatedValue.add(new BigDecimal("0." + time.getSecond().getFractionalPart().getText()).multiply(new BigDecimal("1000000")).toBigInteger());
		}
		_stopVisiting = true;
	}
	
	public void caseADateTimeLiteral(ADateTimeLiteral node) {
		PDateSpec date = node.getDateSpec();
		
		// A date-only literal is taken at midnight UTC and has no fraction to add.
		Calendar cal = new GregorianCalendar(Integer.parseInt(date.getYear().getText()), 
				Integer.parseInt(date.getMonth().getText()) - 1, 
				Integer.parseInt(date.getDay().getDay().getText()),
				0,0,0);

		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		BigInteger bigI = new BigInteger(Long.toString(cal.getTimeInMillis()));
		bigI = bigI.multiply(TimeAndDateTypeContants.MICROSECS_PER_MSEC);
		
		accumulatedValue = bigI;
		_stopVisiting = true;
	}
	
	public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
		// The magnitude is accumulated by the inherited visitor cases; a sign present on the
		// duration then flips the result negative.
		node.getDuration().apply(this);
		if(node.getDuration().getSign() != null){
			accumulatedValue = accumulatedValue.multiply(new BigInteger("-1"));
		}
		_stopVisiting = true;
	}
	
	public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
		PDaytime time = node.getDaytime();
		
		// A time of day is anchored on the epoch day, so 01:00:00 yields 3600000 ms before
		// scaling.
		Calendar cal = new GregorianCalendar(1970,
		        Calendar.JANUARY, 1,
				Integer.parseInt(time.getHour().getHour().getText()),
				Integer.parseInt(time.getMinute().getMin().getText()),
				Integer.parseInt(time.getSecond().getSec().getText()));

		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		BigInteger bigI = new BigInteger(Long.toString(cal.getTimeInMillis()));
		bigI = bigI.multiply(TimeAndDateTypeContants.MICROSECS_PER_MSEC);
		
		accumulatedValue = bigI;
		
		if(time.getSecond() != null && time.getSecond().getFractionalPart() != null){
			accumulatedValue = accumulatedValue.add(new BigDecimal("0." + time.getSecond().getFractionalPart().getText()).multiply(new BigDecimal("1000000")).toBigInteger());
		}
		_stopVisiting = true;
	}
	
}
