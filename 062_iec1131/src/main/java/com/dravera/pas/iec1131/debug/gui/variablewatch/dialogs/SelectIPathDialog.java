/*
 * Dialog that lets the user choose a new instance path for watched variables. The constructor
 * takes the current path from the first variable, createPilzDialogArea builds a tree around the
 * declaring variable and preselects that path, and verifyComplete keeps OK enabled only while a
 * matching leaf is selected. On OK the chosen path is written into each variable that sits
 * directly in a watch list. The affected lists are then refreshed and the watch lists are saved to
 * the project.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import com.dravera.pas.hal.debug.core.InstancePathUtilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.common.controls.TreeSelector;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SelectIPathDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler{
	/**
	 * Current path of the first variable in GUI form; it stays null when that variable has no
	 * trigger.
	 */
	private List<String> _iPath = null;
	private List<WatchedVariable> _variables;
	private TreeSelector _treeSelector;
	/**
	 * Tree shown in the selector; null means the variable has no instances, which verifyComplete
	 * reports as an error.
	 */
	private IPlatformInstanceTreeNode _itRoot;
	
	public SelectIPathDialog(Shell parent, List<WatchedVariable> variables) {		
		super(parent,ResourceMessages.EditIPath_TITLE);	
		// Only the first variable's path seeds the tree and the leaf name that verifyComplete
		// demands.
		if(variables.get(0).getTrigger()!=null){
		this._iPath = new ArrayList<String>(variables.get(0).getInstancePath());
		this._iPath = DebugLogicUtilities.transformIPathToGuiIPath(this._iPath);
		}
		_variables = variables;		
	}
	
	protected void okPressed() {		
		super.okPressed();	
		List<String> affectedLists = new ArrayList<String>();
		for(final WatchedVariable var: _variables) {			   
		    // Variables whose parent is not a watch list are left unchanged and do not count
		    // toward the lists to refresh.
		    if (var.getParent() instanceof WatchList) {
		    	if (!affectedLists.contains(((WatchList) var.getParent()).getId())) {
		            affectedLists.add(((WatchList) var.getParent()).getId()); 
		    	}
			   // The change runs as an operation on the workspace editing domain so the EMF model
			   // is edited under that domain; every variable receives the same selected node's
			   // path.
			   IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), ""){				
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						var.getInstancePath().clear();
						String iPath = InstanceTreeUtils.getInstance().getInstancePath(_treeSelector.getSelectedNode());
						// The tree path is converted back from GUI form before it is stored, the
						// reverse of the constructor's conversion, and the fully qualified name is
						// rebuilt from the same string.
						iPath = DebugLogicUtilities.transformGUIIPathToIPath(iPath);
						var.getInstancePath().addAll(DebugLogicUtilities.stringToArray(iPath));
						var.setFullyQualifiedName(DebugLogicUtilities.getFullyQualifiedVariableName(InstancePathUtilities.getInstancePathArray(iPath)));
						return Status.OK_STATUS;
					}
				};
				try {
					// A failing execute is logged, and the loop moves on to the next variable.
					operation.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
		    }
		}
		if(affectedLists.size()>0){
			WatchViewController.getInstance().updateView(affectedLists);
		}
		// Saving runs even when no list was affected.
		WatchViewController.getInstance().saveToProject();
	}
	
	protected void createButtonsForButtonBar(Composite parent) {    	
		super.createButtonsForButtonBar(parent);   
    	// Runs the check once the OK button exists, so the dialog opens with the right complete
    	// state and message.
    	verifyComplete();
	};
	
	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 300;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		Label iPath_lbl = new Label(mainPanel, SWT.NONE);
		iPath_lbl.setText(ResourceMessages.ChooseInstancePath_LABEL);
		GridData cPathGridData = new GridData();
		cPathGridData.horizontalAlignment = SWT.FILL;
		cPathGridData.horizontalSpan = 1;
		iPath_lbl.setLayoutData(cPathGridData);
     
		 VariableWatchInstanceTreeOrganiser org = VariableWatchInstanceTreeOrganiser.getInstance();
		 // The organiser builds the tree for the stored path, and the variables visitor filters it
		 // before the node for that path is looked up.
		 IPlatformInstanceTreeNode root = org.getInstanceTree(this._iPath);
		 FilterVariablesVisitor visitor = new FilterVariablesVisitor(true);
		 if(root != null){
			 root.apply(visitor);
			 InstanceTreeUtils utils = InstanceTreeUtils.getInstance();
			 String path = DebugLogicUtilities.arrayToString(_iPath);
			 IPlatformInstanceTreeNode itNode = org.getTreeNodeOptimized(root, path);
			 Node astNode = utils.getAstNode(itNode);
			 String varName = this._iPath.get(this._iPath.size()-1);
			 // When the node for the path is not itself a PVariable, the loop climbs parent nodes
			 // until it reaches one whose AST node is a PVariable.
			 if(!(astNode instanceof PVariable)){
				 IPlatformInstanceTreeNode parentITNode = itNode;
				 while((astNode != null && !(astNode instanceof PVariable))){
					  parentITNode = parentITNode.getParent();
					  astNode = utils.getAstNode(parentITNode);
				 }
			 }
			 // The selector's tree is built from that declaring variable, with the last path
			 // segment as its name.
			 this._itRoot = org.getInstanceTree((PVariable)astNode, varName);			 
			 this._itRoot.apply(visitor);
			 Image image = DebugUIPlugin.getDefault().getImageRegistry().get("icon.network");
			 // The first child gets the network icon only when the image is registered and the
			 // tree has a non-null first child.
			 if(image != null && !this._itRoot.getChildren().isEmpty()
				&& this._itRoot.getChildren().get(0) != null) {
				 this._itRoot.getChildren().get(0).setImage(image);
			 }			 
			 _treeSelector = new TreeSelector(mainPanel, this, 1, null);
			 // The tree is copied into a new structure before it becomes the viewer input. The
			 // former path is then looked up under the copy's first child, so the preselected node
			 // belongs to the tree on screen.
			 this._itRoot = DebugInstanceTreeOrganiser.copyToNewStructure(this._itRoot);
			 if (this._itRoot != null) {
				_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
				_treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
				_treeSelector.getViewer().setInput(this._itRoot);
				_treeSelector.setRoot(this._itRoot);
				_treeSelector.addWidgets(-1);
				String iPath = DebugLogicUtilities.arrayToString(_iPath);
				IPlatformInstanceTreeNode formerNode = 
						org.getTreeNodeOptimized(this._itRoot.getChildren().get(0), iPath);	 
				if(formerNode != null){
				StructuredSelection sel = new StructuredSelection(formerNode);
				_treeSelector.getViewer().setSelection(sel);
				}
			 }
		 }
		
	    
		setTitle(ResourceMessages.EditIPath_TITLE);  
        return mainPanel;
	}
	
    protected void verifyComplete(){
    	 // The page starts incomplete and only the last step enables it, so each early return
    	 // leaves OK disabled.
    	 setPageComplete(false);
    	 if(this._itRoot == null){
    		 setErrorMessage(ResourceMessages.MSG_VariableNotInstantiated);
    		 return;
    	 }	   	
  	   if (_treeSelector.getSelectedNode() == null) {
  		    setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
       	    return;
  	        }
  	   IPlatformInstanceTreeNode itNode = _treeSelector.getSelectedNode();
  	   // A selection passes only if its AST node is a PVariable or PStructElementDeclaration and
  	   // its name equals the last segment of the old path; with a path ending in "x", a PVariable
  	   // node named "y" is still refused.
  	   if( !(InstanceTreeUtils.getInstance().getAstNode(itNode) instanceof PVariable)
  		 &&!((Object) InstanceTreeUtils.getInstance().getAstNode(itNode) instanceof PStructElementDeclaration)
  			|| !_treeSelector.getSelectedNode().getName().equals(this._iPath.get(this._iPath.size()-1))){
  		    setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
	        return;
  	   }
  	   setErrorMessage(null);
  	   setPageComplete(true);
    }
    
    public void notifyNodeSelected(CheckStateChangedEvent event) {
		// Check events can arrive before the button bar is built, so the check waits for the OK
		// button, and createButtonsForButtonBar runs it once that exists.
		if(getButton(IDialogConstants.OK_ID) != null){
			verifyComplete();
		}
	} 	
}
