/*
 * Sets the active project's automatic-backup-before-download properties for a device through an
 * operation on the project's transactional editing domain. enableDownloadBackup is converted to a
 * string by PASDownloadSourceUtils and passed to setProjectProperties together with deviceName and
 * password. When backup is enabled, the device must exist in the project and a non-empty password
 * must pass BackupCopyPasswordValidator; when it is disabled, neither the device nor the password
 * is checked. Every failure returns early with MethodResult false.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.BackupCopyPasswordValidator;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class PAS_setDownloadWithBackupCopy  extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setDownloadBackupCopy";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setDownloadWithBackupCopy::startCommand() - Start.");

		Map<String, Object> result = new HashMap<String, Object>();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_setDownloadWithBackupCopy::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_setDownloadWithBackupCopy::startCommand() - Finish.");
			return result;
		}

		// If the property is true then we apply 'automatic backup before download'. If the property is false then 
		// we do not apply 'automatic backup before download'. 
		boolean applyDownloadBackup = (boolean) getParamData().get("enableDownloadBackup");

		String applyDld = PASDownloadSourceUtils.convertBoolean(applyDownloadBackup);
		
		String deviceName = (String) getParamData().get("deviceName");

		String password = (String) getParamData().get("password");

		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);

		// The device is looked up even when backup is disabled, but the result only matters when
		// it is enabled.
		ISSPDevice device = sspDeviceService.getSSPDevice(pasProject, deviceName);

		// Checking if the argument passed from the end command has the boolean true
		// and the device exists or the boolean false (we do not need the device in this
		// case)
		if ((applyDownloadBackup && (device != null)) || !applyDownloadBackup) {

			// A null or empty password skips validation and is stored as given; validatePassword
			// signals a problem by returning non-null text.
			if (applyDownloadBackup && !(password == null || password.isEmpty())) {
				String error = BackupCopyPasswordValidator.validatePassword(password);

				if (error != null) {
					Activator.getLogger().error("PAS_setDownloadWithBackupCopy - " + error);
					result.put("MethodResult", false);
					result.put("MethodMessage", error);
					return result;
				}
			}

			// The property change runs as an operation on the project's transactional editing
			// domain instead of being written directly. The anonymous class captures pasProject,
			// applyDld, deviceName and password, which must therefore be effectively final.
			IUndoableOperation sub = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

					PASDownloadSourceUtils.setProjectProperties(pasProject,	applyDld, deviceName, password);

					return Status.OK_STATUS;
				}
			};

			try {
				// Execute the command which changes the project properties 
				sub.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				Activator.getLogger().error("PAS_setDownloadWithBackupCopy - " + e.getMessage(), e);
				result.put("MethodResult", false);
				// Here MethodMessage holds the exception object itself, not a string.
				result.put("MethodMessage", e);
				return result;
			}

			Activator.getLogger().debug("PAS_setDownloadWithBackupCopy - Successfully set the project properties.");

		} else {
			Activator.getLogger().error("PAS_setDownloadWithBackupCopy - Could not find device in project");
			result.put("MethodResult", false);
			result.put("MethodMessage", "Could not find the device in the project");
			return result;
		}
		result.put("MethodResult", true);
		result.put("MethodMessage", "");
		return result;
	}
}
