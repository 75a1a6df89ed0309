/*
 * Contract that exposes two figure parts: an assignment figure and an interface figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

public interface IWithAssignmentAndInterfaceFigureParts {
	
	IFigure getAssignmentFigure();
	
	IFigure getInterfaceFigure();
}
