package com.dravera.pas.iec1131.gui.editor.ld.layout;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

/**
 * Computes the connection lines of a rung between the given anchor points, around the given
 * figures.
 */
public interface IRouter {

	List<PolylineConnection> getLinesCoordinates(List<IFigure> obstacles, List<Point> anchors);
}
