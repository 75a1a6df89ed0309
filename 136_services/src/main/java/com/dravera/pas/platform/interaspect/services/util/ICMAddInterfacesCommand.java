/*
 * Provides a base for transactional commands that add interfaces on the workspace editing domain,
 * with subclasses recording each added interface in a shared list. Undo walks that list, gathers
 * the connections of each added interface through the active project's services controller, and
 * then lets the transactional superclass revert the recorded changes. Any exception during undo is
 * logged and turns the result into a cancel status instead of propagating.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public abstract class ICMAddInterfacesCommand extends AbstractTransactionalCommand {
	
	/**
	 * Filled by subclasses with the interfaces they add; doUndo reads it to find their
	 * connections.
	 */
	protected List<IMInterface> _objectsAdded = new ArrayList<IMInterface>();
	
	
	private static Logger logger = null;
	
	/**
	 * Created on first call and reused afterwards, keyed to the services controller class rather
	 * than this one.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IAMServicesControllerImpl.class);
		}
		return logger;
	}
	
	/**
	 * Runs on the workspace editing domain and passes null for the options and affected files.
	 */
	public ICMAddInterfacesCommand(String label) {
		super(PlatformTransactionUtils.getWorkspaceEditingDomain(), label, null, null);
	}
	
	
	/**
	 * {@inheritDoc}
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndo(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		
		IStatus status = Status.OK_STATUS;
		try {
			// Gathers the connections of every added interface before the undo.
			List<IACConnection> conns = new ArrayList<IACConnection>();
			IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
			Iterator iterator = _objectsAdded.iterator();
			while (iterator.hasNext()) {
				IMInterface interfaceAdded = (IMInterface) iterator.next();
				conns.addAll(controller.getConnections(interfaceAdded));
					
			}
			
			// The superclass reverts the model changes recorded during execution; its status is
			// returned unchanged.
			status = super.doUndo(monitor, info);
			
			return status;
		}
		catch (Exception e) {
			// An exception from the lookup or the undo is logged three ways and reported as
			// cancel.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e.getMessage(), e);
			return Status.CANCEL_STATUS;
		}
	}

}
