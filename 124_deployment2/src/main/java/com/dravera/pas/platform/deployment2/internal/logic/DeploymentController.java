package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.internal.operations.AddDeploymentsOperation;
import com.dravera.pas.platform.deployment2.internal.operations.AddTasksOperation;
import com.dravera.pas.platform.deployment2.internal.operations.DeleteDeploymentsOperation;
import com.dravera.pas.platform.deployment2.internal.operations.DeleteTasksOperation;
import com.dravera.pas.platform.deployment2.internal.operations.UpdateTaskOperation;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.deployment2.logic.IDeploymentTargetProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Holds the deployments and tasks of one project. One controller is mapped to each project; it
 * keeps the deployment model (a {@link DeploymentContainer} and a {@link TaskContainer}) in the
 * file {@value #DEPLOYMENT_FILE_NAME} beside the project file, in an editing domain of its own.
 * Every change goes through an operation on that domain and is saved when the outermost
 * operation is done.
 * <p>
 * The deployment targets and the deployable nodes come from the providers contributed to
 * {@link IDeploymentTargetProvider#PROVIDER_EXT_PT} and {@link IDeploymentNodeProvider#PROVIDER_EXT_PT};
 * they are asked anew on each call, and the tasks, resources and nodes are then tied together
 * for that answer.
 */
public class DeploymentController
{
	/**
	 * The name of the deployment model file in the project's source folder.
	 */
	public static final String DEPLOYMENT_FILE_NAME = "deployment.depxmi"; //$NON-NLS-1$

	private static final String DEPLOYMENT_FILE_EXTENSION = "depxmi"; //$NON-NLS-1$

	private final IPasProject _project;
	private TransactionalEditingDomain _editingDomain;
	private DeploymentContainer _deploymentContainer;
	private TaskContainer _taskContainer;

	/**
	 * Returns the controller mapped to the project, creating and mapping it on first use.
	 */
	public static DeploymentController getInstance(IPasProject project)
	{
		DeploymentController controller = project.getMappedObject(DeploymentController.class);
		if (controller == null) {
			controller = new DeploymentController(project);
			project.mapObject(controller);
		}
		return controller;
	}

	/**
	 * Drops the controller of the project and its editing domain; the next
	 * {@link #getInstance(IPasProject)} reads the deployment file again.
	 */
	public static void dispose(IPasProject project)
	{
		DeploymentController controller = project.getMappedObject(DeploymentController.class);
		if (controller != null) {
			project.removeMappedObject(DeploymentController.class);
			if (controller._editingDomain != null) {
				controller._editingDomain.dispose();
			}
		}
	}

	private DeploymentController(IPasProject project)
	{
		_project = project;
	}

	/**
	 * The editing domain that holds the deployment model; created on first use.
	 */
	public TransactionalEditingDomain getEditingDomain()
	{
		if (_editingDomain == null) {
			_editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
			_editingDomain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put(DEPLOYMENT_FILE_EXTENSION, new XMIResourceFactoryImpl());
		}
		return _editingDomain;
	}

	/**
	 * The workspace file that holds the deployment model (and carries the deployment markers).
	 */
	public IFile getDeploymentFile()
	{
		return _project.getSrcFile(DEPLOYMENT_FILE_NAME);
	}

	public DeploymentContainer getDeploymentContainer()
	{
		load();
		return _deploymentContainer;
	}

	public TaskContainer getTaskContainer()
	{
		load();
		return _taskContainer;
	}

	/**
	 * The live list of all deployments; change it only inside an operation.
	 */
	public EList<IDeployment2> getAllDeployments()
	{
		return getDeploymentContainer().getDeployments();
	}

	/**
	 * A copy of the list of all tasks.
	 */
	public List<Task> getAllTasks()
	{
		return new ArrayList<Task>(getTaskContainer().getTasks());
	}

	/**
	 * The tasks of one resource: those of the device (name compared ignoring case) that are FS
	 * tasks when isFS is true, ST tasks otherwise.
	 */
	public List<Task> getTasks(String deviceName, boolean isFS)
	{
		List<Task> tasks = new ArrayList<Task>();
		for (Task t : getTaskContainer().getTasks()) {
			if (t.isIsFS() == isFS && t.getDeviceID().equalsIgnoreCase(deviceName)) {
				tasks.add(t);
			}
		}
		return tasks;
	}

	/**
	 * Returns the controller's own task for the given one: the task itself when it is already
	 * in the model, else the task of the same resource with the same name (ignoring case), else
	 * the given task after adding it (a task without a name gets the next free "Task_n").
	 */
	public Task getOrCreateTask(Task task)
	{
		if (task.eResource() != null && getTaskContainer().getTasks().contains(task)) {
			return task;
		}
		if (task.getName() != null) {
			for (Task existing : getTasks(task.getDeviceID(), task.isIsFS())) {
				if (existing.getName().equalsIgnoreCase(task.getName())) {
					return existing;
				}
			}
		}
		execute(new AddTasksOperation(this, task));
		return task;
	}

	/**
	 * Adds the task to the model.
	 */
	public void addTask(Task task)
	{
		execute(new AddTasksOperation(this, task));
	}

	/**
	 * Adds the deployment to the model; it replaces an enabled deployment of the same item.
	 */
	public void addDeployment(IDeployment2 deployment)
	{
		execute(new AddDeploymentsOperation(this, Collections.singleton(deployment)));
	}

	/**
	 * Copies name, cycle time, priority and type of the detached taskToCopy onto the model's task.
	 */
	public void updateTask(Task originalTask, Task taskToCopy)
	{
		execute(new UpdateTaskOperation(this, originalTask, taskToCopy));
	}

	/**
	 * Gives each task whose device link holds a pair's old link of the domain the new one (a device rename), and each
	 * deployment whose item link holds it (a program rename).
	 */
	public void refactorLinks(final Link.Domain domain, final List<OldNewPair> oldNewPairs)
	{
		execute(new AbstractEMFOperation(getEditingDomain(), "Refactoring Links") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			{
				for (OldNewPair pair : oldNewPairs) {
					for (Task t : getTaskContainer().getTasks()) {
						t.setDeviceLink(t.getDeviceLink().replace(domain, pair.getOldLink(), pair.getNewLink()));
					}
					for (IDeployment2 d : getAllDeployments()) {
						d.setDeployableItemLink(d.getDeployableItemLink().replace(domain, pair.getOldLink(), pair.getNewLink()));
					}
				}
				return Status.OK_STATUS;
			}
		});
	}

	/**
	 * Removes the tasks and unassigns them from every deployment that used them.
	 */
	public void deleteTasks(Collection<Task> tasks)
	{
		execute(new DeleteTasksOperation(this, new ArrayList<Task>(tasks)));
	}

	public void deleteDeployments(Collection<? extends IDeployment2> deployments)
	{
		execute(new DeleteDeploymentsOperation(this, new ArrayList<IDeployment2>(deployments)));
	}

	/**
	 * All deployment targets of the project, each with its resources holding their tasks. With
	 * includeDetachedDevices, a task whose device no provider knows gets a {@link DetatchedDevice}
	 * (one per device name), so that no task is left without a device.
	 */
	public Collection<AbstractDeploymentTarget> getDeploymentTargets(boolean includeDetachedDevices)
	{
		return refresh(includeDetachedDevices).targets;
	}

	/**
	 * The target whose name equals deviceName ignoring case, or null.
	 */
	public AbstractDeploymentTarget findDevice(String deviceName)
	{
		for (AbstractDeploymentTarget target : getDeploymentTargets(false)) {
			if (target.getName().equalsIgnoreCase(deviceName)) {
				return target;
			}
		}
		return null;
	}

	/**
	 * The top nodes of all deployable items, with their deployments and markers set and the task
	 * wrappers of all tasks built.
	 */
	public AbstractDeploymentNode[] getDeploymentRootNodes()
	{
		return refresh(false).rootNodes;
	}

	private static final class RuntimeInformation
	{
		private final Collection<AbstractDeploymentTarget> targets;
		private final AbstractDeploymentNode[] rootNodes;

		private RuntimeInformation(Collection<AbstractDeploymentTarget> targets, AbstractDeploymentNode[] rootNodes)
		{
			this.targets = targets;
			this.rootNodes = rootNodes;
		}
	}

	private RuntimeInformation refresh(boolean includeDetachedDevices)
	{
		List<AbstractDeploymentTarget> targets = new ArrayList<AbstractDeploymentTarget>();
		for (IDeploymentTargetProvider provider : new ExtensionHelper<IDeploymentTargetProvider>(
				IDeploymentTargetProvider.PROVIDER_EXT_PT).getList()) {
			targets.addAll(provider.getDeploymentTargets(_project));
		}

		List<Task> tasks = getAllTasks();
		if (includeDetachedDevices) {
			Map<String, AbstractDeploymentTarget> known = InternalDeploymentUtilities.getLowerCaseDeploymentTargetMap(targets);
			Set<String> detached = new HashSet<String>();
			for (Task t : tasks) {
				if (!known.containsKey(t.getDeviceID()) && detached.add(t.getDeviceID())) {
					targets.add(new DetatchedDevice(t.getDeviceLink().getInstance(), t.getDeviceLink()));
				}
			}
		}

		List<AbstractDeploymentNode> nodes = new ArrayList<AbstractDeploymentNode>();
		for (IDeploymentNodeProvider provider : new ExtensionHelper<IDeploymentNodeProvider>(
				IDeploymentNodeProvider.PROVIDER_EXT_PT).getList()) {
			nodes.addAll(provider.getDeploymentNodes(_project));
		}
		AbstractDeploymentNode[] rootNodes = nodes.toArray(new AbstractDeploymentNode[nodes.size()]);

		InternalDeploymentUtilities.setupRuntimeInformation(rootNodes, targets, getAllDeployments(), tasks);
		return new RuntimeInformation(targets, rootNodes);
	}

	/**
	 * Reads the deployment file once; a project without one gets an empty model that is saved at
	 * once, so that the file exists. The tasks read get their runtime information (a task its
	 * device), as those an operation adds do.
	 */
	private void load()
	{
		if (_deploymentContainer != null && _taskContainer != null) {
			return;
		}
		ResourceSet resourceSet = getEditingDomain().getResourceSet();
		URI uri = _project.getSrcURI(DEPLOYMENT_FILE_NAME);
		final Resource resource;
		if (resourceSet.getURIConverter().exists(uri, null)) {
			resource = resourceSet.getResource(uri, true);
		} else {
			resource = resourceSet.createResource(uri);
		}
		for (EObject root : resource.getContents()) {
			if (root instanceof DeploymentContainer) {
				_deploymentContainer = (DeploymentContainer) root;
			} else if (root instanceof TaskContainer) {
				_taskContainer = (TaskContainer) root;
			}
		}
		if (_deploymentContainer == null || _taskContainer == null) {
			getEditingDomain().getCommandStack().execute(new RecordingCommand(getEditingDomain(), "Creating Deployment Model") { //$NON-NLS-1$
				@Override
				protected void doExecute()
				{
					if (_deploymentContainer == null) {
						_deploymentContainer = ModelFactory.eINSTANCE.createDeploymentContainer();
						resource.getContents().add(_deploymentContainer);
					}
					if (_taskContainer == null) {
						_taskContainer = ModelFactory.eINSTANCE.createTaskContainer();
						resource.getContents().add(_taskContainer);
					}
				}
			});
			save();
		}
		refresh(false);
	}

	/**
	 * Runs the operation on the editing domain; the model is saved unless the operation runs
	 * inside another one (which saves when it is done), and its tasks and deployments get their
	 * runtime information again (a task its device and deployed nodes).
	 */
	private void execute(AbstractEMFOperation operation)
	{
		boolean outermost = ((InternalTransactionalEditingDomain) getEditingDomain()).getActiveTransaction() == null;
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException(e);
		}
		if (outermost) {
			save();
			refresh(false);
		}
	}

	private void save()
	{
		try {
			_taskContainer.eResource().save(Collections.emptyMap());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}
}
