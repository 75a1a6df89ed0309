package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation.DomainDialogResult;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.emf.workspace.EMFCommandOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The delete handler of the project view. The domains check a delete before it runs through the
 * pre-delete validations contributed to PRE_DELETE_VALIDATION: a domain names the connections that
 * go with the deleted objects, and may show its own delete dialog and refuse the delete there. The
 * delete is one undoable operation (DeleteOperation): the delete command of the editing domain,
 * then the post-edit providers contributed to POST_EDIT_PROVIDER, which remove the domains' data
 * of the objects (and put it back on undo); the project is saved after each. Before the delete and
 * its redo, the editor link providers contributed to EDITOR_LINK_PROVIDER close the editors of the
 * objects and of the objects below them.
 * The handler asks the user to confirm only when it runs from the workbench (an event with an
 * application context); callers that set a selection and pass an empty event delete without asking.
 */
public class PlatformDeleteHandler extends AbstractHandler {

	public static final String PRE_DELETE_VALIDATION = "com.dravera.pas.platform.gui.preDeleteValidation"; //$NON-NLS-1$

	public static final String PRE_DELETE_VALIDATION_CLASS = "preDeleteValidationClass"; //$NON-NLS-1$

	public static final String POST_EDIT_PROVIDER = "com.dravera.pas.platform.gui.postEditProvider"; //$NON-NLS-1$

	public static final String POST_EDIT_PROVIDER_CLASS = "postEditProviderClass"; //$NON-NLS-1$

	public static final String EDITOR_LINK_PROVIDER = "com.dravera.pas.platform.gui.editorLinkProvider"; //$NON-NLS-1$

	public static final String EDITOR_LINK_PROVIDER_CLASS = "editorLinkProviderClass"; //$NON-NLS-1$

	private static final String DELETE_TITLE = "Confirm Delete"; //$NON-NLS-1$

	private static final String DELETE_MESSAGE = "Do you want to delete the selected items?"; //$NON-NLS-1$

	private static final String DELETE_ONE_MESSAGE = "Do you want to delete ''{0}''?"; //$NON-NLS-1$

	private static final String DELETE_PROJECT_MESSAGE = "Do you want to delete the project ''{0}'' and its directory?"; //$NON-NLS-1$

	private static final String CONNECTIONS_REMOVED = "The delete also removes these shared data connections:"; //$NON-NLS-1$

	private static Logger logger = null;

	/**
	 * The selection to delete when set by a caller; otherwise the current selection of the event.
	 */
	protected IStructuredSelection selection;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformDeleteHandler.class);
		}
		return logger;
	}

	/**
	 * Sets the objects the next execute deletes instead of the event's selection.
	 */
	public void setSelection(IStructuredSelection selection) {
		this.selection = selection;
	}

	/**
	 * Deletes the selected objects of the project (or the selected project itself).
	 * 
	 * @return Boolean.TRUE after a delete, null when nothing was deleted (declined or refused)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection current = selection;
		if (current == null) {
			ISelection eventSelection = HandlerUtil.getCurrentSelection(event);
			if (eventSelection instanceof IStructuredSelection) {
				current = (IStructuredSelection) eventSelection;
			}
		}
		if (current == null || current.isEmpty()) {
			return null;
		}
		boolean interactive = event.getApplicationContext() != null && PlatformUI.isWorkbenchRunning();

		// The project itself (the tester allows it only as the sole selected element)
		if (current.getFirstElement() instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) current.getFirstElement();
			if (interactive && !confirm(NLS.bind(DELETE_PROJECT_MESSAGE, pasProject.getName()))) {
				return null;
			}
			getLogger().log(UserActions.USER_ACTION, "Deleting project " + pasProject.getName()); //$NON-NLS-1$
			PlatformLogicPlugin.getProjectManager().deleteProject(pasProject, true);
			refreshProjectView();
			return Boolean.TRUE;
		}

		List<PBaseObject> selectedObjects = adaptSelection(current);
		if (selectedObjects.isEmpty()) {
			return null;
		}

		// The domains' checks: the connections that go with the objects, then a domain may refuse
		// the delete in its own dialog
		List<IPreDeleteValidation> validations = getPreDeleteValidators();
		List<IACConnection> connections = new ArrayList<IACConnection>();
		for (IPreDeleteValidation validation : validations) {
			List<IACConnection> found = validation.validatePreDelete(selectedObjects);
			if (found != null) {
				for (IACConnection connection : found) {
					if (!connections.contains(connection)) {
						connections.add(connection);
					}
				}
			}
		}
		boolean domainDialogShown = false;
		for (IPreDeleteValidation validation : validations) {
			DomainDialogResult answer = validation.showDomainDeleteDialog(selectedObjects);
			if (answer == DomainDialogResult.CANCEL) {
				getLogger().log(UserActions.USER_ACTION, "Delete refused by " + validation.getClass().getName()); //$NON-NLS-1$
				return null;
			}
			domainDialogShown |= answer == DomainDialogResult.OK;
		}

		// The platform's confirmation, unless a domain already asked the user
		if (interactive && !domainDialogShown) {
			PObject selectedObject = selectedObjects.get(0) instanceof PObject ? (PObject) selectedObjects.get(0) : null;
			StringBuilder message = new StringBuilder(getDialogMessage(selectedObjects, selectedObject));
			if (!connections.isEmpty()) {
				message.append("\n\n").append(CONNECTIONS_REMOVED); //$NON-NLS-1$
				for (IACConnection connection : connections) {
					message.append("\n  ").append(describe(connection)); //$NON-NLS-1$
				}
			}
			if (!confirm(message.toString())) {
				return null;
			}
		}

		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(selectedObjects.get(0));
		if (domain == null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(selectedObjects.get(0));
			if (pasProject == null) {
				getLogger().warn("No editing domain for the objects to delete"); //$NON-NLS-1$
				return null;
			}
			domain = pasProject.getTransactionalEditingDomain();
		}
		// the connections named go with their interfaces, in the domains' post-edit providers
		List<Object> toDelete = new ArrayList<Object>(selectedObjects);
		getLogger().log(UserActions.USER_ACTION, "Deleting " + selectedObjects.size() + " object(s), first: " //$NON-NLS-1$ //$NON-NLS-2$
				+ getName(selectedObjects.get(0)));
		Command command = new DeleteAction(domain, true).createCommand(toDelete);
		if (!command.canExecute()) {
			getLogger().warn("The objects cannot be deleted: " + toDelete); //$NON-NLS-1$
			return null;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(selectedObjects.get(0));
		IStatus status = PlatformTransactionUtils.getWorkspaceOperationHistory()
				.execute(new DeleteOperation(domain, command, selectedObjects, pasProject), null, null);
		return status.isOK() ? Boolean.TRUE : null;
	}

	/**
	 * The delete as one operation of the workspace operation history, in the undo context of the
	 * editing domain's command stack (Edit > Undo of the project view): the delete command, then
	 * the domains' post-delete providers; the project is saved after it, its undo and its redo.
	 */
	static class DeleteOperation extends AbstractOperation {

		private final EMFCommandOperation delete;

		private final List<PBaseObject> deleted;

		private final IPasProject pasProject;

		/** The objects' containers, whose resources may not track their changes */
		private final List<EObject> containers = new ArrayList<EObject>();

		private final List<IPostEditProvider> providers = getPostEditProviders();

		private final List<IEditorLinkProvider> editorLinks = getEditorLinkProviders();

		DeleteOperation(TransactionalEditingDomain domain, Command command, List<PBaseObject> deleted, IPasProject pasProject) {
			super(command.getLabel());
			this.delete = new EMFCommandOperation(domain, command);
			this.deleted = deleted;
			this.pasProject = pasProject;
			for (PBaseObject object : deleted) {
				containers.add(object.eContainer());
			}
			if (domain.getCommandStack() instanceof IWorkspaceCommandStack) {
				addContext(((IWorkspaceCommandStack) domain.getCommandStack()).getDefaultUndoContext());
			}
		}

		@Override
		public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			closeEditors(deleted);
			return deleted(delete.execute(monitor, info));
		}

		@Override
		public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			closeEditors(deleted);
			return deleted(delete.redo(monitor, info));
		}

		/**
		 * Closes the editors of the objects and of the objects below them, without saving (editors
		 * are only open in the workbench; the PAS API's deletes run without it).
		 */
		private void closeEditors(List<PBaseObject> objects) {
			if (!PlatformUI.isWorkbenchRunning()) {
				return;
			}
			for (PBaseObject object : objects) {
				for (IEditorLinkProvider editorLink : editorLinks) {
					editorLink.closeEditor(object);
				}
				closeEditors(object.getChildren());
			}
		}

		@Override
		public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			IStatus status = delete.undo(monitor, info);
			if (status.isOK()) {
				for (IPostEditProvider provider : providers) {
					provider.undoPostDelete(new ArrayList<PBaseObject>(deleted));
				}
				saved();
			}
			return status;
		}

		@Override
		public boolean canUndo() {
			return delete.canUndo();
		}

		@Override
		public boolean canRedo() {
			return delete.canRedo();
		}

		private IStatus deleted(IStatus status) {
			if (status.isOK()) {
				for (IPostEditProvider provider : providers) {
					provider.validatePostDelete(new ArrayList<PBaseObject>(deleted));
				}
				saved();
			}
			return status;
		}

		private void saved() {
			if (pasProject != null) {
				PlatformLogicPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(), containers);
				try {
					pasProject.saveAllResources();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
			refreshProjectView();
		}
	}

	/**
	 * Deletes the objects, with all references to them, through the delete action's editing domain
	 * as one undoable operation of the workspace operation history.
	 * 
	 * @param deleteAction the delete action of the domain holding the objects
	 * @param collection the objects to delete
	 * @return true when the objects were deleted
	 * @throws ExecutionException when the operation fails
	 */
	public static boolean deleteCollectionOfProjectSubNodes(DeleteAction deleteAction, Collection<?> collection)
			throws ExecutionException {
		if (collection == null || collection.isEmpty()) {
			return false;
		}
		Command command = deleteAction.createCommand(collection);
		if (!command.canExecute()) {
			getLogger().warn("The objects cannot be deleted: " + collection); //$NON-NLS-1$
			return false;
		}
		TransactionalEditingDomain domain = (TransactionalEditingDomain) deleteAction.getEditingDomain();
		IStatus status = PlatformTransactionUtils.getWorkspaceOperationHistory()
				.execute(new EMFCommandOperation(domain, command), null, null);
		return status.isOK();
	}

	/**
	 * @return a new list of the contributed post-edit providers (the domains' part of a delete)
	 */
	public static List<IPostEditProvider> getPostEditProviders() {
		return getContributions(POST_EDIT_PROVIDER, POST_EDIT_PROVIDER_CLASS, IPostEditProvider.class);
	}

	/**
	 * @return a new list of the contributed editor link providers
	 */
	public static List<IEditorLinkProvider> getEditorLinkProviders() {
		return getContributions(EDITOR_LINK_PROVIDER, EDITOR_LINK_PROVIDER_CLASS, IEditorLinkProvider.class);
	}

	/**
	 * @return a new list of the contributed pre-delete validations
	 */
	public static List<IPreDeleteValidation> getPreDeleteValidators() {
		return getContributions(PRE_DELETE_VALIDATION, PRE_DELETE_VALIDATION_CLASS, IPreDeleteValidation.class);
	}

	/**
	 * @return a new list of the objects of the given type that the extensions of the point make
	 *         from their class attribute
	 */
	private static <T> List<T> getContributions(String point, String classAttribute, Class<T> type) {
		List<T> result = new ArrayList<T>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return result;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(point)) {
			try {
				Object contribution = element.createExecutableExtension(classAttribute);
				if (type.isInstance(contribution)) {
					result.add(type.cast(contribution));
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return result;
	}

	/**
	 * The objects of the selection to delete: the project objects it holds (or the project
	 * objects they adapt to); a selected structural folder, which cannot be deleted, stands for
	 * its children ("Delete Contents").
	 * 
	 * @return a new, modifiable list
	 */
	protected List<PBaseObject> adaptSelection(IStructuredSelection selection) {
		List<PBaseObject> result = new ArrayList<PBaseObject>();
		for (Object element : selection.toList()) {
			if (element instanceof PBaseObject) {
				result.add((PBaseObject) element);
			} else {
				Object adapter = Platform.getAdapterManager().getAdapter(element, PBaseObject.class);
				if (adapter instanceof PBaseObject) {
					result.add((PBaseObject) adapter);
				}
			}
		}
		List<PBaseObject> adapted = new ArrayList<PBaseObject>();
		for (PBaseObject object : result) {
			String type = object.getObjectType();
			if (type != null && !MetaDataReader.INSTANCE.canBeDeleted(type) && MetaDataReader.INSTANCE.isStructuralFolder(type)) {
				adapted.addAll(object.getChildren());
			} else {
				adapted.add(object);
			}
		}
		return adapted;
	}

	/**
	 * The question of the confirmation dialog.
	 * 
	 * @param selectedObjects the objects to delete
	 * @param selectedObject the first of them, when it is a PObject
	 */
	protected String getDialogMessage(List<PBaseObject> selectedObjects, PObject selectedObject) {
		if (selectedObjects.size() == 1 && selectedObject != null && selectedObject.getName() != null) {
			return NLS.bind(DELETE_ONE_MESSAGE, selectedObject.getName());
		}
		return DELETE_MESSAGE;
	}

	private static boolean confirm(String message) {
		return MessageDialog.openQuestion(Display.getDefault().getActiveShell(), DELETE_TITLE, message);
	}

	private static void refreshProjectView() {
		if (ProjectViewManager.getCommonViewer() != null) {
			ProjectViewManager.refreshViewer();
		}
	}

	private static String getName(PBaseObject object) {
		return object instanceof PObject ? ((PObject) object).getName() : object.getId();
	}

	/**
	 * @return the connection as "first interface - second interface"
	 */
	private static String describe(IACConnection connection) {
		return name(connection.getIMInterfaceOne()) + " - " + name(connection.getIMInterfaceTwo()); //$NON-NLS-1$
	}

	private static String name(IMInterface imInterface) {
		if (imInterface == null) {
			return "?"; //$NON-NLS-1$
		}
		return imInterface.getDisplayName() != null ? imInterface.getDisplayName() : imInterface.getInterfaceName();
	}
}
