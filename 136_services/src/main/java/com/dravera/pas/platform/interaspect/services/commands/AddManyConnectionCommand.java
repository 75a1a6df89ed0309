package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Adds the given connections to the given root connection model
 * and links them with their connected interfaces.
 */
public class AddManyConnectionCommand extends AbstractEMFOperation {

	
	ConnectionModelRoot _rootConnectionModel;
	List<IACConnection> _connectionsToAdd;
	IAMServicesControllerImpl _controller;
	ConnectionConfiguration _connectionConfiguration;
	
	
	/**
	 * Constructor.
	 * @param domain The editing domain 
	 * @param label A default label for the operation.
	 * @param rootConnectionModel The model to get connections
	 * @param connectionsToAdd The connections to add
	 * @param controller The controller.
	 */
	public AddManyConnectionCommand(TransactionalEditingDomain domain, String label, ConnectionModelRoot rootConnectionModel, List<IACConnection> connectionsToAdd, IAMServicesControllerImpl controller)
	{
		super(domain, label, NoUndoEMFOperation.NO_UNDO_OPTIONS);
		
		_rootConnectionModel = rootConnectionModel;
		_connectionsToAdd = connectionsToAdd;
		_controller = controller;
	}


	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		// Connections enter the root model first, so they are already contained there when
		// setupReferences links them to interfaces and updates agree information.
		addConnectionsToModel();
		setupReferences();
		
		return Status.OK_STATUS;
	}
	
	private void addConnectionsToModel() {
		_rootConnectionModel.getConnections().addAll(_connectionsToAdd);
	}


	private void setupReferences() {
		for (IACConnection iacConn : _connectionsToAdd) {

			/*
			 * Set the connection configuration
			 */
			if (iacConn.getConfiguration() != null)
			    iacConn.setConfiguration(iacConn.getConfiguration());
			else
			{
			    // A connection without a configuration gets a new one with cycle time 10 and
			    // timeout 10.
			    ConnectionConfiguration config = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
			    config.setCycleTime(10);
			    config.setTimeout(10);
			    iacConn.setConfiguration(config);
			}
			
			
	        /*
	         * Connected Interface
	         */
	        ICMInterface one = (ICMInterface) iacConn.getIMInterfaceOne();
	        // Both ends must be ICMInterface instances, or the cast throws ClassCastException.
	        ICMInterface two = (ICMInterface) iacConn.getIMInterfaceTwo();
	        // A connection missing either interface stays in the root model but gets no interface
	        // links and no agree information.
	        if (one == null || two == null)
	            continue;
	        
	        // The contains checks keep each link single, so running over an already linked
	        // connection adds nothing twice; links are always made in both directions.
	        if (! one.getConnectedInterfaces().contains(two))
	        	one.getConnectedInterfaces().add(two);
	        
	        if (! two.getConnectedInterfaces().contains(one))
	        	two.getConnectedInterfaces().add(one);
	        
	        if (! one.getConnections().contains(iacConn))
	        	one.getConnections().add(iacConn);
	        
	        if (! two.getConnections().contains(iacConn))
	        	two.getConnections().add(iacConn);
	        
	        
	        /*
	         * Update the connection information on the root model
	         */
	        IAMServicesControllerHelper.addAgreeInformation(iacConn);
		}
	}
	


	/**
	 * Unlinks each connection that has both interfaces set and removes every connection,
	 * then removes agree information once for the linked connections.
	 */
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		List<IACConnection> iacConns = new ArrayList<IACConnection>();
		for (IACConnection iacConn : _connectionsToAdd) {

	        /*
	         * Connected Interfaces
	         */
	        ICMInterface one = (ICMInterface) iacConn.getIMInterfaceOne();
	        ICMInterface two = (ICMInterface) iacConn.getIMInterfaceTwo();
	        
	        if (one != null && two != null) {
	        one.getConnectedInterfaces().remove(two);
	        two.getConnectedInterfaces().remove(one);

	        one.getConnections().remove(iacConn);
	        two.getConnections().remove(iacConn);		
	        iacConns.add(iacConn);
	        }

	        _rootConnectionModel.removeConnection(iacConn);
	        
		}
        
        /*
         * Update the connection information on the root model
         */
        IAMServicesControllerHelper.removeAgreeInformation(iacConns);
        
		return Status.OK_STATUS;
	}
	
}
