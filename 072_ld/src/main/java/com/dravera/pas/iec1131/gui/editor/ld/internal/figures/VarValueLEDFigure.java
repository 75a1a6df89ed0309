package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.StackLayout;

/**
 * The LED the power flow shows as the value of a BOOL variable: the image figure the displayer
 * switches between the dark and the green LED.
 */
public class VarValueLEDFigure extends Figure {

	private final ImageFigure _led;

	public VarValueLEDFigure(ImageFigure led) {
		_led = led;
		setLayoutManager(new StackLayout());
		add(led);
	}

	public ImageFigure getLed() {
		return _led;
	}
}
