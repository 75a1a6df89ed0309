/*
 * A coil figure that adds a slanted stroke over the base coil's middle part, drawn at the coil's
 * line thickness; the no-argument constructor uses the editor UI context.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;

public class NegatedCoilFigure extends CoilFigure {

	public NegatedCoilFigure() {
		
		this(UIContext.EDITOR);
	}

	public NegatedCoilFigure(UIContext uiContext) {
		
		super(uiContext);
	}
	
	protected CoilMiddleFigure createMiddleFigure() {

		CoilMiddleFigure f = super.createMiddleFigure();
		PolylineShape line = new PolylineShape();
		line.setLineWidth(getLineThickness());
		line.setAntialias(SWT.ON);
		// The stroke runs from (18,24) up to (30,6). StackLayout stacks it over the children
		// already in the middle figure, and because it is added last it is painted on top.
		line.addPoint(new Point(18,24));
		line.addPoint(new Point(30,6));
		f.setLayoutManager(new StackLayout());
		f.add(line);
		return f;
	}
}
