/*
 * Writes the fs cycle time of a hardware device's head module through a GMF transactional command.
 * The device's editing domain is resolved at construction. The value is stored only when the
 * command executes, within that domain's transaction.
 */
package com.dravera.pas.hwconfig.integration.internal.command;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetCycleTimeFsCommand extends AbstractTransactionalCommand {

	private final HardwareDevice _hardwareDevice;
	private final int fsCycleTime;

	public SetCycleTimeFsCommand(HardwareDevice hardwareDevice,
			int fsCycleTime) {
		// Resolves the editing domain from the device rather than the module, so the command is
		// bound to the domain owning the device.
		super(HwconfigWEDUtils.getInstance()
				.getTransactionalEditingDomain(hardwareDevice), "", null);
		_hardwareDevice = hardwareDevice;
		this.fsCycleTime = fsCycleTime;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Expects the first logical module to be a HeadModule. An empty list throws
		// IndexOutOfBoundsException, and another module type throws ClassCastException.
		HeadModule hModule = (HeadModule) _hardwareDevice.getLogicalModules()
				.get(0);
		// Stores the int as given, with no range check, before reporting OK.
		hModule.setFsCycleTime(fsCycleTime);
		return CommandResult.newOKCommandResult();
	}
}
