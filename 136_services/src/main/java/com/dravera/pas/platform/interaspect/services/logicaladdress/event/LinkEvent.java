package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Links of one domain were added to or removed from a project.
 */
public class LinkEvent extends PasEvent
{
    private final Link.Domain domain;
    private final List<Link> links;

    public LinkEvent(String type, IPasProject project, Link.Domain domain, List<Link> links)
    {
        super(type, project);
        this.domain = domain;
        this.links = links;
    }

    /**
     * @return the domain of the links
     */
    public Link.Domain getDomain()
    {
        return domain;
    }

    /**
     * @return the links added or removed, as the sender gave them
     */
    public List<Link> getLinks()
    {
        return links;
    }
}
