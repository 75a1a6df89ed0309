/*
 * Handles semantic requests on a block's items. A create request for the input or output interface
 * element type gets the block's input or output interface list as its containment feature when it
 * has none. It then becomes a create command that edits the request's container, unwrapped from a
 * notation View to its model element. Destroy requests go to a custom destroy command that
 * receives the page edit part and the host. Other create requests and relationship requests are
 * left to the base policy.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;

public class AbstractBlockItemSemanticEditPolicy extends
		PmultiBaseItemSemanticEditPolicy {

	/**
	 * Page edit part fixed at construction and handed to every destroy command this policy builds.
	 */
	private final PageEditPart page;

	public AbstractBlockItemSemanticEditPolicy(PageEditPart pPage) {
		this.page = pPage;
	}

	protected Command getCreateCommand(CreateElementRequest req) {
		// Element types are matched by identity against the generated type constants.
		if (PmultiElementTypes.InputInterface_2004 == req.getElementType()) {
			// A containment feature already set on the request is kept; only a missing one is
			// filled in.
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(PmultiPackage.eINSTANCE
						.getAbstractBlock_InputInterfaces());
			}
			return getGEFWrapper(new CreateInputInterface_2003Command(req));
		}
		if (PmultiElementTypes.OutputInterface_2002 == req.getElementType()) {
			if (req.getContainmentFeature() == null) {
				req.setContainmentFeature(PmultiPackage.eINSTANCE
						.getAbstractBlock_OutputInterfaces());
			}
			return getMSLWrapper(new CreateOutputInterface_2004Command(req));
		}
		return super.getCreateCommand(req);
	}

	private static class CreateInputInterface_2003Command extends
			CreateElementCommand {

		public CreateInputInterface_2003Command(CreateElementRequest req) {
			super(req);
		}

		protected EClass getEClassToEdit() {

			return PmultiPackage.eINSTANCE.getFunctionBlock();
		}

		protected EObject getElementToEdit() {
			// The request's container can be a diagram View rather than a model object, so the
			// View's element is used and the command edits the model; any other container, null
			// included, passes through unchanged.
			EObject container = ((CreateElementRequest) getRequest())
					.getContainer();
			if (container instanceof View) {
				container = ((View) container).getElement();
			}
			return container;
		}
	}

	private static class CreateOutputInterface_2004Command extends
			CreateElementCommand {

		public CreateOutputInterface_2004Command(CreateElementRequest req) {
			super(req);
		}

		protected EClass getEClassToEdit() {

			return PmultiPackage.eINSTANCE.getFunctionBlock();
		}

		protected EObject getElementToEdit() {
			EObject container = ((CreateElementRequest) getRequest())
					.getContainer();
			if (container instanceof View) {
				container = ((View) container).getElement();
			}
			return container;
		}
	}

	protected Command getDestroyElementCommand(DestroyElementRequest req) {

		return getMSLWrapper(new PMultiDestroyElementCommand(req, page,
				getHost()));
	}

	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {

		return super.getCreateRelationshipCommand(req);
	}

}
