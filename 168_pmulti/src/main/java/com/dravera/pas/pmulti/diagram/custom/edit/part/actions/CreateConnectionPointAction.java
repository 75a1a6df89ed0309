/*
 * Creates connection-point interfaces through the shared safe/standard block creation base, with
 * the category fixed to CONNECTION_POINTS. selectionChanged enables the action only for an
 * authorised user whose first selected element is an input or output container edit part on a page
 * that is not open in the variable-watch controller, is not the top page and belongs to a writable
 * project. It stores the edit part and page in the inherited _editPart and _page fields as it
 * checks them, so these are set even when a later check disables the action.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CreateConnectionPointAction extends AbstractCreateSafeStandardBlockAction
{
	
	
	public CreateConnectionPointAction(BlockInterface pInputInterface)
	{
		super(InterfaceCategory.CONNECTION_POINTS,pInputInterface);
	}
	
	public CreateConnectionPointAction(Safetytype safe)
	{
		super(safe,InterfaceCategory.CONNECTION_POINTS);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		boolean isEnabled = false;
		if (MultiUtils.isUserAuthorised())
		{
			if (selection instanceof IStructuredSelection)
			{
				IStructuredSelection structuredSelection = (IStructuredSelection) selection;
				if (structuredSelection.size() > 0 && structuredSelection.getFirstElement() instanceof AbstractContainerEditPart)
				{
					_editPart = (AbstractContainerEditPart) structuredSelection.getFirstElement();
					// The cast requires the container's parent to be a PageEditPart.
					PageEditPart pageEP = (PageEditPart)_editPart.getParent();
					PmultiVwController vLWController = PmultiVwController.getInstance();
					if (vLWController.isPepOpen(pageEP))
					{
						action.setEnabled(false);
						return;
					}
					
					// The page is the semantic element of the page edit part's notation diagram.
					_page = (Page) ((DiagramImpl) pageEP.getModel()).getElement();
					if(_page.isTopPage())
					{
						action.setEnabled(false);
						return;
					}
					
					boolean activeProj = MultiUtils.isChildOfWritableProject(_page);
					if(activeProj == false)
					{
						action.setEnabled(false);
						return;
					}
					// Other container edit part kinds leave isEnabled false, so the action ends up
					// disabled.
					if ((_editPart instanceof InputContainerEditPart) || (_editPart instanceof OutputContainerEditPart))
					{
						isEnabled = true;
					}
				}
			}
		}
		action.setEnabled(isEnabled);

	}

}
