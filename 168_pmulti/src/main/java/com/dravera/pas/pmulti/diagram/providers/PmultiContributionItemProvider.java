/*
 * Supplies workbench actions by ID, returning a rendered print preview for the
 * "printPreviewAction" ID and delegating every other ID to the GMF base provider.
 */
package com.dravera.pas.pmulti.diagram.providers;

import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.EnhancedPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.RenderedPrintPreviewAction;
import org.eclipse.jface.action.IAction;

public class PmultiContributionItemProvider extends AbstractContributionItemProvider {

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider#createAction(java.lang.String,
	 *      org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor)
	 */
	@Override
	protected IAction createAction(String actionId,
			IWorkbenchPartDescriptor partDescriptor) {
        	// Calls equals on actionId, so a null ID throws NullPointerException here before the
        	// superclass sees it; each matching request gets a new action and a new helper.
        	if (actionId.equals("printPreviewAction")) { //$NON-NLS-1$
                return new RenderedPrintPreviewAction(
                    new EnhancedPrintActionHelper());
            } 

		return super.createAction(actionId, partDescriptor);
	}

}
