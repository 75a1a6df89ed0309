/*
 * GMF provider for resynchronising a project's devices with ICM. It claims only
 * GetGeneralICMReSyncOperation. reSyncWithICM first filters the project's connections through
 * IAMServicesControllerHelper, then hands every device of the project model to
 * DeviceServiceUtils.addDeviceAndChildrenToICM. The prerequisite hook does nothing for devices.
 */
package com.dravera.pas.device.logic.operation.resync;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.resync.GetGeneralICMReSyncOperation;
import com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * IICMReSyncProvider for the devices of a project
 *
 */
public class DeviceICMReSyncProvider extends AbstractProvider implements
		IICMReSyncProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	@Override
	public boolean provides(IOperation operation) {
		// An operation of any other type, or null, is declined and left to other providers.
		if (operation != null && operation instanceof GetGeneralICMReSyncOperation)
			return true;
		return false;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider#reSyncWithICM(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void reSyncWithICM(IPasProject pasProject) {
        Project project = pasProject.getModel();
        // The connection filter runs once per resync, before any device is added.
        IAMServicesControllerHelper.filterConnections(IAMServicesControllerImpl.getInstance(project).getAllConnections());
        List<Device> allDevices = DeviceModelUtils.getDevicesFromProject(project);
        // Devices are added one by one in the order the model utility returns them; an empty
        // project leaves the loop idle.
        for(Device aDevice : allDevices){
        	DeviceServiceUtils.addDeviceAndChildrenToICM(pasProject, aDevice);
        }
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider#reSyncWithICMHasPrerequisite(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void reSyncWithICMHasPrerequisite(IPasProject pasProject) {
		// Devices need no prerequisite step, so this returns at once.
		return;
	}

}
