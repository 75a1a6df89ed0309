package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;

/**
 * Connection names are the ST or FS prefix followed by the PDO or SPDO number.
 */
public class SNpConnectionNameGenerator
{
    /** Prefix to get a safety connection name **/
    private static final String FS_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_FS_CONNECTION_NAME;
    
    /** Prefix to get a standard connection name **/
    private static final String ST_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_ST_CONNECTION_NAME;

    /**
     * This function returns a correctly formatted string representation of the relevant connection name.
     * 
     * @param currentPdo
     *            The pdo for which the connection name is requested.
     * @return A String representing the connection name.
     */
    public static String getSNpConnectionName(ReceivePDO currentPdo)
    {
        // For a ReceivePDO that is neither kind, both parts are empty, so the result is "".
        return new StringBuilder(String.valueOf(SNpConnectionNameGenerator.getSNpConnectionNameOnly(currentPdo))).append(SNpConnectionNameGenerator.getSNpConnectionId(currentPdo)).toString();
    }

    /**
     * This function returns connection name without the ID.
     * 
     * @param currentPdo
     *            The pdo for which the connection name is requested.
     * @return A String representing the connection name.
     */
    public static String getSNpConnectionNameOnly(ReceivePDO currentPdo)
    {
        if (currentPdo instanceof RxSPDO)
        {
            return FS_CONNECTION_NAME;
        }
        if (currentPdo instanceof Rx_PDO)
        {
            return ST_CONNECTION_NAME;
        }
        return "";
    }
    
    /**
     * This function returns the connection ID.
     * 
     * @param currentPdo
     *            The pdo for which the connection ID is requested.
     * @return A String representing the connection ID.
     */
    public static String getSNpConnectionId(ReceivePDO currentPdo)
    {
        if (currentPdo instanceof RxSPDO)
        {
            // The number is appended without padding, so its width varies with its value.
            return String.valueOf(((RxSPDO) currentPdo).getSpdoNumber());
        }
        if (currentPdo instanceof Rx_PDO)
        {
            return String.valueOf(((Rx_PDO) currentPdo).getPdoNumber());
        }
        return "";
    }
}
