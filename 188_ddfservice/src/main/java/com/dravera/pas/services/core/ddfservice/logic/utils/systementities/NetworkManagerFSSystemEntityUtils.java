package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * SafetyNET network manager entity of the FS runtime (two channels).
 */
public class NetworkManagerFSSystemEntityUtils extends NetworkManagerAbstractSystemEntityUtils implements IDDFNetworkManagerSystemEntity
{

    /** The instance. */
    private static IDDFNetworkManagerSystemEntity instance = null;

    /**
     * Gets the single instance of NetworkManagerFSSystemEntityUtils.
     *
     * @return single instance of NetworkManagerFSSystemEntityUtils
     */
    public static IDDFNetworkManagerSystemEntity getInstance()
    {
        if (instance == null)
        {
            instance = new NetworkManagerFSSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFNetworkManagerSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return SystemEntityNames.NETWORK_MANAGER_SNET_ENTITY_FS;
    }

}
