/*
 * Container policy for the module container compartment that refuses every paste with
 * UnexecutableCommand and leaves all other container requests to GMF's ContainerEditPolicy.
 */
package com.dravera.pas.hwconfig.diagram.vertical.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

public class ModuleContainerModuleContainerCompartmentContainerEditPolicy extends
		ContainerEditPolicy {

	@SuppressWarnings("rawtypes")
	protected Command getPasteCommand(PasteViewRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

}
