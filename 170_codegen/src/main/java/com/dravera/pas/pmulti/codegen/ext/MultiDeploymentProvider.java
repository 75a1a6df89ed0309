/*
 * Reports whether a multi-domain link is deployed. A compound link is split by domain, and only
 * its first part, with its tail types removed, goes to the platform deployment utilities. A simple
 * link is resolved through the mapping registry, moved from an array element to its whole array,
 * and then checked by the deployment helper.
 */
package com.dravera.pas.pmulti.codegen.ext;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IDeploymentProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.deployment.DeploymentHelper;

/**
 * This class provides a uniform method of checking deployment status of inter-resource variables (iVar or data link).
 */
public class MultiDeploymentProvider implements IDeploymentProvider
{
    /** Get Interface (variable or data link) from mapped link and return its deployment info.
     */
    @Override
    public boolean isDeployed(IPasProject project, IMappingRegistry registry, Link link)
    {
        if (link.isCompound())
        {
            Link[] links = link.splitByDomain();
            Link multiLink = links[0].removeTailTypes();
            return DeploymentUtilities.isDeployed(project, multiLink);
        }
        // The resolved object is cast to IMInterface below, so the registry must return that type
        // for multi links.
        Object interface1 = registry.getResolvedLink(link);
        // A link counts as not deployed if it is unresolved, has no interface name, or has a name
        // starting with "NULL_TASK".
        if (interface1 != null && ((IMInterface)interface1).getInterfaceName() != null && !((IMInterface)interface1).getInterfaceName().startsWith("NULL_TASK"))
        {
            // An array element is deployed as part of its array, so the check uses the array
            // variable itself.
            if (interface1 instanceof ArrayIndexVarProxy)
            {
                interface1 = ((ArrayIndexVarProxy)interface1).getArrayVar();
            }
            else
            {
                if (link.isArrayElement())
                {
                    // An element that is not a proxy is replaced by its parent, which is assumed
                    // to be the owning array interface.
                    interface1 = (IMInterface)((IMInterface)interface1).getParent();
                }
            }

            return DeploymentHelper.isInterfaceDeployed((IMInterface)interface1);
        }
        return false;
    }

    @Override
    public Link.Domain getDomain()
    {
        // Ties this provider to links in the MULTI domain.
        return Link.Domain.MULTI;
    }
}
