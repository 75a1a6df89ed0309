/*
 * Hooks the debug logic into the project lifecycle. On activation, creation, opening and loading
 * it attaches a DebugICMListener to the project, stored as a mapped object, and registers it with
 * that project's IAM services controller. Closing, deactivating and the pre-delete step unregister
 * and unmap that listener. Closing and deactivating also stop every watch list and remove every
 * powerflow through process-wide singletons.
 */
package com.dravera.pas.iec1131.debug.logic.provider;

import com.dravera.pas.iec1131.debug.logic.icm.DebugICMListener;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowLogicController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectNotifier extends com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier {


	public ProjectNotifier() {

	}

	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		addICMListener(pasProject);
	}

	@Override
	public void closeProjectFinalisation(IPasProject projectBeingClosed) {
		removeICMListener(projectBeingClosed);

		tidyUp();
	}

	@Override
	public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive) {
		removeICMListener(projectBeingMadeInactive);

		tidyUp();
	}

	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		addICMListener(pasProject);
	}

	@Override
	public void openProjectInitialisation(IPasProject pasProject) {
		addICMListener(pasProject);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject) {
		addICMListener(pasProject);
	}

	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		// Unlike close and deactivation, pre-delete only detaches the listener and leaves watch
		// lists and powerflows running.
		removeICMListener(pasProjectDeleted);
	}

	@Override
	public void postPasProjectActivate(IPasProject dciProject) {
		// nothing yet...
	}

	/**
	 * addICMListener - Maps a DebugICMListener to the project (if not yet
	 * mapped) and registers it with the project's IAM services controller
	 */
	private void addICMListener(IPasProject pasProject) {
		if (pasProject != null) {
			DebugICMListener aMapListener = pasProject
					.getMappedObject(DebugICMListener.class);

			// Reusing an already mapped listener keeps one listener object per project across
			// repeated initialisation calls, though addIAMListener is still called each time.
			if (aMapListener == null) {
				aMapListener = new DebugICMListener(pasProject);
				pasProject.mapObject(aMapListener);
			}

			IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(
					aMapListener);
		}
	}

	/**
	 * removeICMListener - Removes the mapped DebugICMListener from the project
	 */
	private void removeICMListener(IPasProject pasProject) {
		if (pasProject != null) {
			DebugICMListener aMapListener = pasProject
					.getMappedObject(DebugICMListener.class);

			if (aMapListener != null) {
				// Unregistering must come before unmapping, because the mapped object is this
				// code's only handle on the listener.
				IAMServicesControllerImpl.getInstance(pasProject).removeIAMListener(
						aMapListener);

				// The key is the listener's own class, which matches the DebugICMListener.class
				// lookup because the listener was created with new DebugICMListener.
				pasProject.removeMappedObject(aMapListener.getClass());
			}
		}
	}

	/**
	 * tidyUp - Stops the Watch Lists and removes the Powerflows
	 */
	private void tidyUp() {
		// Both singletons are global, so this clears watch lists and powerflows for all projects,
		// not only the one being closed.
		WatchListFactory.getInstance().stopWatchingAllLists();
		PowerflowLogicController.getInstance().removeAllPowerflows();
	}

}
