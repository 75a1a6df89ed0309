/*
 * Supplies the deployment framework with a single node per project: a new multi deployment node
 * for the given project, built afresh on every call.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PMultiDeployableUnitProvider implements IDeploymentNodeProvider
{
    public Collection<AbstractDeploymentNode> getDeploymentNodes(IPasProject ipasProject)
    {
        List<AbstractDeploymentNode> deploymentNodes = new ArrayList<AbstractDeploymentNode>();
        deploymentNodes.add( new PasMultiDeploymentNode(ipasProject) );
        return deploymentNodes;
    }
}
