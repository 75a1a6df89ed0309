/*
 * Sets the activation-test flag of an Output model element through a GMF transactional command.
 * The constructor binds the command to the editing domain that owns the output. The flag is
 * written only when the command executes, inside that domain's write transaction.
 */
package com.dravera.pas.hwconfig.integration.internal.command;

import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetActivationTestCommand extends AbstractTransactionalCommand {
	private final Output fsoutput;
	private final boolean activationTest;

	public SetActivationTestCommand(Output fsoutput, boolean activationTesst) {
		// The editing domain is looked up from the output itself. The command gets an empty label
		// and no affected-files list.
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(fsoutput),
				"", null);
		this.fsoutput = fsoutput;
		this.activationTest = activationTesst;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor m,
			IAdaptable info) throws ExecutionException {
		// Copies the constructor's value into the output's on-test flag. The result is always OK,
		// since this method reports no failure of its own.
		fsoutput.setOnTest(activationTest);
		return CommandResult.newOKCommandResult();
	}

}
