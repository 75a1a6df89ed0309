package com.dravera.pas.network.online.runtimeinterface.ledstates;

/**
 * Interface LedNamespaceConsts
 * <p>
 * Contains all constants used to get the Led value states.
 */
public interface LedNamespaceConsts {
    /**
     * the prefix for the namespace used for the property watch
     */
    public static final String NAMESPACE_PREFIX  = "pss4000.net.";
    /**
     * the name of the namespace containing all device related datapoints
     */
    public static final String NAMESPACE_PSS4000 = "pss4000";
    public static final String NAMESPACE_NETWORK = "net";
    /**
     * the device namespace
     */
    public static final String NAMESPACE_DEVICE  = "Device";
    /**
     * the device state namespace
     */
    public static final String DEVICE_STATUS  = ".Device.State.";
    /**
     * Namespace fragments start with "." and, except DEVICE_STATUS, end with ":", so a property
     * name follows directly.
     */
    public static final String DEVICE_PROJECT = ".Device:DeviceProject:";
    public static final String DEVICE_NETWORK = ".Device:Network:";
    /**
     * Unlike the X1 and X2 forms, this one has no trailing colon.
     */
    public static final String DEVICE_NETWORK_ETHERNET_LINK_X = ".Device:Network:EthernetLinkX";
    public static final String DEVICE_NETWORK_ETHERNET_LINK_X1 = ".Device:Network:EthernetLinkX1:";
    public static final String DEVICE_NETWORK_ETHERNET_LINK_X2 = ".Device:Network:EthernetLinkX2:";
    public static final String DEVICE_PRODUCT = ".Device:Product:";
    /**
     * Identifier for the Product type
     */
    public static final String DEVICE_PROPERTYTYPE_PRODUCT  = "Product";
    /**
     * Identifier for the Status type
     */
    public static final String DEVICE_PROPERTYTYPE_STATUS  = "State";
    /**
     * Identifier for the Project type
     */
    public static final String DEVICE_PROPERTYTYPE_PROJECT = "DeviceProject";
    /**
     * Idendtifier for the Network type
     */
    public static final String DEVICE_PROPERTYTYPE_NETWORK  = "Network";

    /**
     * 	constant for the Diag state LED
     */
    public static final String DIAG_STATE_LED = "Diag";
    /**
     * 	constant for the ST resource state LED
     */
    public static final String ST_RESOURCE_STATE_LED = "STRun";
    /**
     * 	constant for the FS resource state LED
     */
    public static final String FS_RESOURCE_STATE_LED = "FSRun";
    /**
     * 	constant for the ST force state LED
     */
    public static final String FORCE_STATE_ST_LED = "STForce";
    /**
     * 	constant for the FS force state LED
     */
    public static final String FORCE_STATE_FS_LED = "FSForce";
    /**
     * 	constant for the ST SafetyNET state LED
     */
    public static final String SAFETY_NET_STATE_ST_LED = "STSafetyNETp";
    /**
     * 	constant for the FS SafetyNET state LED
     */
    public static final String SAFETY_NET_STATE_FS_LED = "FSSafetyNETp";
    /**
     * 	constant for the Modulebus state LED
     */
    public static final String MODULE_BUS_STATE_LED = "Modulebus";
    /**
     * constant for the Media LED
     */
    public static final String MEDIA = "Media";
    /**
     * constant for the Profibus system fail LED
     */
    public static final String PROFIBUS_SYSTEM_FAILURE_LED = "SFProfibus";
    /**
     * constant for the Profibus bus fail LED
     */
    public static final String PROFIBUS_BUS_FAILURE_LED = "BFProfibus";
    /**
     * constant for the SFProfibus LED
     */
    public static final String SF_PROFIBUS = "SFProfibus";
    /**
     * constant for the BFProfibus LED
     */
    public static final String BF_PROFIBUS = "BFProfibus";
    /**
     * constant for the SO PROFIsafe LED
     */
    public static final String PROFISAFE_SO = "SOPROFIsafe";
    /**
     * constant for the Ethernet/IP NS LED
     */
    public static final String ETHERNET_IP_NS = "NSEtherNetIP";
    /**
     * constant for the Ethernet/IP MS LED
     */
    public static final String ETHERNET_IP_MS = "MSEtherNetIP";
    /**
     * constant for the Profinet BF LED
     */
    public static final String BF_PROFINET = "BFProfinet";
    /**
     * the constant to name of the project
     */
    public static final String PROJECT_NAME      = "Name";
    /**
     * the constant for the Build time of a project
     */
    public static final String PROJECT_BUILD_TIME = "BuildTime";
    /**
     * the constant for the version of the project
     */
    public static final String PROJECT_VERSION = "Version";
    /**
     * the constant for the name of the licence state of the project
     */
    public static final String LICENCE_STATE    = "LicenceState";
    /**
     * Property names matching the PRJ_CHECKSUM_* constants of DEVICE_PROJECT.
     */
    public static final String CHECKSUM_FS    = "ChecksumFS";
    public static final String CHECKSUM_FS_APP_PARAMS    = "ChecksumFSAppParams";
    public static final String CHECKSUM_FS_WITHOUT_APP_PARAMS    = "ChecksumFSWithoutAppParams";
    /**
     * the constant for the SNTP use flag
     */
    public static final String SNTP_USAGE = "SNTP";
    /**
     * the constant for the SNTPV4 server belonging to a SNTP server
     */
    public static final String SNTP_SERVER_IP = "SNTPV4";
    /**
     * The constant for the SNTPV4 Server
     */
    public static final String SNTPV4 = "SNTPV4";
    /**
     * The constant for the SNTP Port
     */
    public static final String SNTP_PORT = "SNTPPort";
    /**
     * The constant for the SNTP Server Enabled
     */
    public static final String SNTP_SERVER_ENABLED = "SNTPServerEN";
    /**
     * The constant for the Real Time Clock property
     */
    public static final String REAL_TIME_CLOCK = "RealTimeClock";
    /**
     * ETHERNET_LINK_X repeats the last part of DEVICE_NETWORK_ETHERNET_LINK_X.
     */
    public static final String ETHERNET_LINK_X = "EthernetLinkX";
    public static final String PHYSICS_PRESENT = "PhysicsPresent";
    public static final String LINK = "Link";
    public static final String AUTO_NEGOTIATION = "AutoNegotiation";
    public static final String DUPLEX = "Duplex";
    public static final String DATA_TRANSFER_RATE = "DataTransferRate";
    public static final String IP_ADDRESS_V4    = "IPAddressV4";
    public static final String SUBNETMASK_V4    = "SubnetMaskV4";
    public static final String GATEWAY_V4       = "GatewayV4";
    public static final String DHCP             = "DHCP";
    public static final String DNS1V4           = "DNS1V4";
    public static final String DNS2V4           = "DNS2V4";
    public static final String MAC_ADDRESS      = "MACAddress";
    public static final String FIRMWARE_VERSION = "FirmwareVersion";
    public static final String FIRMWARE_REVISION = "FirmwareRevision";
    public static final String FIRMWARE_UPDATE = "FirmwareUpdate";
    /**
     * Property names for the Product namespace. DEVICE_PRODUCT lists matching watch requests, such
     * as DEV_SERIAL_NO for SerialNo.
     */
    public static final String SERIAL_NO        = "SerialNo";
    public static final String ORDER_NO         = "OrderNo";
    public static final String PRODUCT_TYPE     = "ProductType";
    public static final String HARDWARE_VERSION = "HardwareVersion";
	public static final String MAJOR_HARDWARE_VERSION = "MajorHardwareVersion";
	public static final String MINOR_HARDWARE_VERSION = "MinorHardwareVersion";
    public static final String SUBVERSION_PATH = "SubversionPath";
    public static final String BUILD_HOST = "BuildHost";
    public static final String BUILD_OPTION = "BuildOption";
    public static final String DEVICE_KEY = "DeviceKey";
    public static final String SECURITY_SD_SERIAL_NUMBER = "PilzSecSDcardSerialNumber";

    /**
     * This constant indicates the time period for the polling network online request
     */
    public static final int  POLL_PERIOD_MS = 5000;

    /**
     * This constant indicates the time period for the watch response
     */
    public static final int  VW_WAIT_TIME_MS = 5000;

    /**
     * the states for Modbus
     */
    public static final int MODBUS_ERROR_STATE    = 0;
    /**
     * Modbus states use 0 to 3 with no gaps.
     */
    public static final int MODBUS_INACTIVE_STATE = 1;
    public static final int MODBUS_RUN_STATE      = 2;
    public static final int MODBUS_NEW_STATE      = 3;
    
    /**
     * the states for the safetyNET p
     */
    public static final int SAFETY_NET_FS_CONFIG_INVALID_STATE = 0;
    /**
     * Declared out of numeric order: PARTIAL_RUN is 2 and STOP is 1. The FS and ST sets both use
     * the same values 0 to 4.
     */
    public static final int SAFETY_NET_FS_PARTIAL_RUN_STATE = 2;
    public static final int SAFETY_NET_FS_STOP_STATE = 1;
    public static final int SAFETY_NET_FS_RUN_STATE = 3;
    public static final int SAFETY_NET_FS_NEW_STATE = 4;
    public static final int SAFETY_NET_ST_CONFIG_INVALID_STATE = 0;
    public static final int SAFETY_NET_ST_STOP_STATE = 1;
    public static final int SAFETY_NET_ST_PARTIAL_RUN_STATE = 2;
    public static final int SAFETY_NET_ST_RUN_STATE = 3;
    public static final int SAFETY_NET_ST_NEW_STATE = 4;

    /**
     * The states of the FS Force   
     */
    public static final int FS_FORCING_INACTIVE_STATE = 0;
    /**
     * FS and ST force states share the values 0 to 2, with 2 meaning unlicensed.
     */
    public static final int FS_FORCING_ACTIVE_STATE = 1;
    public static final int FS_FORCING_PROJECT_UNLICENSED_STATE = 2;

    /**
     * The states of the ST Force   
     */
    public static final int ST_FORCING_INACTIVE_STATE = 0;
    public static final int ST_FORCING_ACTIVE_STATE = 1;
    public static final int ST_FORCING_UNLICENSED_STATE = 2;
    
    
    /**
     * the states of the resources
     */
    public static final int RESOURCE_STOP_STATE = 0;
    /**
     * Resource states run from 0 to 4, and the unlicensed variants are 3 and 4.
     */
    public static final int RESOURCE_PARTIAL_RUN_STATE = 1;
    public static final int RESOURCE_RUN_STATE = 2;
    public static final int RESOURCE_PARTIAL_RUN_UNLICENSED_STATE = 3;
    public static final int RESOURCE_UNLICENSED_STATE = 4;

    /**
     * the states of the diagnostics
     */
    public static final int DIAGNOSTIC_BOOTUP_STATE = 0;
    /**
     * Diagnostic value 1 is not defined. The states are 0, 2, 3, 4 and 5.
     */
    public static final int DIAGNOSTIC_INTERNAL_ERROR_STATE = 2;
    public static final int DIAGNOSTIC_ALARM_STATE = 3;
    public static final int DIAGNOSTIC_WARNING_STATE = 4;
    public static final int DIAGNOSTIC_OK_STATE = 5;
    
    //Device Key states
    public static final int BLINK_TEST_ACTIVE = 0;
    /**
     * Device key values skip 5, and 0 stands for the blink test rather than a card state.
     */
    public static final int CARD_NOT_READABLE = 1;
    public static final int NO_DATA_ON_CARD = 2;
    public static final int DATA_ON_CARD_AND_DEVICE_DONT_MATCH = 3;
    public static final int DATA_ON_CARD_AND_DEVICE_DO_MATCH = 4;
    public static final int DATA_ON_SD_CARD_DONT_MATCH = 6;

    //Profibus DP slave states
    public static final int	DPSLAVE_SF_FAULT	  			 = 0;
    /**
     * The SF state is a two-value flag, while the BF states below use 0 to 3.
     */
    public static final int	DPSLAVE_SF_OK                    = 1;

    public static final int	DPSLAVE_BF_NO_CONNECTION                    = 0;
    public static final int	DPSLAVE_BF_PARAMMETERISATION_FAULT    		= 1;
    public static final int	DPSLAVE_BF_OK                    			= 2;
    public static final int	DPSLAVE_BF_NOPOWER_OR_SLAVE_NOT_CONFIGURED  = 3;
    
    /**
     * PROFIsafe SO states run from 0 to 3.
     */
    public static final int	PROFISAFE_SO_CONFIGURED                    	   = 0;
    public static final int	PROFISAFE_SO_ACKNOWLEDGE_REQUESTED    		   = 1;
    public static final int	PROFISAFE_SO_TEST_PHASE                    	   = 2;
    public static final int	PROFISAFE_SO_SAFE_OPERATION  				       = 3;

    /**
     * Each EtherNet/IP and PROFINET set uses 0 to 3, with 3 meaning no power, not active or not
     * configured.
     */
    public static final int	ETHERNET_IP_MS_MAJOR_FAULT                 		 = 0;
    public static final int	ETHERNET_IP_MS_MINOR_FAULT    		 				 = 1;
    public static final int	ETHERNET_IP_MS_OPERATIONAL                   = 2;
    public static final int	ETHERNET_IP_MS_NO_POWER_NOT_ACTIVE_NOT_CONFIGURED     = 3;

    public static final int	ETHERNET_IP_NS_CONNECTION_TIMEOUT                     = 0;
    public static final int	ETHERNET_IP_NS_NO_CONNECTIONS    		 					  = 1;
    public static final int	ETHERNET_IP_NS_CONNECTED 				  						= 2;
    public static final int	ETHERNET_IP_NS_NO_POWER_NOT_ACTIVE_NOT_CONFIGURED     = 3;

    public static final int	PROFINET_IP_BF_NO_CONNECTION             		 = 0;
    public static final int	PROFINET_IP_BF_NO_DATA_EXCHANGE    					 = 1;
    public static final int	PROFINET_IP_BF_CONNECTED 				  					 = 2;
    public static final int	PROFINET_IP_BF_NO_POWER_NOT_ACTIVE_NOT_CONFIGURED  = 3;


    /**
     * fixed enums of the watch requests
     */
    interface WatchRequestOrder{
        /**
         * Group offsets for watch request values: value = ordinal + offset. For example
         * NETWORK.SNTP, ordinal 7, gives 307. Groups stay apart only while each enum has fewer
         * than 100 constants.
         */
        public static final int STATE_MOD = 0;
        public static final int DEVICE_PROJECT_MOD = 100;
        public static final int DEVICE_PRODUCT_MOD = 200;
        public static final int NETWORK_MOD = 300;

        /**
         * getValue is unique across all four enums, and getType names the enum that a value
         * belongs to.
         */
        public abstract String getType();
        public abstract Integer getValue();
        public abstract int getMod();

        /**
         * Constant order sets the values, so inserting or reordering shifts every later one. Here
         * DIAG is 0 and BF_PROFINET_LED is 14.
         */
        enum STATE implements WatchRequestOrder {
            DIAG,
            ST_RUN,
            FS_RUN,
            ST_FORCE,
            FS_FORCE,
            ST_SAFETYNET_P,
            FS_SAFETYNET_P,
            MODULEBUS,
            MEDIA_LED,
            SF_PROFIBUS_LED,
            BF_PROFIBUS_LED,
            PROFISAFE_SO_LED,
            NS_ETHERNET_IP,
            MS_ETHERNET_IP,
            BF_PROFINET_LED;

            /**
             * Returns the enum's simple name, for example "STATE", not the DEVICE_PROPERTYTYPE_*
             * strings.
             */
            @Override
            public String getType() { return this.getClass().getSimpleName();}

            @Override
            public int getMod() { return STATE_MOD; }

            /**
             * A new Integer is created on each call, so compare values with equals, not ==.
             */
            @Override
            public Integer getValue() { return new Integer (ordinal() + getMod());}
        }
        /**
         * Values 100 to 106, with PRJ_LICENCE_STATE at 106.
         */
        enum DEVICE_PROJECT implements WatchRequestOrder {
            NAME,
            PRJ_CHECKSUM_FS,
            PRJ_CHECKSUM_FS_APP_PARAMS,
            PRJ_CHECKSUM_FS_WITHOUT_APP_PARAMS,
			BUILD_TIME,
            VERSION,
            PRJ_LICENCE_STATE;

            @Override
            public String getType() { return this.getClass().getSimpleName();}

            @Override
            public int getMod() { return DEVICE_PROJECT_MOD; }

            @Override
            public Integer getValue() { return new Integer (ordinal() + getMod());}
        }
        /**
         * Values 300 to 311, with SNTP_PORT at 311.
         */
        enum NETWORK implements WatchRequestOrder {
            NET_IP_ADDRESS_V4,
            SUBNET_MASK_V4,
            NET_GATEWAY_V4,
            NET_DHCP,
            DNS1_V4,
            DNS2_V4,
            NET_MAC_ADDRESS,
            SNTP,
            SNTP_V4,
            NET_REAL_TIME_CLOCK,
            NET_SNTP_SERVER_ENABLED,
            SNTP_PORT ;

            @Override
            public String getType() { return this.getClass().getSimpleName();}

            @Override
            public int getMod() { return NETWORK_MOD; }

            @Override
            public Integer getValue() { return new Integer (ordinal() + getMod());}
        }
        /**
         * Values 200 to 213. The hardware version parts sit at the end, 212 and 213, so the
         * earlier values keep their numbers.
         */
        enum DEVICE_PRODUCT implements WatchRequestOrder {
            DEV_SERIAL_NO,
            DEV_ORDER_NO,
            DEV_PRODUCT_TYPE,
            DEV_FIRMWARE_VERSION,
            DEV_FIRMWARE_REVISION,
            DEV_FIRMWARE_UPDATE,
            DEV_HARDWARE_VERSION,
            DEV_SUBVERSION_PATH,
            DEV_BUILD_HOST,
            DEV_BUILD_OPTION,
            DEV_KEY,
            DEV_SD_SERIAL_NUMBER,
            DEV_MAJOR_HARDWARE_VERSION,
            DEV_MINOR_HARDWARE_VERSION;

            @Override
            public String getType() { return this.getClass().getSimpleName();}

            @Override
            public int getMod() { return DEVICE_PRODUCT_MOD; }

            @Override
            public Integer getValue() { return new Integer (ordinal() + getMod());}
        }



    }
}
