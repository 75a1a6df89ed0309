package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

/**
 * Tells the listeners of the platform (PasNotifier) that linked objects of a domain changed, got
 * new links, or that links were added or removed. Each call sends one event, of the type named in
 * {@link ILinkNotifier}, synchronously.
 */
public class PlatformLinkNotifier implements ILinkNotifier
{
    private static final PlatformLinkNotifier INSTANCE = new PlatformLinkNotifier();

    private PlatformLinkNotifier()
    {
    }

    public static PlatformLinkNotifier getInstance()
    {
        return INSTANCE;
    }

    public void notifyObjectsChanged(IPasProject project, Link.Domain domain, List<Link> targets)
    {
        PasNotifier.getInstance().sendEvent(new ObjectsChangedEvent(project, domain, targets));
    }

    public void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs)
    {
        PasNotifier.getInstance().sendEvent(new ObjectsRefactoredEvent(project, domain, oldNewPairs));
    }

    /**
     * One object got a new link.
     */
    public void notifyObjectRefactored(IPasProject project, Link.Domain domain, Link oldLink, Link newLink)
    {
        notifyObjectsRefactored(project, domain, Collections.singletonList(new OldNewPair(oldLink, newLink)));
    }

    public void notifyLinksAdded(IPasProject project, Link.Domain domain, List<Link> links)
    {
        PasNotifier.getInstance().sendEvent(new LinksAddedEvent(project, domain, links));
    }

    public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> links)
    {
        PasNotifier.getInstance().sendEvent(new LinksRemovedEvent(project, domain, links));
    }
}
