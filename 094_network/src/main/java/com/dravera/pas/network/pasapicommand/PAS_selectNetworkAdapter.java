package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.logic.adapter.EthernetAdapterInformation;
import com.dravera.pas.network.logic.adapter.NetworkAdapterPreferences;
import com.dravera.pas.network.logic.adapter.NetworkAdapterUtils;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It selects the Ethernet adapter and IP
 * address the network is scanned on and binds the local runtime to that
 * address, as the Ethernet Adapter preference page does.
 * 
 * Parameters: (AdapterName (string) , IpAddress (string)) Return values:
 * (MethodResult, MethodMessage (string))
 */
public class PAS_selectNetworkAdapter extends AbstractDeviceCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.selectNetworkAdapter";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_selectNetworkAdapter :: startCommand () method.");
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		String strAdapterName = (String) getParamData().get("AdapterName");
		String strIpAddress = (String) getParamData().get("IpAddress");

		try {
			// the adapter is named as the preference page shows it: its system name or device name
			EthernetAdapterInformation selectedAdapter = null;
			for (EthernetAdapterInformation adapter : NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation()) {
				if ((strAdapterName.equalsIgnoreCase(adapter.getAdapterName()) || strAdapterName.equalsIgnoreCase(adapter.getAdapterDeviceName()))
						&& adapter.getAdapterIPAddress().contains(strIpAddress)) {
					selectedAdapter = adapter;
				}
			}
			if (selectedAdapter == null) {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Failed to find network adapter " + strAdapterName + " with IP address " + strIpAddress);
				return auiMethodResult;
			}

			NetworkAdapterPreferences preferences = NetworkAdapterPreferences.getInstance();
			preferences.setEthernetAdapterSettings(selectedAdapter, strIpAddress);
			preferences.setScanLastIpAddressUsed(strIpAddress);

			INetworkAdapterService service = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
			boolean success = strIpAddress.equals(service.getBoundRuntimeIpAddress());
			if (!success) {
				success = NameDevice.instance().bindIpAddressToRuntime(strIpAddress);
			}
			if (success) {
				auiMethodResult.put("MethodResult", true);
				auiMethodResult.put("MethodMessage", "");
				setCommandExecuted(true);
			} else {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Binding the local runtime to " + strIpAddress + " failed");
			}
		} catch (Exception ep) {
			ExceptionLogger.logException(ep);
			Activator.getLogger().debug(ep.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Selecting network adapter " + strAdapterName + " failed");
		}

		Activator.getLogger().debug("End PAS_selectNetworkAdapter :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
