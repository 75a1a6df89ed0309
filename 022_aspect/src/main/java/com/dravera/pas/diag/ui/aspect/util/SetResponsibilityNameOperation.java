/*
 * Sets the name of a single PSR list item as a responsibility, inside an EMF operation on the
 * workspace editing domain. It changes nothing else in the model: it does not prompt, propagate or
 * save.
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

public class SetResponsibilityNameOperation extends PASAbstractEMFOperation {
	private final PSRListItem _responsibility;
	private final String _responsibilityName;

	public SetResponsibilityNameOperation(final PSRListItem resp, final String name) {

		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set responsibility name");
		_responsibility = resp;
		_responsibilityName = name;
	}

	/**
	 * Applies the stored name unconditionally, even if it is empty or the same as the current
	 * name, and always reports OK_STATUS.
	 */
	@Override
	protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
		_responsibility.setName(_responsibilityName);
		return Status.OK_STATUS;
	}
}
