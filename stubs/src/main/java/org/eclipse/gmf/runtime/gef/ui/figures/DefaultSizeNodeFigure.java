// Stand-in for org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * A node figure whose preferred size is a given default size.
 */
public class DefaultSizeNodeFigure extends NodeFigure {
	private Dimension defaultSize;

	public DefaultSizeNodeFigure(Dimension defSize) {
		this.defaultSize = defSize.getCopy();
	}

	public DefaultSizeNodeFigure(int width, int height) {
		this(new Dimension(width, height));
	}

	public Dimension getDefaultSize() {
		return defaultSize;
	}

	public void setDefaultSize(Dimension d) {
		this.defaultSize = d.getCopy();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		return getLayoutManager() == null ? defaultSize.getCopy() : super.getPreferredSize(wHint, hHint);
	}
}
