// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.actions;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base of the actions deleting the selected elements from the model or the diagram.
 */
public abstract class AbstractDeleteFromAction extends SelectionAction {

	public AbstractDeleteFromAction(IWorkbenchPart part) {
		super(part);
	}

	/** An action of the page: it follows the page's selection and the part it is made in, as GMF's page actions do. */
	public AbstractDeleteFromAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage.getActivePart());
		workbenchPage.addSelectionListener(new org.eclipse.ui.ISelectionListener() {
			public void selectionChanged(IWorkbenchPart part, org.eclipse.jface.viewers.ISelection selection) {
				setWorkbenchPart(part);
				setSelection(selection);
			}
		});
	}

	protected boolean calculateEnabled() {
		return !getSelectedObjects().isEmpty();
	}

	/** @return the transactional editing domain of the part the action works in, or null */
	protected org.eclipse.emf.transaction.TransactionalEditingDomain getEditingDomain() {
		Object provider = getWorkbenchPart() == null ? null
				: getWorkbenchPart().getAdapter(org.eclipse.emf.edit.domain.IEditingDomainProvider.class);
		if (provider instanceof org.eclipse.emf.edit.domain.IEditingDomainProvider) {
			Object domain = ((org.eclipse.emf.edit.domain.IEditingDomainProvider) provider).getEditingDomain();
			if (domain instanceof org.eclipse.emf.transaction.TransactionalEditingDomain) {
				return (org.eclipse.emf.transaction.TransactionalEditingDomain) domain;
			}
		}
		return null;
	}

	protected String getCommandLabel() {
		return getText();
	}

	protected Command getCommand(Request request) {
		return null;
	}

	protected java.util.List getOperationSet() {
		return getSelectedObjects();
	}
}
