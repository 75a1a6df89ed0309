package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Realtime diagnostic entity. It has only the entries common to all system entities.
 */
public class DiagnosticRtSystemEntityUtils extends AbstractSystemEntity implements IDDFSystemEntity
{

    /** The instance. */
    private static IDDFSystemEntity instance = null;

    /**
     * Gets the single instance of DiagnosticRtSystemEntityUtils.
     *
     * @return single instance of DiagnosticRtSystemEntityUtils
     */
    public static IDDFSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new DiagnosticRtSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return SystemEntityNames.DIAGNOSTIC_RT_ENTITY;
    }

}
