/*
 * Wraps, as a GMF transactional command, the step that gives a hardware device a newly created
 * failsafe simulation IO object.
 */
package com.dravera.pas.hwconfig.logic.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigSimuIOUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * AddFailsafeSimuIOCommand for hardwareDevice.
 */
public final class AddFailsafeSimuIOCommand extends AbstractTransactionalCommand {

	private HardwareDevice _hardwareDevice;

	/**
	 * Constructor.
	 * 
	 * @param hardwareDevice the hardware device
	 */
	public AddFailsafeSimuIOCommand(HardwareDevice hardwareDevice) {
		// The editing domain is looked up from the device itself; the label is empty and no
		// affected files are passed.
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice),"", null);
		_hardwareDevice = hardwareDevice;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Overwrites any failsafe simulation IO already set on the device, inside the domain's
		// write transaction.
		_hardwareDevice.setFsSimuIO(HwconfigSimuIOUtils.createFailsafeSimuIO(_hardwareDevice));
		// The OK result carries the device as its return value.
		return CommandResult.newOKCommandResult(_hardwareDevice);
	}
}
