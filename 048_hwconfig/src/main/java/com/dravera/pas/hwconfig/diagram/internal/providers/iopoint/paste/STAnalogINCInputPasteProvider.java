/*
 * On paste, copies counter, blocking, evaluation, latch and status settings from a source Input
 * onto the Input given at construction. It then copies four descriptive text fields, writing an
 * empty string wherever the source holds null. The resource arguments are not read.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class STAnalogINCInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;
	
	public STAnalogINCInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails fast with an Eclipse AssertionFailedException if the target or source is missing,
		// or if the source is not an Input of the model package. This happens before any field is
		// written, so a rejected paste leaves the target unchanged.
		Assert.isNotNull(_input);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(from));

		Input temp = (Input) from;
		
		_input.setCounterMode(temp.isCounterMode());
		_input.setInputBlocking(temp.isInputBlocking());
		_input.setMultipleEvaluation(temp.getMultipleEvaluation());
		_input.setPeriodMeasuringLatchFunctioning(temp.getPeriodMeasuringLatchFunctioning());
		_input.setStatusInput(temp.getStatusInput());
		
		// Each of the four text fields is written as an empty string rather than null when the
		// source has none. For example, a source with a null comment clears the target's comment
		// to "".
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
