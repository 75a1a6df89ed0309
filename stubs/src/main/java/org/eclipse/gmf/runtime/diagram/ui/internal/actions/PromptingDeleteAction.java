// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.actions.PromptingDeleteAction (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.actions;

import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The delete action of diagram editors.
 */
public class PromptingDeleteAction extends DeleteAction {

	public PromptingDeleteAction(IWorkbenchPart part) {
		super(part);
	}
}
