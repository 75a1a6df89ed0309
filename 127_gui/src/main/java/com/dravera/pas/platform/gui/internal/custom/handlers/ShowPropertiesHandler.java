/*
 * Opens the standard Eclipse Properties view in the active workbench page when the command runs.
 * If the view can't be created, the PartInitException is logged through ExceptionLogger and the
 * handler's logger, and is not propagated, so the command still returns null.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowPropertiesHandler extends AbstractHandler 
{
	/**
	 * View id of the Eclipse Properties view, passed to showView.
	 */
	public static final String PLATFORM_PROPERTIES_VIEW_ID = "org.eclipse.ui.views.PropertySheet";

	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;	
	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ShowPropertiesHandler.class);
		return logger;
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException
	{	
		getLogger().log(UserActions.USER_ACTION, "Showing properties");
		try 
		{
	      PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(PLATFORM_PROPERTIES_VIEW_ID);
	    } 
	    catch (PartInitException e)
	    {
	    	ExceptionLogger.logException(e);
	      getLogger().error("cannot show view " + PLATFORM_PROPERTIES_VIEW_ID, e);
	    }
	    return null;
	}
	
	
}
