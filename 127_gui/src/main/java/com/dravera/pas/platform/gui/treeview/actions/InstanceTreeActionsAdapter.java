package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Base class whose defaults refuse everything: no go-to, no watch list, no drag and no path.
 * Subclasses override only what they support.
 */
public class InstanceTreeActionsAdapter  implements IInstanceTreeActions{
	
	  public void collapseNodes( TreeViewer treeViewer, IPlatformInstanceTreeNode root) {
		/* Nothing to do */
	}

	public void setInitialState( TreeViewer treeViewer, IPlatformInstanceTreeNode root, Object context ) {
	       /* Nothing to do */
	}

	
	public void goTo(IPlatformInstanceTreeNode node) {
		/* Nothing to do */
	}

	public boolean canGoTo(IPlatformInstanceTreeNode node) {
		return false;
	}

	public String getInstancePath(IPlatformInstanceTreeNode node) {
		// Null lets getDropData go on to the next implementor.
		return null;
	}

	public void addToWatchList(IPlatformInstanceTreeNode node) {
		/* Nothing to do */
	}

	public boolean canAddToWatchList(IPlatformInstanceTreeNode node) {
		return false;
	}

	public boolean canDragNode(IPlatformInstanceTreeNode node) {
		return false;
	}

	/**
	 * @return true if the node may be dropped onto an action (as the watch list)
	 */
	public boolean canDragToAction(IPlatformInstanceTreeNode node) {
		return false;
	}

	public List<PBaseObject> createWatchedVariable(Link link) {
		// Returns null, not an empty list.
		return null;
	}

}
