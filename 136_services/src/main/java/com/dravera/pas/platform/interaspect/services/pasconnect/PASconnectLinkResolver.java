/*
 * Resolves links of the PASCONNECT domain against the variables cached by the project's
 * PASconnectDataHandler, and renders such links for display. A link matches the first variable, in
 * file order, whose runtime logical address or exec namespace equals the link without its head
 * segment. Converting a displayed string back into a link is not supported and gives null.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PASconnectLinkResolver implements ILinkResolver {
    
    private static Logger logger = PlatformCorePlugin.getLogger(PASconnectLinkResolver.class);
    
    public LinkResult resolve(IPasProject project, Link link) {

        // The checks run in order. A project that is not a PASconnect sub project, and then an
        // empty variable list, each yield a result with a message instead of a variable. A dummy
        // link passes the second check even when there are no variables.
        if (!PASconnectUtils.isPASconnectSubProject(project)) {
            return new LinkResult(link,null, Messages.PASconnectMappings_ValidSubProjectOnly);
        }
        if (getPASConnectVariables(project).isEmpty() && !PASconnectUtils.isDummyPasConnectLink(link)) {
            return new LinkResult(link,null, Messages.PASconnectMappings_CannotParseFile);
        }

        // The variable may still be null here when nothing matches.
        return new LinkResult(link, resolveLinkToPASconnectVar(project, link));
    }

    /**
     * Tries to match a PASconnectFile Variable to the given Link.
     * 
     * @param link
     *            the link that is to resolve
     * @return the corresponding PASconnect variable, or null if none is
     *         found or the project is neither in location information mode
     *         nor of PASconnect version 1.2.1
     */
    public PASconnectDomainObject resolveLinkToPASconnectVar(IPasProject project, Link link) {
        
        // The version is compared exactly here, so matching is allowed only in location
        // information mode or for version 1.2.1.
        if (!PASconnectUtils.isPASconnectLocationInfo(project) && !PASconnectUtils.getPASconnectVersion(project).equals("1.2.1"))
            return null;
        
        PASconnectDomainObject variableObject = matchLinkToVariable(project,link);
        return variableObject;
        
    }
    
    private PASconnectDomainObject matchLinkToVariable(IPasProject project, Link link) {
        List<PASconnectDomainObject> pasConnectVariables = getPASConnectVariables(project);
        for (PASconnectDomainObject variable : pasConnectVariables) {
            // Compound links are compared as Link objects against the variable's runtime logical
            // address. Simple links are compared as strings against the exec namespace. For
            // example, a simple link whose tail prints as X matches the first variable whose exec
            // namespace is X.
            if (link.isCompound()) { // SF LINKS
                Link varSegment = new Link(variable.getRuntimeLogicalAddress());
                if (varSegment.equals(link.removeHead())) {
                    return variable;
                }
            } else { // Ex namespace
                Link execNameSpace = link.removeHead();
                if (execNameSpace.toString().equals(variable.getExecNamespace())) {
                    return variable;
                }
            }
        }
        
        return null;
    }

    private List<PASconnectDomainObject> getPASConnectVariables(IPasProject project) {
        return PASconnectDataHandler.getInstance(project).getPASconnectVariables();
    }

    @Override
    public List<LinkResult> resolve(IPasProject project, List<Link> links) {
        List<LinkResult> list = new ArrayList<LinkResult>();
        // Produces one result per link, in input order.
        for (Link link : links) 
            list.add(resolve(project, link));
        return list;
    }

    @Override
    public Link.Domain getDomain() {
        return Link.Domain.PASCONNECT;
    }

    @Override
    public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link link) {
        
        // The checks are ordered. A dummy link, or a project without location information, returns
        // a fixed message before any variables are read. With no variables, the raw link text is
        // shown.
        if ( PASconnectUtils.isDummyPasConnectLink(link)) {
            return Messages.PASconnect_LocationInformation;
        }
        if ( !PASconnectUtils.isPASconnectLocationInfo(project)) {
            return Messages.PASconnect_LocationInformation_Mapped;
        }
            
            
        if (getPASConnectVariables(project).isEmpty()) {
            return link.toString();
        }
        
        PASconnectDomainObject var = matchLinkToVariable(project,link);
        // An unmatched link logs an error and returns the same English text in place of a name.
        if (var == null) {
            logger.error("Could not resolve object to its PASConnect file, is this an active project?"); //$NON-NLS-1$
            return "Could not resolve object to its PASConnect file, is this an active project?"; //$NON-NLS-1$
        }
            
        
        // USER_PRG shows the user program namespace; every other format uses the variable's
        // display format.
        switch (format) {
            case USER_PRG:
                return var.getUserPrgNamespace();
            default:
                return var.getDisplayFormat();
        }
    }

    @Override
    public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
        return null;
    }
    
}
