/*
 * Converts a project's legacy task-based deployments into the deployment2 model, then checks that
 * every deployed leaf still runs in the same task. run first empties the DeploymentController and
 * recreates each legacy task in it. For each multi page definition it maps block instance paths to
 * migrated tasks and walks the deployment node tree bottom-up, giving each parent the deployment
 * that best covers its children and dropping child deployments the parent already covers; IEC1131
 * programs get one single deployment each. After the deployments are added, a path-to-task map is
 * rebuilt from the controller and compared with the expected map: any mismatch throws, otherwise
 * the safety loop runs.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.deployment;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.impl.ResourceImpl;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

//@formatter:off
public class DeploymentMigrator {
	/**
	 * Paths are built as prefix + "/" + lowercased names, so they must match the keys
	 * getNewTaskMap takes from node typeless lowercase links, or verification in run reports
	 * mismatches.
	 */
	public static final String MULTI_PREFIX = new Link(Link.Domain.MULTI).toString();
	public static final String IEC1131_PREFIX = new Link(Link.Domain.IEC1131).toString();

	/**
	 * The order matters: tasks must exist in the controller before findMigratedTask can look them
	 * up, and deployments are added only once all of them are computed.
	 */
	public static void run(IPasProject pasProject) {
		/**
		 * Blank out the deployment controller
		 */
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		// Every existing task and deployment is deleted, so the deployments built below refer only
		// to tasks created in this run.
		dc.invalidate(null);
		dc.deleteTasks(dc.getAllTasks());
		dc.deleteDeployments(dc.getAllDeployments());
		// Expected mapping from each deployed leaf path to its migrated task, filled from both the
		// multi pages and the IEC programs and checked against the controller at the end.
		Map<String, Task> originalTaskMap = new HashMap<String, Task>();
		Set<IDeployment2> allNewDeployments = new HashSet<>();
		//migrate the tasks
		for (com.dravera.pas.platform.deployment.model.Task t : getAllOriginalTasks(pasProject)) {
			// The returned task is not kept here; later steps find it again through
			// findMigratedTask by device name, safety side and task name.
			createMigratedTask(t, dc);
		}
		ProgramsContainer pc = MultiUtils.getMultiProgram(pasProject).getProgramsContainer();
		for (PageDefinition pd : pc.getPageDefinitions()) {
			// Keys are full block instance paths built by getBlockInstancePath, so
			// calculateMultiDeployments can match them against node links.
			Map<String,Task> taskMap = getLegacyTaskMap(pd, pasProject);
			originalTaskMap.putAll(taskMap);
			Set<IDeployment2> deployments = calculateMultiDeployments(pd.getName(), taskMap, dc);
			allNewDeployments.addAll(deployments);
		}
		POUContainer pouContainer = ProjectNavigation.getPOUContainer(pasProject.getModel());
		for (Object o  : pouContainer.getAllChildren(ProgramImpl.class)) {
			Program prog = (Program) o;
			// Only program-type POUs are migrated; other program types get no deployment and no
			// entry in originalTaskMap.
			if (prog.getType() == ProgramType.PROGRAM_LITERAL) {
				//find properly migrated task
				com.dravera.pas.platform.deployment.model.Task originalTask = null;
				// A legacy task is looked up only when the program has exactly one runtime
				// program; with none or several, originalTask stays null.
				if (prog.getRuntimePrograms() != null && prog.getRuntimePrograms().size() == 1) {
					originalTask = com.dravera.pas.platform.deployment.logic.DeploymentController.getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) prog.getRuntimePrograms().get(0));
				} 
				// Programs without a legacy task are skipped, so they are left undeployed and are
				// also absent from the expected map, keeping verification consistent.
				if (originalTask == null) {//TODO Add logging
					continue;
				}
				Task newTask = findMigratedTask(originalTask, pasProject);
				//get its path
				//TODO: reuse the path code
				String path = DeploymentMigrator.IEC1131_PREFIX + "/" + prog.getName().toLowerCase();
				// For a program named "Main" the key is IEC1131_PREFIX + "/main", the same form
				// the controller reports for its node.
				originalTaskMap.put(path, newTask);
				//create Single Deployment
				AbstractDeploymentNode node = dc.findNode(path);
				// IEC programs are not split across tasks: the program node gets one single
				// deployment on the migrated task.
				SingleDeployment2 deployment = createSingleDeployment(node, newTask);
				allNewDeployments.add(deployment);
			}
		}
		dc.addDeployments(allNewDeployments,false);
		Map<String,Task> newTaskMap = getNewTaskMap(dc);
		// A null message means both maps agree key by key on the same task objects.
		String errorMessage = performSafetyLoopErrorMessage(originalTaskMap, newTaskMap);
		if (errorMessage != null) {
			// The safety loop is not run when the check fails, and the exception carries every
			// mismatch found.
			throw new IllegalStateException(errorMessage);
		}
		DeploymentMigratorSafetyLoop.performLoop(pasProject);
	}

	/**
	 * Walks devices, then their resources, then each resource's tasks, keeping container order.
	 */
	public static List<com.dravera.pas.platform.deployment.model.Task> getAllOriginalTasks(IPasProject pasProject) {
		List<com.dravera.pas.platform.deployment.model.Task> oldTasks = new ArrayList<>();
		for (Device d : getProjectDevices(pasProject)) {
			for (Resource r : d.getResources()) {
				for (com.dravera.pas.platform.deployment.model.Task t : r.getTasks()) {
					oldTasks.add(t);
				}
			}
		}
		return oldTasks;
	}
	/**
	 * Works on a wrapped copy of the fresh node tree: assign deployments bottom-up, drop a
	 * disabled root, turn splits into singles where possible, clear child deployments the nearest
	 * deployed ancestor covers, then collect what is left.
	 */
	private static Set<IDeployment2> calculateMultiDeployments(String programName, Map<String, Task> taskMap, DeploymentController dc) {
		AbstractDeploymentNode[] nodes = dc.getFreshDeploymentRootNodes();
		String path = DeploymentMigrator.MULTI_PREFIX + "/" + programName.toLowerCase();
		AbstractDeploymentNode programNode = DeploymentController.findNode(path,nodes);
		// The program node is the root and has no parent, so the ancestor walks below stop here.
		MigrationNode programWrapper = new MigrationNode(programNode, null);
		List<MigrationNode> orderedNodes = new ArrayList<>();
		// Post order puts children before parents, so when a parent is handled its non-leaf
		// children already have their deployments.
		pruneAndPostOrder(programWrapper, orderedNodes);
		for (MigrationNode node : orderedNodes) {
			assignDeployment(node, node.getChildren(),taskMap);
		}
		// A program whose leaves all lack a task would end up with a disabled deployment at the
		// root; that one is removed, so the root adds no deployment.
		if (programWrapper.getDeployment() instanceof DisabledDeployment) {
			programWrapper.setDeployment(null);
		}
		for (MigrationNode node : orderedNodes) {
			if (node.getDeployment() != null) {
				convertDeploymentToSingle(node);
			}
			for (MigrationNode child : node.getChildren()) {
				if (child.isLeaf() || child.hasLeafDescendants()) {
					child.getDeployment();
					if (child.getDeployment() != null) {
						convertDeploymentToSingle(child);
					}
				}
			}
		}
		// drop child deployments already covered by the nearest deployed ancestor
		for (MigrationNode node : orderedNodes) {
			for (MigrationNode child : node.getChildren()) {
				if (child.getDeployment() != null) {
					// Only the nearest ancestor that has a deployment is checked: the loop breaks
					// there whether or not the two are compatible, and it also stops at the first
					// ancestor that is not deployable.
					for (MigrationNode parent = child.getParent(); parent != null && parent.isDeployable(); parent = parent.getParent()) {
						if (parent.getDeployment() != null) {
							if (areDeploymentsCompatible(parent.getDeployment(), child.getDeployment(), false)) {
								child.setDeployment(null);
							}
							break;
						}
					}
				}
			}
		}
		// A child with leaf descendants is listed both as a node and as another node's child; the
		// set keeps the same deployment object once and preserves post order.
		Set<IDeployment2> allDeployments = new LinkedHashSet<>(); 
		for (MigrationNode node : orderedNodes) {
			if (node.getDeployment() != null) {
				allDeployments.add(node.getDeployment());
			}
			for (MigrationNode child : node.getChildren()) {
				if (child.isLeaf() || child.hasLeafDescendants()) {
					IDeployment2 childDeployment = child.getDeployment();
					if (child.getDeployment() != null) {
						allDeployments.add(child.getDeployment());
					}
				}
			}
		}
		return allDeployments;
	}

	/**
	 * Builds the node's deployment from its children's, points a copy of it at this node's link,
	 * and clears child deployments the result already covers.
	 */
	private static void assignDeployment(MigrationNode node, MigrationNode[] children,Map<String, Task> taskMap) {
		IDeployment2 dep = getBestDeployment(children,taskMap);
		//node is assumed to be sorted by depth
		if (dep == null) {
			// No usable deployment among the children leaves the node without one.
			return;
		}
		// The winner may be a child's own deployment object, so a copy is retargeted rather than
		// moving the child's object to the parent.
		dep = createCopy(dep);
		dep.setDeployableItemLink(node.getLink());
		dep.setCachedNode(null);
		dep.setCachedNode(node);
		node.setDeployment(dep);
		// Uses the looser match, so an FS-only split on an FS leaf is also covered by an FS single
		// on the parent.
		pruneRedundantChildDeployments(node);
		
	}
	
	

	/**
	 * A split on a leaf is always turned into a single; a split on an inner node is turned into a
	 * single only when getTasks reports exactly one task. Deployments of any other kind are
	 * returned unchanged and the node is not touched.
	 */
	public static IDeployment2 convertDeploymentToSingle(MigrationNode node) {
		IDeployment2 deployment = node.getDeployment();
		if (deployment instanceof SplitDeployment2) {
			SplitDeployment2 splitDeployment = (SplitDeployment2) deployment;
			if (node.isLeaf()) {
				deployment = convertSplitToSingleDeployment(splitDeployment);
			}
			else {
				if (splitDeployment.getTasks().size() == 1) {
					deployment = convertSplitToSingleDeployment(splitDeployment);
				}
			}
			node.setDeployment(deployment);
		}
		return deployment;
	}

	/**
	 * Only children that are leaves or have leaf descendants are checked; a child deployment is
	 * cleared when the parent's covers it.
	 */
	private static void pruneRedundantChildDeployments(MigrationNode node) {
		IDeployment2 parentDeployment = node.getDeployment();
		for (MigrationNode child : node.getChildren()) {
			if (child.isLeaf() || child.hasLeafDescendants()) {
				if (areDeploymentsCompatible(parentDeployment, child.getDeployment(), true)) {
					child.setDeployment(null);
				}
			}
		}
	}

	/**
	 * After the EMF copy, the cached node and the task references are set again from the original,
	 * so the copy points at the same task objects that identity comparisons elsewhere rely on.
	 */
	private static IDeployment2 createCopy(IDeployment2 original) {
		IDeployment2 copy = EcoreUtil.copy(original);
		copy.setCachedNode(original.getCachedNode());
		if (copy instanceof SingleDeployment2) {
			((SingleDeployment2) copy).setTask(((SingleDeployment2) original).getTask());
		}
		else if (copy instanceof SplitDeployment2) {
			((SplitDeployment2) copy).setFSTask(((SplitDeployment2) original).getFSTask());
			((SplitDeployment2) copy).setSTTask(((SplitDeployment2) original).getSTTask());
		}
		return copy;
	}

	/**
	 * Compares both directions by object identity, so a key present in only one map is reported
	 * with null on the other side. For example, original "x" → A and new "x" → B adds one entry
	 * from each loop.
	 */
	private static String performSafetyLoopErrorMessage(Map<String, Task> originalTaskMap, Map<String, Task> newTaskMap) throws IllegalStateException {
		String errorMessage = "";
		if (originalTaskMap.size() != newTaskMap.size()){
			errorMessage += ("List size mismatch: Original="+ originalTaskMap.size() +", New=" +  newTaskMap.size() + "\n");
		}
		for (Map.Entry<String, Task> entry : originalTaskMap.entrySet()) {
			Task newTask = newTaskMap.get(entry.getKey());
			if (newTask != entry.getValue()) {
				errorMessage += ("(Original vs New) Entry Mismatch for: \"" + entry.getKey() + "\"\n"
						+ "\tOriginal: " +entry.getValue() + "\n"
						+ "\tNew: " + newTask + "\n");
			}
		}
		for (Map.Entry<String, Task> entry : newTaskMap.entrySet()) {
			Task originalTask = originalTaskMap.get(entry.getKey());
			if (originalTask !=entry.getValue()) {
				errorMessage += ("(New vs Original) Entry Mismatch for: \"" + entry.getKey() + "\"\n"
						+ "\tNew: " + entry.getValue() + "\n"
								+ "\tOriginal: " + originalTask + "\n");			}
		}
		// An empty report becomes null so that run throws only on a real mismatch.
		if (errorMessage.trim().length() == 0) {
			errorMessage = null;
		}
		return errorMessage;
	}

	/**
	 * Requires exactly one of the two tasks to be set, and that task becomes the single
	 * deployment's task; the link is carried over but no cached node is set.
	 */
	private static IDeployment2 convertSplitToSingleDeployment(SplitDeployment2 splitDep) {
		Assert.isTrue(splitDep.getFSTask() == null && splitDep.getSTTask() != null || splitDep.getSTTask() == null && splitDep.getFSTask() != null);
		SingleDeployment2 singleDep = ModelFactory.eINSTANCE.createSingleDeployment2();
		singleDep.setDeployableItemLink(splitDep.getDeployableItemLink());
		singleDep.setTask(splitDep.getFSTask() != null ? splitDep.getFSTask() : splitDep.getSTTask());
		return singleDep;
	}

	/**
	 * Prints one deployment and its task display names to standard error, choosing the format by
	 * deployment kind.
	 */
	private static void printDeployment(IDeployment2 deployment) {
		if (deployment instanceof SplitDeployment2) {
			SplitDeployment2 dep = (SplitDeployment2) deployment;
			String stTaskName = dep.getSTTask() == null ? null : dep.getSTTask().getEditorDisplayName();
			String fsTaskName = dep.getFSTask() == null ? null : dep.getFSTask().getEditorDisplayName();
			
			System.err.println("Split Deployment:" + deployment.getDeployableItemLink() + "\n\tfs:" + fsTaskName + "\n\tst:" + stTaskName);
		}
		else if (deployment instanceof SingleDeployment2) {
			SingleDeployment2 dep = (SingleDeployment2) deployment;
			String taskName = dep.getTask() == null ? null : dep.getTask().getEditorDisplayName();
			System.err.println("Single Deployment:" + deployment.getDeployableItemLink() + "\n\tfs:" + taskName);
		}
		else if (deployment instanceof DisabledDeployment) {
			System.err.println("Disabled Deployment:" + deployment.getDeployableItemLink());
		}
	}

	/**
	 * Each task's deployed nodes are expanded to their leaves and keyed by typeless lowercase
	 * link; the assertion requires that no leaf is deployed in two tasks.
	 */
	public static Map<String, Task> getNewTaskMap(DeploymentController dc) {
		Map<String, Task> taskMap = new HashMap<>();
		for (Task t : dc.getAllTasks()) {
			Set<AbstractDeploymentNode> leaves = NodeUtils.collectAllLeaves(t.getTaskWrapper().getDeployedNodes());
			for (AbstractDeploymentNode node : leaves) {
				String address = node.getTypelessLowercaseLink(); 
				Assert.isTrue(!taskMap.containsKey(address));
				taskMap.put(address, t);
			}
		}
		return taskMap;
	}


	
	
	/**
	 * The legacy task's container is taken as its resource, whose safety type picks the FS or
	 * standard side, and the resource's container as the device; the lookup then uses device name,
	 * side and task name.
	 */
	protected static Task findMigratedTask(com.dravera.pas.platform.deployment.model.Task t, IPasProject project) {
		ResourceImpl resource = (ResourceImpl) t.eContainer();
		boolean isFS = resource.getSafetytype() == Safetytype.SAFE;
		String deviceName = ((Device) t.eContainer().eContainer()).getName();
		String taskName = t.getName();
		return DeploymentUtilities.findTask(project, deviceName, isFS, taskName);
	}
	
	/**
	 * Recreates the legacy task on the same device and side with its name, cycle time, priority
	 * and type.
	 */
	private static Task createMigratedTask(com.dravera.pas.platform.deployment.model.Task t, DeploymentController dc) {
		ResourceImpl resource = (ResourceImpl) t.eContainer();
		boolean isFS = resource.getSafetytype() == Safetytype.SAFE;
		// Type 0 maps to INTERVAL; every other value maps to INTERVAL_OWN_TASK.
		TaskType taskType = t.getTaskType() == 0 ? TaskType.INTERVAL : TaskType.INTERVAL_OWN_TASK;
		String taskName = t.getName();
		// The user's interval text must be a plain integer, for example "100" → 100; anything else
		// makes parseInt throw NumberFormatException.
		int cycleTime = Integer.parseInt(t.getUsersIntervalValue());
		String deviceName = ((Device) t.eContainer().eContainer()).getName();
		TaskPriority taskPriority = null;
		// Only priorities 1, 4 and 7 are mapped; any other value passes a null priority to
		// getOrCreateTask.
		switch(t.getPriority()) {
		case 1:
			taskPriority = TaskPriority.HIGH;
			break;
		case 4:
			taskPriority = TaskPriority.MEDIUM;
			break;
		case 7:
			taskPriority = TaskPriority.LOW;
			break;
		}
		return dc.getOrCreateTask(deviceName, isFS, cycleTime, taskPriority, taskType, taskName);
	}
	
	/**
	 * Maps the path of each non-compound block instance of the page to the migrated task
	 * its legacy task resolves to (reads the old model).
	 * 
	 * @param pd
	 * @param pasProject
	 * @return
	 */
	private static Map<String, Task> getLegacyTaskMap(PageDefinition pd, IPasProject pasProject) {
		
		Map<String, Task> biTtaskMap = new HashMap<String, Task>();
		for (BlockInstance bi : pd.getAllChildInstances()) {
			// Compound blocks only group other instances, so only their non-compound descendants
			// get entries.
			if (bi.getAbstractBlock() instanceof CompoundBlock) {
				continue;
			}

			com.dravera.pas.platform.deployment.model.Task originalTask = DeploymentMigrator.getTaskUnitIsRunningIn(bi);
			if (originalTask == null) continue;//TODO add logging maybe?
			String taskName = originalTask.getName();
			Task migratedTask = findMigratedTask(originalTask, pasProject);
			// The migrated task found by name must carry the legacy task's name, or the assertion
			// fails.
			Assert.isTrue(taskName.equals(migratedTask.getName()));
			
			biTtaskMap.put(getBlockInstancePath(bi), migratedTask);
		}
		return biTtaskMap;
	}

	/**
	 * Builds the path from the outermost parent down to the instance. For example, "Valve" inside
	 * "Line1" inside "Plant" gives MULTI_PREFIX + "/plant/line1/valve".
	 */
	protected static String getBlockInstancePath(BlockInstance bi) {
		BlockInstance bi2 = bi;
		String path = bi2.getName();
		while (bi2.getParentInstance() != null) {
			bi2 = bi2.getParentInstance();
			path = bi2.getName() + "/" + path;
		}
		return DeploymentMigrator.MULTI_PREFIX + "/" + path.toLowerCase();
	}

	
	/**
	 * Gives each leaf sibling its deployment from the task map and checks that every inner sibling
	 * with leaf descendants already got one from an earlier post-order step. The siblings array
	 * must not be empty.
	 */
	private static void assignPreliminaryDeployments(MigrationNode[] siblings, Map<String,Task> taskMap) {
		Assert.isTrue(siblings.length > 0);
		for (MigrationNode n : siblings) {
			Task t = taskMap.get(n.getTypelessLowercaseLink());
			IDeployment2 deployment = null;
			if (n.isLeaf()) {
				if (t == null) {
					// A leaf whose path has no migrated task is marked disabled rather than left
					// empty.
					deployment = createDisabledDeployment(n);
				}
				else {
					// An FS task on a leaf that is not FS becomes a single deployment; every other
					// task goes into a split on the side given by the task's isIsFS.
					if (t.isIsFS() && !n.isFS()) {
						deployment = createSingleDeployment(n, t);
					}
					else {
						deployment = createSplitDeployment(n, t);
					}
				}
				n.setDeployment(deployment);
			}
			else if (n.hasLeafDescendants()) {
				Assert.isNotNull(n.getDeployment());
			}
		}
	}
	
	/**
	 * Figure out which deployment to use
	 * 
	 * 
	 * CASES: All the same disabled -> return disabled
	 * 
	 * 
	 * @param siblings
	 * @param taskMap
	 * @return
	 */
	private static IDeployment2 getBestDeployment(MigrationNode[] siblings, Map<String,Task> taskMap) {
		// Leaf deployments are set first, so each sibling considered below has a deployment.
		assignPreliminaryDeployments(siblings, taskMap);
		boolean areAllDisabled = true;
		IDeployment2 firstDisabled = null;
		List<IDeployment2> filteredDeployments = new ArrayList<>();
		for (MigrationNode node : siblings) {

			// Subtrees without any leaf do not take part in the vote.
			if (!node.isLeaf() && !node.hasLeafDescendants())  {
				continue;
			}
			
			IDeployment2 deployment = node.getDeployment();
			Assert.isNotNull(deployment);
			
			if (!(deployment instanceof DisabledDeployment)) {
				filteredDeployments.add(deployment);
				areAllDisabled = false;
			}
			else if (firstDisabled == null) {
				firstDisabled = deployment;
			}

		}
		
		// firstDisabled can be null here when no sibling qualified, and assignDeployment then
		// leaves the parent without a deployment.
		if (areAllDisabled){
			//return disabled
			return firstDisabled;
		}
		
		IDeployment2[] filteredArray = filteredDeployments.toArray(new IDeployment2[filteredDeployments.size()]);
		IDeployment2 winningDeployment = null;
		/**
		 * // check if trivial
		 */
		if (filteredArray.length == 1) {
			 winningDeployment = filteredArray[0];
		}
		else {
			Map <IDeployment2, Integer> deploymentScoreBoard = new LinkedHashMap<IDeployment2, Integer>();
			// Scores candidates by how many siblings they cover. Each split paired with a later
			// sibling forms a combined split worth one point, plus one for every other split it is
			// compatible with; a single earns a point for each other sibling with the same task.
			// The outer loop stops before the last element, so that element is scored only as a
			// partner.
			for (int i = 0; i < filteredArray.length-1; i ++) {
				IDeployment2 dep1 = filteredArray[i];
				if (dep1 instanceof SplitDeployment2) {
					for (int j = i+1; j < filteredArray.length; j ++) {
						IDeployment2 dep2 = filteredArray[j];
						SplitDeployment2 combinedDeployment = getCombinedDeployment(dep1, dep2);
						if (filteredArray.length == 2) {
							// With exactly two non-disabled deployments the first pair decides: ST
							// A with FS B combine into {ST A, FS B}, while ST A and ST C do not
							// combine and the first wins.
							winningDeployment = combinedDeployment != null ? combinedDeployment : filteredArray[0]; 
							return winningDeployment;
						}
						if (combinedDeployment != null) {
							// Each combination is a new object, so it gets its own scoreboard
							// entry even when its tasks equal another combination's.
							addScore(combinedDeployment, deploymentScoreBoard);
						
							for (int k = 0; k < filteredArray.length; k ++) {
								if (k == i || k == j) {
									continue;
								}
								IDeployment2 dep3 = filteredArray[k]; 
								if (dep3 instanceof SplitDeployment2) {
									if (areDeploymentsCompatible(combinedDeployment, dep3, false)) {
										addScore(combinedDeployment, deploymentScoreBoard);
									}
								}
								else if (dep3 instanceof SingleDeployment2) {
									//TODO handle case for fs tasks
								}
							}
						}
					}
				}
				else if (dep1 instanceof SingleDeployment2) {
					for (int j = 0; j < filteredArray.length; j++) {
						if (i==j) {
							continue;
						}
						IDeployment2 dep3 = filteredArray[j]; 
						if (areDeploymentsCompatible(dep1, dep3, false)) {
							addScore(dep1, deploymentScoreBoard);
						}
					}
				}
			}
			// Nothing scored, for example singles on different tasks, so the first non-disabled
			// deployment wins.
			if (deploymentScoreBoard.isEmpty()) {
				winningDeployment = filteredArray[0];
				return winningDeployment;
			}
			int maxScore = 0;
			IDeployment2 maxScoreDeployment = null;
			// Strict comparison keeps the earliest entry on ties: with scores X=1, Y=3, Z=3 the
			// winner is Y.
			for (Map.Entry<IDeployment2,Integer> score : deploymentScoreBoard.entrySet()) {
				if (maxScoreDeployment == null) {
					maxScoreDeployment = score.getKey();
				}
				int currentScore = score.getValue();
				if (currentScore > maxScore) {
					maxScore = currentScore;
					maxScoreDeployment = score.getKey();
				}
			}
			winningDeployment = maxScoreDeployment;
			
		}
		return winningDeployment;
	}

	/**
	 * The disabled deployment keeps the node and its link so it can be copied onto a parent when
	 * every sibling is disabled.
	 */
	private static DisabledDeployment createDisabledDeployment(MigrationNode n) {
		DisabledDeployment dep = ModelFactory.eINSTANCE.createDisabledDeployment();
		dep.setCachedNode(n);
		dep.setDeployableItemLink(n.getLink());
		return dep;
	}

	/**
	 * Increments the score of the deployment on the scoreboard.
	 * @param deployment
	 * @param scoreboard
	 */
	private static void addScore(IDeployment2 deployment, Map <IDeployment2, Integer> scoreboard) {
		Integer count = scoreboard.get(deployment);
		if (count == null) {
			scoreboard.put(deployment, new Integer(1));
		}
		else {
			scoreboard.put(deployment, new Integer(count + 1));
		}
	}


	/**
	 * Determines whether a child deployment is covered by its parent deployment.
	 * @param parentDeployment
	 * @param childDeployment
	 * @param allowsFSSingleWithFSSplitMatch
	 * @return
	 */
	private static boolean areDeploymentsCompatible(IDeployment2 parentDeployment, IDeployment2 childDeployment, boolean allowsFSSingleWithFSSplitMatch) {
		boolean result = false;
		// If it is a Split/Split Match
		if (parentDeployment instanceof SplitDeployment2 && childDeployment instanceof SplitDeployment2) {
			SplitDeployment2 sdp = (SplitDeployment2) parentDeployment;
			SplitDeployment2 sdc = (SplitDeployment2) childDeployment;
			//if one of the parent's tasks is blank
			if (sdp.getFSTask() == null || sdp.getSTTask() == null) {
				result = sdp.getFSTask() == sdc.getFSTask() && sdp.getSTTask() == sdc.getSTTask();
			}
			else {
				boolean compatableST = sdp.getSTTask() == sdc.getSTTask() || sdc.getSTTask() == null;
				boolean compatableFS = sdp.getFSTask() == sdc.getFSTask() || sdc.getFSTask() == null;
				result = compatableST && compatableFS;
			}
			// If it is a Single/Split Match
		}
		else if (parentDeployment instanceof SingleDeployment2 && childDeployment instanceof SplitDeployment2 && allowsFSSingleWithFSSplitMatch) {
			SingleDeployment2 sdp = (SingleDeployment2) parentDeployment;
			SplitDeployment2 sdc = (SplitDeployment2) childDeployment;
			final AbstractDeploymentNode targetNode = sdc.getCachedNode();
			final boolean areFSTasksEqual = sdp.getTask() == sdc.getFSTask() && sdc.getSTTask() == null;
			final boolean isTargetFSLeaf = targetNode.isLeaf() && targetNode.isFS();
			result = 	areFSTasksEqual && isTargetFSLeaf;
		}
		else if (parentDeployment instanceof SingleDeployment2 && childDeployment instanceof SingleDeployment2) {
			SingleDeployment2 sd1 = (SingleDeployment2) parentDeployment; 
			SingleDeployment2 sd2 = (SingleDeployment2) childDeployment;
			result = sd1.getTask() == sd2.getTask();
		}
		else if (parentDeployment instanceof DisabledDeployment && childDeployment instanceof DisabledDeployment) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Two splits combine when, on each side, their tasks are the same object or one of them is
	 * null; the result takes the non-null task per side. For example, {ST A} with {FS B} gives {ST
	 * A, FS B}, {ST A} with {ST C} gives null, and any non-split input gives null. The result has
	 * no link or cached node.
	 */
	private static SplitDeployment2 getCombinedDeployment(IDeployment2 d1, IDeployment2 d2) {
		SplitDeployment2 splitDeployment = null;
		if (d1 instanceof SplitDeployment2 && d2 instanceof SplitDeployment2) {
			SplitDeployment2 sd1 = (SplitDeployment2) d1;
			SplitDeployment2 sd2 = (SplitDeployment2) d2;
			//match any null children
			boolean compatableST = sd1.getSTTask() == sd2.getSTTask() 
					|| sd1.getSTTask() == null || sd2.getSTTask() == null;
			boolean compatableFS = sd1.getFSTask() == sd2.getFSTask() 
					|| sd1.getFSTask() == null || sd2.getFSTask() == null;
			if (compatableST && compatableFS) {
				splitDeployment = ModelFactory.eINSTANCE.createSplitDeployment2();
				Task combinedSTTask = sd1.getSTTask() != null ? sd1.getSTTask() : sd2.getSTTask();
				Task combinedFSTask = sd1.getFSTask() != null ? sd1.getFSTask() : sd2.getFSTask();
				splitDeployment.setSTTask(combinedSTTask);
				splitDeployment.setFSTask(combinedFSTask);
			}
		}
		return splitDeployment;
	}
	
	

	
	/**
	 * With a null task the deployment is created without a task.
	 */
	private static SingleDeployment2 createSingleDeployment(AbstractDeploymentNode node, Task task) {
		SingleDeployment2 singleDeployment2 = ModelFactory.eINSTANCE.createSingleDeployment2();
		singleDeployment2.setCachedNode(node);
		singleDeployment2.setDeployableItemLink(node.getLink());
		if (task != null) {
			singleDeployment2.setTask(task);
		}
		return singleDeployment2;
	}

	
	/**
	 * The task goes to the FS side or the standard side depending on its isIsFS flag; a null task
	 * leaves both sides empty.
	 */
	private static SplitDeployment2 createSplitDeployment(AbstractDeploymentNode node, Task task) {
		SplitDeployment2 splitDeployment = ModelFactory.eINSTANCE.createSplitDeployment2();
		splitDeployment.setCachedNode(node);
		splitDeployment.setDeployableItemLink(node.getLink());
		if (task != null) {
			if (task.isIsFS()) {
				splitDeployment.setFSTask(task);
			}
			else {
				splitDeployment.setSTTask(task);
			}
		}
		return splitDeployment;
	}

	/**
	 * Prune the tree, collecting the nodes that have leaf descendants in post order
	 * 
	 * @param node
	 * @param nodes
	 * @return
	 */
	public static boolean pruneAndPostOrder(MigrationNode node, List<MigrationNode> nodes) {
		MigrationNode[] children = node.getChildren();
		boolean hasLeafDescendants = false;
		if (children != null) {
			for (MigrationNode child : children) {
				hasLeafDescendants |= child.isLeaf();
				hasLeafDescendants |= pruneAndPostOrder(child, nodes);
			}
			node.setHasLeafDescendants(hasLeafDescendants);
			if (hasLeafDescendants) {
				nodes.add(node);
			}
			return hasLeafDescendants;
		}
		return hasLeafDescendants;
	}

	/**
	 * Finds the legacy task the unit is deployed in.
	 * 
	 * @param unit
	 * @return
	 */
	public static com.dravera.pas.platform.deployment.model.Task getTaskUnitIsRunningIn(ITaskBasedDeployableUnit unit) {
		com.dravera.pas.platform.deployment.model.Task task = null;
		Deployment deployment = null;
		Project project = unit.getProject();  
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);  
		List<IACConnection>  conn = controller.getConnectionsByAspectID(unit, 2);    
		for (Iterator<IACConnection> i = conn.iterator(); i.hasNext();) {  
		  IACConnection c = i.next();  
		  if (c instanceof Deployment) {  
		    deployment = (Deployment)c;  
		    break;  
		  }  
		}
		if (deployment != null) {
			ITaskContainingDeploymentTarget target =   
				    (ITaskContainingDeploymentTarget)IAMServicesControllerHelper.getDomainInterface(deployment.getDeploymentTarget()); 
			List<com.dravera.pas.platform.deployment.model.Task> tasks = target.getTasks();
			for (Object element : tasks) {
				com.dravera.pas.platform.deployment.model.Task t = (com.dravera.pas.platform.deployment.model.Task) element;
				for (Object unitObject : t.getDeployableUnits()) {
					IDeployableUnit deployableUnit = (IDeployableUnit) unitObject;
					if (deployableUnit.getId().equals(unit.getId())) {
						task = t;
						return task;
					}
				}
			}
		}
		return task;
	}
	
	
	/**
	 * TODO: make function into model navigator
	 * @param pasProject
	 * @return
	 */
	private static Collection<Device> getProjectDevices(IPasProject pasProject) {
		List<Device> devices = new ArrayList<>();
		Project project = pasProject.getModel();
		for (PBaseObject eObj : project.getChildren()) {
			if (eObj instanceof DeviceContainer) {
				for (EObject element : ((DeviceContainer) eObj).getChildrenLink()) {
					devices.add((Device) element);
				}
			}
		}
		return devices;
	}
	
	
}
