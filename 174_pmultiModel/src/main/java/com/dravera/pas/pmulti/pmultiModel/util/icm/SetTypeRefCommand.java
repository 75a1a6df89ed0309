/*
 * Defines a transactional command that, when it runs, sets the safety type of a page definition
 * inside the editing domain of that definition's project.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetTypeRefCommand extends AbstractTransactionalCommand {

	private PageDefinition _pageDefinition;
	private Safetytype _safetytype;

	public SetTypeRefCommand(PageDefinition pageDef, Safetytype safetytype) {
		// pageDef is read here for its project, so it must be non-null at construction, before the
		// null check in doExecuteWithResult is ever reached.
		super(MultiModelUtils.getTransactionalEditingDomain(pageDef.getProject()),"setTypeRef",null);
		_pageDefinition = pageDef;
		_safetytype = safetytype;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Both branches report OK, and a null definition just skips the assignment. A null safety
		// type is stored as given.
		if (_pageDefinition != null) {
			_pageDefinition.setSafetytype(_safetytype);
			// return the result of the command
			return CommandResult.newOKCommandResult();
		} else {
			// return the result of the command
			return CommandResult.newOKCommandResult();
		}
	}
}
