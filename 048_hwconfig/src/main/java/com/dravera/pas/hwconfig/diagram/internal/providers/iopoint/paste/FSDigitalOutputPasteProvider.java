/*
 * Copies a copied output point's on and off test flags, location description, comment, equipment
 * ID, device name and mapping variable onto the output held from construction. Unlike the FAU and
 * FCU providers, it copies the test flags for every index and does not copy fast switch-off.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class FSDigitalOutputPasteProvider extends AbstractPasteProvider {

	private Output _output;

	public FSDigitalOutputPasteProvider(Output output) {
		_output = output;
	}
	
	@Override
	public void replace(IOPoint iopoint, int index, int parentId,
			String productClass) {
		Assert.isNotNull(_output);
		Assert.isNotNull(iopoint);
		// Required by the Output cast below; the index, parent id and product class play no part
		// in this method.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(iopoint));

		Output temp = (Output) iopoint;
		_output.setOnTest(temp.isOnTest());
		_output.setOffTest(temp.isOffTest());
		
		// location description, comment, equipment ID, device name
		if(temp.getLocationDescription() == null)
			_output.setLocationDescription(""); //$NON-NLS-1$
		else
			_output.setLocationDescription(temp.getLocationDescription());

		// Each null text value is written as an empty string, so a paste always overwrites the
		// target's text.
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

		// Mapping Variable
		if(temp.getMappingVariable() == null)
			_output.setMappingVariable(""); //$NON-NLS-1$
		else
			_output.setMappingVariable(temp.getMappingVariable());

	}

}
