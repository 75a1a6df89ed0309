/*
 * Lets the table edit every column except IO Point, storing each edit in the row's IOPointObject,
 * passing that row to updateIOPoint and then reloading every row from getData.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Item;

/*
 * This is the EquipmentId cell modifier
 */
class EquipmentIdCellModifier implements ICellModifier
{
	private Viewer viewer;

	public EquipmentIdCellModifier(Viewer viewer)
	{
		this.viewer = viewer;
	}

	public boolean canModify(Object element, String property)
	{
		if(property.equals(EquipmentIDEditor.IO_PT_NAME)){
			return false;
		}
		return true;
	}

	public Object getValue(Object element, String property)
	{
		IOPointObject p = (IOPointObject) element;

		if (EquipmentIDEditor.IO_PT_NAME.equals(property))
			return p.getName();
		else if (EquipmentIDEditor.EQUIP_ID.equals(property))
			return p.getEquipId();
		else if (EquipmentIDEditor.LOC_DESC.equals(property))
			return p.getLocDesc();
		else if (EquipmentIDEditor.COMMENT.equals(property))
			return p.getComment();
		else
			return null;
	}

	public void modify(Object element, String property, Object value)
	{
		// modify receives the TableItem, whereas getValue receives the row object itself, so the
		// item is unwrapped first.
		if (element instanceof Item)
			element = ((Item) element).getData();

		IOPointObject p = (IOPointObject) element;

		if (EquipmentIDEditor.EQUIP_ID.equals(property)){
			p.setEquipId((String) value);
			EquipmentIDEditor.updateIOPoint(p, p);
		}
		else if (EquipmentIDEditor.LOC_DESC.equals(property)){
			p.setLocDesc((String) value);
			EquipmentIDEditor.updateIOPoint(p, p);
		}
		else if (EquipmentIDEditor.COMMENT.equals(property)){
			p.setComment((String) value);
			EquipmentIDEditor.updateIOPoint(p, p);
		}

		// Runs even for an unknown property, rebuilding the rows from the model in every case.
		viewer.setInput(EquipmentIDEditor.getData());
		viewer.refresh();
	}
}
