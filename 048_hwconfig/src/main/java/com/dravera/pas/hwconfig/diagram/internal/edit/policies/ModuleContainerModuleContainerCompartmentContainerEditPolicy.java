/*
 * Container policy for the module container compartment that returns null for paste, contributing
 * no paste command of its own.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

/**
 * Provides no paste command for the moduleContainer compartment.
 */
public class ModuleContainerModuleContainerCompartmentContainerEditPolicy extends ContainerEditPolicy {

	@Override
	protected Command getPasteCommand(PasteViewRequest request) {
		return null;
	}

}
