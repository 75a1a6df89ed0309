package com.dravera.pas.platform.gui.providers;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Action provider of a navigator content: the delete and rename actions of its elements, which
 * work in the content's EMF editing domain.
 */
public abstract class AbstractActionProvider extends CommonActionProvider {

	protected IAction deleteAction;
	protected IAction renameAction;
	protected IAction propertyAction;

	/**
	 * @return the editing domain the content's elements are changed in
	 */
	public abstract AdapterFactoryEditingDomain getAdapterFactoryEditingDomain();

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		ISelectionProvider selectionProvider = site.getViewSite().getSelectionProvider();
		deleteAction = createDeleteAction(selectionProvider);
		renameAction = createRenameAction(selectionProvider);
		propertyAction = new PropertyDialogAction(site.getViewSite().getShell(), selectionProvider);
	}

	/**
	 * @return the delete action, or null for none
	 */
	protected IAction createDeleteAction(ISelectionProvider selectionProvider) {
		return null;
	}

	/**
	 * @return the rename action, or null for none
	 */
	protected IAction createRenameAction(ISelectionProvider selectionProvider) {
		return null;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (deleteAction != null && menu.find(ICommonMenuConstants.GROUP_EDIT) != null) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, deleteAction);
		}
		if (renameAction != null && menu.find(ICommonMenuConstants.GROUP_REORGANIZE) != null) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_REORGANIZE, renameAction);
		}
	}
}
