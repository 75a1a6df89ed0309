package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Gives access to the AgreeMappings and Mappings held for one project, as handed out by
 * MapperFactory.
 */
public interface IMapper
{

    AgreeMappings getAgreeMappings();

    Mappings getMappings();

    /**
     * Whether the link is already mapped inside the project: a mapping connects it to another link.
     */
    default boolean isInternallyMapped(Link link)
    {
        return !getMappings().getConnectedLinks(link).isEmpty();
    }

}
