package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * PLC runtime entity of the FS runtime.
 */
public class FSPLCRuntimeSystemEntityUtils extends PLCRuntimeAbstractSystemEntityUtils implements IDDFPLCRuntimeSystemEntity
{

    /** The instance. */
    private static IDDFPLCRuntimeSystemEntity instance = null;

    /**
     * Gets the single instance of FSPLCRuntimeSystemEntityUtils.
     *
     * @return single instance of FSPLCRuntimeSystemEntityUtils
     */
    public static IDDFPLCRuntimeSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new FSPLCRuntimeSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFPLCRuntimeSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return SystemEntityNames.FS_PLC_RUNTIME_ENTITY;
    }

}
