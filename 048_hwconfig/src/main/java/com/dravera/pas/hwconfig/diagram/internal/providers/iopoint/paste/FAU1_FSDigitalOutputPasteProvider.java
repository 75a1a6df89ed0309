/*
 * Copies a copied output point's settings onto the output given at construction, which is the
 * paste target. Text fields are copied with null turned into an empty string. The fast switch-off
 * flag is copied as is. The activated flag is copied only for the first two positions.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class FAU1_FSDigitalOutputPasteProvider extends AbstractPasteProvider {

	private Output _output;

	public FAU1_FSDigitalOutputPasteProvider(Output output) {
		_output = output;
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_output);
		Assert.isNotNull(iopoint);
		// The cast below relies on this check that the source is an Output.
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


		// The index comes from the caller, not from the target's place in its module; for example,
		// index 1 copies the activated flag and index 2 leaves it unchanged.
		if(index == 0 || index == 1) {
			_output.setActivated(temp.isActivated());
		}
	}

}
