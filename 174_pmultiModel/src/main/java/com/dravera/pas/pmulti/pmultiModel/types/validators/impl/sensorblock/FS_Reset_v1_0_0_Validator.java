package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_Reset_v1_0_0_Validator extends SensorBlockValidator
{
	/**
	 * Single shared instance built at class load. The constructor is private, so the domain is
	 * registered once.
	 */
	private static final FS_Reset_v1_0_0_Validator INSTANCE = new FS_Reset_v1_0_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_Reset_v1_0_0_Validator()
	{
		// MonitoredReset is the only parameter with a domain here.
		setParameterDomain("MonitoredReset", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_Reset_v1_0_0_Validator getInstance_2()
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
