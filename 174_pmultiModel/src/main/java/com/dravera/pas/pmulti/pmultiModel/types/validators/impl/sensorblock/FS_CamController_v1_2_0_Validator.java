/*
 * Provides the shared validator for this cam controller sensor block. It accepts booleans for
 * DisableCalculatedDynamicCam and the base class's default UInt range for all eight other
 * parameters, from RunUpPoint to ResponseTime. No fixed interval is set here, so every numeric
 * limit comes from getDefaultUIntRange, and no check is overridden.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_CamController_v1_2_0_Validator extends SensorBlockValidator {

	private final static FS_CamController_v1_2_0_Validator INSTANCE = new FS_CamController_v1_2_0_Validator();

	private FS_CamController_v1_2_0_Validator() {
		setParameterDomain("RunUpPoint", getDefaultUIntRange());
		setParameterDomain("DisableCalculatedDynamicCam", getBooleanDomain());
		setParameterDomain("LowSpeed", getDefaultUIntRange());
		setParameterDomain("HighSpeed", getDefaultUIntRange());
		setParameterDomain("SwitchOffPoint", getDefaultUIntRange());
		setParameterDomain("StopTolerance", getDefaultUIntRange());
		setParameterDomain("HighSpeedStoppingDistance", getDefaultUIntRange());
		setParameterDomain("StopPoint", getDefaultUIntRange());
		setParameterDomain("ResponseTime", getDefaultUIntRange());
	}

	public static FS_CamController_v1_2_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
