package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Routes the connections of a rung as ladder lines: horizontal, and where the two ends lie on
 * different heights, down or up half way between them.
 */
public class LadderConnectionRouter extends AbstractRouter {

	private final UIContext _uiContext;

	public LadderConnectionRouter(UIContext uiContext) {
		_uiContext = uiContext;
	}

	public UIContext getUIContext() {
		return _uiContext;
	}

	public void route(Connection connection) {
		Point start = getStartPoint(connection).getCopy();
		Point end = getEndPoint(connection).getCopy();
		connection.translateToRelative(start);
		connection.translateToRelative(end);
		PointList points = new PointList();
		points.addPoint(start);
		if (start.y != end.y) {
			int middle = start.x + (end.x - start.x) / 2;
			points.addPoint(middle, start.y);
			points.addPoint(middle, end.y);
		}
		points.addPoint(end);
		connection.setPoints(points);
	}
}
