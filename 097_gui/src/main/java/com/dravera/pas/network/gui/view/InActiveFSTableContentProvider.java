/*
 * Supplies a table with the deployable units that have deployments, read from the
 * execution-to-execution connections of the IAMServicesController for the project given to the
 * constructor. With a Project as input, every deployed unit is listed. With an IPasDevice, only
 * units whose target Resource sits on that device are kept, while deployments to other kinds of
 * targets pass through. Any other input gives an empty table.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InActiveFSTableContentProvider implements
		IStructuredContentProvider {

	//Attributes
    Project _project = null;

	//*********
	//Constructor
	//*********
	public InActiveFSTableContentProvider(Project project){
		_project = project;
	}
	
	/*
	 * @see IContentProvider#dispose()
	 */
	public void dispose() {
	}
	/*
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	/*
	 * (non-Javadoc)
	 * @see IStructuredContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Project) {
			IAMServicesController iamServicesController =IAMServicesControllerImpl.getInstance(_project);
			List<IACConnection> deployments = iamServicesController.getExecToExecConnections();

			
			List<Deployment> deploymentConnections = new ArrayList<Deployment>();
			// Connections that are not Deployments are dropped.
			for(Object d : deployments) {
				IACConnection obj = (IACConnection) d;
				if(obj instanceof Deployment) deploymentConnections.add((Deployment)obj);
			}
			
			List<ITaskBasedDeployableUnit> deployableUnits = new ArrayList<ITaskBasedDeployableUnit>();
			for(Deployment d : deploymentConnections) {
				// Each deployment adds one entry, so a unit with two deployments appears twice.
				deployableUnits.add((ITaskBasedDeployableUnit)d.getDeployableUnit().getContainedDomainObject());
			}
			return deployableUnits.toArray();
		}
		
		//Input is a device: only the units deployed to its resources are listed
		else if (inputElement instanceof IPasDevice) {
			IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstance(_project);
			List<IACConnection> deployments = (List)iamServicesController.getExecToExecConnections();

			List<Deployment> deploymentConnections = new ArrayList<Deployment>();
			for(Object d : deployments) {
				IACConnection obj = (IACConnection)d;
				if(obj instanceof Deployment) 
					deploymentConnections.add((Deployment)obj);
			}
			
			// Removals are collected first and applied after the loop, so the list is not changed
			// while it is iterated.
			List<Deployment> deploymentConnectionsToRemove = new ArrayList<Deployment>();
			for(Deployment d : deploymentConnections) {
				// Deployments whose target is not a Resource are never marked for removal and stay
				// in the table.
				if(d.getDeploymentTarget().getContainedDomainObject() instanceof Resource){
					Resource resource = (Resource)d.getDeploymentTarget().getContainedDomainObject();
					PBaseObject targetDevice = resource.getParent();
					PBaseObject selectedDevice = (PBaseObject)inputElement;
					//If deployment target does not belong to selected device it will be removed
					if(!targetDevice.getId().equals(selectedDevice.getId())){
						deploymentConnectionsToRemove.add(d);
					}
				}
			}
			deploymentConnections.removeAll(deploymentConnectionsToRemove);
			
			List<ITaskBasedDeployableUnit> deployableUnits = new ArrayList<ITaskBasedDeployableUnit>();
			for(Deployment d : deploymentConnections) {
					deployableUnits.add((ITaskBasedDeployableUnit)d.getDeployableUnit().getContainedDomainObject());
			}
			return deployableUnits.toArray();
		}
		
		else {
			// An empty array is returned for any input other than a Project or a device.
			return new Object[0];
		}
	}

}
