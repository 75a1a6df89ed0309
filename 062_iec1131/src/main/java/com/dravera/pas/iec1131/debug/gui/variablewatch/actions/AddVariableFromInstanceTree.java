/*
 * Instance-tree action hooks that decide whether a tree node may be watched and, when it may, open
 * the watch list view and the add-variable dialog for it. canAddToWatchList admits only IEC 1131
 * instance nodes that are not array groups and have a non-compound link, then defers to the
 * watchability check. addToWatchList uses the node's own link when the node is current, and
 * rebuilds links from its declaration AST when the node is stale. The dialog's project comes from
 * the nearest node, found by walking up through parents, whose declaration has an id.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AddVariableFromInstanceTree extends InstanceTreeActionsAdapter {

	
	

	/**
	 * Only IEC1131InstanceTreeNode instances with a non-null link are handled; any other node is
	 * ignored.
	 */
	public void addToWatchList(IPlatformInstanceTreeNode node) {
		
		if(node instanceof IEC1131InstanceTreeNode){
			
			IEC1131InstanceTreeNode iec1131node = ((IEC1131InstanceTreeNode)node);
		      if(iec1131node.getLink() != null){
			      
			      
			      try{
					// A failure to show the view is logged and rethrown as a RuntimeException, so
					// the dialog is not opened.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview"); //$NON-NLS-1$
			      } catch(PartInitException e){ 
			    	  ExceptionLogger.logException(e);
					  throw new RuntimeException(e);
			      }
			      
			      ArrayList<Link> links = new ArrayList<Link>();
			      TextNode astNode = (((IEC1131InstanceTreeNode)node).getAstVariabldeDeclNodeFor(true));
				  // For a stale node, links are regenerated from its declaration node and name
				  // instead of using the stored link. An empty result shows the invalid-variable
				  // error and stops.
				  if(((IEC1131InstanceTreeNode)node).isNodeStale()){
					  links = LinkFromASTNodesUtility.getLinksForVariable(astNode, node.getName());
					  if(links.isEmpty()){
						  String errorMsg = NLS.bind(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_CantAddInvalidVariable, iec1131node.getName());
						  GUIUtilities.showErrorBox("", errorMsg);   //$NON-NLS-1$
						  return;
					  }
				  } else {
					  // A current node contributes its stored link as the single entry.
					  links.add(node.getLink());
				  } 
			      IPasProject project = getProjectForNode(node);
				  AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), links, project);
				  _watchDialog.open();	            	
		      }
	    }
    }

	
	
	/**
	 * Walks up the tree until a node whose declaration has an id is found.
	 */
	private IPasProject getProjectForNode(IPlatformInstanceTreeNode node) {
		
		// Each step up casts the parent to IEC1131InstanceTreeNode, so every ancestor visited
		// before an id is found must be of that type. For any other node type the method returns
		// null.
		if(node instanceof IEC1131InstanceTreeNode){
			String pouId = (((IEC1131InstanceTreeNode)node).getAstVariabldeDeclNodeFor(true)).getId();
			while (pouId == null){
				  node = node.getParent();
				  pouId = (((IEC1131InstanceTreeNode)node).getAstVariabldeDeclNodeFor(true)).getId();
			  }
			
			  return 
			        Utilities.getIPasProjectForTextNode(((IEC1131InstanceTreeNode)node).getAstVariabldeDeclNodeFor(true)).get();
		}
		return null;
	}




	/**
	 * Any node failing the structural checks returns false without calling isWatchableNode.
	 */
	public boolean canAddToWatchList(IPlatformInstanceTreeNode node) {
		// Array group nodes, nodes without a link and compound links are excluded.
		if(node instanceof IEC1131InstanceTreeNode && 
				!(node instanceof IEC1131ArrayGroupTreeNode) && 
				node.getLink() != null &&
				!node.getLink().isCompound()){

				 return DebugLogicUtilities.isWatchableNode(node);

		}else return false;
	}

}
