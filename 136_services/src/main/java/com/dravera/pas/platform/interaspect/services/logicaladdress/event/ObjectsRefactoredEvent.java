/*
 * Carries the old and new links of objects a domain renamed or moved; PlatformLinkNotifier sends
 * it, and for a single object wraps its one pair in a one-element list.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event of type {@link ILinkNotifier#EVENT_OBJECTS_REFACTORED}: objects got new links.
 */
public class ObjectsRefactoredEvent extends PasEvent
{
    private final Link.Domain domain;
    /**
     * Held as the sender passed it; a single refactoring arrives as a singleton list, which cannot
     * be modified.
     */
    private final List<OldNewPair> oldNewPairs;

    public ObjectsRefactoredEvent(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs)
    {
        // This extends PasEvent directly rather than LinkEvent, so listeners read pairs through
        // getOldNewPairs, not getLinks.
        super(ILinkNotifier.EVENT_OBJECTS_REFACTORED, project);
        this.domain = domain;
        this.oldNewPairs = oldNewPairs;
    }

    public Link.Domain getDomain()
    {
        return domain;
    }

    /**
     * @return each object's link before and after the refactoring
     */
    public List<OldNewPair> getOldNewPairs()
    {
        return oldNewPairs;
    }
}
