package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Command to update the safety of a block.
 *
 */
public class UpdateBlockSafetyTypeCommand extends AbstractBlockUpdateCommand {

	/** Safety to set. */
	private Safetytype _safetyType;

	/**
	 * Create a new command.
	 * 
	 * @param safetyType
	 *            safety to set
	 */
	public UpdateBlockSafetyTypeCommand(TransactionalEditingDomain domain, AbstractBlock block,
			Safetytype safetyType) {
		super(domain, "UpdateBlockSafetyTypeCommand", block);
		_safetyType = safetyType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The controller is looked up by the program, not by the block.
		TypesController controller = TypesController.getInstance(getPasMultiProgram());
		// Unlike the other block-level commands, a failure here prints the stack trace; it returns
		// an error result carrying the exception, as they do.
		try {
			controller.updateBlockSafety(getBlock(), _safetyType);
		} catch (Exception e) {
			e.printStackTrace();
			return  CommandResult.newErrorCommandResult(e);
		}
		return CommandResult.newOKCommandResult();
	}
}
