/*
 * Copies a copied output point's settings onto the output held from construction. The fast
 * switch-off flag and the text fields are always copied, with null text stored as an empty string,
 * while the on and off test flags are copied only for two positions.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

public class FCU_OutputPasteProvider extends AbstractPasteProvider {

	
	private Output _output;
	
	public FCU_OutputPasteProvider(Output output) {
		_output = output;
	}
	
	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		Output temp = (Output) iopoint;
		
		IOModule module = (IOModule) HwconfigModelUtils.getModule(_output);
		// The position comes from the target's module output list rather than the index argument;
		// an output not in that list yields -1 and skips the test flags.
		int recipientIndex = module.getOutputs().indexOf(_output);
			
		
		// Outputs 2 and 3 copy both test flags; output 0 keeps its own.
		if(recipientIndex == 2 || recipientIndex == 3) {
			_output.setOnTest(temp.isOnTest()); 
			_output.setOffTest(temp.isOffTest()); 
		}

		_output.setFastSwitchOffEnabled(temp.isFastSwitchOffEnabled());
		
		if(temp.getLocationDescription() == null)
			_output.setLocationDescription(""); //$NON-NLS-1$
		else
			_output.setLocationDescription(temp.getLocationDescription());

		if(temp.getComment() == null)
			_output.setComment(""); //$NON-NLS-1$
		else
			_output.setComment(temp.getComment());

		if(temp.getEquipmentID()== null)
			_output.setEquipmentID(""); //$NON-NLS-1$
		else
			_output.setEquipmentID(temp.getEquipmentID());

		if(temp.getDeviceName() == null)
			_output.setDeviceName(""); //$NON-NLS-1$
		else
			_output.setDeviceName(temp.getDeviceName());


		if(temp.getMappingVariable() == null)
			_output.setMappingVariable(""); //$NON-NLS-1$
		else
			_output.setMappingVariable(temp.getMappingVariable());
	}

}
