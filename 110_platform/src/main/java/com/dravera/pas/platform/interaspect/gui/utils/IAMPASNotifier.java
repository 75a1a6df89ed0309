/*
 * Reacts to the application's shutdown notice by logging it as a user action. When a project is
 * active, it also runs the services controller's save cleanup inside a transactional operation on
 * the workspace editing domain. The opening notice does nothing.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is used to receive various PAS notifications
 * It delegates these to the IAM services controller where appropriate 
 */
public class IAMPASNotifier implements IPasNotifier 
{
	/**
	 * Created on first use by getLogger, so callers should go through that method rather than read
	 * the field.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(IAMPASNotifier.class);
		}
		return logger;
	}

	/**
	 * @see com.dravera.pas.platform.gui.pasNotifier.IPasNotifier#notifyPasClosingDown()
	 */
	public void notifyPasClosingDown() 
	{
		
		getLogger().log(UserActions.USER_ACTION,"Closing down PAS4000");
		final IAMServicesControllerImpl controller = (IAMServicesControllerImpl)IAMServicesControllerImpl.getInstanceForActiveProject();
		// When the active project has no controller, the shutdown is only logged.
		if (controller != null)
		{
			IUndoableOperation operation = 
	            new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
	            						    "Add IAMDef and setup ICM")
	            {
	                @Override
	                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
	                {
	                	try
	                	{
	                		// The graceful-exit flag is set before the cleanup and reset to false
	                		// if the cleanup throws. Either way the operation returns OK, so a
	                		// failure shows only in the log.
	                		controller.setGracefulExit(true);
	                		controller.cleanupOnSave();
	                	}
	                	catch (Exception e)
	                	{
	                		ExceptionLogger.logException(e);
	                		controller.setGracefulExit(false);
	                	}
	                	
	                	
	                    return Status.OK_STATUS;
	                }
	            };
		    try
	        {
	            // Runs at once with no progress monitor or adaptable info; an ExecutionException
	            // is logged, not rethrown.
	            operation.execute(null, null);
	        } 
	        catch (ExecutionException e) 
	        {
	            ExceptionLogger.logException(e);
	        }
		}
	}

	@Override
	public void notifyPasOpening() {
		
	}
}
