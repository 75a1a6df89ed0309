/*
 * Extends the standard digital-input paste: after the inherited replace has run, it copies every
 * _KFEI encoder setting from the source input onto the input given at construction. These run from
 * sensor type and resolution through scaling, position and speed units to hysteresis. Product
 * class, index and parent id are only passed on to the superclass.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

public class KFEI_EIX31X32_InputPasteProvider extends STDigitalInputPasteProvider {

/**
 * The same Input handed to the superclass constructor, used as the paste target for the encoder
 * fields.
 */
private Input _input;
	
	public KFEI_EIX31X32_InputPasteProvider(Input input) {
		super(input);
		_input = input;
	}
	
	
	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		// Must come first so that these encoder values are written after the superclass's changes.
		super.replace(iopoint, index, parentId, productClass);
	
		// No type check here; a source that is not an Input throws ClassCastException on this
		// cast.
		Input temp = (Input) iopoint;
		
		// Each value is passed to its setter unchanged, with no empty-string substitution for
		// null.
		_input.setSensorType_KFEI(temp.getSensorType_KFEI());
		
		_input.setSensorResolution_KFEI(temp.getSensorResolution_KFEI());			
		_input.setIncrementsPerRevolution_KFEI(temp.getIncrementsPerRevolution_KFEI());
		
		_input.setMaxFrequencyAB_KFEI(temp.getMaxFrequencyAB_KFEI());
		_input.setMaxFrequencyZ_KFEI(temp.getMaxFrequencyZ_KFEI());
		_input.setStandStillSpeedProxSwitch_KFEI(temp.getStandStillSpeedProxSwitch_KFEI());
		
		_input.setTrackSConfigured_KFEI(temp.isTrackSConfigured_KFEI());
		_input.setTrackSUMax_KFEI(temp.getTrackSUMax_KFEI());
		_input.setTrackSUMin_KFEI(temp.getTrackSUMin_KFEI());

		_input.setScalingNumerator_KFEI(temp.getScalingNumerator_KFEI());
		_input.setScalingDenominator_KFEI(temp.getScalingDenominator_KFEI());
		
		_input.setPositionUnit_KFEI(temp.getPositionUnit_KFEI());
		_input.setMaxPositionValue_Unit_KFEI(temp.getMaxPositionValue_Unit_KFEI());
		_input.setPositionResolution_Unit_KFEI(temp.getPositionResolution_Unit_KFEI());
		
		_input.setMaxPositionValue_Increments_KFEI(temp.getMaxPositionValue_Increments_KFEI());
		_input.setPositionResolution_Increments_KFEI(temp.getPositionResolution_Increments_KFEI());
		
		_input.setTimeNumerator_KFEI(temp.getTimeNumerator_KFEI());
		_input.setTimeDenominator_KFEI(temp.getTimeDenominator_KFEI());
		_input.setTimeUnit_KFEI(temp.getTimeUnit_KFEI());

		_input.setMaxSpeedValue_PositionOverTime_KFEI(temp.getMaxSpeedValue_PositionOverTime_KFEI());
		_input.setSpeedResolution_PositionOverTime_KFEI(temp.getSpeedResolution_PositionOverTime_KFEI());
		
		_input.setMaxSpeedValue_mHz_KFEI(temp.getMaxSpeedValue_mHz_KFEI());
		_input.setSpeedResolution_mHz_KFEI(temp.getSpeedResolution_mHz_KFEI());
		
		_input.setUseUserDefinedUnitForPosition_KFEI(temp.isUseUserDefinedUnitForPosition_KFEI());
		_input.setUseUserDefinedUnitForSpeed_KFEI(temp.isUseUserDefinedUnitForSpeed_KFEI());
		_input.setInvertDirectionOfRotation_KFEI(temp.isInvertDirectionOfRotation_KFEI());
		_input.setHysteresis_KFEI(temp.getHysteresis_KFEI());
		
}
}
