/*
 * Container policy for the hardware device that answers every paste request with an unexecutable
 * command, so nothing can be pasted into it.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

/**
 * Disables the pasting for the parent of a moduleContainer.
 */
public class HardwareDeviceContainerEditPolicy extends ContainerEditPolicy {
	@Override
	protected Command getPasteCommand(PasteViewRequest request) {
		return UnexecutableCommand.INSTANCE;
	}
}
