package com.dravera.pas.device.logic.projectprovider;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

/**
 * Adds the default device container to each newly created project.
 */
public class DeviceContainerProjectProvider implements IProjectProviderModel {

    /**
     * @see com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel#getTopOfMetaModelType()
     */
    @Override
    public String getTopOfMetaModelType() {
	// A folder is created only to read its object type.
	return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
    }

    /**
     *
     * Is called by pas-platform plugin when a new project is created to create
     * any additional default model content
     *
     * @param top
     *            Root pas modelable object
     *
     */
    public void initModel(Object top) {
	// Only a Project root gets a device container, and other roots are left unchanged. The
	// container is named DeviceLogicConstants.DEVICE.
	if (top instanceof Project) {
	    DeviceContainer deviceContainer = DeviceController.createDeviceContainer();
	    deviceContainer.setName(DeviceLogicConstants.DEVICE);
	    DeviceServiceUtils.addDeviceContainerToProject((PBaseObject)top, deviceContainer);
	}
    }

}
