/*
 * On paste, copies resistance-temperature input settings from a source Input onto the Input given
 * at construction. It then copies four descriptive text fields, with null written as an empty
 * string. The scaling gains use the thermo-specific properties, while the offsets and enable flags
 * use the general ones. The resource arguments are not read.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class STAnalogRTDInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;
	
	public STAnalogRTDInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails with an Eclipse AssertionFailedException before anything changes if the target or
		// source is null or the source is not an Input of the model package.
		Assert.isNotNull(_input);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(from));

		Input temp = (Input) from;

		_input.setManufacturerScaling(temp.isManufacturerScaling());
		// The gains are copied through the thermo properties, but the offsets on the next lines go
		// through the general scaling properties. Both must be kept in step when a scaling field
		// is added.
		_input.setThermoManufacturerScalingGain(temp.getThermoManufacturerScalingGain());
		_input.setManufacturerScalingOffset(temp.getManufacturerScalingOffset());
		_input.setUserScaling(temp.isUserScaling());
		_input.setThermoUserScalingGain(temp.getThermoUserScalingGain());
		_input.setUserScalingOffset(temp.getUserScalingOffset());
		_input.setRangeMonitoring(temp.isRangeMonitoring());
		// The RTD measuring range, connection type, two-wire offset, raw ADC setting and filter
		// are all copied with no condition on the resource arguments.
		_input.setThermoRTDMeasuringRange(temp.getThermoRTDMeasuringRange());
		_input.setThermoConnection(temp.getThermoConnection());
		_input.setThermoOffsetOnTwoWireMeasurement(temp.getThermoOffsetOnTwoWireMeasurement());
		_input.setThermoADCRaw(temp.getThermoADCRaw());
		_input.setThermoFilter(temp.getThermoFilter());
		_input.setSignPresentation(temp.isSignPresentation());

		// Each text field falls back to an empty string when the source has null, so the target is
		// not left holding null for them.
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
