// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.ToolbarLayout;

/**
 * A toolbar layout (vertical by default) that stretches its children across.
 */
public class ConstrainedToolbarLayout extends ToolbarLayout {

	public ConstrainedToolbarLayout() {
		super();
		setStretchMinorAxis(true);
	}

	public ConstrainedToolbarLayout(boolean isHorizontal) {
		super(isHorizontal);
		setStretchMinorAxis(true);
	}
}
