/*
 * Decides whether the protection tab applies to a selection. For a graphical edit part, the active
 * workbench part's POU adapter replaces the tested object, so the decision is made on the model
 * behind the editor. Only ProgramImpl instances that are not GlobalVariablesImpl pass.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PouProtectionFilter implements IFilter 
{

	@Override
	public boolean select(Object toTest) 
	{
		if(toTest instanceof AbstractGraphicalEditPart)
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPart editorPart = window.getActivePage().getActivePart();
			
			if(editorPart!= null)
			{
				// If the active part is null, the original edit part is tested unchanged.
				toTest = editorPart.getAdapter(POU.class);	
			}
		}
		
		// Global variable objects are rejected even if they are also ProgramImpl instances.
		if(!(toTest instanceof ProgramImpl) || (toTest instanceof GlobalVariablesImpl))
		{
			return false;
		}
		
		
		return true;
	}
}
