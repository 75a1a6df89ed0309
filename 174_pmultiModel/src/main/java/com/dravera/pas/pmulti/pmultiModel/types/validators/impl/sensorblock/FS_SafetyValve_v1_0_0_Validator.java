/*
 * Singleton validator that sets up domains for four safety valve parameters in its private
 * constructor; it is reached through getInstance as the base type or getTypedInstance as this
 * class.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_SafetyValve_v1_0_0_Validator extends SensorBlockValidator {

    private static final FS_SafetyValve_v1_0_0_Validator INSTANCE = new FS_SafetyValve_v1_0_0_Validator();

    public static FS_SafetyValve_v1_0_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_SafetyValve_v1_0_0_Validator() {
	setParameterDomain("ValveType", new IntegerSet(1,2,3));
	setParameterDomain("FBLActiveAtValveOn", getBooleanDomain());
	// The lower bound is 50, not 0, and both ends are inclusive, so 50 and 3000 are accepted and
	// 49 is rejected.
	setParameterDomain("SwitchOnMonitoringTOn", new LongInterval(50L, 3000L));
	setParameterDomain("SwitchOffMonitoringTOff", new LongInterval(50L, 3000L));
    }

}
