/*
 * Renames a responsibility list item inside an EMF operation on the workspace editing domain. When
 * the item already had a non-empty name, it either asks the user through a Yes/No dialog or goes
 * ahead directly. If it goes ahead, every responsibility in the controller's diagnostic aspect
 * that still carries the old name gets the new name too. Declining puts the old name back. In both
 * cases the aspect is then saved whenever the controller holds one.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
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

class ResponsibilityListItemNameModifyOperation extends PASAbstractEMFOperation {

	private final String _name;
	private final ResponsibilityListItem _responsibility;
	private final boolean _noPopUps;
	/**
	 * Supplies the diagnostic aspect that is both searched during propagation and saved at the
	 * end.
	 */
	private final CreateDiagnosticController parent;

	public ResponsibilityListItemNameModifyOperation(final CreateDiagnosticController createDiagnosticController,
			final String name,
			final ResponsibilityListItem responsibility,
			final boolean noPopUps) {

		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set responsibility name");
		parent = createDiagnosticController;
		this._name = name;
		this._responsibility = responsibility;
		this._noPopUps = noPopUps;
	}


	@Override
	protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
			throws ExecutionException {

		// The name is taken from DiagUtils before setName runs, so it reflects the value before
		// this change; propagation matches on this value.
		final String respName = DiagUtils.getInstance().getResponsibilityName(_responsibility);
		final String originalRespName = respName;
		this._responsibility.setName(_name);
		// An empty original name means the item is being named for the first time, so there is no
		// prompt and no propagation.
		if (originalRespName.length() > 0) {
			boolean continueWithRespRename = false;
			// An empty new name or the noPopUps flag skips the dialog and renames everywhere.
			if (_name.isEmpty() || _noPopUps) {
				continueWithRespRename = true;
			} else {
				// NLS.bind fills the message with the old name and the new name, in that order;
				// openQuestion blocks until the user answers and returns true for Yes.
				continueWithRespRename = MessageDialog.openQuestion(
						Display.getDefault().getActiveShell(),
						AspectMessages.Dialog_Title,
						NLS.bind(
								AspectMessages.getString("RespNameChangeWarning_MESSAGE_TEXT"), //$NON-NLS-1$
								originalRespName, _name));
			}
			if (continueWithRespRename) {
				propagateRespChanges(originalRespName, _name);
			} else {
				// Declining still reaches the save below and still returns OK_STATUS.
				this._responsibility.setName(originalRespName);
			}
		}
		if (parent._diagnosticAspect != null) {
			DiagPersistenceUtils.saveDiagnosticsAspect(parent._diagnosticAspect);
		}
		return Status.OK_STATUS;
	}


	/**
	 * Method to propagate the responsibility changes over all aspect
	 * 
	 * @param originalRespName
	 * @param newName
	 */
	private void propagateRespChanges(final String originalRespName, final String newName) {

		// Matching is exact and case-sensitive, and configs without a responsibility are skipped.
		// For example, renaming "Pump" to "Valve" changes a responsibility named "Pump" but leaves
		// one named "pump" as it is.
		for (final DiagnosticItem currDiag : parent._diagnosticAspect.getDiagnosticItems()) {
			final EList<DiagnosticInfoDeciderConfig> configs = currDiag.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig config : configs) {
				final ResponsibilityListItem currResp = config.getDiagnosticInformation().getResponsibility();
				if (currResp != null) {
					if (currResp.getName().equals(originalRespName))
						currResp.setName(newName);
				}
			}
		}
	}
}
