/*
 * Provides the shared validator for this dual counter sensor block. It registers CounterRange as
 * an integer interval from 8 to 32, Scale in the default UInt range, three boolean flags, and long
 * intervals for the tolerance, threshold and time parameters. No check is overridden, so each
 * value is validated on its own; for example, a Tolerance of 1500 falls outside its 0 to 1000
 * interval.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

public class FS_CounterDual_v1_1_0_Validator extends SensorBlockValidator {

	private final static FS_CounterDual_v1_1_0_Validator INSTANCE = new FS_CounterDual_v1_1_0_Validator();

	private FS_CounterDual_v1_1_0_Validator() {

		setParameterDomain("CounterRange", new IntegerInterval(8, 32));
		setParameterDomain("Scale", getDefaultUIntRange());
		setParameterDomain("Reverse", getBooleanDomain());
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("MonitoredReset", getBooleanDomain());
		setParameterDomain("Tolerance", new LongInterval(0L, 1000L));
		setParameterDomain("ToleranceTime", new LongInterval(0L, 3000L));
		setParameterDomain("ThresholdStandstill", new LongInterval(0L, 1000L));
		setParameterDomain("ThresholdDrive", new LongInterval(0L, 1000L));
		setParameterDomain("StandStillTime", new LongInterval(0L, 10000L));
		setParameterDomain("DriveTime", new LongInterval(0L, 5000L));
	
	}

	public static FS_CounterDual_v1_1_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
