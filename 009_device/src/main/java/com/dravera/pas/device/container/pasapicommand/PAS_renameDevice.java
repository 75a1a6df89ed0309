/*
 * Renames a device by name as a server API command, then updates what refers to the old name.
 * startCommand checks that both names are given and that the device exists, then runs
 * PASRenameDeviceCommand. It builds device-domain links for the old and new names and tells
 * PlatformLinkNotifier the object was refactored from one to the other. Finally it clears
 * SLIDToIndexCache entries for both names in the device's project, and the old name must be
 * captured before the rename.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_renameDevice extends BasePASAPICommand {

	/** {@inheritDoc} */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.renamedevice";
	}

	/** {@inheritDoc} */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_renameDevice :: startCommand () method.");

		String deviceName = (String) getParamData().get("DeviceName");
		String newName = (String) getParamData().get("NewName");

		if (deviceName == null || newName == null) {
			return createNegativeResult(
					String.format("The arguments DeviceName (%s), NewName (%s) may not be null!", deviceName, newName));
		}

		Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			return createNegativeResult(String.format("The device (%s) could not be found, please revise test!", deviceName));
		}

		// Captured before the rename, since after the command runs device.getName() returns the
		// new name.
		String oldName = device.getName();

		try {
			PASRenameDeviceCommand rsCmd = new PASRenameDeviceCommand(device, newName, true);
			rsCmd.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed rename is logged and returned with the exception's localized message. No
			// link notification or cache clearing happens in that case.
			ExceptionLogger.handledException(e.getLocalizedMessage(), e);
			return createNegativeResult(e.getLocalizedMessage());
		}

		// Each link gets one entry, the device name paired with the DEVICE domain's link class. A
		// fresh LinkBuilder is created for the new link instead of reusing the first one.
		LinkBuilder linkBuilder = new LinkBuilder();
		linkBuilder.add(oldName, Link.Domain.DEVICE.getLinkClass());
		Link oldLink = linkBuilder.toLink();

		linkBuilder = new LinkBuilder();
		linkBuilder.add(newName, Link.Domain.DEVICE.getLinkClass());
		Link newLink = linkBuilder.toLink();

		// The project is resolved from the device itself, not from the active project.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
		PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);

		String pasProjectName = pasProject.getName();

		// Both names are cleared so that neither keeps an index entry cached from before the
		// rename.
		SLIDToIndexCache.getInstance().invalidateCache(pasProjectName, oldName);
		SLIDToIndexCache.getInstance().invalidateCache(pasProjectName, newName);

		Activator.getLogger().debug("End PAS_renameDevice :: startCommand () method.");

		return createPositiveResult("");
	}

	/** {@inheritDoc} */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
