// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.providers;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The context menu of a diagram viewer.
 */
public class DiagramContextMenuProvider extends ContextMenuProvider {
	private final IWorkbenchPart part;

	public DiagramContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
		this.part = part;
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return part;
	}

	public void buildContextMenu(IMenuManager menu) {
	}
}
