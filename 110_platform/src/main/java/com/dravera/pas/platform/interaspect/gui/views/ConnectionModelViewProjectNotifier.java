/*
 * Relays project lifecycle events to every ConnectionModelView in the static listeners list, which
 * views join in createPartControl and leave in dispose. Activating a project and creating a new
 * one both call projectCreated on each view; creating one does so only while the workbench is
 * running. The other lifecycle hooks do nothing.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class ConnectionModelViewProjectNotifier extends ProjectNotifier {

	public static List<ConnectionModelView> listeners = new ArrayList<ConnectionModelView>();

	public void activateProjectInitialisation(IPasProject pasProject) {
		for (int i = 0; i < listeners.size(); i++) {
			ConnectionModelView view = listeners.get(i);
			view.projectCreated();
		}
	}

	public void closeProjectFinalisation(IPasProject pasProject) {
	}

	public void newProjectInitialisation(IPasProject pasProject) {
		if (PlatformUI.isWorkbenchRunning() == false) {
			// Nothing to notify without a running workbench
			return;
		}

		for (int i = 0; i < listeners.size(); i++) {
			ConnectionModelView view = listeners.get(i);
			view.projectCreated();
		}

	}

	public void openProjectInitialisation(IPasProject pasProject) {

	}

	public void inactiveProjectFinalisation(IPasProject pasProject) {
	}

	public void loadPasProjectInitialisation(IPasProject pasProject) {
	}

	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
	}

	@Override
	public void postPasProjectActivate(IPasProject pasProject) {
	}

}
