// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.EditPart;

/**
 * The drag tracker of diagram edit parts.
 */
public class DragEditPartsTrackerEx extends org.eclipse.gef.tools.DragEditPartsTracker {

	public DragEditPartsTrackerEx(EditPart sourceEditPart) {
		super(sourceEditPart);
	}
}
