/*
 * Permanently cleans up devices after a delete. validatePostDelete makes two passes over the
 * top-level deleted objects: a device deleted on its own loses its config container, ICM
 * information, deployment tasks and deployments, file and resource, and then the project is saved;
 * for a deleted project, every device directly under its device containers gets the config, ICM
 * and removal steps. removeDevicePermanently deletes the workspace file first and then detaches
 * and unloads the device inside an EMF operation on the project's editing domain. The paste and
 * refresh hooks do nothing.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * <p><b>Titel:</b> PostEditProvider</p>
 * <p><b>Beschreibung:</b> Klasse, die nach dem Löschen Device und Device_Config endgültig entfernt.</p>
 */
public class PostEditProvider implements IPostEditProvider{

	public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects) {
		/*
		 * Delete of single Device
		 */
		for(PBaseObject obj : topLevelDeletedObjects){
			// Config, ICM and deployment cleanup run before removeDevicePermanently, because that
			// call clears the device's parent link and unloads its resource.
			if(obj instanceof Device){
				Device device = (Device) obj;
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
				DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, device.getDeviceConfigContainer());
				DeviceServiceUtils.removeICMInformation(pasProject, device);
				removeDeploymentTasks(pasProject, device);
				
				removeDevicePermanently(pasProject, device);

				// Saves once per deleted device, so three deleted devices mean three saves.
				pasProject.save(null);
			}
		}
		
		/*
		 * Delete of Device with Project
		 */
		for(PBaseObject obj : topLevelDeletedObjects){
			if(obj instanceof Project){
				Project project = (Project) obj;
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
				for(PBaseObject pbaseObject : project.getChildren()){
					// Only direct children of the project are checked; device containers nested
					// deeper are not reached.
					if(ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(pbaseObject)){
						DeviceContainer container = (DeviceContainer) pbaseObject;
						// iterate over a copy, removeDevicePermanently removes the device from the container
						for(ChildSideOfReference childSideOfReference : new ArrayList<ChildSideOfReference>(container.getChildrenLink())){
							// Children that are not devices are left as they are.
							if(DevicePackage.eINSTANCE.getDevice().isInstance(childSideOfReference)){
								Device device = (Device) childSideOfReference;
								DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, device.getDeviceConfigContainer());
								DeviceServiceUtils.removeICMInformation(pasProject, device);
								
								removeDevicePermanently(pasProject, device);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Removes the device's tasks from the deployment model that the build reads (124), with the
	 * deployments on them: there a task of a device that is gone has no device.
	 */
	private void removeDeploymentTasks(IPasProject pasProject, Device device) {
		DeploymentController controller = DeploymentController.getInstance(pasProject);
		// Tasks are looked up by device name for both flag values, and the two results are merged
		// into the first list.
		List<Task> tasks = controller.getTasks(device.getName(), true);
		tasks.addAll(controller.getTasks(device.getName(), false));
		List<IDeployment2> deployments = new ArrayList<IDeployment2>();
		for (IDeployment2 deployment : controller.getAllDeployments()) {
			// A deployment is taken if it shares at least one task: with device tasks {A, B}, a
			// deployment holding {A, X} is selected, and one holding {X} is not.
			if (!Collections.disjoint(deployment.getTasks(), tasks)) {
				deployments.add(deployment);
			}
		}
		// Deployments are deleted before the tasks they refer to.
		controller.deleteDeployments(deployments);
		controller.deleteTasks(tasks);
	}

	private void removeDevicePermanently(IPasProject pasProject, final Device device){
		final TransactionalEditingDomain transactionalEditingDomain = pasProject.getTransactionalEditingDomain();
   	
		// The device is stored in its own file (src/-HWDEVICES/H$<name>/.device_config), the file
		// of its resource.
		IFile semanticResourceFile = device.eResource() == null ? null : WorkspaceSynchronizer.getFile(device.eResource());
		// False when the device has no resource, no workspace file, or the file is gone from disk;
		// a warning is logged and the in-model removal still runs.
		boolean semanticExists = semanticResourceFile != null && semanticResourceFile.exists();
		if(semanticExists){
			try {
				// Forced delete with no monitor; a CoreException is only logged, so the model
				// removal still follows.
				semanticResourceFile.delete(true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}else{
			getLogger().warn("Could not find the following resource to delete...  " + semanticResourceFile);
		}
		
		// Read outside the operation because doExecute nulls the parent link; the parent must be a
		// DeviceContainer or the cast throws.
		final DeviceContainer container = (DeviceContainer) device.getParentLink();
		
		IUndoableOperation pasAbstractEMFOperation = new PASAbstractEMFOperation(transactionalEditingDomain, "") {
			
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)throws ExecutionException {
				container.getChildrenLink().remove(device);
		    	device.setParentLink(null);
		    	
		    	Resource resource = device.eResource();
		    	if(resource != null){
		    		// The resource leaves the resource set before it is unloaded, so the set no
		    		// longer holds the device's resource.
		    		transactionalEditingDomain.getResourceSet().getResources().remove(resource);
		    		resource.unload();
		    	}
				return Status.OK_STATUS;
			}	
		};
		
		try {
			// An ExecutionException is logged, not rethrown, so validatePostDelete goes on and
			// still saves.
			pasAbstractEMFOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Pastes need no follow-up here.
	 */
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects,
			ClipBoardContents clipBoardContents) {
	}
	
	/**
	 * Fetched from the platform core plugin on each call rather than held in a field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PostEditProvider.class);
	}

	/**
	 * Nothing to refresh after a delete.
	 */
	public void refreshPostDelete() {
	}
}
