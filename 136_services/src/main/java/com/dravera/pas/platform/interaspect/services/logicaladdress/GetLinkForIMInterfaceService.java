package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dispatches each query to the providers registered at the extension point, in registration order.
 * The first non-null answer is returned.
 */
public class GetLinkForIMInterfaceService
{

    public static final String EXT_PT_GET_LINK_FOR_IMINTERFACE_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.getLinkForIMInterfaceProvider"; //$NON-NLS-1$

    private static GetLinkForIMInterfaceService INSTANCE = null;

    private List<IGetLinkForIMInterface> _getLinkForIMInterfaces = null;

    /**
     * The instance is created on the first call, and the provider list is read only then.
     * Providers registered after that are never asked.
     */
    public static GetLinkForIMInterfaceService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new GetLinkForIMInterfaceService();
        return INSTANCE;
    }

    private GetLinkForIMInterfaceService()
    {
        init();
    }

    private void init()
    {
        // Providers are copied into a list this class owns, so the lookup loops always iterate the
        // same list.
        _getLinkForIMInterfaces = new ArrayList<IGetLinkForIMInterface>();
        List<IGetLinkForIMInterface> getLinkForIMInterfaces = new ExtensionHelper(EXT_PT_GET_LINK_FOR_IMINTERFACE_PROVIDER).getList();
        for (IGetLinkForIMInterface getLinkForIMInterface : getLinkForIMInterfaces)
            _getLinkForIMInterfaces.add(getLinkForIMInterface);
    }

    /**
     * Returns the link for a given IM Interface
     * 
     * @param project
     *            the PasProject owning the IMInterface.
     * @param imInterface
     *            the IMInterface to search for
     * @return the link of the given IMInterface
     * 
     * @throw {@link IllegalArgumentException} if any of the arguments is null
     */
    public Link getLink(IPasProject project, IMInterface imInterface)
    {
        // Only imInterface is required. A null project is resolved from the interface through the
        // project manager, and the exception is thrown only if that lookup also gives null.
        if (imInterface == null)
            throw new IllegalArgumentException("Arguments cannot be null");
        else if (project == null)
            project = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);
        if (project == null)
            throw new IllegalArgumentException("Arguments cannot be null");
        // Stays null when no provider is registered or none knows the interface, so callers must
        // handle a null link.
        Link link = null;
        for (IGetLinkForIMInterface getLinkForIMInterface : _getLinkForIMInterfaces)
        {
            link = getLinkForIMInterface.getLink(project, imInterface);
            if (link != null)
                break;
        }
        return link;
    }

    /**
     * Returns the IMInterface for a given link.
     * 
     * @param project
     *            the PasProject owning the link
     * @param link
     *            the link of the IMInterface to search for
     * @return the IMInterface of the given link
     * 
     * @throws {@link IllegalArgumentException} if any of the arguments is null
     */
    public IMInterface getIMInterface(IPasProject project, Link link)
    {
        if (project == null || link == null)
            throw new IllegalArgumentException("Arguments cannot be null");
        // The first non-null match wins, so provider order decides the answer when several
        // providers know the link.
        IMInterface imInterface = null;
        for (IGetLinkForIMInterface getLinkForIMInterface : _getLinkForIMInterfaces)
        {
            imInterface = getLinkForIMInterface.getIMInterface(project, link);
            if (imInterface != null)
                break;
        }
        return imInterface;
    }

    /**
     * Returns a map with link and IMInterface.
     * 
     * @param project
     *            the PasProject
     * @param mappingsList
     *            contains the mappings representing links.
     * @return the map with a link and the corresponding IMInterface
     * 
     * @throws {@link IllegalArgumentException} if any of the arguments is null
     */
    public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList)
    {
        if (project == null || mappingsList == null)
            throw new IllegalArgumentException("Arguments cannot be null");
        // The result is null, not an empty map, when no provider answers. A provider returning an
        // empty map counts as an answer and stops the search.
        Map<Link, IMInterface> imInterfaces = null;
        for (IGetLinkForIMInterface getLinkForIMInterface : _getLinkForIMInterfaces)
        {
            imInterfaces = getLinkForIMInterface.getIMInterfaces(project, mappingsList);
            if (imInterfaces != null)
                break;
        }
        return imInterfaces;
    }

}
