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
}
