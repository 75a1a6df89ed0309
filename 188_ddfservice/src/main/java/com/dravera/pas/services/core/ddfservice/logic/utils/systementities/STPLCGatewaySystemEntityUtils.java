package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * PLC gateway entity of the ST runtime. It has only the entries common to all system entities.
 */
public class STPLCGatewaySystemEntityUtils extends AbstractSystemEntity implements IDDFSystemEntity
{

    /** The instance. */
    private static IDDFSystemEntity instance = null;

    /**
     * Gets the single instance of STPLCGatewaySystemEntityUtils.
     *
     * @return single instance of STPLCGatewaySystemEntityUtils
     */
    public static IDDFSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new STPLCGatewaySystemEntityUtils();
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
        return SystemEntityNames.ST_PLC_GATEWAY_ENTITY;
    }

}
