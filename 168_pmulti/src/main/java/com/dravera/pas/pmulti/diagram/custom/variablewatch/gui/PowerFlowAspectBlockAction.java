/*
 * Enables an object action on diagram selections made up only of aspect block edit parts and, when
 * run, opens a debug editor for each selected block that passes powerflow validation.
 * selectionChanged rebuilds the block list that run later reads, so the list follows the most
 * recent selection. Each block is first validated silently, and a message is produced only
 * afterwards, for one failing block.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 *
 * Action handler class for Powerflow action on aspect blocks
 *
 *
 */
public class PowerFlowAspectBlockAction implements IObjectActionDelegate
{
    /**List containing the block instances of all selected AspectBlockEditParts.*/
    List<TBlockInstance> _blockInstanceList = new ArrayList<TBlockInstance>();

    /**
     * Left empty; the action finds its page through PageEditPart.getCurrent rather than from the
     * target part.
     */
    @Override
    public void setActivePart(IAction action, IWorkbenchPart targetPart)
    {
    }

    @Override
    public void run(IAction action)
    {
        TBlockInstance errBlock = null;

        // Blocks that pass are opened and skipped over, and each failing one overwrites errBlock.
        // After three blocks where the first and third fail, only the third is reported.
        for (TBlockInstance block : _blockInstanceList)
        {
            if(PmultiVwController.getInstance().validateCanBeOpenForPowerflow(block, false))        
            {
                DelegatingAspectController.getDefault().openDebugEditor(block);
                continue;
            }
            errBlock = block;
        }
        
        if(errBlock != null)
        {
            //Once done recall the validation with show message true, to add Tool UI Message to output windows
            PmultiVwController.getInstance().validateCanBeOpenForPowerflow(errBlock, true);   
        }
    }

    /**
     * Called to update action's state based on current multi selection.
     *
     * @param action the reference of current IAction object
     * @param selection the reference of current ISelection object
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        _blockInstanceList.clear();
        boolean isEnabled = false;

        // Any other kind of selection, a missing current page or a type editor leaves the list
        // empty and the action disabled.
        if (selection instanceof IStructuredSelection)
        {
            PageEditPart pep = PageEditPart.getCurrent();
            
            if(pep != null && !pep.isTypeEditor())
            {
                
                Iterator<?> itr = ((IStructuredSelection) selection).iterator();
                //For creating the list of block instances of the AspectBlockEditParts.
                while (itr.hasNext())
                {
                    Object tmpObj = itr.next();
                    // A single entry that is not an aspect block disables the action for the whole
                    // selection and discards the blocks already collected.
                    if (!(tmpObj instanceof AspectBlockEditPart))
                    {
                        isEnabled = false;
                        _blockInstanceList.clear();
                        break;
                    }
                    TBlockInstance blockInstance = PmultiGUIUtil.getBlockForEditPart((AspectBlockEditPart) tmpObj);
                    
                    // Edit parts with no block instance are skipped without changing the enabled
                    // state, so a selection where every entry resolves to null stays disabled.
                    if(blockInstance != null)
                    {
                        AspectBlock aspectBlock = (AspectBlock) blockInstance.getAbstractBlock();
                    	// In an active project, an aspect block whose type has no POU disables the
                    	// whole selection, while a null aspect block is still added.
                    	if (aspectBlock != null && aspectBlock.getProject().isActive() && !(aspectBlock.getAbType().hasPOU()) )
                        {
                            isEnabled = false;
                            _blockInstanceList.clear();
                            break;
                        }
                    	
                    	_blockInstanceList.add(blockInstance);
                    	isEnabled = true;
                    }
                    
                }
            }
            
        }

        action.setEnabled(isEnabled);
    }
}
