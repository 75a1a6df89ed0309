package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This operation sets the priority of assigned DiagnosticInformation
 * to a new element. Upon undo of this operation the older value is renewed.
 * 
 *
 */
public class SetPriorityOperation extends PASAbstractEMFOperation {
	
	/**
	 * The priority is handed to the setter unchanged, null included.
	 */
	private final PSRListItem _priority;
	private final DiagnosticInformation _diagInformation;
	
	/**
	 * Constructor to assign values to operation
	 * 
	 * @param priority_p new value for priority
	 * @param diagInformation_p diagnostic information the new value is assigned to
	 */
	public SetPriorityOperation(final PSRListItem priority_p, DiagnosticInformation diagInformation_p) {
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set priority");
		this._priority = priority_p;
		this._diagInformation = diagInformation_p;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor_p, IAdaptable info_p) throws ExecutionException {
		// _diagInformation must be non-null, or execute ends in a NullPointerException. This runs
		// on the workspace editing domain, unlike SetLocationOperation, which uses a project's
		// domain.
		_diagInformation.setPriority(_priority);
		return Status.OK_STATUS;
	}
}
