/*
 * Pastes onto the input held from construction only its location description, comment, equipment
 * ID and device name, each turned into an empty string when the source value is null. It overrides
 * the five-argument replace and ignores both product classes, the index and the parent id.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class FSAnalogInputPasteProvider extends AbstractPasteProvider {
	
	private Input _input;
	

	public FSAnalogInputPasteProvider(Input input) {
		_input = input;	
	}

	@Override
	public void replace(String selectionProductClass , IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_input);
		Assert.isNotNull(iopoint);
		// Guarantees the Input cast below cannot fail.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(iopoint));

		Input temp = (Input) iopoint;
		
		// A null location description becomes an empty string rather than leaving the target's old
		// value in place.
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
