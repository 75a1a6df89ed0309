// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory;

/**
 * The factory of one kind of notation view; the common work is its base's.
 */
public class ConnectionViewFactory extends AbstractViewFactory {

	/** @return a new edge with its bendpoints */
	protected org.eclipse.gmf.runtime.notation.View createNotationView() {
		org.eclipse.gmf.runtime.notation.Edge edge = org.eclipse.gmf.runtime.notation.NotationFactory.eINSTANCE.createEdge();
		edge.setBendpoints(org.eclipse.gmf.runtime.notation.NotationFactory.eINSTANCE.createRelativeBendpoints());
		return edge;
	}
}
