/*
 * Creates a project's used-DID model when a project is set up. initModel makes an empty
 * DiagnosticIDInfo and initializes it in the resource usedDID.did under the project's src folder,
 * using the project's transactional editing domain. It then adds the model to the parent's
 * children in a separate operation on the workspace editing domain. An ExecutionException from
 * either step is logged, and the method goes on.
 */
package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Creates a project's used-DID model: a DiagnosticIDInfo in its own resource in the project's
 * src folder, added to the project's children.
 */
public class ProjectProviderUsedDIDModel implements IProjectProviderModel {

	/**
	 * The file name and extension are joined into "usedDID.did", and that name is resolved through
	 * getSrcURI.
	 */
	public static final String DID_FILE_NAME = "usedDID";
	public static final String DID_FILE_EXT = "did";

	@Override
	public String getTopOfMetaModelType() {
		// A throwaway instance is created only so its object type string can be asked for.
		return ModelFactory.eINSTANCE.createDiagnosticIDInfo().getObjectType();
	}

	@Override
	public void initModel(final Object parent) {
		// A parent that is not a PBaseObject is ignored, and nothing is created.
		if (!(parent instanceof PBaseObject)) {
			return;
		}
		final PBaseObject parentObject = (PBaseObject) parent;
		final DiagnosticIDInfo didInfo = ModelFactory.eINSTANCE.createDiagnosticIDInfo();

		// The resource lives in the project's own editing domain, while the child link below is
		// added through the workspace editing domain.
		final IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(parentObject);
		final TransactionalEditingDomain domain = pasProj.getTransactionalEditingDomain();
		final URI uri = pasProj.getSrcURI(DID_FILE_NAME + "." + DID_FILE_EXT);
		// With loadOnDemand set to false, this only finds a resource already in the resource set.
		// When there is none, a new resource is created at the same URI.
		Resource resource = domain.getResourceSet().getResource(uri, false);
		if (resource == null) {
			resource = domain.getResourceSet().createResource(uri);
		}
		try {
			// Runs with a null IAdaptable. If it fails, the failure is logged and the model is
			// still added as a child below.
			new InitializeSemanticCommand(resource, domain, didInfo).execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

		// The children list is changed inside doExecute of an operation built on the workspace
		// editing domain and labelled "DID initModel".
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "DID initModel") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				parentObject.getChildren().add(didInfo);
				return Status.OK_STATUS;
			}
		};
		try {
			// Executed directly with a null monitor and null info, without going through an
			// operation history.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
