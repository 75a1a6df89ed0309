/*
 * Holds one agree mapping from an FSOut link to its Safe and Standard links, and derives the
 * matching LED link from the FSOut name. getLED builds the LED without any check. getLEDValidating
 * also resolves the LED through LinkResolverService and returns null when no interface is found.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class AgreeMappingImpl implements IAgreeMapping
{
    private Link fsOut;
    private Link safe;
    private Link standard;
    /**
     * Holds the most recently derived LED; both LED getters rebuild it from fsOut on every call.
     */
    private Link led = null;
    
    /**
     * Constructor
     * 
     * @param fsOut
     * @param safe
     * @param standard
     */
    public AgreeMappingImpl(Link fsOut, Link safe, Link standard)
    {
        this.fsOut = fsOut;
        this.safe = safe;
        this.standard = standard;
    }

    @Override
    public Link getFSOut()
    {
        return fsOut;
    }

    @Override
    public void setFSOut(Link link)
    {
        fsOut = link;
        led = null;
    }

    @Override
    public Link getSafe()
    {
        return safe;
    }

    @Override
    public void setSafe(Link link)
    {
        safe = link;
    }

    @Override
    public Link getStandard()
    {
        return standard;
    }

    @Override
    public void setStandard(Link link)
    {
        standard = link;
    }
    
    @Override
    public Link getLED()
    {
        // Appends ".LED" to the FSOut's string form, so an FSOut printing as "X" gives "X.LED"; a
        // null fsOut throws a NullPointerException here.
        led = new Link(fsOut.toString() + ".LED");
        return led;
    }
	
    @Override
    public Link getLEDValidating(IPasProject project)
    {
        led = new Link(fsOut.toString() + ".LED");
        /* Validate LED by resolving it in the project */
        IMInterface imobject = LinkResolverService.getInstance().resolve(project, led).getInterface();
        // The field keeps the derived LED even when it fails to resolve; only the return value
        // signals that it is missing.
        if(imobject == null)
        {
            return null;
        }
        return led;
    }
}
