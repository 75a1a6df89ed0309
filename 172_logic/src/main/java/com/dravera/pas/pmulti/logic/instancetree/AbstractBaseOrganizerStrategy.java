/*
 * Builds the default instance tree and prunes it, keeping only branches that lead to a node
 * matched by the subclass's foundFilterContext test for the context object. It supplies no sorter
 * and no filters.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

abstract class AbstractBaseOrganizerStrategy<T> extends AbstractOrganizerStrategy<T> {
  protected AbstractBaseOrganizerStrategy(T context) {
    super(context);
  }

  /**
   * Null when no default tree exists. The root itself stays even when nothing below it matches,
   * though its unmatching children are removed.
   */
  public IPlatformInstanceTreeNode getRoot() {
    IPlatformInstanceTreeNode root = createDefaultTree();
    
    if (null != root) {
      internalFoundFilterContext(root, getContext());
    }
    
    return root;
  }

  /**
   * Returns true if this node or any descendant matches. A matching node keeps its whole subtree
   * unchecked; each child branch without a match is removed from the node.
   */
  private boolean internalFoundFilterContext(IPlatformInstanceTreeNode node, T context) {
    boolean isFound = foundFilterContext(node, context);
    
    if (!isFound && (null != node.getChildren())) {
      // Iterates over a copy so that removeChild inside the loop does not disturb the node's own
      // child list while it is being traversed.
      List<IPlatformInstanceTreeNode> children = new ArrayList<IPlatformInstanceTreeNode>(node.getChildren());
      
      for (IPlatformInstanceTreeNode child : children) {
        if (internalFoundFilterContext(child, context)) {
          isFound = true;
        } else {
          node.removeChild(child);
        }
      }
    }
    
    return isFound;
  }

  protected abstract boolean foundFilterContext(IPlatformInstanceTreeNode node, T context);

  @Override
  public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
    return null;
  }

  @Override
  public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
    return null;
  }
}
