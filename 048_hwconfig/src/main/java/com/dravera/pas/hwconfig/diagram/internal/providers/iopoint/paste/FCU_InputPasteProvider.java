/*
 * Copies a copied input point's settings onto the input held from construction. The test pulse and
 * the text fields are copied for every target, with null text stored as an empty string. Switch
 * type and pulse stretching are copied only when the target sits among the first eight inputs of
 * its module.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

public class FCU_InputPasteProvider extends AbstractPasteProvider {


	private Input _input;

	public FCU_InputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {

		// No type check precedes this cast, so a source that is not an Input fails here with
		// ClassCastException.
		Input temp = (Input) iopoint;

		_input.setTestPulse(temp.getTestPulse());

		// location description, comment, equipment ID, device name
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


		if(temp.getMappingVariable() == null)
			_input.setMappingVariable(""); //$NON-NLS-1$
		else
			_input.setMappingVariable(temp.getMappingVariable());

		IOModule module  = (IOModule) HwconfigModelUtils.getModule(_input);
		// The index parameter is not used; the position is looked up in the target's own module,
		// so input 7 gets switch type copied and input 8 does not.
		int recipientIndex = module.getInputs().indexOf(_input);

		if(recipientIndex < 8) {
			_input.setSwitchType(temp.getSwitchType());
			_input.setPulseStretching(temp.getPulseStretching());
		}
	}

}
