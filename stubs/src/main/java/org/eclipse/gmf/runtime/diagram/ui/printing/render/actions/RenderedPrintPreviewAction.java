// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.RenderedPrintPreviewAction (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.actions;

import org.eclipse.jface.action.Action;

/**
 * The print preview action of diagram editors; disabled, as printing is not offered by this
 * stand-in.
 */
public class RenderedPrintPreviewAction extends Action {
	private final EnhancedPrintActionHelper printActionHelper;

	public RenderedPrintPreviewAction(EnhancedPrintActionHelper printActionHelper) {
		super("Print Preview");
		this.printActionHelper = printActionHelper;
		setEnabled(false);
	}

	public EnhancedPrintActionHelper getPrintActionHelper() {
		return printActionHelper;
	}
}
