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
 * Command to set the visibility of a block's diagnostic interface.
 *
 */
public class UpdateBlockDiagnosticInterfaceVisibleCommand extends AbstractBlockUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateBlockDiagnosticInterfaceVisibleCommand.class);
	
	/** Name of a block's diagnostic interface. */
	private String _name;

	/** Value defining the visibility of the block's diagnostic interface. */
	private boolean _value;

	/**
	 * Create a new command.
	 * 
	 * @param domain
	 * @param block
	 * @param name
	 * @param value
	 */
	public UpdateBlockDiagnosticInterfaceVisibleCommand(TransactionalEditingDomain domain, AbstractBlock block, String name,
			boolean value) {
		super(domain, "UpdateBlockDiagnosticInterfaceVisibleCommand", block);
		_name = name;
		// The boolean is passed unchanged to the controller, with the interface chosen by name.
		_value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The controller is looked up by the program, not by the block as getTypesController does.
		TypesController controller = TypesController.getInstance(getPasMultiProgram());
		
		// A failure is logged and an error result is returned, as the interface commands
		// do.
		try { 
			controller.updateDiagnosticInterfaceVisible(getBlock(), _name, _value);
		} catch(Exception e) { 
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}

		return CommandResult.newOKCommandResult();
	}
}
