/*
 * Answers project-state questions for the model by asking the plugin's shared project manager each
 * time it is called. It reports whether a project is the active one, which project model owns an
 * object, and whether an object may be edited.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;

import org.eclipse.emf.ecore.EObject;

public class ProjectManagmentProvider implements IProjectManagmentProvider {

  @Override
  public boolean isActive(Project p) {

    IProjectManager man = PlatformLogicPlugin.getProjectManager();

    IPasProject pasProj = man.getActivePasProject();

    // Stays false when no project is active.
    boolean isActive = false;

    if (pasProj != null) {
      // Matching is by id, not by object identity, so another Project instance with the same id
      // counts as active.
      isActive = pasProj.getModel().getId().equals( p.getId() );
    }

    return isActive;
  }

  @Override
  public Project getProject(EObject eobj) {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( eobj );
    if ( pasProject != null) {
      return pasProject.getModel();
    }
    // Null when the object belongs to no project the manager knows.
    return null;
  }

  @Override
  public boolean isEditable(EObject eObject) {
    // An object may be modified while its project is open, loaded and not corrupt on disk.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
    return pasProject != null && pasProject.isEclipseProjectOpen() && pasProject.isModelLoaded()
        && !pasProject.isProjectCorruptOnDisk();
  }
}
