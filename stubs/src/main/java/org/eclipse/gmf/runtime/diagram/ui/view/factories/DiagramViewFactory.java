// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory;

/**
 * The factory of one kind of notation view; the common work is its base's.
 */
public class DiagramViewFactory extends AbstractViewFactory {

	/** @return a new diagram */
	protected org.eclipse.gmf.runtime.notation.View createNotationView() {
		return org.eclipse.gmf.runtime.notation.NotationFactory.eINSTANCE.createDiagram();
	}
}
