/*
 * Keeps the all-mappings view's input in step with project lifecycle events. Activating a project
 * makes it the view's input. Deleting the project the view currently shows clears the input and
 * refreshes the table. The other notifications do nothing, and both active handlers act only when
 * the workbench is running and the view can be found.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.PlatformUI;

public class AllMappingsViewProjectNotifier extends ProjectNotifier {

	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		if (PlatformUI.isWorkbenchRunning()) {
			AllMappingsView view = AllMappingsView.find();
			// The identity comparison skips resetting the input when the activated project is
			// already shown.
			if (view != null && view.getInput() != pasProject) {
				view.setInput(pasProject);
			}
		}
	}

	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {
	}

	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
	}

	@Override
	public void openProjectInitialisation(IPasProject pasProject) {

	}

	@Override
	public void inactiveProjectFinalisation(IPasProject pasProject) {

	}

	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject) {

	}

	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		if (PlatformUI.isWorkbenchRunning()) {
			AllMappingsView view = AllMappingsView.find();
			// Only the deletion of the project currently shown affects the view; deleting any
			// other project leaves it untouched.
			if (view != null && view.getInput() == pasProjectDeleted) {
				// The input is cleared before updateTable is called.
				view.setInput(null);
				view.updateTable();
			}
		}
	}

	@Override
	public void postPasProjectActivate(IPasProject pasProject) {
	}

}
