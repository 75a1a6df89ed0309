/*
 * Collects the force jobs on the active project's deployed devices, pairs their job items with
 * watched variables by link, and starts or stops controlling and forcing of watched variables.
 * getForceRefreshItems builds on getForceItems and findMatchingVars. The start and stop methods
 * first narrow the given variables through the control or force factory. They then run the
 * online-activity, program-sync and logon or current-job checks in that order, and only after that
 * hand the remaining variables to a background thread or scheduled task. All methods are static
 * and keep no state of their own.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.LogonUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.Assert;

public class ForceControlUtils {

	/**
	 * Walks every deployment target of the active project, then each of its PLC resources and
	 * their tasks. It adds one item for each task that has deployed nodes and whose gateway
	 * returns a non-empty job list. Tasks without deployed nodes are skipped before the device
	 * service is queried.
	 */
	public static List<ForceListItem> getForceItems() {
		List<ForceListItem> list = new ArrayList<ForceListItem>();
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pManager.getActiveProject());
		ISSPDeviceService sspDeviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		// Fails with an assertion error when no device service is registered, since every device
		// lookup below depends on it.
		Assert.isNotNull(sspDeviceService);
		for (AbstractDeploymentTarget device : DebugLogicUtilities.getAllDeploymentTargets(pasProject)) {
			for (PLCResource r : device.getResources()) {
				for (Task t : r.getTasks()) {
					if (!(t.getDeployedNodes().length == 0)) {
						ISSPDevice sspDev = sspDeviceService.getSSPDevice(pasProject, device.getName());
						String deviceName = sspDev.getName();

						String orderNumber = sspDev.getOrderNo();
						int releaseCycleNumber = sspDev.getReleaseCycleNumber();
						// The gateway id is built from the project model name, the device name and
						// the resource's interface name. It is both the key for the job query and
						// the id stored in the item.
						String gatewayEntityId = GlobalNameService.getGatewayIdFromResource(pasProject.getModel().getName(),
								deviceName, r.getInterfaceName());
						List<ForceJob> jobs = VariableForceFactory.getInstance().getForceJobsForDevice(gatewayEntityId,
								orderNumber, releaseCycleNumber);
						// A null or empty job list adds nothing, so the returned list holds only
						// devices with at least one force job and is empty when there are none.
						if ((jobs == null) || jobs.isEmpty()) {
							continue;
						} else {
							ForceListItem item = new ForceListItem(gatewayEntityId, deviceName, jobs);
							list.add(item);
						}
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Returns every watched variable, nested ones included, whose link equals the link of the
	 * given job item. A variable without a link never matches, and a job item whose link is null
	 * yields an empty list. The full variable list is fetched again on each call.
	 */
	public static List<WatchedVariable> findMatchingVars(JobItem jobItem) {
		List<WatchedVariable> matchingVars = new ArrayList<>();
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		Link jobLink = ForceControlLogicUtilities.getLink(jobItem);
		for (WatchedVariable var : variables) {
			Link variableLink = var.getLink();
			if(variableLink != null && jobLink != null && jobLink.equals(variableLink)) {
				matchingVars.add(var);
			}
		}
		return matchingVars;
	}
	/**
	 * Combines the force items with findMatchingVars to list every watched variable touched by
	 * some job item and to map it to its job.
	 */
	public static ForceRefreshInfoContainer getForceRefreshItems() {
		List<ForceListItem> list = getForceItems();
		ForceRefreshInfoContainer forceRefreshContainer = new ForceRefreshInfoContainer();
		
		List<WatchedVariable> matchedVars = new ArrayList<>();
		Map<WatchedVariable, ForceJob> variableToJobs = new HashMap<>();
		
	
		for (ForceListItem item : list) {
			List<ForceJob> jobs = item.getChildren();
			for (ForceJob job : jobs) {
				for (JobItem jobItem : job.getJob().values()) {
					List<WatchedVariable> matchingVars = findMatchingVars(jobItem);
					for(WatchedVariable variable: matchingVars) {
						// A variable matched by items of several jobs keeps only the job visited
						// last. matchedVars receives it once per matching job item, so with two
						// such jobs it appears twice in the list but once in the map.
						variableToJobs.put(variable, job);
					}
					matchedVars.addAll(matchingVars);

				}
			}
		}
	
		forceRefreshContainer.setMatchedVars(matchedVars);
		forceRefreshContainer.setVariableToJobs(variableToJobs);
		return forceRefreshContainer;
	}
	
	/**
	 * Throws when a blocking online action is running or the program is not in sync, but only if
	 * the control factory reports at least one given variable as controllable; otherwise it
	 * returns without any checks.
	 */
	public static void startControllingVariables(Collection<WatchedVariable> variables) throws VariableForceStateException {

		List<WatchedVariable> varsToStartControlling = VariableControlFactory.getInstance()
				.getControllingVariables(variables);

		if (!varsToStartControlling.isEmpty()) {

			if (DebugGUIUtilities
					.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_CONTROL_msg)) {
				throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.ONLINE_ACTIVITY_IN_PROGRESS);
			}

			// The sync pre-check receives all the given variables, not just the filtered ones.
			if (!VariableForceManager.performStartPreCheck(variables)) {
				throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.PROGRAM_NOT_IN_SYNC);
			}

			// The logon step may shrink the list, so the list is checked for emptiness again
			// before starting.
			varsToStartControlling = LogonUtilities.handleLogon(varsToStartControlling,
					ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_CONTROL,
					ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_CONTROL);

			if (!varsToStartControlling.isEmpty()) {
				// Resets the factory's error-dialog flag so that a failure in this start can show
				// its dialog again.
				VariableControlFactory.getInstance().setErrorDialogAlreadyShown(false);
				VariableControlFactory.getInstance().startControllingVariables(varsToStartControlling);
			}
		}

	}
	
	/**
	 * Returns true only when a stop was actually launched. False means either no given variable is
	 * being forced or the current-force-job handling left none to stop. The stop and view refresh
	 * run on a new named thread, so the caller returns before forcing has stopped.
	 */
	public static boolean stopForcingVariables(Collection<WatchedVariable> variables) {

		List<WatchedVariable> varsToStopForcing = VariableForceFactory.getInstance().getForcingVariables(variables);

		if (!varsToStopForcing.isEmpty()) {
			varsToStopForcing = ForceGUIUtilities.handleCurrentForceJobsForStopForce(varsToStopForcing);
			if (!varsToStopForcing.isEmpty()) {
				new Thread(new StopForcingRunnable(varsToStopForcing), "ForceGUIUtilities::StopForceThread").start();
				return true;
			}
		}
		return false;

	}
	
	/**
	 * Forcing begins after forceDelayMs on a background task. A negative delay is treated as zero,
	 * so -500 starts at once and 250 starts a quarter second later. Throws under the same
	 * conditions as startControllingVariables.
	 */
	public static void startForcingVariables(Collection<WatchedVariable> variables, long forceDelayMs) throws VariableForceStateException {

		List<WatchedVariable> varsToStartForcing = VariableForceFactory.getInstance().getForcingVariables(variables);

		if (!varsToStartForcing.isEmpty()) {

			if (DebugGUIUtilities
					.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_FORCE_msg)) {
				throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.ONLINE_ACTIVITY_IN_PROGRESS);
			}

			if (!VariableForceManager.performStartPreCheck(variables)) {
				throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.PROGRAM_NOT_IN_SYNC);
			}

			// The current-job handling fills this map with the force managers whose existing jobs
			// should take extra variables. The returned list keeps the variables that need a new
			// job.
			Map<VariableForceManager, List<WatchedVariable>> varsforExistingForceJob = new HashMap<>();

			varsToStartForcing = ForceGUIUtilities.handleCurrentForceJobsForStartForce(varsToStartForcing,
					varsforExistingForceJob);

			// Either part alone is enough to schedule the task, because StartForcingRunnable
			// handles an empty map and an empty list separately.
			if (!varsforExistingForceJob.isEmpty() || !varsToStartForcing.isEmpty()) {
				ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
				forceDelayMs = forceDelayMs < 0L ? 0L : forceDelayMs;
				scheduledExecutorService.schedule(new StartForcingRunnable(varsforExistingForceJob, varsToStartForcing),
						forceDelayMs, TimeUnit.MILLISECONDS);
				// Shutting down right after scheduling still lets the delayed task run, because a
				// scheduled executor by default keeps already scheduled delayed tasks after
				// shutdown. Its thread ends once that task completes.
				scheduledExecutorService.shutdown();
			}
		}
	}
}
