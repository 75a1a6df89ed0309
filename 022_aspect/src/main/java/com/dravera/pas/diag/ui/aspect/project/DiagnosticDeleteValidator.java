/*
 * Clears every diagnostic item of a project's first diagnostic aspect after a project or an
 * application has been deleted. For a deleted project, the aspect is looked up among that
 * project's own children. For a deleted application, it is looked up among the children of the
 * application's parent project. Each branch wraps the clear in an editing-domain operation and
 * executes it at once, logging any ExecutionException instead of rethrowing it.
 */
package com.dravera.pas.diag.ui.aspect.project;

import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ApplicationImpl;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DiagnosticDeleteValidator implements IPostDeleteValidation {

	public void validatePostDelete(PBaseObject objectDeleted) {

		// The comparison is by exact class, so a subclass of ProjectImpl or ApplicationImpl
		// matches neither branch and nothing is cleared.
		if(objectDeleted.getClass() == ProjectImpl.class) {
			ArrayList al = ((ProjectImpl)objectDeleted).getAllChildren(DiagnosticAspectImpl.class);
			// get(0) picks the first aspect found; if the project has none, the empty list throws
			// IndexOutOfBoundsException before any change is made.
			final DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)al.get(0);			
			IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					diagAspect.getDiagnosticItems().clear();
					
					return Status.OK_STATUS;
				}
				
			};
			try {
				// Null is passed for both the monitor and the info, and doExecute reads neither.
				operation.execute(null, null);
			} catch (ExecutionException e) {

				// The error is logged and printed but not rethrown, so validatePostDelete returns
				// normally.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}			
		} else if(objectDeleted.getClass() == ApplicationImpl.class) {
			// The application's parent is cast to ProjectImpl, and the aspect is searched for in
			// that project.
			ProjectImpl project = (ProjectImpl)((ApplicationImpl)objectDeleted).getParent();
			ArrayList al = project.getAllChildren(DiagnosticAspectImpl.class);
			final DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl)al.get(0);			
			IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					diagAspect.getDiagnosticItems().clear();
					
					return Status.OK_STATUS;
				}
				
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {

				ExceptionLogger.logException(e);
				e.printStackTrace();
			}			
		}
		
	}

	
	
}
