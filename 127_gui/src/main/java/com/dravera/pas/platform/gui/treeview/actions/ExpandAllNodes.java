/*
 * Expands the instance tree from a view action and lets contributed implementors set the tree's
 * first expansion state. The view and the latest action are held in static fields filled by init
 * and selectionChanged. The static run and setInitialState therefore depend on the workbench
 * having initialized this delegate first.
 */
package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.TreeView;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class  ExpandAllNodes implements IViewActionDelegate {

  private static TreeView _view   = null;
  public static IAction _action = null;

  public void init( IViewPart view ) {
    _view = (TreeView) view;
  }

  /**
   * With a selection, only the first selected element is expanded, to all levels; an empty or
   * non-structured selection expands the whole tree.
   */
  public void run( IAction action ) {

    ISelection selection = _view.getTreeView().getSelection();
    if( selection instanceof IStructuredSelection ) {
      IStructuredSelection sel = (IStructuredSelection) selection;
      Object[] array = sel.toArray();
      if( array.length > 0 ) {
        
    	_view.getTreeView().expandToLevel( array[0], TreeViewer.ALL_LEVELS );
    	
      }
      else {
    	  
        _view.getTreeView().expandAll();
      }
    }
    else {
      _view.getTreeView().expandAll();
    }
  }

  public void selectionChanged( IAction action, ISelection selection ) {
    _action = action;
  }
  /**
   * Replays the last action received in selectionChanged; does nothing before one arrives.
   */
  public static void run(){
    if(_action != null){
      _action.run();
    }
  }

/**
 * Each implementor, in list order, gets the viewer, the controller's stored root and the open
 * context.
 */
public static void setInitialState(Object context) {
	TreeViewer treeViewer = ExpandAllNodes._view.getTreeView();
	IPlatformInstanceTreeNode rootNode = InstanceTreeController.getInstance().getRoot();
	ArrayList<IInstanceTreeActions> list = InstanceTreeController.getActionImplementors();
  for(IInstanceTreeActions implementor : list){
    implementor.setInitialState(treeViewer, rootNode, context);
  }

}
}
