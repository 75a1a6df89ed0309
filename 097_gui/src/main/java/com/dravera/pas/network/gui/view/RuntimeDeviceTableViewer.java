/*
 * Sets up a given SWT table as a five-column device table. It turns on grid lines and headers and
 * gives the table's parent a column layout. It then creates the columns with their headers and
 * label providers. Last, it assigns each column an equal weight by its index.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.gui.provider.lableProviders.RuntimeDeviceIPAddressLabelProvider;
import com.dravera.pas.network.gui.provider.lableProviders.RuntimeDeviceNameLabelProvider;
import com.dravera.pas.network.gui.provider.lableProviders.RuntimeDeviceTypeLabelProvider;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

public class RuntimeDeviceTableViewer extends TableViewer {

	public RuntimeDeviceTableViewer(Table table) {
		super(table);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		TableColumnLayout tableColLayout = new TableColumnLayout();
		// TableColumnLayout is set on the parent composite and replaces any layout that composite
		// already had. The parent therefore sizes this table's columns through the weights set
		// below.
		table.getParent().setLayout(tableColLayout);

		// Columns are added in creation order, which fixes the indexes used below: name is 0, type
		// is 1, IP address is 2, and the two literal-headed columns are 3 and 4.
		TableViewerColumn runtimeDeviceName = new TableViewerColumn(this, SWT.NONE);
		runtimeDeviceName.getColumn().setText(Messages.RuntimeDeviceName);
		runtimeDeviceName.getColumn().setAlignment(SWT.LEFT);
		runtimeDeviceName.setLabelProvider(new RuntimeDeviceNameLabelProvider());

		TableViewerColumn runtimeDeviceType = new TableViewerColumn(this, SWT.NONE);
		runtimeDeviceType.getColumn().setText(Messages.RuntimeDeviceType);
		runtimeDeviceType.getColumn().setAlignment(SWT.LEFT);
		runtimeDeviceType.setLabelProvider(new RuntimeDeviceTypeLabelProvider());

		TableViewerColumn runtimeDeviceIPAddress = new TableViewerColumn(this, SWT.NONE);
		runtimeDeviceIPAddress.getColumn().setText(Messages.RuntimeDeviceIPAddress);
		runtimeDeviceIPAddress.getColumn().setAlignment(SWT.LEFT);
		runtimeDeviceIPAddress.setLabelProvider(new RuntimeDeviceIPAddressLabelProvider());

		TableViewerColumn runtimeDeviceSerialNo = new TableViewerColumn(this, SWT.NONE);
		// This header and the next one are literal strings, not Messages entries. They are marked
		// non-NLS, so they are left out of externalisation.
		runtimeDeviceSerialNo.getColumn().setText("Serial No."); //$NON-NLS-1$
		runtimeDeviceSerialNo.getColumn().setAlignment(SWT.LEFT);
		runtimeDeviceSerialNo.setLabelProvider(new RuntimeDeviceIPAddressLabelProvider());

		TableViewerColumn runtimeDeviceOrderNo = new TableViewerColumn(this, SWT.NONE);
		runtimeDeviceOrderNo.getColumn().setText("Order No."); //$NON-NLS-1$
		runtimeDeviceOrderNo.getColumn().setAlignment(SWT.LEFT);
		runtimeDeviceOrderNo.setLabelProvider(new RuntimeDeviceIPAddressLabelProvider());

		// These calls must follow the creation of all five columns, because getColumn throws for
		// an index with no column yet. Equal weights of 20 give each column one fifth of the
		// width. For example, a 500-pixel parent gives about 100 pixels per column.
		tableColLayout.setColumnData(table.getColumn(0), new ColumnWeightData(20));
		tableColLayout.setColumnData(table.getColumn(1), new ColumnWeightData(20));
		tableColLayout.setColumnData(table.getColumn(2), new ColumnWeightData(20));
		tableColLayout.setColumnData(table.getColumn(3), new ColumnWeightData(20));
		tableColLayout.setColumnData(table.getColumn(4), new ColumnWeightData(20));
	}

}
