/*
 * Defines a transactional command that sets the ID of an interface model object to a given string
 * when it runs. The editing domain comes from the project of the program passed in, so the write
 * happens inside that project's transaction. The program must be non-null, because its project is
 * read in the constructor.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Specific command to add object id into the ICM
 *
 */
class SetObjectIDCommand extends AbstractTransactionalCommand {
	IMInterface _eobject;
	String _id;
	PasMultiProgram _prog;
	
	public SetObjectIDCommand(IMInterface eobject, String id, PasMultiProgram prog) {
		super(MultiModelUtils.getTransactionalEditingDomain(prog.getProject()),"",null);
		this._eobject = eobject;
		this._id = id;
		this._prog = prog;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		// This is the only change the command makes, and it reports OK without checking the ID or
		// the object first.
		_eobject.setId(_id);
		
		// return the result of the command
		return CommandResult.newOKCommandResult();
	}
}
