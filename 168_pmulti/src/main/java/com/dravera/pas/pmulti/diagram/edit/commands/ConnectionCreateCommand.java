package com.dravera.pas.pmulti.diagram.edit.commands;

import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates a connection from an output interface to an input interface (given in either order) in
 * the page holding them.
 *
 * @generated
 */
public class ConnectionCreateCommand extends CreateRelationshipCommand {

	/**
	 * @generated
	 */
	private final EObject source;

	/**
	 * @generated
	 */
	private final EObject target;

	/**
	 * @generated
	 */
	private Page container;

	/**
	 * @generated
	 */
	public ConnectionCreateCommand(CreateRelationshipRequest request, EObject source, EObject target) {
		super(request);
		this.source = source;
		this.target = target;
		if (request.getContainmentFeature() == null) {
			request.setContainmentFeature(PmultiPackage.eINSTANCE.getPage_Connections());
		}
		// Find container element for the new link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source != null ? source : target; element != null; element = element.eContainer()) {
			if (element instanceof Page) {
				container = (Page) element;
				super.setElementToEdit(container);
				break;
			}
		}
	}

	/**
	 * @generated
	 */
	public boolean canExecute() {
		if (source == null && target == null) {
			return false;
		}
		if (source == null || target == null) {
			return true; // link creation is in progress; source or target is not defined yet
		}
		if (getSource() == null || getTarget() == null) {
			return false;
		}
		if (getContainer() == null) {
			return false;
		}
		return PmultiBaseItemSemanticEditPolicy.LinkConstraints.canCreateConnection_3001(getContainer(), getSource(), getTarget());
	}

	/**
	 * @generated
	 */
	protected EObject doDefaultElementCreation() {
		Connection newElement = (Connection) super.doDefaultElementCreation();
		if (newElement != null) {
			newElement.setInputInterface(getTarget());
			newElement.setRight(getTarget().getAddressName());
			newElement.setOutputInterface(getSource());
			newElement.setLeft(getSource().getAddressName());
		}
		return newElement;
	}

	/**
	 * @generated
	 */
	protected EClass getEClassToEdit() {
		return PmultiPackage.eINSTANCE.getPage();
	}

	/**
	 * @generated
	 */
	protected void setElementToEdit(EObject element) {
		throw new UnsupportedOperationException();
	}

	/** @return the output interface of the two ends */
	protected OutputInterface getSource() {
		return source instanceof OutputInterface ? (OutputInterface) source
				: target instanceof OutputInterface ? (OutputInterface) target : null;
	}

	/** @return the input interface of the two ends */
	protected InputInterface getTarget() {
		return target instanceof InputInterface ? (InputInterface) target
				: source instanceof InputInterface ? (InputInterface) source : null;
	}

	/**
	 * @generated
	 */
	public Page getContainer() {
		return container;
	}
}
