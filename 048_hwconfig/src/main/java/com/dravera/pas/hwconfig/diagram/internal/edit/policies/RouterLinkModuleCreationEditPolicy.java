/*
 * Handles creation requests on a router link module, letting them execute only while that module
 * has no link. The returned command reads the host's semantic element each time canExecute is
 * called, so its answer follows the current model.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RouterLinkModule;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public class RouterLinkModuleCreationEditPolicy extends CreationEditPolicy {

	/**
	 * Returns a command that is only executable if the host router link module has no link yet.
	 */
	@Override
	protected Command getCreateCommand(final CreateViewRequest request) {
		// Only diagrams whose root element is a hardware device get the command; the host model is
		// cast to NodeImpl to reach its diagram.
		if(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(((NodeImpl) getHost().getModel()).getDiagram().getElement())) {
			return new LinkRouterCommand();
		}
		
		return UnexecutableCommand.INSTANCE;
	}
	
	private final class LinkRouterCommand extends Command {
		
		
		@Override
		public boolean canExecute() {
			// Executable only for a RouterLinkModule whose link is still null; no device capacity
			// check is made here.
			if(getHost() instanceof GraphicalEditPart && HwconfigPackage.eINSTANCE.getRouterLinkModule().isInstance(((GraphicalEditPart)getHost()).resolveSemanticElement())) {
				RouterLinkModule linkModule = (RouterLinkModule) ((GraphicalEditPart)getHost()).resolveSemanticElement();
				if(linkModule.getLink() == null)
					return true;
			}
			
			return false;
		}
	}
}
