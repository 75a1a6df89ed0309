package com.dravera.pas.platform.deployment.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.utils.DefaultTaskHandler;
import com.dravera.pas.platform.deployment.logic.utils.DeploymentResultObject;
import com.dravera.pas.platform.deployment.logic.utils.IDeploymentModeChangeListener;
import com.dravera.pas.platform.deployment.logic.utils.ITaskHandler;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.util.TaskUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;

/**
 * Manages deployments and tasks. One controller instance is mapped to each
 * PAS project.
 */
public class DeploymentController {

	/**
	 * Property name carried by the events from notifyOfDeployment.
	 */
	public final static String IEC61131_DEPLOYMENT_FINISHED =
			"IEC61131_DEPLOYMENT_FINISHED"; //$NON-NLS-1$

	/** Manages the mode of the Deployment process (single and batch) */
	private DeploymentMode _deploymentMode = DeploymentMode.SINGLE; // run single
																	// as
																	// standard
	
	private boolean shadowMode = false;

	private IPasProject _project;

	/**
	 * Returns the one controller mapped to the project, creating and mapping it on first use.
	 * Later calls for the same project return that same instance, along with its listeners,
	 * strategies and mode.
	 */
	public static DeploymentController getInstance(IPasProject project) {
		DeploymentController ret =
				project.getMappedObject(DeploymentController.class);
		if (ret == null) {
			ret = new DeploymentController(project);
			project.mapObject(ret);
		}
		return ret;
	}

	public static DeploymentController getInstance(EObject obj) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
		// Checked only when assertions are enabled. Otherwise a null project fails inside
		// getInstance.
		assert (pasProject != null);
		return getInstance(pasProject);
	}

	public DeploymentController(IPasProject project) {
		this._project = project;
	}

	private TransactionalEditingDomain getDomain() {
		return _project.getTransactionalEditingDomain();
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeploymentController.class);
	}
	
	public void setShadowMode(boolean shadow){
		shadowMode = shadow; 
	}
	
	public boolean getShadowMode(){
		return shadowMode; 
	}
	

	private Set<ITaskListener> taskListeners = new HashSet<ITaskListener>();

	public boolean addITaskListener(ITaskListener listener) {
		return this.taskListeners.add(listener);
	}

	public boolean removeITaskListener(ITaskListener listener) {
		return this.taskListeners.remove(listener);
	}

	/**
	 * Returns the live set, so changes made through it affect later notifications.
	 */
	public Set<ITaskListener> getTaskListeners() {
		return this.taskListeners;
	}

	/**
	 * Creates a Deployment of the given unit(s) on the given target if possible.
	 * 
	 * @param unit
	 *            the DeployableUnit to deploy
	 * @param target
	 *            the DeploymentTarget to deploy on
	 * @return null if there could be made no valid Deployment, otherwise returns
	 *         the deployment object.
	 */
	public DeploymentResultObject createDeployment(IDeployableUnit unit,
			IDeploymentTarget target) {

		DeploymentResultObject resultObject = new DeploymentResultObject();
		List<Deployment> deployments = new ArrayList<Deployment>();

		// Asks the unit which objects it contributes for this target. An empty list makes the
		// whole call return null.
		List<IDeployableUnit> objectsFromUnit = unit.getDeploymentObject(target);

		/* Multiple instances of a POU not allowed. */
		if (objectsFromUnit.size() > 1) {
			// Only the first object is kept, so at most one deployment is created per call.
			IDeployableUnit unitToDeploy = objectsFromUnit.get(0);
			objectsFromUnit.clear();
			objectsFromUnit.add(unitToDeploy);
		}
		// This target object feeds only the cardinality check. The loop resolves its own target
		// object for each unit.
		IDeploymentTarget objectFromTarget = target.getDeploymentObject(unit);

		if (validateDeploymentCardinality(objectsFromUnit, objectFromTarget) == true) {

			/**
			 * Here we distribute the deployable units to the target
			 */
			IAMServicesController controller =
					IAMServicesControllerImpl.getInstance(_project);
			for (Object element : objectsFromUnit) {
				IDeployableUnit objFromUnit = (IDeployableUnit) element;

				objectFromTarget = target.getDeploymentObject(objFromUnit);

				ICMInterface targetICM =
						(ICMInterface) controller.getContainingInterface(objectFromTarget);

				// The validation result is not used here. Its strategies and checks still run for
				// every unit.
				validateDeployment(objFromUnit, objectFromTarget);

				try {
					// A unit that already has deployments goes through doRedeployment instead of
					// getting a second deployment.
					List<Deployment> depls = getDeploymentsFromObject(objFromUnit);
					if (depls != null && depls.size() > 0) {
						Deployment deployment = doRedeployment(unit, objFromUnit, target, targetICM,
								controller);
						deployments.add(deployment);
						updateDeployment2(objFromUnit, true);
						continue;
					}

					Deployment deployment =
							createDeploymentObject(controller, objFromUnit, targetICM);

					deployments.add(deployment);
					// A task is assigned only when the unit is task-based and the target holds
					// tasks.
					if (unit instanceof ITaskBasedDeployableUnit &&
							target instanceof ITaskContainingDeploymentTarget) {
						handleTask(deployment);
					}
					updateDeployment2(objFromUnit, true);
				} catch (Exception e) {
					// A failure for one unit is logged and the loop continues. The result can
					// therefore hold fewer deployments than there were units.
					ExceptionLogger.logException(e);
				}
			}
			resultObject.setDeployments(deployments);
			return resultObject;
		}
		
		
		// Returned only when the unit yielded no objects for this target.
		return null;

	}

	/**
	 * Moves a unit that already has a deployment onto a new target. The old deployment is removed
	 * first, a new one is created, and the unit is then moved from its old task to the new one.
	 */
	private Deployment doRedeployment(IDeployableUnit unit, IDeployableUnit toDeploy,
			IDeploymentTarget target, ICMInterface targetICM, IAMServicesController controller) {

		List<Deployment> depls;
		depls = getDeploymentsFromObject(toDeploy);

		// Old deployments are removed only when the unit has exactly one aspect-2 connection and
		// that connection is a Deployment. Otherwise the new deployment is added without removing
		// any.
		List<IACConnection> connections =
				controller.getConnectionsByAspectID(toDeploy, 2);
		IDeploymentTarget oldTarget = null;
		Task oldTask = null;

		/**
		 * remove old deployment
		 */
		if (connections != null && connections.size() == 1 &&
				connections.get(0) instanceof Deployment) {
			// The old target and old task are read before removeDeployment. Both lookups go
			// through the existing deployment connection, and after removal there is nothing left
			// to find.
			oldTarget =
					(IDeploymentTarget) ((Deployment) connections.get(0)).getDeploymentTarget()
							.getContainedDomainObject();
			if (toDeploy instanceof ITaskBasedDeployableUnit) {
				oldTask = getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) toDeploy);
			}
			// Removes every deployment listed for the unit, not only the single connection checked
			// above.
			removeDeployment(depls);
		}

		// The new deployment must exist before handleTask. handleTask reads the target and unit
		// back from the deployment object.
		Deployment deployment = createDeploymentObject(controller, toDeploy, targetICM);

		/**
		 * Remove from old Task and Add to new Task
		 */
		if (unit instanceof ITaskBasedDeployableUnit &&
				target instanceof ITaskContainingDeploymentTarget) {
			handleTask(deployment);
			// Removal from the old task happens after handleTask has added the unit to its new
			// task. The old target's resource is saved so the change is persisted.
			if (oldTarget instanceof ITaskContainingDeploymentTarget && oldTask != null) {
				// remove from old task
				oldTask.getDeployableUnitsSorted().remove(toDeploy);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(oldTarget);
			}
		}
		return deployment;
	}

	/**
	 * Builds a deployment from the ICM interfaces of unit and target and registers it through the
	 * services controller.
	 */
	private Deployment createDeploymentObject(IAMServicesController controller,
			IDeployableUnit objFromUnit, ICMInterface targetICM) {

		Deployment deployment = DeploymentFactory.eINSTANCE.createDeployment();

		ICMInterface unitICM = (ICMInterface) controller.getContainingInterface(objFromUnit);
		deployment.setDeployableUnit(unitICM);
		deployment.setDeploymentTarget(targetICM);
		// Left and right are read back after unit and target are set. Left is the unit side and
		// right is the target side.
		deployment.setLeft((IMAbstractExecution) deployment.getIMInterfaceOne());
		deployment.setRight((IMAbstractExecution) deployment.getIMInterfaceTwo());

		// The connected interfaces and their IDs are always added left first, then right. The two
		// lists keep the same order.
		deployment.getConnectedInterfaces().add(
				((IACExecToExecConnection) deployment).getLeft());
		deployment.getConnectedInterfaces().add(
				((IACExecToExecConnection) deployment).getRight());

		deployment.getConnectedInterfaceIds().add(
				((PBaseObject) ((IACExecToExecConnection) deployment).getLeft()).getId());
		deployment.getConnectedInterfaceIds().add(
				((PBaseObject) ((IACExecToExecConnection) deployment).getRight()).getId());

		controller.addDeploymentWithExecute(deployment, null);
		return deployment;
	}

	private List<IDeploymentValidationStrategy> deploymentStrategies =
			new ArrayList<IDeploymentValidationStrategy>();

	private List<IDeploymentValidationStrategy> getDeploymentStrategies() {
		return deploymentStrategies;
	}

	public void installDeploymentStrategy(IDeploymentValidationStrategy strategy) {
		getDeploymentStrategies().add(strategy);
	}

	public void removeDeploymentStrategy(IDeploymentValidationStrategy strategy) {
		getDeploymentStrategies().remove(strategy);
	}

	/**
	 * Checks if a deployment is valid
	 * 
	 * @param unit
	 * @param target
	 * @return a result object that encapsulates the result of this operation
	 */
	public DeploymentValidationResultObjectComposite validateDeployment(IDeployableUnit unit,
			IDeploymentTarget target) {
		// An empty composite means the deployment passed. Strategies run in installation order,
		// then the unit's own check, then the target's.
		DeploymentValidationResultObjectComposite resultComposite =
				DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		// execute all strategies
		for (Object element : getDeploymentStrategies()) {
			IDeploymentValidationStrategy strategy =
					(IDeploymentValidationStrategy) element;
			// Each refusing strategy adds its own result. Several failures can therefore be
			// reported at once.
			if (strategy.isDeploymentAllowed() == false) {
				DeploymentValidationResultObject result =
						DeploymentFactory.eINSTANCE
								.createDeploymentValidationResultObject();
				result.setValid(false);
				result.setTarget(target);
				result.setDeployableUnit(unit);
				result.setMessage(strategy.getValidationFailureMessage());
				resultComposite.getResultObjects().add(result);

			}
		}
		if (unit.validateDeployment(target) == false) {
			DeploymentValidationResultObject result =
					DeploymentFactory.eINSTANCE
							.createDeploymentValidationResultObject();
			result.setValid(false);
			result.setTarget(target);
			result.setDeployableUnit(unit);
			result.setMessage(unit.getValidationMessage());
			resultComposite.getResultObjects().add(result);

		}
		if (target.validateDeployment(unit) == false) {
			DeploymentValidationResultObject result =
					DeploymentFactory.eINSTANCE
							.createDeploymentValidationResultObject();
			result.setValid(false);
			result.setTarget(target);
			result.setDeployableUnit(unit);
			result.setMessage(target.getValidationMessage());
			resultComposite.getResultObjects().add(result);

		}
		return resultComposite;
	}

	/**
	 * Holds one entry per deployment, so the list is empty when nothing is deployed on the target.
	 */
	public List<IDeployableUnit> getUnitsDeployedOnTarget(IDeploymentTarget target) {
		List<IDeployableUnit> deployUnit = new ArrayList<IDeployableUnit>();

		List<Deployment> deployments = getDeploymentsFromObject(target);

		for (Deployment depl : deployments) {
			deployUnit.add((IDeployableUnit) IAMServicesControllerHelper.getDomainInterface(depl
					.getDeployableUnit()));
		}
		return deployUnit;
	}

	/**
	 * Only the first deployment is used. Returns null when the unit has none.
	 */
	public static IDeploymentTarget getTargetDeployedOn(IDeployableUnit unit) {
		IDeploymentTarget target = null;
		List<Deployment> deployments = getDeploymentsFromObject(unit);
		if (deployments.size() > 0) {
			Deployment deployment = deployments.get(0);
			target =
					(IDeploymentTarget) IAMServicesControllerHelper.getDomainInterface(deployment
							.getDeploymentTarget());
		}
		return target;
	}

	/**
	 * Every time a FS Unit is deployed to FS Device or ST Unit is deployed to ST Device, below code is
	 * called from createDeployment(). <br>
	 * It gets the matching task from the task handler and assigns it to the
	 * target. Then DUs are assigned to these Tasks.
	 * 
	 * @param deployment
	 */
	private void handleTask(Deployment deployment) {

		// Both casts assume the deployment links a task-based unit to a task-containing target.
		// The callers only reach this point for such units or targets.
		ITaskBasedDeployableUnit tbUnit =
				(ITaskBasedDeployableUnit) deployment.getDeployableUnit()
						.getContainedDomainObject();
		ITaskContainingDeploymentTarget tbTarget =
				(ITaskContainingDeploymentTarget) deployment.getDeploymentTarget()
						.getContainedDomainObject();
		// see whether the corresponding task already exists
		// or must be created

		Task task = getTaskHandler().getTask(tbUnit.getTaskDef(), tbTarget);

		/**
		 * If the user's interval differs from the task's and is below the
		 * minimum cycle time, keep the task's interval and report it.
		 */

		String userIntervalValueString = tbUnit.getTaskDef().getUsersIntervalValue();

		// The task's text value must parse as an integer. A NumberFormatException here is not
		// caught and ends handleTask.
		String actualIntervalValue = task.getTextValue();
		int actualIntervalInt = Integer.parseInt(actualIntervalValue);

		// If the unit's own interval cannot be parsed, it falls back to the task's interval. The
		// comparison below is then equal, so no marker is raised.
		int userIntervalInt = actualIntervalInt;

		try {
			userIntervalInt = Integer.parseInt(userIntervalValueString);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.logException(nfe);
		}

		// A marker is raised only when the user's interval differs from the task's and is below
		// the device minimum. For example, task 10, user 5 and minimum 8 raise a marker and reset
		// the user value to "10". A minimum of 0, returned when the lookup fails, never triggers
		// this.
		if(userIntervalInt != actualIntervalInt && userIntervalInt < getMinFSCycleTimeForTarget(tbTarget, task.getPriority())) {
			String taskName = task.getName();
			String targetName = ((PObject)tbTarget.eContainer()).getName();
			String informationMessage = ResourceMessages.MSG_NEW_TASK_CHANGE_INTERVAL;
			String message =
					NLS.bind(informationMessage, new Object[] {taskName, targetName, userIntervalValueString, actualIntervalValue});
			PlatformMarkerUtil.createGeneralMarker(0,
					message,
					-1, null);
			// Writes the task's interval back into the unit's TaskDef. The user value then matches
			// what was actually applied.
			updateUserDefinedtask(tbUnit, task, actualIntervalValue);
		}

		if (task != null) {
			// add the task to the target (if not present there)
			tbTarget.getTasks().add(task);

			// add the tbUnit to the list of deployable units contained in this
			// task
				List<ITaskBasedDeployableUnit> units = task.getDeployableUnitsSorted();
				units.add(tbUnit);
			if(task.getParent().getParent() != null) {
				tbUnit.setTargetName(((PObject)task.getParent().getParent()).getName());
			}
			tbUnit.setTaskName(task.getName());
			// The interval name always reflects the task's interval, not the value the user asked
			// for.
			tbUnit.setIntervalName(actualIntervalInt+"");
			tbUnit.setPriorityName(TaskUtils.getPriorityText(task.getPriority()));
		}
	}

	public void updateUserDefinedtask(final ITaskBasedDeployableUnit tbUnit, final Task task, final String intervalvalue) {
		// Runs on the project's editing domain so the writes happen inside a transaction. Failures
		// are only logged; nothing is thrown to the caller.
		IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(),
				"Add POU") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				tbUnit.getTaskDef().setUsersIntervalValue(intervalvalue);
				task.setUsersIntervalValue(intervalvalue);

				if ((task.getParent() != null)
						&& (task.getParent().getParent() != null))
					tbUnit.setTargetName(((PObject) task.getParent().getParent())
							.getName());
				tbUnit.setTaskName(task.getName());
				tbUnit.setIntervalName(intervalvalue + "");

				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Counts tasks whose priority is 4.
	 */
	public static int getNoOfMediumPriorityTasksOnResource(ITaskContainingDeploymentTarget target) {
		int noofMediumPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 4) {
				noofMediumPriorityTasks = noofMediumPriorityTasks + 1;
			}
		}

		return noofMediumPriorityTasks;
	}

	/**
	 * Counts tasks whose priority is 7.
	 */
	public static int getNoOfLowPriorityTasksOnResource(ITaskContainingDeploymentTarget target) {
		int noofLowPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 7) {
				noofLowPriorityTasks = noofLowPriorityTasks + 1;
			}
		}

		return noofLowPriorityTasks;
	}

	/**
	 * Does nothing when no connection exists between unit and target.
	 */
	public void removeDeployment(IDeployableUnit unit,
			IDeploymentTarget target) {
		IAMServicesController controller =
				IAMServicesControllerImpl.getInstance(_project);
		IACConnection conn = controller.getConnection(unit, target);
		if (conn != null) {
			java.util.List<ConnectionHolder> list =
					new LinkedList<ConnectionHolder>();
			list.add(new ConnectionHolder(conn, null));
			controller.removeConnectionWithExecute(list);
		}
	}

	/**
	 * All deployments are removed in one call to the services controller.
	 */
	public void removeDeployment(List<Deployment> deployments) {
		IAMServicesController controller =
				IAMServicesControllerImpl.getInstance(_project);
		Deployment deployment = null;
		List<ConnectionHolder> conns = new ArrayList<ConnectionHolder>();
		for (Object element : deployments) {
			deployment = (Deployment) element;
			conns.add(new ConnectionHolder(deployment, null));
		}
		controller.removeConnectionWithExecute(conns);
	}
	
	public void removeDeploymentsFromObject(IDeploymentObject dObject) {
		IAMServicesController controller =
				IAMServicesControllerImpl.getInstance(_project);
		// The connections are copied into a new list and only Deployments are removed. Other
		// connection kinds stay in place.
		List<IACConnection> conns = new LinkedList<IACConnection>(controller.getConnections(dObject));
		List<ConnectionHolder> connsToDelete = new LinkedList<ConnectionHolder>();
		for(IACConnection conn : conns){
			if(conn instanceof Deployment){
				connsToDelete.add(new ConnectionHolder(conn, null));
			}
		}
		controller.removeConnectionWithExecute(connsToDelete);
		updateDeployment2(dObject, false);
	}

	/**
	 * The build (036's NetworkBuilder) reads the deployments of 124's model: an IEC 61131 (aspect 4)
	 * program instance deployed to a task is deployed there too, to the task of the same name, resource, priority,
	 * type and interval; an undeployed one is removed from it.
	 */
	private void updateDeployment2(Object rtp, boolean deployed) {
		if (!(rtp instanceof IMExecution) || ((IMExecution) rtp).getAspectID() != 4 || ((IMExecution) rtp).getTypeRef() == null) {
			return;
		}
		String programName = ((IMExecution) rtp).getTypeRef().getInterfaceName();
		Link link = new LinkBuilder(Link.Domain.IEC1131).add(programName, programName).toLink();
		com.dravera.pas.platform.deployment2.internal.logic.DeploymentController controller =
				com.dravera.pas.platform.deployment2.internal.logic.DeploymentController.getInstance(_project);
		Task task = getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) rtp);
		if (!deployed || task == null) {
			List<IDeployment2> old = new ArrayList<IDeployment2>();
			for (IDeployment2 deployment : controller.getAllDeployments()) {
				if (link.equals(deployment.getDeployableItemLink())) {
					old.add(deployment);
				}
			}
			controller.deleteDeployments(old);
			return;
		}
		SingleDeployment2 deployment = ModelFactory.eINSTANCE.createSingleDeployment2();
		deployment.setDeployableItemLink(link);
		deployment.setTask(controller.getOrCreateTask(createTask2(task)));
		controller.addDeployment(deployment);
	}

	/**
	 * A detached task of 124's model with the task's name, resource, interval, type and priority.
	 */
	private com.dravera.pas.platform.deployment2.deploymentModel.Task createTask2(Task task) {
		com.dravera.pas.platform.deployment2.deploymentModel.Task task2 = ModelFactory.eINSTANCE.createTask();
		task2.setName(task.getName());
		task2.setIsFS(((ITaskContainingDeploymentTarget) task.eContainer()).getSafetytype() == Safetytype.SAFE);
		String deviceName = ((PObject) task.eContainer().eContainer()).getName();
		task2.setDeviceLink(new LinkBuilder(Link.Domain.DEVICE).add(deviceName, "device").toLink()); //$NON-NLS-1$
		task2.setCycleTime(Integer.parseInt(task.getTextValue()));
		task2.setTaskType(TaskType.get(task.getTaskType()));
		task2.setTaskPriority(TaskPriority.getByLegacyValue(task.getPriority()));
		return task2;
	}

	/**
	 * A changed task's interval, type and priority reach 124's task of the same name and resource, where there is
	 * one, which the build writes the runtime documents from.
	 */
	public void updateTask2(ITask task) {
		if (!(task instanceof Task)) {
			return;
		}
		com.dravera.pas.platform.deployment2.deploymentModel.Task task2 = createTask2((Task) task);
		com.dravera.pas.platform.deployment2.internal.logic.DeploymentController controller =
				com.dravera.pas.platform.deployment2.internal.logic.DeploymentController.getInstance(_project);
		for (com.dravera.pas.platform.deployment2.deploymentModel.Task existing : controller.getTasks(task2.getDeviceID(), task2.isIsFS())) {
			if (existing.getName().equalsIgnoreCase(task2.getName())) {
				controller.updateTask(existing, task2);
			}
		}
	}

	/**
	 * Resolves the controller from the object's own project. This makes the static method usable
	 * without a controller instance at hand.
	 */
	public static List<Deployment> getDeploymentsFromObject(IDeploymentObject dObject) {
		DeploymentController depCon = getInstance(dObject);
		return depCon.getDeploymentsFromObjectLocal(dObject);
	}

	/**
	 * Returns only the Deployment connections of the object. The list is empty when there are
	 * none.
	 */
	private List<Deployment> getDeploymentsFromObjectLocal(IDeploymentObject dObject) {
		IAMServicesController controller =
				IAMServicesControllerImpl.getInstance(_project);
		List<IACConnection> conns = controller.getConnections(dObject);

		List<Deployment> deployments = new ArrayList<Deployment>();
		IACConnection conn = null;
		for (Object element : conns) {
			conn = (IACConnection) element;
			if (conn instanceof Deployment) {
				deployments.add((Deployment) conn);
			}
		}
		return deployments;
	}

	/**
	 * Do the cardinality check
	 */
	private boolean validateDeploymentCardinality(
			List<IDeployableUnit> objectsFromUnit,
			IDeploymentTarget objectFromTarget) {
		// Only checks that at least one unit object exists. The target is not looked at.
		boolean result = true;
		int unitNum = objectsFromUnit.size();
		if (unitNum == 0) {
			result = false;
		}

		return result;
	}

	/**
	 * A DefaultTaskHandler is used until setTaskHandler replaces it. handleTask takes its tasks
	 * from whatever handler is installed.
	 */
	private ITaskHandler taskHandler = new DefaultTaskHandler();

	public ITaskHandler getTaskHandler() {
		return this.taskHandler;
	}

	public void setTaskHandler(ITaskHandler taskHandler) {
		this.taskHandler = taskHandler;
	}

	/**
	 * Finds the first Deployment among the unit's aspect-2 connections. It then searches that
	 * deployment's target for a task listing the unit, matching by ID rather than identity.
	 * Returns null when the unit has no deployment or is in no task.
	 */
	public static Task getTaskUnitIsRunningIn(ITaskBasedDeployableUnit unit) {
		Task task = null;
		Deployment deployment = null;
		Project project = unit.getProject();

		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		List<IACConnection> conn =
				controller.getConnectionsByAspectID(unit, 2);
		for (Object element : conn) {
			IACConnection iacConnection = (IACConnection) element;
			if (iacConnection instanceof Deployment) {
				deployment = (Deployment) iacConnection;
				break;
			}
		}
		if (deployment != null) {
			ITaskContainingDeploymentTarget target =
					(ITaskContainingDeploymentTarget) IAMServicesControllerHelper
							.getDomainInterface(deployment.getDeploymentTarget());
			List<Task> tasks = target.getTasks();
			for (Object element : tasks) {
				Task t = (Task) element;
				for (Object unitObject : t.getDeployableUnitsSorted()) {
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

	public static ISSPDevice getDeviceTaskIsRunningOn(ITask task) {
		Deployment deployment = null;
		// The task's container is taken as the execution resource that owns it. A task with no
		// container is logged and yields null.
		IMExecution resource = (IMExecution)task.eContainer();
		if (resource == null) {
			getLogger().error("DeploymentController::getDeviceTaskIsRunningOn::resource for task not found"); //$NON-NLS-1$
			return null;
		}

		IAMServicesController controller =
				IAMServicesControllerImpl.getInstance(task.getProject());
		List<IACConnection> conn = controller.getConnections(resource);
		for (Object element : conn) {
			IACConnection iacConnection = (IACConnection) element;
			if (iacConnection instanceof Deployment) {
				deployment = (Deployment) iacConnection;
				break;
			}
		}
		if (deployment != null) {
			ITaskContainingDeploymentTarget target =
					(ITaskContainingDeploymentTarget) IAMServicesControllerHelper
							.getDomainInterface(deployment.getDeploymentTarget());
			List<IMInterface> deviceInterfaces =	controller.getInterfacesByAspectID(2);
			for (IMInterface device : deviceInterfaces) {
				if (device instanceof ICMInterface) {
					ICMInterface dev = (ICMInterface)device;
					// The device is the container of the domain object whose interface wraps the
					// deployment target. It is adapted to ISSPDevice before it is returned.
					if (dev.getContainedDomainObject().equals(target)) {
						IPasDevice iPasDevice = (IPasDevice)dev.getContainedDomainObject().eContainer();
						return (PASServicePlugin.getPASService(ISSPDeviceService.class)).adaptWithAssertion(iPasDevice);
					}
				}
			}
		}
	 
		getLogger().error("DeploymentController::getDeviceTaskIsRunningOn::device for task not found"); //$NON-NLS-1$
		return null;
	}

	/**
	 * Returns the product instance for the type instance on the device for the FS/CT variant if any
	 * @param unit
	 * @return
	 */
	public static ITaskBasedDeployableUnit getProgramInstance(ITaskBasedDeployableUnit unit) {
		Deployment deployment = null;
		Project project = unit.getProject();

		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		// Scans every connection in the project, not just those of the unit. Each Deployment's
		// left side is assumed to be an ICM interface that wraps a task-based unit.
		List<IACConnection> conn = controller.getAllConnections();
		for (Object element : conn) {
			IACConnection iacConnection = (IACConnection) element;
			if (iacConnection instanceof Deployment) {
				deployment = (Deployment) iacConnection;
				IMAbstractExecution abstractExecution =deployment.getLeft();
				ICMInterface interface1 = (ICMInterface)abstractExecution;
				ITaskBasedDeployableUnit taskBasedDeployableUnit = (ITaskBasedDeployableUnit)interface1.getContainedDomainObject();
				// FS variant
				if (taskBasedDeployableUnit.eContainer() != null &&
						taskBasedDeployableUnit.eContainer().equals(unit)) {
					// The first deployed unit whose container is the given unit is returned.
					return taskBasedDeployableUnit;
				}
			}
		}
		return null;
	}


	/* Methods for getting deploymentMode */
	public DeploymentMode getDeploymentMode() {
		return _deploymentMode;
	}

	public void setDeploymentMode(DeploymentMode mode) {
		this._deploymentMode = mode;
		// Listeners are notified on every call, even when the mode does not change.
		for (Object element : getModelListeners()) {
			IDeploymentModeChangeListener type = (IDeploymentModeChangeListener) element;
			type.modeChanged(mode);
		}
	}

	/* Managing Listeners */
	List<IDeploymentModeChangeListener> modelListeners =
			new ArrayList<IDeploymentModeChangeListener>();

	private List<IDeploymentModeChangeListener> getModelListeners() {
		return this.modelListeners;
	}

	public void addIDeploymentModeChangeListener(
			IDeploymentModeChangeListener listener) {
		List<IDeploymentModeChangeListener> modelListeners = this.getModelListeners();
		// A listener is added only once, so each one gets a single callback per mode change.
		if (modelListeners.contains(listener) == false) {
			modelListeners.add(listener);
		}
	}

	public void removeIDeploymentModeChangeListener(
			IDeploymentModeChangeListener listener) {
		List<IDeploymentModeChangeListener> modelListeners = this.getModelListeners();
		if (modelListeners.contains(listener) == true) {
			modelListeners.remove(listener);
		}
	}

	/**
	 * Counts tasks whose priority is 1.
	 */
	public static int getNoOfHighPriorityTasksOnResource(
			ITaskContainingDeploymentTarget target) {
		int noofHighPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 1) {
				noofHighPriorityTasks = noofHighPriorityTasks + 1;
			}
		}

		return noofHighPriorityTasks;
	}

	/**
	 * Get the number of deployable units deployed on High priority tasks.
	 * This is for FS Targets such as PNOZmulti1, PZESignalModule.
	 */

	public static int getNoOfDeploymentsOnHighPriorityTasksOnResource(ITaskContainingDeploymentTarget target) {
		// Sums the unit counts of priority-1 tasks, not the number of tasks.
		int noofHighPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 1) {
				noofHighPriorityTasks = noofHighPriorityTasks + task.getDeployableUnitsSorted().size();
			}
		}

		return noofHighPriorityTasks;
	}

	/**
	 * Get the number of deployable units deployed on Low priority tasks.
	 * This is for ST Targets such as PSSu.
	 */

	public static int getNoOfDeploymentsOnLowPriorityTasksOnResource(ITaskContainingDeploymentTarget target) {
		// Sums the unit counts of priority-7 tasks.
		int noofHighPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 7) {
				noofHighPriorityTasks = noofHighPriorityTasks + task.getDeployableUnitsSorted().size();
			}
		}

		return noofHighPriorityTasks;
	}

	/**
	 * Get the number of deployable units deployed on Medium priority tasks.
	 * This is for ST Targets such as PSS4000.
	 */

	public static int getNoOfDeploymentsOnMediumPriorityTasksOnResource(ITaskContainingDeploymentTarget target) {
		// Sums the unit counts of priority-4 tasks.
		int noofHighPriorityTasks = 0;
		for (Task task : target.getTasks()) {
			if (task.getPriority() == 4) {
				noofHighPriorityTasks = noofHighPriorityTasks + task.getDeployableUnitsSorted().size();
			}
		}

		return noofHighPriorityTasks;
	}

	public IDeployableUnit findPBaseObject(EObject resource) {
		// The root object is not examined, only its contents. The first IDeployableUnit in
		// depth-first order is returned.
		TreeIterator<EObject> iterator = resource.eAllContents();
		IDeployableUnit result = null;
		for (TreeIterator<EObject> contentIterator = iterator; contentIterator.hasNext();) {
			Object tmp = contentIterator.next();
			if (tmp instanceof IDeployableUnit) {
				IDeployableUnit pBaseObject = (IDeployableUnit) tmp;
				result = pBaseObject;
				break;
			}
		}
		return result;
	}

	/**
	 * 
	 * @param device
	 * @param safeLiteral
	 * @return If an interface is found with the input safeliteral type, it returns that resource.
	 *         In other case, returns null.
	 */
	public static ITaskContainingDeploymentTarget getResourceType(EObject device, Safetytype safeLiteral) {
		// Walks the device's contents depth-first and returns the first task-containing target
		// with exactly this safety type. The device itself is not tested.
		TreeIterator<EObject> iterator = device.eAllContents();
		ITaskContainingDeploymentTarget result = null;
		for (TreeIterator<EObject> contentIterator = iterator; contentIterator.hasNext();) {
			Object tmp = contentIterator.next();
			if (tmp instanceof ITaskContainingDeploymentTarget) {
				ITaskContainingDeploymentTarget pBaseObject = (ITaskContainingDeploymentTarget) tmp;
				if (pBaseObject.getSafetytype().equals(safeLiteral)) {
					result = pBaseObject;
					break;
				}
			}

		}
		return result;
	}

	/**
	 * Looks for the device name in the IM project and returns the PObject of that device.
	 * 
	 * @return PObject of the device with name deviceName. null if device is not found in the
	 *         associated IM project
	 */
	
	public PObject getDeviceFromIM(String deviceName) {
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(_project);
		List<IMInterface> execs =	controller.getInterfacesByAspectID(2);
		for (IMInterface exec : execs) {
			PObject interfaceObject = null;
			if (exec instanceof ICMInterface) {
				ICMInterface icmInterface = (ICMInterface) exec;
				interfaceObject = (PObject) icmInterface.getContainedDomainObject();
			}
			if (interfaceObject instanceof IPasDevice) {
				PObject device = interfaceObject;
				// Device names match case-insensitively, and the first match in interface order
				// wins. Only interfaces wrapping a device are considered.
				if (device.getName().compareToIgnoreCase(deviceName) == 0) {
					return device;
				}
			}
		}
		return null;
	}

	public ITaskContainingDeploymentTarget getDeploymentTarget(String deviceName, Safetytype resource)
			throws PASException {
		// Throws instead of returning null, so every name-based task method fails with a
		// PASException for an unknown device.
		PObject device = getDeviceFromIM(deviceName);
		if (device == null) {
			String errorMessage = NLS.bind(ResourceMessages.PASAPI_NoDeviceFound, deviceName);
			throw new PASException(errorMessage);
		}

		// Find the corresponding resource by safetytype from the device
		ITaskContainingDeploymentTarget target =
				getResourceType(device, resource);
		// Missing resources are reported with "FS", "ST" or "FS_ST" for the known safety types.
		// Any other value appears in the message as is.
		if (target == null) {
			Object safetyType = resource;
			if(resource == null)
				safetyType = resource;
			else if (resource.equals(Safetytype.SAFE)) {
				safetyType = "FS"; //$NON-NLS-1$
			}
			else if (resource.equals(Safetytype.STANDARD)) {
				safetyType = "ST"; //$NON-NLS-1$
			}
			else if (resource.equals(Safetytype.SAFEANDSTANDARD)) {
				safetyType = "FS_ST"; //$NON-NLS-1$
			}
			String errorMessage = NLS.bind(ResourceMessages.PASAPI_NO_RESOURCE_AVAILABLE,
					new Object[] {safetyType, deviceName});
			throw new PASException(errorMessage);
		}
		return target;
	}

	/**
	 * Adds a new task to the resource of the given safety type on the named device
	 * 
	 * @param deviceName name of the device
	 * @param resource type of the resource (FS or ST)
	 * @param taskName name of the task
	 * @param taskPriority priority of the task
	 * @param taskType type of the task
	 * @param taskValue value of the task (in ms)
	 * @param taskComment comment of the task
	 * @return Returns the Task created
	 * @throws PASException
	 */
	public Task createTask(String deviceName, Safetytype resource, String taskName, int taskPriority,
			int taskType, String taskValue, String taskComment) throws PASException {

		ITaskContainingDeploymentTarget target = getDeploymentTarget(deviceName, resource);
		return createTask(target, taskName, taskPriority, taskType, taskValue, taskComment);
	}

	/**
	 * Adds a new task to the specified target
	 * 
	 * @param target target device
	 * @param taskName name of the task
	 * @param taskPriority priority of the task
	 * @param taskType
	 * @param taskValue
	 * @param taskComment
	 * @return Returns the Task created
	 * @throws PASException
	 */
	public Task createTask(ITaskContainingDeploymentTarget target, String taskName,
			int taskPriority, int taskType, String taskValue, String taskComment)
			throws PASException {
		// The text value and the user interval are both set from taskValue, so a new task starts
		// with the two equal.
		Task task = DeploymentFactory.eINSTANCE.createTask();
		task.setPriority(taskPriority);
		task.setExecutionComment(taskComment);
		task.setExecutionName(taskName);
		task.setName(taskName);
		task.setTaskType(taskType);
		task.setTextValue(taskValue);
		task.setUsersIntervalValue(taskValue);
		return createTask(target, task);
	}

	/**
	 * @param target target PasDevice or ISSPDevicePart
	 * @param task the task to add to the target
	 * @return Returns the Task created
	 * @throws PASException
	 */
	private Task createTask(final ITaskContainingDeploymentTarget target, final Task task)
			throws PASException {
		// Uses the workspace editing domain, not the project's domain, so the change runs inside
		// that domain's transaction.
		final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		final TransactionalEditingDomain domain = pManager.getWorkspaceEditingDomain();
		IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Add Task to Resource") { //$NON-NLS-1$

					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

						// Adding task to the resource
						target.getTasks().add(task);
						// The target's resource is saved inside the same operation that adds the
						// task.
						PlatformLogicPlugin.getProjectManager().saveResourceOf(target);
						return Status.OK_STATUS;
					}

				};

		try {
			// Only the shared Status.OK_STATUS instance counts as success. Any other returned
			// status raises a PASException.
			if (operation.execute(null, null) != Status.OK_STATUS) {
				throw new PASException("An error has occurred while executing EMF operation."); //$NON-NLS-1$
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new PASException("An error has occurred while executing EMF operation."); //$NON-NLS-1$
		}

		return task;
	}

	/**
	 * 
	 * @param deviceName name of the device
	 * @param resource type of the resource (FS or ST)
	 * @param name name of the Task
	 * @return Returns the Task, if it is found, null otherwise
	 * @throws PASException
	 */
	public Task findTask(String deviceName, Safetytype resource, String name) throws PASException {

		ITaskContainingDeploymentTarget target = getDeploymentTarget(deviceName, resource);
		for (Iterator iterator = target.getTasks().iterator(); iterator.hasNext();) {
			Task task = (Task) iterator.next();
			// Matches on the execution name, exactly and with case, not on the task name. The
			// first match wins.
			if (task.getExecutionName().equals(name)) {
				return task;
			}
		}

		return null;
	}
	
	/**
	 * @param target
	 * @param name
	 * @return Returns the Task, if it is found, null otherwise
	 */
	public Task findTask(ITaskContainingDeploymentTarget target, String name) {
		for (Iterator iterator = target.getTasks().iterator(); iterator.hasNext();) {
			Task task = (Task) iterator.next();
			if (task.getExecutionName().equals(name)) {
				return task;
			}
		}

		return null;
	}

	/**
	 * sets the value on Task and Taskdefs
	 * 
	 * @param task
	 * @param taskDefList
	 * @param value
	 */
	public static void setTaskValue(ITask task, ArrayList<TaskDef> taskDefList, final String value) throws PASException,
	IOException {
		DeploymentController depCon = DeploymentController.getInstance(task);
		depCon.setTaskValueLocal(task, taskDefList, value);
	}
	/**
	 * sets the value on Task and Taskdefs
	 * @param task
	 * @param value
	 * @throws PASException
	 * @throws IOException
	 */
	private void setTaskValueLocal(final ITask task, final ArrayList<TaskDef> taskDefList, final String value) throws PASException,
	IOException{
		if (task == null) {
			throw new PASException("Null pointer is given instead of Task."); //$NON-NLS-1$
		}
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager()
		.getWorkspaceEditingDomain();
		IUndoableOperation operation = new PASAbstractEMFOperation(domain,
		"Set Task Value") { //$NON-NLS-1$
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				
				// The task and every TaskDef get the same text and user interval value. Each
				// resource is saved inside the operation.
				task.setTextValue(value);
				task.setUsersIntervalValue(value);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(task);
				if ((taskDefList != null) && (taskDefList.size() > 0)) {
					for (TaskDef taskDef : taskDefList) {
						taskDef.setTextValue(value);
						taskDef.setUsersIntervalValue(value);
						PlatformLogicPlugin.getProjectManager().saveResourceOf(taskDef);
					}
				}
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new PASException("An error has occured while executing EMF operation."); //$NON-NLS-1$
		}
		updateTask2(task);
	}
	/**
	 * sets the comment on Task and Taskdefs
	 * @param task
	 * @param taskDefList
	 * @param comment
	 */
	public static void setTaskComment(ITask task, ArrayList<TaskDef> taskDefList, String comment) throws PASException,
	IOException {
		DeploymentController depCon = DeploymentController.getInstance(task);
		depCon.setTaskCommentLocal(task, taskDefList, comment);
	}
	private void setTaskCommentLocal(final ITask task, final ArrayList<TaskDef> taskDefList, final String comment) throws PASException,
	IOException{
		if (task == null) {
			throw new PASException("Null pointer is given instead of Task."); //$NON-NLS-1$
		}
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager()
		.getWorkspaceEditingDomain();
		IUndoableOperation operation = new PASAbstractEMFOperation(domain,
		"Set Task Comment") { //$NON-NLS-1$
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				task.setExecutionComment(comment);
				if ((taskDefList != null) && (taskDefList.size() > 0)) {
					for (TaskDef taskDef : taskDefList) {
						taskDef.setExecutionComment(comment);
					}
				}
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new PASException("An error has occured while executing EMF operation."); //$NON-NLS-1$
		}
		// All project resources are saved after the operation, not inside it. The same pattern is
		// used when setting priority and type.
		this._project.saveAllResources();

	}

	/**
	 * sets the priority on Task and Taskdefs
	 * @param task
	 * @param taskList
	 * @param priority
	 */
	public static void setTaskPriority(ITask task, ArrayList<TaskDef> taskList, int priority) throws PASException,
	IOException {
		DeploymentController depCon = DeploymentController.getInstance(task);
		depCon.setTaskPriorityLocal(task, taskList, priority);
	}
	
	public void setTaskPriorityLocal(final ITask task, final ArrayList<TaskDef> taskList, final int priority) throws PASException,
	IOException{
		if (task == null) {
			throw new PASException("Null pointer is given instead of Task."); //$NON-NLS-1$
		}
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager()
		.getWorkspaceEditingDomain();
		IUndoableOperation operation = new PASAbstractEMFOperation(domain,
		"Set Task Priority") { //$NON-NLS-1$
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				task.setPriority(priority);
				if ((taskList != null) && (taskList.isEmpty() == false)) {
					for (TaskDef taskDef : taskList) {
						taskDef.setPriority(priority);
					}
				}
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new PASException("An error has occured while executing EMF operation."); //$NON-NLS-1$
		}
		this._project.saveAllResources();
		updateTask2(task);
	}
	
	/**
	 * Returns a Map with the properties of the task.
	 * Map should have following keys : 
	 * "Value", Comment", "Priority", "Type"
	 * 
	 * @param deviceName
	 * @param resource
	 * @param taskName
	 * @return the task properties
	 * @throws PASException if the task is not found
	 */
	
	public Map<String, Object> getTaskProperties(String deviceName, Safetytype resource, String taskName) throws PASException {

		return getTaskProperties(getDeploymentTarget(deviceName, resource), taskName);
	}

	
	/**
	 * @param target
	 * @param taskName
	 * @return
	 * @throws PASException
	 */
	
	public Map<String, Object> getTaskProperties(ITaskContainingDeploymentTarget target, String taskName) throws PASException {
		Task task = findTask(target, taskName);
		if(task == null)
			throw new PASException("Task with the specified name does not exist on " + target.getInterfaceName() + " device.");  //$NON-NLS-1$//$NON-NLS-2$
		return getTaskProperties(task);
	}

	/**
	 * @param task
	 * @return
	 */
	public Map<String, Object> getTaskProperties(Task task) throws PASException {
		
		if(task == null)
			throw new PASException("Null pointer is given instead of Task."); //$NON-NLS-1$
		
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("Priority",task.getPriority());  //$NON-NLS-1$
		properties.put("Type",task.getTaskTypeString());  //$NON-NLS-1$
		properties.put("Value",task.getTextValue());     //$NON-NLS-1$
		properties.put("Comment",task.getExecutionComment());  //$NON-NLS-1$
		return properties;
	}

	/**
	 *  Sets the task priority on PasDevice or ISSPDevicePart
	 * @param deviceName
	 * @param resource
	 * @param taskName
	 * @param priority
	 * @throws PASException
	 * @throws IOException
	 */
	
	public void setTaskPriority(String deviceName, Safetytype resource, String taskName, int priority) throws PASException, IOException{

		setTaskPriority(getDeploymentTarget(deviceName, resource), taskName, priority);
	}
	
	/**
	 * @param target
	 * @param taskName
	 * @param priority
	 * @throws PASException
	 * @throws IOException
	 */
	
	public void setTaskPriority(ITaskContainingDeploymentTarget target, String taskName, int priority) throws PASException, IOException{
		
		Task task = findTask(target, taskName);
		if(task == null)
			throw new PASException("Task with the specified name does not exist on " + target.getInterfaceName() + " device.");  //$NON-NLS-1$//$NON-NLS-2$
		
		ArrayList<TaskDef> taskDefs = getTaskDefs(task);

		setTaskPriority(task, taskDefs, priority);
	}

	/**
	 * Sets the task value (in ms)
	 * @param deviceName
	 * @param resource
	 * @param taskName
	 * @param value
	 * @throws PASException
	 * @throws IOException
	 */
	
	
	public void setTaskValue(String deviceName, Safetytype resource, String taskName, String value) throws PASException, IOException{

		setTaskValue(getDeploymentTarget(deviceName, resource), taskName, value);
	}
	
	/**
	 * @param task
	 * @return Returns the list of task definitions residing on the task parameter 
	 */
	
	public static ArrayList<TaskDef> getTaskDefs(Task task) {
		
		// Collects, for each unit in the task that is an IMExecution, its own TaskDef and then its
		// type's TaskDef. Units sharing a type add that type's TaskDef once each. For example, two
		// instances of one type yield four entries, with the type's TaskDef twice.
		ArrayList<TaskDef> taskDefs = new ArrayList<TaskDef>();
		List<ITaskBasedDeployableUnit> rtps = task.getDeployableUnitsSorted();
		for (ITaskBasedDeployableUnit rtp : rtps) {
			if(rtp instanceof IMExecution) {
				taskDefs.add(rtp.getTaskDef());
				IMExecutionType exec = ((IMExecution)rtp).getTypeRef();
				if(exec instanceof ITaskBasedDeployableUnit)
					taskDefs.add(((ITaskBasedDeployableUnit)exec).getTaskDef());
			}
		}
		return taskDefs;
	}

	/**
	 * @param target
	 * @param taskName
	 * @param value
	 * @throws PASException
	 * @throws IOException
	 */
	
	public void setTaskValue(ITaskContainingDeploymentTarget target, String taskName, final String value) throws PASException, IOException{
		
		Task task = findTask(target, taskName);
		if(task == null)
			throw new PASException("Task with the specified name does not exist on " + target.getInterfaceName() + " device."); //$NON-NLS-1$ //$NON-NLS-2$
		
		ArrayList<TaskDef> taskDefs = getTaskDefs(task);
		
		setTaskValue(task, taskDefs, value);
	}

	/**
	 * @param task
	 * @param type
	 * @throws PASException 
	 */
	public static void setTaskType(ITask task, int type) throws PASException, IOException {

		DeploymentController depCon = DeploymentController.getInstance(task);
		depCon.setTaskTypeLocal(task, type);		
	}

	/**
	 * @param task
	 * @param type
	 * @throws PASException 
	 */
	public void setTaskTypeLocal(final ITask task, final int type) throws PASException, IOException {
		if (task == null) {
			throw new PASException("Null pointer is given instead of Task."); //$NON-NLS-1$
		}
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager()
		.getWorkspaceEditingDomain();
		IUndoableOperation operation = new PASAbstractEMFOperation(domain,
		"Set Task Value") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				task.setTaskType(type);
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new PASException("An error has occured while executing EMF operation."); //$NON-NLS-1$
		}
		this._project.saveAllResources();			
		updateTask2(task);
	}

	/**
	 * Sets the comment of the task
	 * @param deviceName
	 * @param resource
	 * @param taskName
	 * @param comment
	 * @throws PASException
	 * @throws IOException
	 */
	
	public void setTaskComment(String deviceName, Safetytype resource, String taskName, String comment) throws PASException, IOException{

		setTaskComment(getDeploymentTarget(deviceName, resource), taskName, comment);
	}
	/**
	 * @param target
	 * @param taskName
	 * @param comment
	 * @throws PASException
	 * @throws IOException
	 */
	
	private void setTaskComment(ITaskContainingDeploymentTarget target, String taskName, String comment) throws PASException, IOException{
		
		Task task = findTask(target, taskName);
		if(task == null)
			throw new PASException("Task with the specified name does not exist on " + target.getInterfaceName() + " device."); //$NON-NLS-1$ //$NON-NLS-2$
	
		ArrayList<TaskDef> taskDefs = getTaskDefs(task);
		
		setTaskComment(task, taskDefs, comment);
	}

	/**
	 * Returns the minimum cycletime for the given safety function task (ST) given the DeployableUnit priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return MinimumCycleTime (in ms)/ 0 if DDF file is not found. 
	 */
	
	
	public static int getMinSTCycleTimeForTarget(IDeploymentTarget target,
			int taskPriority) {
		// Looks up the minimum ST cycle time in the DDF service, using the device's order number
		// and release cycle. The target itself or its direct parent must be an IPasDevice.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Min Cycle Time from DDF
					return ddfService.getMinCycleTimeForSTRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				// Recurses at most one level, because the parent is already known to be an
				// IPasDevice.
				return getMinSTCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getMinSTCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getMinSTCycleTimeForTarget not found"); //$NON-NLS-1$
		// Reached when neither target nor parent is a device, when the DDF service is missing, or
		// after a logged exception. Callers get 0 in all three cases.
		return 0;
	}

	/**
	 * Returns the maximum cycletime for the given safety function task (ST) given the
	 * DeployableUnit priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return MaximumCycleTime (in ms)/ 0 if DDF file is not found. 
	 */
	
	public static int getMaxSTCycleTimeForTarget(IDeploymentTarget target,
			int taskPriority) {
		// Same lookup and fallbacks as the minimum ST cycle time, returning the maximum instead.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Max Cycle Time from DDF
					return ddfService.getMaxCycleTimeForSTRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getMaxSTCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getMaxSTCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getMaxSTCycleTimeForTarget not found"); //$NON-NLS-1$
		return 0;
	}

	/**
	 * Returns the minimum cycletime for the given safety function task (FS) given the DeployableUnit
	 * priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return MimimumCycleTime (in ms)/ 0 if DDF file is not found.
	 */
	
	public static int getMinFSCycleTimeForTarget(
			IDeploymentTarget target, int taskPriority) {
		// Same lookup and fallbacks as the ST variant, using the FS runtime values. handleTask
		// compares against this minimum.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Min Cycle Time from DDF
					return ddfService.getMinCycleTimeForFSRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getMinFSCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getMinFSCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getMinFSCycleTimeForTarget not found"); //$NON-NLS-1$
		return 0;
	}

	/**
	 * Returns the maximum cycletime for the given safety function task (FS) given the DeployableUnit
	 * priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return MaximumCycleTime (in ms)/ 0 if DDF file is not found. 
	 */
	
	public static int getMaxFSCycleTimeForTarget(
			IDeploymentTarget target, int taskPriority) {
		// Same lookup and fallbacks, returning the maximum FS cycle time.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Max Cycle Time from DDF
					return ddfService.getMaxCycleTimeForFSRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getMaxFSCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getMaxFSCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getMaxFSCycleTimeForTarget not found"); //$NON-NLS-1$
		return 0;
	}

	/**
	 * Returns the default cycletime for the given safety function task (FS) given the DeployableUnit
	 * priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return DefaultCycleTime (in ms)/ 0 if DDF file is not found. 
	 */
	
	public static int getDefaultFSCycleTimeForTarget(
			IDeploymentTarget target, int taskPriority) {
		// Same lookup and fallbacks, returning the default FS cycle time.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Default Cycle Time from DDF
					return ddfService.getDefaultCycleTimeForFSRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getDefaultFSCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getDefaultFSCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getDefaultFSCycleTimeForTarget not found"); //$NON-NLS-1$
		return 0;
	}

	/**
	 * Returns the default cycletime for the given safety function task (ST) given the DeployableUnit
	 * priority.
	 * 
	 * @param target Target device/PZESignalModule
	 * @param taskPriority Priority of the DeployableUnit.
	 * @return DefaultCycleTime (in ms)/ 0 if DDF file is not found.
	 */
	
	public static int getDefaultSTCycleTimeForTarget(
			IDeploymentTarget target, int taskPriority) {
		// Same lookup and fallbacks, returning the default ST cycle time.
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				ISSPDevice sspDev = PASServicePlugin
						.getPASService(ISSPDeviceService.class)
						.adaptWithAssertion(device);
				String orderNumber = sspDev.getOrderNo();
				int releaseCycleNumber = sspDev.getReleaseCycleNumber();

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					// now find the Default Cycle Time from DDF
					return ddfService.getDefaultCycleTimeForSTRuntimeOnDevice(
							orderNumber, releaseCycleNumber, taskPriority);
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getDefaultSTCycleTimeForTarget(
						(IDeploymentTarget) target.getParent(),
						taskPriority);
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getDefaultSTCycleTimeForTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getDefaultSTCycleTimeForTarget not found"); //$NON-NLS-1$
		return 0;
	}

	/**
	 * Find and return the number of maximum FS task runtimes available on the given target
	 * 
	 * @param target FS Target
	 * @return number of maximum FS tasks runtimes
	 */
	
	public static int getNoOfTasksAvailableForFSTarget(
			ITaskContainingDeploymentTarget target) {
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					ISSPDevice sspDev = PASServicePlugin
							.getPASService(ISSPDeviceService.class)
							.adaptWithAssertion(device);
					// The task count is keyed by product class and release cycle, not by order
					// number. It is 0 under the same fallbacks as the cycle time lookups.
					return ddfService.getMaxNumberOfFSTasks(
							sspDev.getProductClass(),
							sspDev.getReleaseCycleNumber());
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getNoOfTasksAvailableForFSTarget((ITaskContainingDeploymentTarget) target
						.getParent());
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getNoOfTasksAvailableForFSTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getNoOfTasksAvailableForFSTarget not found"); //$NON-NLS-1$
		return 0;
	}


	/**
	 * Find and return the number of maximum ST task runtimes available on the given ST target
	 * 
	 * @param target ST Target
	 * @return number of maximum ST tasks runtimes
	 */
	
	public static int getNoOfTasksAvailableForSTTarget(
			ITaskContainingDeploymentTarget target) {
		try {
			if (target instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) target;

				// getting the DDF service
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				if (ddfService != null) {
					ISSPDevice sspDev = PASServicePlugin
							.getPASService(ISSPDeviceService.class)
							.adaptWithAssertion(device);
					// Same as the FS variant but for ST tasks.
					return ddfService.getMaxNumberOfSTTasks(
							sspDev.getProductClass(),
							sspDev.getReleaseCycleNumber());
				}
			} else if (target.getParent() instanceof IPasDevice) {
				return getNoOfTasksAvailableForSTTarget((ITaskContainingDeploymentTarget) target
						.getParent());
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("getNoOfTasksAvailableForSTTarget", e); //$NON-NLS-1$
		}

		// NLS messages not required as this message
		// would never be seen unless there is any bug in code
		getLogger().error("getNoOfTasksAvailableForSTTarget not found"); //$NON-NLS-1$
		return 0;
	}

	private Set<IPropertyChangeListener> _deploymentNotifiers =
			new HashSet<IPropertyChangeListener>();

	public boolean addPropertyChangeListener(
			IPropertyChangeListener listener) {
		return this._deploymentNotifiers.add(listener);
	}

	public boolean removePropertyChangeListener(
			IPropertyChangeListener listener) {
		return this._deploymentNotifiers.remove(listener);
	}

	public void notifyOfDeployment(TaskDeploymentBean bean) {
		if (_deploymentNotifiers != null && _deploymentNotifiers.isEmpty() == false) {
			notifyListeners(_deploymentNotifiers, bean);
		}
	}

	private void notifyListeners(Set<IPropertyChangeListener> listeners,
			TaskDeploymentBean bean) {
		for (IPropertyChangeListener propertyChangeListener : listeners) {
			// Each listener gets an event with the bean's project as source,
			// IEC61131_DEPLOYMENT_FINISHED as property, null as the old value and the bean as the
			// new value.
			propertyChangeListener.propertyChange(new PropertyChangeEvent(bean
					.getPasProject(), IEC61131_DEPLOYMENT_FINISHED, null, bean));
		}

	}

	/**
	 * True only when the execution's ICM interface wraps an IDeploymentTarget. This is the end
	 * condition of the recursion in isInterfaceDeployed.
	 */
	private static boolean isExecDeployed(IAMServicesController controller, IMAbstractExecution exec) {
		IMInterface domObj =
				IAMServicesControllerHelper.getICMInterface(exec, controller)
						.getContainedDomainObject();
		if (domObj instanceof IDeploymentTarget) {
			return true;
		}
		return false;
	}

	/**
	 * Reports whether an interface reaches a deployment target through its connections. Interfaces
	 * whose aspect ID is 3, 13, 12 or 9 count as deployed at once and are never written to the
	 * cache. For other interfaces the answer is memoised in deployedCache, so callers that check
	 * many interfaces should pass the same map to every call.
	 */
	public static boolean isInterfaceDeployed(Map<IMInterface, Boolean> deployedCache,
			IAMServicesController controller,
			IMInterface imInterface) {
		Set<IMInterface> walked = new HashSet<IMInterface>();
		boolean result = isInterfaceDeployed(deployedCache, controller, imInterface, walked);
		if (result) {
			// A false stored during a walk that ends true may rest on a provisional entry.
			for (IMInterface other : walked) {
				if (Boolean.FALSE.equals(deployedCache.get(other))) {
					deployedCache.remove(other);
				}
			}
		}
		return result;
	}

	private static boolean isInterfaceDeployed(Map<IMInterface, Boolean> deployedCache,
			IAMServicesController controller,
			IMInterface imInterface, Set<IMInterface> walked) {
		// interfaces of these aspects always count as deployed
		if (imInterface.getAspectID() == 3 ||
				imInterface.getAspectID() == 13 ||
				imInterface.getAspectID() == 12 ||
				imInterface.getAspectID() == 9) {
			return true;
		}

		boolean result = false;
		if (deployedCache.containsKey(imInterface)) {
			result = deployedCache.get(imInterface);
		} else {
			// Storing false before the connections are walked breaks cycles. If a connection path
			// leads back to this interface, the nested call reads this provisional false instead
			// of recursing forever. The final value overwrites it once the walk ends.
			deployedCache.put(imInterface, result);
			walked.add(imInterface);
			ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(imInterface);
			// A variable nested under another variable has no connections of its own to consult.
			// Its answer is taken from its parent instead.
			if (icmInterface.getVariableParent() == null) {
				EList<EObject> conns = icmInterface.getConnections();
				for (EObject con : conns) {

					if (con instanceof IACExecToVarConnection) {
						IMAbstractVariable var = ((IACExecToVarConnection) con).getVar();
						// Only connections where this interface is the variable end are followed.
						// The execution at the other end is then deployed either directly or
						// through its own connections.
						if (var == icmInterface) {
							IMAbstractExecution exec = ((IACExecToVarConnection) con).getExec();
							result = isExecDeployed(controller, exec) ||
									isInterfaceDeployed(deployedCache, controller, exec, walked);
							if (result) {
								break;
							}
						}
					}

					if (con instanceof IACExecToExecConnection) {
						IMAbstractExecution exec = ((IACExecToExecConnection) con).getLeft();
						// Exec-to-exec connections are followed in both directions. Whichever end
						// is not this interface is the one that gets checked.
						if (exec == icmInterface) {
							exec = ((IACExecToExecConnection) con).getRight();
						}
						result = isExecDeployed(controller, exec) ||
								isInterfaceDeployed(deployedCache, controller, exec, walked);
						if (result) {
							break;
						}
					}

					if (con instanceof IACAgreeConnection) {
						IMAbstractVariable var = ((IACAgreeConnection) con).getFsOutputSide();
						// Agree connections are followed only from the FS output side to the agree
						// side. Reached from the agree side, they do not change the result.
						if (var == icmInterface) {
							var = ((IACAgreeConnection) con).getAgreeSide();
							result = isInterfaceDeployed(deployedCache, controller, var, walked);
							if (result) {
								break;
							}
						}
					}

				}
			} else {
				result = isInterfaceDeployed(deployedCache, controller,
						icmInterface.getVariableParent(), walked);
			}
			// Replaces the provisional false with the result of the walk. Later lookups of this
			// interface then skip the walk, unless a false here is dropped after a walk ending true.
			deployedCache.put(imInterface, result);
		}
		return result;
	}

}
