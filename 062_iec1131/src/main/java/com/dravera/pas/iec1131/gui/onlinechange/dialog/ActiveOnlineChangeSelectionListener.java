/*
 * Sorts the active online changes table when a column header is clicked. Each click flips one
 * direction shared by the whole table, marks the clicked column as the sort column and installs a
 * new sorter for that column. The sorters read the direction back from the table at compare time,
 * so the table state, not the sorter object, decides the order. Afterwards the dialog's
 * updateSource is called. Column indices 0 to 5 match the ActiveOnlineChangeLabelProvider
 * constants: device, resource, POU, offline checksum, online checksum and result.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

/**
 * Selection listener for the column headers of the active online changes
 * table in {@link ShowActiveOnlineChangesDialog}; toggles the sort direction
 * and sorts by the selected column.
 */
public class ActiveOnlineChangeSelectionListener extends SelectionAdapter {

	private TableViewer activeOnlingChangesTableViewer;

	private ShowActiveOnlineChangesDialog activeOnlineChangesDialog;

	public ActiveOnlineChangeSelectionListener(
			ShowActiveOnlineChangesDialog activeOnlineChangesDialog,
			TableViewer activeOnlingChangesTableViewer) {
		this.activeOnlineChangesDialog = activeOnlineChangesDialog;
		this.activeOnlingChangesTableViewer = activeOnlingChangesTableViewer;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		Table onlineChangeTable = activeOnlingChangesTableViewer.getTable();

		// Set the sort column and direction.
		int direction = onlineChangeTable.getSortDirection();
		switch (direction) {
		case SWT.DOWN:
			direction = SWT.UP;
			break;
		default:
			direction = SWT.DOWN;
		}
		onlineChangeTable.setSortDirection(direction);

		// The event source is compared by identity with the dialog's columns; a source that
		// matches none of them changes only the direction and keeps the old column and sorter.
		if (e.getSource() == activeOnlineChangesDialog.getTableColumn(2)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(2));
			// Each click installs a new sorter object, and setting it makes the viewer refresh, so
			// the rows reorder at once.
			activeOnlingChangesTableViewer
					.setSorter(new POUNameColumnSorter());
		} else if (e.getSource() == activeOnlineChangesDialog.getTableColumn(0)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(0));
			activeOnlingChangesTableViewer
					.setSorter(new DeviceNameColumnSorter());
		} else if (e.getSource() == activeOnlineChangesDialog.getTableColumn(1)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(1));
			activeOnlingChangesTableViewer.setSorter(new ResourceColumnSorter());
		} else if (e.getSource() == activeOnlineChangesDialog.getTableColumn(3)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(3));
			activeOnlingChangesTableViewer
					.setSorter(new OfflineCheckSumColumnSorter());
		} else if (e.getSource() == activeOnlineChangesDialog.getTableColumn(4)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(4));
			activeOnlingChangesTableViewer
					.setSorter(new OnlineCheckSumColumnSorter());
		} else if (e.getSource() == activeOnlineChangesDialog.getTableColumn(5)) {
			onlineChangeTable.setSortColumn(activeOnlineChangesDialog
					.getTableColumn(5));
			activeOnlingChangesTableViewer.setSorter(new ResultColumnSorter());
		}

		// Let the dialog update its content after the sort change.
		activeOnlineChangesDialog.updateSource();

	}

	private class POUNameColumnSorter extends ViewerSorter {
		/**
		 * Compares POU types ignoring case and negates the result when the direction is UP, so UP
		 * lists Z before A.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
				return ptaoci1.getPOUType().compareToIgnoreCase(
						ptaoci2.getPOUType())
						* -1;
			else
				return ptaoci1.getPOUType().compareToIgnoreCase(
						ptaoci2.getPOUType());
		}

	}

	private class DeviceNameColumnSorter extends ViewerSorter {
		/**
		 * Compares device names the same way: ignoring case, and reversed when the direction is
		 * UP.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
				return ptaoci1.getDeviceName().compareToIgnoreCase(
						ptaoci2.getDeviceName())
						* -1;
			else
				return ptaoci1.getDeviceName().compareToIgnoreCase(
						ptaoci2.getDeviceName());
		}
	}

	private class ResourceColumnSorter extends ViewerSorter {
		/**
		 * Compares resource names ignoring case, reversed when the direction is UP.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
				return ptaoci1.getResourceName().compareToIgnoreCase(
						ptaoci2.getResourceName())
						* -1;
			else
				return ptaoci1.getResourceName().compareToIgnoreCase(
						ptaoci2.getResourceName());
		}
	}

	private class OfflineCheckSumColumnSorter extends ViewerSorter {
		/**
		 * Compares checksums as hexadecimal numbers, not as text. "A" is 10 and "1F" is 31, so "A"
		 * comes first under DOWN, whereas text order would put "1F" first. Text that is not hex,
		 * or that is above 7FFFFFFF, makes parseInt throw NumberFormatException.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (Integer.parseInt(ptaoci1.getOfflineCheckSum(), 16) < Integer
					.parseInt(ptaoci2.getOfflineCheckSum(), 16)) {
				// The order is reversed by swapping 1 and -1 inside each branch rather than by
				// negating a single result; equal checksums give 0 in both directions.
				if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
					return 1;
				else
					return -1;
			} else if (Integer.parseInt(ptaoci1.getOfflineCheckSum(), 16) > Integer
					.parseInt(ptaoci2.getOfflineCheckSum(), 16)) {
				if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
					return -1;
				else
					return 1;
			} else
				return 0;
		}
	}

	private class OnlineCheckSumColumnSorter extends ViewerSorter {
		/**
		 * Uses the same hex comparison and direction handling as the offline checksum sorter,
		 * applied to the online checksum.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (Integer.parseInt(ptaoci1.getOnlineCheckSum(), 16) < Integer
					.parseInt(ptaoci2.getOnlineCheckSum(), 16)) {
				if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
					return 1;
				else
					return -1;
			} else if (Integer.parseInt(ptaoci1.getOnlineCheckSum(), 16) > Integer
					.parseInt(ptaoci2.getOnlineCheckSum(), 16)) {
				if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
					return -1;
				else
					return 1;
			} else
				return 0;
		}
	}

	private class ResultColumnSorter extends ViewerSorter {
		/**
		 * Compares result messages ignoring case, reversed when the direction is UP.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			PouTypeActiveOnlineChangeInfo ptaoci1 = (PouTypeActiveOnlineChangeInfo) e1;
			PouTypeActiveOnlineChangeInfo ptaoci2 = (PouTypeActiveOnlineChangeInfo) e2;

			if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP)
				return ptaoci1.getResultMessage().compareToIgnoreCase(
						ptaoci2.getResultMessage())
						* -1;
			else
				return ptaoci1.getResultMessage().compareToIgnoreCase(
						ptaoci2.getResultMessage());
		}
	}
}
