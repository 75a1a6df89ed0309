package com.dravera.pas.platform.interaspect.gui.actions;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the IO point rows of the equipment id editor: one column per entry of
 * {@link EquipmentIDEditor#PROPS}, in that order.
 */
class EquipmentIdLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		IOPointObject p = (IOPointObject) element;
		String text;
		switch (columnIndex)
		{
		case 0:
			text = p.getName();
			break;
		case 1:
			text = p.getEquipId();
			break;
		case 2:
			text = p.getLocDesc();
			break;
		case 3:
			text = p.getComment();
			break;
		default:
			text = null;
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
