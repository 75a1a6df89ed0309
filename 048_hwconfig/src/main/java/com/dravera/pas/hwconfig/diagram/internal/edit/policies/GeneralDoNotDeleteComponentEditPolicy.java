/*
 * Component edit policy that vetoes deletion in both forms a request can take: a plain GEF delete
 * request, or a wrapped GMF edit request carrying a DestroyElementRequest.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class GeneralDoNotDeleteComponentEditPolicy extends ComponentEditPolicy {

	@Override
	public Command getCommand(Request request) {
		if (RequestConstants.REQ_DELETE.equals(request.getType())) {
			return UnexecutableCommand.INSTANCE;
		}
		
		// A delete can arrive as a wrapped destroy request instead of REQ_DELETE, so both forms
		// must be blocked; all other requests fall through to the standard policy.
		if (request instanceof EditCommandRequestWrapper) {
			EditCommandRequestWrapper req = (EditCommandRequestWrapper)request;
			
			if (req.getEditCommandRequest() instanceof DestroyElementRequest) {
				return UnexecutableCommand.INSTANCE;
			}
		}
		
		return super.getCommand(request);

	}

}
