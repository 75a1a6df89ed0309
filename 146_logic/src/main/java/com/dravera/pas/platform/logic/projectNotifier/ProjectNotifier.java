/*
 * Gives empty default bodies for project lifecycle callbacks, such as creation, opening, loading,
 * activation, closing and deletion of a project, so a subclass overrides only the events it needs
 * to react to.
 */
package com.dravera.pas.platform.logic.projectNotifier;

import com.dravera.pas.platform.logic.resources.IPasProject;

public abstract class ProjectNotifier implements IProjectNotifier {

	public void newProjectInitialisation(IPasProject pasProject){

	}

	public void openProjectInitialisation(IPasProject pasProject){

	}

	public void loadPasProjectInitialisation(IPasProject pasProject){

	}

	public void closeProjectFinalisation(IPasProject pasProject){

	}

	public void activateProjectInitialisation(IPasProject pasProject) {
		
	}

	public void inactiveProjectFinalisation(IPasProject pasProject) {
		
	}
	
	public void prePasProjectDelete(IPasProject pasProject) {

	}

	public void postPasProjectActivate(IPasProject activated) {

	}

}
