/*
 * Copies the pending path and name from each BatchIMVar onto the interface-model variable it
 * wraps. All of these changes run in one transactional command on the module's editing domain, so
 * the whole batch forms a single undoable change.
 */
package com.dravera.pas.hwconfig.safetyloop.commands;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.safetyloop.BatchIMVar;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

	public class GroupSetImvarPathCommand extends AbstractTransactionalCommand {
		private ArrayList<BatchIMVar> vars;
		
		public GroupSetImvarPathCommand(ArrayList<BatchIMVar> vars, IOModule module) {

			// The module is used only to look up the editing domain; the label is empty and no
			// affected files are given.
			super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(module), "", null);
			this.vars=vars;
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

			// An empty list changes nothing and still returns an OK result.
			for (BatchIMVar var: vars) {
				var.getImVar().setPath(var.getPath());
				var.getImVar().setName(var.getName());
			}
			return CommandResult.newOKCommandResult();
		}
	};
