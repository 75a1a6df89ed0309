/*
 * Sets up one shared validator for the position-to-angle block. Its private constructor, run by
 * the INSTANCE initializer, assigns each parameter a domain once. PositionRange spans 256 to
 * 262144, MaxStrokeLengthOffset spans 0 to 1800, and ReferencingBDC is boolean. Both static
 * accessors return that same instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.CompoundIntegerDomain;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;

public class FS_PositionToAngle_v1_2_0_Validator extends SensorBlockValidator
{
	private static final FS_PositionToAngle_v1_2_0_Validator INSTANCE = new FS_PositionToAngle_v1_2_0_Validator();
	
	private FS_PositionToAngle_v1_2_0_Validator()
	{
		setParameterDomain("PositionRange", new IntegerInterval(256, 262144));
		setParameterDomain("MaxStrokeLengthOffset", new IntegerInterval(0, 1800));
		setParameterDomain("ReferencingBDC", getBooleanDomain());
		// This domain is built from two parts: the interval 0 to 3599 and a set holding only 9999.
		// A value such as 3600 belongs to neither part.
		setParameterDomain("MountingEncoderOffset", new CompoundIntegerDomain(new IntegerInterval(0, 3599), new IntegerSet(9999)));
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_PositionToAngle_v1_2_0_Validator getInstance_2()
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
