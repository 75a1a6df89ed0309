package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceLinkResolver class implements @link {@link ILinkResolver} generic link
 * resolver to resolve link given as string to gives device sub domain object.
 */
public class DeviceLinkResolver implements ILinkResolver {

    /**
     * resolve link to give the regarding model object.
     * 
     * @param project the project from which the request is made and the project of
     *                the link.
     * @param link    the link to resolve
     * @return the interface of the device model object that corresponds to the given link
     */
    public LinkResult resolve(IPasProject project, Link link) {

	// Parsing asserts a non-null project and link and looks up the device by the name in the
	// link's second element. The sub-link resolver service resolves the rest.
	DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, link);

	return SubLinkResolverService.getInstance().resolve(project, tuple);
    }

    /**
     * resolve links to give the regarding model objects.
     * 
     * @param project the project from which the request is made and the project of
     *                the links.
     * @param links   the links to resolve
     * @return a list of the results that correspond to the given
     *         links, in the same order
     */
    public List<LinkResult> resolve(IPasProject project, List<Link> links) {
	List<LinkResult> list=new ArrayList<LinkResult>();
	// Each link is parsed and resolved on its own, so the list keeps input order and holds one
	// entry per link, duplicates included.
	for (Link link: links){
	    list.add(resolve(project, link));
	}
	return list;
    }

    /**
     * @return the domain that this resolver responsible for
     */
    public Link.Domain getDomain() {
	// Only links of the DEVICE domain are routed to this resolver.
	return Link.Domain.DEVICE;
    }

    /**
     * The resolver of the link's sub-domain formats it.
     */
    public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, Link link) {
	DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, link);
	return SubLinkResolverService.getInstance().getDisplayableFormat(project, format, tuple);
    }

    /**
     * The first sub-domain resolver that knows the name gives its link.
     */
    public Link getLinkFromDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, String namespace) {
	return SubLinkResolverService.getInstance().getLinkFromDisplayableFormat(project, format, namespace);
    }
}
