/*
 * Copies the five descriptive text fields of a pasted input point (location description, comment,
 * equipment ID, device name and mapping variable) onto the input held since construction, turning
 * each null into an empty string. The held input is set once by the constructor and is overwritten
 * in place on every replace call.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.core.runtime.Assert;

public class STDigitalInputPasteProvider extends AbstractPasteProvider {

	/**
	 * Target that receives the pasted values; replace asserts it is non-null, so a null given to
	 * the constructor only surfaces at the first replace.
	 */
	private Input _input;

	public STDigitalInputPasteProvider(Input input) {
		_input = input;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider#replace(com.dravera.pas.hwconfig.model.IOPoint, int, int, java.lang.String)
	 */
	@Override
	public void replace(final IOPoint iopoint, final int index, final int parentId, final String productClass) {
		// Eclipse Assert throws AssertionFailedException before any field is written, so a null or
		// wrong-typed point leaves the target untouched.
		Assert.isNotNull(_input);
		Assert.isNotNull(iopoint);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(iopoint));

		Input temp = (Input) iopoint;

		// Null becomes "", so after a paste none of these five fields is null on the target, even
		// if the source left them unset.
		if (temp.getLocationDescription() == null) {
			_input.setLocationDescription("");
		} else {
			_input.setLocationDescription(temp.getLocationDescription());
		}
		if (temp.getComment() == null) {
			_input.setComment("");
		} else {
			_input.setComment(temp.getComment());
		}
		if (temp.getEquipmentID() == null) {
			_input.setEquipmentID("");
		} else {
			_input.setEquipmentID(temp.getEquipmentID());
		}
		if (temp.getDeviceName() == null) {
			_input.setDeviceName("");
		} else {
			_input.setDeviceName(temp.getDeviceName());
		}
		if (temp.getMappingVariable() == null) {
			_input.setMappingVariable("");
		} else {
			_input.setMappingVariable(temp.getMappingVariable());
		}
	}

}
