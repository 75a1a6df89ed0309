// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.BorderItemContainerFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * A node figure made of a main figure and a container of border items around it.
 */
public class BorderedNodeFigure extends NodeFigure {
	private final IFigure mainFigure;
	private final BorderItemContainerFigure borderItemContainer = new BorderItemContainerFigure();

	public BorderedNodeFigure(IFigure mainFigure) {
		this.mainFigure = mainFigure;
		setOpaque(false);
		setLayoutManager(new StackLayout());
		add(mainFigure);
		add(borderItemContainer);
	}

	public IFigure getMainFigure() {
		return mainFigure;
	}

	public IFigure getBorderItemContainer() {
		return borderItemContainer;
	}

	public Rectangle getHandleBounds() {
		return mainFigure instanceof NodeFigure ? ((NodeFigure) mainFigure).getHandleBounds() : mainFigure.getBounds();
	}

	public ConnectionAnchor getConnectionAnchor(String terminal) {
		return mainFigure instanceof NodeFigure ? ((NodeFigure) mainFigure).getConnectionAnchor(terminal) : super.getConnectionAnchor(terminal);
	}

	public boolean containsPoint(int x, int y) {
		return mainFigure.containsPoint(x, y) || borderItemContainer.containsPoint(x, y);
	}
}
