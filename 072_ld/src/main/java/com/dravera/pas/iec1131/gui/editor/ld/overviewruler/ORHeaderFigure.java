/*
 * Builds the header shown above the ladder editor's overview ruler: a bordered 8x8 square that
 * summarises the marker counts passed to the constructor. When any count is non-zero, the
 * constructor fills the square using getBackgroundColor and attaches a tooltip built by
 * getTooltipLabel. The tooltip is drawn on an XRectangleFigure, which paints a gradient behind the
 * label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Color;

/**
 * Custom header for the overview ruler of the ladder editor.
 */
public class ORHeaderFigure extends Figure {

	private static final Color GRAY_BORDER_COLOUR = new Color(null, 160, 160, 160);
	private static final Color TOOLTIP_BOTTOM_COLOUR = new Color(null, 228, 229, 240);
	private static final Color TOOLTIP_TEXT_COLOUR = new Color(null, 118, 118, 118);

	/**
	 * Draws only a one-pixel gray line along the bottom edge, with a margin inside it of 4 at the
	 * top, 2 on the left, 4 at the bottom and 3 on the right.
	 */
	private static final Border HEADER_BORDER = new CompoundBorder(new OneLineBorder(GRAY_BORDER_COLOUR, 1, PositionConstants.BOTTOM),
			new MarginBorder(4, 2, 4, 3));

	public ORHeaderFigure(final int numErrors, final int numWarnings) {
		setLayoutManager(new StackLayout());
		setBorder(HEADER_BORDER);

		final RectangleFigure rf = new RectangleFigure();
		rf.setPreferredSize(8, 8);
		rf.setBorder(new LineBorder(GRAY_BORDER_COLOUR, 1));
		// When both counts are zero, the square keeps its default fill and has no tooltip.
		if ((numErrors > 0) || (numWarnings > 0)) {
			rf.setBackgroundColor(getBackgroundColor(numErrors, numWarnings));
			rf.setToolTip(getTooltipLabel(numErrors, numWarnings));
		}
		add(rf);
	}

	/**
	 * Builds one line for each non-zero count, errors first. With 2 errors and 0 warnings, only
	 * the error line appears; with both counts non-zero, the error line, a newline and the warning
	 * line appear.
	 */
	private Figure getTooltipLabel(final int numErrors, final int numWarnings) {
		final XRectangleFigure x = new XRectangleFigure();
		x.setLayoutManager(new StackLayout());

		final Label t = new Label();

		final StringBuilder sb = new StringBuilder();

		if (numErrors > 0) {
			sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Errors, numErrors));
		}

		if (numWarnings > 0) {
			// The newline goes only between two lines, so a warnings-only tooltip has no blank
			// first line.
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(NLS.bind(ResourceMessages.Ladder_OverviewRuler_Hover_Warnings, numWarnings));
		}

		t.setText(sb.toString());

		t.setForegroundColor(TOOLTIP_TEXT_COLOUR);
		x.setBorder(new MarginBorder(3, 6, 3, 6));

		x.add(t);

		return x;
	}

	/**
	 * Errors take precedence: 3 errors and 5 warnings give the error colour. Null is returned only
	 * when both counts are zero, and the constructor does not call this method in that case.
	 */
	private Color getBackgroundColor(final int numErrors, final int numWarnings) {
		if (numErrors > 0) {
			return SWTConstants.OR_ERROR_OUTER_COLOR;
		} else if (numWarnings > 0) {
			return SWTConstants.OR_WARNING_OUTER_COLOR;
		}
		return null;
	}

	/**
	 * Replaces the solid fill with a vertical gradient that runs from white at the top to
	 * TOOLTIP_BOTTOM_COLOUR at the bottom.
	 */
	private class XRectangleFigure extends RectangleFigure {
		@Override
		protected void fillShape(final Graphics graphics) {
			// Saving and restoring the graphics state keeps these colours from carrying over to
			// the label painted next.
			graphics.pushState();
			graphics.setForegroundColor(ColorConstants.white);
			graphics.setBackgroundColor(TOOLTIP_BOTTOM_COLOUR);
			graphics.fillGradient(getBounds(), true);
			graphics.popState();
		}
	}
}
