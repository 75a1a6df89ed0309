/*
 * Draws a marker on a connection where it crosses a page break, plus a label naming the pages on
 * either side. The constructor registers this decoration and a label with the connection's layout
 * manager under two locators, adds both as children and places them at once. MyArrowLocator moves
 * the marker to the first point where the connection crosses break number xNo and keeps a second
 * marker (bonus) for a second crossing. MyArrowLabelLocator then places the label from the
 * marker's location and sets its text from page numbers sampled on both sides. A decoration built
 * with a negative xNo gets no locator and no label.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities;

public class PageBreaksDecoration extends PolylineDecoration {

	static final int[] H_ARROW = { 0, 0, -10, 6, 0, 0, -10, 5, 0, 0, -10, 4, 0, 0, -10, 3, 0, 0, -10, 2, 0, 0, -10, 1,
			0, 0, -10, 0, 0, 0, -10, -6, 0, 0, -10, -5, 0, 0, -10, -4, 0, 0, -10, -3, 0, 0, -10, -2, 0, 0, -10, -1, 0,
			0, 10, -6, 0, 0, 10, -5, 0, 0, 10, -4, 0, 0, 10, -3, 0, 0, 10, -2, 0, 0, 10, -1, 0, 0, 10, 6, 0, 0, 10, 5,
			0, 0, 10, 4, 0, 0, 10, 3, 0, 0, 10, 2, 0, 0, 10, 1, 0, 0, 10, 0, 0, 0 };

	static final int[] V_ARROW = { 0, 0, 6, -10, 0, 0, 5, -10, 0, 0, 4, -10, 0, 0, 3, -10, 0, 0, 2, -10, 0, 0, 1, -10,
			0, 0, 0, -10, 0, 0, -6, -10, 0, 0, -5, -10, 0, 0, -4, -10, 0, 0, -3, -10, 0, 0, -2, -10, 0, 0, -1, -10, 0,
			0, -6, 10, 0, 0, -5, 10, 0, 0, -4, 10, 0, 0, -3, 10, 0, 0, -2, 10, 0, 0, -1, 10, 0, 0, 6, 10, 0, 0, 5, 10,
			0, 0, 4, 10, 0, 0, 3, 10, 0, 0, 2, 10, 0, 0, 1, 10, 0, 0, 0, 10, 0, 0 };

	/**
	 * Templates built from the arrays read as x,y pairs; the H form is used for X breaks and the V
	 * form for Y breaks.
	 */
	static final PointList H_CONNECTION_PB_ARROW = new PointList(H_ARROW);
	static final PointList V_CONNECTION_PB_ARROW = new PointList(V_ARROW);
	private final boolean isXBreak;
	/**
	 * Extra marker for a second crossing, created on demand and removed again once only one
	 * crossing remains.
	 */
	private PageBreaksDecoration bonus;
	private final Connection connectionFigure;
	/**
	 * Stays null when xNo is negative, so getLabel returns null for bonus markers.
	 */
	private Label label;

	public PageBreaksDecoration(final Connection connectionFigure, final int xNo, final boolean isXBreak) {
		super();
		this.isXBreak = isXBreak;
		this.connectionFigure = connectionFigure;

		// PolylineDecoration scales its template, so a scale of 1 keeps the template coordinates
		// as plain pixel offsets.
		setScale(1, 1);
		if (xNo >= 0) {
			final MyArrowLocator locatorA = new MyArrowLocator(connectionFigure, 0, xNo);
			connectionFigure.getLayoutManager().setConstraint(this, locatorA);
			label = new Label("");
			final MyArrowLabelLocator locatorAL = new MyArrowLabelLocator(connectionFigure, 0, xNo);
			connectionFigure.getLayoutManager().setConstraint(label, locatorAL);
			connectionFigure.add(this);
			connectionFigure.add(label);
			// Relocating now places both figures before the connection is next laid out; the
			// marker goes first because the label locator reads its location.
			locatorA.relocate(this);
			locatorAL.relocate(label);
		}
	}

	public IFigure getLabel() {
		return label;
	}

	class MyArrowLocator extends MidpointLocator {

		private final int xNo;

		public MyArrowLocator(final Connection c, final int index, final int xNo) {
			super(c, index);
			this.xNo = xNo;
		}

		@Override
		public void relocate(final IFigure target) {
			if (xNo == -1) {
				return;
			}
			final PointList points = getConnection().getPoints();
			final RotatableDecoration arrow = (RotatableDecoration) target;
			// Fallback position used when no break exists at index xNo or the break line misses
			// the connection.
			Point p = points.getFirstPoint();
			PointList pointer = H_CONNECTION_PB_ARROW;
			// Guards the list lookup: xNo must be a valid index into the breaks for this axis.
			if ((((ConnectionEditPart.PASConnectionFigure) getConnection()).getBreaks(isXBreak)) != null
					&& (((ConnectionEditPart.PASConnectionFigure) getConnection()).getBreaks(isXBreak)).size() > xNo) {
				final int breakXY = ((ConnectionEditPart.PASConnectionFigure) getConnection())
						.getBreaks(isXBreak).get(xNo);
				final PointList breakLine = new PointList();
				// An X break becomes a vertical segment across the connection's bounds; for a
				// break at 500 and bounds y 100, height 50, the segment runs from (500,100) to
				// (500,150).
				if (isXBreak) {
					breakLine.addPoint(breakXY, points.getBounds().y);
					breakLine.addPoint(breakXY, points.getBounds().y + points.getBounds().height);
				} else {
					pointer = V_CONNECTION_PB_ARROW;
					breakLine.addPoint(points.getBounds().x, breakXY);
					breakLine.addPoint(points.getBounds().x + points.getBounds().width, breakXY);
				}
				final PointList intersections = new PointList();
				final PointList distances = new PointList();
				if (PointListUtilities.findIntersections(PointListUtilities.copyPoints(points), breakLine, intersections,
						distances)) {
					// A second crossing is shown by the bonus marker, which has no locator and is
					// placed directly here.
					if (intersections.size() > 1) {
						if (bonus == null) {
							bonus = new PageBreaksDecoration(connectionFigure, -1, isXBreak);
							connectionFigure.add(bonus);
						}
						bonus.setLocation(intersections.getPoint(1));
					} else if (bonus != null) {
						// Removal is checked against the children first so a marker that is
						// already gone is not removed twice.
						try {
							if (connectionFigure.getChildren().contains(bonus)) {
								connectionFigure.remove(bonus);
							}
						} catch (final Exception e) {
							ExceptionLogger.logException(e);
							System.out.println();
						}
						bonus = null;
					}
					// The first intersection becomes the main marker's position, and the template
					// is switched to the axis-specific shape.
					p = intersections.getFirstPoint();
					((PolylineDecoration) arrow).setTemplate(pointer);

				}
			}
			// With the reference point equal to the location, the rotation angle is atan2(0,0) =
			// 0, so the template is drawn unrotated.
			arrow.setLocation(p);
			arrow.setReferencePoint(p);

		}

	}

	class MyArrowLabelLocator extends MidpointLocator {

		public MyArrowLabelLocator(final Connection c, final int index, final int xNo) {
			super(c, index);
		}

		@Override
		public void relocate(final IFigure target) {
			// The label follows the outer marker, so it depends on the marker having been
			// relocated first.
			final Point p = new Point(PageBreaksDecoration.this.getLocation());
			p.translate(4, 4);
			if (isXBreak) {
				// Pages are sampled 7 pixels either side of the shifted point; a marker at
				// (200,50) gives p (204,54) and samples at (197,54) and (211,54).
				final int page1 = getPageNumber(new Point(p.x - 7, p.y));
				final int page2 = getPageNumber(new Point(p.x + 7, p.y));
				// The page from the higher coordinate is listed first, and the text is cleared
				// when both samples fall on the same page.
				if (page1 != page2) {
					((Label) target).setText("D" + page2 + "         D" + page1);
				} else {
					((Label) target).setText("");
				}
			} else {
				final int page1 = getPageNumber(new Point(p.x, p.y - 7));
				final int page2 = getPageNumber(new Point(p.x, p.y + 7));
				if (page1 != page2) {
					((Label) target).setText("D" + page2 + "\nD" + page1);
				} else {
					((Label) target).setText("");
				}
			}
			final String labelText = ((Label) target).getText();
			if (labelText != null && !labelText.isEmpty()) {
				if (isXBreak) {
					// The label is sized to its text, then centred under the point: for a width of
					// 60, x becomes 204 - 30 + 5 = 179.
					final Dimension textSize = FigureUtilities.getTextExtents(labelText, getFont());
					target.setSize(textSize);
					p.setLocation(p.x - textSize.width / 2 + 5, p.y + 3);
				} else {
					final Dimension textSize = FigureUtilities.getTextExtents(labelText, getFont());
					target.setSize(textSize);
					// For Y breaks the label sits wholly to the left of the point and slightly
					// above it.
					p.setLocation(p.x - textSize.width - 10, p.y - 8); 
				}
			}
			target.setLocation(p);
		}

		/**
		 * Page numbers come from the page-breaks layer held by the connection figure.
		 */
		public int getPageNumber(final Point p) {
			final PageBreaksLayer pbl = ((ConnectionEditPart.PASConnectionFigure) getConnection()).getPageBreaksLayer();
			return pbl.getPageNumber(p);
		}

	}

}
