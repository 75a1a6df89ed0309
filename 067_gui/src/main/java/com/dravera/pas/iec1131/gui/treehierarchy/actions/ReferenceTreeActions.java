/*
 * Handles actions on entries of an IEC 1131 instance tree: jumping from a tree node to its source
 * in an editor, deciding whether a node may be dragged or navigated to, collapsing the tree and
 * expanding it at startup, and building watch-variable lists and instance paths from links.
 * Navigation starts in goTo, which resolves the node's AST text node and then branches. Global
 * variables open the POU editor and select the node directly. Everything else goes through
 * openForPOU, which rejects stale AST nodes and selects the node in either the declaration half or
 * the body half of a split editor. setInitialState either expands folder items by matching their
 * labels or finds the tree nodes tied to an AST node with a visitor.
 */
package com.dravera.pas.iec1131.gui.treehierarchy.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.part.EditorPart;

/**
 * Aktionen der Instanzbaum-Einträge
 *
 */
public class ReferenceTreeActions extends InstanceTreeActionsAdapter {

	
	/**
	 * Picks the AST node to show: the call tree's AST node for call-tree entries, or the variable
	 * declaration node for IEC instance nodes. Any other node leaves it null, so nothing opens.
	 */
	private void openForPOU(IPlatformInstanceTreeNode pitNode) { 
		TextNode textNodeToFocus = null;
		boolean isCallTree = pitNode.getNode() instanceof ICallTreeNode;
		if (isCallTree) {
			Node calltreeAST = ((ICallTreeNode)pitNode.getNode()).getASTNode();
			// The cast assumes every call-tree AST node is a TextNode; any other node type would
			// throw ClassCastException here.
			textNodeToFocus = (TextNode)calltreeAST;
		} else if (pitNode instanceof IEC1131InstanceTreeNode){
			textNodeToFocus = ((IEC1131InstanceTreeNode) pitNode).getAstVariabldeDeclNodeFor(true);
		}
		// The staleness check comes before opening any editor, so an outdated AST node shows an
		// error box instead of being navigated to. The message differs for call-tree entries and
		// instance-tree entries.
		if (Utilities.isNodeStale(textNodeToFocus)) {
			String msg;
			if (isCallTree) { msg = NLS.bind(ResourceMessages.MSG_CallTree_CantGoToInvalidVariable, pitNode.getName()); }
			else {			msg = NLS.bind(ResourceMessages.MSG_InstanceTree_CantGoToInvalidVariable, pitNode.getName()); }
			GUIUtilities.showErrorBox(ResourceMessages.COMMON_ERROR_LABEL, msg);
		} else	if (textNodeToFocus != null) {
				// Finds the POU that contains the node, using the model of the node's project; a
				// null POU quietly ends navigation.
				POU pou = ProjectNavigation.getPOUfromNode(Utilities.getIPasProjectForTextNode(textNodeToFocus).get().getModel(), textNodeToFocus);
				if (pou != null) {
					openForPOU(pou, textNodeToFocus, pitNode);
				}
		}
	}
	
	
	 
	

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter#goTo(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
	 */
	@Override
	public void goTo(IPlatformInstanceTreeNode pitNode) {
		// A null node is ignored.
		if (pitNode == null) { return; }
		if (pitNode instanceof IEC1131InstanceTreeNode) {
			TextNode declNode = ((IEC1131InstanceTreeNode) pitNode).getAstVariabldeDeclNodeFor(true);
			// Global variables go to openForGlobal, which selects the node in the plain active
			// editor rather than in a split editor.
			if (isSelectedNodeAGlobalVar(declNode)) {
				openForGlobal(pitNode, declNode);
			} else {
				openForPOU(pitNode);
			}
		} else if (pitNode.getNode() instanceof ICallTreeNode) { 
			openForPOU(pitNode);  
		} 
	}
	
	
	
	
	
	
	
	/**
	 * Only PVariable nodes can count as global. The VarContextGetter visitor runs on the
	 * variable's parent, and the result is true only when it reports GLOBAL_VAR. A null node or
	 * any other node type yields false.
	 */
	private boolean isSelectedNodeAGlobalVar(Node selectedNode) {
		boolean globalVar = false;
		Node varNode = null;
		if (selectedNode instanceof PVariable) {
			varNode = selectedNode;
			VarContextGetter varContectGetter = new VarContextGetter();
			varNode.parent().apply(varContectGetter);
			if (varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.GLOBAL_VAR)) {
				globalVar = true;
			}
		}
		return globalVar;
	}
	
	
	
	
	private void openForGlobal(IPlatformInstanceTreeNode pitNode, TextNode varNode) {
		// A missing declaration shows the same invalid-variable message that openForPOU uses for
		// instance-tree nodes.
		if (varNode == null) {
			String msg = NLS.bind(ResourceMessages.MSG_InstanceTree_CantGoToInvalidVariable, pitNode.getName());
			GUIUtilities.showErrorBox(ResourceMessages.COMMON_ERROR_LABEL, msg);
		} else {
			POU pou = ProjectNavigation.getPOUfromNode(Utilities.getIPasProjectForTextNode(varNode).get().getModel(), varNode);
			if (pou != null) {
				// The editor is opened first so that the following selection lands in it as the
				// active editor.
				EditorController.openEditor(pou);
				EditorController.selectNodeInActiveEditor(varNode);
			}
		}
	}
	
	
	
	
	
	
	/**
	 * Selects varNode only when the POU's editor opened successfully. The boolean passed on
	 * chooses the declaration part: true for nodes inside an AVarSection or AFunctionVarSection,
	 * or with no enclosing section at all; false for nodes in any other section.
	 */
	private void openForPOU(POU pou, TextNode  varNode, IPlatformInstanceTreeNode pitNode) { 
		if (EditorHelper.openEditor(pou)) {
			TextNode section = Utilities.reverseUpToPSection(varNode);
			IEditorPart editor = Workbench.getInstance().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			// The list of editors comes from asking the active editor for an adapter keyed on this
			// class. The cast through Object lets the raw result be assigned without a
			// compile-time type check.
			ArrayList<EditorPart> editors = (ArrayList) (Object) editor.getAdapter(this.getClass());
			// declarations (variable sections) are selected in the declaration part of the split editor
			if (section != null) {
				if (section instanceof AVarSection || section instanceof AFunctionVarSection) {
					EditorController.selectNodeInActiveSplitEditor(editors, varNode, true);
				} else {
					EditorController.selectNodeInActiveSplitEditor(editors, varNode, false);
				}
			} else {
				EditorController.selectNodeInActiveSplitEditor(editors, varNode, true);
			}
		}
	}
	
	
	
	
	
	

	/**
	 * Collapses only the subtree of the first selected element, where level -1 means all levels
	 * below it. An empty selection or one that is not structured collapses the whole tree instead.
	 */
	@Override
	public void collapseNodes(TreeViewer treeViewer, IPlatformInstanceTreeNode root) {
		ISelection selec = treeViewer.getSelection();
		if (selec instanceof IStructuredSelection) {
			IStructuredSelection s = (IStructuredSelection)selec;
			Object[] array = s.toArray();
			if (array.length > 0) {
				treeViewer.collapseToLevel(array[0], -1);
			} else {
				treeViewer.collapseAll();
			}
		} else {
		treeViewer.collapseAll();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter#canDragNode(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
	 */
	@Override
	public boolean canDragNode(IPlatformInstanceTreeNode node) {
		// Dragging follows exactly the same rule as canDragToAction.
		return canDragToAction(node);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter#canDragToAction(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
	 */
	@Override
	public boolean canDragToAction(IPlatformInstanceTreeNode node) {
		// Only IEC 1131 instance nodes that the debug utilities report as watchable qualify.
		if (node instanceof IEC1131InstanceTreeNode) {
			return DebugLogicUtilities.isWatchableNode(node);
		} else {
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter#canGoTo(com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode)
	 */
	@Override
	public boolean canGoTo(IPlatformInstanceTreeNode node) {
		// Navigation is offered only when a tree selection in the active page holds exactly one
		// element. Selections of other types do not block it.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelection selec = page.getSelection();
		if (selec instanceof TreeSelection) {
			if (((TreeSelection)selec).size() != 1) {
				return false;
			}
		}
		
		TextNode varNode = null;
		if (node instanceof IEC1131InstanceTreeNode) {
			varNode = ((IEC1131InstanceTreeNode) node).getAstVariabldeDeclNodeFor(true);
		} else if (node.getNode() instanceof ICallTreeNode) {
			Node calltreeAST = ((ICallTreeNode)node.getNode()).getASTNode();
			varNode = (TextNode)calltreeAST;
		}
		// A live, non-null node qualifies unless it is an AAspect, which returns false.
		if ((varNode != null) && (!Utilities.isNodeStale(varNode))) {
			if (varNode instanceof AAspect) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter#setInitialState(org.eclipse.jface.viewers.TreeViewer, com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode, java.lang.Object)
	 */
	@Override
	public void setInitialState(TreeViewer viewer, IPlatformInstanceTreeNode rootNode, Object nodeToExpandTo) {
	      // Projects and containers expand folders by label, starting from the top-level items. A
	      // ProgramImpl expands to the AST node that AccessHalUtility returns for its type. A
	      // TextNode expands to itself. Any other object leaves the tree unchanged.
	      if ((nodeToExpandTo instanceof PasProject) || (nodeToExpandTo instanceof IEC1131Container)) {
	        Tree tree =  viewer.getTree();
	        TreeItem[] treeItems = tree.getItems();
	        expandTreeItems(viewer, treeItems, rootNode.getLabel()); 
	      } else if (nodeToExpandTo instanceof ProgramImpl) {
	    	  ProgramImpl programPOU = (ProgramImpl)nodeToExpandTo;
	    	  TextNode varPos = AccessHalUtility.getInstance().getTypeFromForProgramImpl(programPOU);
	    	  expandToTextNode(viewer, rootNode, varPos);
	      } else if (nodeToExpandTo instanceof TextNode) {
	    	  expandToTextNode(viewer, rootNode, (TextNode)nodeToExpandTo);
	      }
	}
	
	private void expandToTextNode(TreeViewer viewer, IPlatformInstanceTreeNode rootNode, TextNode textNode) {
		// A function's variable section is swapped for its enclosing element when that element is
		// an AFunctionElem, so the visitor searches for the function element instead of the
		// section.
		if (textNode instanceof AFunctionVarSection) {
			PElem containingElem = Utilities.getContainingElem(textNode);
			if (containingElem instanceof AFunctionElem) {
				textNode = (TextNode)containingElem;
			}
		}
		// The visitor walks the tree from rootNode and collects the nodes tied to textNode. Each
		// found node is revealed with level 0, which opens its ancestors but not its own children.
		PITVisitorNodeFinderBasedAstNode pitVisitor = new PITVisitorNodeFinderBasedAstNode(textNode, false, null);
		rootNode.apply(pitVisitor);
		HashSet<IPlatformInstanceTreeNode> foundNodes = pitVisitor.getFoundNodeList();
		if (foundNodes != null) {
			for (Iterator iterator = foundNodes.iterator(); iterator.hasNext();) {
				IPlatformInstanceTreeNode iPlatformInstanceTreeNode = (IPlatformInstanceTreeNode) iterator.next();
				viewer.expandToLevel(iPlatformInstanceTreeNode, 0);
			}
		}
		
	}
	
	
	/**
	 * Walks the items recursively. An item counts only if its node is a GUIFolderNode or the child
	 * of one, and its label equals the project name, the application label, the POUs folder label
	 * or the derived-types folder label. A matching item is expanded one level and its children
	 * are checked the same way. Items without data are skipped.
	 */
	private void expandTreeItems(TreeViewer viewer, TreeItem[] treeItems, String projectName) {
		String iecPrgLabel = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;
		String iecDDTLabel = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.DERIVED_TYPES_FOLDER_LABEL;
		String anwendungLabel = com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.PAS_CONSTANT_Application;
		for (int i = 0; i < treeItems.length; i ++) {
			TreeItem treeItem = treeItems[i];
			IPlatformInstanceTreeNode platformInstanceTreeNode = (IPlatformInstanceTreeNode)treeItem.getData();
			if (platformInstanceTreeNode == null) continue;
			if ( (platformInstanceTreeNode instanceof GUIFolderNode) || (platformInstanceTreeNode.getParent() instanceof GUIFolderNode) ) {
				// The cast assumes folder-related nodes are PlatformInstanceTreeNode instances;
				// any other type would throw ClassCastException.
				PlatformInstanceTreeNode node = (PlatformInstanceTreeNode)platformInstanceTreeNode;
				String label = node.getLabel();
				if (label.equals(projectName) 	|| 
				    label.equals(anwendungLabel) || label.equals(iecPrgLabel) || label.equals(iecDDTLabel)) {
					if (treeItems != null) {
						if (treeItems.length > 0) {
							viewer.expandToLevel(platformInstanceTreeNode, 1);
							expandTreeItems(viewer, treeItem.getItems(), projectName);
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * Returns null when the link is not in the IEC1131 domain or the watch control returns null.
	 * Otherwise the watched variables are copied into a new list typed as PBaseObject; for
	 * example, two watched variables give a two-element list.
	 */
	public List<PBaseObject> createWatchedVariable(Link link) {
		List<PBaseObject> platformVWList = null;
		if (link.getDomain() == Link.Domain.IEC1131) {
			List<WatchedVariable> vwList = VariableWatchLogicControl.getInstance().createWatchedVariable(link, null);
			if (vwList != null) {
				platformVWList = new ArrayList<PBaseObject>();
				platformVWList.addAll(vwList);
			}
		}
		return platformVWList;
	}
	
	/**
	 * The path is the link's string form for IEC instance nodes and null for any other node.
	 */
	public String getInstancePath(IPlatformInstanceTreeNode node) {
		String instancePath = null;
		if (node instanceof IEC1131InstanceTreeNode) {
			IEC1131InstanceTreeNode iecNode = (IEC1131InstanceTreeNode)node;
			Link link = iecNode.getLink();
			instancePath = link.toString();
			return instancePath;
		}
		return instancePath;
	}
}
