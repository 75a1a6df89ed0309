/*
 * Turns a selected model object into a cross-reference target bean by dispatching on its type to a
 * helper in MultiCrossReferenceLogicUtils. Block instances and non-ladder abstract blocks are
 * handed over directly. Any other linkable object also needs an interface instance, found through
 * the diagram edit part currently selected in the active workbench window. A null object, or one
 * matching none of the types, yields null.
 */
package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTargetService;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Class for cross reference service provider
 *
 */
public class MultiCrossReferenceServiceTargetProvider implements ICrossReferenceTargetService
{

	/** {@inheritDoc} */
	public CrossReferenceBean getCrossReferenceTargetInfo(Object selectedObject)
	{
		CrossReferenceBean bean = null;

		// The order of these checks decides which helper handles an object that matches several
		// types; ladder blocks are excluded from the block branch and fall through to the linkable
		// check.
		if (selectedObject != null && selectedObject instanceof TBlockInstance)
		{
			bean = MultiCrossReferenceLogicUtils.handleTBlockInstance(bean, selectedObject);
		}
		else if (selectedObject != null && (selectedObject instanceof AbstractBlock) && !(selectedObject instanceof AbstractLadderBlock))
		{
			bean = MultiCrossReferenceLogicUtils.handleAbstractBlock(bean, selectedObject);
		}
		else if (selectedObject != null && selectedObject instanceof ILinkable)
		{
			// The interface instance comes from the workbench selection, not from the selected
			// object; if the first selected element is not an edit part it stays null, and null is
			// passed to the helper.
			ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
			TInterfaceInstance tInterfaceInstance = null;
			if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof EditPart)
			{
				EditPart firstElement = (EditPart) ((IStructuredSelection) selection).getFirstElement();
				tInterfaceInstance = PmultiGUIUtil.getInterfaceInstance(firstElement);
			}
			bean = MultiCrossReferenceLogicUtils.handleILinkable(bean, selectedObject, tInterfaceInstance);
		}
		return bean;
	}
}
