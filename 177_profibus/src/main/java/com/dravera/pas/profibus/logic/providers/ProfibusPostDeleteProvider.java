/*
 * Finishes the deletion of a Profibus configuration: when the deleted object is one, it is removed
 * permanently through DeviceConfigService and the semantic resource of its device is serialised
 * again. Any other deleted object is ignored.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

/**
 * Validation class for deleting profibus domain model.
 */
public class ProfibusPostDeleteProvider implements IPostDeleteValidation{
	
    /**
     * Delete the profibus domain model.
     * @param objectDeleted default object deleted.
     */
	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {
		if (objectDeleted instanceof ProfibusConfiguration) {
			ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) objectDeleted;
			
			// Device and project are looked up before the permanent removal, and both are still
			// used after it.
			Device device = ProfibusModelUtils.getDevice(profibusConfiguration);
			
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
			
			// Permanently delete the profibus configuration.
			DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, profibusConfiguration);
			// Runs only after the removal, so the device is serialised in its state after the
			// configuration is gone.
			DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);
		}
	}
}
