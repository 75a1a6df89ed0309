package com.dravera.pas.iec1131.gui.editor.ld.layout;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

/**
 * Routes the lines between the given anchor points around the given obstacle figures.
 */
public interface IRouter {

	List<PolylineConnection> getLinesCoordinates(List<IFigure> obstacles, List<Point> anchors);
}
