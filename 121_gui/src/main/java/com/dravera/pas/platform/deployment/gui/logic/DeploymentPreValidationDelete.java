/*
 * Runs before objects are deleted. For each Task among them, it gathers the interface connections
 * of the units deployed on the task so they are deleted along with it. It also records the task's
 * container in the delete helper for the later cleanup.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeploymentPreValidationDelete implements IPreDeleteValidation
{

	/**
	 * Kept on the instance and appended to, so a later call returns the connections from earlier
	 * calls as well.
	 */
	List<IACConnection> interestedConnections = new ArrayList<IACConnection>();

	public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted)
	{
		Iterator<PBaseObject> listIterator = objectsBeingDeleted.iterator();
		while (listIterator.hasNext())
		{
			PBaseObject objectDeleted = listIterator.next();
			if (objectDeleted instanceof Task)
			{
				interestedConnections.addAll(gatherObjectsForLaterDeletion((Task) objectDeleted));
				// The task's container is cast to ITaskContainingDeploymentTarget.
				// CleanupTaskCommand later detaches tasks only from the targets recorded here.
				DeploymentDeleteValidationHelper.getInstance()
								.setTarget((ITaskContainingDeploymentTarget) objectDeleted.eContainer());

			}

		}
		return interestedConnections;
	}

	private List<IACConnection> gatherObjectsForLaterDeletion(Task task)
	{
		// collect the connections of the POUs deployed on the task so they are deleted with it
		List<IACConnection> iacConnections = new ArrayList<IACConnection>();
		// Connections are looked up in the active project's controller.
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();
		for (ITaskBasedDeployableUnit unit : task.getDeployableUnitsSorted())
		{
			List<IACConnection> connections = iamController.getConnections(unit);
			iacConnections.addAll(connections);
		}
		return iacConnections;
	}

	@Override
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted)
	{
		// No domain dialog is shown for these deletions.
		return DomainDialogResult.NOT_SHOWN;
	}

}
