// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A request to destroy an element.
 */
public class DestroyElementRequest extends AbstractEditCommandRequest {
	private EObject elementToDestroy;
	private final boolean confirmationRequired;

	public DestroyElementRequest(boolean confirmationRequired) {
		this(null, null, confirmationRequired);
	}

	public DestroyElementRequest(EObject elementToDestroy, boolean confirmationRequired) {
		this(org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain(elementToDestroy), elementToDestroy, confirmationRequired);
	}

	public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy, boolean confirmationRequired) {
		super(editingDomain);
		this.elementToDestroy = elementToDestroy;
		this.confirmationRequired = confirmationRequired;
	}

	public EObject getElementToDestroy() {
		return elementToDestroy;
	}

	public void setElementToDestroy(EObject elementToDestroy) {
		this.elementToDestroy = elementToDestroy;
	}

	/** @return the container of the element to destroy */
	public EObject getContainer() {
		return elementToDestroy == null ? null : elementToDestroy.eContainer();
	}

	public boolean isConfirmationRequired() {
		return confirmationRequired;
	}

	public List getElementsToEdit() {
		List list = new ArrayList();
		if (elementToDestroy != null) {
			list.add(elementToDestroy);
		}
		return list;
	}
}
