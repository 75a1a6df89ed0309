// Stand-in for org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Shell;

/**
 * Creates the edit part of a diagram in a viewer on a hidden shell, for printing or export.
 */
public class OffscreenEditPartFactory {
	private static final OffscreenEditPartFactory instance = new OffscreenEditPartFactory();

	public static OffscreenEditPartFactory getInstance() {
		return instance;
	}

	public DiagramEditPart createDiagramEditPart(Diagram diagram, Shell shell) {
		return createDiagramEditPart(diagram, shell, PreferencesHint.USE_DEFAULTS);
	}

	public DiagramEditPart createDiagramEditPart(Diagram diagram, Shell shell, PreferencesHint preferencesHint) {
		ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		RenderedDiagramRootEditPart root = new RenderedDiagramRootEditPart();
		root.setPreferencesHint(preferencesHint);
		viewer.setRootEditPart(root);
		// no edit part providers are served: the diagram's nodes get plain node parts, its edges plain connection parts
		viewer.setEditPartFactory(new EditPartFactory() {
			public EditPart createEditPart(EditPart context, Object model) {
				return model instanceof Edge ? new ConnectionNodeEditPart((View) model) { } : new ShapeNodeEditPart((View) model) { };
			}
		});
		DiagramEditPart part = new DiagramEditPart(diagram);
		viewer.setContents(part);
		return part;
	}
}
