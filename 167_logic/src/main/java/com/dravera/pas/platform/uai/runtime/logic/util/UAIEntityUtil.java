/*
 * Maps entity type ids to logical-id templates and channel counts. Both maps are static and are
 * filled together by one lazy build on the first call of either public method. getLogicalId
 * substitutes the project and device names into the matched template; getNumberOfChannels falls
 * back to one channel for unknown types.
 */
package com.dravera.pas.platform.uai.runtime.logic.util;

import java.util.HashMap;

public class UAIEntityUtil {



    /**
     * Opaque keys matched exactly, case included, against an entity's type id.
     */
    public  static final  String  ST_PLC_TYPE_ID            = "BEF9608B76A1CA93";
    public  static final  String  FS_PLC_TYPE_ID            = "F57D6DF4FE7B0A2B";
    public  static final  String  FSST_SINGLE_IO_ENTITY_TYPE_ID   = "D55155F43E3FFBC1";
    public  static final  String  ST_IO_TYPE_ID             = "4B6AB4972F5DCA45";
    public  static final  String  FS_IO_TYPE_ID             = "95A4BB5011DAA937";
    public  static final  String  ST_PLC_GATEWAY_TYPE_ID    = "AE70BED61507BD8C";
    public  static final  String  FS_PLC_GATEWAY_TYPE_ID    = "DA187371E98944A6";
    public  static final  String  MODTCP_TYPE_ID            = "26BA2B90C40515B8";
    public  static final  String  PROFIBUS_TYPE_ID          = "0E73865EEF81CCC2";
    public  static final  String  PROFISAFE_TYPE_ID         = "5163FFDB76A40189";
    public  static final  String  ETHIP_TYPE_ID             = "8B7C02E4F3227BA5";
    public  static final  String  OPC_TYPE_ID               = "A976081C09EB8ED1";
    public  static final  String  DSV_TYPE_ID               = "EC1B201381D85C7B";
    public  static final  String  SNET_TYPE_ID               = "93611FF6AAD32B50";
    public  static final  String  SIMUIO_FS_TYPE_ID         = "C3C9D438494EB875";
    public  static final  String  SIMUIO_ST_TYPE_ID         = "5F78A304DB6DD498";
    /**
     * Placeholders replaced literally by String.replace; each template holds each one once.
     */
    public  static final  String  PRJ_NAME_TOKEN            = "<prjname>";
    public  static final  String  DEV_NAME_TOKEN            = "<devname>";

    /**
     * Templates share the form prj::<prjname>.entity:<devname>.<suffix>, differing only in the
     * suffix.
     */
    public  static final  String  ST_PLC_LOGICAL_ID         = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mystruntime";
    public  static final  String  FS_PLC_LOGICAL_ID         = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myfsruntime";
    public  static final  String  ST_IO_LOGICAL_ID          = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mystmodio";
    public  static final  String  FS_IO_LOGICAL_ID          = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myfsmodio";
    public  static final  String  FSST_SINGLE_IO_ENTITY_LOGICAL_ID    = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mymodio";
    public  static final  String  ST_PLC_GATEWAY_LOGICAL_ID = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mystgateway";
    public  static final  String  FS_PLC_GATEWAY_LOGICAL_ID = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myfsgateway";
    public  static final  String  MODTCP_LOGICAL_ID         = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".TCP_UDP";
    public  static final  String  PROFIBUS_LOGICAL_ID       = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mydpslave";
    /**
     * Same text as the PROFIBUS template, so both type ids give identical logical ids for the same
     * project and device.
     */
    public  static final  String  PROFISAFE_LOGICAL_ID      = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mydpslave";

    public  static final  String  ETHIP_LOGICAL_ID          = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myethip";
    public  static final  String  OPC_LOGICAL_ID            = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".opcserver";
    public  static final  String  DSV_LOGICAL_ID            = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myDsrv";
    public  static final  String  SNET_LOGICAL_ID            = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mysafetynet";
    public  static final  String  SIMUIO_FS_LOGICAL_ID      = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".myfssimuio";
    public  static final  String  SIMUIO_ST_LOGICAL_ID      = "prj::" + PRJ_NAME_TOKEN + ".entity:" + DEV_NAME_TOKEN + ".mystsimuio";

    /**
     * Uses only the device placeholder and a different prefix, and has no entry in the ids map.
     */
    public  static final  String  NETWORKMANAGER_ICC_LOGICAL_ID = "pss4000.net::" + DEV_NAME_TOKEN + ".nmicc";



    /**
     * Both maps stay null until buildIDHashmap assigns them, then are shared by every caller for
     * the life of the class.
     */
    private static  HashMap<String, String> ids;            // type Id maps to logicalId template
    private static  HashMap<String, Integer> channels;            // type Id maps to number of channels


    /**
     * Registers sixteen type ids in each map, so every type with a template also has an explicit
     * channel count.
     */
    private static  void buildIDHashmap()
    {
        ids = new HashMap<String,String>();

        ids.put(ST_PLC_TYPE_ID,         ST_PLC_LOGICAL_ID);
        ids.put(FS_PLC_TYPE_ID,         FS_PLC_LOGICAL_ID);
        ids.put(ST_IO_TYPE_ID,          ST_IO_LOGICAL_ID);
        ids.put(FS_IO_TYPE_ID,          FS_IO_LOGICAL_ID);
        ids.put(FSST_SINGLE_IO_ENTITY_TYPE_ID,    FSST_SINGLE_IO_ENTITY_LOGICAL_ID);
        ids.put(ST_PLC_GATEWAY_TYPE_ID,ST_PLC_GATEWAY_LOGICAL_ID);
        ids.put(FS_PLC_GATEWAY_TYPE_ID,FS_PLC_GATEWAY_LOGICAL_ID);
        ids.put(MODTCP_TYPE_ID,         MODTCP_LOGICAL_ID);
        ids.put(PROFIBUS_TYPE_ID,       PROFIBUS_LOGICAL_ID);
        ids.put(PROFISAFE_TYPE_ID,      PROFISAFE_LOGICAL_ID);
        ids.put(ETHIP_TYPE_ID,          ETHIP_LOGICAL_ID);
        ids.put(OPC_TYPE_ID,            OPC_LOGICAL_ID);
        ids.put(DSV_TYPE_ID,            DSV_LOGICAL_ID);
        ids.put(SNET_TYPE_ID,            SNET_LOGICAL_ID);
        ids.put(SIMUIO_FS_TYPE_ID,      SIMUIO_FS_LOGICAL_ID);
        ids.put(SIMUIO_ST_TYPE_ID,      SIMUIO_ST_LOGICAL_ID);

        // Two-channel types are registered with 2, the others with 1.
        channels = new HashMap<String,Integer>();

        channels.put(ST_PLC_TYPE_ID,         1);
        channels.put(FS_PLC_TYPE_ID,         2);
        channels.put(ST_IO_TYPE_ID,          1);
        channels.put(FS_IO_TYPE_ID,          2);
        channels.put(FSST_SINGLE_IO_ENTITY_TYPE_ID,    2);

        channels.put(ST_PLC_GATEWAY_TYPE_ID,1);
        channels.put(FS_PLC_GATEWAY_TYPE_ID,2);
        channels.put(MODTCP_TYPE_ID,         1);
        channels.put(PROFIBUS_TYPE_ID,       1);
        channels.put(PROFISAFE_TYPE_ID,      2);

        channels.put(ETHIP_TYPE_ID,          2);
        channels.put(OPC_TYPE_ID,            1);
        channels.put(DSV_TYPE_ID,            1);
        channels.put(SNET_TYPE_ID,            2);

        channels.put(SIMUIO_FS_TYPE_ID,      2);
        channels.put(SIMUIO_ST_TYPE_ID,      1);

    }

    public static String getLogicalId(String typeId, String prjName, String devName)
    {
        // Only ids is checked here and only channels in getNumberOfChannels, but one build fills
        // both, so either call initialises both.
        if(ids == null)
        {
            buildIDHashmap();
        }

        // An unknown type id gives null, which skips substitution and is returned as is.
        String logicalId = ids.get(typeId);

        if(logicalId != null){

        // Example: the DSV template with prjName "P1" and devName "D1" becomes
        // "prj::P1.entity:D1.myDsrv"; case is kept here.
        logicalId = logicalId.replace(PRJ_NAME_TOKEN, prjName);
        logicalId = logicalId.replace(DEV_NAME_TOKEN, devName);
        }
        // Prints to standard output on every call, including when the result is null.
        System.out.println("Returning the logical Id FOR UAI of - " +logicalId);

        return logicalId;

    }

    public static int getNumberOfChannels(String typeId)
    {
        if(channels == null)
        {
            buildIDHashmap();
        }

        // Example: FS_PLC_TYPE_ID gives 2, ST_PLC_TYPE_ID gives 1, and an unregistered id gets no
        // entry and falls to the default of 1.
        Integer channelNumber = channels.get(typeId);

        if(channelNumber != null)
            return channelNumber.intValue();
        else
            return 1;

    }

}
