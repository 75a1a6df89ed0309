/*
 * Undoable EMF operation that unlinks one child reference from its parent reference inside the
 * editing domain given at construction. Both sides are fixed when the command is built, and
 * running it removes the child from the parent's children list and clears the child's parent link,
 * so both ends of the two-way reference agree.
 */
package com.dravera.pas.visu.logic.commands;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This class is an EMF command that detaches a
 * VisuResource object from the device to 
 * which it is currently attached.
 *
 */
public class DisconnectFromDeviceEMFCommand extends PASAbstractEMFOperation {

	private final ChildSideOfReference childSideOfReference;
	private final ParentSideOfReference psor;

	public DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain, String label,
			ChildSideOfReference childSideOfReference,
			ParentSideOfReference psor) {
		super(domain, label);
		this.childSideOfReference = childSideOfReference;
		this.psor = psor;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		// Both ends must change: removing the child only from the list would leave it pointing at
		// a parent that no longer lists it.
		psor.getChildrenLink().remove(childSideOfReference);
		childSideOfReference.setParentLink(null);
		return Status.OK_STATUS;
	}
	
}
