/*
 * Deletes the workspace file that backs an interface model root and then drops that model's
 * resource from the owning project's resource set, all inside an EMF transactional operation. The
 * file comes from the root's resource through WorkspaceSynchronizer, and the project is looked up
 * from that file.
 */
package com.dravera.pas.platform.interaspect.services.operations;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class RemoveInterfaceModelFileAndResourceOperation
		extends PASAbstractEMFOperation {

	// Interface model root, which is to be removed.
	InterfaceModelRoot _interfaceModelRoot = null;

	public RemoveInterfaceModelFileAndResourceOperation(
			TransactionalEditingDomain domain, String label,
			InterfaceModelRoot rootModel) {
		super(domain, label);
		// The root must still be attached to a resource when doExecute runs, because both the file
		// and the project are resolved from its eResource.
		this._interfaceModelRoot = rootModel;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		_interfaceModelRoot.getId();

		// The project lookup takes the resolved file, so the file must be found first.
		IFile ifile = WorkspaceSynchronizer
				.getFile(_interfaceModelRoot.eResource());
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProjectForIFile(ifile);

		try {
			// The file is deleted before the resource is removed, with force set to true. If
			// deletion throws a CoreException, the resource is left in the resource set.
			ifile.delete(true, new NullProgressMonitor());
			pasProject.getResourceSet().getResources().remove(
					_interfaceModelRoot.eResource());
		} catch (CoreException e) {
			// The failure is logged and reported as a cancel status, so no ExecutionException
			// reaches the caller.
			ExceptionLogger.logException(e);
			return Status.CANCEL_STATUS;
		}

		return Status.OK_STATUS;
	}
}
