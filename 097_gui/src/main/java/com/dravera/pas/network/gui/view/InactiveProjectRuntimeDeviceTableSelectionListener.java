package com.dravera.pas.network.gui.view;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;

/**
 * For an inactive project, a device selected in the network editor's device table becomes the
 * input of the two resource tables, whose InActiveFSTableContentProvider then lists the units
 * deployed on that device.
 */
public class InactiveProjectRuntimeDeviceTableSelectionListener implements ISelectionChangedListener {

	private final TableViewer _stResourcesTableViewer;
	private final TableViewer _fsResourcesTableViewer;

	public InactiveProjectRuntimeDeviceTableSelectionListener(TableViewer stResourcesTableViewer,
			TableViewer fsResourcesTableViewer) {
		_stResourcesTableViewer = stResourcesTableViewer;
		_fsResourcesTableViewer = fsResourcesTableViewer;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		Object device = ((IStructuredSelection) event.getSelection()).getFirstElement();
		if (device != null) {
			_stResourcesTableViewer.setInput(device);
			_fsResourcesTableViewer.setInput(device);
		}
	}
}
