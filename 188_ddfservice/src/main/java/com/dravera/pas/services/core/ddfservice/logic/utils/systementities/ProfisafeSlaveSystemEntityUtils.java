package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfisafeSlaveSystemEntity;

/**
 * Profisafe slave entity. Its cycle times are the common entity cycle times named PROFISAFE_CYCLETIME_NAME.
 */
public class ProfisafeSlaveSystemEntityUtils extends AbstractSystemEntity implements IDDFProfisafeSlaveSystemEntity
{

    /** The instance. */
    private static IDDFProfisafeSlaveSystemEntity instance = null;

    /**
     * Gets the single instance of ProfisafeSlaveSystemEntityUtils.
     *
     * @return single instance of ProfisafeSlaveSystemEntityUtils
     */
    public static IDDFProfisafeSlaveSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new ProfisafeSlaveSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFProfisafeSlaveSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return PROFISAFE_SLAVE_NAME;
    }

}
