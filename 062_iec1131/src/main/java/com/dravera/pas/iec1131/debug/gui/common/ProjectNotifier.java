package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.WatchListsMessageLog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Provides callback when projects open etc.
 * 
 * 
 */
public class ProjectNotifier implements IPasEventListener 
{
	/** The logger for this class */
    private static Logger logger = null;
    
    /**
     * Local method to provide logging facilities.  
     * @return A <code>Logger</code> for this class. 
     */
    public static Logger getLogger() 
	{
	  // Created on first use and reused afterwards.
	  if (logger == null) logger = PlatformCorePlugin.getLogger(ProjectNotifier.class);
	  return logger;
	}  

    
    /**
     * Constructor
     */
    public ProjectNotifier()
    {    	
      // Only the download success event is registered here. handleEvent also dispatches project
      // events by their type.
      PasNotifier.getInstance().addListener(this, "com.dravera.pas.network.online.download.success");
    }
    
    
    /**
     * Finalisation when a project is closed.
     * Calls {@link #tidyUp(IPasProject)} to tidy up the variables. 
     * @param pasProject The project that is currently closing.
     */
    public void closeProjectFinalisation(IPasProject pasProject)
    {
        tidyUp(pasProject);
    }

    /**
     * Performs actions when a new project is being created
     * @param pasProject The project that is currently opening.
     */
    public void newProjectInitialisation(IPasProject pasProject)
    {
        // A new project only loads its stored lists. Powerflow lists and control managers are left
        // as they are.
        WatchViewController.getInstance().loadStoredLists(pasProject);
        TriggersController.getInstance().loadStoredTriggers(pasProject);
    }

    /**
     * Performs actions when a project is opened: loads the stored watch lists,
     * removes the powerflow lists and clears the control managers.
     * @param pasProject The project that is currently opening.
     */
    public void openProjectInitialisation(IPasProject pasProject)
    {
        // Stored lists are loaded first, then powerflow lists are removed and control managers
        // cleared. This leaves the opened project with no powerflow lists or control managers.
        WatchViewController.getInstance().loadStoredLists(pasProject);
        TriggersController.getInstance().loadStoredTriggers(pasProject);
        WatchViewController.getInstance().removePowerflowLists();
        VariableControlFactory.getInstance().clearControlManagerList();
    }

    /**
     * Performs actions when a project is activated.
     * @param pasProject The project that is currently activating.
     */
    public void activateProjectInitialisation(IPasProject pasProject)
    {
        WatchViewController.getInstance().loadStoredLists(pasProject);
        TriggersController.getInstance().loadStoredTriggers(pasProject);
        WatchViewController.getInstance().removePowerflowLists();
        VariableControlFactory.getInstance().clearControlManagerList();
        
        /*
         * Updating menus etc, on the UI thread only.
         */
        Display display = Display.getDefault();
        // View updates must run on the UI thread. asyncExec queues them and returns at once, so
        // the log clear and counter reset below can run before the view is updated.
        display.asyncExec(new Runnable()
        {

            @Override
            public void run()
            {
                // The workbench may be shutting down by the time the runnable runs, so the view is
                // only touched while it is still running.
                if(PlatformUI.isWorkbenchRunning())
                {
                    WatchListView.activateProjectInitialisation();
                }
            }
        });
        
        WatchListsMessageLog.getInstance().clearLog();
        
        // This is the same reset done after a successful download, so the counter starts fresh for
        // the activated project.
        DebugUIPlugin.getDefault().getBNRManager().updateProjectAndResetOCCounter(pasProject);
    }

    /**
     * Performs the actions required when a project becomes inactive.
     * @param pasProject The project that is currently closing.
     */
    public void inactiveProjectFinalisation(IPasProject pasProject)
    {
		tidyUp(pasProject);
    } 
    
    /**
     * Helper method which is called when a project is closing or becoming inactive, which tidies up the lists.
     * @param pasProject The project that is currently closing.
     */
    private void tidyUp(IPasProject pasProject)
    {
        // Lists and control managers are closed only for an active project. Closing or
        // deactivating an inactive project does nothing here.
        if (pasProject.isActive())
        {
         	WatchViewController.getInstance().closeStoredLists(pasProject);
         	TriggersController.getInstance().closeStoredTriggers();
         	VariableControlFactory.getInstance().clearControlManagerList();
        }
    }

    /**
     * @see IPasEventListener#handleEvent(IPasEvent)
     */
    public void handleEvent(IPasEvent event)
    {
        // Types are compared in turn and the first match returns, so each event runs at most one
        // handler. Unknown types are ignored.
        if (event.getType().equals("com.dravera.pas.platform.logic.project.close"))
        {
            closeProjectFinalisation(event.getProject());
            return;
        }
        if (event.getType().equals("com.dravera.pas.platform.logic.project.new"))
        {
            newProjectInitialisation(event.getProject());
            return;
        }
        if (event.getType().equals("com.dravera.pas.platform.logic.project.open"))
        {
            openProjectInitialisation(event.getProject());
            return;
        }
        if (event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
        {
            activateProjectInitialisation(event.getProject());
            return;
        }
        if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation"))
        {
            inactiveProjectFinalisation(event.getProject());
            return;
        }
        if (event.getType().equals("com.dravera.pas.network.online.download.success"))
        {
        	// A successful download does not reload any lists. It only resets the counter for the
        	// event's project.
        	DebugUIPlugin.getDefault().getBNRManager().updateProjectAndResetOCCounter(event.getProject());
        }
    }
}
