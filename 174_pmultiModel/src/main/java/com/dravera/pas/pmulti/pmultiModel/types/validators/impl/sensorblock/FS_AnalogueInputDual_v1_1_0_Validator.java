/*
 * Validates parameters of this dual analogue input sensor block. Most parameters are checked
 * against the integer, time or boolean domains registered in the constructor. LowLimit and
 * HighLimit are instead checked against a fixed voltage or current interval, chosen by the block's
 * current InputType value. The single instance is created eagerly and shared.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

import org.eclipse.core.runtime.IStatus;

public class FS_AnalogueInputDual_v1_1_0_Validator extends SensorBlockValidator {

	private final static IntegerInterval VOLTAGE_RANGE = new IntegerInterval(
			-1024, 1023);
	private final static IntegerInterval CURRENT_RANGE = new IntegerInterval(0,
			2559);
	private final static FS_AnalogueInputDual_v1_1_0_Validator INSTANCE = new FS_AnalogueInputDual_v1_1_0_Validator();

	private FS_AnalogueInputDual_v1_1_0_Validator() {
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("InputType", getBooleanDomain());
		setParameterDomain("LowLimit", getDefaultIntRange());
		setParameterDomain("HighLimit", getDefaultIntRange());
		setParameterDomain("Tolerance", getDefaultIntRange());
		setParameterDomain("ToleranceDelay", getDefaultTimeRange());
		setParameterDomain("ValueAtError", getDefaultIntRange());
		setParameterDomain("ValueAtOverride", getDefaultIntRange());
		setParameterDomain("MaxDurationOverride", getDefaultTimeRange());
		setParameterDomain("RawRangeLow", getDefaultIntRange());
		setParameterDomain("RawRangeHigh", getDefaultIntRange());
		setParameterDomain("ScaledRangeLow", getDefaultIntRange());
		setParameterDomain("ScaledRangeHigh", getDefaultIntRange());
	}

	public static FS_AnalogueInputDual_v1_1_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	/**
	 * For LowLimit and HighLimit the registered default int range is bypassed entirely.
	 * Boolean.parseBoolean treats only a case-insensitive "true" as voltage, so any other
	 * InputType value selects the current interval. For example, with InputType "true" a LowLimit
	 * of "-500" is OK; with "false" the same value fails with RANGE_ERROR, while "2000" is OK.
	 */
	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block,
			String name, String value) {
		if (!name.equals("LowLimit") && !name.equals("HighLimit")) {
			return super.validateUpdateParameterPointValue(block, name, value);
		}
		ParameterPoint inputType = getParameterPoint(block, "InputType", true);
		if (Boolean.parseBoolean(inputType.getValue())) {
			if (VOLTAGE_RANGE.contains(value)) {
				return StatusManager.getInstance().getOKStatus();
			}
			return StatusManager.getInstance().createErrorStatus(
					StatusManager.StatusType.RANGE_ERROR);
		}

		if (CURRENT_RANGE.contains(value)) {
			return StatusManager.getInstance().getOKStatus();
		}
		return StatusManager.getInstance().createErrorStatus(
				StatusManager.StatusType.RANGE_ERROR);
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
