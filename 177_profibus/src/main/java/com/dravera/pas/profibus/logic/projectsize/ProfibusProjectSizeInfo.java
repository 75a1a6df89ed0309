/*
 * Reports one project-size figure for Profibus under a localized node name. The project is kept
 * from construction, and getData counts on each call, so the figure follows the model as it is
 * when the data is requested. It does not reflect the model at the moment the object was created.
 */
package com.dravera.pas.profibus.logic.projectsize;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.resources.nl1.PluginTexts;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Holds info about project sizes on profibus.
 *
 */
public class ProfibusProjectSizeInfo implements IProjectSizeInformation {

	private final Project _project;

	public ProfibusProjectSizeInfo(Project project) {
		_project = project;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation#
	 * getName()
	 */
	@Override
	public String getName() {
		return PluginTexts.ProjectSizes_Profibus_NodeName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation#getData()
	 */
	@Override
	public Map<String, Object> getData() {
		// The LinkedHashMap keeps its entries in the order they were inserted.
		LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();

		data.put(PluginTexts.ProjectSizes_TotalSlaveDevices, getNumberOfSlaveDevices(_project));

		return data;
	}

	/**
	 * Returns a {@link Object} that holds the number of Slave devices for
	 * profibus of the given project.
	 *
	 * @param project
	 *            The selected project.
	 * @return a {@link Object}
	 */
	private static Object getNumberOfSlaveDevices(Project project) {
		// This counts Profibus configurations, not devices. A device whose config container holds
		// two Profibus configurations adds 2, and a device without a container adds 0.
		int total = 0;
		for (ChildSideOfReference csor : DeviceModelUtils.getDevicesFromProject(project)) {
			// Fails with an assertion error if any returned reference is not a Device, which stops
			// the cast below from failing.
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(csor));
			Device device = ((Device) csor);
			if (device.getDeviceConfigContainer() != null) {
				for (ChildSideOfReference configContainerRef : device.getDeviceConfigContainer().getChildrenLink()) {
					if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(configContainerRef)) {
						total++;
					}
				}
			}
		}
		// Autoboxed to Integer, which is the value stored in the data map.
		return total;
	}
}
