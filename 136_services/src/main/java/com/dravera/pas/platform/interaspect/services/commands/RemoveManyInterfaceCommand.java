/*
 * Removes a set of interfaces from whichever interface model roots contain them, in one EMF
 * workspace operation, after the helper has handled their references. The class defines no undo of
 * its own.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.HashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class RemoveManyInterfaceCommand extends AbstractEMFOperation {

	
	HashSet<IMInterface> _interfacesToRemove;
	List<IACConnection> conns;
	
	public RemoveManyInterfaceCommand(TransactionalEditingDomain domain, String label, List<IMInterface> interfacesToRemove)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		// Copying into a HashSet drops duplicate interfaces, so each one is handled once. The
		// iteration order in doExecute no longer follows the caller's list.
		_interfacesToRemove = new HashSet<IMInterface>(interfacesToRemove);
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		IAMServicesControllerHelper.handleICMInterfaceReferencesOnRemoval(_interfacesToRemove);
		
		
		
	    for (IMInterface imInterface : _interfacesToRemove)
	    {
			// Each interface is removed from its own container, so interfaces from different roots
			// can be removed together. An interface with no container, or one held by another type
			// of object, is skipped.
			Object root = imInterface.eContainer();
				    
		    if (root != null && root instanceof InterfaceModelRoot)
		    {
		    	InterfaceModelRoot interfaceModelRoot = (InterfaceModelRoot) root;
				interfaceModelRoot.getInterfaces().remove(imInterface);
		    }
	    }
		
		return Status.OK_STATUS;
	}


}
