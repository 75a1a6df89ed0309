/*
 * Routes each semantic edit request by its type to one of four hooks, each of which returns null
 * here. A subclass therefore answers only the requests it overrides, and every other request gets
 * no command. getGEFWrapper turns the GMF commands the hooks build into GEF ones. LinkConstraints
 * holds the checks on whether a link between two modules may be made or may exist.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;

/**
 * The semantic edit policy of the hardware configuration diagram (a GMF semantic edit policy, so a
 * request made without an editing domain edits in the host's): it answers the semantic edit
 * requests (create, destroy, create and reorient links) with the commands of its subclasses.
 */
public class HwconfigBaseItemSemanticEditPolicy extends SemanticEditPolicy {

	/**
	 * CreateRelationshipRequest must be tested before CreateElementRequest, because in GMF the
	 * first extends the second; in the other order, link creations would reach getCreateCommand. A
	 * request of none of the four kinds yields null.
	 */
	protected Command getSemanticCommand(IEditCommandRequest request) {
		if (request instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) request);
		} else if (request instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) request);
		} else if (request instanceof ReorientReferenceRelationshipRequest) {
			return getReorientReferenceRelationshipCommand((ReorientReferenceRelationshipRequest) request);
		}
		return null;
	}

	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return null;
	}

	protected Command getCreateCommand(CreateElementRequest req) {
		return null;
	}

	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return null;
	}

	protected Command getReorientReferenceRelationshipCommand(ReorientReferenceRelationshipRequest req) {
		return null;
	}

	/**
	 * Wraps a GMF ICommand in an ICommandProxy so the GEF command stack can run, undo and redo it;
	 * because it is final, subclasses cannot change the wrapping.
	 */
	protected final Command getGEFWrapper(ICommand cmd) {
		return new ICommandProxy(cmd);
	}

	/**
	 * Which links may exist: the diagram sets no rule beyond the ends' types.
	 */
	public static class LinkConstraints {

		/**
		 * Creation is allowed exactly when the link may exist, so any rule added to
		 * canExistRouterModuleLink_3001 also limits creation.
		 */
		public static boolean canCreateRouterModuleLink_3001(RouterModule source, RouterLinkModule target) {
			return canExistRouterModuleLink_3001(source, target);
		}

		/**
		 * Every canExist check here returns true for any pair of ends, whatever their state.
		 */
		public static boolean canExistRouterModuleLink_3001(RouterModule source, RouterLinkModule target) {
			return true;
		}

		public static boolean canExistRouterLinkModuleLink_3002(RouterLinkModule source, RouterLinkModule target) {
			return true;
		}

		public static boolean canExistBaseWirelessModuleLink_3003(BaseWirelessModule source, RemoteWirelessModule target) {
			return true;
		}

		public static boolean canExistRemoteWirelessModuleLink_3004(RemoteWirelessModule source, RemoteWirelessModule target) {
			return true;
		}

		public static boolean canExistBaseExtensionModuleLink_3005(BaseExtensionModule source, RemoteExtensionModule target) {
			return true;
		}
	}
}
