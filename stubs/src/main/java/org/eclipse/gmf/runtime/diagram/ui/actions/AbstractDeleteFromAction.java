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

	public AbstractDeleteFromAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage.getActivePart());
	}

	protected boolean calculateEnabled() {
		return !getSelectedObjects().isEmpty();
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
