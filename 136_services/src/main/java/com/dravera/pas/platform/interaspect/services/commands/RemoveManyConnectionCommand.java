/*
 * Removes a list of connections from a connection model root and unlinks each one from its two
 * interfaces; undo re-adds and relinks them. doExecute unlinks every connection, hands the whole
 * list to the helper to remove agree information, and only then removes the connections from the
 * root. doUndo reverses this order: it re-adds the connections to the root first, then relinks
 * them and adds agree information one connection at a time.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class RemoveManyConnectionCommand extends AbstractEMFOperation {

	
	ConnectionModelRoot _rootConnectionModel;
	List<IACConnection> _connectionsToRemove;
	IAMServicesControllerImpl _controller;
	
	
	public RemoveManyConnectionCommand(TransactionalEditingDomain domain, String label, ConnectionModelRoot rootConnectionModel, List<IACConnection> connectionsToRemove, IAMServicesControllerImpl controller)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		_rootConnectionModel = rootConnectionModel;
		_connectionsToRemove = connectionsToRemove;
		_controller = controller;
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		for (IACConnection connection : _connectionsToRemove) {
		    
	        /*
	         * Connected Interfaces
	         */
	        ICMInterface one = (ICMInterface) connection.getIMInterfaceOne();
	        // Both interfaces are dereferenced with no null check, here and in doUndo, so every
	        // connection in the list must have both of its interfaces set.
	        ICMInterface two = (ICMInterface) connection.getIMInterfaceTwo();
	        
	        // For a connection c between A and B, this drops B from A's connected interfaces and A
	        // from B's, then drops c from the connection lists of both.
	        one.getConnectedInterfaces().remove(two);
	        two.getConnectedInterfaces().remove(one);

	        one.getConnections().remove(connection);
	        two.getConnections().remove(connection);		    
	        
		}
        
        /*
         * Update the connection information on the root model
         */
	    IAMServicesControllerHelper.removeAgreeInformation(_connectionsToRemove);
		
	    _rootConnectionModel.getConnections().removeAll(_connectionsToRemove);
	    
	    return Status.OK_STATUS;
	}


	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		_rootConnectionModel.getConnections().addAll(_connectionsToRemove);
		
		for (IACConnection connection : _connectionsToRemove) {
		    
	        /*
	         * Connected Interfaces
	         */
	        ICMInterface one = (ICMInterface) connection.getIMInterfaceOne();
	        ICMInterface two = (ICMInterface) connection.getIMInterfaceTwo();
	        
	        // Unlike the contains-guarded adds in AddManyConnectionCommand, these adds are
	        // unconditional, so each partner and each connection is appended exactly as listed.
	        one.getConnectedInterfaces().add(two);
	        two.getConnectedInterfaces().add(one);

	        one.getConnections().add(connection);
	        two.getConnections().add(connection);		    
	        
		    /*
	         * Update the connection information on the root model
	         */
		    IAMServicesControllerHelper.addAgreeInformation(connection);
		}
        
		return Status.OK_STATUS;
	}	
	
}
