/*
 * Wraps the addition of one interface to an interface model root in an EMF workspace operation, so
 * the change runs through the given transactional editing domain. The constructor checks and
 * stores its targets. doExecute adds the interface, and doUndo removes the same instance again.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Adds a {@link IMInterface} to the root interface model
 */
public class AddInterfaceCommand extends AbstractEMFOperation {

	
	InterfaceModelRoot _interfaceModelRoot;
	IMInterface _interfaceToAdd;
	IAMServicesControllerImpl _controller;
	
	
	public AddInterfaceCommand(TransactionalEditingDomain domain, String label, InterfaceModelRoot interfaceModelRoot, IMInterface interfaceToAdd, IAMServicesControllerImpl controller)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		// Eclipse Assert.isNotNull throws at construction, so a null root, interface or controller
		// fails here and not later inside the transaction.
		Assert.isNotNull(interfaceModelRoot);
		Assert.isNotNull(interfaceToAdd);
		Assert.isNotNull(controller);
		
		_interfaceModelRoot = interfaceModelRoot;
		_interfaceToAdd = interfaceToAdd;
		_controller = controller;
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		_interfaceModelRoot.addInterface(_interfaceToAdd);
		return Status.OK_STATUS;
	}


	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Reverses doExecute by removing the exact instance stored at construction, so undo relies
		// on the command still holding that reference.
		_interfaceModelRoot.removeInterface(_interfaceToAdd);
		return Status.OK_STATUS;
	}
	
	
	
}
