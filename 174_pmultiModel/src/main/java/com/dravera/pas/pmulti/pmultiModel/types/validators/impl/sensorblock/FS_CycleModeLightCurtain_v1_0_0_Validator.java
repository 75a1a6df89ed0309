package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;

public class FS_CycleModeLightCurtain_v1_0_0_Validator extends SensorBlockValidator
{
	/**
	 * Created once when the class loads. The constructor is private, so every caller shares this
	 * one instance and its registered domains.
	 */
	private static final FS_CycleModeLightCurtain_v1_0_0_Validator INSTANCE = new FS_CycleModeLightCurtain_v1_0_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_CycleModeLightCurtain_v1_0_0_Validator()
	{
		// OperatingMode accepts only 1 and 2.
		setParameterDomain("OperatingMode", new IntegerSet(1, 2));
		
		setParameterDomain("CycleMode", new IntegerSet(1, 2, 3, 4, 5));
		setParameterDomain("RunUpIntervention", getBooleanDomain());
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_CycleModeLightCurtain_v1_0_0_Validator getInstance_2()
	{
		return INSTANCE;
	}
	
	/* (non-Javadoc)
	 * Returns the specialized instance via utility method.
	 */
    public static SensorBlockValidator getInstance()
    {
        // Returns the same object as getInstance_2, typed as the base validator.
        return getInstance_2();
    }
}
