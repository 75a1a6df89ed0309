/*
 * Rejects a new device name that another device in the project already uses, ignoring case, while
 * letting a device keep the name it had before renaming.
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
 * Checks if another Device already uses the new name. Devices named like the original name are ignored.
 * 
 */
public class CommonRenamingValidationRule implements ITextBoxValidationRules{
	
	private Project _project;
	/**
	 * Name held when the rename began; devices whose name matches it, ignoring case, are skipped
	 * in the clash check.
	 */
	private String _originalName;

	public static final int DEVICE_NAME_MAX_LENGTH = 55;
	
	public CommonRenamingValidationRule(Project project, String originalName){
		_project = project;
		_originalName = originalName;
	}

	@Override
	public IStatus validate(String object) {
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(_project);
		
		for (Device device : devices){
			// Example: with original "Pump1", input "pump1" passes because its only match is
			// skipped, while input "Valve" fails if a device "VALVE" exists.
			if (device.getName().equalsIgnoreCase(object) && !device.getName().equalsIgnoreCase(_originalName)){
				return new Status(IStatus.ERROR, "org.eclipse.ui", Messages.MSG_Device_Name_Already_Exists);
			}
		}
		
		return new Status(IStatus.OK, "org.eclipse.ui", "");
	}

}
