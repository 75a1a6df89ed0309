/*
 * Renames a priority as an EMF operation on the workspace editing domain, asking the user to
 * confirm first unless the new name is empty or pop-ups are suppressed. On confirmation the new
 * name is written to the given priority and to every same-numbered priority list entry in the
 * controller's diagnostic aspect. It is also written to every same-numbered priority referenced
 * from the aspect's diagnostic decider configs, after which the aspect is saved.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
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

class PriorityListItemNameModifyOperation extends PASAbstractEMFOperation {
	final private CreateDiagnosticController parent;
	
	private String _name;
	private PriorityListItem _priority;
	private final boolean _noPopUps;

	public PriorityListItemNameModifyOperation(CreateDiagnosticController createDiagnosticController, String name, PriorityListItem priority, boolean noPopUps) {
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set priority name");
		parent = createDiagnosticController;
		_name = name;
		_priority = priority;
		_noPopUps = noPopUps;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// we must obtain the old name before we set the new one
		String originalPrioName = DiagUtils.getInstance().getPriorityName(_priority);
		
		// ask the user to confirm the renaming of the priority
		boolean continueWithPrioRename = _name.isEmpty() || _noPopUps ? true : MessageDialog.openQuestion(Display.getDefault().getActiveShell(), 
																										AspectMessages.Dialog_Title,
																										NLS.bind(AspectMessages.getString("PrioNameChangeWarning_MESSAGE_TEXT"), originalPrioName, _name));
		// A declined dialog returns CANCEL_STATUS and leaves every priority unchanged.
		if (continueWithPrioRename) {
			_priority.setName(_name);
			// propagate this name to the priorities that are contained in the diagnostics (priority list item copy) 
			// -> we must replace all copies separately
			changePriorityInAspect();
			propagatePrioChanges(_name);
			// The save runs only when the controller holds an aspect.
			if (parent._diagnosticAspect != null) { 
				DiagPersistenceUtils.saveDiagnosticsAspect(parent._diagnosticAspect);
			}
			return Status.OK_STATUS;
		} else {
			return Status.CANCEL_STATUS;
		}
		
	}

	private void changePriorityInAspect() {
		for (PriorityListItem item : parent._diagnosticAspect.getPriorities()) {
			// The copies are separate objects, so they are matched by number rather than identity;
			// renaming number 3 updates every entry numbered 3.
			if (item.getNumber() == _priority.getNumber()) {
				item.setName(_name);
			}
		}
	}

	/**
	 * Propagates the new name to all priorities that are referenced within diagnostics
	 */
	private void propagatePrioChanges(String newName) {
		for (DiagnosticItem currDiag : parent._diagnosticAspect.getDiagnosticItems()) {
			EList<DiagnosticInfoDeciderConfig> configs = currDiag.getDiagnosticInfoDeciderConfigs();
			for (DiagnosticInfoDeciderConfig config : configs) {
				PriorityListItem currPrio = config.getDiagnosticInformation().getPriority();
				// Configs without a priority are skipped.
				if (currPrio != null && currPrio.getNumber() == _priority.getNumber()) {
					currPrio.setName(newName);
				}
			}
		}
	}
	
	
}
