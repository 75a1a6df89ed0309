package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command to update the negation of an input interface.
 *
 */
public class UpdateInputInterfaceNegatedCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateInputInterfaceNegatedCommand.class);
	
	/** Flag indicating if the input value should be negated. */
	private boolean _negated;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param negated
	 */
	public UpdateInputInterfaceNegatedCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, boolean negated) {
		super(domain, "UpdateInputInterfaceNegatedCommand", block, interfaceName);
		// The flag is passed unchanged to the controller for the named input interface.
		_negated = negated;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			// The controller is looked up by the block, not by the program.
			getTypesController().updateInputInterfaceNegated(getBlock(), getInterfaceName(), _negated);
		} catch(Exception e) {
			// A failure is logged and returned as an error result rather than being reported as
			// OK.
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}
		
		return CommandResult.newOKCommandResult();
	}
}
