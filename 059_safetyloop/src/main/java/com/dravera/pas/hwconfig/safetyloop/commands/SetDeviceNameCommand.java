/*
 * Renames a hardware device through a transactional command, so the rename runs inside a write
 * transaction on the device's editing domain and can be undone through the command history.
 */
package com.dravera.pas.hwconfig.safetyloop.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDeviceNameCommand extends AbstractTransactionalCommand {
	private final HardwareDevice hardwareDevice;
	private final String deviceName;

	public SetDeviceNameCommand(final HardwareDevice hardwareDevice, final String deviceName) {
		// The device serves both to choose the editing domain and as the object that is changed;
		// the label is empty and the affected files are null.
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice), "", null);
		this.hardwareDevice = hardwareDevice;
		this.deviceName = deviceName;
	}

	@Override
	protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
		hardwareDevice.setName(deviceName);
		return CommandResult.newOKCommandResult();
	}
}
