// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Contributes the providers' items to popup menus.
 */
public class ContributionItemService {
	private static final ContributionItemService instance = new ContributionItemService();

	public static ContributionItemService getInstance() {
		return instance;
	}

	/** Adds the contributed items to the menu; no provider contributes in this stand-in. */
	public void contributeToPopupMenu(IMenuManager popupMenu, IWorkbenchPart workbenchPart) {
	}
}
