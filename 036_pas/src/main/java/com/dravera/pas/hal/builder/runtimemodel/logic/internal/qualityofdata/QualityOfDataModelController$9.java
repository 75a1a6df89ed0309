package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Runs HalInitializeSemanticCommand inside this operation. The editingDomain passed to the command
 * is held apart from the one given to the base class.
 */
class QualityOfDataModelController$9 extends PASAbstractEMFOperation {
	private final Resource resource;
	private final TransactionalEditingDomain editingDomain;
	private final PBaseObject object;
	QualityOfDataModelController$9(final TransactionalEditingDomain transactionalEditingDomain, String label, Resource resource, TransactionalEditingDomain editingDomain, PBaseObject object) {
		super(transactionalEditingDomain, label);
		this.resource = resource;
		this.editingDomain = editingDomain;
		this.object = object;
	}
	
		@Override
		protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
			// Create and run the HAL semantic initialization command.
			try {
				HalInitializeSemanticCommand initializeSemanticCommand = new HalInitializeSemanticCommand(resource, editingDomain, object);
				// The nested command gets a NullProgressMonitor and null info, so the caller's
				// monitor never sees its progress.
				initializeSemanticCommand.doExecuteWithResult(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				// The failure is logged and passed on to the caller.
				ExceptionLogger.logException(e);
				throw e;
			}
			return Status.OK_STATUS;
		}
	
}
