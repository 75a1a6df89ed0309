/*
 * Replaces the aspect block type of an aspect block inside a transactional command. Execution
 * first destroys the block's current type. It then links the block and the new type in both
 * directions and copies the type's safety type to the block. Finally, helper utilities update the
 * block, create its block instances and update its position on the page.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.logic.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class SetAspectBlockTypeCommand extends AbstractTransactionalCommand {

	private final AspectBlock block;
	private final AspectBlockType type;

	public SetAspectBlockTypeCommand(AspectBlock block, AspectBlockType type, AbstractContainer container) {
		// The editing domain comes from the block itself, while the destroy request below uses the
		// domain of the active project.
		super(TransactionUtil.getEditingDomain(block), "Set Aspect Block's Aspect Block Type", null);
		this.block = block;
		this.type = type;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		AspectBlockType emptyAbt = block.getAbType();

		// Delete the old AspectBlockType first.

		Project project = PlatformUIPlugin.getProjectManager().getActiveProject();

		// The false flag asks GMF to destroy the old type without a confirmation prompt.
		DestroyElementRequest destroyABT = new DestroyElementRequest(
				MultiModelUtils.getTransactionalEditingDomain(project), emptyAbt, false);
		DestroyElementCommand commandABT = new PMultiDestroyElementCommand(destroyABT);
		try {
			// A failed destroy is logged and printed, but execution goes on and the block still
			// receives the new type.
			commandABT.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}


		block.setAbType(type);
		block.setSafetytype(type.getSafetytype());

		// Adds the block to the new type's own list, so the link is held on both sides.
		type.getAspectBlocks().add(block);

		// These helpers run only after the type and safety type are set on the block.
		AspectBlockUtils.updateNewAspectBlock(block, type);
		BlockInstanceUtils.createBlockInstances(block, false);

		PageUtils.updateBlockPosition(block);

		return null;
	}

}
