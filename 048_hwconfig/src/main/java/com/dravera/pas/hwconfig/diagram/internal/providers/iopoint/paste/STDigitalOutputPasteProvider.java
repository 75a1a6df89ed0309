/*
 * Pastes the five descriptive text fields of another output point onto a held output: location
 * description, comment, equipment ID, device name and mapping variable. Each null is replaced by
 * an empty string. The target comes from the constructor and is overwritten in place on each
 * replace call.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;

import org.eclipse.core.runtime.Assert;

public class STDigitalOutputPasteProvider extends AbstractPasteProvider {

	/**
	 * Output that every replace call writes into; it must be non-null by the time replace runs.
	 */
	private Output _output;

	public STDigitalOutputPasteProvider(Output output) {
		_output = output;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider#replace(com.dravera.pas.hwconfig.model.IOPoint, int, int, java.lang.String)
	 */
	@Override
	public void replace(final IOPoint iopoint, final int index, final int parentId, final String productClass) {
		Assert.isNotNull(_output);
		Assert.isNotNull(iopoint);
		// The EMF class check, not the Java cast below, decides acceptance: a point that is not an
		// Output fails here with AssertionFailedException before any field changes.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(iopoint));

		Output temp = (Output) iopoint;

		// An empty string stands in for null, so the target never keeps a null in these fields
		// after a paste.
		if (temp.getLocationDescription() == null) {
			_output.setLocationDescription("");
		} else {
			_output.setLocationDescription(temp.getLocationDescription());
		}
		if (temp.getComment() == null) {
			_output.setComment("");
		} else {
			_output.setComment(temp.getComment());
		}
		if (temp.getEquipmentID() == null) {
			_output.setEquipmentID("");
		} else {
			_output.setEquipmentID(temp.getEquipmentID());
		}
		if (temp.getDeviceName() == null) {
			_output.setDeviceName("");
		} else {
			_output.setDeviceName(temp.getDeviceName());
		}
		if (temp.getMappingVariable() == null) {
			_output.setMappingVariable("");
		} else {
			_output.setMappingVariable(temp.getMappingVariable());
		}
	}

}
