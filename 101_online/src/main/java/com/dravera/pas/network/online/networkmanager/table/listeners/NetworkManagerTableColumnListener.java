package com.dravera.pas.network.online.networkmanager.table.listeners;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.table.sorters.DiagLEDColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.FSForceLEDColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.FSRunLEDColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.IPColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.MediaLEDColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.NetworkDeviceColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.NetworkDeviceTypeColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.STForceLEDColumnSorter;
import com.dravera.pas.network.online.networkmanager.table.sorters.STRunLEDColumnSorter;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Header click handler: every click flips the table-wide sort direction and installs the sorter
 * chosen by the column's header text.
 */
public class NetworkManagerTableColumnListener implements SelectionListener {

	/** Reference of Table Viewer. */
	private TableViewer _onlineNetworkTableViewer;

	/**
	 * A constructor which takes the Table Viewer as a parameter.
	 * 
	 * @param onlineNetworkTableViewer
	 *            the Online Network Table Viewer instance
	 */
	public NetworkManagerTableColumnListener(
			TableViewer onlineNetworkTableViewer) {
		_onlineNetworkTableViewer = onlineNetworkTableViewer;
	}

	/**
	 * Sorts the table by the column whose header was selected.
	 * 
	 * @param e
	 *            The Selection Event instance.
	 */
	public void widgetSelected(SelectionEvent e) {
		// Selections from sources other than a table column are ignored.
		if (e.getSource() instanceof TableColumn) {
			// Get the selected table column
			TableColumn selectedColumn = (TableColumn) e.getSource();

			// Get the table from the selected column so we
			// can set the selection direction
			Table deviceTable = selectedColumn.getParent();

			// Set the appropriate direction
			switch (deviceTable.getSortDirection()) {
			case SWT.UP:
				deviceTable.setSortDirection(SWT.DOWN);
				break;
			case SWT.DOWN:
				deviceTable.setSortDirection(SWT.UP);
				break;
			default:
				deviceTable.setSortDirection(SWT.DOWN);
				break;
			}

			// Sort the column - Different sorters are called depending
			// on
			// the chosen column.
			deviceTable.setSortColumn(selectedColumn);
			// Sorters are matched by visible header text, so each header must be created from the
			// same Messages string compared here. A header with any other text gets no new sorter,
			// and the viewer keeps its previous one while the sort indicator still moves.
			if (selectedColumn.getText().equals(
					Messages.deviceName_COLUMN_TITLE)) {
				// A new sorter instance is set on every click, so the viewer re-sorts even when
				// the same column is clicked again.
				_onlineNetworkTableViewer
						.setSorter(new NetworkDeviceColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.deviceIP_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new IPColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.deviceType_COLUMN_TITLE)) {
				_onlineNetworkTableViewer
						.setSorter(new NetworkDeviceTypeColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.forceStateFS_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new FSForceLEDColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.forceStateST_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new STForceLEDColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.stResourceState_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new STRunLEDColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.fsResourceState_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new FSRunLEDColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.diagnosticState_COLUMN_TITLE)) {
				_onlineNetworkTableViewer.setSorter(new DiagLEDColumnSorter());
			} else if (selectedColumn.getText().equals(
					Messages.onlineNetworkTable_Media)) {
				_onlineNetworkTableViewer.setSorter(new MediaLEDColumnSorter());
			}
		}
	}

	/**
	 * A default widget selected method.
	 * 
	 * @param e
	 *            The Selection Event instance.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing here
	}

}
