// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.INodeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.NodeEditPart;

/**
 * An edit part that connections attach to.
 */
public interface INodeEditPart extends NodeEditPart, IGraphicalEditPart {
}
