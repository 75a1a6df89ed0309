// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator;

/**
 * An edit part placed on the border of its parent's figure.
 */
public interface IBorderItemEditPart extends INodeEditPart {

	IBorderItemLocator getBorderItemLocator();
}
