/*
 * Base for EMF operations on a transactional editing domain that let subclasses store a value for
 * callers to read. Subclasses implement doExecute and may call setResult; getResult returns null
 * until then.
 */
package com.dravera.pas.platform.core.transactions;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * EMF operation without transaction options that can hold a result.
 */
public abstract class PASAbstractEMFOperation 
	extends AbstractEMFOperation
{
	Object _result;
	public PASAbstractEMFOperation(TransactionalEditingDomain domain, String label)
	{
		// Null options give default transaction behaviour, unlike NoUndoEMFOperation's no-undo
		// options.
		super(domain, label, null);
	}

	@Override
	protected abstract IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;
	
	public Object getResult()
	{
		return _result;
	}
	
	public void setResult(Object result)
	{
		_result = result;
	}
}
