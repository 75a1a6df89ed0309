package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_PositionToAngle_v1_1_0_Validator extends SensorBlockValidator
{	
	private static final FS_PositionToAngle_v1_1_0_Validator INSTANCE = new FS_PositionToAngle_v1_1_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_PositionToAngle_v1_1_0_Validator()
	{
		// Both bounds are powers of two: 256 is 2^8 and 262144 is 2^18.
		setParameterDomain("PositionRange", new IntegerInterval(256, 262144));
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_PositionToAngle_v1_1_0_Validator getInstance_2()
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
