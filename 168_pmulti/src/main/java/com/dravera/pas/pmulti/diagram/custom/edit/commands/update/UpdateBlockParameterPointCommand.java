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
 * Command to update the parameter point of a block.
 *
 */
public class UpdateBlockParameterPointCommand extends AbstractBlockUpdateCommand {

    private static Logger _logger = PlatformCorePlugin.getLogger(UpdateBlockParameterPointCommand.class);

	/** Name of the parameter. */
	private String _name;

	/** Value of the parameter. */
	private String _value;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param name
	 * @param value
	 */
	public UpdateBlockParameterPointCommand(TransactionalEditingDomain domain, AbstractBlock block, String name,
			String value) {
		super(domain, "UpdateBlockParameterPointCommand", block);
		_name = name;
		// The value stays a string here. This command does no parsing or range check on it.
		_value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The controller is looked up by the program, not by the block as getTypesController does.
		TypesController controller = TypesController.getInstance(getPasMultiProgram());

		// A failure is logged and the command reports an error result.
		try {
			controller.updateParameterPointValue(getBlock(), _name, _value);
		} catch (Exception e) {
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}

		return CommandResult.newOKCommandResult();
	}
}
