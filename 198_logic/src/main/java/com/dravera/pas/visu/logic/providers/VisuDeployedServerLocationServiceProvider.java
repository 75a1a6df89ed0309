/*
 * Supplies the diagnostic server locations of a project by returning the deployed server locations
 * that VisuDeploymentUtils finds for it, unchanged, as the IDeployedServerLocationServiceProvider
 * implementation.
 */
package com.dravera.pas.visu.logic.providers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IDeployedServerLocationServiceProvider;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;

import java.util.Collection;

public class VisuDeployedServerLocationServiceProvider implements IDeployedServerLocationServiceProvider{
    @Override
    public Collection<IOPCDevice> getDiagnosticServerLocations(IPasProject pasProject) {
        return VisuDeploymentUtils.getDeployedServerLocation(pasProject);
    }
}
