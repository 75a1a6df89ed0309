/*
 * Component edit policy that refuses deletion of a module container flagged as head container,
 * whether requested as REQ_DELETE or as a wrapped DestroyElementRequest; other containers and all
 * other requests go to the standard policy.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class ModuleContainerEditPartDoNotDeleteComponentEditPolicy extends ComponentEditPolicy {

	@Override
	public Command getCommand(Request request) {
		
		//no delete allowed for head container
		if ((getHost() instanceof ModuleContainerEditPart) && (HwconfigPackage.eINSTANCE.getModuleContainer().
				isInstance(((ModuleContainerEditPart)getHost()).resolveSemanticElement()))) {
		
			// The semantic element is resolved again here; the check above ensured it is a
			// ModuleContainer, so the cast holds.
			ModuleContainer moduleContainer = (ModuleContainer) ((ModuleContainerEditPart)getHost()).resolveSemanticElement();
		
			// Only the head container is protected; a container whose flag is false is deleted
			// through the normal path.
			if (moduleContainer.isHeadContainer()) {		
			if (RequestConstants.REQ_DELETE.equals(request.getType())) {
				return UnexecutableCommand.INSTANCE;
			}
			
			if (request instanceof EditCommandRequestWrapper) {
				EditCommandRequestWrapper req = (EditCommandRequestWrapper)request;
				
				if (req.getEditCommandRequest() instanceof DestroyElementRequest) {
					return UnexecutableCommand.INSTANCE;
				}
			}
			}
		}
		
		return super.getCommand(request);
		
	}

}
