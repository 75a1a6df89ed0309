/*
 * Lets the cross-reference view offer and run the go-to-element action on links of the MULTI
 * domain, matching the action id without regard to case. canPerformAction resolves the link
 * against the project and answers true only when resolution reports no error. performAction
 * repeats the same check and resolution, then opens the component block of the resolved interface.
 * No state is kept, so each call resolves the link anew.
 */
package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

/**
 * Multi cross reference actions service.
 */
public class MultiCrossReferenceActionService implements ICrossReferenceActionService
{
	/** {@inheritDoc} */
	@Override
	public boolean canPerformAction(String action, Link link, IPasProject project)
	{
		boolean canPerformAction = false;
		// check whether the link belongs to PMULTI

		if (link.getDomain() == Link.Domain.MULTI && action.equalsIgnoreCase(AbstractGoToElementAction.ACTION_ID))
		{
			LinkResult result = new PmultiLinkResolverProvider().resolve(project, link);
			if (result.getError() == null)
				canPerformAction = true;
		}
		return canPerformAction;
	}

	/** {@inheritDoc} */
	@Override
	public void performAction(String action, Link link, IPasProject project)
	{
		// check whether the link belongs to PMULTI
		if (link.getDomain() == Link.Domain.MULTI && action.equalsIgnoreCase(AbstractGoToElementAction.ACTION_ID))
		{
			LinkResult result = new PmultiLinkResolverProvider().resolve(project, link);
			// When resolution fails here, nothing is opened and no error is raised, even if
			// canPerformAction answered true earlier.
			if (result.getError() == null)
				new OpenComponentBlockAction().open(result.getInterface());
		}
	}
}
