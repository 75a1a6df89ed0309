package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation;

import org.eclipse.core.runtime.IStatus;

/**
 * A rule the text typed into a PilzTextComponent must pass.
 */
public interface ITextBoxValidationRules {

	/**
	 * @return an OK status when the text passes, else an error status with the message to show
	 */
	IStatus validate(String text);
}
