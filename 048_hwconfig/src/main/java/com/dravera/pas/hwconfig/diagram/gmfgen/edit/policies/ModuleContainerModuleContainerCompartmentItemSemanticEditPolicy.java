package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands.IOModuleCreateCommand;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.ModuleContainerEditHelperAdvice;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * The semantic edit policy of the modules compartment of a module container: it creates I/O modules in it.
 */
public class ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getCreateCommand(CreateElementRequest req) {
		if (HwconfigElementTypes.IOModule_2003 == req.getElementType()) {
			// the container's modules (a request's default is its first containment that takes a module)
			req.setContainmentFeature(HwconfigPackage.eINSTANCE.getModuleContainer_Modules());
			// then what the module container's advice does after a creation: bits, device refresh
			CompositeCommand command = new CompositeCommand(""); //$NON-NLS-1$
			command.add(new IOModuleCreateCommand(req));
			command.add(new ModuleContainerEditHelperAdvice().getAfterEditCommand(req));
			return getGEFWrapper(command);
		}
		return super.getCreateCommand(req);
	}
}
