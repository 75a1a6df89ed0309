// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * An editor showing one notation diagram in a GEF viewer with a palette.
 */
public abstract class DiagramEditor extends GraphicalEditorWithFlyoutPalette {

	public DiagramEditor() {
		super();
	}

	/** @return the viewer of the diagram */
	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return (IDiagramGraphicalViewer) getGraphicalViewer();
	}

	/** @return the edit part of the diagram, the contents of the viewer */
	public DiagramEditPart getDiagramEditPart() {
		EditPart contents = getGraphicalViewer() == null ? null : getGraphicalViewer().getContents();
		return contents instanceof DiagramEditPart ? (DiagramEditPart) contents : null;
	}

	/** @return the diagram shown */
	public Diagram getDiagram() {
		DiagramEditPart part = getDiagramEditPart();
		return part == null ? null : part.getDiagramView();
	}

	/** Closes the editor, saving it first when asked. */
	public void close(final boolean save) {
		getSite().getPage().closeEditor(this, save);
	}
}
