/*
 * Returns the active project's file-system checksum, but only after a download or build command
 * has run. startCommand asks the API manager for the download, runtime-binaries and runtime-XML
 * commands and checks their executed flags. It then reads the checksum from the active project. On
 * success the checksum goes under FsCheckSum and the command marks itself executed. Either failure
 * returns MethodResult false with a message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_getProjectFSChecksum extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.getProjectFsCheckSum"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_getProjectFSChecksum :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String checkSum = ""; //$NON-NLS-1$
		IPASAPICommand downloadCommand = getPASAPIManager().findCommand("pas.server.api.offline.downloadProject");	//$NON-NLS-1$
		IPASAPICommand buildBinariesCommand = getPASAPIManager().findCommand("pas.server.api.offline.buildRuntimeBinaries");	//$NON-NLS-1$
		IPASAPICommand buildXmlCommand = getPASAPIManager().findCommand("pas.server.api.offline.buildRuntimeXML");	//$NON-NLS-1$
		// The guard fails only when none of the three has run; any single one having been executed
		// is enough to go on.
		if (!downloadCommand.hasCommandBeenExecuted() && !buildBinariesCommand.hasCommandBeenExecuted()
				&& !buildXmlCommand.hasCommandBeenExecuted()) {
			
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Build needs to be called before a fs checksum is generated"); //$NON-NLS-1$ //$NON-NLS-2$
			
			return methodResult;
		}
		try {
			// A null active project throws here and is caught below, giving "Command failed"
			// rather than a no-project message.
			checkSum = PlatformLogicPlugin.getProjectManager().getActivePasProject().getFsProjectChecksum();
			if (checkSum == null) {
				// A null checksum is replaced by this message constant, so FsCheckSum is never
				// null on success.
				checkSum = PASMessages.Build_Report_Success_ST;
			}
		} catch (Exception e) {
			Activator.getLogger().error("PAS_getProjectFSChecksum :: startCommand () failed to get the fs checksum.", e); //$NON-NLS-1$
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Command failed"); //$NON-NLS-1$ //$NON-NLS-2$
			
			return methodResult;
		}
		methodResult.put("FsCheckSum", checkSum); //$NON-NLS-1$
		
		methodResult.put("MethodResult", true); //$NON-NLS-1$
		methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The executed flag is set only on this success path; both early returns leave it as it
		// was.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_getProjectFSChecksum :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
