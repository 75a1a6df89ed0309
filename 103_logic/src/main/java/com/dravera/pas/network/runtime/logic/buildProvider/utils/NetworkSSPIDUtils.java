package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * Builds sspids, document names and connection names from message-bundle constants and the current
 * project name. Every id returned is lower-cased, constants included.
 */
public class NetworkSSPIDUtils
{

    /** Prefix to get an event broker id. This is also used to get a logical device application name which also requires separators and a prefix. */
    private static final String PSS4000_NET_PREFIX = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_PSS4000_NET_PREFIX;

    /** Prefix 'prj' to get a basic sspid. */
    private static final String PRJ = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_PRJ;

    /**
     * Middle section (after 'prj head') to get the document name for a sspid. This prefix always exists as it will be displayed in the IDE under the program section in
     * the symbol browser. Component address follows this prefix.
     */
    private static final String CONFIG_DOC_RTS = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_CONFIG_DOC_RTS;

    /** Suffix to get an event broker id. This is also used to get a logical device application name which also requires separators and a prefix. */
    private static final String EVENT_BROKER_ID_SUFFIX = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_EVENT_BROKER_ID_SUFFIX;

    /** Final section (after document name) to get the document name for a sspid. */
    private static final String INSTANCE_CONFIGURATION = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_INSTANCE_CONFIGURATION;

    /** Final section (after document name) to get the logical device application name for a PSS 4000 application. */
    private static final String DEVICE_APPLICATION = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_DEVICE_APPLICATION;
    
    /**
     * Middle section (after 'prj head') to get the document name for a sspid. This prefix always exists as it will be displayed in the IDE under the program section in
     * the symbol browser. Component address follows this prefix.
     */
    private static final String ENTITY = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_ENTITY;
    
    /** Prefix to get a safety connection name **/
    private static final String FS_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_FS_CONNECTION_NAME;
    
    /** Prefix to get a standard connection name **/
    private static final String ST_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_ST_CONNECTION_NAME;
    
    /** Stops the creation of an instance of this class. */
    private NetworkSSPIDUtils()
    {
    }

    /**
     * This function returns a correctly formatted string representation of the Instance configuration document name for a given system entity (PilzDevice + Job). <BR>
     * 
     * @param systemEntity
     *            The system entity for which the document name is requested.
     * @return A String representing the Instance configuration document name.
     */
    public static String getDocumentName(IEntity systemEntity)
    {

        // Layout: PRJ "::" project "." CONFIG_DOC_RTS ":" device name "." instance name. The
        // entity must have a parent device.
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ); // sspid 's prj head
        strBuff.append("::"); //$NON-NLS-1$
        strBuff.append(NWManagerBuildProviderUtils.getProjectName());
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append(CONFIG_DOC_RTS);
        strBuff.append(":"); //$NON-NLS-1$
        strBuff.append(systemEntity.getParentDevice().getDeviceName());
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append(systemEntity.getInstanceName());

        // Lower-casing the whole string means names differing only in case produce the same id.
        return strBuff.toString().toLowerCase();
    }
    
    /**
     * Same layout as getDocumentName, with ENTITY in place of CONFIG_DOC_RTS.
     */
    public static String getNetworkManagerDocumentName(IEntity systemEntity)
    {

        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ); // sspid 's prj head
        strBuff.append("::"); //$NON-NLS-1$
        strBuff.append(NWManagerBuildProviderUtils.getProjectName());
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append(ENTITY);
        strBuff.append(":"); //$NON-NLS-1$
        strBuff.append(systemEntity.getParentDevice().getDeviceName());
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append(systemEntity.getInstanceName());
  
        return strBuff.toString().toLowerCase();
    }

    /**
     * Returns the logical device application ID for a given PSS4000 device.
     * 
     * @param deviceName
     *            The name of the device.
     * @param entityIDInfix
     *            The ID of the device application.
     * @return The logical device application ID - never null.
     */
    public static String getLogicalDeviceApplicationID(String deviceName, String entityIDInfix)
    {
        // No separator is inserted between PSS4000_NET_PREFIX and the device name, so the prefix
        // itself must end with any separator needed.
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PSS4000_NET_PREFIX);
        strBuff.append(deviceName);
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append(entityIDInfix);

        return strBuff.toString().toLowerCase();
    }

    
    /**
     * This function returns a correctly formatted string representation of the Instance configuration document name for a PSS 4000 device application (PilzDevice + Job). <BR>
     * 
     * @param systemEntity
     *            The PSS 4000 system entity for which the document name is requested.
     * @return A String representing the Instance configuration document name for a PSS 4000 device application.
     */
    public static String getDeviceApplicationDocName(ISystemEntity systemEntity)
    {

        StringBuilder strBuff = new StringBuilder();
        // Builds on getDocumentName, so any change to that layout also changes device application
        // names.
        strBuff.append(NetworkSSPIDUtils.getDocumentName(systemEntity));
        strBuff.append(".");
        strBuff.append(DEVICE_APPLICATION);

        return strBuff.toString().toLowerCase();
    }
    
    public static String getNetworkManagerConfigSafetyNetProductionName(ISystemEntity systemEntity, String productionName)
    {
        StringBuilder strBuff = new StringBuilder();
        // Appends "." and the production name to the network manager document name.
        strBuff.append(getNetworkManagerDocumentName(systemEntity));
        strBuff.append(".");
        strBuff.append(productionName);

        return strBuff.toString().toLowerCase();
    }

    public static String getEventBrokerId(String deviceName)
    {
        // Equivalent to getLogicalDeviceApplicationID(deviceName, EVENT_BROKER_ID_SUFFIX).
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PSS4000_NET_PREFIX);
        strBuff.append(deviceName);
        strBuff.append(".");
        strBuff.append(EVENT_BROKER_ID_SUFFIX);

        return strBuff.toString().toLowerCase();

    }
    
    /**
     * Function to get the fully qualified sspid for a given Modbus register variable.
     * 
     * @param deviceName
     *            Name of the corresponding Device Instance
     * 
     * @param registerName
     *            Name of the corresponding Modbus register variable.
     * 
     * @return A String, never <code>null</code>.
     */
    public static String getModbusRegisterSspId(String deviceName, String registerName)
    {
        StringBuilder strBuff = new StringBuilder();
        strBuff.append( PRJ );
        strBuff.append( "::" ); //$NON-NLS-1$
        strBuff.append( NWManagerBuildProviderUtils.getProjectName() );
        strBuff.append("."); //$NON-NLS-1$
        strBuff.append( CONFIG_DOC_RTS );
        // A "." follows CONFIG_DOC_RTS here, where getDocumentName uses ":". Register ids
        // therefore do not start with a document name.
        strBuff.append(".");
        
        strBuff.append( deviceName );
        strBuff.append( "." );
        // Fixed segment placed between the device name and the register name.
        strBuff.append( "rio.modbus_tcp_udp" );
        strBuff.append( "." );
        strBuff.append( registerName );
        
   
        return strBuff.toString().toLowerCase();
    }

    /**
     * Function to get the fully qualified sspid for a given Sscp Data Model variable.
     * 
     * @param resourceName
     *            Name of the corresponding Resource Instance
     * @param variableName
     *            Name of the corresponding Sscp Data Model variable.
     * @return A String, never <code>null</code>.
     */
    public static String getVariableSspId(String resourceName, String variableName)
    {
        StringBuilder strBuff = new StringBuilder();
        strBuff.append(PRJ);
        strBuff.append("::"); //$NON-NLS-1$
        strBuff.append(NWManagerBuildProviderUtils.getProjectName());
        strBuff.append("."); //$NON-NLS-1$
        // INSTANCE_CONFIGURATION directly follows the project name, with no device segment.
        strBuff.append(INSTANCE_CONFIGURATION);
        strBuff.append("."); //$NON-NLS-1$
        
        strBuff.append(resourceName);
        strBuff.append(".");
        strBuff.append(variableName);  
   
        return strBuff.toString().toLowerCase();
    }
    
    /**
     * This function returns a correctly formatted string representation of the connection name based on the passed device and data node.<BR>
     * 
     * @param networkRuntimeDevice
     *            The device holding the network manager system entity.
     * @param dataNode
     *            the data node used
     * @return A String representing the connection name, or null if none is found.
     */
    public static String getConnectionName(PilzDevice networkRuntimeDevice, DataFlowNode dataNode)
    {
    	        
    	        // Any node that is not a Production yields null.
    	        if(dataNode instanceof Production)
    	        {
    	            // The device must hold a NetworkManagerSystemEntity with both standard and
    	            // fail-safe configurations.
    	            Production production = (Production)dataNode;
    	            // get network manger system entity
    	            NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity)networkRuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class);
    	            
    	            // get st pdo list and produtions list and fs pdo list and productions list
    	            PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration();

    	            EList<Rx_PDO> pdoList = pdoConfiguration.getSt_rx_pdo_list();
    	            
    	            // The ST list is searched before the FS list, and the first PDO whose
    	            // production ID matches ignoring case wins. Each production ID must be
    	            // non-null.
    	            for(int counter = 0; counter < pdoList.size(); counter++)
    	            {
    	                Rx_PDO currentRxPdo = pdoList.get(counter);
    	                String productionId = currentRxPdo.getProductionID();
    	                if(productionId.equalsIgnoreCase(production.getProductionName()))
    	                {
    	                    return SNpConnectionNameGenerator.getSNpConnectionName(currentRxPdo);
    	                }
    	            }
    	            // search in safe list
    	            
    	            SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
    	            // Reached only when no ST PDO matched.
    	            EList<RxSPDO> spdoList = spdoConfiguration.getFs_rx_spdo_list();
    	            
    	            for(int counter = 0; counter < spdoList.size(); counter++)
    	            {
    	                RxSPDO currentSRxPdo = spdoList.get(counter);
    	                if(currentSRxPdo.getProductionID().equalsIgnoreCase(production.getProductionName()))
    	                {
    	                    return SNpConnectionNameGenerator.getSNpConnectionName(currentSRxPdo);
    	                }
    	            }
    	        } 
    	        // Null when the node is not a Production or no PDO references it.
    	        return null;
    	    }

    /**
     * This function returns a correctly formatted string representation of the relevant connection name.
     * 
     * @param currentPdo
     *            The pdo for which the connection name is requested.
     * @return A String representing the connection name.
     */
    private static String getSNpConnectionName(ReceivePDO currentPdo)
    {
        // Gives the same result as SNpConnectionNameGenerator.getSNpConnectionName for both PDO
        // kinds; any other kind gives an empty string.
        if(currentPdo instanceof RxSPDO)
        {
            return new StringBuilder(String.valueOf(FS_CONNECTION_NAME)).append(((RxSPDO) currentPdo).getSpdoNumber()).toString();
        }
        if(currentPdo instanceof Rx_PDO)
        {
            return new StringBuilder(String.valueOf(ST_CONNECTION_NAME)).append(((Rx_PDO) currentPdo).getPdoNumber()).toString();
        }
        return "";
    }
   
}
