/*
 * Keeps a signed duration as days, hours, minutes, seconds and milliseconds plus a sign flag, with
 * a whole count of microseconds as the inherited runtime value. The part-wise constructor and
 * setValue recompute the microseconds. The BigInteger constructor zeroes every part and then
 * converts back, which puts the whole duration into milliseconds. setValue leaves the sign flag
 * unchanged.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeValue extends AIntegerValue {

	private static final BigInteger MICROSECS_PER_MSEC	= BigInteger.valueOf(1000);
	private static final BigInteger MICROSECS_PER_SEC	= MICROSECS_PER_MSEC.multiply(BigInteger.valueOf(1000));
	private static final BigInteger MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(BigInteger.valueOf(60));
	private static final BigInteger MICROSECS_PER_HOUR	= MICROSECS_PER_MINUTE.multiply(BigInteger.valueOf(60));
	/**
	 * A day is 86,400,000,000 microseconds.
	 */
	private static final BigInteger MICROSECS_PER_DAY	= MICROSECS_PER_HOUR.multiply(BigInteger.valueOf(24));

	private Double				   _day;
	private Double				   _hr;
	private Double				   _min;
	private Double				   _sec;
	private Double				   _msec;
	private boolean				  _negative;

	public TimeValue(BigInteger runtimeValue) {
		super(runtimeValue);
		_day = Double.valueOf(0);
		_hr = Double.valueOf(0);
		_min = Double.valueOf(0);
		_sec = Double.valueOf(0);
		_msec = Double.valueOf(0);
		convertFromRuntimeValue();
	}

	public TimeValue(double day, double hr, double min, double sec, double msec, boolean negative) {
		super();

		_day = Double.valueOf(day);
		_hr = Double.valueOf(hr);
		_min = Double.valueOf(min);
		_sec = Double.valueOf(sec);
		_msec = Double.valueOf(msec);
		_negative = negative;
		convertToRuntimeValue();
	}

	public void setValue(double day, double hr, double min, double sec, double msec) {

		_day = Double.valueOf(day);
		_hr = Double.valueOf(hr);
		_min = Double.valueOf(min);
		_sec = Double.valueOf(sec);
		_msec = Double.valueOf(msec);
		convertToRuntimeValue();
	}

	public double getDay() {
		return _day.doubleValue();
	}

	public double getHr() {
		return _hr.doubleValue();
	}

	public double getMin() {
		return _min.doubleValue();
	}

	public double getSec() {
		return _sec.doubleValue();
	}

	public double getMSec() {
		return _msec.doubleValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitTimeValue(this);
	}

	@Override
	protected void convertFromRuntimeValue() {
		_day = 0.0;
		_hr = 0.0;
		_min = 0.0;
		_sec = 0.0;
		// Days through seconds stay zero, and the microseconds divided by 1000 land in
		// milliseconds: 2500 gives 2.5. Dividing by 1000 always terminates, so this exact divide
		// cannot throw.
		_msec = (new BigDecimal(_runtimeValue).divide(BigDecimal.valueOf(1000))).doubleValue();
	}

	@Override
	protected void convertToRuntimeValue() {

		_runtimeValue = new BigInteger("0");//$NON-NLS-1$

		// Each part is scaled through its decimal string and truncated to whole microseconds
		// before it is added, so fractional parts work. For example, 1.5 days adds 129600000000.
		_runtimeValue = _runtimeValue
				.add(new BigDecimal(_day.toString()).multiply(new BigDecimal(MICROSECS_PER_DAY)).toBigInteger());
		_runtimeValue = _runtimeValue.add(
				new BigDecimal(_hr.toString()).multiply(new BigDecimal(MICROSECS_PER_HOUR)).toBigInteger());
		_runtimeValue = _runtimeValue.add(
				new BigDecimal(_min.toString()).multiply(new BigDecimal(MICROSECS_PER_MINUTE)).toBigInteger());
		_runtimeValue = _runtimeValue
				.add(new BigDecimal(_sec.toString()).multiply(new BigDecimal(MICROSECS_PER_SEC)).toBigInteger());
		_runtimeValue = _runtimeValue
				.add(new BigDecimal(_msec.toString()).multiply(new BigDecimal(MICROSECS_PER_MSEC)).toBigInteger());

		// The sign is applied once to the summed total, so 1 min 30 s with the flag set gives
		// -90000000.
		if (_negative) {
			_runtimeValue = _runtimeValue.multiply(BigInteger.valueOf(-1));
		}

	}

	@Override
	protected void initialize() {
	}

}
