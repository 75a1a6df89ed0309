package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;

import org.eclipse.core.runtime.IStatus;

/**
 * The rule a new device name field holds before the device type is known: the common length
 * rule followed by the device naming rule.
 */
public class BasicNameValidation implements ITextBoxValidationRules {

	@Override
	public IStatus validate(String name) {
		IStatus status = new CommonValidationRule().validate(name);
		if (!status.isOK()) {
			return status;
		}
		return new DeviceNameValidationRule().validate(name);
	}
}
