package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands.RouterModuleLinkReorientCommand;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;

/**
 * The semantic edit policy of the link of a RouterModule: moving an end of the link sets the link anew.
 */
public class RouterModuleLinkItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getReorientReferenceRelationshipCommand(ReorientReferenceRelationshipRequest req) {
		return getGEFWrapper(new RouterModuleLinkReorientCommand(req));
	}
}
