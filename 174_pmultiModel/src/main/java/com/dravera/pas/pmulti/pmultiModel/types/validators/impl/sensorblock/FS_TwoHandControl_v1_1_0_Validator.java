/*
 * Singleton validator for two parameters: SwitchType, limited to the same 6 and 7 set, and
 * EnableDeactivationInput, given the inherited boolean domain.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_TwoHandControl_v1_1_0_Validator extends SensorBlockValidator {

    private static final FS_TwoHandControl_v1_1_0_Validator INSTANCE = new FS_TwoHandControl_v1_1_0_Validator();

    public static FS_TwoHandControl_v1_1_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_TwoHandControl_v1_1_0_Validator() {
	setParameterDomain("SwitchType", new IntegerSet(6,7));
	// The domain comes from getBooleanDomain on the base class, so what counts as a valid value is
	// decided there.
	setParameterDomain("EnableDeactivationInput", getBooleanDomain());
    }

}
