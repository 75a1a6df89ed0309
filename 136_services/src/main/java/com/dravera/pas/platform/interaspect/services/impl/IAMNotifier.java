/*
 * Lifecycle hooks that keep a graceful-exit flag on each project's IAMServicesControllerImpl.
 * Closing or deactivating a project sets the flag to true and then runs cleanupOnSave. If either
 * call throws, the exception is logged and the flag is set to false. Opening or activating a
 * project reads the flag, runs the interface-model containment cleanup when it is false, and then
 * sets it back to false. The load, new, pre-delete and post-activate hooks do nothing.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.interaspect.services.util.ICMCleanupUtilities;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public class IAMNotifier extends ProjectNotifier
{

	@Override
	public void activateProjectInitialisation(IPasProject pasProject)
	{
		checkGracefulExit(pasProject);
	}

	@Override
	public void closeProjectFinalisation(IPasProject pasProject)
	{
		saveICM(pasProject);
	}

	@Override
	public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive)
	{
		saveICM(projectBeingMadeInactive);
	}

	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject)
	{
		// nothing to do here
	}


	@Override
	public void newProjectInitialisation(IPasProject pasProject)
	{
		// nothing to do here
	}

	@Override
	public void openProjectInitialisation(IPasProject pasProject)
	{
		checkGracefulExit(pasProject);
	}

	/* If the project has interfaces and was not exited gracefully,
	 * the containment issues of the interface model are cleaned up.
	 * Afterwards the graceful exit flag is reset.
	 */
	private void checkGracefulExit(IPasProject pasProject)
	{
		List<IMInterface> icmInterfaces =
			IAMServicesControllerImpl.getInstance(pasProject).getAllInterfaces();
		// With no interfaces, neither the cleanup nor the flag reset happens, so the flag keeps
		// the value the last save left.
		if (!icmInterfaces.isEmpty())
		{
			if (!IAMServicesControllerImpl.getInstance(pasProject).isGracefulExit())
			{
				if (Activator.getLogger().isTraceEnabled())
				{
					Activator.getLogger().trace("Rebuilding the Interface Model");
				}
				ICMCleanupUtilities.cleanupICMContainmentIssues(pasProject);
			}
			// After this reset, a session that ends without a successful save causes cleanup on
			// the next open.
			IAMServicesControllerImpl.getInstance(pasProject)
				.setGracefulExit(false);
		}
	}

	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted)
	{
		// nothing to do here
	}
	

	
	private void saveICM(IPasProject pasProject)
	{
		try{
			((IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(pasProject))
			.setGracefulExit(true);
			((IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(pasProject)).cleanupOnSave();
		}catch(Exception e)
		{
			// Once this is false, the next open or activation runs the containment cleanup.
			ExceptionLogger.logException(e);
			((IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(pasProject))
			.setGracefulExit(false);
		}
	}


	@Override
	public void postPasProjectActivate(IPasProject pasProject)
	{
		// nothing to do here
	}
}
