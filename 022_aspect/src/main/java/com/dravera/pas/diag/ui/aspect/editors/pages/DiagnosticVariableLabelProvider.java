/*
 * Labels an IMAbstractVariable as its interface name, " : ", and its datatype string. Any other
 * element is labelled with its toString, and null with an empty string.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.LabelProvider;

public class DiagnosticVariableLabelProvider extends LabelProvider 
{
	@Override
	public String getText(Object element) 
	{
		if(element instanceof IMAbstractVariable) 
		{	// If the element is an instance of a IMAbstractVariable 
			IMAbstractVariable var = (IMAbstractVariable)element;
			return var == null ? "" : var.getInterfaceName() + " : " + DatatypeUtilities.getStringForDatatype(var.getDatatype());
		}
		else	// .. else return its string form
			return element == null ? "" : element.toString();
	}
}
