package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_LimitValueMonitoring_v1_1_0_Validator extends SensorBlockValidator
{
	
	private static final FS_LimitValueMonitoring_v1_1_0_Validator INSTANCE = new FS_LimitValueMonitoring_v1_1_0_Validator();

	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_LimitValueMonitoring_v1_1_0_Validator()
	{
		// Set and reset values share the Int default range. The high range validator uses the DInt
		// default for both.
		setParameterDomain("ResetValue", getDefaultIntRange());
		setParameterDomain("SetValue", getDefaultIntRange());
		setParameterDomain("MonitoringExceeding", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_LimitValueMonitoring_v1_1_0_Validator getInstance_2()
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
