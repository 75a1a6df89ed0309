package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagInstanceSynchronizer;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Pulldown contribution for pmulti page editors that offers create, add-from-existing and delete
 * diagnostic actions. The _dep and _pep caches are static, so every instance and every static
 * helper share them.
 */
public class PMultiDiagContributionItems extends CompoundContributionItem
	implements IWorkbenchWindowPulldownDelegate {
	
	private Action[] actions;	
	/**
	 * getPMultiEditor clears both fields before each lookup. getCurrentEditor and
	 * getSelectedEditParts therefore see whatever the most recent lookup stored.
	 */
	private static DiagramEditPart _dep = null;
	private static PageEditPart _pep = null;
	
	public PMultiDiagContributionItems() {
	}
	
	protected IContributionItem[] getContributionItems() {
		// The actions are built once per instance and reused for every menu refresh.
		if (actions == null){
			createDiagActions();
		}
		IContributionItem item1 = new ActionContributionItem(actions[0]);
		IContributionItem item3 = new ActionContributionItem(actions[1]);
		IContributionItem item4 = new ActionContributionItem(actions[2]);
		
		IContributionItem[] contibutions = new IContributionItem[3]; 	    
	    
	    // Menu order differs from array order: create comes first, then add from existing, then
	    // delete.
	    contibutions[0] = item1;
	    contibutions[1] = item4;
	    contibutions[2] = item3;
	   
		return contibutions;
	}

	private void createDiagActions() {
		actions = new Action[3];	
		actions[0] = new CreateDiagnosticAction(); 
		actions[1] = new DeleteDiagnosticAction();
		actions[2] = new AddFromExistingDiagnosticAction();	
	}

	// update is called to enable and disable menu items depending on context
	@Override
	public void update(String id) {		
		super.update(id);		
	}

	//is Enabled decides if the menu item should be enabled.
	@Override
	public boolean isEnabled(){
		//if add new functionality is not allowed, the button is disabled
		boolean isFeatureAllowed = FeatureMapHandler.evaluateFeatureExpression("addNew"); //$NON-NLS-1$
		if (isFeatureAllowed && isPMultiEditor()){			
			return true;
		} 
		return  false;
	}
	
	//called to determine if the top menu item should be visible	
	public boolean isVisible(){
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project == null)
			return false;
		// This call refreshes the cached parts. isPMultiEditor below then repeats the lookup and
		// additionally requires a non-empty selection.
		PageEditPart currentEditor = createPMultiEditor();
		if (currentEditor == null)
			return false;
		return isPMultiEditor();
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
	}

	
	/**
	 * No drop-down menu is built. The call only refreshes the cached _pep.
	 */
	public  Menu getMenu(Control parent) {
		_pep = createPMultiEditor();		
		return null;
	}

	public void init(IWorkbenchWindow window) {		
	}

	public void run(IAction action) {		
	}

	public static boolean diagnosticsExistForPageOnly(){
		
		// Needs getPMultiEditor to return a part, which requires a selection. When cbType is still
		// null, the page definition type stands in for it.
		Page page = (Page) ((Diagram) getPMultiEditor().getModel()).getElement();
		
		return checkTopLevelForDiagnostics(page.getCbType() == null ? 
				(IMInterface)page.getPageDefinition().getPageDefinitionType() :
				(IMInterface)page.getCbType(), page.getProject());
	}
	
	private boolean isPMultiEditor(){
		if (getPMultiEditor() == null)
			return false;
		return true;
	}
	
	/**
	 * Unlike getPMultiEditor, this never clears the cache. For a non-diagram editor it returns the
	 * previous _pep, and for an inactive project it returns null while _pep stays set.
	 */
	private static PageEditPart createPMultiEditor() {
	
		IEditorPart editor = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getActiveEditor();	
		if (editor instanceof DiagramEditor) {		
			DiagramEditor pmultiEditor = (DiagramEditor) editor;
			_dep = pmultiEditor.getDiagramEditPart();
			if (_dep instanceof PageEditPart && _dep.isActive()){
				_pep = (PageEditPart)_dep;
				
				Page page = (Page) ((Diagram)_pep.getModel()).getElement();
				if (page.getProject().isActive() == false)
					return null;
			}
		}
		return _pep;
	}
	
	public static PageEditPart getCurrentEditor(){
		return _pep;
	}
	
	/**
	 * Only an active PageEditPart with a non-empty structured selection is returned. An editor
	 * with nothing selected yields null.
	 */
	public static PageEditPart getPMultiEditor() {	
		_pep = null;
		_dep = null;
		
		if (PlatformUI.getWorkbench() != null 
			&& PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
			&& PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
			&& PlatformUI.getWorkbench().
			getActiveWorkbenchWindow().getActivePage().getActiveEditor() != null){

			IEditorPart editor = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			ISelection selection = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getSelectionService().getSelection();	
			boolean somethingSelected = false;
			if (selection instanceof IStructuredSelection){
				IStructuredSelection structuredSelection = 
					(IStructuredSelection) selection;
				if (structuredSelection.size() != 0)
					somethingSelected = true;
			}

			if (somethingSelected && editor instanceof DiagramEditor) {		
				DiagramEditor pmultiEditor = (DiagramEditor) editor;
				_dep = pmultiEditor.getDiagramEditPart();
				
				if (_dep instanceof PageEditPart && _dep.isActive())
					_pep = (PageEditPart)_dep;
			}
			return _pep;
		}else {
			return null;
		}
}

	/**
	 * The lookup runs only when _dep is null, so a _dep cached earlier is reused as is. When no
	 * diagram part exists, the result is an empty list.
	 */
	public static List getSelectedEditParts(){
		
		if (_dep == null)
			getPMultiEditor();
		
		if (_dep == null)
			return Collections.emptyList();
			
		return _dep.getViewer().getSelectedEditParts();
}
	
	/**
	 * With showAllPageDiagnostics every block on the page is scanned and then the top-level
	 * interface. Otherwise only the selected edit parts are scanned.
	 */
	public static boolean diagnosticsExist(boolean showAllPageDiagnostics, PageEditPart pep){
		
		if (pep != null){
			// if showAllPageDiagnostics is true, then this is the main page POU
			// get all connections from this page and walk down to get all page connections
			if (showAllPageDiagnostics && pep.getModel() != null){							
				Page page = 
					(Page) ((Diagram)pep .getModel()).getElement();	
				
				//The IMInterface for the Page object can be obtained by calling getCbType.
				//However, when a TopLevelPage is created, the cbType is created later.
				//If the cbType is null, then get it from the pageDefinitionType
				
				Object o = page.getCbType() == null ? 
						page.getPageDefinition().getPageDefinitionType() :
						page.getCbType();
				
				for (AbstractBlock ab : page.getBlocks()){
					if (diagnosticExists(ab))
						return true;	
					if (has1131Diagnostics(ab))
						return true;
				    //check the function type 
			        String progName = null;
			        progName = BlockHelper.getFunctionType(ab);
			        // Any block with a non-empty function type counts as having diagnostics, so
			        // the scan stops at the first such block.
			        if(progName != null && progName.length() > 0)
				        return true ; //IEC diagnostics are allowed on every block
				}
				
				// Reached only when no block qualified.
				return checkTopLevelForDiagnostics((IMInterface) o, page.getProject());
			}else{				
				//if a block is selected then just check the block or do nothing if diagrams are not blocks
				List selectedBlocks = pep.getViewer().getSelectedEditParts();
				for (int i=0; i< selectedBlocks.size(); i++){
					// Edit parts whose model is not a Node, such as connections, are skipped.
					Object model = ((AbstractEditPart)selectedBlocks.get(i)).getModel();
					if (!(model instanceof Node))
						continue;
					Node node = (Node) model;	
					Object obj = node.getElement();
					if (obj instanceof AbstractBlock){
						if (diagnosticExists((AbstractBlock) obj))
							return true;	
						// check IEC1131 connections
						if (has1131Diagnostics((AbstractBlock) obj))
							return true;	
					}
				}
				return false;
			}
		}else {
			return false;
		}
	}
	
	
	private static boolean has1131Diagnostics(AbstractBlock ab){
		if ( ab instanceof AspectBlock ){
			AspectBlock aspect = (AspectBlock)ab ;
			// Only aspect blocks whose type has an IMInterface domain object are checked, and a
			// null domain object counts as no diagnostics.
			IMInterface prog = (IMInterface) aspect.getAbType().getDomainObject() ;
			if ( prog != null ){        
				List<IACConnection> conns = ICMUtilities.getInstance(prog).getDiagConnectionsToIMInterface(prog);
				if ( conns != null && conns.size() > 0 ){                              
                	return true ;
				}
			}   
		}
        return false ;
	}
	
	// the user can turn on machine diagnostics for a page 
	// Machine diagnostics are always connected to the Diagnostic Aspect
	// they should be enabled if diagnostics exist for this page
	private static boolean checkTopLevelForDiagnostics(IMInterface toplevelIMInterface, Project project){
		List <DiagnosticItem> diagItems = 
			DiagInstanceSynchronizer.getDiagAspect().getDiagnosticItems();
		if (diagItems.size() == 0)
			return false;
		for (int i = 0; i< diagItems.size(); i++){
			DiagnosticItem diagItem = diagItems.get(i);
			IMInterface imInterface = 
				ICMUtilities.getInstance(diagItem).getIMConnectedToDiag(diagItem, toplevelIMInterface);
			if (imInterface != null)
				return true;
		}
		return false;
	}
	
	// determine if any diagnostics exist for this block
	private static boolean diagnosticExists(AbstractBlock ab){			
		//if an instance exists, check the diagnostics of its first instance
		if (ab.getInstances().size() > 0){		
			BlockInstance bi = 
			(BlockInstance) ab.getInstances().get(0);
			if (diagnosticExists(bi))
				return true;
		}else{
			//if there is a ladder, we need to check the items in the blocks
			if (DiagnosticFilterUtils.getInstance().getLadderBlockDiagnostics(ab).size() > 0)
				return true;
		}
		
		//check if this is a compound block
		if (compoundDiagnosticExists(ab))
			return true;
				
		return false;
	}	
	
	private static boolean compoundDiagnosticExists(AbstractBlock ab){
		//need to check all compoundBlock instances as well as nested child instances
		if (ab instanceof CompoundBlock){			
			CompoundBlock cb = (CompoundBlock) ab;
			// Each instance and its direct children are checked. A child that is itself a compound
			// block recurses, so nesting of any depth is covered.
			for (int k = 0; k<cb.getInstances().size(); k++){	
				BlockInstance bi = (BlockInstance) cb.getInstances().get(k);
				if (diagnosticExists(bi))
					return true;
				//check child instances 
				for (BlockInstance childBI : bi.getChildInstances()){					
					if (diagnosticExists(childBI))
						return true;				
					if (childBI.getAbstractBlock() instanceof CompoundBlock)
						if (compoundDiagnosticExists(childBI.getAbstractBlock()))
							return true;					
				}
			}
		}
		return false;
	}
	
	private static boolean diagnosticExists(BlockInstance bi){
		//get the connected diagnostic item
		if (DiagInstanceSynchronizer.getSoleInstance().getDiagItems(bi).size() > 0)	
			return true;
		else
			return false;
	}
	
    public static boolean checkSelectedIsInterfaceOrEditor(){
		List list = getSelectedEditParts();
		// Relies on _dep being set by the preceding getSelectedEditParts call, which happens only
		// when an active page diagram part exists.
		EObject element = ((Diagram) _dep.getModel()).getElement();

		if ( !PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(element))
			return false;

        // Two or more selected parts give false. A single selected part must be an interface whose
        // diagnostic is allowed. With nothing selected the editor itself counts, so the result is
        // true.
        if (list.size() > 1)
			return false;
        if (list.size() == 1){
			if (!(list.get(0) instanceof AbstractInterfaceEditPart))
				return false;
			AbstractInterfaceEditPart aiep = (AbstractInterfaceEditPart)list.get(0);
			return DiagnosticInstanceUtils.diagnosticIsAllowed((BlockInterface)((Node) aiep.getModel()).getElement());
		}
		return true;
	}
}
