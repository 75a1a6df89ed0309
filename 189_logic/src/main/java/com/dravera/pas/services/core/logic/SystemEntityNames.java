package com.dravera.pas.services.core.logic;

import org.eclipse.osgi.util.NLS;

/**
 * This class contains constant representing entity name used by the system
 * For example, this entity name is aim to retrieve the entity in the platform 
 * database to be able to retrieve the right information for this specific entity. 
 * 
 * To manage globalization of the product, the text are not defined in this class
 * itself, but located in a property file 
 * 
 * Some entity are "identified" by the environment variable. For such entity
 * convention need to be used. For example, the Network Manager class for ST system 
 * is "X" and the entity name should be "XX_NETWORK_MANAGER_ENTITY"
 */

public class SystemEntityNames extends NLS {
	/**
	 * NLS loads the properties file of this name from the same package. It sets each public static
	 * String field to the value whose key matches the field name, so renaming a field needs the
	 * key renamed too.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.services.core.logic.SystemEntityNames"; //$NON-NLS-N$
	
	/**
	 * Entity use to represent the ST data broker. To be use only by Fail Safe runtime
	 */
	public static String DATA_BROKER_ENTITY;
	
	/**
	 * Entity use to represent the ST device manager. To be use only by Fail Safe runtime
	 */
	public static String DEVICE_MANAGER_ENTITY;
	
	/**
	 * Entity use to represent the ST event broker. To be use only by Fail Safe runtime
	 */
	public static String EVENT_BROKER_ENTITY;
	
	/**
	 * Entity use to represent the Network manager for ST runtime 
	 */
	public static String NETWORK_MANAGER_SNET_ENTITY_ST;
	/**
	 * Entity use to represent the Network manager for FS runtime 
	 */
	public static String NETWORK_MANAGER_SNET_ENTITY_FS;
	
	/**
	 * Entity use to represent the ICC manager for ST runtime 
	 */
	public static String NETWORK_MANAGER_ICC_ENTITY_ST;
	/**
	 * Entity use to represent the ICC manager for FS runtime 
	 */
	public static String NETWORK_MANAGER_ICC_ENTITY_FS;
	
	/**
	 * Entity use to represent the Project server 
	 */
	public static String PROJECT_SERVER_ENTITY;
	
	/**
	 * Entity use to represent the PLC Gateway of the runtime. 
	 */
	
	public static String FS_PLC_GATEWAY_ENTITY;
	
	/**
	 * Entity use to represent the PLC Gateway of the runtime. 
	 */
	
	public static String ST_PLC_GATEWAY_ENTITY;
	
	/**
	 * Entity use to represent the PLC runtime, not the GW entity. 
	 */
	
	public static String FS_PLC_RUNTIME_ENTITY;
	
	/**
	 * Entity use to represent the PLC runtime, not the GW entity. 
	 */
	
	public static String ST_PLC_RUNTIME_ENTITY;
	
	
	/**
	 * Entity use to the ModuleBus
	 */
	public static String MODULEBUS_ENTITY;

	/**
	 * Entity use to interact with modbus TCP
	 */
	public static String MODBUS_TCP_ENTITY;

	/**
	 * Entity use to interact with ProfiBus
	 */
	public static String PROFIBUS_SLAVE_ENTITY;
	
	/**
	 * Entity use for ETHIP adapter
	 */
	public static String ETHIP_ADAPTER_ENTITY;

	/**
	 * Entity use for PROFINET adapter
	 */
	public static String PROFINET_ADAPTER_ENTITY;

	/**
	 * Entity use for PROFISAFE slave
	 */
	public static String PROFISAFE_SLAVE_ENTITY;

	/**
	 * Entity use to interact with OPC Server
	 */
	public static String OPC_SERVER_ENTITY;

	/**
	 * Entity use to interact with OPC UA Server
	 */
	public static String OPC_UA_SERVER_ENTITY;
	
	/**
	 * Entity use to interact with FS diagnostic Entity (realtime)
	 */
	public static String DIAGNOSTIC_RT_ENTITY;
	
	/**
	 * Entity use to interact with ST diagnostic Entity (realtime)
	 */
	public static String DIAGNOSTIC_SRV_ENTITY;
	
	
	/**
	 * Entity use to interact with FS IO simulation Entity
	 */
	public static String FS_SIMU_IO_ENTITY;
	
	/**
	 * Entity use to interact with ST IO simulation Entity
	 */
	public static String ST_SIMU_IO_ENTITY;
	
	/**
	 * Entity use to interact with visu Entity
	 */
	public static String VISU_ENTITY;

	static {
		// Runs once on first use of the class, so the fields are filled before any getter below
		// can read them. A key missing from the file yields the NLS missing-message text rather
		// than null.
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityNames.class);
	}
	/**
	 * 
	 * @param numberOfChannels identify the number of channel of the system
	 * @return the NetworkManager used
	 */
	public static String getNetworkManagerEntityName(int numberOfChannels){
		// Only exactly one channel selects the ST manager; 0, 2 or a negative count all fall
		// through to FS.
		if (numberOfChannels == 1){
			return NETWORK_MANAGER_SNET_ENTITY_ST;
		} else {
			return NETWORK_MANAGER_SNET_ENTITY_FS;
		}
	}
	
	
	/**
	 * 
	 * @param numberOfChannels identify the number of channel of the system
	 * @return the ICCManager used
	 */
	public static String getNetworkManagerICCEntityName(int numberOfChannels){
		// Same split as above: 1 gives the ST ICC manager, and any other count gives the FS one.
		if (numberOfChannels == 1){
			return NETWORK_MANAGER_ICC_ENTITY_ST;
		} else {
			return NETWORK_MANAGER_ICC_ENTITY_FS;
		}
	}
}
