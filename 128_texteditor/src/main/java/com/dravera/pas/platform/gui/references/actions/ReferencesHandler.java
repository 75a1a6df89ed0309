/*
 * A command handler that asks the reference providers in contributed order for the selection's
 * references. The first non-null answer is shown in the references view, together with the class
 * names every provider filters out, and only that one provider is used per run.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.gui.references.extension.IReferenceProvider;
import com.dravera.pas.platform.gui.references.extension.ReferenceProviders;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.view.ReferencesView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Show References: the first reference provider that knows the selection gives what to look up,
 * and the references view shows it.
 */
public class ReferencesHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		for (IReferenceProvider provider : ReferenceProviders.getProviders()) {
			ReferencesInfo info = provider.getReferencesInfo(event);
			if (info != null) {
				try {
					ReferencesView view = (ReferencesView) HandlerUtil.getActiveWorkbenchWindowChecked(event)
							.getActivePage().showView(ReferencesView.ID);
					view.setInput(info, ReferenceProviders.getFilterClassNames());
				} catch (PartInitException e) {
					// A view that fails to open is reported as a command failure instead of
					// falling through to the message.
					throw new ExecutionException(e.getMessage(), e);
				}
				return null;
			}
		}
		// Reached only when every provider returned null, including when none is registered.
		MessageDialog.openInformation(HandlerUtil.getActiveShellChecked(event), "References", //$NON-NLS-1$
				"No references can be shown for the selection."); //$NON-NLS-1$
		return null;
	}
}
