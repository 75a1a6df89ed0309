/*
 * Provides the shared validator for this cam controller sensor block. It registers the default
 * UInt range for RunUpPoint, LowSpeed and HighSpeed, boolean domains for the two flags, and fixed
 * integer intervals for the switch-off point, the overrun values and the start and end of five
 * cams. No check is overridden, so each parameter is validated on its own and no relation between
 * a cam's start and end is enforced.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_CamController_v1_1_0_Validator extends SensorBlockValidator {

	private final static FS_CamController_v1_1_0_Validator INSTANCE = new FS_CamController_v1_1_0_Validator();

	private FS_CamController_v1_1_0_Validator() {
		setParameterDomain("RunUpPoint", getDefaultUIntRange());
		setParameterDomain("DisableCalculatedDynamicCam", getBooleanDomain());
		setParameterDomain("LowSpeed", getDefaultUIntRange());
		setParameterDomain("HighSpeed", getDefaultUIntRange());
		setParameterDomain("TDC_SwitchOffPoint", new IntegerInterval(0, 3599));
		setParameterDomain("MaximumOverrun", new IntegerInterval(0, 3599));
		setParameterDomain("Cam1Start", new IntegerInterval(0, 3599));
		setParameterDomain("Cam1End", new IntegerInterval(0, 3599));
		setParameterDomain("Cam2Start", new IntegerInterval(0, 3599));
		setParameterDomain("Cam2End", new IntegerInterval(0, 3599));
		setParameterDomain("Cam3Start", new IntegerInterval(0, 3599));
		setParameterDomain("Cam3End", new IntegerInterval(0, 3599));
		setParameterDomain("Cam4Start", new IntegerInterval(0, 3599));
		setParameterDomain("Cam4End", new IntegerInterval(0, 3599));
		setParameterDomain("Cam5Start", new IntegerInterval(0, 3599));
		setParameterDomain("Cam5End", new IntegerInterval(0, 3599));
		// MaximumOverrunTDC is the one position-style parameter limited to 0 to 150 instead of 0
		// to 3599.
		setParameterDomain("MaximumOverrunTDC", new IntegerInterval(0, 150));
		setParameterDomain("VariableSpeed", getBooleanDomain());
		setParameterDomain("LowSpeedOverrun", new IntegerInterval(0, 3599));
		setParameterDomain("HighSpeedOverrun", new IntegerInterval(0, 3599));
	}

	public static FS_CamController_v1_1_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
