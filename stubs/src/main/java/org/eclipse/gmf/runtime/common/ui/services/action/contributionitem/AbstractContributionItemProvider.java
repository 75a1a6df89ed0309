// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;

/**
 * Base of the providers that contribute actions to menus and toolbars by id.
 */
public abstract class AbstractContributionItemProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return false;
	}

	/** @return the action of the id for the part, or null when this provider has none */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		return null;
	}
}
