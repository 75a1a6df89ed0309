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
 * Command to update the negation of an output interface.
 *
 */
public class UpdateOutputInterfaceNegatedCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateOutputInterfaceNegatedCommand.class);
	
	/** Flag indicating if the output value should be negated. */
	private boolean _visible;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param visible
	 */
	public UpdateOutputInterfaceNegatedCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, boolean visible) {
		super(domain, "UpdateOutputInterfaceNegatedCommand", block, interfaceName);
		// This flag is passed as the negation value to updateOutputInterfaceNegated for the named
		// output interface.
		_visible = visible;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			// The controller is looked up by the block, not by the program.
			getTypesController().updateOutputInterfaceNegated(getBlock(), getInterfaceName(), _visible);
		} catch(Exception e) {
			// A failure is logged and returned as an error result rather than being reported as
			// OK.
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}
		
		return CommandResult.newOKCommandResult();
	}
}
