/*
 * Singleton validator that gives each of the four raw and scaled range bounds a domain from the
 * inherited getDefaultIntRange, set once in the private constructor.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_Scaling_v1_1_0_Validator extends SensorBlockValidator {

    private static final FS_Scaling_v1_1_0_Validator INSTANCE = new FS_Scaling_v1_1_0_Validator();

    public static FS_Scaling_v1_1_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_Scaling_v1_1_0_Validator() {
	// Each bound gets its own domain, so any ordering between a low and a high bound is not part
	// of these domains.
	setParameterDomain("RawRangeLow", getDefaultIntRange());
	setParameterDomain("RawRangeHigh", getDefaultIntRange());
	setParameterDomain("ScaledRangeLow", getDefaultIntRange());
	setParameterDomain("ScaledRangeHigh", getDefaultIntRange());
    }

}
