package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command to set a named attribute of a block to a string value through the types controller.
 */
public class UpdateBlockAttributeCommand extends AbstractBlockUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateBlockAttributeCommand.class);
			
	/** Name of the attribute. */
	private String _name;
	/** Value of the attribute. */
	private String _value;

	/**
	 * Create a new command.
	 * 
	 * @param domain
	 * @param block
	 * @param name
	 * @param value
	 */
	public UpdateBlockAttributeCommand(TransactionalEditingDomain domain, AbstractBlock block, String name,
			String value) {
		super(domain, "UpdateBlockAttributesCommand", block);
		_name = name;
		_value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The controller is looked up by the program, not by the block as getTypesController does.
		TypesController controller = TypesController.getInstance(getPasMultiProgram());
		// Any exception from the update is logged and returned as an error result.
		try { 
			controller.updateAttribute(getBlock(), _name, _value);
		} catch(Exception e) { 
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}
		return CommandResult.newOKCommandResult();
	}
}
