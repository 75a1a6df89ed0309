package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Checks a device serial number: digits only. An empty number is reported with the "no name
 * entered" message, which the device pages accept (the serial number is optional).
 */
public class ValidateDeviceSerialNumber implements ITextBoxValidationRules {

	private String _originalDeviceSerialNumber;

	public void setOriginalDeviceSerialNumber(String originalDeviceSerialNumber) {
		_originalDeviceSerialNumber = originalDeviceSerialNumber;
	}

	@Override
	public IStatus validate(String serialNumber) {
		if (serialNumber.equals(_originalDeviceSerialNumber)) {
			return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (serialNumber.length() == 0) {
			return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
					Messages.MSG_Device_Name_No_Name_Entered);
		}
		for (char c : serialNumber.toCharArray()) {
			if (!Character.isDigit(c)) {
				return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
						Messages.MSG_Device_Name_Invalid_Character_Entered);
			}
		}
		return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
