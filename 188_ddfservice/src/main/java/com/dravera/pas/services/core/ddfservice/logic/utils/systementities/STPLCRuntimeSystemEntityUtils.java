package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * PLC runtime entity of the ST runtime.
 */
public class STPLCRuntimeSystemEntityUtils extends PLCRuntimeAbstractSystemEntityUtils implements IDDFPLCRuntimeSystemEntity
{

    /** The instance. */
    private static IDDFPLCRuntimeSystemEntity instance = null;

    /**
     * Gets the single instance of STPLCRuntimeSystemEntityUtils.
     *
     * @return single instance of STPLCRuntimeSystemEntityUtils
     */
    public static IDDFPLCRuntimeSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new STPLCRuntimeSystemEntityUtils();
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
        return SystemEntityNames.ST_PLC_RUNTIME_ENTITY;
    }

}
