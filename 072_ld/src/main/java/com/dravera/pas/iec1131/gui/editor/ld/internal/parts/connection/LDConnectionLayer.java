package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.IFigure;

/**
 * Connection layer of the ladder editor. Paints the connections in their z-order
 * (IZOrderedConnection) and, while the selection tool looks for the part under the mouse, lets
 * the connections take no hits, so nodes below them stay selectable.
 */
public class LDConnectionLayer extends ConnectionLayer {

	private boolean _selectionInProgress = false;

	public void setSelectionInProgress(boolean selectionInProgress) {
		_selectionInProgress = selectionInProgress;
	}

	@Override
	public boolean containsPoint(int x, int y) {
		if (_selectionInProgress) {
			return false;
		}
		return super.containsPoint(x, y);
	}

	@Override
	public IFigure findFigureAt(int x, int y, org.eclipse.draw2d.TreeSearch search) {
		if (_selectionInProgress) {
			return null;
		}
		return super.findFigureAt(x, y, search);
	}

	@Override
	protected void paintChildren(org.eclipse.draw2d.Graphics graphics) {
		List<IFigure> ordered = new ArrayList<IFigure>(getChildren());
		Collections.sort(ordered, new Comparator<IFigure>() {
			@Override
			public int compare(IFigure a, IFigure b) {
				return zOrder(a) - zOrder(b);
			}
		});
		for (IFigure child : ordered) {
			if (child.isVisible() && child.intersects(graphics.getClip(new org.eclipse.draw2d.geometry.Rectangle()))) {
				graphics.pushState();
				child.paint(graphics);
				graphics.popState();
			}
		}
	}

	private static int zOrder(IFigure figure) {
		return figure instanceof IZOrderedConnection ? ((IZOrderedConnection) figure).getZOrder() : 0;
	}

}
