/*
 * Provides the single eagerly created validator for this cam evaluation sensor block, whose only
 * registered parameter, DynamicCamOperation, must be boolean; all other checking is left to
 * SensorBlockValidator.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_CamEvaluation_v1_0_0_Validator extends SensorBlockValidator {

	private final static FS_CamEvaluation_v1_0_0_Validator INSTANCE = new FS_CamEvaluation_v1_0_0_Validator();

	private FS_CamEvaluation_v1_0_0_Validator() {
		setParameterDomain("DynamicCamOperation", getBooleanDomain());
	}

	public static FS_CamEvaluation_v1_0_0_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
