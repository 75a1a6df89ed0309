/*
 * Asks the download service to cancel an ongoing download for the local runtime. The local device
 * name is resolved first and turned into a project server id, which is passed to DownloadService.
 * Success or failure is returned in the usual MethodResult/MethodMessage map.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.DownloadService;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * PAS API command 'pas.server.api.offline.canceldownload'.
 *
 */
public class PAS_cancelDownload extends BasePASAPICommand implements IPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.canceldownload";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_cancelDownload::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		// A null name fails the command at once, without contacting the download service.
		String localRtsName = RuntimeUtils.getLocalDeviceName();

		if (localRtsName == null) {

			result.put("MethodResult", false);
			result.put("MethodMessage", "Command failed: failed to get local RTS name.");
		}
		else {

			// The server id is derived only from the local runtime name; no request parameters are
			// read.
			String projectServerId = SSPIDutil.getProjectServerId(localRtsName);

			try {

				DownloadService.sendCancelDownloadCancelRequest(projectServerId);

				result.put("MethodResult", true);
				result.put("MethodMessage", "");
				// Marked as executed only after the cancel request returns without throwing.
				setCommandExecuted(true);
			}
			catch (Exception e) {
				// Can be thrown by the sendCancelDownloadCancelRequest() method.
				getLogger().debug("PAS_cancelDownload::startCommand() - An exception occured.");
				// The caught exception itself is not logged, only a fixed debug line, and the
				// caller gets a generic failure message.
				result.put("MethodResult", false);
				result.put("MethodMessage", "Command failed.");
			}
		}

		Activator.getLogger().debug("PAS_cancelDownload::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Uses the platform core logger bound to this class. The start and finish messages above go
	 * through the network plugin's logger instead.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_cancelDownload.class);
	}
}
