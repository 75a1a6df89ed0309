/*
 * Copies a copied input point's counter and status settings and its text fields onto the input
 * held from construction. Only the five-argument replace is overridden, so the selected point's
 * product class is available and decides whether multiple evaluation is copied.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class FSAnalogINCInputPasteProvider extends AbstractPasteProvider {
	
	private Input _input;

	public FSAnalogINCInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(String selectionProductClass , IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_input);
		Assert.isNotNull(iopoint);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(iopoint));

		Input temp = (Input) iopoint;
		_input.setCounterMode(temp.isCounterMode());
		_input.setInputBlocking(temp.isInputBlocking());
		
		// selectionProductClass must be non-null because equals is called on it; any other value
		// leaves multiple evaluation unchanged.
		if(selectionProductClass.equals("312437"))
			_input.setMultipleEvaluation(temp.getMultipleEvaluation());
		
		_input.setPeriodMeasuringLatchFunctioning(temp.getPeriodMeasuringLatchFunctioning());
		_input.setStatusInput(temp.getStatusInput());
		
		// Null text fields are stored as empty strings; the mapping variable is not copied here.
		if(temp.getLocationDescription() == null)
			_input.setLocationDescription(""); //$NON-NLS-1$
		else
			_input.setLocationDescription(temp.getLocationDescription());

		if(temp.getComment() == null)
			_input.setComment(""); //$NON-NLS-1$
		else
			_input.setComment(temp.getComment());

		if(temp.getEquipmentID()== null)
			_input.setEquipmentID(""); //$NON-NLS-1$
		else
			_input.setEquipmentID(temp.getEquipmentID());

		if(temp.getDeviceName() == null)
			_input.setDeviceName(""); //$NON-NLS-1$
		else
			_input.setDeviceName(temp.getDeviceName());
		
	}	
	
}
