/*
 * Reports the directory from FileDirectoryManager.getPSSDataDirectory under RtsPath. A null
 * directory gives MethodResult false with an explanatory message and no RtsPath. Otherwise the
 * result is MethodResult true with an empty message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_getRTSDirectory extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.getrtsdir"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_getRTSDirectory :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String rtsDir = FileDirectoryManager.getPSSDataDirectory();
		// Null is the only failure case checked; an empty string passes as success with an empty
		// RtsPath.
		if (rtsDir == null) {
			String errorMsg = "Error getting the location of the RTS. The utility FileDirectoryManager.getPSSDataDirectory() return null."; //$NON-NLS-1$
			Activator.getLogger().debug("PAS_getRTSDirectory :: startCommand -" + errorMsg); //$NON-NLS-1$
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", errorMsg); //$NON-NLS-1$
		} else {
			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
			methodResult.put("RtsPath", rtsDir); //$NON-NLS-1$
		}
		// The executed flag is set on both branches, so a failed lookup still counts as executed
		// for any command that checks it.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_getRTSDirectory :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
