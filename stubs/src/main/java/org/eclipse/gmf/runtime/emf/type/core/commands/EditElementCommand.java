// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A command answering an edit request on one element.
 */
public abstract class EditElementCommand extends AbstractTransactionalCommand {
	private EObject elementToEdit;
	private final IEditCommandRequest request;

	protected EditElementCommand(String label, EObject elementToEdit, IEditCommandRequest request) {
		super(request.getEditingDomain(), label, getWorkspaceFiles(elementToEdit));
		this.elementToEdit = elementToEdit;
		this.request = request;
	}

	protected EObject getElementToEdit() {
		return elementToEdit;
	}

	protected void setElementToEdit(EObject element) {
		this.elementToEdit = element;
	}

	public IEditCommandRequest getRequest() {
		return request;
	}

	public boolean canExecute() {
		return elementToEdit != null || request != null;
	}
}
