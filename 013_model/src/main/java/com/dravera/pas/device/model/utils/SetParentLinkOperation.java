/*
 * Wraps the setting of a child side's parent link as an operation tied to a transactional editing
 * domain. DeviceResourceUtils runs it after reloading a resource whose child-side root has no
 * parent link.
 */
package com.dravera.pas.device.model.utils;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SetParentLinkOperation extends NoUndoEMFOperation {

	private ParentSideOfReference _parent;
	private ChildSideOfReference _child;
	
	public SetParentLinkOperation(TransactionalEditingDomain domain, ParentSideOfReference parent, ChildSideOfReference child) {
		super(domain, "Set parent of child for Device");
		this._parent = parent;
		this._child = child;		
	}
	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Replaces any existing link and reports OK without checking the result.
		this._child.setParentLink(this._parent);
		return Status.OK_STATUS;
	}

}
