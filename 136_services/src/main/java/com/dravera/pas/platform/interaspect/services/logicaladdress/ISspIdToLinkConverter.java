package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Provider contract. convert returns null when this converter cannot handle the sspId.
 */
public interface ISspIdToLinkConverter
{

    public Link convert(IPasProject publishingProject, String sspId);

    /**
     * The form of a link the build looks it up under; a converter whose links need no preparation
     * leaves them as they are.
     */
    public default Link prepareLinkForBuild(Link link)
    {
        return link;
    }
}
