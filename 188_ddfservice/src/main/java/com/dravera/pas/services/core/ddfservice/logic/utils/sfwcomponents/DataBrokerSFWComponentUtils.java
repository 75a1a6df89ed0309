package com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFSFWComponentEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.AbstractSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Data broker software component. The component is a system part of the DDF like the system entities, so its entries are
 * read the same way.
 */
public class DataBrokerSFWComponentUtils extends AbstractSystemEntity implements IDDFSFWComponentEntity
{

    /** The instance. */
    private static IDDFSFWComponentEntity instance = null;

    /**
     * Gets the single instance of DataBrokerSFWComponentUtils.
     *
     * @return single instance of DataBrokerSFWComponentUtils
     */
    public static IDDFSFWComponentEntity getInstance()
    {
        if (instance == null)
        {
            instance = new DataBrokerSFWComponentUtils();
        }

        return instance;

    }

    @Override
    public String getComponentName()
    {
        return getSystemEntityName();
    }

    @Override
    public String getSystemEntityName()
    {
        return SystemEntityNames.DATA_BROKER_ENTITY;
    }

}
