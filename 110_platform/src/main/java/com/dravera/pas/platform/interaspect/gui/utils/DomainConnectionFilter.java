/*
 * Keeps a connection in the viewer only if at least one of its two interfaces belongs to the
 * selected domain.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.gui.views.ICMView;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.jface.viewers.Viewer;

public class DomainConnectionFilter extends AbstractDomainFilter
{

	public DomainConnectionFilter(ICMView view) 
	{
		super(view);
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) 
	{
		boolean retValue = true;
		
		// Null, empty or "ALL" text keeps everything. Otherwise a connection with a missing end is
		// dropped, and one whose ends have IDs 3 and 9 is kept for "MODBUS" (9).
		if (!(_aspectStr == null || _aspectStr.equals("") || _aspectStr.equalsIgnoreCase("ALL")))
		{
			int passedID = getAspectIDForString();
			IACConnection conn = (IACConnection) element;
			ICMInterface one = (ICMInterface) conn.getIMInterfaceOne();
 			ICMInterface two = (ICMInterface) conn.getIMInterfaceTwo();
 			if (one == null || two == null)
 			{
 				retValue = false;
 			}
 			else
 			if (one.getAspectID() != passedID &&
 			    two.getAspectID() != passedID)
			{
				retValue = false;
			}
		}
		
		return retValue;
	}
}
