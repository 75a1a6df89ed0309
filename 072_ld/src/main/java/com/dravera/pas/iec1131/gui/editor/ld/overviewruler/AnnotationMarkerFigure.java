/*
 * Draws one overview ruler marker as a button for a rung. Its colours and border follow the
 * severity of its marker wrapper, and its tooltip gives the rung number with the error and warning
 * counts. The layout constraint rectangle is returned by reference, so y positions set later
 * through setConstraintYPosition reach the ruler's layout without re-adding the marker.
 */
package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.osgi.util.NLS;

/**
 * Graphical annotation marker for the overview ruler.
 * 
 * 
 */
public class AnnotationMarkerFigure extends Button {
	
	/**
	 * Shown in the tooltip, and used by the ruler to ask for this rung's y position.
	 */
	private int _rungNumber;
	private MarkerWrapper _mw;

	/**
	 * The same object is passed to the layout as the constraint, so changing its y moves the
	 * marker at the next layout.
	 */
	private Rectangle _constraint;
	
	private final static LineBorder ERROR_BORDER = new LineBorder(SWTConstants.OR_ERROR_OUTER_COLOR, 1);
	private final static LineBorder WARNING_BORDER = new LineBorder(SWTConstants.OR_WARNING_OUTER_COLOR, 1);
	private final static CompoundBorder TOOLTIP_BORDER = new CompoundBorder(new LineBorder(ColorConstants.black, 1), new MarginBorder(4));
	
	
	public AnnotationMarkerFigure(int rungNumber, MarkerWrapper mw) {
		super();
		_rungNumber = rungNumber;
		_mw = mw;
		
		// x position 1, y position and size not yet determined (-1)
		_constraint = new Rectangle(1, -1, -1, -1);
		initialise();
	}

	private void initialise() {
		// Only WARNING and ERROR are handled. Any other severity keeps the default button colours
		// and border.
		switch (_mw.getSeverity()) {
		case WARNING:
			setBackgroundColor(SWTConstants.OR_WARNING_INNER_COLOR);
			setBorder(WARNING_BORDER);
			break;
		case ERROR:
			setBackgroundColor(SWTConstants.OR_ERROR_INNER_COLOR);
			setBorder(ERROR_BORDER);
			break;
		}
		
		// Three tooltip lines: the network number, then the indented error and warning counts,
		// each filled into a localised message by NLS.bind.
		StringBuilder sb = new StringBuilder();
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Network, Integer.valueOf(_rungNumber)));
		sb.append("\n  ");
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Errors, Integer.valueOf(_mw.numErrors)));
		sb.append("\n  ");
		sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Warnings, Integer.valueOf(_mw.numWarnings)));
		Label tooltip = new Label(sb.toString());
		tooltip.setBorder(TOOLTIP_BORDER);
		setToolTip(tooltip);
	}

	int getRungNumber() {
		return _rungNumber;
	}

	MarkerWrapper getMarkerWrapper() {
		return _mw;
	}
	
	/**
	 * Only y changes; the x of 1 and the unset size stay as the constructor set them.
	 */
	void setConstraintYPosition(int yPosition)
	{
		_constraint.y = yPosition;
	}

	Rectangle getConstraint()
	{
		return _constraint;
	}
	
	public MarkerWrapper.Severity getSeverity() {
		return _mw.getSeverity();
	}
	
}
