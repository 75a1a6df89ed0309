/*
 * Date and time value whose runtime form is microseconds since the epoch, split into day, month,
 * year, hour, minute and fractional seconds read in UTC. Whole seconds pass through a
 * GregorianCalendar in milliseconds. The part below one second travels separately as six decimal
 * digits, taken from the runtime value on decoding and rebuilt from the seconds field on encoding.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeValue extends AIntegerValue {
	private int _day;
	private int _month;
	private int _year;
	private int _hr;
	private int _min;
	private Double _sec;

	public DateTimeValue(BigInteger intValue) {
		super(intValue);
		convertFromRuntimeValue();
	}

	public DateTimeValue(int day, int month, int year, int hr, int min, double sec) {
		_day = day;
		_month = month;
		_year = year;
		_hr = hr;
		_min = min;
		_sec = sec;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitDateTimeValue(this);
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
	public int getHr() {
		return _hr;
	}
	public int getMin() {
		return _min;
	}
	public double getSec() {
		return _sec;
	}
	
	public void setValue(int day, int month, int year, int hr, int min, double sec) {
		_day = day;
		_month = month;
		_year = year;
		_hr = hr;
		_min = min;
		_sec = sec;
		
		convertToRuntimeValue();
	}
	
	@Override
	protected void convertFromRuntimeValue() {
		GregorianCalendar cal = new GregorianCalendar();
		// Dividing by 1000 turns microseconds into the milliseconds the calendar expects and drops
		// the sub-millisecond digits, which getMicroComplement restores below.
		cal.setTimeInMillis(_runtimeValue.divide(BigInteger.valueOf(1000)).longValue());
		TimeZone gmt = TimeZone.getTimeZone("UTC");
		// Fields are read only after the zone is switched, so they come out in UTC.
		cal.setTimeZone(gmt);
		
		_year = cal.get(Calendar.YEAR);
		// Months are given from 0 to 11 inside Calendar
		_month = cal.get(Calendar.MONTH)+1;
		_day = cal.get(Calendar.DAY_OF_MONTH);
		_hr = cal.get(Calendar.HOUR_OF_DAY);
		_min = cal.get(Calendar.MINUTE);
		_sec = new Double(cal.get(Calendar.SECOND));
		// Example: runtime 5250000 gives 5250 ms, so second 5, and complement "250000", so seconds
		// become 5.25.
		_sec = _sec+Double.parseDouble("0."+getMicroComplement(_runtimeValue));
	}
	
	private String getMicroComplement(BigInteger value) {
		// Takes the last six decimal digits, the microseconds within the current second, and
		// left-pads them to six. For 1234 the result is "001234", read above as 0.001234.
		int startMicro = value.toString().length()-6;
		if(startMicro < 0) {
			startMicro = 0;
		}
		
		int diff = value.toString().length() - startMicro;
		String complementValue = "";
		
		for(int i = 0; i < 6-diff; ++i) {
			complementValue += "0";
		}
		
		complementValue += value.toString().substring(startMicro);
		
		return complementValue;
	}

	@Override
	protected void convertToRuntimeValue() {
		// Months start with 0 in Calendar
		Calendar cal = new GregorianCalendar(_year, _month-1, _day, _hr, _min, _sec.intValue());
		TimeZone gmt = TimeZone.getTimeZone("UTC");
		cal.setTimeZone(gmt);
		// Seconds are truncated to whole units in the calendar; the fraction is added separately
		// below as microseconds.
		_runtimeValue = BigInteger.valueOf(cal.getTimeInMillis()).multiply(BigInteger.valueOf(1000));

		// Adding the microsecond complement
		DecimalFormat format = new DecimalFormat("0.000000");
		String secString = format.format(_sec);
		
		// Float values are converted to String values with "," as decimal divider.
		// For BigDecimal calculation the decimal divider "." has to be used.
		secString = secString.replace(",", ".");
		// Example: seconds 5.25 format as "5.250000". The text from the point, prefixed with 0, is
		// 0.250000, and times 1000000 gives 250000 to add.
		BigInteger decimalPart = new BigDecimal("0" + secString.substring(secString.indexOf("."))).multiply(BigDecimal.valueOf(1000000)).toBigInteger();
		
		_runtimeValue = _runtimeValue.add(decimalPart);
	}

	@Override
	protected void initialize() {
	}
}
