/*
 * Wraps the links a domain removed from a project in an event that
 * PlatformLinkNotifier.notifyLinksRemoved sends through PasNotifier; listeners read domain and
 * links via LinkEvent.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event of type {@link ILinkNotifier#EVENT_LINKS_REMOVED}.
 */
public class LinksRemovedEvent extends LinkEvent
{
    public LinksRemovedEvent(IPasProject project, Link.Domain domain, List<Link> links)
    {
        // The type string is fixed here, so listeners pick these events by EVENT_LINKS_REMOVED.
        super(ILinkNotifier.EVENT_LINKS_REMOVED, project, domain, links);
    }
}
