/*
 * Copies a copied input point's test pulse, text fields and mapping variable onto the input held
 * from construction, with null text stored as an empty string. The test pulse is skipped for one
 * specific combination of source and target structures.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class FSDigitalInputPasteProvider extends AbstractPasteProvider {

	private Input _input;

	public FSDigitalInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint iopoint, int index, int parentId, String productClass) {
		Assert.isNotNull(_input);
		Assert.isNotNull(iopoint);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(iopoint));

		Input temp = (Input) iopoint;

		// The test pulse is skipped only when the source has exactly one structure and the
		// target's first structure is named I1 : FS_I_DI, ignoring case. Because of
		// short-circuiting, the target's structures are read only in that one-structure case.
		if(!(temp.getStructures().size() ==1 &&
				(_input.getStructures().get(0).getName().equalsIgnoreCase("I1 : FS_I_DI"))))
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

		// Mapping Variable
		if(temp.getMappingVariable() == null)
			_input.setMappingVariable(""); //$NON-NLS-1$
		else
			_input.setMappingVariable(temp.getMappingVariable());

	}

}
