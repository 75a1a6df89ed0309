// Stand-in for org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.action.actions.global;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Finds the handler a part registered for a global action.
 */
public class GlobalActionManager {
	private static final GlobalActionManager instance = new GlobalActionManager();

	public static GlobalActionManager getInstance() {
		return instance;
	}

	/** @return the handler the part's site registered for the action id, or null */
	public IAction getGlobalActionHandler(IWorkbenchPart part, String actionId) {
		if (part instanceof IEditorPart) {
			return ((IEditorPart) part).getEditorSite().getActionBars().getGlobalActionHandler(actionId);
		}
		if (part instanceof IViewPart) {
			return ((IViewPart) part).getViewSite().getActionBars().getGlobalActionHandler(actionId);
		}
		return null;
	}
}
