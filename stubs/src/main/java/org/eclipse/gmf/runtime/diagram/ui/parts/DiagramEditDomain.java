// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;

/**
 * The edit domain of a diagram editor.
 */
public class DiagramEditDomain extends DefaultEditDomain {

	private final DiagramCommandStack diagramCommandStack;

	public DiagramEditDomain(IEditorPart editorPart) {
		super(editorPart);
		diagramCommandStack = new DiagramCommandStack(this);
		setCommandStack(diagramCommandStack);
	}

	public DiagramCommandStack getDiagramCommandStack() {
		return diagramCommandStack;
	}

	private final java.util.List<org.eclipse.gef.EditPartViewer> viewers = new java.util.ArrayList<org.eclipse.gef.EditPartViewer>();

	public void addViewer(org.eclipse.gef.EditPartViewer viewer) {
		super.addViewer(viewer);
		viewers.add(viewer);
	}

	public void removeViewer(org.eclipse.gef.EditPartViewer viewer) {
		super.removeViewer(viewer);
		viewers.remove(viewer);
	}

	/** Tells the selection listeners of the domain's viewers of the selection a command left. */
	void flushViewers() {
		for (org.eclipse.gef.EditPartViewer viewer : viewers) {
			viewer.flush();
		}
	}
}
