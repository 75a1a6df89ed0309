/*
 * Wraps a refresh of one hardware device in a transactional command, so
 * HwconfigModelUtils.refreshHardwareDevice runs inside that device's editing domain.
 */
package com.dravera.pas.hwconfig.model.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RefreshHardwareDeviceCommand extends AbstractTransactionalCommand {

	private HardwareDevice _hardwareDevice;

	public RefreshHardwareDeviceCommand(HardwareDevice hardwareDevice) {
		// The editing domain is looked up from the device itself; the label is empty and no
		// affected files are passed.
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice), "", null);
		this._hardwareDevice = hardwareDevice;
	}

	@Override
	protected CommandResult doExecuteWithResult(
			IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Success is reported once the refresh returns; an exception from it propagates to the
		// caller.
		HwconfigModelUtils.refreshHardwareDevice(_hardwareDevice);
		return CommandResult.newOKCommandResult();
	}

}
