/*
 * Rejects a proposed device name when any device in the held project already has that name,
 * ignoring case, and accepts it otherwise.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A simple check if a device with the given name already exists in the project.
 * 
 */
public class CommonNamingValidationRule implements ITextBoxValidationRules
{
	private Project _project;

	public static final int DEVICE_NAME_MAX_LENGTH = 55;

	public CommonNamingValidationRule(Project project)
	{
		_project = project;
	}

	@Override
	public IStatus validate(String object)
	{
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(_project);

		for (Device device : devices){
			// Comparison ignores case, so "Motor" clashes with an existing "motor"; the first
			// match ends the scan with an error status.
			if (device.getName().equalsIgnoreCase(object)){
				return new Status(IStatus.ERROR, "org.eclipse.ui", Messages.MSG_Device_Name_Already_Exists);
			}
		}

		// Also reached when the project has no devices.
		return new Status(IStatus.OK, "org.eclipse.ui", "");
	}

}
