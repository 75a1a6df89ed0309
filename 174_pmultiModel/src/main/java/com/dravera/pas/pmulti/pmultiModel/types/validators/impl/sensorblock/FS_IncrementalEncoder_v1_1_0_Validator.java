package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_IncrementalEncoder_v1_1_0_Validator extends SensorBlockValidator
{
	private static final FS_IncrementalEncoder_v1_1_0_Validator INSTANCE = new FS_IncrementalEncoder_v1_1_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_IncrementalEncoder_v1_1_0_Validator()
	{
		// This is the only registered parameter. The 1.2.0 validator keeps it and adds
		// CounterRange and Inverse.
		setParameterDomain("MonitoredSetReset", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_IncrementalEncoder_v1_1_0_Validator getInstance_2()
	{
		return INSTANCE;
	}
	
	/* (non-Javadoc)
	 * Returns the specialized instance via utility method.
	 */
    public static SensorBlockValidator getInstance()
    {
        return getInstance_2();
    }
}
