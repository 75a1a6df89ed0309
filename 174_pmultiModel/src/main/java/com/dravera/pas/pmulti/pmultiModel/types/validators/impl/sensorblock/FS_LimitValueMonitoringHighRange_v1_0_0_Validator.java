package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_LimitValueMonitoringHighRange_v1_0_0_Validator extends SensorBlockValidator
{
	
	private static final FS_LimitValueMonitoringHighRange_v1_0_0_Validator INSTANCE = new FS_LimitValueMonitoringHighRange_v1_0_0_Validator();

	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_LimitValueMonitoringHighRange_v1_0_0_Validator()
	{
		// Set and reset values share the DInt default range. The 1.1.0 limit value validator uses
		// the Int default range for both.
		setParameterDomain("ResetValue", getDefaultDIntRange());
		setParameterDomain("SetValue", getDefaultDIntRange());
		setParameterDomain("MonitoringExceeding", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_LimitValueMonitoringHighRange_v1_0_0_Validator getInstance_2()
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
