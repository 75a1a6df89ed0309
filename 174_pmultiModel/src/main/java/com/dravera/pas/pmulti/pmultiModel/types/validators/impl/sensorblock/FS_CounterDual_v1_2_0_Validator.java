/*
 * Provides the shared validator for this dual counter sensor block. It registers CounterRange from
 * 8 to 32, Scale in the default UInt range, four boolean flags, and long intervals for the
 * tolerance, threshold, time and direction parameters. No check is overridden, so a StandStillTime
 * of 200000 passes its 0 to 300000 interval regardless of other values.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

public class FS_CounterDual_v1_2_0_Validator extends SensorBlockValidator {

	private final static FS_CounterDual_v1_2_0_Validator INSTANCE = new FS_CounterDual_v1_2_0_Validator();

	private FS_CounterDual_v1_2_0_Validator() {
		setParameterDomain("CounterRange", new IntegerInterval(8, 32));
		setParameterDomain("Scale", getDefaultUIntRange());
		setParameterDomain("Reverse", getBooleanDomain());
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("MonitoredReset", getBooleanDomain());
		setParameterDomain("Tolerance", new LongInterval(0L, 10000L));
		setParameterDomain("ToleranceTime", new LongInterval(0L, 3000L));
		setParameterDomain("ThresholdStandstill", new LongInterval(0L, 10000L));
		setParameterDomain("ThresholdDrive", new LongInterval(0L, 10000L));
		setParameterDomain("StandStillTime", new LongInterval(0L, 300000L));
		setParameterDomain("DriveTime", new LongInterval(0L, 300000L));
		setParameterDomain("SelectValue2", getBooleanDomain());
		// Like CounterRange, SpeedMovingAverage excludes 0, accepting 1 to 20.
		// ThresholdDirection's upper bound of 1000000 is the widest of the fixed intervals here.
		setParameterDomain("SpeedMovingAverage", new IntegerInterval(1, 20));
		setParameterDomain("ThresholdDirection", new LongInterval(0L, 1000000L));
	}

	public static FS_CounterDual_v1_2_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
