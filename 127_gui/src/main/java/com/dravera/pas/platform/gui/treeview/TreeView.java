package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The instance tree view: a tree that InstanceTreeController fills with the instance tree a
 * domain opens (openInstanceTree), else with the instances of the active project (the IEC 61131
 * data service's project tree); its nodes can be dragged to where the domains accept them, and a
 * node's context menu offers Add to Variable Watch where an instance tree action takes the node.
 */
public class TreeView extends ViewPart {

	private TreeViewer treeViewer;

	@Override
	public void createPartControl(Composite parent) {
		treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.setContentProvider(new TreeViewContentProvider());
		treeViewer.setLabelProvider(new TreeViewLabelProvider());
		getSite().setSelectionProvider(treeViewer);
		// The same view class shows the call tree (under the call tree view's id) and the instance
		// tree; only instance tree nodes are dragged.
		boolean callTree = CallTreeController.VIEW_ID.equals(getViewSite().getId());
		if (!callTree) {
			InstanceTreeController.getInstance().addDragDropSupport(treeViewer);
			MenuManager menu = new MenuManager();
			menu.setRemoveAllWhenShown(true);
			menu.addMenuListener(m -> {
				Object node = ((IStructuredSelection) treeViewer.getSelection()).getFirstElement();
				if (node instanceof IPlatformInstanceTreeNode && InstanceTreeController.getActionImplementors() != null) {
					for (IInstanceTreeActions actions : InstanceTreeController.getActionImplementors()) {
						if (actions.canAddToWatchList((IPlatformInstanceTreeNode) node)) {
							m.add(new Action(PASMessages.TreeView_ACTION_AddToVariableWatch) {
								@Override
								public void run() {
									actions.addToWatchList((IPlatformInstanceTreeNode) node);
								}
							});
						}
					}
				}
			});
			treeViewer.getControl().setMenu(menu.createContextMenu(treeViewer.getControl()));
		}
		IPlatformInstanceTreeNode root = callTree ? CallTreeController.getInstance().getRoot()
				: InstanceTreeController.getInstance().getRoot();
		if (root == null && !callTree) {
			root = getActiveProjectTree();
		}
		treeViewer.setInput(root != null ? root : PASMessages.TreeView_MESSAGE_NoInstances);
	}

	/**
	 * @return the instance tree of the active project (as the protection prompt opens it), or null
	 *         with no active project or no IEC 61131 data service
	 */
	static IPlatformInstanceTreeNode getActiveProjectTree() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		return project == null || service == null ? null : service.getPlatfromInstanceTree(project);
	}

	/**
	 * @return the tree of the view
	 */
	public TreeViewer getTreeView() {
		return treeViewer;
	}

	/**
	 * Shows the title of the tree above it.
	 */
	public void setTreeTitle(String title) {
		setContentDescription(title);
	}

	@Override
	public void setFocus() {
		treeViewer.getControl().setFocus();
	}
}
