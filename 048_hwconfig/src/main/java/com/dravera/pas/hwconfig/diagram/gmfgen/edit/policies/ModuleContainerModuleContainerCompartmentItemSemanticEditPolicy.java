package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands.IOModuleCreateCommand;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * The semantic edit policy of the modules compartment of a module container: it creates I/O modules in it.
 */
public class ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getCreateCommand(CreateElementRequest req) {
		if (HwconfigElementTypes.IOModule_2003 == req.getElementType()) {
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(HwconfigPackage.eINSTANCE.getModuleContainer_Modules());
			}
			return getGEFWrapper(new IOModuleCreateCommand(req));
		}
		return super.getCreateCommand(req);
	}
}
