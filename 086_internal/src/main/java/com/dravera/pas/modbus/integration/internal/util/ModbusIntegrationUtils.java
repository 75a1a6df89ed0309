/*
 * Static helpers for the Modbus integration, which find a connection by name, check IPv4 text,
 * save a configuration and announce the change, and inspect parameter maps. saveConfiguration
 * persists first and only then tells link listeners that the device's Modbus link changed, so
 * listeners see the saved state. The remaining helpers keep no state and can be called in any
 * order.
 */
package com.dravera.pas.modbus.integration.internal.util;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

public class ModbusIntegrationUtils {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusIntegrationUtils.class);
	}

	public static Connection getConnectionOnDeviceByName(ModbusConfiguration configuration, String connectionToGet) {

		// The name match ignores case and the first match wins, so "modbus1" finds "Modbus1"; an
		// empty connection list yields null.
		for (Connection connection : configuration.getConnections()) {
			if (connection.getConnectionName().equalsIgnoreCase(connectionToGet)) {
				return connection;
			}
		}
		getLogger().trace("getConnectionOnDeviceByName connection not found: " + connectionToGet);
		return null;
	}

	public static boolean validIP(String ip) {
		if (ip == null || ip.isEmpty())
			return false;

		ip = ip.trim();
		if ((ip.length() < 6) & (ip.length() > 15))
			return false;

		try {
			Pattern pattern = Pattern.compile(
					"^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
			Matcher matcher = pattern.matcher(ip);
			return matcher.matches();
		} catch (PatternSyntaxException ex) {
			return false;
		}
	}

	public static void saveConfiguration(ModbusConfiguration modbusConfiguration) {
		ModbusUtils.saveConfiguration(modbusConfiguration);

		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
		// The link is built from the device name with the Modbus sub-domain, but it is announced
		// under the Device domain below.
		Link modbusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.MODBUS);

		List<Link> changedLinks = Collections.singletonList(modbusLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(iPasProject, Link.Domain.DEVICE, changedLinks);

	}

	public static boolean isParamDataEntryNull(Map<String, Object> map) {
		// Returns on the first null value; an empty map yields false.
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (entry.getValue() == null)
				return true;
		}
		return false;
	}

	public static String createErrorMessageForParamData(Map<String, Object> map) {
		StringBuilder error = new StringBuilder();
		error.append("Scan of input! - ");
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// Each entry adds " key => ('value'),", so {a=1} gives "Scan of input! -  a => ('1'),
			// please revise input!". A null value prints as 'null', and entries follow the map's
			// iteration order.
			error.append(String.format(" %s => ('%s'),", entry.getKey(), entry.getValue()));
		}
		error.append(" please revise input!");
		return error.toString();
	}


	/** Whether the device description of this order and release cycle number lists the Modbus protocol. */
	public static boolean deviceSupportsModbus(String orderNo, int releaseCycleNumber) {
		// Yields false when no device description service is registered.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		return ddfService != null && ddfService.isExternalProtocolSupported(orderNo, releaseCycleNumber,
				IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
	}

	/** The IP address of this computer, for a partner given as "localhost". */
	public static String getHostIpAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			getLogger().warn("Unable to determine the host IP address", e);
			// Falls back to the loopback address so callers always get a usable address string.
			return "127.0.0.1";
		}
	}
}
