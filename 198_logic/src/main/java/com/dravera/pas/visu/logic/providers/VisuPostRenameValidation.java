package com.dravera.pas.visu.logic.providers;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class realizes operations to be carried out on the 
 * visu model after an object has been renamed.  In this 
 * case, the function keeps the name of the VisuProgram
 * in sync with the attribute program Name in the model.
 *
 */
public class VisuPostRenameValidation implements IPostRenameValidation {

	/**
	 * A project rename needs no Visu update.
	 */
	@Override
	public void validatePostProjectRename(IPasProject pasProject,
			String oldName, String oldID) {
	}

	@Override
	public void validatePostRename(final PBaseObject objectRenamed) {
		IPasProject pasProject = 
			PlatformLogicPlugin.getProjectManager().getPasProject(objectRenamed);
		
		// The program name is copied inside an EMF operation on the project's editing domain, so
		// the model change is made through that domain.
		IUndoableOperation emfOperation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Rename Visu Program") {

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// Every renamed object reaches this point, but only VisuProgram instances are
				// updated.
				if (VisuEngModelPackage.eINSTANCE.getVisuProgram().isInstance(objectRenamed)) {
					VisuProgram vp = (VisuProgram) objectRenamed;
					vp.setProgramName(vp.getName());
				}
				return null;
			}
			
		};
		
		try {
			emfOperation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		

	}

}
