package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This operation sets the scope of assigned Remedy
 * to a new element. Upon undo of this operation the older value is renewed.
 * 
 *
 */
public class SetRemedyScopeOperation extends PASAbstractEMFOperation {
	
	/**
	 * The scope is handed to the setter unchanged, null included.
	 */
	private final PSRListItem _scope;
	private final Remedy _remedy;
	
	/**
	 * Constructor to assign values to operation
	 * 
	 * @param scope_p new value for scope
	 * @param remedy_p remedy the new value is assigned to
	 */
	public SetRemedyScopeOperation(final PSRListItem scope_p, Remedy remedy_p) {
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set RemedyScope");
		this._scope = scope_p;
		this._remedy = remedy_p;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor_p, IAdaptable info_p) throws ExecutionException {
		// _remedy must be non-null, or execute ends in a NullPointerException. The change runs on
		// the workspace editing domain, not a project's domain.
		_remedy.setScope(_scope);
		return Status.OK_STATUS;
	}

}
