package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity;

/**
 * OPC server entity. It has only the entries common to all system entities.
 */
public class OPCServerSystemEntityUtils extends AbstractSystemEntity implements IDDFOPCServerSystemEntity
{

    /** The instance. */
    private static IDDFOPCServerSystemEntity instance = null;

    /**
     * Gets the single instance of OPCServerSystemEntityUtils.
     *
     * @return single instance of OPCServerSystemEntityUtils
     */
    public static IDDFOPCServerSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new OPCServerSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFOPCServerSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return OPC_SERVCE_NAME;
    }

}
