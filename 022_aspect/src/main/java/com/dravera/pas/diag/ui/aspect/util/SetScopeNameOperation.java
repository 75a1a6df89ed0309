/*
 * Sets the name of a single PSR list item used as a scope, inside an EMF operation on the
 * workspace editing domain. It does not prompt, propagate to other items or save the aspect.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SetScopeNameOperation extends PASAbstractEMFOperation {
	private final PSRListItem _scope;
	private final String _scopeName;

	public SetScopeNameOperation(final PSRListItem scope, final String name) {

		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set scope name");
		_scope = scope;
		_scopeName = name;
	}

	/**
	 * Writes the stored name as given and always returns OK_STATUS.
	 */
	@Override
	protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
		_scope.setName(_scopeName);
		return Status.OK_STATUS;
	}
}
