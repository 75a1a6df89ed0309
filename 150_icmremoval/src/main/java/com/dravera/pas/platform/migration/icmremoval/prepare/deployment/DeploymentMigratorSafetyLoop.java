/*
 * Cross-checks a migrated deployment against the original one and stops with an Eclipse assertion
 * failure at the first difference. performLoop first lets injectAgent alter the migrated model of
 * one named project. It then pairs each original task with its migrated task through
 * DeploymentMigrator, compares cycle time, priority and type, and matches each original leaf unit
 * to a migrated leaf node by path. The project's DeploymentController is the shared state:
 * injectAgent edits it and performLoop reads it, so the agent runs before any comparison.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.deployment;

import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.ecore.util.EcoreUtil;

@SuppressWarnings("restriction")
public class DeploymentMigratorSafetyLoop {

	/**
	 * Every mismatch throws from Assert instead of returning, so a normal return means every task
	 * and leaf matched.
	 */
	public static void performLoop(IPasProject pasProject){
		injectAgent(pasProject);
		List<Task> originalTasks = DeploymentMigrator.getAllOriginalTasks(pasProject);
		DeploymentController dc = DeploymentController.getInstance(pasProject);

		// Counts are checked first because the loop below walks only the original tasks, so an
		// extra migrated task would otherwise go unnoticed.
		Assert.isTrue(originalTasks.size() == dc.getAllTasks().size(), "Deployment Loop failed because task list size is not the same.");
		
		for (Task originalTask : originalTasks) {
			
			com.dravera.pas.platform.deployment2.deploymentModel.Task migratedTask = DeploymentMigrator.findMigratedTask(originalTask, pasProject);
			compareTasks(originalTask, migratedTask);	
			// compare deployed leaves
			List<ITaskBasedDeployableUnit> originalLeaves = getOriginalLeaves(originalTask);
			// Leaves are collected beneath the nodes deployed on the migrated task, which mirrors
			// the original side, where getOriginalLeaves keeps only leaf units.
			Set<AbstractDeploymentNode> migratedLeaves = NodeUtils.collectAllLeaves(migratedTask.getTaskWrapper().getDeployedNodes());
			Assert.isTrue(originalLeaves.size() == migratedLeaves.size(), "Deployed Leave size mismatch for task:"+originalTask.getName());
			for (ITaskBasedDeployableUnit originalLeaf : originalLeaves) {
				AbstractDeploymentNode foundMigratedLeaf = null;
				String path = null;
				// Each original leaf is turned into the path form the migrated nodes expose; for a
				// RuntimeProgram named Main the path is the IEC1131 prefix followed by /main.
				if(originalLeaf instanceof BlockInstance){
					path = DeploymentMigrator.getBlockInstancePath((BlockInstance)originalLeaf);
				} else if(originalLeaf instanceof RuntimeProgram){
					path = DeploymentMigrator.IEC1131_PREFIX + "/" + ((RuntimeProgram)originalLeaf).getName().toLowerCase();
				}
				// Fails if no path could be built for the leaf.
				Assert.isNotNull(path);
				for (AbstractDeploymentNode migratedLeaf : migratedLeaves) {
					// Case is ignored, so a path that differs only in letter case still matches.
					if(migratedLeaf.getTypelessLowercaseLink().equalsIgnoreCase(path)){
						foundMigratedLeaf = migratedLeaf;
						break;
					}
				}
				Assert.isNotNull(foundMigratedLeaf);
			}
		}
	}
	
	// test hook: alters the migrated deployment of the test project depending on the "applyAgent" preference
	private static void injectAgent(IPasProject pasProject){
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		
		IPreferencesService service = Platform.getPreferencesService();
		String pref = service.getString(DeploymentMigratorSafetyLoop.class.getPackage().getName(), "applyAgent", "false", null);
		
		// Only the project named DeploymentAgentTest is altered, and only when the applyAgent
		// preference names a known scenario; each scenario changes something performLoop asserts
		// on: task count, cycle time, priority, task type or deployed leaves.
		if("DeploymentAgentTest".equals(pasProject.getName())){
			if("SoftwareAgent_Migration_Deployment_Extra_Task".equals(pref)){
				dc.getOrCreateTask("Device_2", true, 123, TaskPriority.HIGH, TaskType.INTERVAL, "AgentTask");
			} else if("SoftwareAgent_Migration_Deployment_Modify_Task_CycleTime".equals(pref)){
				com.dravera.pas.platform.deployment2.deploymentModel.Task task = DeploymentUtilities.findTask(pasProject, "Device_1", true, "Task_1");
				
				// The task is copied, edited and passed to updateTask with the original, so the
				// change goes through the controller instead of editing the model object in place.
				com.dravera.pas.platform.deployment2.deploymentModel.Task taskToCopy = EcoreUtil.copy(task);
				taskToCopy.setCycleTime(123);
				dc.updateTask(task, taskToCopy);
			} else if("SoftwareAgent_Migration_Deployment_Modify_Task_Priority".equals(pref)){
				com.dravera.pas.platform.deployment2.deploymentModel.Task task = DeploymentUtilities.findTask(pasProject, "Device_1", true, "Task_1");
				
				com.dravera.pas.platform.deployment2.deploymentModel.Task taskToCopy = EcoreUtil.copy(task);
				taskToCopy.setTaskPriority(TaskPriority.HIGH);
				dc.updateTask(task, taskToCopy);
			} else if("SoftwareAgent_Migration_Deployment_Modify_Task_Exclusivity".equals(pref)){
				com.dravera.pas.platform.deployment2.deploymentModel.Task task = DeploymentUtilities.findTask(pasProject, "Device_1", true, "Task_1");
				com.dravera.pas.platform.deployment2.deploymentModel.Task taskToCopy = EcoreUtil.copy(task);
				taskToCopy.setTaskType(TaskType.INTERVAL_OWN_TASK);
				dc.updateTask(task, taskToCopy);
			}
			
			if("SoftwareAgent_Migration_Deployment_1131_Add_Deployment".equals(pref)){
				// The node is looked up by its link and deployed onto Device_2's file-system
				// resource.
				AbstractDeploymentNode[] nodes = new AbstractDeploymentNode[]{dc.findNode("1131:-/POU_2")};
				AbstractDeploymentTarget target = dc.findDevice("Device_2");
				dc.createDeployments(nodes, target.getFSResource(), false);
			} else if("SoftwareAgent_Migration_Deployment_multi_Modify_Deployment".equals(pref)){
				AbstractDeploymentNode[] nodes = new AbstractDeploymentNode[]{dc.findNode("multi:-/Program_1/block_1")};
				AbstractDeploymentTarget target = dc.findDevice("Device_2");
				dc.createDeployments(nodes, target.getFSResource(), false);
			}
			
		}
	}

	/**
	 * Keeps only the units that isLeaf accepts, in the task's own order, so block instances that
	 * have a page are left out.
	 */
	private static List<ITaskBasedDeployableUnit> getOriginalLeaves(Task originalTask) {
		List<ITaskBasedDeployableUnit> oldLeaves = new ArrayList<ITaskBasedDeployableUnit>();
		for (ITaskBasedDeployableUnit deployedUnit : originalTask.getDeployableUnits()) {
			if(isLeaf(deployedUnit)){
				oldLeaves.add(deployedUnit);
			}
		}
		return oldLeaves;
	}

	private static void compareTasks(Task originalTask, com.dravera.pas.platform.deployment2.deploymentModel.Task migratedTask) {
		// The original interval is stored as text and parsed here; a non-numeric value makes
		// parseInt throw NumberFormatException.
		Assert.isTrue(Integer.parseInt(originalTask.getUsersIntervalValue())== migratedTask.getCycleTime(), "Cycle time mismatch");
		Assert.isTrue(originalTask.getPriority()== migratedTask.getTaskPriority().getLegacyPriority(), "Task priority mismatch");
		// The original type is numeric: 0 must meet a migrated INTERVAL task and 1 any other
		// migrated type.
		Assert.isTrue(originalTask.getTaskType()==(migratedTask.getTaskType() == TaskType.INTERVAL ? 0 : 1), "Task exclcivity mismatch");
	}

	private static boolean isLeaf(ITaskBasedDeployableUnit deployedUnit) {
		// A RuntimeProgram is always a leaf, but a block instance is a leaf only when no page is
		// found for it.
		if (deployedUnit instanceof RuntimeProgram || (deployedUnit instanceof BlockInstance && getBlockInstancePage((BlockInstance)deployedUnit) == null)) {
			return true;
		}
		return false;
	}

	private static Page getBlockInstancePage(BlockInstance deployedUnit) {
		Page page = null;
		// A unit that is itself a page definition yields its own page; otherwise only a compound
		// block can yield one, through its type's wrapped definition, and every other block yields
		// null.
		if (deployedUnit instanceof PageDefinitionImpl) {
			page = ((PageDefinitionImpl) deployedUnit).getPage();
		} else if(deployedUnit instanceof BlockInstance){
			AbstractBlock block = deployedUnit.getAbstractBlock();
			if(block instanceof CompoundBlock){
				PageDefinition pageDef = ((CompoundBlock)block).getCbType().getWrappedObject();
				if(pageDef != null){
					page = pageDef.getPage();
				}
			}
		}
		return page;
	}
	
}
