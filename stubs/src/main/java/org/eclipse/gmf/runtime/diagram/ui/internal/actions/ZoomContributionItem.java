// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.actions;

import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.jface.action.ContributionItem;

/**
 * The zoom box of a diagram editor's toolbar.
 */
public class ZoomContributionItem extends ContributionItem {
	private ZoomManager zoomManager;

	public ZoomContributionItem(ZoomManager zoomManager) {
		this.zoomManager = zoomManager;
	}

	public ZoomManager getZoomManager() {
		return zoomManager;
	}

	public void setZoomManager(ZoomManager zoomManager) {
		this.zoomManager = zoomManager;
	}
}
