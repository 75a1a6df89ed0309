/*
 * Replaces the data type of one named input interface on a block: the block, the interface name
 * held by the base class and the new type go to the types controller in a single call. An
 * exception from that call is logged and returned as an error result holding it; otherwise the
 * result is OK.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command for update of an input interface for the type update.
 *
 */
public class UpdateInputInterfaceTypeCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateInputInterfaceTypeCommand.class);

	/** New data type of the interface. */
	private AIfaceDataType _dataType;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param dataType
	 */
	public UpdateInputInterfaceTypeCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, AIfaceDataType dataType) {
		super(domain, "UpdateInputInterfaceTypeCommand", block, interfaceName);
		// The data type is kept exactly as passed in, so a null is forwarded to the controller
		// without any check here.
		_dataType = dataType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			getTypesController().updateInputInterfaceType(getBlock(), getInterfaceName(), _dataType);
		} catch(Exception e) { 
			_logger.error(e);
			// The caught exception becomes the payload of the error result, so callers can inspect
			// its cause.
			return CommandResult.newErrorCommandResult(e);
		}
		
		return CommandResult.newOKCommandResult();
	}
}
