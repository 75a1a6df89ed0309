/*
 * On paste, copies the SSI input settings of a source Input onto the Input given at construction.
 * These are frame fault detection, Gray code format, data length and transmission rate. It then
 * copies four descriptive text fields, with null replaced by an empty string. The resource IDs and
 * product class are not read.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class STAnalogSSIInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;
	
	public STAnalogSSIInputPasteProvider(Input input) {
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

		_input.setDataFrameFaultDetection(temp.isDataFrameFaultDetection());
		_input.setGrayCodeFormat(temp.isGrayCodeFormat());
		_input.setInputDataLength(temp.getInputDataLength());
		_input.setTransmissionRate(temp.getTransmissionRate());
		
		// A source with null text writes an empty string into the matching target field instead of
		// null.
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
