/*
 * Defines the message ids and JSON parameter keys for the service selected by ID_SERVICE 5. It
 * covers four requests (network scan, adding an event route, naming a device and identifying a
 * device) and their four response events. Request and event ids both run from 1 to 4 and pair by
 * number, as in DeviceManagerMessages. Request keys share the "para_" prefix and response keys the
 * "para_resp_" prefix, and several constants for different messages hold the same string.
 */
package com.dravera.pas.network.online.runtimeinterface;

public class NetworkScanMessages {
	
	/**
	 * Passed to ServiceProvider's getService in the same way as DeviceManagerMessages.ID_SERVICE;
	 * it differs from the 10 and 2 used by the other services in this document.
	 */
	public static final int ID_SERVICE = 5;
	
	public static final int MSG_SNET_NW_SCAN = 1;
	/**
	 * Same string as the destination key in DeviceManagerMessages, so requests of both services
	 * name their target under one key.
	 */
	public static final String PARAM_NWSCAN_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_NWSCAN_TIMEOUT = "para_timeout";
	public static final String PARAM_NWSCAN_TIMES = "para_times";
	public static final String PARAM_NWSCAN_INTERFACE = "para_interface";
	
	public static final int MSG_SNET_ADD_EVENT_ROUTE = 2;
	public static final String PARAM_ADD_EVENT_ROUTE_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_ADD_EVENT_ROUTE_IP_ADDRESS = "para_ipAddress";
	/**
	 * Holds the same strings as the device name and IP address keys of the naming request below,
	 * so code reading either message finds these values under identical keys.
	 */
	public static final String PARAM_ADD_EVENT_ROUTE_DEVICE_NAME = "para_deviceName";
	
	public static final int MSG_SNET_DO_NAMING = 3;
	public static final String PARAM_DO_NAMING_DESTINATION_NAME = "para_destinationName";
	/**
	 * The serial number and order number keys are the same strings as those of the identify-device
	 * request.
	 */
	public static final String PARAM_DO_NAMING_SERIAL_NUMBER = "para_serialNumber";
	public static final String PARAM_DO_NAMING_ORDER_NUMBER = "para_orderNumber";
	public static final String PARAM_DO_NAMING_DEVICE_NAME = "para_deviceName";
	public static final String PARAM_DO_NAMING_IP_ADDRESS = "para_ipAddress";
	public static final String PARAM_DO_NAMING_NETMASK = "para_netmask";
	public static final String PARAM_DO_NAMING_GATEWAY = "para_gateway";
	public static final String PARAM_DO_NAMING_DNS_FIRST = "para_dnsFirst";
	public static final String PARAM_DO_NAMING_DNS_SECOND = "para_dnsSecond";
	
	public static final int MSG_IDENTIFY_DEVICE = 4;
	public static final String PARAM_IDENTIFY_DEVICE_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_IDENTIFY_DEVICE_SERIAL_NUMBER = "para_serialNumber";
	public static final String PARAM_IDENTIFY_DEVICE_ORDER_NUMBER = "para_orderNumber";
	public static final String PARAM_IDENTIFY_DEVICE_COMMAND = "para_command";
	
	
	
	public static final int EVENT_SNET_NW_SCAN_RESP = 1;
	/**
	 * Each scan response key is "para_resp_" plus a name. Every per-device field key starts with
	 * the string held by PARAM_NWSCAN_RESP_SNET_DEV_DATA, followed by the field name.
	 */
	public static final String PARAM_NWSCAN_RESP_NUMBER_OF_DEVICES = "para_resp_numberOfDevices";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_LIST = "para_resp_snetDevDataList";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA = "para_resp_snetDevData";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_SAFETYNETVERSION = "para_resp_snetDevDataSafetynetversion";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_VENDORID = "para_resp_snetDevDataVendorid";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_SERIALNUMBER = "para_resp_snetDevDataSerialNumber";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_PRODUCTNUMBER = "para_resp_snetDevDataProductnumber";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_REVISIONNUMBER = "para_resp_snetDevDataRevisionnumber";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_NAMELENGTH = "para_resp_snetDevDataNamelength";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_SYMBOLICDEVICENAME = "para_resp_snetDevDataSymbolicdevicename";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_DEVICETYPE = "para_resp_snetDevDataDevicetype";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_PHYLINKPORT1 = "para_resp_snetDevDataPhylinkport1";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_PHYLINKPORT2 = "para_resp_snetDevDataPhylinkport2";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_CONNECTIONTYPE = "para_resp_snetDevDataConnectiontype";
	/**
	 * Field names capitalize only their first letter, as in "para_resp_snetDevDataIpv4address".
	 * JSON key lookups are case-sensitive, so a key spelled "...IPv4Address" would not match; copy
	 * these strings exactly.
	 */
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV4ADDRESS = "para_resp_snetDevDataIpv4address";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV4SUBNETMASK = "para_resp_snetDevDataIpv4subnetmask";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV4GATEWAY = "para_resp_snetDevDataIpv4gateway";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV4DNSSERVER1 = "para_resp_snetDevDataIpv4dnsserver1";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV4DNSSERVER2 = "para_resp_snetDevDataIpv4dnsserver2";
	/**
	 * The IPv6 keys follow the same address, gateway and two-DNS-server pattern as the IPv4 keys,
	 * with a CIDR key where IPv4 has a subnet mask.
	 */
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV6ADDRESS = "para_resp_snetDevDataIpv6address";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV6CIDR = "para_resp_snetDevDataIpv6cidr";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV6GATEWAY = "para_resp_snetDevDataIpv6gateway";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV6DNSSERVER1 = "para_resp_snetDevDataIpv6dnsserver1";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_IPV6DNSSERVER2 = "para_resp_snetDevDataIpv6dnsserver2";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_USEDHCPSERVER = "para_resp_snetDevDataUsedhcpserver";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_MACPREVIOUSDEVICE = "para_resp_snetDevDataMacpreviousdevice";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_MACOWNDEVICE = "para_resp_snetDevDataMacowndevice";
	public static final String PARAM_NWSCAN_RESP_SNET_DEV_DATA_DEVICEROLE = "para_resp_snetDevDataDevicerole";
	
	public static final int EVENT_SNET_ADD_EVENT_ROUTE_RESP = 2;
	/**
	 * Each of the three remaining responses defines only a status key, the shared
	 * "para_resp_status", which is also the string DeviceManagerMessages uses for its response
	 * statuses.
	 */
	public static final String PARAM_ADD_EVENT_ROUTE_RESP_STATUS = "para_resp_status";
	
	public static final int EVENT_SNET_DO_NAMING_RESP = 3;
	public static final String PARAM_DO_NAMING_RESP_STATUS = "para_resp_status";
	
	public static final int EVENT_SNET_IDENTIFY_DEVICE_RESP = 4;
	public static final String PARAM_IDENTIFY_DEVICE_RESP_STATUS = "para_resp_status";
	
}
