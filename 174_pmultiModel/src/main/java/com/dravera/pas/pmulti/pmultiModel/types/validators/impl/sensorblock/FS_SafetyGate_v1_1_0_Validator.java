/*
 * Singleton validator whose private constructor passes setParameterDomain one domain for each of
 * seven sensor block parameters; getInstance returns it as the base type and getTypedInstance as
 * this class.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

/**
 * This is a singleton, as the relations are static.
 *
 */
public class FS_SafetyGate_v1_1_0_Validator extends SensorBlockValidator {

    /**
     * Created during class initialization, so the domain setup has finished before either accessor
     * can return it.
     */
    private static final FS_SafetyGate_v1_1_0_Validator INSTANCE = new FS_SafetyGate_v1_1_0_Validator();

    public static FS_SafetyGate_v1_1_0_Validator getTypedInstance() {
        return INSTANCE;
    }

    public static SensorBlockValidator getInstance() {
        return getTypedInstance();
    }

    private FS_SafetyGate_v1_1_0_Validator() {
	setParameterDomain("SwitchType", new IntegerSet(1,2,3,4,5));
	// LongInterval bounds are inclusive, so 0 and 3000 pass, while 3001 or a non-numeric string
	// such as 1.5 fails.
	setParameterDomain("SimultaneityTime", new LongInterval(0L, 3000L));
	setParameterDomain("DelayTime", new LongInterval(0L, 3000L));
	setParameterDomain("AutoReset", getBooleanDomain());
	setParameterDomain("MonitoredReset", getBooleanDomain());
	setParameterDomain("AutoStart", getBooleanDomain());
	setParameterDomain("StartupTest", getBooleanDomain());
    }

}
