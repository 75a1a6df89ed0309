/*
 * Sets up the network part of a new project. For a project parent it creates a network container
 * with default settings and attaches it to the project through an undoable operation on the
 * project's transactional editing domain. It then creates and serialises the container's semantic
 * resource. The model's top type is reported as the folder object type.
 */
package com.dravera.pas.network.logic.providers;

import com.dravera.pas.network.logic.utils.NetworkResourceUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Project model provider for Network.
 */
public class ProjectProvider implements IProjectProviderModel {

	private static final String SAFETYNETP_CONFIGURATION = "SafetNETp Configuration";

	/**
	 * Return type of a project.
	 */
	@Override
	public String getTopOfMetaModelType() {
		// type of a folder
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	/**
	 * Initialize a new project.
	 *
	 * @param parent
	 *            of new sub Folder's.
	 */
	@Override
	public void initModel(Object parent) {

		// Other parent kinds are ignored, so nothing is created for them.
		if (parent instanceof Project) {

			NetworkContainer networkContainer = NetworkFactory.eINSTANCE.createNetworkContainer();
			networkContainer.setName(SAFETYNETP_CONFIGURATION);
			// The defaults are wait time "Auto", an empty project key and key binding switched
			// off.
			networkContainer.setFsSafetyNetpWaitTime("Auto");

			networkContainer.setProjectKey("");
			networkContainer.setProjectKeyEnabled(false);

			// The container is attached before its semantic resource is created and written.
			addNetworkContainerToProject((PBaseObject) parent, networkContainer);

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((Project) parent);
			NetworkResourceUtils.createAndSerialiseNetworkContainerSemanticResource(pasProject, networkContainer);
		}
	}

	/**
	 * Small helper to add the network container to a project element.
	 *
	 * @param project
	 *            element to add the container to
	 * @param child
	 *            network container to add
	 */
	private void addNetworkContainerToProject(PBaseObject project, final NetworkContainer child) {
		// The project handle is looked up again from the model element to reach its editing
		// domain.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Add Network Folder to Project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The add result decides the status: true gives OK, false gives CANCEL, and
				// neither case throws.
				boolean result = project.getChildren().add(child);
				if (result) {
					return Status.OK_STATUS;
				} else {
					return Status.CANCEL_STATUS;
				}
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

}
