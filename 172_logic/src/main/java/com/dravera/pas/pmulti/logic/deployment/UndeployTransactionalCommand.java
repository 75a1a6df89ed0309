/*
 * Undeploys a set of block instances inside an EMF transaction and saves the affected device
 * models. The constructor records, for each block, the task it currently runs in.
 * doExecuteWithResult then removes each block's deployments through one DeploymentController,
 * detaches the block from its task's sorted deployable units, saves each touched task's resource
 * once, and finally hands a connection list to the active project's services controller.
 * saveDeviceModel is static, so it can also be used on its own.
 */
package com.dravera.pas.pmulti.logic.deployment;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Removes device deployments and savwes the changed deviceModel
 * 
 */
public class UndeployTransactionalCommand extends AbstractTransactionalCommand {

  /**
   * Created lazily by getLogger, so the plugin logger is looked up only on first use.
   */
  private static Logger logger = null;

  /**
   * Logger for this class
   */
  public static Logger getLogger() {
	  if(logger == null){
		  logger = PlatformCorePlugin.getLogger(UndeployTransactionalCommand.class);
	  }
    return logger;
  }

  private Map<BlockInstance, Task> _unitsToTask;
  
  public UndeployTransactionalCommand(final TransactionalEditingDomain domain, final String label, final List<?> affectedFiles, final Collection<BlockInstance> instancesToUndeploy) {
    super(domain, label, affectedFiles);
    
    // Each block's task is captured at construction, before execution alters the model; a null
    // task is tolerated during execution, and duplicate blocks in the collection collapse to one
    // map key.
    _unitsToTask = new HashMap<BlockInstance, Task>(instancesToUndeploy.size());
    for (BlockInstance blockInstance : instancesToUndeploy) {
      Task task = DeploymentController.getTaskUnitIsRunningIn(blockInstance);
      _unitsToTask.put(blockInstance, task);
    }
  }

  @Override
  protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
    List<IACConnection> connsToRemove = new ArrayList<IACConnection>();

    Set<Task> taskToSave = new HashSet<Task>();

    DeploymentController deploymentController = null;

    // HashMap iteration order is unspecified, so blocks are undeployed in no fixed order.
    for (Entry<BlockInstance, Task> entry : _unitsToTask.entrySet()) {
      final BlockInstance block = entry.getKey();
      final Task task = entry.getValue();
      if (deploymentController == null) {
        // The controller is obtained from the first entry's task and reused for every later block.
        deploymentController = DeploymentController.getInstance(task);
      }

      deploymentController.removeDeployment(DeploymentController.getDeploymentsFromObject(block));
      if (task != null) {
        task.getDeployableUnitsSorted().remove(block);
        // Collecting tasks in a set means a device model holding several undeployed blocks is
        // saved only once.
        taskToSave.add(task);
      }
    }
    for (final Task task : taskToSave) {
      saveDeviceModel(task);
    }

    // remove the connections
    final IAMServicesController con = IAMServicesControllerImpl.getInstanceForActiveProject();
    con.removeConnectionsWithExecute(connsToRemove);

    return CommandResult.newOKCommandResult();
  }
  
  /**
   * Saves the device model of the currently present task that contains the given object.
   * 
   * @param task - The object part of the device model that shall be saved
   */
  public static void saveDeviceModel(Task task) {
	  Resource emfRes = null;
	  if (task != null) {
		  //get device model resource to save
		  emfRes = task.eResource();
	  }
	  // Nothing is saved when the task is null or is not contained in a resource.
	  if (emfRes != null) {
		  try {
			  Map<Object, Object> saveOptions = new HashMap<Object, Object>();
			  // Saving with empty options writes the whole resource; an IOException is logged to
			  // both the platform exception logger and this class's logger and is not rethrown.
			  emfRes.save(saveOptions);
			  
		  } catch (IOException e) {
			  ExceptionLogger.logException(e);
			  getLogger().error(e.getMessage(), e);
		  }
	  }
  }

}
