/*
 * Builds the list of force jobs on the active project's deployed devices and links each job item
 * to the watched variables that share its link. getForceItems gathers one item per deployed task
 * whose gateway has jobs, and findMatchingVars compares links. getForceRefreshItems runs both to
 * fill a container with the matched variables and a variable-to-job map. The methods are static
 * and keep no state between calls.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.logic.variablewatch.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class ForceUtils {

	/**
	 * Iterates deployment targets, their PLC resources and each resource's tasks. A task with no
	 * deployed nodes is skipped before any device lookup, and a gateway with a null or empty job
	 * list adds no item.
	 */
	public static List<ForceListItem> getForceItems() {
		List<ForceListItem> list = new ArrayList<ForceListItem>();
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pManager.getActiveProject());
		ISSPDeviceService sspDeviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		// An absent device service fails this assertion rather than causing a null dereference
		// inside the loops.
		Assert.isNotNull(sspDeviceService);
		for (AbstractDeploymentTarget device : DebugLogicUtilities.getAllDeploymentTargets(pasProject)) {
			for (PLCResource r : device.getResources()) {
				for (Task t : r.getTasks()) {
					if (!(t.getDeployedNodes().length == 0)) {
						ISSPDevice sspDev = sspDeviceService.getSSPDevice(pasProject, device.getName());
						String deviceName = sspDev.getName();

						String orderNumber = sspDev.getOrderNo();
						int releaseCycleNumber = sspDev.getReleaseCycleNumber();
						// The job query and the stored item both use this id, which is formed from
						// the project model name, the device name and the resource interface name.
						String gatewayEntityId = GlobalNameService.getGatewayIdFromResource(pasProject.getModel().getName(),
								deviceName, r.getInterfaceName());
						List<ForceJob> jobs = VariableForceFactory.getInstance().getForceJobsForDevice(gatewayEntityId,
								orderNumber, releaseCycleNumber);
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
	 * A match needs both links to be non-null and equal, so a job item without a link matches
	 * nothing. The watched variable list, nested variables included, is read anew on every call.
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
						// When several jobs reach the same variable, the map holds the last one
						// visited and the list holds the variable once per matching job item.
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
	
}
