package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.taskinfo.TaskInfoRetrievalManager;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It reads the processing times and the status
 * of a task of a resource.
 * 
 * Parameters (may not be all): (ResourceName (string) , TaskName (string))
 * Return values: (TaskInformation (Object), MethodResult (boolean),
 * MethodMessage (string))
 */
public class PAS_getTaskInfo extends AbstractDeviceCommand {

	/**
	 * This method is implemented to return the namespace of the command.
	 * 
	 * @return String to be added
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.getTaskInfo";
	}

	/**
	 * This method is implemented to provide a null return value.
	 * 
	 * @return Map
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method is implemented to act on the data that was passed as the method
	 * parameters and returns the result set.
	 * 
	 * @return Map that holds the task information
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_getTaskInfo :: startCommand () method.");
		ProjectSyncUtil.syncLocalRuntimeIfNecessary();
		EList<TaskAndResourceWrapper> matchingTasks = new BasicEList<TaskAndResourceWrapper>();

		/*
		 * Return parameter
		 */
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();
		boolean foundResourceInFoundTask = false;
		String resourceName = (String) getParamData().get("ResourceName");
		String taskName = (String) getParamData().get("TaskName");

		if(resourceName ==null || resourceName.isEmpty() || taskName ==null || taskName.isEmpty()){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "A mandatory parameter was not provided");
			return auiMethodResult;
		}

		IPASAPICommand downloadProjCmd = getPASAPIManager().findCommand("pas.server.api.offline.downloadProject");
		if(!downloadProjCmd.hasCommandBeenExecuted()){
			Activator.getLogger().warn("PAS_getTaskInfo :: startCommand - Dependent command (PAS_downloadProject) has not been executed.");
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Dependent command (PAS_downloadProject) has not been executed.");
			return auiMethodResult;
		}

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = pManager.getActivePasProject();

		TaskInfoRetrievalManager taskInfomgr = new TaskInfoRetrievalManager();
		EList<TaskAndResourceWrapper> tasks = taskInfomgr.getTasksFromICM();

		TaskAndResourceWrapper currentTask;

		// Collect the tasks of the requested resource that have the requested name
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();)
		{
			currentTask = (TaskAndResourceWrapper) iterator.next();
			if(currentTask.getResource().getContainingICMInterface().getInterfaceName().equalsIgnoreCase(resourceName)){
				foundResourceInFoundTask = true;
				if(currentTask.getTask().getName().equalsIgnoreCase(taskName)){
					matchingTasks.add(currentTask);
				}
			}
		}

		if(!foundResourceInFoundTask){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to find the resource " +resourceName );
			return auiMethodResult;
		}
		if(matchingTasks.isEmpty()){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to find the task " +taskName );
			return auiMethodResult;
		}
		//Resource and task exist
		CountDownLatch responseReceivedLatch = new CountDownLatch(1);
		TaskInfoVariWatchManagerProcess taskInfoVariwatch = new TaskInfoVariWatchManagerProcess(matchingTasks, pasProject.getName(), responseReceivedLatch);
		try {
			taskInfoVariwatch.start();
			boolean responseReceived = responseReceivedLatch.await(10, TimeUnit.SECONDS);
			//allow some time for the values to be refreshed
			Thread.sleep(3000);
			String deviceName =  resourceName.subSequence(0, resourceName.lastIndexOf('_')).toString();
			if(responseReceived){
				Map<String, Object> taskInfo = new HashMap<String, Object>();
				taskInfo.put("Min", taskInfoVariwatch.getMinProcessingTime(deviceName, matchingTasks.get(0)));
				taskInfo.put("Max", taskInfoVariwatch.getMaxProcessingTime(deviceName, matchingTasks.get(0)));
				taskInfo.put("Current", taskInfoVariwatch.getCurrProcessingTime(deviceName, matchingTasks.get(0)));
				taskInfo.put("Status", taskInfoVariwatch.getTaskStatus(deviceName, matchingTasks.get(0)));
				auiMethodResult.put("MethodResult", true);
				auiMethodResult.put("MethodMessage", "Get task info succeeded ");
				// Get data
				auiMethodResult.put("TaskInformation", taskInfo);
				Activator.getLogger().debug("End PAS_getTaskInfo :: startCommand () method.");
			} else {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "No response received for the task " + taskName);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(PAS_getTaskInfo.class).error(e.getMessage(), e);
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Get task info was interrupted");
		} finally {
			taskInfoVariwatch.unsubscribeAllVariableWatches();
		}
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
