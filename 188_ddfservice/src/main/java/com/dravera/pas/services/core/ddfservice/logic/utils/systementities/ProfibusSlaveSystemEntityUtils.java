package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfibusSlaveSystemEntity;

/**
 * Profibus slave entity. Its cycle times are the common entity cycle times named PROFIBUS_CYCLETIME_NAME.
 */
public class ProfibusSlaveSystemEntityUtils extends AbstractSystemEntity implements IDDFProfibusSlaveSystemEntity
{

    /** The instance. */
    private static IDDFProfibusSlaveSystemEntity instance = null;

    /**
     * Gets the single instance of ProfibusSlaveSystemEntityUtils.
     *
     * @return single instance of ProfibusSlaveSystemEntityUtils
     */
    public static IDDFProfibusSlaveSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new ProfibusSlaveSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFProfibusSlaveSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return PROFIBUS_SLAVE_NAME;
    }

}
