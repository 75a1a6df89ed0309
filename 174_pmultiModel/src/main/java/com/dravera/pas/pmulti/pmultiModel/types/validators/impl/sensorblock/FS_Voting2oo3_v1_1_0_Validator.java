/*
 * Singleton validator that gives AutoReset the inherited boolean domain and DelayTime a long
 * interval, each set once in the private constructor.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_Voting2oo3_v1_1_0_Validator extends SensorBlockValidator {

    private static final FS_Voting2oo3_v1_1_0_Validator INSTANCE = new FS_Voting2oo3_v1_1_0_Validator();

    public static FS_Voting2oo3_v1_1_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_Voting2oo3_v1_1_0_Validator() {
	setParameterDomain("AutoReset", getBooleanDomain());
	// Same inclusive 0 to 3000 range as DelayTime in the safety gate validator; 3000 passes, while
	// -1 and 3001 fail.
	setParameterDomain("DelayTime", new LongInterval(0L, 3000L));
    }

}
