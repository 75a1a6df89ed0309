// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * A compartment: an optional title above a scrollable content pane.
 */
public class ResizableCompartmentFigure extends NodeFigure {
	private final Label title;
	private final ScrollPane scrollPane = new ScrollPane();
	private final Figure contentPane = new Figure();

	/**
	 * The map mode is ignored in this stub; GMF's compartment uses it to convert its minimum sizes
	 * from device to logical units.
	 */
	public ResizableCompartmentFigure(String compartmentTitle, IMapMode mapMode) {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		title = new Label(compartmentTitle == null ? "" : compartmentTitle);
		title.setVisible(false);
		add(title);
		contentPane.setLayoutManager(new ToolbarLayout());
		scrollPane.setContents(contentPane);
		add(scrollPane);
	}

	public IFigure getContentPane() {
		return contentPane;
	}

	public ScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setTitleVisibility(boolean visible) {
		title.setVisible(visible);
	}

	public void setTitle(String text) {
		title.setText(text);
	}
}
