/*
 * Relays project activation and new-project events to every UserConnectionModelView in the static
 * listeners list, calling projectCreated on each so the view switches to the new project's
 * controller. Views add themselves on creation and remove themselves on dispose; the other
 * lifecycle callbacks do nothing.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class UserConnectionModelViewProjectNotifier extends ProjectNotifier{

	/**
	 * Static and shared by all views; the loops below read its size on every pass.
	 */
	public static List<UserConnectionModelView> listeners = new ArrayList<UserConnectionModelView>();
	
	
	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		for(int i =0;i<listeners.size();i++){
			UserConnectionModelView view = listeners.get(i);
			view.projectCreated();
		}
	}


	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {
		
	}


	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		// Views are notified of a new project only while the workbench is running, as
		// projectCreated works with the view's shell and display.
		if(PlatformUI.isWorkbenchRunning()) {	
			for(int i =0;i<listeners.size();i++){
				UserConnectionModelView view = listeners.get(i);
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
