/*
 * Keeps an interface in the viewer only when its aspect ID equals the ID for the selected domain
 * text.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.interaspect.gui.views.ICMView;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.jface.viewers.Viewer;

public class DomainInterfaceFilter extends AbstractDomainFilter 
{
	public DomainInterfaceFilter(ICMView view) 
	{
		super(view);
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) 
	{
		boolean retValue = true;
		
		// Null, empty or "ALL" text shows every element. Text that matches no known name gives -1,
		// which hides every interface unless one has ID -1.
		if (!(_aspectStr == null || _aspectStr.equals("") || _aspectStr.equalsIgnoreCase("ALL")))
		{
			int passedID = getAspectIDForString();
			ICMInterface intf = (ICMInterface) element;
			if (intf.getAspectID() != passedID)
			{
				retValue = false;
			}
		}
		
		return retValue;
	}
}
