package com.dravera.pas.platform.interaspect.services.operations;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * An operation on the interface model of the active project: execute runs process, undo and redo
 * run undoProcess and redoProcess after the recorded change is undone or redone, each in a write
 * transaction of the given domain and with the active project's interface model controller.
 */
public abstract class AbstractOperation extends PASAbstractEMFOperation {

	public AbstractOperation(TransactionalEditingDomain domain, String label) {
		super(domain, label);
	}

	protected abstract IStatus process(IAMServicesController controller);

	protected abstract IStatus undoProcess(IAMServicesController controller);

	protected abstract IStatus redoProcess(IAMServicesController controller);

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return process(IAMServicesControllerImpl.getInstanceForActiveProject());
	}

	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus status = super.doUndo(monitor, info);
		return status.isOK() ? undoProcess(IAMServicesControllerImpl.getInstanceForActiveProject()) : status;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus status = super.doRedo(monitor, info);
		return status.isOK() ? redoProcess(IAMServicesControllerImpl.getInstanceForActiveProject()) : status;
	}
}
