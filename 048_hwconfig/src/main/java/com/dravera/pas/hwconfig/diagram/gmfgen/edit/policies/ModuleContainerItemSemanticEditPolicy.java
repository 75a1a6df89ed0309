package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * The semantic edit policy of a ModuleContainer view: deleting it deletes its model element.
 */
public class ModuleContainerItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return getGEFWrapper(new DestroyElementCommand(req));
	}
}
