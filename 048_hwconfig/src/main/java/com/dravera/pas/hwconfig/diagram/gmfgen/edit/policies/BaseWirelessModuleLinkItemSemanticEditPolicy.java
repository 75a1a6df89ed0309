package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands.BaseWirelessModuleLinkReorientCommand;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;

/**
 * The semantic edit policy of the link of a BaseWirelessModule: moving an end of the link sets the link anew.
 */
public class BaseWirelessModuleLinkItemSemanticEditPolicy extends HwconfigBaseItemSemanticEditPolicy {

	protected Command getReorientReferenceRelationshipCommand(ReorientReferenceRelationshipRequest req) {
		return getGEFWrapper(new BaseWirelessModuleLinkReorientCommand(req));
	}
}
