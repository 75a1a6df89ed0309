/*
 * Keeps a time of day as hours, minutes and seconds, and keeps a whole count of microseconds as
 * the inherited runtime value. The part-wise constructor and setValue store the parts and
 * recompute the microseconds. convertFromRuntimeValue goes the other way but folds everything into
 * seconds.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeOfDayValue extends AIntegerValue {

	/**
	 * A chain of scales, each built from the previous one: 1000 per millisecond, 1,000,000 per
	 * second, 60,000,000 per minute and 3,600,000,000 per hour.
	 */
	private static final BigInteger MICROSECS_PER_MSEC	= BigInteger.valueOf(1000);
	private static final BigInteger MICROSECS_PER_SEC	= MICROSECS_PER_MSEC.multiply(BigInteger.valueOf(1000));
	private static final BigInteger MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(BigInteger.valueOf(60));
	private static final BigInteger MICROSECS_PER_HOUR	= MICROSECS_PER_MINUTE.multiply(BigInteger.valueOf(60));

	private int					 _hr;
	private int					 _min;
	private Double				  _sec;

	public TimeOfDayValue(BigInteger runtimeValue) {
		super(runtimeValue);

	}

	public TimeOfDayValue(int hr, int min, double sec) {
		super();

		_hr = hr;
		_min = min;
		_sec = Double.valueOf(sec);
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitTimeOfDayValue(this);
	}

	public int getHr() {
		return _hr;
	}

	public int getMin() {
		return _min;
	}

	public double getSec() {
		return _sec.doubleValue();
	}

	public void setValue(int hr, int min, double sec) {

		_hr = hr;
		_min = min;
		_sec = Double.valueOf(sec);
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		_hr = 0;
		_min = 0;
		// Hours and minutes are reset to zero, and the whole runtime value in microseconds goes
		// into seconds, so 1500000 gives 1.5.
		_sec = (new BigDecimal(_runtimeValue).divide(new BigDecimal(MICROSECS_PER_SEC))).doubleValue();
	}

	@Override
	protected void convertToRuntimeValue() {

		_runtimeValue = new BigInteger("0");//$NON-NLS-1$

		_runtimeValue = _runtimeValue.add(
				new BigDecimal(_hr).multiply(new BigDecimal(MICROSECS_PER_HOUR)).toBigInteger());
		_runtimeValue = _runtimeValue.add(
				new BigDecimal(_min).multiply(new BigDecimal(MICROSECS_PER_MINUTE)).toBigInteger());
		// Seconds go through the Double's decimal string, so 1.5 becomes exactly 1500000.
		// toBigInteger drops any fraction of a microsecond. For example, 1 h 2 min 3.5 s sums to
		// 3600000000 + 120000000 + 3500000 = 3723500000.
		_runtimeValue = _runtimeValue
				.add(new BigDecimal(_sec.toString()).multiply(new BigDecimal(MICROSECS_PER_SEC)).toBigInteger());

	}

	@Override
	protected void initialize() {
	}

}
