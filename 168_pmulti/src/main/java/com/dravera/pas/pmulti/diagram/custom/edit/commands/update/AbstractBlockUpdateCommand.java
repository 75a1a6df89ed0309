package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Base command of all update commands. The command provides access to the
 * block, the types controller and the pms
 *
 */
public abstract class AbstractBlockUpdateCommand extends AbstractTransactionalCommand {

	/** Block the edit request was executed for. */
	private AbstractBlock _block;

	/**
	 * Create a new command
	 * 
	 * @param domain
	 * @param label
	 * @param block
	 */
	public AbstractBlockUpdateCommand(TransactionalEditingDomain domain, String label, AbstractBlock block) {
		// No affected files are passed to the base command. The block is stored as given and is
		// not checked for null, so every getter below assumes a non-null block.
		super(domain, label, null);
		_block = block;
	}

	/**
	 * Perform the change for the block.
	 */
	@Override
	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException;

	/**
	 * Get the block in context of which the update happens.
	 * 
	 * @return updated block
	 */
	protected AbstractBlock getBlock() {
		return _block;
	}

	/**
	 * The controller is looked up by the block here, while the block-level commands look it up by
	 * the program from getPasMultiProgram.
	 */
	protected TypesController getTypesController() {
		return TypesController.getInstance(getBlock());
	}

	/**
	 * Get the sdm containing the block.
	 * 
	 * @return sdm
	 */
	protected PasMultiProgram getPasMultiProgram() {
		// The program is resolved through the block's project, so the block must already belong to
		// a project.
		return MultiModelUtils.getPasMultiProgram(getProject());
	}
	
	protected Project getProject() { 
		return getBlock().getProject();
	}
}
