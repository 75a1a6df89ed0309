/*
 * On paste, copies the analog input settings of a source Input onto the Input given at
 * construction. These include the ADC preset and raw flag, limits, range monitoring, both scalings
 * and sign presentation. The filter settings are copied only under the device ID condition below.
 * Descriptive text fields are copied last, with null turned into an empty string. The enclosing
 * module of the target is looked up from the model to make that decision.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.runtime.Assert;

public class STAnalogInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;
	
	public STAnalogInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails with an Eclipse AssertionFailedException before any write if the target or source
		// is null or the source is not an Input of the model package.
		Assert.isNotNull(_input);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(from));

		Input temp = (Input) from;
		
		_input.setADCInitialisationPreset(temp.getADCInitialisationPreset());
		_input.setADCRawValue(temp.isADCRawValue());
		
		// Filter settings are not copied if the target module or the given
		// device ID is 0x301
		Module module = HwconfigModelUtils.getModule(_input);
		// Both IDs must differ from 0x301 for the filter to be copied. For example, a target
		// module with ID 0x300 and a resourceDeviceId of 0x301 fails the second test, so the
		// target keeps its own filter flag and characteristic.
		if (module.getMetaData().getDeviceId() != 0x301 &&
			resourceDeviceId != 0x301)
		{
			_input.setFilter(temp.isFilter());
			_input.setFilterCharacteristic(temp.getFilterCharacteristic());
		}
		
		// Everything from here on is copied whatever the device IDs are.
		_input.setLimit1Monitoring(temp.isLimit1Monitoring());
		_input.setLimit1Value(temp.getLimit1Value());
		_input.setLimit2Monitoring(temp.isLimit2Monitoring());
		_input.setLimit2Value(temp.getLimit2Value());
		_input.setLowerLimitValue(temp.getLowerLimitValue());
		_input.setManufacturerScaling(temp.isManufacturerScaling());
		_input.setManufacturerScalingGain(temp.getManufacturerScalingGain());
		_input.setManufacturerScalingOffset(temp.getManufacturerScalingOffset());
		_input.setRangeMonitoring(temp.isRangeMonitoring());
		_input.setUpperLimitValue(temp.getUpperLimitValue());
		_input.setUserScaling(temp.isUserScaling());
		_input.setUserScalingGain(temp.getUserScalingGain());
		_input.setUserScalingOffset(temp.getUserScalingOffset());
		_input.setSignPresentation(temp.isSignPresentation());
		
		// Null source text is written as an empty string, so after a successful paste these four
		// fields hold text rather than null.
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
