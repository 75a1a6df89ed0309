/*
 * Writes the st cycle time of a hardware device's head module through a GMF transactional command.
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

public class SetCycleTimeStCommand extends AbstractTransactionalCommand {

	private final HardwareDevice hardwareDevice;
	private final int stCycleTime;

	public SetCycleTimeStCommand(HardwareDevice hardwareDevice,
			int stCycleTime) {
		// Resolves the editing domain from the device and passes an empty label and no affected
		// files.
		super(HwconfigWEDUtils.getInstance()
				.getTransactionalEditingDomain(hardwareDevice), "", null);
		this.hardwareDevice = hardwareDevice;
		this.stCycleTime = stCycleTime;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Reads the head module as element 0 of the logical modules. An empty list throws
		// IndexOutOfBoundsException, and a non-HeadModule throws ClassCastException.
		HeadModule hModule = (HeadModule) hardwareDevice.getLogicalModules()
				.get(0);
		// Stores the int unchecked, so zero or negative values reach the model as given. The
		// command then reports OK.
		hModule.setStCycleTime(stCycleTime);
		return CommandResult.newOKCommandResult();
	}

}
