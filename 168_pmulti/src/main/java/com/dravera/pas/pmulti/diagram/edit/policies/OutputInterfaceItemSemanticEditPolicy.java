package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.commands.ConnectionCreateCommand;
import com.dravera.pas.pmulti.diagram.edit.commands.ConnectionReorientCommand;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class OutputInterfaceItemSemanticEditPolicy extends
		PmultiBaseItemSemanticEditPolicy {
	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(final DestroyElementRequest req) {
		return getGEFWrapper(new DestroyElementCommand(req) {
			protected EObject getElementToDestroy() {
				View view = (View) getHost().getModel();
				EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
				if (annotation != null) {
					return view;
				}
				return super.getElementToDestroy();
			}
		});
	}

	/**
	 * Returns command to create a Connection_3001 connection
	 * 
	 * @generated
	 */
	protected Command getCreateRelationshipCommand(
			CreateRelationshipRequest req) {
		if (PmultiElementTypes.Connection_3001 == req.getElementType()) {
			EObject target = req.getTarget();
			return target == null ? getCreateStartOutgoingConnection3001Command(req)
					: getCreateCompleteOutgoingConnection3001Command(req);
		}
		return super.getCreateRelationshipCommand(req);
	}

	protected Command getCreateStartOutgoingConnection3001Command(
			CreateRelationshipRequest req) {
		return new Command() {
		};
	}
	/**
	 * @generated
	 */
	protected Command getCreateCompleteOutgoingConnection3001Command(
			CreateRelationshipRequest req) {
		if (!(req.getSource() instanceof InputInterface)) {
			return UnexecutableCommand.INSTANCE;
		}
		final Page element = (Page) getRelationshipContainer(
				getSemanticElement(), PmultiPackage.eINSTANCE.getPage(),
				req.getElementType());
		if (element == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(PmultiPackage.eINSTANCE
					.getPage_Connections());
		}
		return getGEFWrapper(new CreateOutgoingConnection3001Command(req){
			protected EObject getElementToEdit() {
				return element;
			}
		});
	}

	/**
	 * @generated
	 */
	private static class CreateOutgoingConnection3001Command extends
			CreateRelationshipCommand {

		/**
		 * @generated
		 */
		public CreateOutgoingConnection3001Command(CreateRelationshipRequest req) {
			super(req);
		}

		/**
		 * @generated
		 */
		protected EClass getEClassToEdit() {
			return PmultiPackage.eINSTANCE.getPage();
		}
		protected void setElementToEdit(EObject element) {
			throw new UnsupportedOperationException();
		}

		/**
		 * @generated NOT
		 */
		protected EObject doDefaultElementCreation() {
			Connection newElement = (Connection) super
					.doDefaultElementCreation();
			if (newElement != null) {
				newElement.setInputInterface((InputInterface)getSource());
				newElement.setRight(((InputInterface) getSource()).getAddressName());
				newElement.setOutputInterface((OutputInterface)getTarget());
				newElement.setLeft(((OutputInterface) getTarget()).getAddressName());
				
			}
			return newElement;
		}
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
			return getGEFWrapper(new ConnectionCreateCommand(req, req
					.getSource(), req.getTarget()));
		}
		return null;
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
