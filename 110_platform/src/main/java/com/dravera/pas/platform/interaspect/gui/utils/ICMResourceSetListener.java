/*
 * Repairs back-links in interface model files as they load. For every ICM interface in the file's
 * root, the domain interface it contains is made to name that ICM interface as its container. The
 * repair is queued on the UI thread and done inside one transactional operation on the workspace
 * editing domain, so resourceLoaded returns before any link is changed.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ResourceLoadListener;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;

/**
 * Registered to be notified of <code>IM_FILE_EXTN</code>  resource loads
 * This works out which interfaces are covering ICMInterfaces and corrects the containment link
 * if necessary.
 * 
 */
public class ICMResourceSetListener extends ResourceLoadListener 
{
	public ICMResourceSetListener() 
	{
		super(IAMServicesControllerHelper.IM_FILE_EXTN);
	}
	
    public void resourceLoaded (final Resource resource)
    {
    	/**
    	 * Is the resource actually loaded ?
    	 */
    	if (!resource.getContents().isEmpty())
    	{
    		// The first content object is taken as the root; it must be an InterfaceModelRoot,
    		// because it is cast to that type when the operation runs.
    		final Object one = resource.getContents().get(0);
    		
	    	/**
	    	 * For each ICMInterface in the root, check that its contained domain
	    	 * interface points back to it and correct the link if not
	    	 */
		    	Runnable r = new Runnable()
		        {
		        	public void run() 
		        	{
		    			IUndoableOperation operation = 
		    		            new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
		    		            						     "") {
		    		                @Override
		    		                @SuppressWarnings("unchecked")
		    		                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
		    		                {
		    		                	InterfaceModelRoot root = (InterfaceModelRoot)one;
		    		                	// Only ICMInterface entries are examined; other interfaces
		    		                	// in the root are skipped.
		    		                	for (IMInterface imInterface : root.getInterfaces())
		    		                	{
		    		                		if (imInterface instanceof ICMInterface)
		    		                		{
		    		                			ICMInterface icmInterface = (ICMInterface)imInterface;
		    		                			IMInterface domainInterface = icmInterface.getContainedDomainObject();
		    		                			ICMInterface domainsICMInterface = domainInterface.getContainingICMInterface();
		    		                			
		    		                			// This is an identity comparison. The link is
		    		                			// written only when it names a different ICM
		    		                			// interface or none, so a file whose links are
		    		                			// already correct causes no model change.
		    		                			if (icmInterface != domainsICMInterface)
		    		                			{
		    		                				domainInterface.setContainingICMInterface(icmInterface);
		    		                			}
		    		                			
		    		                		}
		    		                	}

                                        return Status.OK_STATUS;
                                        
		    		                }
		    						@Override
		    						public boolean canExecute() 
		    						{
		    							return true;
		    						}
		    					};
		    		    try
		    		    {
		    		        // Runs at once with no monitor; an ExecutionException is only logged.
		    		        operation.execute(null, null);
		    		    }
		    		    catch (ExecutionException e)
		    		    {
		    		        ExceptionLogger.logException(e);
		    		    }
		        	}
		        };
		        
		        // asyncExec runs the task later on the default display's UI thread and returns
		        // immediately.
		        Display.getDefault().asyncExec(r);
    	}
	}
}
