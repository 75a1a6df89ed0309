package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * The Class BlockEditCommand.
 */
public class BlockEditCommand extends AbstractTransactionalCommand {

	/** The required containers. */
	private final int _reqContainers;
	
	/** The abstract block. */
	AbstractBlock _block;

	/**
	 * Instantiates a new block edit command.
	 * 
	 * @param block
	 *            the block
	 * @param reqContainers
	 *            the required containers
	 */
	public BlockEditCommand(AbstractBlock block,
			int reqContainers) {
		// The block is dereferenced before any field is set, so a null block fails here; the
		// editing domain always comes from the block's own project.
		super(MultiModelUtils.getTransactionalEditingDomain(block.getProject()), "Set Data", null);
		_reqContainers = reqContainers;
		_block = block;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand
	 * #doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
	 * org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Runs inside the command's transaction, so the base class can undo the new value.
		_block.setRequiredContainers(_reqContainers);
		return CommandResult.newOKCommandResult();
	}

}
