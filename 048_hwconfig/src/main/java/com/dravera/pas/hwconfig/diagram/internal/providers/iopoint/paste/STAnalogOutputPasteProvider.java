/*
 * On paste, copies the analog output settings of a source Output onto the Output given at
 * construction. These are the manufacturer and user scaling, sign presentation, switch-on values,
 * magnitude formation and the DAC raw flag. It then copies four descriptive text fields, replacing
 * null with an empty string. None of the resource arguments affect what is copied.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class STAnalogOutputPasteProvider extends AbstractPasteProvider 
{
	private Output _output;
	
	public STAnalogOutputPasteProvider(Output output) {
		_output = output;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails with an Eclipse AssertionFailedException before any write if the target or source
		// is null or the source is not an Output in the model package.
		Assert.isNotNull(_output);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(from));

		Output temp = (Output) from;

		// All twelve output settings below are copied without condition.
		_output.setManufacturerScaling(temp.isManufacturerScaling());
		_output.setManufacturerScalingGain(temp.getManufacturerScalingGain());
		_output.setManufacturerScalingOffset(temp.getManufacturerScalingOffset());
		_output.setUserScaling(temp.isUserScaling());
		_output.setUserScalingGain(temp.getUserScalingGain());
		_output.setUserScalingOffset(temp.getUserScalingOffset());
		_output.setSignPresentation(temp.isSignPresentation());
		_output.setSwitchonValue(temp.getSwitchonValue());
		_output.setFormationOfMagnitude(temp.isFormationOfMagnitude());
		_output.setDACRawValue(temp.isDACRawValue());
		_output.setManufacturerSwitchonValue(temp.getManufacturerSwitchonValue());
		_output.setUserSwitchonValue(temp.getUserSwitchonValue());

		// A null source value is written as an empty string for each of these four text fields.
		// For example, a source with no device name leaves the target's device name as "".
		if (temp.getLocationDescription() == null)
			_output.setLocationDescription("");
		else
			_output.setLocationDescription(temp.getLocationDescription());

		if (temp.getComment() == null)
			_output.setComment("");
		else
			_output.setComment(temp.getComment());
		
		if (temp.getEquipmentID() == null)
			_output.setEquipmentID("");
		else
			_output.setEquipmentID(temp.getEquipmentID());

		if (temp.getDeviceName() == null)
			_output.setDeviceName("");
		else
			_output.setDeviceName(temp.getDeviceName());
	}
}
