// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.EnhancedPrintActionHelper (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.actions;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Prints a diagram editor's diagram.
 */
public class EnhancedPrintActionHelper {

	public EnhancedPrintActionHelper() {
	}

	/** Printing is not offered by this stand-in. */
	public void doPrint(IWorkbenchPart workbenchPart) {
		throw new UnsupportedOperationException("Diagram printing is not available");
	}
}
