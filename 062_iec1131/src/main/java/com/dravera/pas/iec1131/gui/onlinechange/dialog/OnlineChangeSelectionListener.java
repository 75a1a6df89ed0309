package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

/**
 * This class handle the selection event of dialog table headers
 */
public class OnlineChangeSelectionListener extends SelectionAdapter
{
	
	/**
	 * Holds the table viewer of the online change dialog
	 */
	private TableViewer _onlineChangesTableViewer;
	
	
	/**
	 * Holds the online change dialog that owns the table columns
	 */
	private ShowOnlineChangeDialog _onlineChangesDialog;

	/**
	 * The only constructor that could be used from outside to create the object
	 * @param 	onlineChangesDialog The dialog that owns the table columns.
	 * @param 	onlineChangesTableViewer Object that represents the table GUI
	 */
	public OnlineChangeSelectionListener(ShowOnlineChangeDialog onlineChangesDialog, TableViewer onlineChangesTableViewer)
	{
		_onlineChangesDialog = onlineChangesDialog;
		_onlineChangesTableViewer = onlineChangesTableViewer;
		
	}
	
	/**  
	 * This is the default handler of this class to handle the selection event.
	 * Selection event is raised when a user click on the table headers.
	 * 
	 * @param e The object of the Event.
	 * 
	 */
	@Override
	public void widgetSelected(SelectionEvent e)
	{
		
		Table onlineChangeTable = _onlineChangesTableViewer.getTable();
		
		// Each header click flips the direction: DOWN becomes UP, and UP or no direction yet
		// becomes DOWN, so the first click always sorts DOWN. The direction is set before the
		// sorter because the sorters read it from the table while comparing.
		switch (onlineChangeTable.getSortDirection())
		{
			case SWT.DOWN:
				onlineChangeTable.setSortDirection(SWT.UP);
				break;
			default:
				onlineChangeTable.setSortDirection(SWT.DOWN);
		}
		
		// Columns are matched by identity against dialog columns 0 to 2. A click from any other
		// source still flips the direction but keeps the previous sort column and sorter.
		if (e.getSource() == _onlineChangesDialog.getTableColumn(0))
		{
			onlineChangeTable.setSortColumn(_onlineChangesDialog.getTableColumn(0));
			_onlineChangesTableViewer.setSorter(new DeviceNameColumnSorter());
		}
		else if (e.getSource() == _onlineChangesDialog.getTableColumn(1))
		{
			onlineChangeTable.setSortColumn(_onlineChangesDialog.getTableColumn(1));
			_onlineChangesTableViewer.setSorter(new ResourceNameColumnSorter());
		}
		else if (e.getSource() == _onlineChangesDialog.getTableColumn(2))
		{
			onlineChangeTable.setSortColumn(_onlineChangesDialog.getTableColumn(2));
			_onlineChangesTableViewer.setSorter(new ErrorMsgColumnSorter());
		}
		
		_onlineChangesDialog.updateSource();
	}
}
