/*
 * Wraps one assignment of a test-pulse type to one input in a transactional command, so the change
 * runs through the editing domain that owns that input.
 */
package com.dravera.pas.hwconfig.integration.internal.command;

import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetTestPulseTypeCommand extends AbstractTransactionalCommand
{
	private final Input fsinput;
	private final TestPulseType testPulse;

	public SetTestPulseTypeCommand(Input fsinput, TestPulseType testPulse)
	{
		// The domain is looked up from the input at construction; the label is empty and no
		// affected files are listed.
		super(HwconfigWEDUtils.getInstance()
				.getTransactionalEditingDomain(fsinput), "", null); //$NON-NLS-1$
		this.fsinput = fsinput;
		this.testPulse = testPulse;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException
	{
		// The type is applied as given, with no check against descriptors or fail-safe status.
		fsinput.setTestPulse(testPulse);
		return CommandResult.newOKCommandResult();

	}

}
