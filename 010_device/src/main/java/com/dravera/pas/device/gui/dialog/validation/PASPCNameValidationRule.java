package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Name rule of PC and PMI devices (named like the computer): the IEC 61131 naming rule, where a
 * hyphen counts as an underscore.
 */
public class PASPCNameValidationRule implements ITextBoxValidationRules {

	private String _originalDeviceName;

	public PASPCNameValidationRule() {
	}

	public PASPCNameValidationRule(String originalDeviceName) {
		_originalDeviceName = originalDeviceName;
	}

	@Override
	public IStatus validate(String deviceName) {
		if (_originalDeviceName != null && deviceName.equalsIgnoreCase(_originalDeviceName)) {
			return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (NamingObjectsValidator.isName1131RuleCompliant(deviceName.replace('-', '_')) != null) {
			return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
					Messages.Generic_MESSAGE_ValidCharactersPCandPMI);
		}
		return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
