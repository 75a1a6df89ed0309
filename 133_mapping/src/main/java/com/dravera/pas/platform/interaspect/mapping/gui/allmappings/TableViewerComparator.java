package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Comparator that sorts table viewers correctly regarding the selected column.
 */
public class TableViewerComparator extends ViewerComparator
{

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// Stays 0 for viewers that are not TableViewers or have no ITableLabelProvider, so those
		// rows fall back to super.compare.
		int ret = 0;
		if (viewer instanceof TableViewer)
		{
			TableViewer tableViewer = (TableViewer) viewer;
			Table table = tableViewer.getTable();
			// Column 0 is used when no sort column is set.
			int columnIndex = getColumnIndex(table);

			// get label texts
			IBaseLabelProvider labelProvider = 
					tableViewer.getLabelProvider();
			if (labelProvider instanceof ITableLabelProvider)
			{
				ITableLabelProvider tableLabelProvider = 
						(ITableLabelProvider) labelProvider;
				String label1 = tableLabelProvider.
						getColumnText(e1, columnIndex);
				String label2 = tableLabelProvider.
						getColumnText(e2, columnIndex);
				ret = compare(label1, label2);
				// regard the sort direction
				if (table.getSortDirection() == SWT.UP)
				{
					// SWT.UP reverses the label order. For example, "a" vs "b" gives -1, which is
					// negated to 1, so "b" sorts first.
					ret = -ret;
				}
			}
		}
		
		// on equal labels fall back to the default comparison
		if (ret == 0)
		{
			// The fallback ignores the sort direction.
			ret = super.compare(viewer, e1, e2);
		}
		
		return ret;
	}

	/**
	 * Returns the index of the sort column, or 0 if there is none.
	 * 
	 * @param table
	 * @return the sort column index
	 */
	private int getColumnIndex(Table table)
	{
		int ret = 0;
		
		// Find out which column is selected
		TableColumn sortColumn = table.getSortColumn();
		if (sortColumn != null)
		{
			int index = 0;
			for (TableColumn column : table.getColumns())
			{
				if (column == sortColumn)
				{
					break;
				}
				index++;
			}
			ret = index;
		}
		
		return ret;
	}

	/**
	 * strings can also be null
	 * 
	 * @param label1
	 * @param label2
	 * @return the comparison result, null sorting first
	 */
	private int compare(String label1, String label2)
	{
		int ret = 0;
		// Null sorts before any text. With SWT.UP, the negation moves nulls to the end.
		if (label1 == null && label2 == null)
		{
			ret = 0;
		}
		else if (label1 == null && label2 != null)
		{
			ret = -1;
		}
		else if (label1 != null && label2 == null)
		{
			ret = 1;
		}
		else if (label1 != null && label2 != null)
		{
			// This comparison is case-sensitive and uses UTF-16 code units, so "B" sorts before
			// "a".
			ret = label1.compareTo(label2);
		}
		
		return ret;
	}

}
