/*
 * Contract for components that compute Eclipse problem markers for a deployment using a
 * caller-supplied marker helper.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;

public interface IDeploymentProblemProvider {
    public static final String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentProblemProvider";
    /**
     * Each implementation returns its own collection of markers built with the given helper.
     */
    Collection<IMarker> calculateProblemMarkers(DeploymentMarkerUtils markerUtils);
}
