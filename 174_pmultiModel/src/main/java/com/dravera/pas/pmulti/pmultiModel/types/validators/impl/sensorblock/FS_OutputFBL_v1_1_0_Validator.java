package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

/**
 * The Class FS_OutputFBL_v1_1_0_Validator.
 */
public class FS_OutputFBL_v1_1_0_Validator extends SensorBlockValidator
{
	/**
	 * Single shared instance built at class load. The constructor is private, so the domain is
	 * registered once.
	 */
	private static final FS_OutputFBL_v1_1_0_Validator INSTANCE = new FS_OutputFBL_v1_1_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_OutputFBL_v1_1_0_Validator()
	{
		// This is the only registered parameter, bounded to 0 to 3000 as a long.
		setParameterDomain("FeedbackLoopTime", new LongInterval(0, 3000));
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_OutputFBL_v1_1_0_Validator getInstance_2()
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
