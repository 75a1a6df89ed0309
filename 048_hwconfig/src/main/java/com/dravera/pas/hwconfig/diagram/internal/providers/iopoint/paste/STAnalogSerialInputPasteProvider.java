/*
 * On paste, copies serial interface settings from a source Input onto the Input given at
 * construction. Some settings are copied only when the target's module product class or device ID,
 * and the resourceProductClass or resourceDeviceId arguments, match the fixed values tested below.
 * Rate, buffer limit and XON/XOFF flags are always copied. Descriptive text fields come last, with
 * null written as an empty string.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.runtime.Assert;

public class STAnalogSerialInputPasteProvider extends AbstractPasteProvider 
{
	private Input _input;

	public STAnalogSerialInputPasteProvider(Input input) {
		_input = input;
	}

	@Override
	public void replace(IOPoint from, int resourceContentId,
			int resourceDeviceId, String resourceProductClass) {
		// Fails with an Eclipse AssertionFailedException before any write if the target or source
		// is null or the source is not an Input of the model package.
		Assert.isNotNull(_input);
		Assert.isNotNull(from);
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(from));

		Input temp = (Input) from;

		// The transmission rate and receive buffer limit are copied for every module.
		_input.setSerialTransmissionRate(temp.getSerialTransmissionRate());
		_input.setRxBufferLimit(temp.getRxBufferLimit());
	
		// The module enclosing the target decides the conditions below. It and its metadata are
		// used without null checks, so the target must belong to a module.
		Module recipientModule = HwconfigModelUtils.getModule(_input);
		// When the target module's product class is "312438", stop bits, continuous sending and
		// data frame are all left as they were on the target.
		if(!recipientModule.getProductClass().equals("312438")){
			_input.setStopBits(temp.getStopBits());
			_input.setContinuousSending(temp.isContinuousSending());
			// The data frame needs both product classes to differ from "312438". For example, a
			// target of another class with a resourceProductClass of "312438" gets stop bits and
			// continuous sending, but keeps its own data frame.
			if(!resourceProductClass.equals("312438"))
				_input.setDataFrame(temp.getDataFrame());
		}
		// Transmit XON/XOFF is copied whatever the product class is.
		_input.setTxXonXoff(temp.isTxXonXoff());
		// Duplex mode is copied only when the target module ID and resourceDeviceId are both
		// 0x721. A target at 0x721 with a resource at 0x720 keeps its own duplex setting.
		if(recipientModule.getMetaData().getDeviceId() == 0x721 && resourceDeviceId==0x721)
				_input.setDuplexOperation(temp.getDuplexOperation());
		// RTS/CTS is copied only when both IDs are 0x720. In every other pairing the target's flag
		// stays unchanged.
		if(recipientModule.getMetaData().getDeviceId() == 0x720 && resourceDeviceId==0x720)
			_input.setRTSCTSEnabled(temp.isRTSCTSEnabled());
		
		_input.setRxXonXoff(temp.isRxXonXoff());

		// Each text field is written as an empty string when the source value is null.
		if (temp.getLocationDescription() == null)
			_input.setLocationDescription("");
		else
			_input.setLocationDescription(temp.getLocationDescription());

		if (temp.getComment() == null)
			_input.setComment("");
		else
			_input.setComment(temp.getComment());
		
		if (temp.getEquipmentID() == null)
			_input.setEquipmentID("");
		else
			_input.setEquipmentID(temp.getEquipmentID());

		if (temp.getDeviceName() == null)
			_input.setDeviceName("");
		else
			_input.setDeviceName(temp.getDeviceName());
	}
}
