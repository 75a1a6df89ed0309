/*
 * Sorts TableViewer rows by the text their table label provider gives for the table's current sort
 * column. A null text sorts before any non-null text. For SWT.UP the result is negated. Ties, and
 * viewers that are not table viewers or lack a table label provider, fall back to the default
 * ViewerComparator ordering.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A table viewer sorter
 * 
 *
 */
public class TableViewerComparator extends ViewerComparator{
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		if(viewer instanceof TableViewer){
			TableViewer tableViewer = (TableViewer)viewer;
			Table table = tableViewer.getTable();
			int columnIndex = getColumnIndex(table);
			
			IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
			if(labelProvider instanceof ITableLabelProvider){
				ITableLabelProvider tableLabelProvider = (ITableLabelProvider)labelProvider;
				String text1 = tableLabelProvider.getColumnText(e1, columnIndex);
				String text2 = tableLabelProvider.getColumnText(e2, columnIndex);
				result = compare(text1,text2);
				// An SWT.UP sort direction reverses the text order, so for example "b" compared
				// with "a" gives a negative result and "b" is placed first.
				if(table.getSortDirection() == SWT.UP){
					result = -result;
				}
				
			}
		}
		// Equal column texts fall back to the default comparison, so rows with identical cells
		// still get a stable order.
		if(result==0){
			result = super.compare(viewer, e1, e2);
		}		
		return result;	
	}	
	
	/**
	 * helper method for identifying the sort column
	 * 
	 * @param table
	 * @return the column index
	 */
	private int getColumnIndex(Table table) {
		// With no sort column set, column 0 is used. A sort column not found among the table's
		// columns yields the column count.
		TableColumn sortColumn = table.getSortColumn();
		int columnIndex = 0;
		if(sortColumn==null){
			return columnIndex;
		}
		for (TableColumn column : table.getColumns()) {
			if(column==sortColumn){
				return columnIndex;
			}
			columnIndex++;
		}			
		return columnIndex;
	}
	
	/**
	 * This is the comparator used for sorting a Column
	 * 
	 * @param text1
	 * @param text2
	 * @return int value for comparator
	 */
	private int compare(String text1, String text2) {
		int result =0;
		// A null text ranks below any non-null text. Two non-null texts use String.compareTo,
		// which is case-sensitive.
		if(text1==null && text2==null){
			result = 0;
		}else if(text1==null && text2!=null){
			result = -1;
		}else if(text1!=null && text2==null){
			result = 1;
		}else if(text1!=null && text2!=null){
			result = text1.compareTo(text2);
		}
		return result;
	}

}
