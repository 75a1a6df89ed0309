/*
 * Checks a proposed device name against platform naming checks and a leading-underscore rule,
 * returning the first failure as an error status. An optional original name, set through the
 * second constructor, is accepted in any case without running the checks.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DeviceNameValidationRule implements ITextBoxValidationRules
{
	private String _originalDeviceName;

	public DeviceNameValidationRule()
	{
	}
	
	public DeviceNameValidationRule(String originalDeviceName){
		_originalDeviceName = originalDeviceName;
	}

	@Override
	public IStatus validate(String deviceName)
	{
		// Only the constructor taking a name sets this; with the no-argument constructor every
		// input goes through all checks.
		if (_originalDeviceName != null)
		{
			if (deviceName.equalsIgnoreCase(_originalDeviceName)){
				return new Status(IStatus.OK, "org.eclipse.ui", "");
			}
		}
		
		// A non-null result from either validator counts as failure, and the order of checks
		// decides which message is shown.
		if (NamingObjectsValidator.isName1131RuleCompliant(deviceName) != null)
		{
			return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(), 
					Messages.MSG_Device_Name_Invalid_Character_Entered);
		}
		else if (NamingObjectsValidator.isName1131SyntaxCompliant(deviceName) != null)
		{
			return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(), 
					Messages.MSG_Device_Name_Cannot_Be_1131_keyword);
		}
		else if (deviceName.startsWith("_"))
		{
			return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(), 
					Messages.MSG_Device_Name_Invalid_Character_Entered);
		}

		return new Status(IStatus.OK, "org.eclipse.ui", "");
	}

}
