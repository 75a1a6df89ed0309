/*
 * Wraps, as a GMF transactional command, the step that gives a hardware device a newly created
 * standard simulation IO object.
 */
package com.dravera.pas.hwconfig.logic.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigSimuIOUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * AddStandardSimuIOCommand for hardwareDevice.
 */
public final class AddStandardSimuIOCommand extends AbstractTransactionalCommand {

	private HardwareDevice _hardwareDevice;

	/**
	 * Constructor.
	 * 
	 * @param hardwareDevice the hardware device
	 */
	public AddStandardSimuIOCommand(HardwareDevice hardwareDevice) {
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice),"", null);
		// The null check runs after the super call, so the editing-domain lookup has already been
		// handed the argument by then.
		Assert.isNotNull(hardwareDevice);
		_hardwareDevice = hardwareDevice;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Replaces any standard simulation IO already on the device; the OK result carries the
		// device as its value.
		_hardwareDevice.setStSimuIO(HwconfigSimuIOUtils.createStandardSimuIO(_hardwareDevice));
		return CommandResult.newOKCommandResult(_hardwareDevice);
	}
}
