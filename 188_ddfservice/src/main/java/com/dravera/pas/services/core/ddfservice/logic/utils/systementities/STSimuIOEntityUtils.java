package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * ST IO simulation entity. It has only the entries common to all system entities.
 */
public class STSimuIOEntityUtils extends AbstractSystemEntity implements IDDFSystemEntity
{

    /** The instance. */
    private static IDDFSystemEntity instance = null;

    /**
     * Gets the single instance of STSimuIOEntityUtils.
     *
     * @return single instance of STSimuIOEntityUtils
     */
    public static IDDFSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new STSimuIOEntityUtils();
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
        return SystemEntityNames.ST_SIMU_IO_ENTITY;
    }

}
