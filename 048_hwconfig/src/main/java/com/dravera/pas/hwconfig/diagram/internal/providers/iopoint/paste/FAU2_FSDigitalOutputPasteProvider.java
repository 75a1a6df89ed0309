/*
 * Copies a copied output point's settings onto the output held from construction, which is the
 * paste target. Location description, comment, equipment ID, device name and mapping variable are
 * copied with null replaced by an empty string. The fast switch-off flag is copied directly.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class FAU2_FSDigitalOutputPasteProvider extends AbstractPasteProvider {

	private Output _output;

	public FAU2_FSDigitalOutputPasteProvider(Output output) {
		_output = output;
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_output);
		Assert.isNotNull(iopoint);
		// Guards the Output cast below.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(iopoint));

		Output temp = (Output) iopoint;
		// location description, comment, equipment ID, device name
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


		// fast off enabled
		_output.setFastSwitchOffEnabled(temp.isFastSwitchOffEnabled());

		if(temp.getMappingVariable() == null)
			_output.setMappingVariable(""); //$NON-NLS-1$
		else
			_output.setMappingVariable(temp.getMappingVariable());



		// The on and off test flags are copied only when the caller-supplied index is 2 or 3;
		// index 0 keeps the target's existing test settings.
		if(index == 2 || index == 3) {
			_output.setOnTest(temp.isOnTest());
			_output.setOffTest(temp.isOffTest());
		}
	}
}
