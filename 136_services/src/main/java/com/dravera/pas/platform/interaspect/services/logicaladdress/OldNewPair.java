package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The link of an object before and after a refactoring (rename, move).
 */
public class OldNewPair
{
    private final Link oldLink;
    private final Link newLink;

    public OldNewPair(Link oldLink, Link newLink)
    {
        this.oldLink = oldLink;
        this.newLink = newLink;
    }

    public Link getOldLink()
    {
        return oldLink;
    }

    public Link getNewLink()
    {
        return newLink;
    }

    @Override
    public String toString()
    {
        return oldLink + " -> " + newLink; //$NON-NLS-1$
    }
}
