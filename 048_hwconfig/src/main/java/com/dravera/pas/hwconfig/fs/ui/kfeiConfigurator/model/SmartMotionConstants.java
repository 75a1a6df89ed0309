package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

public final class SmartMotionConstants {

	/*
	 * Prevent the creation of an instance of the class
	 */
	private SmartMotionConstants() {
		;
	}

	/*
	 * Global Constants
	 */
	public static final Long USER_DEFINED_UNITS_LOWER_LIMIT = 1L;
	/**
	 * 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, and does not fit in an int. These
	 * are boxed Long values, so compare them with equals or after unboxing, not with ==.
	 */
	public static final Long USER_DEFINED_UNITS_UPPER_LIMIT = 4294967295L;

	/*
	 * **************************************************
	 * SmartMotionSSM0Dialog Constants
	 * **************************************************
	 */

	/*
	 * Range Tolerance Percentage Minimum/Maximum
	 */
	public static final short SSM0_RANGE_TOLERANCE_PERCENTAGE_MINIMUM = 0;
	/**
	 * Inclusive percentage limits of 0 to 25, held in a short.
	 */
	public static final short SSM0_RANGE_TOLERANCE_PERCENTAGE_MAXIMUM = 25;

	/*
	 * Range Tolerance Extra Time Minimum/Maximum
	 */
	public static final int SSM0_RANGE_TOLERANCE_TIME_PERIOD_MINIMUM = 0;
	/**
	 * Same limit as the SSM1 and SSRM extra time, which is given in [ms]: 120000 ms is 120 s.
	 */
	public static final int SSM0_RANGE_TOLERANCE_TIME_PERIOD_MAXIMUM = 120000;

	/*
	 * Maximum Speed Value in [mm/min]. Independent of selected default units
	 * Minimum/Maximum
	 */
	public static final Long SSM0_MAX_SPEED_MAX = 4294967295L;
	/**
	 * The bounds apply to the value in mm/min, whatever unit is shown to the user.
	 */
	public static final Long SSM0_MAX_SPEED_MIN = 0L;

	/*
	 * **************************************************
	 * SmartMotionSSM1Dialog Constants
	 * **************************************************
	 */
	/*
	 * Range Tolerance Percentage Minimum/Maximum
	 */
	public static final short SSM1_RANGE_TOLERANCE_PERCENTAGE_MINIMUM = 0;
	public static final short SSM1_RANGE_TOLERANCE_PERCENTAGE_MAXIMUM = 25;

	/*
	 * Range Tolerance Extra Time Minimum/Maximum in [ms]
	 */
	public static final int SSM1_RANGE_TOLERANCE_TIME_PERIOD_MINIMUM = 0;
	public static final int SSM1_RANGE_TOLERANCE_TIME_PERIOD_MAXIMUM = 120000;

	/*
	 * **************************************************
	 * SmartMotionSSRMDialog Constants
	 * **************************************************
	 */
	/*
	 * Range Tolerance Percentage Minimum/Maximum
	 */
	public static final short SSRM_RANGE_TOLERANCE_PERCENTAGE_MINIMUM = 0;
	public static final short SSRM_RANGE_TOLERANCE_PERCENTAGE_MAXIMUM = 25;

	/*
	 * Range Tolerance Extra Time Minimum/Maximum in [ms]
	 */
	public static final int SSRM_RANGE_TOLERANCE_TIME_PERIOD_MINIMUM = 0;
	public static final int SSRM_RANGE_TOLERANCE_TIME_PERIOD_MAXIMUM = 120000;

	/*
	 * **************************************************
	 * SmartMotionSDIMDialog Constants
	 * **************************************************
	 */
	/*
	 * Range Tolerance Upper
	 */
	public static final long SDIM_RANGE_TOLERANCE_POSITIVE_MINIMUM = 0;
	/**
	 * Positive and negative tolerances are both non-negative magnitudes, from 0 up to 2^32 - 1.
	 */
	public static final long SDIM_RANGE_TOLERANCE_POSITIVE_MAXIMUM = 4294967295L;

	/*
	 * Range Tolerance Lower
	 */
	public static final long SDIM_RANGE_TOLERANCE_NEGATIVE_MINIMUM = 0;
	/**
	 * The lower tolerance uses the same 0 to 2^32 - 1 bounds as the upper one.
	 */
	public static final long SDIM_RANGE_TOLERANCE_NEGATIVE_MAXIMUM = 4294967295L;

	/*
	 * **************************************************
	 * SmartMotionSOSMDialog Constants
	 * **************************************************
	 */
	/*
	 * Range Tolerance Upper
	 */
	public static final long SOSM_RANGE_TOLERANCE_POSITIVE_MINIMUM = 0;
	public static final long SOSM_RANGE_TOLERANCE_POSITIVE_MAXIMUM = 4294967295L;

	/*
	 * Range Tolerance Lower
	 */
	public static final long SOSM_RANGE_TOLERANCE_NEGATIVE_MINIMUM = 0;
	public static final long SOSM_RANGE_TOLERANCE_NEGATIVE_MAXIMUM = 4294967295L;

	/*
	 * Delay time in [ms]
	 */
	public static final long SOSM_RANGE_DELAY_TIME_MINIMUM = 0L;
	/**
	 * 120000 ms is 120 s, the same as the other delay and time limits.
	 */
	public static final long SOSM_RANGE_DELAY_TIME_MAXIMUM = 120000L;

	/*
	 * **************************************************
	 * SmartMotionSOutputRangeDialog Constants
	 * **************************************************
	 */

	/*
	 * Delay in [ms]
	 */
	public static final long OUTPUT_RANGE_STO_DELAY_TIME_MAXIMUM = 120000L;
	public static final long OUTPUT_RANGE_STO_DELAY_TIME_MINIMUM = 0L;

	/*
	 * **************************************************
	 * SmartMotionSS1MDialog Constants
	 * **************************************************
	 */

	/*
	 * automatic STO
	 */
	public static final long SS1M_RANGE_STANDSTILL_LIMIT_AUTO_STO_MAXIMUM = 4294967295L;
	/**
	 * Standstill limit bounds for automatic STO, from 0 up to 2^32 - 1.
	 */
	public static final long SS1M_RANGE_STANDSTILL_LIMIT_AUTO_STO_MINIMUM = 0;

	/*
	 * **************************************************
	 * UserDefinedUnitDialog Constants
	 * **************************************************
	 */

	/*
	 * Maximum Characters of the unit name
	 */
	public static final int USER_DEFINED_UNIT_NAME_LIMIT = 12;

}
