// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.geometry.Translatable;

/**
 * Converts between logical units (of the notation model) and device pixels.
 */
public interface IMapMode {

	int LPtoDP(int logicalUnit);

	int DPtoLP(int deviceUnit);

	Translatable LPtoDP(Translatable t);

	Translatable DPtoLP(Translatable t);
}
