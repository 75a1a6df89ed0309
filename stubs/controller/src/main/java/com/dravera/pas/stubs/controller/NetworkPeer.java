// Stand-in for the controllers of the network (devices these machines lack): scan, naming, blink test, PLC service, device manager, firmware update.
package com.dravera.pas.stubs.controller;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The services of the network's controllers that ControllerPeer answers: the network scan (service
 * 5, message 1, sent to "pss4000.net::&lt;local device name&gt;.nmsn") lists the local runtime (the device that destination names, a PC at the address of the scan's
 * interface) and the devices given; the naming
 * (service 5, message 3) gives the device of that serial and order number its new name and IPv4
 * address unless another device has the name, and the blink test (service 5, message 4) answers
 * status 0 for a device of that serial and order number; the PLC service (service 2, messages 1 to 3:
 * start, stop, restart), the device manager's set property (service 10, message 2) and reset
 * (service 10, message 4, reset types 0 to 7) answer status 0 for a device of the network, the
 * firmware update (service 11, message 1) for a device of the network whose project server is the
 * device's own and with a time set; else they answer a failure. A request names its device in its
 * destination (e.g. "prj::demo.entity:plc1.mystgateway", "pss4000.net::PLC1.dm",
 * "ssp.device::plc1.sfw.dm"). The Visu service (service 13, messages 1 and 2: start, stop) answers
 * status 0 for a device's Visu ("prj::demo.entity:pc1.myvisu"). The device manager's product variables
 * ("pss4000.net.&lt;device&gt;.Device:Product:FirmwareVersion", ...Revision, HardwareVersion) are the
 * device's: its revision as major.minor.patch (8, 8 and 16 bits), its firmwareRevision and
 * hardwareVersion.
 *
 * devices.json: an array of {"name", "ip", "orderNumber", "serial", "revision", "firmwareRevision",
 * "hardwareVersion"} (revision: the firmware version), e.g. PLC1 at 127.0.0.1 and PLC2 at 127.0.0.2,
 * 312070.
 */
public class NetworkPeer {

	/** the PLC service (PlcService asks ServiceProvider for service 2) */
	public static final int PLC_SERVICE = 2;
	/** the Visu service (VisuService asks ServiceProvider for service 13: start 1, stop 2) */
	public static final int VISU_SERVICE = 13;
	/** the network scan (ScanNetwork asks ServiceProvider for service 5) */
	public static final int SCAN_SERVICE = 5;
	/** the device manager (DeviceManagerMessages) */
	public static final int DEVICE_MANAGER_SERVICE = 10;
	/** the firmware update (FirmwareUpdateMessages) */
	public static final int FIRMWARE_SERVICE = 11;
	/** the network scan's naming and blink test (NetworkScanMessages) */
	private static final int NAMING = 3;
	private static final int IDENTIFY = 4;
	/** the device manager's set property and reset (DeviceManagerMessages, ResetDeviceConsts: 0 to 7) */
	private static final int SET_PROPERTY = 2;
	private static final int RESET = 4;
	private static final int LAST_RESET_TYPE = 7;
	/** the device manager's product variables, by their number in its static access information */
	static final String[] PRODUCT = { "HardwareVersion", "FirmwareVersion", "FirmwareRevision" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	static final int FIRST_PRODUCT_NUMBER = 17;
	/** the device manager's diagnostic state, by its number in its static access information */
	static final int DIAG_NUMBER = 0;
	/** the status of a request the device refuses */
	private static final int REFUSED = 7;

	private final JSONArray _devices;

	NetworkPeer(JSONArray devices) {
		_devices = devices;
	}

	/** the name of the device of the network that the destination names, null for none */
	String device(String destination) {
		for (String part : destination.split("[:.]+")) { //$NON-NLS-1$
			for (int i = 0; i < _devices.length(); i++) {
				if (_devices.getJSONObject(i).getString("name").equalsIgnoreCase(part)) { //$NON-NLS-1$
					return _devices.getJSONObject(i).getString("name"); //$NON-NLS-1$
				}
			}
		}
		return null;
	}

	/** the device of the network of that serial and order number, null for none */
	private JSONObject device(int serial, int orderNumber) {
		for (int i = 0; i < _devices.length(); i++) {
			JSONObject device = _devices.getJSONObject(i);
			if (device.getInt("serial") == serial && device.getInt("orderNumber") == orderNumber) { //$NON-NLS-1$ //$NON-NLS-2$
				return device;
			}
		}
		return null;
	}

	/** names the device of the request's serial and order number, unless another device has the name */
	private boolean name(JSONObject sent) {
		JSONObject named = device(sent.getInt("para_serialNumber"), sent.getInt("para_orderNumber")); //$NON-NLS-1$ //$NON-NLS-2$
		String name = sent.getString("para_deviceName"); //$NON-NLS-1$
		String holder = device(name);
		if (named == null || name.isEmpty() || holder != null && !holder.equals(named.getString("name"))) { //$NON-NLS-1$
			return false;
		}
		int ip = sent.getInt("para_ipAddress"); //$NON-NLS-1$
		named.put("name", name).put("ip", (ip >>> 24) + "." + (ip >> 16 & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip & 0xff)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		return true;
	}

	/**
	 * The value of a product variable of a device of the network ("pss4000.net.&lt;device&gt;.Device:Product:&lt;name&gt;"),
	 * {"type": 16 (STRING), "value"}; null for another variable or device.
	 */
	JSONObject product(String variable) {
		String[] parts = variable.split("\\.Device:Product:"); //$NON-NLS-1$
		String device = parts.length == 2 && parts[0].startsWith("pss4000.net.") ? device(parts[0].substring(12)) : null; //$NON-NLS-1$
		for (int i = 0; device != null && i < _devices.length(); i++) {
			JSONObject entry = _devices.getJSONObject(i);
			if (entry.getString("name").equals(device)) { //$NON-NLS-1$
				int revision = entry.getInt("revision"); //$NON-NLS-1$
				String value = PRODUCT[1].equals(parts[1]) ? (revision >>> 24) + "." + (revision >> 16 & 0xff) + "." + (revision & 0xffff) //$NON-NLS-1$ //$NON-NLS-2$
						: PRODUCT[2].equals(parts[1]) ? entry.optString("firmwareRevision", null) //$NON-NLS-1$
						: PRODUCT[0].equals(parts[1]) ? entry.optString("hardwareVersion", null) : null; //$NON-NLS-1$
				return value == null ? null : new JSONObject().put("type", 16).put("value", value); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}

	/**
	 * The variable of the device manager's static access information (0, 0, 0 and the number of the
	 * variable): its diagnostic state or a product variable; null for other access information.
	 */
	String staticVariable(String device, JSONArray info) {
		if (device == null || info.length() != 4) {
			return null;
		}
		int product = info.getInt(3) - FIRST_PRODUCT_NUMBER;
		return info.getInt(3) == DIAG_NUMBER ? "pss4000.net." + device + ".Device.State.Diag" //$NON-NLS-1$ //$NON-NLS-2$
				: product >= 0 && product < PRODUCT.length ? "pss4000.net." + device + ".Device:Product:" + PRODUCT[product] : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the event answering the request, null to refuse it */
	JSONObject answer(int service, int id, JSONObject sent) {
		String destination = sent.getString("para_destinationName"); //$NON-NLS-1$
		String device = device(destination);
		if (service == SCAN_SERVICE && id == 1) {
			return destination.startsWith("pss4000.net::") && destination.endsWith(".nmsn") ? scan(destination, sent.getLong("para_interface")) : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (service == SCAN_SERVICE && (id == NAMING || id == IDENTIFY)) {
			boolean ok = id == NAMING ? name(sent) : device(sent.getInt("para_serialNumber"), sent.getInt("para_orderNumber")) != null; //$NON-NLS-1$ //$NON-NLS-2$
			return new JSONObject().put("para_resp_status", ok ? 0 : REFUSED); //$NON-NLS-1$
		}
		if (service == PLC_SERVICE && id >= 1 && id <= 3) {
			return new JSONObject().put("para_resp_status", device != null ? 0 : 1); //$NON-NLS-1$
		}
		if (service == VISU_SERVICE && (id == 1 || id == 2)) {
			// the Visu runs in the local runtime, which this stand-in is too: a device's Visu entity answers
			return new JSONObject().put("para_resp_status", destination.endsWith(".myvisu") ? 0 : 1); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == DEVICE_MANAGER_SERVICE && (id == SET_PROPERTY || id == RESET)) {
			boolean ok = device != null && (id == SET_PROPERTY || sent.getInt("para_resetTypeNum") >= 0 && sent.getInt("para_resetTypeNum") <= LAST_RESET_TYPE); //$NON-NLS-1$ //$NON-NLS-2$
			return new JSONObject().put("para_resp_destination", destination).put("para_resp_status", ok ? 0 : REFUSED); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == FIRMWARE_SERVICE && id == 1) {
			boolean ok = device != null && device.equals(device(sent.getString("para_projectServerName"))) //$NON-NLS-1$
					&& sent.getInt("para_sspTimeFullSeconds") > 0; //$NON-NLS-1$
			return new JSONObject().put("para_resp_destination", destination).put("para_resp_status", ok ? "0" : String.valueOf(REFUSED)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return null;
	}

	/** a text as the scan carries it: the character codes, 0-terminated */
	private static JSONArray chars(String text) {
		JSONArray array = new JSONArray();
		for (char c : text.toCharArray()) {
			array.put((int) c);
		}
		return array.put(0);
	}

	/** an IPv4 address as the scan carries it: a.b.c.d is (a << 24) | (b << 16) | (c << 8) | d */
	private static int ipv4(String address) {
		int value = 0;
		for (String part : address.split("\\.")) { //$NON-NLS-1$
			value = (value << 8) | Integer.parseInt(part);
		}
		return value;
	}

	/**
	 * The devices of the network, after the local runtime that the scan is sent to: the device its
	 * destination names, a PC (order number 0) at the address of the interface the scan names.
	 */
	private JSONObject scan(String destination, long address) {
		String local = destination.substring("pss4000.net::".length(), destination.length() - ".nmsn".length()); //$NON-NLS-1$ //$NON-NLS-2$
		JSONArray devices = new JSONArray().put(new JSONObject().put("name", local).put("orderNumber", 0).put("serial", 0).put("revision", 0) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.put("ip", (address >> 24 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >> 8 & 0xff) + "." + (address & 0xff))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		_devices.forEach(devices::put);
		JSONArray list = new JSONArray();
		for (int i = 0; i < devices.length(); i++) {
			JSONObject device = devices.getJSONObject(i);
			JSONArray mac = new JSONArray().put(0).put(0x11).put(0x22).put(0x33).put(0x44).put(i + 1);
			JSONObject data = new JSONObject()
					.put("para_resp_snetDevDataSymbolicdevicename", chars(device.getString("name"))) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv4address", ipv4(device.getString("ip"))) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataMacowndevice", mac) //$NON-NLS-1$
					.put("para_resp_snetDevDataDevicetype", device.optInt("deviceType", 1)) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataVendorid", device.optInt("vendorId", 1)) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataProductnumber", device.getInt("orderNumber")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataSerialNumber", device.getInt("serial")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataDevicerole", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataRevisionnumber", device.getInt("revision")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataSafetynetversion", 1) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4gateway", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4subnetmask", ipv4("255.255.255.0")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv4dnsserver1", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4dnsserver2", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv6address", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6cidr", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv6gateway", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6dnsserver1", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6dnsserver2", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataPhylinkport1", 1) //$NON-NLS-1$
					.put("para_resp_snetDevDataPhylinkport2", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataMacpreviousdevice", new JSONArray().put(0).put(0).put(0).put(0).put(0).put(0)) //$NON-NLS-1$
					.put("para_resp_snetDevDataUsedhcpserver", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataConnectiontype", 0); //$NON-NLS-1$
			list.put(new JSONObject().put("para_resp_snetDevData", data)); //$NON-NLS-1$
		}
		return new JSONObject().put("para_resp_numberOfDevices", String.valueOf(list.length())).put("para_resp_snetDevDataList", list); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
