/*
 * Variants of the shared safe/standard block creation action with the interface category fixed to
 * HARDWARE_POINTS; each constructor passes that category together with an interface, a safety
 * type, or a safety type and data type to the base class. selectionChanged disables the action for
 * unauthorised users and otherwise leaves enabling to the base class.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

public class CreateBlockAction extends AbstractCreateSafeStandardBlockAction
{
	
	
	public CreateBlockAction(BlockInterface pInputInterface)
	{
		super(InterfaceCategory.HARDWARE_POINTS,pInputInterface);
	}
	
	public CreateBlockAction(Safetytype safe,AIfaceDataType pDataType)
	{
		super(safe,InterfaceCategory.HARDWARE_POINTS,pDataType);
	}
	
	public CreateBlockAction(Safetytype safe)
	{
		super(safe,InterfaceCategory.HARDWARE_POINTS); 
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(!MultiUtils.isUserAuthorised())
		{
			action.setEnabled(false);
		}
		else
		{
			super.selectionChanged(action,selection);
		}
	}
}
