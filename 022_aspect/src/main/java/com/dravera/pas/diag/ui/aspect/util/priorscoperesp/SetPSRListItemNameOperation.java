/*
 * Wraps one rename of a PSRListItem as a transactional EMF operation: the constructor stores the
 * target item and new name, and doExecute applies that name when the operation runs in the
 * workspace editing domain.
 */
package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Undoable operation to set the name of a PSRListItem
 *
 */
public class SetPSRListItemNameOperation extends PASAbstractEMFOperation
{
	private final PSRListItem _psrListItem;
	private final String _newName;
	
	public SetPSRListItemNameOperation(final PSRListItem psrListItem,final String name)
	{
		super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"Set name");
		this._psrListItem = psrListItem;
		this._newName = name;
	}
	
	@Override
	protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException
	{
		// Sets the stored name as given, with no duplicate or blank check here; such checks must
		// happen before this operation is executed.
		_psrListItem.setName(_newName);
		return Status.OK_STATUS;
	}
}
