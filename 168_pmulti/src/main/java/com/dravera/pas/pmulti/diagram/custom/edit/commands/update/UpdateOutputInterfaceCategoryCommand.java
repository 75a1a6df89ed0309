package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command for update of an output for update of category.
 *
 */
public class UpdateOutputInterfaceCategoryCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateOutputInterfaceCategoryCommand.class);
	
	/** New category of the interface. */
	private InterfaceCategory _category;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param category
	 */
	public UpdateOutputInterfaceCategoryCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, InterfaceCategory category) {
		super(domain, "UpdateOutputInterfaceCategoryCommand", block, interfaceName);
		// The category is stored as given. A null category is not rejected here.
		_category = category;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			// The controller is looked up by the block, not by the program.
			getTypesController().updateOutputInterfaceCategory(getBlock(), getInterfaceName(), _category);
		} catch(Exception e) { 
			// A failure is logged and returned as an error result with the exception, like the
			// attribute, diagnostic and parameter commands.
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}
		return CommandResult.newOKCommandResult();
	}
}
