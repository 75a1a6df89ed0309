/*
 * Closes the diagnostic error log view when a project-close event arrives. handleEvent matches the
 * event type string and passes the event's project to closeProjectFinalisation. That method finds
 * the view by its part ID on the active page, hides it and then disposes it.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/** 
 * A simple listener to close the Diagnostic Error log when the project close event fires
 *
 */
public class DiagnosticLogCloser implements IPasEventListener 
{
	private static String DIAG_LOG_ID = DiagnosticErrorLogView.ID;
	
	public void closeProjectFinalisation(IPasProject pasProject) 
	{
		try 
		{
			// Each step is guarded, so nothing happens without a running workbench, an active
			// window, an active page and an open view. Any exception is logged and printed, never
			// rethrown to the event source.
			if (PlatformUI.isWorkbenchRunning()) 
			{
				IWorkbenchWindow workbenchWindow = 
					PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				
				if ( workbenchWindow != null ) 
				{
					IWorkbenchPage page = workbenchWindow.getActivePage();
					if ( page != null ) 
					{
						IViewPart diagLog = page.findView(DIAG_LOG_ID);
						if ( diagLog != null ) 
						{
							page.hideView(diagLog);
							diagLog.dispose();
						}
					}
				}
			}
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}
	
	@Override
	public void handleEvent(IPasEvent event) 
	{
		if ((event.getType()).equals("com.dravera.pas.platform.logic.project.close")) //$NON-NLS-1$
		{
			closeProjectFinalisation(event.getProject());
		}
		
	}

}
