/*
 * Reports the runtime directory returned by RuntimeUtils under RtsPath. Any exception from the
 * lookup is logged and returned as MethodResult false with its message. The command marks itself
 * executed only when the lookup returns without throwing.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_getRTSBinDirectoryLocation extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.getrtsdirbinlocation"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_getRTSBinDirectoryLocation :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			// A null result is not checked: it is returned with MethodResult true and a null
			// RtsPath, whereas PAS_getRTSDirectory treats null as failure.
			String rtsDir = RuntimeUtils.getPilzRtDir();
			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
			methodResult.put("RtsPath", rtsDir); //$NON-NLS-1$
			setCommandExecuted(true);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// ExceptionLogger records the exception itself, while this line only adds a
			// debug-level note.
			Activator.getLogger().debug("PAS_getRTSBinDirectoryLocation :: startCommand - Exception getting the location of the RTS."); //$NON-NLS-1$
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
		}
		Activator.getLogger().debug("End PAS_getRTSBinDirectoryLocation :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
