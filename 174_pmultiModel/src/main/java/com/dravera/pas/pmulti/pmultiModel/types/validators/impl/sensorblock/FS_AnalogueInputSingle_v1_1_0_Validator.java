/*
 * Provides the shared validator for this single analogue input sensor block. It registers boolean
 * domains for AutoReset and InputType, the default int range for the limit, raw-range,
 * scaled-range and substitute value parameters, and the default time range for
 * MaxDurationOverride. It overrides no check, so LowLimit and HighLimit are validated only against
 * the default int range, whatever InputType holds.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_AnalogueInputSingle_v1_1_0_Validator extends
		SensorBlockValidator {
	private final static IntegerInterval VOLTAGE_RANGE = new IntegerInterval(
			-1024, 1023);
	private final static IntegerInterval CURRENT_RANGE = new IntegerInterval(0,
			2559);
	private final static FS_AnalogueInputSingle_v1_1_0_Validator INSTANCE = new FS_AnalogueInputSingle_v1_1_0_Validator();

	private FS_AnalogueInputSingle_v1_1_0_Validator() {
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("InputType", getBooleanDomain());
		setParameterDomain("LowLimit", getDefaultIntRange());
		setParameterDomain("HighLimit", getDefaultIntRange());
		setParameterDomain("RawRangeLow", getDefaultIntRange());
		setParameterDomain("RawRangeHigh", getDefaultIntRange());
		setParameterDomain("ScaledRangeLow", getDefaultIntRange());
		setParameterDomain("ScaledRangeHigh", getDefaultIntRange());
		setParameterDomain("ValueAtError", getDefaultIntRange());
		setParameterDomain("ValueAtOverride", getDefaultIntRange());
		setParameterDomain("MaxDurationOverride", getDefaultTimeRange());
	}

	public static FS_AnalogueInputSingle_v1_1_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
