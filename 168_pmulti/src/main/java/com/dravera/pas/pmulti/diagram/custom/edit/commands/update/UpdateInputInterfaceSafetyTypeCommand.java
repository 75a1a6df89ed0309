/*
 * Sets the safety type of one named input interface on a block by handing the block, the interface
 * name and the new type to the types controller. The controller is looked up from the block on
 * each run, not from the program as the block-level commands do. Any exception is logged and
 * turned into an error result carrying it, so callers see failure through the result instead of a
 * thrown exception.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command to update the safety of a input interface.
 *
 */
public class UpdateInputInterfaceSafetyTypeCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateInputInterfaceSafetyTypeCommand.class);
	
	/** New safety category of the interface. */
	private Safetytype _safetyType;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param safetyType
	 */
	public UpdateInputInterfaceSafetyTypeCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, Safetytype safetyType) {
		super(domain, "UpdateInputInterfaceSafetyTypeCommand", block, interfaceName);
		// The safety type is stored as given, with no check, so a null reaches the controller
		// unchanged.
		_safetyType = safetyType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			getTypesController().updateInputInterfaceSafety(getBlock(), getInterfaceName(), _safetyType);
		} catch(Exception e) { 
			_logger.error(e);
			// Returning here skips the OK result below, so each run yields exactly one result.
			return CommandResult.newErrorCommandResult(e);
		}
		
		return CommandResult.newOKCommandResult();
	}
}
