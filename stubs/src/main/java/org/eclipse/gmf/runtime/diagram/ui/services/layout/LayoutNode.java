// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutNode (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import org.eclipse.gmf.runtime.notation.Node;

/**
 * A node to lay out with the size of its figure.
 */
public class LayoutNode implements ILayoutNode {
	private final Node node;
	private final int width;
	private final int height;

	public LayoutNode(Node node, int width, int height) {
		this.node = node;
		this.width = width;
		this.height = height;
	}

	public Node getNode() {
		return node;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
