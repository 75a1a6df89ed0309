/*
 * Removes one interface from an interface model root as an EMF workspace operation. doExecute
 * first passes the interface to the helper's reference handling, then removes it from the root and
 * records whether that worked; doUndo re-adds it only in that case.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Removes an {@link IMInterface} from the {@link InterfaceModelRoot}
 */
public class RemoveInterfaceCommand extends AbstractEMFOperation {

	
	InterfaceModelRoot _rootModel;
	IMInterface _interfaceToRemove;
	List<IACConnection> conns;
	/**
	 * True only between a successful removal and the next undo.
	 */
	private boolean _removed;

	
	public RemoveInterfaceCommand(TransactionalEditingDomain domain, String label, InterfaceModelRoot rootModel, IMInterface interfaceToRemove)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		_rootModel = rootModel;
		_interfaceToRemove = interfaceToRemove;
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		List<IMInterface> list = new ArrayList<IMInterface>();
				    
		list.add(_interfaceToRemove);
		
		IAMServicesControllerHelper.handleICMInterfaceReferencesOnRemoval(list);
		
		// With a null or empty root, nothing is removed and _removed stays false, so undo does
		// nothing. Otherwise the interface must be in the root, or Assert.isTrue throws.
		if(_rootModel != null && !_rootModel.getInterfaces().isEmpty())
		{
			Assert.isTrue(_rootModel.getInterfaces().contains(_interfaceToRemove));
		    _removed = _rootModel.getInterfaces().remove(_interfaceToRemove);
		}
		return Status.OK_STATUS;
	}


	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		if(_removed)
		{
			// add appends, so the interface returns at the end of the list rather than at its old
			// index. Clearing the flag keeps a repeated undo from adding it twice.
			_rootModel.getInterfaces().add(_interfaceToRemove);
			_removed = false;
		}
		
		return Status.OK_STATUS;
	}	
	
}
