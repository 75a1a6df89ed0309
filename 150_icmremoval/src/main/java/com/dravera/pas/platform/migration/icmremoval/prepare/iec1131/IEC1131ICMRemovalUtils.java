package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131LinkResolver;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.migration.icmremoval.IR11LinkProvider;
import com.dravera.pas.platform.migration.icmremoval.prepare.multi.MultiInterfaceResolver;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;

import org.apache.log4j.Logger;

/**
 * Utilities for the IEC 1131 - ICM Removal phase for resolving a R10 style Link
 * to a R11 style Link.
 *
 */
public class IEC1131ICMRemovalUtils implements IR11LinkProvider {
    private static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$
    private static final String DOT = "."; //$NON-NLS-1$
    private static final String LINK_SEP = "/"; //$NON-NLS-1$
    private static final String DOT_SEP = "\\."; //$NON-NLS-1$
    private static final String MULTI = "PAS Multi."; //$NON-NLS-1$
    private static Logger logger = null;

    /**
     * @return The logger for this class.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IEC1131ICMRemovalUtils.class);
        }
        return logger;
    }

    /**
     * Creates a Link from the logical address as it is.
     *
     * @param pasProject The IPasProject in which we are working.
     * @param logicalAddress The R10 style address.
     * @return The converted R11 style Link.
     */
    public static Link convertTypelessLogicalAddressToTypedLink(IPasProject pasProject, String logicalAddress) {
        Link typedLink = new Link(logicalAddress);
        return typedLink;
    }

    /**
     * iPath migration to Link
     *
     * @param pasProject The IPasProject in which we are working.
     * @param instancePath instance path
     */
    public static Link upgradeIpathToTypedLink(IPasProject pasProject, String instancePath) {
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("Migrating iPath: " + instancePath); //$NON-NLS-1$
        }

        IEC1131DomainResolver resolver = new IEC1131DomainResolver();

        // "PAS Multi.a.b" becomes "a/b": only the first dot segment is cut before dots turn into
        // separators.
        if (instancePath.startsWith(MULTI)) {
            // Remove eventual prefixes
            instancePath = instancePath.substring(instancePath.indexOf(DOT) + 1);
            // Replace all dots with link separators '/'
            instancePath = instancePath.replaceAll(DOT_SEP, LINK_SEP);
        } else {
            // try to resolve IEC1131 from iPAth
            Link linkRes = resolver.getLinkFromDisplayableFormat(pasProject, instancePath);
            // Only network and hardware configuration paths are converted; anything else is
            // ignored.
            if (linkRes == null) {
                if (getLogger().isDebugEnabled()) {
                    getLogger().debug("Not able to migrate this watchedVar to R11 - IGNORING IT: " + instancePath); //$NON-NLS-1$
                }
                return null;
            }

            // Resolve the link in the IEC1131 domain
            IMInterface obj = resolver.resolve(pasProject, linkRes).getInterface();

            // Check if resolved to some object ;-)
            if (obj != null) {
                Link typedLink = null;
                if (obj instanceof IEC1131DomainObject) {
                    typedLink = ((IEC1131DomainObject) obj).getLink();
                } else if (obj instanceof Program) {
                    typedLink = new LinkBuilder(Link.Domain.IEC1131).add(((Program) obj).getName(),
                            ((Program) obj).getName()).toLink();
                }
                if (getLogger().isDebugEnabled()) {
                    getLogger().debug("To Link: " + typedLink); //$NON-NLS-1$
                }
                return typedLink;
            }
        }

        // Fall back to the PAS Multi resolver
        Link typelessLink = new Link("MULTI:-" + LINK_SEP + instancePath); //$NON-NLS-1$
        PmultiLinkResolverProvider multiResolver = new PmultiLinkResolverProvider();
        IMInterface obj = multiResolver.resolve(pasProject, typelessLink).getInterface();

        // Check if resolved to some object ;-)
        if (obj != null) {
            MultiInterfaceResolver multiLinkResolver = new MultiInterfaceResolver();
            Link typedLink = multiLinkResolver.getLink(pasProject, obj);
            if (getLogger().isDebugEnabled()) {
                getLogger().debug("To Link: " + typedLink.toString()); //$NON-NLS-1$
            }
            return typedLink;
        }

        return null;
    }

    /**
     * @param pasProj The IPasProject in which we are working.
     * @param link The link to be resolved.
     * @return The resolved link.
     */
    public static Link get1131TypedLink(IPasProject pasProj, Link link) {
        IEC1131DomainResolver resolver = new IEC1131DomainResolver();

        Link newTypedLink = null;
        Object o = resolver.resolve(pasProj, link).getInterface();

        // Retries with the first element replaced by the VAR_GLOBAL tag.
        if (o == null) {
            // Insert the VAR_GLOBAL tag and try again!
            LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
            lb.addInstance(VAR_GLOBAL);
            lb.add(link.removeHead());
            link = lb.toLink();
            o = (IEC1131DomainObject) resolver.resolve(pasProj, link).getInterface();
        }

        if (o instanceof IEC1131DomainObject) {
            IEC1131DomainObject obj = (IEC1131DomainObject) o;
            if (obj != null) {
                newTypedLink = obj.getLink();
            }
        } else if (o instanceof ProgramImpl) {
            LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
            newTypedLink = lb.add(((ProgramImpl) o).getName(), ((ProgramImpl) o).getName()).toLink();
        }

        // Null when neither attempt yields a domain object or a program.
        return newTypedLink;
    }

    /**
     * Removes the types and the VAR_GLOBAL tag from an IEC1131 link.
     */
    public static Link stripGlobalTagAndTypesFrom1131Link(Link link) {
        Link newLink = link;
        newLink = newLink.removeTypes(false);

        // Only links with VAR_GLOBAL as an inner element are rebuilt; the head is dropped and
        // every VAR_GLOBAL element removed.
        if (newLink.toString().contains("/" + VAR_GLOBAL + "/")) { //$NON-NLS-1$ //$NON-NLS-2$
            LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
            newLink = newLink.removeHead();
            for (Link l : newLink.getElementsAsList()) {
                if (!l.toString().equals(VAR_GLOBAL)) {
                    lb.addInstance(l.toString());
                }
            }
            newLink = lb.toLink();
        }
        return newLink;
    }

    /**
     * The exact opposite of resolve, takes the IM interfaces and gets back the
     * IEC1131 link
     *
     * @param project The IPasProject in which we are working.
     * @param imInterface The IMInterface for which we need a link.
     * @return The link associated with the IMInterface or null if it cannot be found.
     */
    @Override
    public Link getLink(IPasProject project, IMInterface imInterface) {
        // Verify that we are getting an IEC 1131 IMInterface
        if (imInterface.getAspectID() != 4) {
            return null;
        }

        Link link = new IEC1131LinkResolver().getLink(project, imInterface);
        if (imInterface instanceof ICMInterface) {
            IMInterface domainObject = ((ICMInterface) imInterface).getContainedDomainObject();
            if (domainObject != null) {
                // Check if the parent is a top-level variable declaration. If so, use the injected link
                Object parent = domainObject.getParent();
                // For globals the head is replaced by VAR_GLOBAL before the typed lookup.
                if (parent instanceof GlobalVariables) {
                    link = new LinkBuilder(Link.Domain.IEC1131).addInstance(VAR_GLOBAL).add(link.removeHead()).toLink();
                }
            }
        }

        // The result can be null when the typed lookup finds nothing.
        link = get1131TypedLink(project, link);
        return link;
    }

    /**
     * This is an attempt to convert a R11 style 1131 Link to un-typed link and
     * then try to resolve it. It was meant to go through the IEC1131LinkResolver and if
     * it doesn't manage to resolve it, will fall back on using the IEC1131DomainResolver.
     *
     * @param project The project in which we are working.
     * @param link The link for the IM interface to be resolved.
     * @return The resolved interface.
     */
    @Override
    public IMInterface getIMInterface(IPasProject project, Link link) {
        IMInterface imInterface = null;

        // Links from other domains return null without throwing.
        if (link.getDomain().equals(Link.Domain.IEC1131)) {
            // Strip the global tag and types as they will interfere with resolution using the R11 Link Resolver
            Link typelessLink = stripGlobalTagAndTypesFrom1131Link(link);

            // Attempt to find with this link with the IEC1131LinkResolver
            imInterface = new IEC1131LinkResolver().getIMInterface(project, typelessLink);

            // Have this one on stand by...
            IEC1131DomainResolver res = new IEC1131DomainResolver();
            // Always runs, even after a successful first lookup; its result is used only as the
            // fallback.
            IMInterface iface = res.resolve(project, link).getInterface();

            if ((iface == null) && (imInterface == null)) {
                // Throws only when both resolvers fail.
                throw new RuntimeException("Unable to get IMInterface for: " + link); //$NON-NLS-1$
            } else {
                if (imInterface == null) {
                    imInterface = iface;
                }
            }
        }

        return imInterface;
    }
}
