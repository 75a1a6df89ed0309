/*
 * Listens for interface connection events and refreshes the project tree when a new connection is
 * a Deployment, so the deployment node appears. Registration happens once, in the constructor,
 * against the active project's services controller. All the project lifecycle callbacks and the
 * other listener events are left empty.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Refreshes the Project Tree when deployments are added.
 */

public class ProjectTreeRefresher extends ProjectNotifier implements IAMListener
{
	/**
	 * Instantiates a new project tree refresher.
	 */
	public ProjectTreeRefresher()
	{
		// Without a running workbench, or without a controller for the active project, the
		// listener is never registered and no refresh ever happens.
		if (PlatformUI.isWorkbenchRunning())
		{
			IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstanceForActiveProject();
			if (iamServicesController != null) iamServicesController.addIAMListener(this);
		}
	}

	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges)
	{

	}

	@Override
	public void connectionAdded(List<IACConnection> conns)
	{
		// One refresh covers the whole batch. The loop stops at the first Deployment, and a batch
		// with none leaves the tree as it is.
		boolean refreshTree = false;
		// Loop through connections - if we have a deployment - then refresh the tree
		for (IACConnection connection : conns)
			if ((Object) connection instanceof Deployment)
			{
				refreshTree = true;
				break;
			}

		// Refresh the Tree to show deployment node in the project tree.
		if (refreshTree) ProjectViewManager.refreshViewer();
	}

	/**
	 * Removed deployments trigger no refresh here.
	 */
	@Override
	public void connectionRemoved(List<IACConnection> conns)
	{
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces)
	{

	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces)
	{

	}

	/**
	 * Project switches do not move the listener to the new project's controller. It stays on the
	 * one found at construction.
	 */
	@Override
	public void activateProjectInitialisation(IPasProject pasProject)
	{

	}

	@Override
	public void closeProjectFinalisation(IPasProject pasProject)
	{

	}

	@Override
	public void inactiveProjectFinalisation(IPasProject pasProject)
	{

	}

	@Override
	public void newProjectInitialisation(IPasProject pasProject)
	{

	}

	@Override
	public void openProjectInitialisation(IPasProject pasProject)
	{

	}

	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject)
	{

	}

	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted)
	{

	}

	@Override
	public void postPasProjectActivate(IPasProject pasProject)
	{

	}
}
