package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkNotifier;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event of type {@link ILinkNotifier#EVENT_OBJECTS_CHANGED}: the objects behind the target links
 * changed (their links stay the same).
 */
public class ObjectsChangedEvent extends PasEvent
{
    private final Link.Domain domain;
    private final List<Link> targets;

    public ObjectsChangedEvent(IPasProject project, Link.Domain domain, List<Link> targets)
    {
        super(ILinkNotifier.EVENT_OBJECTS_CHANGED, project);
        this.domain = domain;
        this.targets = targets;
    }

    public Link.Domain getDomain()
    {
        return domain;
    }

    /**
     * @return the links of the changed objects
     */
    public List<Link> getTargets()
    {
        return targets;
    }
}
