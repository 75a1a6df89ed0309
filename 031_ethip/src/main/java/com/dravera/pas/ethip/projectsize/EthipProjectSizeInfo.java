/*
 * Reports the Ethip project-size figure, which is the number of Ethip configurations attached to
 * devices in one project. getData puts one entry, keyed by a localized label, into an
 * insertion-ordered map. The value is recomputed on each call by walking every device of the
 * project and counting the Ethip configurations among the children of its configuration container.
 */
package com.dravera.pas.ethip.projectsize;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class EthipProjectSizeInfo implements IProjectSizeInformation {
	/**
	 * Project whose devices are counted; it is fixed at construction.
	 */
	private final Project _project;

	/**
	 * C'tor.
	 * 
	 * @param project Current project.
	 */
	public EthipProjectSizeInfo(Project project) {
		_project = project;
	}

	@Override
	public String getName() {
		return Messages.ProjectSizes_Ethip_NodeName;
	}

	@Override
	public Map<String, Object> getData() {
		Map<String, Object> data = new LinkedHashMap<String, Object>();

		data.put(Messages.ProjectSizes_EthipSlaveDevices, getNumberOfSlaveDevices(_project));

		return data;
	}

	/**
	 * Returns the number of EthIP slave devices per project.
	 * 
	 * @param project Current project.
	 * @return number of slave devices.
	 */
	private static Object getNumberOfSlaveDevices(Project project) {
		int result = 0;

		Collection<? extends ChildSideOfReference> devices = DeviceModelUtils.getDevicesFromProject(project);

		for (ChildSideOfReference csor : devices) {
			// Every element returned for the project must be a Device; otherwise the assertion
			// fails before the cast.
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(csor));
			Device device = (Device) csor;

			// Devices without a configuration container add nothing. For example, one device with
			// two Ethip configuration children plus one device without a container give 2.
			if (device.getDeviceConfigContainer() != null) {
				for (ChildSideOfReference configContainerRef : device.getDeviceConfigContainer().getChildrenLink()) {
					if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(configContainerRef)) {
						result++;
					}
				}
			}
		}

		// The int is boxed to Integer because the method returns Object for the data map.
		return result;
	}

}
