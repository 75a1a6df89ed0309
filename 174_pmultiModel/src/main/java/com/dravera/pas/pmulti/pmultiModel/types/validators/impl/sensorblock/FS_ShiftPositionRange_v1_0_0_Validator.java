/*
 * Singleton validator whose constructor gives a single parameter, N, an integer interval; the one
 * instance is created eagerly and shared.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_ShiftPositionRange_v1_0_0_Validator extends SensorBlockValidator {

    private static final FS_ShiftPositionRange_v1_0_0_Validator INSTANCE = new FS_ShiftPositionRange_v1_0_0_Validator();

    public static FS_ShiftPositionRange_v1_0_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_ShiftPositionRange_v1_0_0_Validator() {
	// Both ends are inclusive, so 0 through 32 pass, which is 33 values; 33 fails the bound check,
	// and 4x fails because parsing throws and contains returns false.
	setParameterDomain("N", new IntegerInterval(0,32));
    }

}
