/*
 * Runs a network scan for devices, optionally narrows the found devices to the names given in the
 * "devices" parameter, then exports data for them into the "directoryPathName" directory. The
 * outcome goes back as a map whose "MethodResult" flag and "MethodMessage" text hold the first
 * failure met, or success. The export runs even after a failed scan check, so local data is still
 * written.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataJob;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataNetworkScanJob;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_exportUAIData extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.uai.exportUAIData"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_exportUAIData :: startCommand () method."); //$NON-NLS-1$

		Map<String, Object> methodResult = new HashMap<String, Object>();
		boolean result = true;

		try {

			// The scan runs synchronously here, so its device list is complete before it is read
			// below.
			ExportUAIDataNetworkScanJob netScan = new ExportUAIDataNetworkScanJob();
			netScan.run(new NullProgressMonitor());

			// only export for selected devices
			String[] expectedDevices = ((List<String>) getParamData().get("devices")).toArray(new String[0]);
			ArrayList<NetworkOnlineDeviceEntry> devices = netScan.getDeviceList();

			// An empty scan is reported as a failure, but the export still runs, with an empty
			// device list.
			if (devices.size() == 0) {
				result = false;
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage",
						"Network scan found no devices, Exporting local runtime info only");
			} else {
				// An empty selection skips filtering, so every scanned device is exported.
				if (expectedDevices.length > 0) {

					ArrayList<NetworkOnlineDeviceEntry> matchingDevices = new ArrayList<>();
					List<String> unmatchingDevices = new ArrayList<String>(Arrays.asList(expectedDevices));

					// Names match case-insensitively, and each matched name is removed so it is
					// used once. Example: selection [A, B] and scan [a, c] give matching [a] and
					// unmatched [B], so 1 != 2 fails with "Selected devices not found: [B]".
					for (NetworkOnlineDeviceEntry device : devices) {
						Iterator<String> it = unmatchingDevices.iterator();
						while (it.hasNext()) {
							String expected = it.next();
							if (expected.equalsIgnoreCase(device.getDeviceName())) {
								matchingDevices.add(device);
								it.remove();
								break;
							}
						}
					}

					// On a mismatch, devices keeps the full scan list, and the export runs on all
					// of them.
					if (matchingDevices.size() != expectedDevices.length) {
						result = false;
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage",
								"Selected devices not found: " + unmatchingDevices);
					} else {
						devices = matchingDevices;
					}
				}
			}

			String directoryName = (String) getParamData().get("directoryPathName");
			ExportUAIDataJob exportUAIJob = new ExportUAIDataJob(directoryName, devices);
			exportUAIJob.run(new NullProgressMonitor());

			if (!exportUAIJob.hasSucceeded()) {
				// A failure message already set by the scan checks is kept instead of this one.
				if (result) {
					result = false;
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "Export UAI data failed");
				}
			}

			if (result) {
				methodResult.put("MethodResult", true);
				methodResult.put("MethodMessage", "Export UAI data succeeded");
			}

		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Network scan failed");
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Network scan failed");
		}

		// Set on every path that reaches here, whether the command succeeded or failed.
		this.setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_exportUAIData :: startCommand () method."); //$NON-NLS-1$

		return methodResult;

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
