/*
 * Calendar date whose runtime form is microseconds since the epoch at midnight UTC of that day;
 * encoding and decoding both go through a GregorianCalendar set to UTC. Month and day are 1-based
 * in this class.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateValue extends AIntegerValue {
	private int _day;
	private int _month;
	private int _year;

	public DateValue(int day, int month, int year) {
		_day = day;
		_month = month;
		_year = year;
		convertToRuntimeValue();
	}
	
	public DateValue(BigInteger intValue) {
		super(intValue);
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitDateValue(this);
	}
	
	public int getDay() {
		return _day;
	}
	public int getMonth() {
		return _month;
	}
	public int getYear() {
		return _year;
	}
	
	public void setValue(int day, int month, int year) {
		_day = day;
		_month = month;
		_year = year;
		convertToRuntimeValue();
	}
	
	@Override
	protected void convertFromRuntimeValue() {
		GregorianCalendar cal = new GregorianCalendar();
		// Microseconds are divided by 1000 for the calendar; any time of day in the runtime value
		// is ignored, since only year, month and day are read.
		cal.setTimeInMillis(_runtimeValue.divide(BigInteger.valueOf(1000)).longValue());
		TimeZone gmt = TimeZone.getTimeZone("UTC");
		cal.setTimeZone(gmt);
		
		_year = cal.get(Calendar.YEAR);
		// Months are given from 0 to 11 inside Calendar
		_month = cal.get(Calendar.MONTH)+1;
		_day = cal.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void convertToRuntimeValue() {
		// Months start with 0 in Calendar
		Calendar cal = new GregorianCalendar(_year, _month-1, _day, 0, 0, 0);
		TimeZone gmt = TimeZone.getTimeZone("UTC");
		cal.setTimeZone(gmt);
		// Milliseconds are multiplied by 1000, so the runtime value uses the same microsecond unit
		// that convertFromRuntimeValue divides out.
		_runtimeValue = BigInteger.valueOf(cal.getTimeInMillis()).multiply(BigInteger.valueOf(1000));
	}

	@Override
	protected void initialize() {
		
	}
}
