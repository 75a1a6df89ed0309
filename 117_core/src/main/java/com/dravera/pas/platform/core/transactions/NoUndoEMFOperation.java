package com.dravera.pas.platform.core.transactions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * This class is to denote the commands that should be stored in the
 * workspace's operation history but are not to be marked as
 * "undoable".
 */

public abstract class NoUndoEMFOperation 
	extends		AbstractEMFOperation
{
	/** Option to set if the operation is not to be 
	 * marked as "undoable" when added to the operation history */
    public static final Map<Object, Object> NO_UNDO_OPTIONS;
    /**
     * Built once and made unmodifiable, so every operation shares this map and no caller can
     * change it.
     */
    static
    {
    	Map<Object, Object> options = new HashMap<Object, Object>();
    	options.put(Transaction.OPTION_NO_UNDO, Boolean.TRUE);
    	NO_UNDO_OPTIONS = Collections.unmodifiableMap(options);
    }
    
    /**
     * Null until setResult is called.
     */
    private Object _result;
    
	public NoUndoEMFOperation(
			TransactionalEditingDomain domain,
			String label) 
	{
		// Every subclass runs with OPTION_NO_UNDO. The label still appears in the operation
		// history.
		super(domain, label, NO_UNDO_OPTIONS);
	}

	@Override
	protected abstract IStatus doExecute(
			IProgressMonitor monitor, 
			IAdaptable info) throws ExecutionException;
	
	public Object getResult()
	{
		return _result;
	}

	public void setResult(Object result)
	{
		_result = result;
	}
}
