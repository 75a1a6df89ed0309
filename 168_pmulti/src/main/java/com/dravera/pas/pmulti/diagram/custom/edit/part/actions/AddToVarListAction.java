/*
 * Collects watchable interface and block instances from a diagram selection and passes their links
 * to a watch-variable dialog. selectionChanged stores the selection and calls
 * calculateVarListFromSelection, which filters edit parts through the two getIMInterface overloads
 * and isPresentOffline, records the page edit part, and enables the action only when the resulting
 * list is not empty. run may first save dirty editors and rescan the stored selection, then turns
 * the list into links and a project and opens either a complex-type dialog or a filtered dialog.
 * The _pageEditPart field is written by each scan and read by run, so run depends on the last
 * scan.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.MultiEditorEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.PmultiPowerFlowComplex;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/** This class adds all TBlockInstances and TInterfaceInstances from the
 *  selection to the varlist for offline variable watching
 *  */
public class AddToVarListAction implements IObjectActionDelegate
{
    /**
     * Holds TInterfaceInstance and TBlockInstance objects from a selection scan, or whatever the
     * list constructor was given, which can also include tree nodes; run turns each entry into a
     * link.
     */
    private List<Object> _varList = new ArrayList<Object>();
    /**
     * Last selection passed to selectionChanged, which run rescans after saving dirty editors; it
     * stays null for an action built with the list constructor, so such an action never rescans.
     */
    private ISelection selection;
    /**
     * Page of the last qualifying edit part in the most recent scan, or null if there was none;
     * run needs it non-null before it considers the powerflow complex-type case.
     */
    private PageEditPart _pageEditPart;
    
    /**
     * Both flags are used only by the non-complex AddVariableDialog constructor in run.
     */
    private boolean _applyFilter = true;
	private boolean _showNestedUDLEPOUs = false;
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same one afterwards.
	 */
	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(AddToVarListAction.class);
		}
		return logger;
	}

    public AddToVarListAction()
    {
        super();
    }
    
    /**
     * Copies the entries into this action's own list, so later changes to the caller's list do not
     * affect it; _pageEditPart stays null, so run never takes the complex-type path for such an
     * action.
     */
    public AddToVarListAction(final List<Object> varList, final boolean applyFilter,final boolean showNestedUDLEPOUs)
    {
        super();
        this._varList.addAll(varList);
		_applyFilter = applyFilter;
		_showNestedUDLEPOUs = showNestedUDLEPOUs;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
     *      org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(final IAction action, final IWorkbenchPart targetPart)
    {
    }
    
    public void run(final IAction action)
    {
    	getLogger().log(UserActions.USER_ACTION, "Adding variable to the variable list");
    	// Every dirty editor must be saved before variables are added, and cancelling the save
    	// dialog ends the action without opening the watch dialog.
    	IEditorPart[] editors = SaveAllDirtyEditorsDialog.getDirtyEditors();
    	if(editors.length > 0)
		{
			SaveAllDirtyEditorsDialog dialog = new SaveAllDirtyEditorsDialog(Display.getCurrent().getActiveShell());
			if(dialog.open() == Window.OK)
			{
				for(IEditorPart ieditorPart : editors)
				{
					ieditorPart.doSave(new NullProgressMonitor());
				}
			}
			else
			{
				return;
			}
			// The list is rebuilt only after a save, from the last stored selection if there is one.
			// Without dirty editors, the list from selectionChanged or the constructor is used as is.
			if(this.selection != null)
			{
				_varList = calculateVarListFromSelection(this.selection);
			}
		}
        // Links follow the list order, and project ends up as the project of the last
        // TInterfaceInstance or TBlockInstance in the list, because tree nodes do not set it.
        List<Link> links = new ArrayList<Link>();
        PmultiPowerFlowComplex flowComplex = new PmultiPowerFlowComplex();
        IPasProject project = null;
        String complexListName = null;
        
        for (Object varObj : _varList)
        {
            if (varObj instanceof TInterfaceInstance)
            {
                TInterfaceInstance instance = (TInterfaceInstance)varObj;
                links.add(instance.getLink());
                
                // The complex-type list is used only when the page is known and is a powerflow
                // page, the interface datatype is complex, and the powerflow controller has a
                // resource for the instance; complexListName is overwritten each time, so the last
                // matching interface names the list.
                if (_pageEditPart != null && _pageEditPart.getPage().isPowerflowPage() 
                		&& DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(instance.getBlockInterface().getDatatype()))
                		&& MultiPowerflowInstanceController.getInstance(_pageEditPart).getResouceForBii(instance) != null)
                {
                    complexListName = flowComplex.createListNameForComplexType(instance);
                }
                project = instance.getProject();
            }
            else if(varObj instanceof TBlockInstance)
            {
                TBlockInstance instance = (TBlockInstance)varObj;
                links.add(instance.getLink());
                project = instance.getProject();
            }
            else if(varObj instanceof MultiInstanceTreeNode){
                links.add(((MultiInstanceTreeNode)varObj).getLink());
            }
            else if(varObj instanceof IPlatformInstanceTreeNode){
                links.add(((IPlatformInstanceTreeNode)varObj).getLink());
            }
        }
        // Falls back to the active project when the list is empty or holds only tree nodes.
        if(project == null)
        {
        	project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        }
        
        AddVariableDialog watchDialog;
        // When a complex list name was found, the dialog is built from that name, and the filter
        // and nested-POU flags are not passed.
        if(complexListName != null)
        {
        	watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), complexListName, project, links);
        }
        else
        {
        	watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), links, project,_applyFilter,_showNestedUDLEPOUs);
        }
        
        watchDialog.open();
        
        // The watch list is looked up by the same name given to the dialog and started only in the
        // complex case, and only when the dialog returned OK.
        if (complexListName != null && watchDialog.getReturnCode() == Dialog.OK) 
        {
        	final WatchList complexList = VariableWatchLogicControl.getInstance().getNamedWList(complexListName);
            flowComplex.updateListAndStartWatching(complexList);
        }
    
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(final IAction action, final ISelection selection)
    {
    	this.selection = selection;
        _varList = calculateVarListFromSelection(selection);
        
        // The action is disabled whenever the scan yields nothing, which also covers pages opened
        // in a type editor, because the scan then returns an empty list.
        action.setEnabled(!_varList.isEmpty());
    }
    
    /**
     * Extract accepted variable instances from given selection
     * @return List<Object>
     */
    public List<Object> calculateVarListFromSelection(final ISelection selection)
    {
        List<Object> varList = new ArrayList<Object>();
        // Clearing the field first means that a selection with no qualifying edit part leaves it
        // null, and the method then returns an empty list.
        _pageEditPart = null;
        MultiEditorEditPart multiEditorEditPart = null;
        
        if(selection instanceof IStructuredSelection)
        {
            Iterator<?> itr = ((IStructuredSelection)selection).iterator();
            
            while (itr.hasNext())
            {
                Object tmpObj = itr.next();
                // Only MultiEditorEditPart objects are considered, and any other selected object
                // is ignored.
                if(tmpObj instanceof MultiEditorEditPart)
                {
                    // An input or output multi block with at least one child is represented by its
                    // first child interface edit part; if that child's figure is disabled, the
                    // block is skipped, otherwise tmpObj becomes the block's model element so that
                    // the ladder-block branch below handles it.
                    if((tmpObj instanceof InputMultiEditPart || tmpObj instanceof OutputMultiEditPart) && ((AbstractBlockEditPart)tmpObj).getChildren().size() > 0)
                    {
                        AbstractInterfaceEditPart abstractInterfaceEditPart = (AbstractInterfaceEditPart)((AbstractBlockEditPart)tmpObj).getChildren().get(0);
                        
                        if(!abstractInterfaceEditPart.getFigure().isEnabled())
                        {
                            continue;
                        }
                        
                        tmpObj = ((Node)((AbstractBlockEditPart)tmpObj).getModel()).getElement();
                        multiEditorEditPart = abstractInterfaceEditPart;
                    }
                    
                    if(tmpObj instanceof AbstractLadderBlock)
                    {
                        TInterfaceInstance tii = getIMInterface((AbstractLadderBlock)tmpObj);
                        // An interface instance is added only when it is found, its project is
                        // active and the controller reports it as watchable.
                        if(tii!=null && tii.getProject().isActive() && PmultiVwController.getInstance().isInterfaceWatchable(tii, true))
                        {
                            varList.add(tii);
                        }
                    }
                    else if(tmpObj instanceof AbstractInterfaceEditPart)
                    {
                        AbstractInterfaceEditPart aiep = (AbstractInterfaceEditPart)tmpObj;
                        // Interface edit parts that are not in edit mode add nothing and do not
                        // set the page.
                        if(aiep.isEditModeEnabled())
                        {
                            TInterfaceInstance tii = getIMInterface(aiep);
                            if(tii!=null && tii.getProject().isActive() && PmultiVwController.getInstance().isInterfaceWatchable(tii, true))
                            {
                                varList.add(tii);
                            }
                            
                            multiEditorEditPart = aiep;
                        }
                    }
                    else if(tmpObj instanceof AbstractBlockEditPart && ((AbstractBlockEditPart)tmpObj).isEditModeEnabled())
                    {
                        AbstractBlockEditPart abep = (AbstractBlockEditPart)tmpObj;
                        
                        TBlockInstance blockInstance = PmultiGUIUtil.getBlockForEditPart(abep);
                        // A block must resolve to an instance, pass isPresentOffline and belong to
                        // an active project; its page is recorded even when none of its interfaces
                        // is watchable, in which case the block itself is not added.
                        if(blockInstance!=null && isPresentOffline(blockInstance) && blockInstance.getProject().isActive())
                        {
                        	boolean anyInterfacesWatchable = PmultiVwController.getInstance().isBlockWatchable(blockInstance);
                            if(anyInterfacesWatchable)
                            {
                                varList.add(blockInstance);
                            }
                            
                            multiEditorEditPart = abep;
                        }
                    }
                }
            }
            
            // The page comes from whichever qualifying edit part was processed last, so for a
            // mixed selection the last element in iteration order decides it.
            if(multiEditorEditPart != null)
            {
                _pageEditPart = multiEditorEditPart.getPageEditPart();
            }
        }
        
        //Add variables is not allowed for pages opened in type editor, so empty list is returned
        return (_pageEditPart != null && !_pageEditPart.isTypeEditor()) ? varList : new ArrayList<Object>();
    }
    
    /**
     * Returns the {@link TInterfaceInstance} for the BlockInterface
     * represented by the given ladder block
     * @param ladderBlock
     * @return TInterfaceInstance
     */
    private TInterfaceInstance getIMInterface(final AbstractLadderBlock ladderBlock)
    {
        TInterfaceInstance retval = null;
        // The block instance is taken from the currently active page edit part, not from the page
        // of the selected part, and it must be a CompoundBlock for any result.
        PageEditPart pep = PageEditPart.getCurrent();
        TBlockInstance inst = pep.getTypeOrInstanceReferredTBlock();
        
        if(inst != null && inst.getAbstractBlock() instanceof CompoundBlock)
        {
            CompoundBlock cbBlock = (CompoundBlock)inst.getAbstractBlock();       
            BlockInterface bInterface = ComponentUtils.getBlockInterfaceByMultiBlock(cbBlock, ladderBlock);
            
            if (bInterface != null)
            {
                for (final Object iInstanceObj : inst.getInterfaceInstances())
                {
                    final TInterfaceInstance bii = (TInterfaceInstance)iInstanceObj;
                    // Interface instances are matched to the mapped block interface by name, and
                    // the first match wins.
                    if ((bInterface.getName().equals(bii.getBlockInterface().getName())))
                    {
                        retval = bii;
                        break;
                    }
                }
            }
        }
        
        if(retval!=null)
        {
            // The instance found is replaced by whatever the MultiInstanceController of its
            // project returns for the same link.
            retval = MultiInstanceController.getInstance(retval.getProject()).findInterfaceInstance(retval.getLink());
        }
        return retval;
    }
    /**
     * Returns the {@link TInterfaceInstance} for the BlockInterface in the
     * given interface edit part
     * @param pBlockEP
     * @return TInterfaceInstance
     */
    private TInterfaceInstance getIMInterface(final AbstractInterfaceEditPart pBlockEP)
    {
        TInterfaceInstance tIfaceInstance = null;
        if (pBlockEP == null)
        {
            return null;
        }
        
        final Node node = (Node)pBlockEP.getModel();
        
        // The model node of an interface edit part is expected to hold a BlockInterface, and the
        // cast fails otherwise.
        final BlockInterface block = (BlockInterface)node.getElement();
        final PageEditPart pep = PageEditPart.getCurrent();
        final TBlockInstance inst = pep.getTypeOrInstanceReferredTBlock();
        
        if(inst == null)
        {
            return null;
        }
        
        TBlockInstance blockInstance = null;
        // The child block instance is found by comparing link strings without regard to case, and
        // the first match wins.
        for (TBlockInstance bi: inst.getBlockInstances())
        {
            if(bi.getAbstractBlock().getLink().toString().equalsIgnoreCase(block.getBlock().getLink().toString()))
            {
                blockInstance = bi;
                break;
            }
        }
        
        // The interface instance is taken from the referred block only when the matching child
        // block is present offline; otherwise the result stays null.
        if(blockInstance != null && isPresentOffline(blockInstance))
        {
            tIfaceInstance = ComponentUpdater.getInterfaceInstance(block, inst);
        }
        
        if(tIfaceInstance != null)
        {           
            tIfaceInstance = MultiInstanceController.getInstance(tIfaceInstance.getProject()).findInterfaceInstance(tIfaceInstance.getLink());
        }
        return tIfaceInstance;
    }
    
    private boolean isPresentOffline(TBlockInstance blockInstance)
    {
        // When no powerflow diagram editor is current, every block counts as present. Otherwise
        // the controller's block instance for the same link, its parent's page and a block with
        // the same abstract-block name on that page must all be found, and a miss at any step
        // gives false.
        boolean isPresent = false;
        
        if(PmultiPfDiagramEditor.getCurrent() != null)
        {
            TBlockInstance offlineBlockInstance = MultiInstanceController.getInstance(blockInstance.getProject()).findBlockInstance(blockInstance.getLink());
            if(offlineBlockInstance != null)
            {
                Page offlinePage = offlineBlockInstance.getParent().getPage();
                
                if(offlinePage != null)
                {
                    if(MultiModelUtils.findAbstractBlockByName(offlinePage, blockInstance.getAbstractBlock().getName()) != null)
                    {
                        isPresent = true;
                    }
                }
            }
        }
        else
        {
            isPresent = true;
        }
        
        return isPresent;
    }
}
