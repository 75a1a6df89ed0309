/*
 * Opens or reuses the diagnostic aspect editor and filters its table to the diagnostics that
 * belong to the current diagram selection. isEnabled inspects the selected edit parts and stores
 * in a static flag whether the whole page's diagnostics are wanted. getDiagnostics reads that
 * flag, so it reflects whatever the last isEnabled call set. run collects the diagnostics and
 * passes them to showDiagnostics, which finds or opens the editor, hands it the selection,
 * switches filtering on and applies the items. The IEditorActionDelegate callbacks are empty.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticSwapContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class ShowFilteredDiagnosticAction extends Action implements IEditorActionDelegate{
	
	/**
	 * Static, so it is shared by every instance; isEnabled writes it and getDiagnostics reads it,
	 * and true asks for the diagnostics of the whole diagram page.
	 */
	private static boolean _showAllPageDiagnostics;
	
	private static Logger logger = null;
	/**
	 * The logger is created on the first call and the same one is returned afterwards.
	 */
	public static Logger getLogger()
	{
		if(logger==null)
		{
			logger = PlatformCorePlugin.getLogger(ShowFilteredDiagnosticAction.class);
		}
		return logger;
	}
	public ShowFilteredDiagnosticAction() {
		super(Messages.getString("DiagnosticShowMenu_title"));
	}

	public void run()
	{		
		this.showDiagnostics(getDiagnostics());
		
	}

	public void showDiagnostics(Collection<DiagnosticItem> items) 
	{
	  try	
	  {		
		 getLogger().log(UserActions.USER_ACTION, "Showing diagnostics");
		 
		 IWorkbench workbench = PlatformUI.getWorkbench();
		 IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
		 IEditorReference [] editorRefs = page.getEditorReferences();
		 
		 IEditorReference currEditorRef = null;
		 boolean diagAspectOpen = false;
		 
		 // Takes the first editor whose input class is exactly DiagnosticEditorInput; the ==
		 // comparison means a subclass input does not match, and on a match currEditorRef keeps
		 // that reference.
		 for (int i = 0; i < editorRefs.length; i++) 
		 {
		   currEditorRef = editorRefs[i];
		   if(currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class)
		   {
		     diagAspectOpen = true;	
		     break;
		     
		   }		
		 }	 
		  
	
		// No Diagnostic Editor is Opened. So Open it
		
		DiagnosticAspectEditor diagEditor = null;
		
		if(!diagAspectOpen)
		{
		  // With no diagnostic editor open, a new one is opened on a fresh input under the fixed
		  // editor id.
		  diagEditor = (DiagnosticAspectEditor)page.openEditor(new DiagnosticEditorInput(), "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");
		}
		else
		{
		  // getEditor(true) restores the editor part if needed so it can be activated, and the
		  // active editor is then read back as the diagnostic editor.
		  page.activate(currEditorRef.getEditor(true)); // To make it Activate
		  diagEditor =  (DiagnosticAspectEditor)page.getActiveEditor();
		}
		 
		
		// Initialize the Table Page and Diagnostics
		
		BasicDiagInformationPage tablePage = (BasicDiagInformationPage)diagEditor.getActivePageInstance();
		
		// With no edit parts selected, a new list holding only the current editor is used as the
		// selection instead.
		List<Object> selectedObjects = PMultiDiagContributionItems.getSelectedEditParts();
		
		if(selectedObjects.size()==0)
		{
		  selectedObjects = new ArrayList<Object>();
		  selectedObjects.add(PMultiDiagContributionItems.getCurrentEditor()); 
		}
		  
		// Filtering is switched on before the selected tree items are handed to the content
		// provider.
		tablePage.setFilterStatus(true);
		((DiagnosticSwapContentProvider) tablePage.getTableComposite().getDiagnosticTreeContentProvider()).setSelectedTreeItems(selectedObjects);
		
		// An empty collection skips the filter call, so only the filter status and the selection
		// change.
		if(items.size()>0)
        {			
	  	   tablePage.getTableComposite().filterDiagnosticBySelection(items);		  
        }			
		
  	  }		  		    	
	catch(Exception ex)
	 {
	   // Any exception from the steps above is logged and printed, and nothing is rethrown to the
	   // caller.
	   ExceptionLogger.logException(ex);
	   ex.printStackTrace();			
	 }		
	}
	
	// Collects the diagram diagnostics anew on each call
	public static Collection<DiagnosticItem> getDiagnostics()
	{
	  // The set drops duplicate items returned by the diagram query.
	  Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();
	  // Clearing runs before the query so it does not reuse results cached by an earlier call.
	  DiagnosticFilterUtils.getInstance().clearNestedPOUCache(); // Clear the nested pou Cache
      items.addAll(DiagnosticFilterUtils.getInstance().getDiagramDiagnostics(_showAllPageDiagnostics));  
      
      return items;
	}
	
	// To enable or Disable an Action
	public boolean isEnabled()
	{		
			 // No selection sets the flag to true; one part whose model is a Node with a
			 // BlockInterface or FunctionBlockContainer element also sets it; one part with a
			 // non-Node model disables the action at once; two or more parts leave it false.
			 List list = PMultiDiagContributionItems.getSelectedEditParts();	
			 
			 // Reset on each call so a flag set for an earlier selection does not carry over.
			 _showAllPageDiagnostics = false;		
			 
			 if(list.size()==0)
			 {
				 _showAllPageDiagnostics=true;
			 }
			 
			 if(list.size()==1)
			 {
				// Casts the single selected object to AbstractEditPart, so anything else selected
				// throws ClassCastException.
				if (((AbstractEditPart)list.get(0)).getModel() instanceof Node)
				{
					Node node = (Node)(((AbstractEditPart) list.get(0)).getModel());
			
					Object obj = node.getElement();
			 
					if(obj instanceof BlockInterface)
					{
						_showAllPageDiagnostics=true;
					}
					else
					{
						if(obj instanceof FunctionBlockContainer)
						{
							_showAllPageDiagnostics=true;
						}							
					}						
				}
				else
				{
					return false;
				}
			}
			
			// Enablement finally depends on whether any diagnostics exist for the chosen scope in
			// the editor.
			return PMultiDiagContributionItems.diagnosticsExist(_showAllPageDiagnostics,PMultiDiagContributionItems.getPMultiEditor());

	}
	
	/**
	 * Left empty; the action does its work through run() and isEnabled().
	 */
	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		
	}
	@Override
	public void run(IAction action) {
		
	}
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
	}

}
