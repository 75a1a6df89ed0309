/*
 * Renames a scope list item inside an EMF operation on the workspace editing domain, following the
 * same flow as the responsibility rename. The original name is resolved through DiagUtils
 * text-reference lookup, and that resolved text is what the user sees in the dialog. Propagation,
 * however, matches the raw stored name. Declining returns CANCEL_STATUS and skips the save.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

final class ScopeListItemNameModifyOperation extends PASAbstractEMFOperation {

	private final String _name;
	private final ScopeListItem _scope;
	private final boolean _noPopUps;
	private final CreateDiagnosticController parent;

	public ScopeListItemNameModifyOperation(final CreateDiagnosticController createDiagnosticController,
			final String name,
			final ScopeListItem scope,
			final boolean noPopUps) {

		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set scope name");
		parent = createDiagnosticController;
		this._name = name;
		this._scope = scope;
		this._noPopUps = noPopUps;
	}


	@Override
	protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
			throws ExecutionException {

		// The raw name is kept separately because scope names stored in the aspect are compared
		// against it, not against the looked-up text.
		String originalScopeName = this._scope.getName();
		String lookUporiginalScopeName = DiagUtils.getInstance().lookUpTextRef(originalScopeName);
		// A null or empty lookup falls back to the raw name, so the dialog always has something to
		// show.
		if (lookUporiginalScopeName == null || lookUporiginalScopeName.isEmpty()) {
			lookUporiginalScopeName = originalScopeName;
		}

		this._scope.setName(this._name);
		// An original name that is empty even after the fallback counts as a first naming, so
		// there is no prompt and no propagation.
		if (lookUporiginalScopeName.length() > 0) {
			boolean continueWithScopeRename = false;
			// An empty new name or the noPopUps flag goes ahead without asking.
			if (this._name.isEmpty() || _noPopUps) {
				continueWithScopeRename = true;
			} else {
				continueWithScopeRename = MessageDialog.openQuestion(
						Display.getDefault().getActiveShell(),
						AspectMessages.Dialog_Title,
						NLS.bind(
								AspectMessages.getString("ScopeNameChangeWarning_MESSAGE_TEXT"), //$NON-NLS-1$
								lookUporiginalScopeName, this._name));
			}
			if (continueWithScopeRename) {
				// The raw original name is passed here, so only scopes stored under exactly that
				// string are renamed.
				propagateScopeChanges(originalScopeName, this._name);
			} else {
				// Unlike the responsibility rename, this does not set the old name back and exits
				// before the aspect is saved.
				return Status.CANCEL_STATUS;
			}
		}
		if (parent._diagnosticAspect != null) {
			DiagPersistenceUtils.saveDiagnosticsAspect(parent._diagnosticAspect);
		}
		return Status.OK_STATUS;
	}

	private void propagateScopeChanges(final String originalScopeName, final String newName) {

		// Each decider config of each diagnostic item is checked, and its scope is renamed only on
		// an exact, case-sensitive match.
		for (final DiagnosticItem currDiag : parent._diagnosticAspect.getDiagnosticItems()) {
			final EList<DiagnosticInfoDeciderConfig> configs = currDiag.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig config : configs) {
				final ScopeListItem currScope =
						config.getDiagnosticInformation().getScope();

				if (currScope.getName().equals(originalScopeName))
					currScope.setName(newName);
			}
		}
	}
}
