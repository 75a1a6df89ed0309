/*
 * Provides one shared validator, created during class initialization, whose constructor assigns
 * each parameter its allowed domain. SwitchType is limited to 1 or 3, SimultaneityTime and
 * DelayTime to 0 through 3000, and the reset, start and test flags to booleans. Callers reach that
 * instance either as this class through getInstance_2 or as the base type through getInstance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

public class FS_EnableSwitch_v1_1_0_Validator extends SensorBlockValidator
{
	private static final FS_EnableSwitch_v1_1_0_Validator INSTANCE = new FS_EnableSwitch_v1_1_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_EnableSwitch_v1_1_0_Validator()
	{
		setParameterDomain("SwitchType", new IntegerSet(1, 3));
		setParameterDomain("SimultaneityTime", new LongInterval(0, 3000));
		setParameterDomain("DelayTime", new LongInterval(0, 3000));	
		setParameterDomain("AutoReset", getBooleanDomain());
		setParameterDomain("MonitoredReset", getBooleanDomain());
		setParameterDomain("AutoStart", getBooleanDomain());
		setParameterDomain("StartupTest", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_EnableSwitch_v1_1_0_Validator getInstance_2()    
	{
		return INSTANCE;
	}
	
	/* (non-Javadoc)
	 * Returns the specialized instance via utility method.
	 */
    public static SensorBlockValidator getInstance()     
    {
        // Delegates so both accessors always yield the one INSTANCE object.
        return getInstance_2();
    }
}
