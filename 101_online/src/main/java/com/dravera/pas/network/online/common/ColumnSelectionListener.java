/*
 * Sorts the table by a fixed column whenever that column's header is clicked: the clicked column
 * becomes the sort column, the direction flips and a new column sorter is installed.
 */
package com.dravera.pas.network.online.common;

import com.dravera.pas.network.online.naming.SelectOnlineTableStringColumnSorter;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TableColumn;

public class ColumnSelectionListener implements SelectionListener
{
	private int _columnIndex;
	private TableViewer _tableViewer;

	public ColumnSelectionListener(int index, TableViewer tableViewer)
	{
		_columnIndex = index;
		_tableViewer = tableViewer;
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		_tableViewer.getTable().setSortColumn(((TableColumn) e.getSource()));
		int oldSortDir = _tableViewer.getTable().getSortDirection();

		// Only UP and DOWN flip; any other direction, such as SWT.NONE, stays as it is, so a table
		// that starts with no direction never gets one here.
		switch(oldSortDir)
		{
		case SWT.DOWN:
			_tableViewer.getTable().setSortDirection(SWT.UP);
			break;
		case SWT.UP:
			_tableViewer.getTable().setSortDirection(SWT.DOWN);
			break;
		}

		_tableViewer.setSorter(new SelectOnlineTableStringColumnSorter(
				_columnIndex));
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
		widgetSelected(e);
	}

}
