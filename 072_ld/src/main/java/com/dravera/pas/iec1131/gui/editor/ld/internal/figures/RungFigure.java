package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;

/**
 * One rung: a header with its number and label, its comment, and the centre that holds the node
 * figures (the content pane, placed by the rung layout). Hiding the rung (folding it) hides only
 * the centre.
 */
public class RungFigure extends Figure {

	private final Label _rungNumber = new Label();
	private final ULabel _rungLabel = new ULabel();
	private final Label _comment = new Label();
	private final Figure _center = new Figure();
	private int _number;

	public RungFigure() {
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		Figure header = new Figure();
		ToolbarLayout headerLayout = new ToolbarLayout(true);
		headerLayout.setSpacing(8);
		header.setLayoutManager(headerLayout);
		_rungNumber.setFont(SWTConstants.BIGGER_FONT);
		header.add(_rungNumber);
		_rungLabel.setFont(SWTConstants.SMALL_FONT_BOLD);
		header.add(_rungLabel);
		add(header);
		_comment.setLabelAlignment(PositionConstants.LEFT);
		_comment.setFont(SWTConstants.SMALL_FONT);
		add(_comment);
		_center.setLayoutManager(new XYLayout());
		_center.setBorder(new MarginBorder(5, 10, 10, 10));
		add(_center);
	}

	public IFigure getContentPane() {
		return _center;
	}

	public IFigure getCenter() {
		return _center;
	}

	/** Shows or hides the rung's nodes; the header stays. */
	@Override
	public void setVisible(boolean visible) {
		_center.setVisible(visible);
		revalidate();
	}

	public void setComment(String comment) {
		_comment.setText(comment == null ? "" : comment);
	}

	public int getRungNumber() {
		return _number;
	}

	public void setRungNumber(int number) {
		_number = number;
		_rungNumber.setText(String.valueOf(number));
	}

	public String getRungLabelText() {
		return _rungLabel.getText();
	}

	public void setRungLabelText(String text) {
		_rungLabel.setText(text == null ? "" : text);
	}

	public ULabel getRungLabel() {
		return _rungLabel;
	}

}
