/*
 * Adds a list of interfaces to an interface model root in one EMF workspace operation, and removes
 * them one at a time on undo.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class AddManyInterfaceCommand extends AbstractEMFOperation {

	
	InterfaceModelRoot _rootModel;
	List<IMInterface> _interfacesToAdd;
	
	
	public AddManyInterfaceCommand(TransactionalEditingDomain domain, String label, InterfaceModelRoot rootModel, List<IMInterface> interfacesToAdd)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		_rootModel = rootModel;
		_interfacesToAdd = interfacesToAdd;
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// addAll appends the interfaces in list order. The constructor keeps the caller's list
		// rather than a copy, so changes the caller makes to it later also change what doExecute
		// and doUndo see.
		_rootModel.getInterfaces().addAll(_interfacesToAdd);
		return Status.OK_STATUS;
	}


	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

	    // Each interface goes through removeInterface on its own, mirroring the single addAll in
	    // doExecute.
	    for (IMInterface type : _interfacesToAdd)
	    {
	    	_rootModel.removeInterface(type);
	    }
		 
	     
		return Status.OK_STATUS;
	}
	
}
