/*
 * On paste, copies thermocouple input settings from a source Input onto the Input given at
 * construction. These include the thermo-specific scaling gains with the general offsets and
 * enable flags, the measuring range, the reference temperature, wire-break detection, the filter
 * and sign presentation. It then copies four descriptive text fields, writing an empty string for
 * null. The resource arguments do not affect the copy.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class STAnalogTCInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;
	
	public STAnalogTCInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails with an Eclipse AssertionFailedException before any field changes if the target or
		// source is null or the source is not an Input of the model package.
		Assert.isNotNull(_input);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(from));

		Input temp = (Input) from;

		_input.setManufacturerScaling(temp.isManufacturerScaling());
		// The gains go through the thermo-specific properties, while the offsets and the enable
		// flags use the general scaling properties.
		_input.setThermoManufacturerScalingGain(temp.getThermoManufacturerScalingGain());
		_input.setManufacturerScalingOffset(temp.getManufacturerScalingOffset());
		_input.setUserScaling(temp.isUserScaling());
		_input.setThermoUserScalingGain(temp.getThermoUserScalingGain());
		_input.setUserScalingOffset(temp.getUserScalingOffset());
		_input.setRangeMonitoring(temp.isRangeMonitoring());
		// The thermocouple range, reference temperature measuring, wire-break detection and filter
		// are copied unconditionally, whatever device the paste comes from.
		_input.setThermoTCMeasuringRange(temp.getThermoTCMeasuringRange());
		_input.setReferenceTemperatureMeasuring(temp.getReferenceTemperatureMeasuring());
		_input.setWireBreakDetection(temp.getWireBreakDetection());
		_input.setThermoFilter(temp.getThermoFilter());
		_input.setSignPresentation(temp.isSignPresentation());

		// For each of the four text fields, a null source value becomes an empty string on the
		// target.
		if (temp.getLocationDescription() == null)
			_input.setLocationDescription("");
		else
			_input.setLocationDescription(temp.getLocationDescription());

		if (temp.getComment() == null)
			_input.setComment("");
		else
			_input.setComment(temp.getComment());
		
		if (temp.getEquipmentID() == null)
			_input.setEquipmentID("");
		else
			_input.setEquipmentID(temp.getEquipmentID());

		if (temp.getDeviceName() == null)
			_input.setDeviceName("");
		else
			_input.setDeviceName(temp.getDeviceName());
	}
}
