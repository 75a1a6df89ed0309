package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * FS IO simulation entity. It has only the entries common to all system entities.
 */
public class FSSimuIOEntityUtils extends AbstractSystemEntity implements IDDFSystemEntity
{

    /** The instance. */
    private static IDDFSystemEntity instance = null;

    /**
     * Gets the single instance of FSSimuIOEntityUtils.
     *
     * @return single instance of FSSimuIOEntityUtils
     */
    public static IDDFSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new FSSimuIOEntityUtils();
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
        return SystemEntityNames.FS_SIMU_IO_ENTITY;
    }

}
