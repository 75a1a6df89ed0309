package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Diagnostic server entity. It has only the entries common to all system entities.
 */
public class DiagnosticSrvSystemEntityUtils extends AbstractSystemEntity implements IDDFSystemEntity
{

    /** The instance. */
    private static IDDFSystemEntity instance = null;

    /**
     * Gets the single instance of DiagnosticSrvSystemEntityUtils.
     *
     * @return single instance of DiagnosticSrvSystemEntityUtils
     */
    public static IDDFSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new DiagnosticSrvSystemEntityUtils();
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
        return SystemEntityNames.DIAGNOSTIC_SRV_ENTITY;
    }

}
