/*
 * Lets the user open an instance tree for one selected component block type, block type container
 * or block instance. Eclipse calls selectionChanged first: it records the supported element in
 * _selection and enables or disables the action. Later, run uses that stored element. It asks
 * MultiInstanceTreeService for a tree rebuilt from the current model and hands the root, the
 * service and the element to InstanceTreeController, which opens a new tree view named after the
 * element.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

@SuppressWarnings("restriction")
public class OpenInstanceTreeAction implements IActionDelegate {

	/**
	 * The element recorded by the last selectionChanged call, or null when that element was of an
	 * unsupported type. run only reads this field and never changes it.
	 */
	private Object _selection;

	private boolean _isDeviceNode;

	private static Logger logger = null;

	/**
	 * Creates the logger on first use and returns the same one afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenInstanceTreeAction.class);
		}
		return logger;
	}

	public OpenInstanceTreeAction() {
	}

	public void run(IAction action) {
		getLogger().log(
			UserActions.USER_ACTION,
			"Opening the instance tree for "
				+ _selection);
		if (_selection != null) {
			// Get the title of the new tree view
			String treeTitle = getTreeTitle();
			// get the instance tree, rebuilt from the current model
			MultiInstanceTreeService treeService = MultiInstanceTreeService
				.getInstance();
			// Stays null when the service is missing or returns no tree, and then no view is
			// opened.
			IPlatformInstanceTreeNode root = null;
			if (treeService != null && _selection != null) {
				root = treeService.getRoot(_selection);
				root = treeService.getRefreshedTree(_selection);
			}

			// open it in a new tree view
			if (root != null) {
				InstanceTreeController itController = InstanceTreeController
					.getInstance();
				// The title is the only argument of the pattern "{0}", so the view shows the
				// element's name unchanged.
				itController.setTreeTitle("{0}", treeTitle); //$NON-NLS-1$
				itController.openInstanceTree(root, treeService, _selection);
			}
		}
	}

	/**
	 * A PObject gives its name and a TBlockInstance gives its block name. Any other selection
	 * gives null.
	 */
	private String getTreeTitle() {
		if (_selection instanceof PObject) {
			return ((PObject) _selection).getName();
		} else if (_selection instanceof TBlockInstance) {
			return ((TBlockInstance) _selection).getBlockName();
		} else {
			return null;
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Resets the state first so that an element from an earlier selection can never be opened
		// by mistake. A selection that is not structured leaves the action's enabled state as it
		// was.
		_selection = null;
		_isDeviceNode = false;
		if (selection instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			Project project = null;
			obj = unwrap(obj);
			if (obj instanceof ComponentBlockType) {
				ComponentBlockType type = (ComponentBlockType) obj;
				project = type.getProject();
				_selection = type;
			} else if (obj instanceof ComponentBlockTypesContainer) {
				ComponentBlockTypesContainer typeCont = (ComponentBlockTypesContainer) obj;
				project = typeCont.getProject();
				_selection = typeCont;
			} else if (obj instanceof TBlockInstance) {
				TBlockInstance tInstance = (TBlockInstance) obj;
				// For block instances, the Project comes from the model of the instance's project.
				project = tInstance.getProject().getModel();
				// a block without a page cannot be shown in the instance tree
				if ((tInstance.getAbstractBlock() != null && tInstance
					.getAbstractBlock().getPage() == null)) {
					action.setEnabled(false);
					_selection = null;
					return;
				}
				_selection = tInstance;
			}
			// Because && binds tighter than ||, the action is disabled when the project is
			// inactive, when more than one element is selected, or when the element is
			// unsupported. For example, two selected block types give size 2, so the action is
			// disabled even though _selection is set.
			if (project != null && !project.isActive()
				|| ((IStructuredSelection) selection).size() > 1
				|| _selection == null) {
				action.setEnabled(false);
			} else {
				action.setEnabled(true);
			}
		}
	}

	/**
	 * Returns its argument unchanged. It is protected, so a subclass may override it to map the
	 * selected element before the type checks.
	 */
	protected Object unwrap(Object obj) {
		Object retval = obj;
		return retval;
	}
}
