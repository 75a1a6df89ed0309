// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.IFigure;

/**
 * Finds the map mode of a figure.
 */
public class MapModeUtil {

	public static IMapMode getMapMode(IFigure figure) {
		return MapModeTypes.DEFAULT_MM;
	}

	public static IMapMode getMapMode() {
		return MapModeTypes.DEFAULT_MM;
	}
}
