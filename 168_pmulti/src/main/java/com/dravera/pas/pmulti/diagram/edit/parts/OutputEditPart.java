package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * 
 * Represents the editing part for the output
 *
 */
public class OutputEditPart extends AbstractBlockEditPart {

	// Save the figure
	private InputOutputFigure _figure;

	/**
	 * Tracks whether _label is currently a child of _figure, so toggleDisplay never adds it twice
	 * or removes it when absent.
	 */
	private boolean _showing = true; // Whether it is showing or not

	private Label _label; // The label in the middle

	private String _toolTip = ""; // The tooltip for this edit part

	private Font _font; // The font in which it is displayed

	/**
	 * Constructs the edit part
	 * 
	 * @param model
	 */
	public OutputEditPart(View model, DefaultEditPartDescriptor descriptor) {
		super(model, descriptor);
	}

	/**
	 * Constructs the edit part
	 * 
	 * @param model
	 */
	public OutputEditPart(View model) {
		super(model, null);
	}

	/**
	 * Toggle the display of this figure
	 */
	public void toggleDisplay(boolean show) {
		// The label is only added or removed when the state actually changes; index 1 puts it
		// right after the figure's first child.
		if (_showing) {
			if (!show) {
				// Remove the label
				_figure.remove(_label);
			}
		} else {
			if (show) {
				// Add the label back
				_figure.add(_label, 1);
			}
		}
		// The flag and the visuals are updated even when show matches the current state.
		_showing = show;
		refreshVisuals();
	}

	@Override
	public void activate() {
		super.activate();
		// Every activation shows the label; edit mode is enabled only when the parent is an
		// OutputContainerEditPart.
		toggleDisplay(true);

		EditPart ep = this.getParent();
		if (ep instanceof OutputContainerEditPart) {
			this.enableEditMode();
		}

		// Allow any input interface children to be edited
		List<?> children = this.getChildren();
		Iterator<?> childIter = children.iterator();
		while (childIter.hasNext()) {
			Object obj = childIter.next();
			if (obj instanceof InputInterfaceEditPart) {
				((InputInterfaceEditPart) obj).enableEditMode();
			}
		}
	}

	@Override
	public void deactivate() {
		// The figure's font is disposed before the superclass deactivates.
		_figure.disposeFont();
		super.deactivate();
	}

	@Override
	public void editPartSelected() {
	}

	@Override
	protected String getImageName() {
		return null;
	}

	@Override
	protected String getToolTip() {
		return _toolTip;
	}

	@Override
	protected NodeFigure createMainFigure() {
		// Resetting the flag makes createNodeShape add the label to a newly built figure; the font
		// is fetched once and reused.
		_showing = true;
		if (_font == null) {
			_font = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall");
		}
		return super.createMainFigure();
	}

	/**
	 * Create the node shape
	 */
	@Override
	protected IFigure createNodeShape() {

		DefaultFigureDescriptor figDesc = new DefaultFigureDescriptor(AbstractBlockEditPart.class,
				super.getPrimaryView(), new Dimension(30, 30), null, null, false, getImageName(), null,
				new LineBorder(ColorConstants.black), getToolTip());

		_figure = new InputOutputFigure(figDesc, false, this);

		// Get the name - just for sake of writing a label
		AbstractBlock blk = (AbstractBlock) ((Node) getModel()).getElement();
		String type = blk.getName();

		_figure.setText(type);

		// Justify the label to the right
		_figure.getLabel().setTextAlignment(4);
		// The leading spaces push the right-justified text away from the figure's left edge.
		_figure.getLabel().setText("      " + _figure.getLabel().getText());

		// Horizontal layout: children sit side by side, 5 pixels apart, at their preferred height.
		ToolbarLayout layout = new ToolbarLayout(true);
		layout.setMinorAlignment(2);
		layout.setStretchMinorAxis(false);
		layout.setSpacing(5);
		_figure.setLayoutManager(layout);
		_figure.setOpaque(true);
		// The colour check below reads _label, so it relies on getLabel having run in this branch.
		if (_showing) {
			// put a label
			getLabel();
			_figure.add(_label, 1);
			_figure.setToolTip(new Label(_toolTip));
		}

		// Only a label reading "Default" gets the "selection" colour; any other text gets green.
		if (_label.getText().equals("Default")) {
			_figure.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
		} else {
			_figure.setBackgroundColor(ColorConstants.green);
		}

		primaryShape = _figure;
		setNodeLabel(); // Load a string into the node

		return primaryShape;
	}

	/**
	 * Create the label
	 */
	private void getLabel() {
		// The tooltip and the label text are set together, so both always show the same text.
		_toolTip = "This is a test ";
		Label l = new Label("This is a test ");

		// Set its font
		l.setFont(_font);

		// Update the label
		l.setBorder(new MyLineBorder(ColorConstants.black));
		l.setForegroundColor(ColorConstants.black);
		l.setTextAlignment(4); // Right justify
		_label = l;
	}

	/**
	 * 
	 * A little variation from Draw2d LineBorder that only draws the left edge
	 * 
	 */
	private class MyLineBorder extends LineBorder {
		public MyLineBorder(Color color) {
			super(color, 1);
		}

		/**
		 * @see org.eclipse.draw2d.Border#paint(IFigure figure, Graphics
		 *      graphics, Insets insets)
		 */
		public void paint(IFigure figure, Graphics graphics, Insets insets) {
			tempRect.setBounds(getPaintRectangle(figure, insets));
			// For an odd width the rectangle loses one pixel in each direction, so with width 1
			// the line lands on the figure's last column instead of one past it.
			if (getWidth() % 2 == 1) {
				tempRect.width--;
				tempRect.height--;
			}
			// Shrinking by half the line width keeps the stroke inside the bounds; with width 1
			// this shrinks by 0.
			tempRect.shrink(getWidth() / 2, getWidth() / 2);
			graphics.setLineWidth(getWidth());
			if (getColor() != null)
				graphics.setForegroundColor(getColor());

			// Only the left edge is drawn; the other three sides stay open.
			graphics.drawLine(tempRect.getTopLeft(), tempRect.getBottomLeft());
		}
	}

	@Override
	protected void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent(notification);
	}
}
