/*
 * Project provider model for the diagnostics aspect. It reports a folder's object type as the top
 * meta-model type and does nothing when a model is initialized. It attaches a child object to a
 * project through an undoable operation on the workspace's transactional editing domain.
 */
package com.dravera.pas.diag.logic.provider.aspect;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ProjectProviderModel implements IProjectProviderModel{

	public ProjectProviderModel(){
	}
	
	

	@Override
	public String getTopOfMetaModelType() {
		// Creates a folder instance only to read its object type string; the instance is not
		// attached to any model here.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}



	@Override
	public void initModel(Object baseObject) {
		// NOP

	}



	public void addToProject(final PBaseObject project, PBaseObject child) {
		// Add the child to the project's children inside an undoable EMF operation.
		final PBaseObject project2add = child;
		 // EMF transactional editing domains require model changes to happen inside a write
		 // transaction, which the operation provides.
		 TransactionalEditingDomain _domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		 IUndoableOperation operation1 = new PASAbstractEMFOperation(_domain, "Add Diagnostics List to Project"){
		 	@Override
		 	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		 		project.getChildren().add(project2add);
		 		
		 		
		 		return Status.OK_STATUS;
		 	}
		 };
		
		 try {
			 // Runs directly, with no monitor or adaptable, instead of going through an operation
			 // history; an ExecutionException is logged and printed, not rethrown.
			 operation1.execute(null, null);
		 } catch (ExecutionException e) {
			 ExceptionLogger.logException(e);
			 e.printStackTrace();
		 }

	}

}
