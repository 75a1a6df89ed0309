/*
 * Shows a modal dialog with a checkable table of scanned network devices. The OK button is enabled
 * only while at least one row is checked and no two checked rows share a device name, ignoring
 * case. On OK, the list passed to the constructor is emptied and refilled in place with the
 * checked entries, so the caller reads the choice from its own list. Cancel leaves that list
 * unchanged. The table listener reads _okButton, which createButtonsForButtonBar sets after the
 * table exists; it is called only on user check events.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.device.logic.utils.PASIPAddressController;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.uai.gui.Messages;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ChooseDevicesDialog extends TitleAreaDialog {
	
	private final String page_name = Messages.Duplicate_Device_Dialog_Title;
	
	
	private Button _okButton,_cancelButton;
	
	/**
	 * The caller's own list, rewritten by runPressed.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _fullNetworkScandevices;
	
	private Table _deviceChooseTable;

	public ChooseDevicesDialog(Shell parentShell, ArrayList<NetworkOnlineDeviceEntry> devices) {
		super(parentShell);
		_fullNetworkScandevices = devices;
	}
	
	/**
	 * Each side takes the larger of the default and the minimum. Example: a default of 150 by 300
	 * gives 180 by 300.
	 */
	protected Point getInitialSize() {
		int width = Math.max(super.getInitialSize().x, 180);
		int height = Math.max(super.getInitialSize().y, 240);
		return new Point(width, height);
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(page_name);
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 20;
		layout.horizontalSpacing = 30;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		composite.setLayout(layout);
		composite.setLayoutData(gd);
		
		createDuplicatesTable(composite);
		setMessage(Messages.Duplicate_Device_Dialog_Duplicates_Exist);
		return composite;

	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		_okButton = createButton(parent, IDialogConstants.OK_ID,
				Messages.Duplicate_Device_Dialog_Ok_Button, true);
		// Starts disabled because no row is checked yet.
		_okButton.setEnabled(false);
		_cancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
				Messages.Duplicate_Device_Dialog_Cancel_Button, false);
	}
	
	protected void buttonPressed(int buttonId) {
		// The selection must be read before super closes the dialog and disposes the table.
		if (buttonId == IDialogConstants.OK_ID) {
			runPressed();
		} 
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Creates the checkable table listing the devices to choose from.
	 * @param comp
	 */
	private void createDuplicatesTable(Composite comp) {
		Composite mainComposite = comp;
		// The toolkit lives only as long as the composite and is disposed with it.
		final FormToolkit diagViewToolKit = new FormToolkit(comp.getDisplay());
		comp.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				diagViewToolKit.dispose();
			}
		});
		Composite composite = mainComposite;
	    // This is the same composite as in createDialogArea, so this default GridLayout replaces
	    // the spacing set there.
	    composite.setLayout(new GridLayout());
	    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    _deviceChooseTable = diagViewToolKit.createTable(composite,
				SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.CHECK);
	    _deviceChooseTable.setHeaderVisible(true);
		_deviceChooseTable.setLinesVisible(true);
		GridData diagLogTablegd;
		diagLogTablegd = new GridData(GridData.FILL_BOTH);
		diagLogTablegd.horizontalAlignment = SWT.FILL;
		diagLogTablegd.verticalAlignment = SWT.FILL;
	    _deviceChooseTable.setLayoutData(diagLogTablegd);
		
		
		// Column 0 has no text and only carries each row's checkbox.
		String[] titles = new String[] { Messages.Duplicate_Device_Dialog_DeviceSelect_TableColumn, Messages.Duplicate_Device_Dialog_DeviceName_TableColumn, Messages.Duplicate_Device_Dialog_DeviceIP_TableColumn, Messages.Duplicate_Device_Dialog_DeviceSerialNo_TableColumn };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(_deviceChooseTable,
					SWT.NONE);
			column.setText(titles[i]);
		}
		String localIpAddress = PASIPAddressController.getPASPCIPAddress();
		for (int i=0; i<_fullNetworkScandevices.size(); i++) {
			NetworkOnlineDeviceEntry device = _fullNetworkScandevices.get(i);
			TableItem item = new TableItem(_deviceChooseTable, SWT.NONE);
			item.setChecked(false);
			// Keeps the entry on the row, so the listener and runPressed can get the device back
			// from the widget.
			item.setData(device);
			item.setText(0, "");
			item.setText(1, device.getDeviceName());
			// Marks the device running on this PC by appending the localhost label to its IP.
			if (device.getDeviceIP().equals(localIpAddress)) {
				item.setText(2, device.getDeviceIP()+"("+Messages.Duplicate_Device_Dialog_Localhost+")");
			} else {
				item.setText(2, device.getDeviceIP());
			}
			item.setText(3, device.getProductInformation().getSerialNumber());
		}
		_deviceChooseTable.addListener(SWT.Selection, new DuplicateSelectionListener());
		// Packing after the rows are added sizes each column to fit its content as well as its
		// header.
		for (int i = 0; i < titles.length; i++) {
			_deviceChooseTable.getColumn(i).pack();
		}
		
	}
	
	private void runPressed() {
		TableItem[] tableDevices = _deviceChooseTable.getItems();
		System.out.println("_fullNetworkScandevices size is : "+_fullNetworkScandevices.size());
		// Empties the list from the end, keeping the same list object the caller holds.
		for (int x=_fullNetworkScandevices.size(); x >0; x--) {
			_fullNetworkScandevices.remove(x-1);
		}
		// Checked entries are added in table order, which is the order of the original list.
		for (int i=0; i<tableDevices.length; i++) {
			if (tableDevices[i].getChecked()) {
				_fullNetworkScandevices.add((NetworkOnlineDeviceEntry) tableDevices[i].getData());
			}
		}
	}
	
	
	
	/**
	 * On each checkbox change, it rechecks every pair of checked rows, so the button state always
	 * matches the current set of checks.
	 */
	class DuplicateSelectionListener implements Listener {
		public void handleEvent(Event event) {
			// Plain row selection, without a change to a checkbox, leaves the button as it is.
			if (event.detail == SWT.CHECK) {
				TableItem item = (TableItem) event.item;
				boolean duplicatesSelected = false;
				boolean itemsChecked = false;
				TableItem[] devices = _deviceChooseTable.getItems();
				for (int i=0; i<devices.length; i++) {
					if (devices[i].getChecked()) {
						itemsChecked = true;
						for (int x=0; x<devices.length; x++) {
							if (x!=i) {
								if (devices[x].getChecked()) {
									// Example: checking both "Pump" and "pump" disables OK;
									// unchecking either one enables it again.
									if (((NetworkOnlineDeviceEntry) devices[x].getData()).getDeviceName().equalsIgnoreCase(((NetworkOnlineDeviceEntry) devices[i].getData()).getDeviceName())) {
										duplicatesSelected = true;
									}
								}
							}
						}
					}
				}
				if (duplicatesSelected == true) {
					_okButton.setEnabled(false);
				} else if (!itemsChecked) {
					_okButton.setEnabled(false);
				} else {
					_okButton.setEnabled(true);
				}
			}
		}
	}

}
