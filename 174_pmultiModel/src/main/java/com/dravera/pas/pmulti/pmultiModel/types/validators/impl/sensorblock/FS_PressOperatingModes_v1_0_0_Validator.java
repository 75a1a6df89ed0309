package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

public class FS_PressOperatingModes_v1_0_0_Validator extends SensorBlockValidator
{
	private static final FS_PressOperatingModes_v1_0_0_Validator INSTANCE = new FS_PressOperatingModes_v1_0_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_PressOperatingModes_v1_0_0_Validator()
	{
		// OperatingMode uses the USInt default range rather than a fixed set. The remaining four
		// parameters are plain boolean flags.
		setParameterDomain("OperatingMode", getDefaultUSIntRange());	
		setParameterDomain("StartEnableOperation", getBooleanDomain());	
		setParameterDomain("RunUpCamOperation", getBooleanDomain());	
		setParameterDomain("SingleStrokeProtectionOperation", getBooleanDomain());	
		setParameterDomain("SafetyEnableOperation", getBooleanDomain());					
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_PressOperatingModes_v1_0_0_Validator getInstance_2()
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
