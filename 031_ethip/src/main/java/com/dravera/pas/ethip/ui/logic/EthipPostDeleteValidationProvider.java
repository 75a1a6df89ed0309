/*
 * After a delete, and only when the deleted object is an Ethip configuration, permanently removes
 * that configuration through the device configuration service and then writes out the owning
 * device's semantic resource.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

public class EthipPostDeleteValidationProvider implements IPostDeleteValidation {

	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {
		if (objectDeleted instanceof EthipConfiguration) {
			EthipConfiguration ethipConfiguration = (EthipConfiguration) objectDeleted;

			// Device and project are read from the configuration before it is permanently removed.
			Device device = EthipModelUtils.getDevice(ethipConfiguration);
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfiguration);
			DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, ethipConfiguration);
			// Serialisation follows the removal, so the device's existing semantic resource is
			// written after the configuration is gone.
			DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);

		}

	}

}
