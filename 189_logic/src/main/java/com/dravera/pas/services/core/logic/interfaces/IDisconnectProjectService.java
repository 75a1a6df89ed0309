/*
 * Disconnects one given Eclipse workspace project; the operation returns nothing.
 */
package com.dravera.pas.services.core.logic.interfaces;

import org.eclipse.core.resources.IProject;

public interface IDisconnectProjectService {
   void disconnectProject(IProject project);
}
