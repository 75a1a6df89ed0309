/*
 * Reacts to project lifecycle events by emptying the project library cache of the default
 * PlatformLibraryManager on activation, close and deactivation, so project libraries are read
 * again on next use. For a new project it clears that cache, then builds the project's library
 * structure referencing the platform library. Other hooks do nothing.
 */
package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectLibraryManagementInitializer extends ProjectNotifier {

	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		clearProjectLibraryCache();
	}

	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {
		clearProjectLibraryCache();		
	}

	@Override
	public void inactiveProjectFinalisation(IPasProject pasProject) {
		clearProjectLibraryCache();		
	}

	private void clearProjectLibraryCache() {
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		// Only a PlatformLibraryManager has a cache to clear; any other manager is left alone.
		if(manager instanceof PlatformLibraryManager){
			((PlatformLibraryManager) manager).clearLibraryCache();
		}		
	}

	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject) {		
	}

	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		// Start with an empty project library cache, then set up the new
		// project's library structure referencing the platform library.
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		if(manager instanceof PlatformLibraryManager){
			((PlatformLibraryManager) manager).clearLibraryCache();
		}
		// If the platform library is missing, null is passed on as the referenced library.
		Library pasLibrary = manager.getLibraryById("com.dravera.pas.library");
		manager.createProjectLibraryStructure(pasProject.getEclipseProject(), pasLibrary);
	}

	@Override
	public void openProjectInitialisation(IPasProject pasProject) {
	}
	
	@Override
	public void postPasProjectActivate(IPasProject pasProject) {		
	}
	
	@Override
	public void prePasProjectDelete(IPasProject pasProject) {
		
	}
	
}
