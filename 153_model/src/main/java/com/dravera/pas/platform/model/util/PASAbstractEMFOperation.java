/*
 * Extends the EMF workspace operation with one untyped result slot, so a subclass's doExecute can
 * store a value with setResult for the caller to read with getResult once the operation has run.
 */
package com.dravera.pas.platform.model.util;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Add a result field to the parent AbstractEMFOperation to return values.
 * 
 */

public abstract class PASAbstractEMFOperation extends AbstractEMFOperation {
	/**
	 * Stays null until set; package-private, so classes in this package can also write it
	 * directly.
	 */
	Object _result;

	public PASAbstractEMFOperation(final TransactionalEditingDomain domain, final String label) {
		super(domain, label, null);
	}

	@Override
	protected abstract IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	public Object getResult() {
		return _result;
	}

	public void setResult(final Object result) {
		_result = result;
	}

}
