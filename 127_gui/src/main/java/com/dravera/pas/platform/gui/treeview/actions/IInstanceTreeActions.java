/*
 * Contract for actions contributed through the instance-tree extension point and loaded by
 * InstanceTreeController. The controller calls canDragNode and getInstancePath while dragging.
 * ExpandAllNodes calls setInitialState after new input is set.
 */
package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

public interface IInstanceTreeActions {
  public abstract void collapseNodes(TreeViewer treeViewer, IPlatformInstanceTreeNode root);

abstract public void goTo( IPlatformInstanceTreeNode instanceTreeNode ) ;

  abstract public boolean canGoTo( IPlatformInstanceTreeNode instanceTreeNode ) ;

/**
 * For drag data the controller uses the first non-null, non-empty result across implementors.
 */
abstract public String getInstancePath( IPlatformInstanceTreeNode instanceTreeNode );

abstract public void addToWatchList( IPlatformInstanceTreeNode instanceTreeNode ) ;

  abstract public boolean canAddToWatchList( IPlatformInstanceTreeNode instanceTreeNode ) ;

 public void setInitialState(TreeViewer treeViewer, IPlatformInstanceTreeNode rootNode, Object context) ;
 
 /**
  * A node is draggable as soon as any implementor returns true.
  */
 public boolean canDragNode(IPlatformInstanceTreeNode node);

  public abstract List<PBaseObject> createWatchedVariable(Link _curLink);
}
