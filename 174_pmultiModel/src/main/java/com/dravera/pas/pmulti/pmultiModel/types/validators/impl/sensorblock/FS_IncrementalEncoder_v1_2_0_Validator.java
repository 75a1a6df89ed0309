/*
 * Keeps one shared validator, made when the class loads, that gives three parameters their
 * domains: two boolean flags, and CounterRange, limited to 8 through 32. Both accessors return
 * that one object, with getInstance typing it as the base class.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_IncrementalEncoder_v1_2_0_Validator extends SensorBlockValidator
{
	private static final FS_IncrementalEncoder_v1_2_0_Validator INSTANCE = new FS_IncrementalEncoder_v1_2_0_Validator();
	
	private FS_IncrementalEncoder_v1_2_0_Validator()
	{
		setParameterDomain("MonitoredSetReset", getBooleanDomain());
		// A counter range of 7 or 33 lies outside this interval.
		setParameterDomain("CounterRange", new IntegerInterval(8, 32));
		setParameterDomain("Inverse", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_IncrementalEncoder_v1_2_0_Validator getInstance_2()
	{
		return INSTANCE;
	}
	
	/* (non-Javadoc)
	 * Returns the specialized instance via utility method.
	 * 
	 */
    public static SensorBlockValidator getInstance()
    {
        return getInstance_2();
    }
}
