/*
 * Turns project lifecycle events into calls on the shared library manager adapter factory, always
 * keyed by the project's underlying Eclipse project. Only activation calls activate; predelete,
 * close and inactive finalisation each call dispose, so one project may see dispose more than
 * once.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Listens for project events and activates or disposes the library manager adapter of the project.
 *
 */

public class ProjectNotifier implements IPasEventListener
{
public void activateProjectInitialisation(IPasProject project) {
    LibraryManagerAdapterFactory.getDefault().activate(project.getEclipseProject());
  }
  
  public void closeProjectFinalisation(IPasProject project) {
    LibraryManagerAdapterFactory.getDefault().dispose(project.getEclipseProject());
  }
  
  /**
   * Same disposal as on close; it is reached through its own event type.
   */
  public void inactiveProjectFinalisation(IPasProject project) {
    LibraryManagerAdapterFactory.getDefault().dispose(project.getEclipseProject());
  }
  
  public void prePasProjectDelete(IPasProject project) {
    LibraryManagerAdapterFactory.getDefault().dispose(project.getEclipseProject());
  }
  
  @Override
  public void handleEvent(IPasEvent evt) {
    // Event types are compared as exact, case-sensitive strings; any other type reaches the empty
    // default, and the event is ignored.
    switch (evt.getType()) {
    case "com.dravera.pas.platform.logic.project.predelete":
      prePasProjectDelete(evt.getProject());
      break;
    case "com.dravera.pas.platform.logic.project.activate":
      activateProjectInitialisation(evt.getProject());
      break;
    case "com.dravera.pas.platform.logic.project.close":
      closeProjectFinalisation(evt.getProject());
      break;
    case "com.dravera.pas.platform.logic.project.inactivefinalisation":
      inactiveProjectFinalisation(evt.getProject());
      break;
    default:
    }
  }
}
