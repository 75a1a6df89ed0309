/*
 * Shows or hides one named input interface on a block by handing the block, the interface name and
 * a boolean to the types controller. A thrown exception is logged at error level and returned in
 * an error result; a normal return gives an OK result.
 */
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
 * Command for update of an input interface for the hidden parameter.
 *
 */
public class UpdateInputInterfaceVisibleCommand extends AbstractInterfaceUpdateCommand {

	private static Logger _logger = PlatformCorePlugin.getLogger(UpdateInputInterfaceVisibleCommand.class);
	
	/** Visibility of the interface. */
	private boolean _visible;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param block
	 * @param interfaceName
	 * @param visible
	 */
	public UpdateInputInterfaceVisibleCommand(TransactionalEditingDomain domain, AbstractBlock block,
			String interfaceName, boolean visible) {
		super(domain, "UpdateInputInterfaceVisibleCommand", block, interfaceName);
		// Both true and false are forwarded as given; the command does not compare them with the
		// interface's current visibility first, so setting the same value again still calls the
		// controller.
		_visible = visible;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		try { 
			getTypesController().updateInputInterfaceVisible(getBlock(), getInterfaceName(), _visible);
		} catch(Exception e) { 
			_logger.error(e);
			return CommandResult.newErrorCommandResult(e);
		}
		
		return CommandResult.newOKCommandResult();
	}
}
