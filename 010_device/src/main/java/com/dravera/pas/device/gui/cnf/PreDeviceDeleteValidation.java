/*
 * Adds device checks to the platform's pre-delete step. validatePreDelete gathers the IAC
 * connections affected by deleting each device's config container, and for deleted tasks and
 * deployable units for which is1131 holds, sets the target display name from the resource they run
 * on. showDomainDeleteDialog works out which project devices would remain and, when a deleted
 * device has an OPC server or an SNTP server that a remaining SNTP client could use, asks through
 * a veto dialog whether to go on.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.dialog.VetoMessageDialog;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class PreDeviceDeleteValidation implements IPreDeleteValidation {
	/**
	 * 
	 * @param objectsBeingDeleted
	 *            list of objects selected to be deleted
	 * 
	 * @return list of IAC Connection entities associated with the objects being
	 *         deleted.
	 */
	@Override
	public List<IACConnection> validatePreDelete(List<PBaseObject> 	objectsBeingDeleted) {
		List<IACConnection> iacs = new ArrayList<IACConnection>();
		
		// Fetched once up front; it is only used below to test deployable units with is1131.
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService( IIEC1131DataService.class.getName());
		if (!objectsBeingDeleted.isEmpty()) {
			// Each object takes the first matching branch only; objects of any other type add
			// nothing.
			for(PBaseObject obj : objectsBeingDeleted) {
				if(DevicePackage.eINSTANCE.getDevice().isInstance(obj)) {
					Device device = (Device) obj;
					iacs.addAll(DeviceConfigService.getInstance().validatePrePasDeviceDelete(
							device.getDeviceConfigContainer()));	
				} else if (DeploymentPackage.eINSTANCE.getTask().isInstance(obj) ) {
					Task task = (Task) obj;
					// Only tasks whose parent is a Resource are handled, and each of their
					// deployable units, in sorted order, gets its target display name set from
					// that resource.
					if (task.getParent() instanceof Resource) {
						Resource resource = (Resource) task.getParent();
						for (ITaskBasedDeployableUnit deployableUnit : task.getDeployableUnitsSorted()) {
							DeviceServiceUtils.setTargetDisplayName(deployableUnit, resource);
						}
						
					}	
				} else if (DeploymentPackage.eINSTANCE.getIDeployableUnit().isInstance(obj) ) {
					// Units are handled only with a running workbench and only when task-based;
					// the resource is found through deployments, and units without one are
					// skipped.
					if(PlatformUI.isWorkbenchRunning() && obj instanceof ITaskBasedDeployableUnit) {
						ITaskBasedDeployableUnit deployableUnit = (ITaskBasedDeployableUnit) obj;
						if(service.is1131(deployableUnit)) {
						 Resource resource = getResource(deployableUnit);
						 if (resource!=null){
							 DeviceServiceUtils.setTargetDisplayName(deployableUnit, resource);
						 }
						}
							
				      }
				}
		     
		    }
		    return iacs;
	    }
		return iacs;
	}

	/**
	 * Searches the active project's exec-to-exec connections for the first Deployment whose unit
	 * wraps this deployable unit and whose target wraps a Resource; returns null when none
	 * matches.
	 */
	private Resource getResource(IDeployableUnit deployableUnit) {
		IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstance(
				PlatformLogicPlugin.getProjectManager().getActiveProject());

		List<IACConnection> connections = iamServicesController.getExecToExecConnections();
		for(IACConnection connection : connections) {
			if(connection instanceof Deployment) {
				Deployment deployment = (Deployment) connection;
				if(deployment.getDeployableUnit().getContainedDomainObject().equals(deployableUnit) && deployment.getDeploymentTarget().getContainedDomainObject() instanceof Resource) {
					return (Resource) deployment.getDeploymentTarget().getContainedDomainObject();
				}
			}
		}
		
		return null;
	}

	/**
	 * 
	 * @param objectsTobeDeleted
	 *            list of objects selected to be deleted
	 * 
	 * @return whether the veto dialog was not shown, confirmed or cancelled.
	 */
	@Override
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {
		List<Device> devicesToBeDeleted = new ArrayList<Device>();
		for(PBaseObject pBaseObject : objectsTobeDeleted) {
			if(DevicePackage.eINSTANCE.getDevice().isInstance(pBaseObject)) {
				devicesToBeDeleted.add((Device) pBaseObject);
			}
		}
		if(devicesToBeDeleted.isEmpty()) {
			return DomainDialogResult.NOT_SHOWN;
		}
		
		// The project is taken from the first device only; every device being deleted is matched
		// against that project's device list.
		Device one = devicesToBeDeleted.get(0);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(one);

		List<Device> allDevices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());

		List<Device> remainingDevices = new ArrayList<Device>();
		for(ChildSideOfReference childSideOfReference : allDevices) {
			Device d = (Device) childSideOfReference;
			boolean found = false;
			for(Device device : devicesToBeDeleted) {
				// Devices are matched by comparing IDs, so a remaining device is any project
				// device whose ID is not among those being deleted.
				if(d.getId().compareTo(device.getId()) == 0) {
					found = true;
					break;
				}
			}
			if(!found) {
				remainingDevices.add(d);
			}
		}
		
		

		List<String> vetoMessages = getVetoMessages(devicesToBeDeleted, remainingDevices);

		// without a workbench (the PAS API) no dialog is shown and the delete goes on, as the
		// services controller's connection confirmation does
		if(vetoMessages.isEmpty() || !PlatformUI.isWorkbenchRunning()) {
			return DomainDialogResult.NOT_SHOWN ;
		} else {
			VetoMessageDialog dialog = new VetoMessageDialog(Display.getCurrent()
					.getActiveShell(), vetoMessages);
			// OK only when the user confirms the vetoes; any other answer falls through to CANCEL.
			if(dialog.openAndConfirmVetoAcceptance()) {
				return DomainDialogResult.OK;
			}
		}

		return DomainDialogResult.CANCEL;
	}


	/**
	 * Gives no message when no device would remain. Otherwise a device adds one message when its
	 * OPC server type is not NONE, and another when its SNTP server flag is 1 and a remaining
	 * device's SNTP client flag is 1, so one device can add two messages.
	 */
	private List<String> getVetoMessages(List<Device> devicesToBeDeleted, List<Device> remainingDevices) {
		List<String> vetoMessages = new ArrayList<String>();
		if(!remainingDevices.isEmpty()) {
			for(Device device : devicesToBeDeleted) {
				if(device.getOpcServerType() != OPCServerType.NONE) {
					String message = NLS.bind(Messages.DELETE_DEVICE_WITH_OPC, device.getName());
					vetoMessages.add(message);
				}
				if(device.getSntpConfiguration().getSntpServerEnabled() == 1 && hasAtleastOneSntpClientInRemaingDevices(remainingDevices)) {
					String message = NLS.bind(Messages.DELETE_DEVICE_WITH_SNTP, device.getName());
					vetoMessages.add(message);
				}
			}
		}
		return vetoMessages;
	}


	/**
	 * Stops at the first remaining device whose SNTP client flag equals 1; an empty list gives
	 * false.
	 */
	private boolean hasAtleastOneSntpClientInRemaingDevices(List<Device> remainingDevicesList) {
		boolean found = false;
		int i = 0;
		while (i < remainingDevicesList.size() && !found) {
			Device device = remainingDevicesList.get(i);
			found = device.getSntpConfiguration().getSntpClientEnabled() == 1;
			i++;
		}

		return found;
	}
}
