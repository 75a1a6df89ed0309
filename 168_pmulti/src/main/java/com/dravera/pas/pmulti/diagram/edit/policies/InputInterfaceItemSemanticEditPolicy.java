package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.commands.ConnectionCreateCommand;
import com.dravera.pas.pmulti.diagram.edit.commands.ConnectionReorientCommand;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;

/**
 * @generated
 */
public class InputInterfaceItemSemanticEditPolicy extends
		PmultiBaseItemSemanticEditPolicy {

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		CompoundCommand cc = getDestroyEdgesCommand();
		addDestroyShortcutsCommand(cc);
		cc.add(getGEFWrapper(new DestroyElementCommand(req)));
		return cc.unwrap();
	}

	/**
	 * @generated
	 */
	protected Command getStartCreateRelationshipCommand(
			CreateRelationshipRequest req) {
		if (PmultiElementTypes.Connection_3001 == req.getElementType()) {
			return getGEFWrapper(new ConnectionCreateCommand(req,
					req.getTarget(), req.getSource()));
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getCompleteCreateRelationshipCommand(
			CreateRelationshipRequest req) {
		if (PmultiElementTypes.Connection_3001 == req.getElementType()) {
			System.out.println(((AbstractBlock)req.getContainer()).getName());
			return getGEFWrapper(new ConnectionCreateCommand(req, req
					.getSource(), req.getTarget()));
		}
		return null;
	}

	/**
	 * Returns command to create a Connection_3001 connection
	 * 
	 * @generated
	 */
	protected Command getCreateRelationshipCommand(
			CreateRelationshipRequest req) {
		if (PmultiElementTypes.Connection_3001 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartIncomingConnection3001Command(req)
					: getCreateCompleteIncomingConnection3001Command(req);
		}
		return super.getCreateRelationshipCommand(req);
	}

	protected Command getCreateStartIncomingConnection3001Command(
			CreateRelationshipRequest req) {
		return new Command() {
		};
	}

	protected Command getCreateCompleteIncomingConnection3001Command(
			CreateRelationshipRequest req) {
		if (!(req.getSource() instanceof OutputInterface)) {
			return UnexecutableCommand.INSTANCE;
		}
		final Page element = MultiModelUtils
				.getPageFromChild((BlockInterface) req.getSource());
		if (element == null) {
			return UnexecutableCommand.INSTANCE;
		}
		InputInterfaceEditPart ep = (InputInterfaceEditPart) getHost();
		if (ep.isMapped()){
			return UnexecutableCommand.INSTANCE;
		}

		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(PmultiPackage.eINSTANCE
					.getPage_Connections());
		}
		return getGEFWrapper(new CreateIncomingConnection3001Command(req) {
			protected EObject getElementToEdit() {
				return element;
			}
		});
	}

	/**
	 * @generated
	 */
	private static class CreateIncomingConnection3001Command extends CreateRelationshipCommand {

		/**
		 * @generated
		 */
		public CreateIncomingConnection3001Command(CreateRelationshipRequest req) {
			super(req);
		}

		/**
		 * @generated
		 */
		protected EClass getEClassToEdit() {
			return PmultiPackage.eINSTANCE.getPage();
		}

		/**
		 * @generated NOT
		 */
		protected void setElementToEdit(EObject element) {
			throw new UnsupportedOperationException();
		}

		/**
		 * @generated NOT
		 */
		protected EObject doDefaultElementCreation() {
			Connection newElement = (Connection) super.doDefaultElementCreation();
			if (newElement != null) {
				newElement.setInputInterface((InputInterface) getTarget());
				newElement.setRight(((InputInterface) getTarget()).getAddressName());
				newElement.setOutputInterface((OutputInterface) getSource());
				newElement.setLeft(((OutputInterface) getSource()).getAddressName());
			}
			return newElement;
		}
	}
	/**
	 * Returns command to reorient Connection_3001 connection
	 * 
	 * @generated
	 */
	protected Command getReorientRelationshipCommand(
			ReorientRelationshipRequest req) {
		switch (getVisualID(req)) {
		case 3001:
			return getGEFWrapper(new ConnectionReorientCommand(req));
		}
		return super.getReorientRelationshipCommand(req);
	}


}
