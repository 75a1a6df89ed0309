/*
 * Gives the deployment view exactly one root node for each project asked for, wrapping that
 * project's POU container. The node then builds its program children itself when they are first
 * requested.
 */
package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IEC1131DeploymentNodeProvider implements IDeploymentNodeProvider {

    public Collection<AbstractDeploymentNode> getDeploymentNodes(IPasProject project) {
        List<AbstractDeploymentNode> deploymentNodes = new ArrayList<AbstractDeploymentNode>();
        deploymentNodes.add(new IEC1131DeploymentNode(project));
        return deploymentNodes;
    }
}
