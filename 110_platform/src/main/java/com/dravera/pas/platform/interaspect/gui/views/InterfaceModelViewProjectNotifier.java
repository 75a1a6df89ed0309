/*
 * Relays project lifecycle events to the InterfaceModelView instances registered in a shared
 * static list. Activating a project, or creating one while the workbench is running, calls
 * projectCreated on each registered view in list order. Every other lifecycle hook does nothing.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class InterfaceModelViewProjectNotifier extends ProjectNotifier {


	/**
	 * Static and shared by all notifier instances; views must add themselves here to be told about
	 * project changes.
	 */
	public static List<InterfaceModelView> listeners = new ArrayList<InterfaceModelView>();

	
	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		for (int i = 0; i < listeners.size(); i++) {
			InterfaceModelView view = listeners.get(i);
			view.projectCreated();
		}
	}

	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {
		
	}



	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		// New-project events are passed on only while the workbench is running, so views are not
		// touched when it is not.
		if (PlatformUI.isWorkbenchRunning()) {
			for (int i = 0; i < listeners.size(); i++) {
				InterfaceModelView view = listeners.get(i);
				view.projectCreated();
			}
		}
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
		
	}



	@Override
	public void postPasProjectActivate(IPasProject pasProject) {
		
	}
}
