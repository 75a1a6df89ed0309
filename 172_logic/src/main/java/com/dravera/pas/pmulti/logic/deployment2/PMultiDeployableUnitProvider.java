package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

public class PMultiDeployableUnitProvider implements IDeploymentNodeProvider
{
    /**
     * Every call returns a new list holding exactly one node for the project.
     */
    public List<DeployableItemNode> getDeploymentNodes(IPasProject ipasProject)
    {
        List<DeployableItemNode> deploymentNodes = new ArrayList<DeployableItemNode>();
        deploymentNodes.add( new PasMultiDeploymentNode(ipasProject) );
        return deploymentNodes;
    }
}
