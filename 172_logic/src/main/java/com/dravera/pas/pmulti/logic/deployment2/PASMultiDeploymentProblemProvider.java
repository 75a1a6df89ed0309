/*
 * Reports deployment validation problems for multi program nodes. It walks the deployment root
 * nodes, collecting deployable multi nodes and descending into non-deployable ones. For each
 * collected node without a deployment of its own, it scans every enabled deployment whose link
 * lies at or below the node's link. On the first match it creates an error marker on the node and
 * adds the node's markers to the returned list. Build markers are not produced.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.validation.IDeploymentProblemProvider;
import com.dravera.pas.platform.deployment2.logic.validation.DeploymentMarkerUtils;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

public class PASMultiDeploymentProblemProvider implements IDeploymentProblemProvider
{

    /**
     * The returned markers come solely from the partial-deployment check.
     */
    @Override
    public Collection<IMarker> calculateProblemMarkers(final DeploymentMarkerUtils markerUtils)
    {
        return findMultiPartialDeployment(markerUtils);
    }


    
    public void calculateBuildMarkers(DeploymentMarkerUtils markerUtils)
    {
        // nothing to do here
        return;
    }

    
    
    
    /**
     * Searches recursive for all program nodes (also the disabled ones).
     */
    private void findProgramNodes(AbstractDeploymentNode[] nodes, final Set<PasMultiDeploymentNode> foundMultiProgramNodes)
    {
        // A null children array ends the recursion without adding anything.
        if( nodes == null )
        {
            return;
        }

        
        for( AbstractDeploymentNode node : nodes )
        {
            // Nodes of any other type are skipped together with their children, since recursion
            // only follows multi nodes.
            if( node instanceof PasMultiDeploymentNode )
            {
                if( node.isDeployable() )
                {
                    foundMultiProgramNodes.add( (PasMultiDeploymentNode)node );
                }
                else
                {
                    // A non-deployable multi node is expected to be a root; the assertion fails if
                    // it has a parent.
                    Assert.isTrue( node.getParent() == null ); 
                    findProgramNodes( node.getChildren(), foundMultiProgramNodes ); // search recursive for programs
                }
            }
        }
    }

    
    
    /**
     * Calculates if parent is either child or equal of other.
     */
    private static boolean hierarchicallyContains(final String parent, final String child)
    {
        // Example: parent "a/b" contains "a/b" and "a/b/c" but not "a/bc", because the slash is
        // appended before the prefix test.
        if( child.equals( parent ) || child.startsWith( parent + '/' ) )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    
    
    
    /**
     * Creates and marks nodes with problem marker.
     * A multi program without a deployment of its own may not be deployed partially.
     */
    private List<IMarker> findMultiPartialDeployment(DeploymentMarkerUtils markerUtils)
    {
        List<IMarker> markers = new ArrayList<IMarker>();
        DeploymentController dc = DeploymentController.getInstance(markerUtils.getPasProject());

        
        {
            // find all program nodes
            Set<PasMultiDeploymentNode> foundMultiProgramNodes = new HashSet<PasMultiDeploymentNode>();
            findProgramNodes( dc.getDeploymentRootNodes(), foundMultiProgramNodes );

            
            for( PasMultiDeploymentNode multiProgramNode : foundMultiProgramNodes )
            {
                if( multiProgramNode.getDeployment() == null ) // no deployment of its own
                {
                    for( IDeployment2 deployment : dc.getAllDeployments() )
                    {
                        // skip disabled deployments
                        if( deployment.getCachedNode() == null || deployment.getCachedNode().isDisabled() )
                        {
                            continue;
                        }

                        // The deployment's link is the candidate child: a deployment at or below
                        // the program's link means only a part of the program is deployed.
                        if( hierarchicallyContains(multiProgramNode.getTypelessLowercaseLink(), deployment.getTypelessLowercaseLink() ) )
                        {
                            String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_CANNOT_PARTIALLY_DEPLOY_ERROR, multiProgramNode.getName());
                            markerUtils.createProblemMarker(multiProgramNode, error, true);
                            // All markers of the node are added, not only the new one, so any
                            // earlier markers on it also appear in the result.
                            markers.addAll(multiProgramNode.getMarkers());
                            // One marker per program is enough, so the scan stops at the first
                            // matching deployment.
                            break;
                        }
                    }
                }
            }
        }
        return markers;
    }
}
