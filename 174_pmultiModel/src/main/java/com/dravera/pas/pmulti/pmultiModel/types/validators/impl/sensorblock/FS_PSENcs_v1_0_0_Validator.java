package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

public class FS_PSENcs_v1_0_0_Validator extends SensorBlockValidator
{
	private static final FS_PSENcs_v1_0_0_Validator INSTANCE = new FS_PSENcs_v1_0_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_PSENcs_v1_0_0_Validator()
	{
		setParameterDomain("NumberOfActuators", new IntegerSet(1, 2, 3));
		// All three monitoring times share the 100 to 60000 range, so 0 and values below 100 fail.
		// Each bound is written out separately, so changing one leaves the others as they are.
		setParameterDomain("MonitoringTimeOSSD1and2", new LongInterval(100, 60000));
		setParameterDomain("MonitoringTimeOSSD1", new LongInterval(100, 60000));
		setParameterDomain("MonitoringTimeOSSD2", new LongInterval(100, 60000));		
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_PSENcs_v1_0_0_Validator getInstance_2()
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
