/*
 * Hands out the IMapper stored on a project, creating and registering a MapperImpl on first use.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class MapperFactory
{

    public static IMapper getMapper(IPasProject project)
    {
        if (project == null)
            throw new IllegalArgumentException("Argument cannot be null");
        // The mapper is looked up by its MapperImpl class; a cached one has init called on it
        // again on every fetch.
        IMapper mapper = (IMapper) project.getMappedObject(MapperImpl.class);
        if (mapper == null)
        {
            mapper = new MapperImpl(project);
            project.mapObject(mapper);
        }
        else
            ((MapperImpl) mapper).init();

        return mapper;

    }

}
