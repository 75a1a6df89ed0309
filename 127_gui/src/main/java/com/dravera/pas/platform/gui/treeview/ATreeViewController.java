package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The base of the controllers of tree views: finds (opening it when needed) the tree of a view by
 * its id, and keeps the organiser that arranges the tree and the drag transfers.
 */
public abstract class ATreeViewController {

	/** The organiser of the tree shown last. */
	protected ITreeOrganiser _treeOrganiser;

	/** The transfers the tree offers for dragging; null until drag support is added. */
	protected Transfer[] _transfers;

	/**
	 * Shows the tree again from the given root.
	 */
	protected abstract void updateTree(IPlatformInstanceTreeNode root);

	/**
	 * Lets the nodes of the tree be dragged.
	 */
	protected abstract void addDragDropSupport(TreeViewer viewer);

	/**
	 * @return the tree of the view, which is opened when it is not
	 */
	protected TreeViewer getTreeViewer(String viewId) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IViewPart view = page.findView(viewId);
		if (view == null) {
			try {
				view = page.showView(viewId);
			} catch (PartInitException e) {
				throw new IllegalStateException(e);
			}
		}
		return ((TreeView) view).getTreeView();
	}

	/**
	 * @return the context the view's tree was opened with, or null
	 */
	protected Object getContext(String viewId) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IViewPart view = page == null ? null : page.findView(viewId);
		if (view instanceof TreeView && ((TreeView) view).getTreeView() != null) {
			return ((TreeView) view).getTreeView().getData("OPEN_CONTEXT"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Titles the view (its content description) with the pattern bound to the name, when the view
	 * is open.
	 */
	protected void setViewTitle(String viewId, String pattern, String name) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IViewPart view = page == null ? null : page.findView(viewId);
		if (view instanceof TreeView) {
			((TreeView) view).setTreeTitle(NLS.bind(pattern, name));
		}
	}
}
