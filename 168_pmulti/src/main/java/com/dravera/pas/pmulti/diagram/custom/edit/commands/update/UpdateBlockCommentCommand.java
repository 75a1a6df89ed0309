/*
 * Sets a block's comment inside the editing domain's transaction, leaving the existing comment
 * untouched when the new one is null or empty, and always reports an OK result.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class UpdateBlockCommentCommand extends AbstractBlockUpdateCommand {

	private String _comment;

	public UpdateBlockCommentCommand(TransactionalEditingDomain domain, AbstractBlock block, String comment) {
		super(domain, "UpdateBlockCommentCommand", block);
		_comment = comment;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A null or empty comment is skipped, so this command cannot clear a comment; for example,
		// passing "" leaves the old text in place and still returns OK.
		if (_comment != null && !_comment.isEmpty()) {
			getBlock().setComment(_comment);
		}

		return CommandResult.newOKCommandResult();
	}
}
