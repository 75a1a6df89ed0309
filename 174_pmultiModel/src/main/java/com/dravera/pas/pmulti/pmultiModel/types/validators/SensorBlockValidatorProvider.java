/*
 * Maps a block to the validator that checks edits to it, based on the name and version number of
 * the block's type. getValidator compares the name exactly against the known sensor block names
 * and hands off to a per-name private getter. Most getters return one fixed singleton whatever the
 * version, while the incremental encoder, absolute encoder and position-to-angle getters test the
 * version against two ranges and throw IllegalArgumentException when neither holds. Names that
 * match nothing fall back to the shared SensorBlockValidator instance. No state is kept: ranges
 * are rebuilt on each call and validators come from their own getInstance methods.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.VersionRange;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AbsoluteEncoder_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AbsoluteEncoder_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AnalogueInputDual_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AnalogueInputSingle_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_BurnerManagementSystem_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CamController_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CamEvaluation_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Cam_Validator_v1_0_0;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CounterDual_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CycleModeLightCurtain_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_EmergencyStop_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_EnableSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_FootSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LightCurtain_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LimitValueMonitoringHighRange_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LimitValueMonitoring_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Muting_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_OperatingModeSelectorSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_OutputFBL_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PSENcs_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PositionToAngle_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PositionToAngle_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PressOperatingModes_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Reset_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafeEthernetConnection_v1_0_1_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafetyGate_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafetyValve_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Scaling_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_ShiftPositionRange_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_TwoHandControl_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Voting2oo3_v1_1_0_Validator;

/**
 * The is a facade to provide a specific validator for a given block.
 * */
public class SensorBlockValidatorProvider {

	/**
	 * Returns a validator for the block's type. An unknown name never fails but yields the generic
	 * sensor validator, whereas a known name with an unsupported version can throw
	 * IllegalArgumentException from the versioned getters, and that exception is not caught here.
	 */
	public static IBlockUpdateValidator getValidator(AbstractBlock block)
	{
		// Every branch below assigns result, so the initial null is never what this method itself
		// returns.
		IBlockUpdateValidator result = null;
		// The version is read for every block, but only the FS_IncrementalEncoder,
		// FS_AbsoluteEncoder and FS_PositionToAngle getters act on it; all the other getters
		// accept it and ignore it.
		String version = block.getType().getVersionNumber();
		String validatorName = block.getType().getName();
		
		// Names are compared with case-sensitive equals, unlike the function block provider's
		// equalsIgnoreCase, so "fs_emergencystop" falls through to the generic validator. Because
		// each test is an exact match, the order of the branches does not matter: "FS_Cam" does
		// not capture "FS_CamEvaluation" or "FS_CamController".
		if(validatorName.equals("FS_EmergencyStop"))
		{
			result = getFS_EmergencyStop_Validator(version);
		}
		else if(validatorName.equals("FS_OperatingModeSelectorSwitch"))
		{
			result = getFS_OperatingModeSelectorSwitch_Validator(version);
		}
		else if(validatorName.equals("FS_TwoHandControl"))
		{
			result = getFS_TwoHandControl_Validator(version);
		}
		else if(validatorName.equals("FS_SafeEthernetConnection"))
		{
			result = getFS_SafeEthernetConnection_Validator(version);
		}
		else if(validatorName.equals("FS_PSENcs"))
		{
			result = getFS_PSENcs_Validator(version);
		}
		else if(validatorName.equals("FS_PositionToAngle"))
		{
			result = getFS_PositionToAngle_Validator(version);
		}
		else if(validatorName.equals("FS_CycleModeLightCurtain"))
		{
			result = getFS_CycleModeLightCurtain_Validator(version);
		}
		else if(validatorName.equals("FS_LightCurtain"))
		{
			result = getFS_LightCurtain_Validator(version);
		}
		else if(validatorName.equals("FS_SafetyValve"))
		{
			result = getFS_SafetyValve_Validator(version);
		}
		else if(validatorName.equals("FS_Voting2oo3"))
		{
			result = getFS_Voting2oo3_Validator(version);
		}
		else if(validatorName.equals("FS_CamEvaluation"))
		{
			result = getFS_CamEvaluation_Validator(version);
		}
		else if(validatorName.equals("FS_SafetyGate"))
		{
			result = getFS_SafetyGate_Validator(version);
		}
		else if(validatorName.equals("FS_OutputFBL"))
		{
			result = getFS_OutputFBL_Validator(version);
		}
		else if(validatorName.equals("FS_CounterDual"))
		{
			result = getFS_CounterDual_Validator(version);
		}
		else if(validatorName.equals("FS_FootSwitch"))
		{
			result = getFS_FootSwitch_Validator(version);
		}
		else if(validatorName.equals("FS_CamController"))
		{
			result = getFS_CamController_Validator(version);
		}
		else if(validatorName.equals("FS_Reset"))
		{
			result = getFS_Reset_Validator(version);
		}
		else if(validatorName.equals("FS_EnableSwitch"))
		{
			result = getFS_EnableSwitch_Validator(version);
		}
		else if(validatorName.equals("FS_Scaling"))
		{
			result = getFS_Scaling_Validator(version);
		}
		else if(validatorName.equals("FS_Muting"))
		{
			result = getFS_Muting_Validator(version);
		}
		else if(validatorName.equals("FS_LimitValueMonitoring"))
		{
			// FS_LimitValueMonitoring and FS_LimitValueMonitoringHighRange are distinct exact
			// names, each with its own validator.
			result = getFS_LimitValueMonitoring_Validator(version);
		}
		else if(validatorName.equals("FS_LimitValueMonitoringHighRange"))
		{
			result = getFS_LimitValueMonitoringHighRange_Validator(version);
		}
		else if(validatorName.equals("FS_PressOperatingModes"))
		{
			result = getFS_PressOperatingModes_Validator(version);
		}
		else if(validatorName.equals("FS_ShiftPositionRange"))
		{
			result = getFS_ShiftPositionRange_Validator(version);
		}
		else if(validatorName.equals("FS_AbsoluteEncoder"))
		{
			result = getFS_AbsoluteEncoder_Validator(version);
		}
		else if(validatorName.equals("FS_AnalogueInputDual"))
		{
			result = getFS_AnalogueInputDual_Validator(version);
		}
		else if(validatorName.equals("FS_AnalogueInputSingle"))
		{
			result = getFS_AnalogueInputSingle_Validator(version);
		}
		else if(validatorName.equals("FS_IncrementalEncoder"))
		{
			result = getFS_IncrementalEncoder_Validator(version);
		}
		else if(validatorName.equals("FS_BurnerManagementSystem"))
		{
			result = getFS_BurnerManagementSystem_Validator(version);
		}
		else if(validatorName.equals("FS_Cam"))
		{
			result = getFS_Cam_Validator(version);
		}
		else
		{
			// This is the fallback for every type name not listed above; a sensor type needs its
			// own branch here to get a specific validator.
			result = SensorBlockValidator.getInstance();
		}
		return result;
	}

	/**
	 * The SensorBlockValidator return type means each specific validator is a subclass of it, so
	 * it inherits the base checks wherever it overrides none. FS_Cam has a single validator,
	 * returned for any version string.
	 */
	private static SensorBlockValidator getFS_Cam_Validator(String version) {
		return FS_Cam_Validator_v1_0_0.getInstance();
	}

	private static SensorBlockValidator getFS_BurnerManagementSystem_Validator(String version) {
		return FS_BurnerManagementSystem_v1_0_0_Validator.getInstance();
	}

	/**
	 * Two ranges split the versions: exactly 1.1.0 maps to the v1.1.0 validator, and the range
	 * starting at 1.2.0 with a null upper bound maps to the v1.2.0 validator.
	 */
	private static SensorBlockValidator getFS_IncrementalEncoder_Validator(String version) {
		VersionRange v_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		VersionRange v_1_2_0 = new VersionRange("1.2.0", null);

		// The 1.1.0 range is tested first, so version "1.1.0" returns the v1.1.0 validator and
		// "1.2.0" the v1.2.0 one. A version that neither range contains ends in
		// IllegalArgumentException, which passes up through getValidator to its caller.
		if(v_1_1_0.contains(version)) return FS_IncrementalEncoder_v1_1_0_Validator.getInstance();
		else if(v_1_2_0.contains(version)) return FS_IncrementalEncoder_v1_2_0_Validator.getInstance();
		else throw new IllegalArgumentException("Version does not exist");
	}

	/**
	 * Only a v1.1.0 validator exists for FS_AnalogueInputSingle, so the version is not consulted.
	 */
	private static SensorBlockValidator getFS_AnalogueInputSingle_Validator(String version) {
		return FS_AnalogueInputSingle_v1_1_0_Validator.getInstance();
	}

	/**
	 * Likewise, the dual analogue input always maps to its v1.1.0 validator.
	 */
	private static SensorBlockValidator getFS_AnalogueInputDual_Validator(String version) {
		return FS_AnalogueInputDual_v1_1_0_Validator.getInstance();
	}

	/**
	 * Uses the same two-range scheme as the incremental encoder getter: exactly 1.1.0, then 1.2.0
	 * with a null upper bound, otherwise an exception.
	 */
	private static SensorBlockValidator getFS_AbsoluteEncoder_Validator(String version) {
		// Both ranges are built fresh on every call and hold no state shared between lookups.
		VersionRange v_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		VersionRange v_1_2_0 = new VersionRange("1.2.0", null);

		if(v_1_1_0.contains(version)) return FS_AbsoluteEncoder_v1_1_0_Validator.getInstance();
		else if(v_1_2_0.contains(version)) return FS_AbsoluteEncoder_v1_2_0_Validator.getInstance();
		else throw new IllegalArgumentException("Version does not exist");
	}

	private static SensorBlockValidator getFS_ShiftPositionRange_Validator(String version) {
		return FS_ShiftPositionRange_v1_0_0_Validator.getInstance();
	}
	
	
			
	/**
	 * This is a single-version getter: FS_PressOperatingModes blocks of any version share the
	 * v1.0.0 validator.
	 */
	private static SensorBlockValidator getFS_PressOperatingModes_Validator(String version) {
		return FS_PressOperatingModes_v1_0_0_Validator.getInstance();
	}
	
	
	
	private static SensorBlockValidator getFS_LimitValueMonitoringHighRange_Validator(String version) {
		return FS_LimitValueMonitoringHighRange_v1_0_0_Validator.getInstance();
	}
	
	
	/**
	 * The non-high-range monitor is pinned to its v1.1.0 validator, while the high-range variant
	 * above uses v1.0.0.
	 */
	private static SensorBlockValidator getFS_LimitValueMonitoring_Validator(String version) {
		return FS_LimitValueMonitoring_v1_1_0_Validator.getInstance();
	}
	
	
	
	private static SensorBlockValidator getFS_Muting_Validator(String version) {
		return FS_Muting_v1_0_0_Validator.getInstance();
	}
	
	
	
	
	/**
	 * The version is ignored here; FS_Scaling is served by the v1.1.0 validator.
	 */
	private static SensorBlockValidator getFS_Scaling_Validator(String version) {
		return FS_Scaling_v1_1_0_Validator.getInstance();
	}
			
	
	private static SensorBlockValidator getFS_EnableSwitch_Validator(String version) {
		return FS_EnableSwitch_v1_1_0_Validator.getInstance();
	}
	
	
	
	
	
	private static SensorBlockValidator getFS_Reset_Validator(String version) {
		return FS_Reset_v1_0_0_Validator.getInstance();
	}
	
	
	
	/**
	 * FS_CamController maps to a v1.2.0 validator regardless of the version read from the block
	 * type.
	 */
	private static SensorBlockValidator getFS_CamController_Validator(String version) {
		return FS_CamController_v1_2_0_Validator.getInstance();
	}
	
	
	
	private static SensorBlockValidator getFS_FootSwitch_Validator(String version) {
		return FS_FootSwitch_v1_1_0_Validator.getInstance();
	}
			
	
	/**
	 * FS_CounterDual likewise always receives the v1.2.0 validator.
	 */
	private static SensorBlockValidator getFS_CounterDual_Validator(String version) {
		return FS_CounterDual_v1_2_0_Validator.getInstance();
	}
	
	

	private static SensorBlockValidator getFS_OutputFBL_Validator(String version) {
		return FS_OutputFBL_v1_1_0_Validator.getInstance();
	}
	
	
	/**
	 * This is a fixed mapping to the FS_SafetyGate v1.1.0 validator.
	 */
	private static SensorBlockValidator getFS_SafetyGate_Validator(String version) {
		return FS_SafetyGate_v1_1_0_Validator.getInstance();
	}
	

	private static SensorBlockValidator getFS_CamEvaluation_Validator(String version) {
		return FS_CamEvaluation_v1_0_0_Validator.getInstance();
	}
		
	

	/**
	 * FS_Voting2oo3 blocks always get the v1.1.0 validator.
	 */
	private static SensorBlockValidator getFS_Voting2oo3_Validator(String version) {
		return FS_Voting2oo3_v1_1_0_Validator.getInstance();
	}
	

	private static SensorBlockValidator getFS_SafetyValve_Validator(String version) {
		return FS_SafetyValve_v1_0_0_Validator.getInstance();
	}
	

	/**
	 * The plain light curtain and the cycle-mode light curtain below use separate validators,
	 * v1.1.0 and v1.0.0.
	 */
	private static SensorBlockValidator getFS_LightCurtain_Validator(String version) {
		return FS_LightCurtain_v1_1_0_Validator.getInstance();
	}
	

	private static SensorBlockValidator getFS_CycleModeLightCurtain_Validator(String version) {
		return FS_CycleModeLightCurtain_v1_0_0_Validator.getInstance();
	}
	
	
	/**
	 * This getter is versioned like the encoder getters: exactly 1.1.0 picks the v1.1.0 validator,
	 * the range from 1.2.0 with a null upper bound picks v1.2.0, and anything else throws.
	 */
	private static SensorBlockValidator getFS_PositionToAngle_Validator(String version) {
		VersionRange v_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		VersionRange v_1_2_0 = new VersionRange("1.2.0", null);
		
		if(v_1_1_0.contains(version)) return FS_PositionToAngle_v1_1_0_Validator.getInstance();
		else if(v_1_2_0.contains(version)) return FS_PositionToAngle_v1_2_0_Validator.getInstance();
		else throw new IllegalArgumentException("Version does not exist");
	}
	
	

	private static SensorBlockValidator getFS_PSENcs_Validator(String version) {
		return FS_PSENcs_v1_0_0_Validator.getInstance();
	}
	
	

	private static SensorBlockValidator getFS_SafeEthernetConnection_Validator(String version) {
		// FS_SafeEthernetConnection is the one type here whose validator is tagged v1.0.1; it is
		// returned for any version.
		return FS_SafeEthernetConnection_v1_0_1_Validator.getInstance();
	}
	 

	/**
	 * get the validator for the FS_TwoHandControl block
	 * */
	private static SensorBlockValidator getFS_TwoHandControl_Validator(String version) {
		// The version argument is not used; every FS_TwoHandControl block gets the v1.1.0
		// validator.
		return FS_TwoHandControl_v1_1_0_Validator.getInstance();
	}

	/**
	 * get the validator for the FS_OperatingModeSelectorSwitch block
	 * */
	private static SensorBlockValidator getFS_OperatingModeSelectorSwitch_Validator(String version) {
		// Any version of the selector switch resolves to the v1.1.0 validator.
		return FS_OperatingModeSelectorSwitch_v1_1_0_Validator.getInstance();
	}

	/**
	 * get the validator for the FS_EmergencyStop block
	 * */
	private static SensorBlockValidator getFS_EmergencyStop_Validator(String version) {
		// The version string is ignored, and the v1.1.0 emergency stop validator is always
		// returned.
		return FS_EmergencyStop_v1_1_0_Validator.getInstance();
	}


}
