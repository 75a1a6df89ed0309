/*
 * Builds a figure from a circle and a horizontal line set side by side in a two-column grid with
 * no spacing or margins. The line comes first when left is true and the circle comes first
 * otherwise. The line is drawn at half the circle's height, so it meets the circle's vertical
 * middle. updateLineLength redraws the line at a new length, and setForegroundColor recolours both
 * parts together.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

public class EllipseWithLine extends Figure {

	private PolylineShape _LinePart;
	private Shape _EllipsePart;
	private int _lineLength;
	private int _circleDiameter;
	
	public EllipseWithLine(int circleDiameter, int lineLength, boolean left) {		
		_circleDiameter=circleDiameter;
		_lineLength=lineLength;
		init(circleDiameter, lineLength, left);
	}
	
	private void init(int circleDiameter, int lineLength, boolean left){
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayoutManager(layout);
		// The anonymous subclass only turns antialiasing on before the normal ellipse painting, so
		// the circle's edge is smoothed.
		_EllipsePart = new Ellipse() {
			public void paintFigure(org.eclipse.draw2d.Graphics graphics) {
				graphics.setAntialias(SWT.ON);
				super.paintFigure(graphics);
			}
		};
		_EllipsePart.setSize(circleDiameter, circleDiameter);
		_LinePart = new PolylineShape();
		_LinePart.setPreferredSize(lineLength, circleDiameter);
		_LinePart.setForegroundColor(ColorConstants.black);
		_LinePart.setLineWidth(1);
		// Integer division, so a diameter of 15 puts the line at y=7.
		int yPosition=circleDiameter/2;
		_LinePart.setStart(new Point(0, yPosition));
		_LinePart.setEnd(
				 new Point(lineLength, yPosition));
		if (left){
			this.add(_LinePart);
			this.add(_EllipsePart);
		}
		else {
			this.add(_EllipsePart);
			this.add(_LinePart);
		}
		
	}
	
	public PolylineShape getLinePart(){
		return _LinePart;
	}
	
	public Shape getCirclePart(){
		return _EllipsePart;
	}
	
	public void updateLineLength(int newLength){
		// An unchanged length skips the work. Otherwise the preferred size and both end points are
		// reset together so layout and drawing agree; for example, newLength 40 with diameter 12
		// gives a line from (0,6) to (40,6).
		if (newLength != _lineLength){
			_LinePart.setPreferredSize(newLength, _circleDiameter);
			int yPosition=_circleDiameter/2;
			_LinePart.setStart(new Point(0, yPosition));
			_LinePart.setEnd(new Point(newLength, yPosition));
			_lineLength=newLength;
		}
	}
	
	public int getWidthWithHalfCircleOffset(){
		// Subtracts half the diameter from the whole preferred width; for example, a preferred
		// width of 52 with diameter 12 returns 46.
		return this.getPreferredSize().width-(_circleDiameter/2);	
	}

	public void setForegroundColor(Color fg){
		super.setForegroundColor(fg);
		_EllipsePart.setForegroundColor(fg);
		_LinePart.setForegroundColor(fg);
	}	
}
