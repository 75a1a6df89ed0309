/*
 * Shows live task information for the selected deployment resources. selectionChanged stores the
 * selection and enables the action only when every selected resource is in an active project and
 * has a task with deployable units. run then goes through a series of gates: it stops LED watches,
 * blocks on other online activity, asks for an FS mode login, downloads an out-of-sync project and
 * checks device sync, and only then calls startTaskInfoProcess. That runs RetrieveTaskInfoProgress
 * in a progress dialog, which pairs each task with its resource, starts a watch process and waits
 * on a latch before opening the dialog on the UI thread. The fields carry state between these
 * steps, so run relies on selectionChanged having been called first.
 */
package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.network.online.download.DownloadProject;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.ui.OnlineTaskInfoDialog;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;
import com.dravera.pas.platform.logic.online.util.OnlineActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

public class ShowTaskInfoForResourceAction implements IActionDelegate{
    
    /**Currently selected Resource*/
    private List<ITaskContainingDeploymentTarget> _selectedResources;
    /**
     * Filled by RetrieveTaskInfoProgress from the current selection and passed, together with the
     * watch process, to the task info dialog.
     */
    private List<TaskAndResourceWrapper> _tasks;
    /**
     * Watch process most recently started; the dialog receives this same instance.
     */
    private TaskInfoVariWatchManagerProcess _taskInfoVariWatch;
    private static Logger logger = null;
    
	/**
	 * Creates the logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null){
			
			logger = PlatformCorePlugin.getLogger(ShowTaskInfoForResourceAction.class);
		}
		return logger;
	}
	
    /**
     * Login refusal and pending online activity return at once, while a failed download or
     * unsynced devices only clear startTaskInfo. When there is no current project, every gate is
     * skipped and the process starts directly.
     */
    public void run(IAction action) {
        boolean startTaskInfo = true;
        
		getLogger().log(UserActions.USER_ACTION, "Showing online task information for resource");
		if(PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null)
		{
			// Any running LED state watch has all its subscriptions removed before the task info
			// watch is started.
			LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
			
			if(ledProcess != null){
				ledProcess.unsubscribeAll();
			}
			
			// The user has already been warned inside checkForOnlineActivity, so the action just
			// stops.
			if(ShowTaskInfoForResourceAction.this.checkForOnlineActivity()){
	            return;
			}
			
			// Only the first selected resource is checked for safe data; if it has some and FS
			// mode is off, the user must log in, and a login that leaves FS mode off aborts the
			// action.
			if(ResourceSafeDataChecker.doesResourceContainSafeData(_selectedResources.get(0)) && !FSModeStateManager.get().isInFsMode())
			{
				FSLogin login = new FSLogin(Display.getDefault().getActiveShell(),Messages.Online_Task_Dialog_TITLE ,com.dravera.pas.platform.logic.internal.PASMessages.MustLogInToFSMode_MESSAGE);
				login.open();
				if(!FSModeStateManager.get().isInFsMode())
				{
					return;
				}
			}
			
			// A download happens only when the local runtime is out of sync and a build is
			// required; the sync status is then checked again, and a project that is still
			// unsynced stops the task info.
			if(!IOnlineStatusManager.SingleTon.get().isProjectInSyncWithLocalRuntime() && PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isBuildRequired()){
				DownloadProject downloadProject = new DownloadProject();
				downloadProject.downloadProject();
				if(!IOnlineStatusManager.SingleTon.get().checkProjectOnlineSyncStatus())
				{
					startTaskInfo = false;
				}
			}
			
			// The devices that own the selected resources must also be in sync, checked by the
			// names from getDevcieNames.
			if(startTaskInfo && (ProjectSyncUtil.checkDeviceIsInSync(getDevcieNames()) == false))
			{
				startTaskInfo = false;
			}
		}
		
		if(startTaskInfo){    	
        	startTaskInfoProcess();
        }
        
    }
    
    /**
     * The runnable runs in a forked thread (first argument true) and cannot be cancelled (false).
     * Any exception, including one from the runnable wrapped in InvocationTargetException, is only
     * logged.
     */
    private void startTaskInfoProcess() 
    {
    	try {
    		ProgressMonitorDialog progMonitorDlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
    		progMonitorDlg.setOpenOnRun(true);
    		progMonitorDlg.run(true, false, new RetrieveTaskInfoProgress());
		
    	}
    	catch(Exception ex){
    		ExceptionLogger.logException(ex);
    		PlatformCorePlugin.getLogger(ShowTaskInfoForResourceAction.class).error(ex.getMessage(),ex);
    	}
	
    }

    /**
     * Each message is appended after a newline, so messages A and B give "\nA\nB" after the
     * warning text. The method returns true when there is any message, so the caller aborts.
     */
    private boolean checkForOnlineActivity()
    {
        List<String> msgs =  OnlineActivityUtil.checkForOnlineActivity();
        if(!msgs.isEmpty())
        {      
            String mm = new String();
            for(String msg: msgs){
                mm = mm + "\n"+msg;
            }

            MessageDialog.openWarning(
                    Display.getDefault().getActiveShell(), 
                    PASMessages.OnlineActivity_TITLE,
                    PASMessages.OnlineActivity_Cannot_Download_Message+mm
                );
            return true;
        }

        return false;
    }
    
    /**
     * When selection of the tree changes call this method implicitly to adjust
     * activity state of this action delegate.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // A selection that is not structured leaves both the stored resources and the enabled
        // state unchanged.
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;    
           
            // Replaced on every structured selection, even when the action ends up disabled, and
            // read later by run and the retrieval step.
            _selectedResources = structuredSelection.toList();
            
            // A single resource in an inactive project, or with no task that has deployable units,
            // disables the action for the whole selection. An empty selection skips the loop and
            // enables the action.
            for(ITaskContainingDeploymentTarget resource : _selectedResources){
            	if(!resource.getProject().isActive()){
            		action.setEnabled(false);
            		return;
            	}
            	
            	// Stays true for a resource without tasks, which therefore also disables the
            	// action.
            	boolean hasAllEmptyTasks = true;          
                for(Task currTask : resource.getTasks()){                    
                    if(currTask.getDeployableUnitsSorted().size() > 0){
                    	hasAllEmptyTasks = false;
                        break;
                    }
                }
                
                if(hasAllEmptyTasks){
                	action.setEnabled(false);
            		return;
                }
            }
            action.setEnabled(true);
        }
    }

    /**
     * Flattens the selection into one wrapper per task, in resource order and then task order,
     * without dropping anything. For example, resources with 2 and 3 tasks give 5 wrappers, and a
     * resource with no tasks adds none.
     */
    public List<TaskAndResourceWrapper> filterTasks(List<ITaskContainingDeploymentTarget> selectedResources)
    {
    	List<TaskAndResourceWrapper> filteredTasks = new ArrayList<TaskAndResourceWrapper>();
    	
    	for(ITaskContainingDeploymentTarget resource : selectedResources)
    	{
    		for(Task task : resource.getTasks())
    		{
    			filteredTasks.add(new TaskAndResourceWrapper(task, resource));
    		}
    	}
    	
    	return filteredTasks;
    }

    
    
    /**
     * Runs in a new thread and retrieves the task information of the
     * selected resources.
     */
    private class RetrieveTaskInfoProgress implements IRunnableWithProgress {

        /**
         * A new latch with count one is created on every run and handed to the watch process; the
         * wait below ends when it reaches zero or after 20 seconds.
         */
        private CountDownLatch _responseReceivedLatch;

        /**
         * Starts the task information watch process and waits up to 20 seconds
         * for a response, then opens the task info dialog or shows an error.
         */
        public void run(final IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException {
            monitor.beginTask(
            		Messages.taskInfoRetrievelProgress_PROGRESS_DIALOG_MESSAGE, IProgressMonitor.UNKNOWN);
            
            // This runs on the progress dialog's worker thread, so both dialogs below are opened
            // through Display.syncExec on the UI thread.
            _tasks = filterTasks(_selectedResources);
           
            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            IPasProject pasProject = pManager.getActivePasProject();            
            
            _responseReceivedLatch = new CountDownLatch(1);
            _taskInfoVariWatch = new TaskInfoVariWatchManagerProcess(_tasks, pasProject.getName(), _responseReceivedLatch);
            _taskInfoVariWatch.start();
            
            // Returns false on timeout, which leads to the error dialog instead of the task info
            // dialog.
            boolean responseReceived = _responseReceivedLatch.await(20, TimeUnit.SECONDS);

            if(responseReceived) {
                // syncExec keeps this worker waiting until the runnable has run on the UI thread,
                // so monitor.done follows the dialog call.
                Display.getDefault().syncExec(new Runnable() {
        
                    @Override
                    public void run() {
                        OnlineTaskInfoDialog onlineTaskInfoDlg = new OnlineTaskInfoDialog(Display.getDefault().getActiveShell(), _tasks, _taskInfoVariWatch);
                        onlineTaskInfoDlg.open();
                    }
                });            	
            }
            else {
                Display.getDefault().syncExec(new Runnable() {
            
                    @Override
                    public void run() {
                        MessageDialog.openError(
                                Display.getDefault().getActiveShell(),
                                Messages.taskInfoRetrievel_ERROR_DIALOG_TITLE,
                                Messages.taskInfoRetrievel_ERROR_DIALOG_MESSAGE);
                    }
                });             
            }
            monitor.done();
        }
    }

	/**
	 * Adds one name per selected resource, taken from the device adapted from the resource's
	 * container. Two resources on the same device give the same name twice.
	 */
	private List<String> getDevcieNames() {
		List<String> deviceNames = new ArrayList<String>();
		ISSPDevice device;
		
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		
		for (ITaskContainingDeploymentTarget resource : this._selectedResources){
			device = service.adaptWithAssertion(resource.eContainer());
			deviceNames.add(device.getName());
		}
		
		return deviceNames;
	}
	

}
