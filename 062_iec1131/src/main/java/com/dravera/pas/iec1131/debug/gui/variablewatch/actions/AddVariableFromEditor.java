/*
 * Resolves the variable the user picked in a source or ladder editor into watch links, then opens
 * the add-variable dialog with them. The public run first picks its input. With no attributes set
 * and a split editor active whose bottom editor is a ladder editor, it reads the selected ladder
 * node. Otherwise it takes the TEXT and NODE entries set through setActionAttributes. The private
 * run turns that node into links, rejects nodes with errors and single array elements whose
 * flattened position reaches 10000, and then shows the watch list view and the dialog, or an error
 * box.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Action that allows adding variables to a watchlist
 *
 *
 */
public class AddVariableFromEditor extends Action implements IEditorAction, ILadderMenuExtension {

	/**
	 * A null value means no editor context; run then proceeds only through the ladder-editor path.
	 * Otherwise the TEXT entry supplies the name and the NODE entry supplies the AST node.
	 */
	private Map _actionAttributes = null;
	/**
	 * Identifier assigned to the action in the constructor with setId.
	 */
	public static final String ID = "com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddVariableFromEditor";	//$NON-NLS-1$


	public AddVariableFromEditor(){
		super(ResourceMessages.AddVariable_LABEL + ResourceMessages.DOTs_LABEL);
		this.setId(ID);		
		}

	public Map getActionAttributes() {
		return _actionAttributes;
		}


	/**
	 * Runs the command.
	 * This may come from an action in a context menu, or the main menu in which case
	 * the contents of the _actionAttributes Map should be null
	 */
	public void run(){	
		
		super.run();
		
		POU pou = null;
		String name = null;
		TextNode node = null;
		
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		
		// Attributes take precedence: once they are set, the else branch uses them even when a
		// split editor is the active part.
		if(activePart instanceof com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain && _actionAttributes == null){
			
			SplitEditorMain sourceEditor = (SplitEditorMain) activePart;

			if(sourceEditor.getBottomEditor() instanceof LadderEditor){

				pou = sourceEditor.getPOU();
				LadderEditor ladEd = (LadderEditor)sourceEditor.getBottomEditor();
				

				// A null info means no referenced variable is selected in the ladder, so an error
				// naming the POU is shown and nothing else happens.
				LadderNodeSelectionInfo.LadderNodeInfo info = LadderNodeSelectionInfo.getSelectedLadderNodeInfo(ladEd, pou);
			
				if(info == null){
					String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pou.getName());
					GUIUtilities.showErrorBox("", errorMsg);   //$NON-NLS-1$	
					return;
					}
				name = info.getName();
				node = info.getNode();
				}
			
			
		} else {
			
			// Without attributes there is no selection to work from outside the ladder path, so
			// the action silently does nothing.
			if(_actionAttributes == null)
				return;
			name = _actionAttributes.get("TEXT").toString(); //$NON-NLS-1$
			node =  (TextNode)_actionAttributes.get("NODE"); //$NON-NLS-1$
            
			// The POU is looked up in the model of the project that owns the node.
			pou = ProjectNavigation.getPOUfromNode(Utilities.getIPasProjectForTextNode(node).get().getModel(), node);
			}
				
		run(name, pou, node);
		
		}
	
	

	private void run(String name, POU pou, TextNode node) {
		
		// Links are computed before the error checks because the three-argument checkForErrors
		// needs them for the array range test.
		ArrayList<Link> iPaths = getVariableLinksToWatchFor(node, name);
		
		// A null pou skips everything silently. When checkForErrors returns true it has already
		// shown its own error box, so no further message is needed here.
		if(pou != null && !checkForErrors(node, name, iPaths)){
			if(iPaths != null && !iPaths.isEmpty()){
				//Find the Watch List view
				try{
					IPasProject pasProject;					
                    pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
					// The watch list view is shown before the dialog opens. If that throws
					// PartInitException, the exception is logged and printed, and the dialog never
					// opens.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview"); //$NON-NLS-1$
					AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), iPaths, pasProject);
					_watchDialog.open();
					}catch(PartInitException e){ 
					  ExceptionLogger.logException(e);
					  e.printStackTrace();
					  }
				}
			else{
				//Issue error if no path found for item selected 				
				if(iPaths == null || iPaths.isEmpty()) {
					// The error names the POU found from the node's containing element through
					// PouNameGetter, and falls back to the pou's own name when that getter finds
					// no name.
					PElem pouElem = Utilities.getContainingElem(node);
					PouNameGetter pouNameGetter = new PouNameGetter();
					pouElem.apply(pouNameGetter);
					if(pouNameGetter.getName() != null){
						String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pouNameGetter.getName());
						GUIUtilities.showErrorBox("", errorMsg);   //$NON-NLS-1$
						} else {
						String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pou.getName()); 
						GUIUtilities.showErrorBox("", errorMsg);   //$NON-NLS-1$
						}
					}
				}
			}
		
	}

	/**
	 * Declaration nodes (PVariable or PExternalVariable) yield links only when they are watchable,
	 * and return null otherwise. Any other node is handled as a variable reference.
	 */
	private ArrayList<Link> getVariableLinksToWatchFor(TextNode node, String name) {
		
		if(node instanceof PVariable || node instanceof PExternalVariable){
			
			VarContextGetter vcGetter = new VarContextGetter();

			node.apply(vcGetter);

			if(DebugLogicUtilities.isWatchableVar(node))
				return LinkFromASTNodesUtility.getLinksForVariable(node, name);

			} else {
				   
			return getVariableReferenceLinksToWatch(node);
			}
		
		return null;
	}


	/**
	 * An external-variable reference is checked against its global declaration. Any other
	 * reference is traced up to its containing variable reference, stopping at arrays, and is
	 * accepted only if that variable is watchable. Null is returned in every other case.
	 */
	private ArrayList<Link> getVariableReferenceLinksToWatch(TextNode node) {
		//if its a global then it has to be a global variable reference
		//if its a local, then we can trace back to its containing decl

		PExternalVariable extVarNode = Utilities.getExternalVarForExternalVarRef(node);

		if(extVarNode != null){
			// This check shows its own error box when the global declaration is null or carries an
			// error, and the caller then just receives null.
			if(!checkForErrors(extVarNode.getGlobalDecl(), extVarNode.getName().getText())){
				return LinkFromASTNodesUtility.getLinksForVarRef(node);
				}
			} else {
			PVariableReference parentNode = (PVariableReference)Utilities.reverseUpToContainingVarRefStopAtArray(node);

			if(parentNode != null){
				// For a sub-variable reference, the watchability test is made on the variable of
				// the inner reference it wraps.
				if(parentNode instanceof ASubVariableReference) parentNode = ((ASubVariableReference)parentNode).getVariableReference();
				if(parentNode.getVariable() != null && DebugLogicUtilities.isWatchableVar(parentNode.getVariable()))
					return LinkFromASTNodesUtility.getLinksForVarRef(node);
				}
			}

		return null;
	}


	/**
	 * Returns true after showing MSG_VariableContainsError in three cases: the node is null or has
	 * an ERROR-severity problem; the node's parent is an array reference with such an error; or
	 * that parent has a STATEMENT_INDEX_OUT_OF_BOUNDS error. Otherwise it returns false without
	 * showing anything.
	 */
	private boolean checkForErrors(TextNode node, String name) {
		
		if(node == null || Utilities.containsErrorOfSeverity(node, ErrorCodes.Severity.ERROR)){
			
			showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);

			return true;
			} else if (node.parent() instanceof AArrayVariableReference){

				if(Utilities.containsErrorOfSeverity((TextNode)node.parent(), ErrorCodes.Severity.ERROR)){

					
					showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);
					
					return true;
				} else if (Utilities.hasErrorOfType((TextNode)node.parent(), ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS)){
					
					showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);

					return true;
				}
			}
		
		return false;
	}
	
	
	
	/**
	 * Runs the basic node checks first, then adds a range test. This test applies only when there
	 * is exactly one link, that link is an array element, and the node is a PVariableReference.
	 * With several links the range test is skipped.
	 */
	private boolean checkForErrors(TextNode node, String name, ArrayList<Link> iPaths) {

		//this is first check to be safe agains null refs etc in the AST
		if(checkForErrors(node, name))
			return true;

		if(iPaths != null && iPaths.size() == 1){

			Link link = iPaths.get(0);
			if(link.isArrayElement() && node instanceof PVariableReference){

				ArrayList<BigInteger> uppers = getArrayRanges((PVariableReference)node);
				// Null bounds mean the array type could not be resolved, which is reported as a
				// variable error.
				if(uppers == null){
					showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);

					return true;
				}

				int position = DebugLogicUtilities.getFlattenedPositionFromArrayIndices(link, uppers);

				// For example, a flattened position of 9999 passes, while 10000 shows
				// MSG_VariableOutOFRange and the dialog is not opened.
				if(position >= 10000){

					showErrorDialog(name, ResourceMessages.MSG_VariableOutOFRange);

					return true;
				}

			}
		}


		return false;
	}



	/**
	 * Reads the upper bounds from the type node of the referenced variable, and returns null when
	 * that type has no node.
	 */
	private ArrayList<BigInteger> getArrayRanges(PVariableReference node) {
		TextNode varnode = node.getVariable().getType().getNode();
		if(varnode != null) {
		  ArrayList<BigInteger> uppers = DebugLogicUtilities.getArrayUpperRanges(varnode);
 
		  return uppers;
		}
		return null;
	}

	/**
	 * Binds the variable name into the message's placeholder and shows the result in an error box
	 * with an empty title.
	 */
	private void showErrorDialog(String name, String message) {
		String errorMsg = NLS.bind(message, name);
		GUIUtilities.showErrorBox("", errorMsg);   //$NON-NLS-1$
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.texteditor.action.IEditorAction#setActionAttributes(java.util.Map)
	 */
	public void setActionAttributes(Map actionAttrs) {
		// Keeps the given map reference. A later run reads TEXT and NODE from it, and a null map
		// switches run back to the ladder-editor path.
		_actionAttributes = actionAttrs;

	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#getActionMenu()
	 */
	public IAction getActionMenu() {		
		// The same action instance serves as the ladder context-menu entry, so it shares the
		// attributes state.
		return this;
	}



}
