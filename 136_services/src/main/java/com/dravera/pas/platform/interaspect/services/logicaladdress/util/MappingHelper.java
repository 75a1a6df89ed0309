package com.dravera.pas.platform.interaspect.services.logicaladdress.util;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.AgreeMappingImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MappingImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Helper class for APIs that manipulates Mappings
 */
public class MappingHelper
{
    /**
     * Creates an {@link IMapping} with the provided {@link Link}s.
     * 
     * @param one
     * @param two
     * @return
     */
    public static IMapping createMapping(Link one, Link two)
    {
        // Returns the interface type, so callers do not depend on MappingImpl. The links are
        // stored as given, with no null check.
        IMapping iMapping = new MappingImpl(one, two);
        return iMapping;
    }

    /**
     * Creates an {@link IAgreeMapping} with the provided {@link Link}s.
     * 
     * @param fsoutLink
     * @param safeLink
     * @param standardLink
     * @return
     */
    public static IAgreeMapping createAgreeMapping(Link fsoutLink, Link safeLink, Link standardLink)
    {
        // No LED is passed in; AgreeMappingImpl derives it later from the FSOut link.
        IAgreeMapping iMapping = new AgreeMappingImpl(fsoutLink, safeLink, standardLink);
        return iMapping;
    }
}
