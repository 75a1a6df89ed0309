/*
 * Accepts a device name only if its length is between 1 and the 55-character limit.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A simple validation, which checks if the string exceeds the max length or is empty.
 * 
 */
public class CommonValidationRule implements ITextBoxValidationRules
{

	public static final int DEVICE_NAME_MAX_LENGTH = 55;

	public CommonValidationRule(){
		
	}
	
	@Override
	public IStatus validate(String object)
	{
		// The length check runs first, so a 60-character entry reports the max-length message,
		// while a 55-character entry still passes.
		if (object.length() > DEVICE_NAME_MAX_LENGTH){
			return new Status(IStatus.ERROR, "org.eclipse.ui", Messages.MSG_Device_Name_Max_Length_Exceeded);
		}
		// Whitespace-only text has nonzero length and passes.
		if (object.length() == 0){
			return new Status(IStatus.ERROR, "org.eclipse.ui", Messages.MSG_Device_Name_No_Name_Entered);
		}
		
		return new Status(IStatus.OK, "org.eclipse.ui", "");
	}
	
}
