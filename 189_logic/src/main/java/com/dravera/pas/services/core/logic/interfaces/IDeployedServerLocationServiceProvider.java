/*
 * Returns, for one project, the IOPCDevice entries that give diagnostic server locations.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

public interface IDeployedServerLocationServiceProvider {
   Collection<IOPCDevice> getDiagnosticServerLocations(IPasProject project);
}
