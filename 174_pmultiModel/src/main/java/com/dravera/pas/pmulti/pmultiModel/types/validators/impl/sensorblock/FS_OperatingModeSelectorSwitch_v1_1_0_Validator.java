package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

/**
 * The Class FS_OperatingModeSelectorSwitch_v1_1_0_Validator.
 */
public class FS_OperatingModeSelectorSwitch_v1_1_0_Validator extends SensorBlockValidator
{
	/**
	 * Single shared instance built at class load. The constructor is private, so the domains are
	 * registered once.
	 */
	private static final FS_OperatingModeSelectorSwitch_v1_1_0_Validator INSTANCE = new FS_OperatingModeSelectorSwitch_v1_1_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_OperatingModeSelectorSwitch_v1_1_0_Validator()
	{
		// SwitchType accepts 2 through 8, listed one by one, so 1 is rejected.
		setParameterDomain("SwitchType", new IntegerSet(2,3,4,5,6,7,8));
		// SwitchoverTime is bounded to 0 to 3000 as a long.
		setParameterDomain("SwitchoverTime", new LongInterval(0, 3000));	
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_OperatingModeSelectorSwitch_v1_1_0_Validator getInstance_2()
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
