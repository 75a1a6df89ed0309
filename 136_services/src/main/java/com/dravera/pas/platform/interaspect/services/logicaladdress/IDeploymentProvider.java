package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Tells, for the links of one domain, whether the variable or data link behind a mapped link is
 * deployed (used for inter-resource variables of a build).
 */
public interface IDeploymentProvider
{
    /** Whether the interface the link resolves to in the registry is deployed. */
    boolean isDeployed(IPasProject project, IMappingRegistry registry, Link link);

    /** The domain whose links this provider answers for. */
    Link.Domain getDomain();
}
