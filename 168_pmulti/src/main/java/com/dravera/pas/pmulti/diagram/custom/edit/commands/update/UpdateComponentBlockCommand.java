/*
 * Rewrites a compound block's instance name, author, creation date, comment and parameters through
 * BlockUpdater, then saves the page that holds the block. The save runs after the update, so the
 * stored page carries the new values. No exception is caught, so a failure in either the update or
 * the save leaves the method by throwing rather than as an error result.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Date;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class UpdateComponentBlockCommand extends AbstractBlockUpdateCommand {

	private String _author;
	private Date _creationDate;
	private String _comment;
	private String _instanceName;
	private Map<String, String> _parameters;

	public UpdateComponentBlockCommand(TransactionalEditingDomain domain, CompoundBlock block, String instanceName,
			String author, Date creationDate, String comment, Map<String, String> parameters) {
		super(domain, "UpdateComponentBlockCommand", block);
		_author = author;
		_creationDate = creationDate;
		_comment = comment;
		_instanceName = instanceName;
		_parameters = parameters;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// The constructor accepts only a CompoundBlock and the private field has no setter, so
		// this cast holds for every block this command is given.
		CompoundBlock compoundBlock = (CompoundBlock) getBlock();

		BlockUpdater.UpdateComponentBlock(compoundBlock, _instanceName, _author, _creationDate, _comment, _parameters);
		
		Page page = MultiModelUtils.getPageFromChild(compoundBlock);
		
		// The save is done here, inside the command, right after the model change rather than left
		// to a later step.
		MultiModelUtils.savePage(page);
		
		return CommandResult.newOKCommandResult();
	}
}
