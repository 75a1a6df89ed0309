// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.PolylineConnection;

/**
 * A polyline connection with dashed lines.
 */
public class PolylineConnectionEx extends PolylineConnection {
	private int[] lineDash;

	public PolylineConnectionEx() {
		super();
	}

	public void setLineDash(int[] dash) {
		this.lineDash = dash;
		repaint();
	}

	public int[] getLineDash() {
		return lineDash;
	}
}
