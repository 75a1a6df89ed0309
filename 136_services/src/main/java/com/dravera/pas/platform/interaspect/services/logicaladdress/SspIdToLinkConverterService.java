/*
 * Turns an SSP id into a link, and a link into its build form, by asking the converters registered
 * on an extension point in their listed order; the first converter with an answer wins.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

public class SspIdToLinkConverterService
{

    public static final String EXT_PT_SSPID_LINK_CONVERTER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.sspIdToLinkConverterProvider"; //$NON-NLS-1$

    private static SspIdToLinkConverterService INSTANCE = null;

    private List<ISspIdToLinkConverter> _converters = null;

    public static SspIdToLinkConverterService getInstance()
    {
        // Created on the first getInstance call; the converter list is read once then and not
        // reloaded.
        if (INSTANCE == null)
            INSTANCE = new SspIdToLinkConverterService();
        return INSTANCE;
    }

    private SspIdToLinkConverterService()
    {
        init();
    }

    private void init()
    {
        _converters = new ArrayList<ISspIdToLinkConverter>();
        List<ISspIdToLinkConverter> converters = new ExtensionHelper(EXT_PT_SSPID_LINK_CONVERTER_PROVIDER).getList();
        for (ISspIdToLinkConverter converter : converters)
            _converters.add(converter);
    }

    public Link convert(IPasProject publishingProject, String sspId)
    {
        // Both arguments are required; nothing is resolved from context, unlike
        // GetLinkForIMInterfaceService.getLink.
        if (publishingProject == null || sspId == null)
            throw new IllegalArgumentException("Arguments cannot be null");
        Link link = null;
        // Returns null when no converter recognises the id, including when none are registered.
        for (ISspIdToLinkConverter converter : _converters)
        {
            link = converter.convert(publishingProject, sspId);
            if (link != null)
                break;
        }
        return link;
    }

    /**
     * The form of the link the build uses: the first converter that prepares the link (gives
     * another link than the one passed) decides; a link no converter prepares is used as it is.
     */
    public Link prepareLinkForBuild(Link link)
    {
        for (ISspIdToLinkConverter converter : _converters)
        {
            Link prepared = converter.prepareLinkForBuild(link);
            // A converter that returns null or an equal link counts as not preparing it, as the
            // default ISspIdToLinkConverter method does, so the next converter is tried.
            if (prepared != null && !prepared.equals(link))
                return prepared;
        }
        return link;
    }

}
