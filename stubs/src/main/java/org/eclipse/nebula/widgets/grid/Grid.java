// Stand-in for org.eclipse.nebula.widgets.grid.Grid (Nebula Grid widget, not served on Maven Central).
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The spreadsheet-like table widget. The project only names the class (as a composite that never
 * takes the following controls as children); it is a plain canvas here.
 */
public class Grid extends Canvas {

	public Grid(Composite parent, int style) {
		super(parent, style);
	}
}
