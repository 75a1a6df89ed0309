package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.ModuleContainerEditHelperAdvice;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * The semantic edit policy of a IOModule view: deleting it deletes its model element, its bits in the device.
 */
public class IOModuleItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		// then what the module container's advice does after a destroy: bits, device refresh, selection
		CompositeCommand command = new CompositeCommand(""); //$NON-NLS-1$
		command.add(new DestroyElementCommand(req));
		command.add(new ModuleContainerEditHelperAdvice().getAfterEditCommand(req));
		return getGEFWrapper(command);
	}
}
