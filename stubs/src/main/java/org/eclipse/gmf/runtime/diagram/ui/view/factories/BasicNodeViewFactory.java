// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory;

/**
 * The factory of one kind of notation view; the common work is its base's.
 */
public class BasicNodeViewFactory extends AbstractViewFactory {
}
