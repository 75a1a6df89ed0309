/*
 * Adds an aspect block type to a types container as a GMF transactional command. It runs in the
 * editing domain taken from the container itself, so the change happens inside that domain's
 * transaction.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AddAspectBlockTypeCommand extends AbstractTransactionalCommand {

	/** The container. */
	private final AspectBlockTypesContainer container;
	
	/** The type. */
	private final AspectBlockType type;
	

	/**
	 * Instantiates a new add aspect block type command.
	 *
	 * @param container the container
	 * @param type the type
	 */
	public AddAspectBlockTypeCommand(AspectBlockTypesContainer container,AspectBlockType type) {
		super(TransactionUtil.getEditingDomain(container), "Add Aspect Block Type", null);
		this.container = container;
		this.type = type;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The contains check prevents duplicates: running the command again with a type already
		// present leaves the children list unchanged.
		if(!container.getChildren().contains(type)){
			container.getChildren().add(type);
		}
		return null;
	}

}
