/*
 * A JFace title-area dialog shows network devices in a checkable table with name, IP and serial
 * number, and lets the user choose which to keep. The caller's list is held by reference, and
 * pressing OK empties that same list and refills it with the checked entries, so the caller reads
 * the result from its own list after the dialog closes. The OK button starts disabled. A selection
 * listener enables it only while at least one row is checked and no two checked rows share a
 * device name, ignoring case.
 */
package com.dravera.pas.platform.uai.export.view;

import com.dravera.pas.device.logic.utils.PASIPAddressController;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.uai.export.Messages;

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

/**
 * dialog that displays a table of devices and allows the user to select
 * devices; devices with the same name can not be selected together
 */
public class ChooseDevicesDialog extends TitleAreaDialog {

	/**
	 * ok button
	 */
	private Button _okButton;

	/**
	 * cancel button
	 */
	private Button _cancelButton;

	/**
	 * list of devices shown in the table; replaced by the checked devices when
	 * ok is pressed
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _fullNetworkScandevices;

	/**
	 * table that displays the devices
	 */
	private Table _deviceChooseTable;

	/**
	 * Dialog title text, applied to the shell in configureShell.
	 */
	private final String page_name = Messages.Duplicate_Device_Dialog_Title;

	/**
	 * constructor
	 * 
	 * @param parentShell
	 * @param devices
	 */
	public ChooseDevicesDialog(Shell parentShell, ArrayList<NetworkOnlineDeviceEntry> devices) {
		super(parentShell);
		// The field keeps the caller's list itself. runPressed changes it in place, and that is
		// how the choice gets back to the caller.
		_fullNetworkScandevices = devices;
	}

	/**
	 * set the initial size
	 */
	@Override
	protected Point getInitialSize() {
		final int INITIAL_WIDTH = 180;
		final int INITIAL_HIGHT = 240;
		// Takes the larger of the computed size and the minimum in each direction. For example, a
		// computed 150x300 becomes 180x300.
		int width = Math.max(super.getInitialSize().x, INITIAL_WIDTH);
		int heigth = Math.max(super.getInitialSize().y, INITIAL_HIGHT);

		return new Point(width, heigth);
	}

	/**
	 * initialize the shell (title)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(page_name);
	}

	/**
	 * create dialog area
	 * 
	 * @param parent
	 * @return
	 */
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
		setMessage(Messages.Duplicate_Device_Dialog_Duplicates_Exist_EXPORT);
		return composite;
	}

	/**
	 * create the dialog buttons
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		_okButton = createButton(parent, IDialogConstants.OK_ID, Messages.Duplicate_Device_Dialog_Ok_Button, true);
		// Starts disabled because no row is checked yet. Only DuplicateSelectionListener turns it
		// on.
		_okButton.setEnabled(false);
		_cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, Messages.Duplicate_Device_Dialog_Cancel_Button, false);
	}

	/**
	 * handle ok button press
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// runPressed must read the table before super.buttonPressed handles OK by closing the
		// dialog, which disposes the table and its items.
		if (buttonId == OK) {
			runPressed();
		}

		super.buttonPressed(buttonId);
	}

	/**
	 * create the device selection table
	 * 
	 * @param comp
	 */
	private void createDuplicatesTable(Composite comp) {
		Composite mainComposite = comp;
		// The toolkit's lifetime is tied to the table: the dispose listener below releases it when
		// the table goes away.
		final FormToolkit diagViewToolKit = new FormToolkit(comp.getDisplay());
		Composite composite = mainComposite;
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_deviceChooseTable = diagViewToolKit.createTable(composite,
				SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		_deviceChooseTable.setHeaderVisible(true);
		_deviceChooseTable.setLinesVisible(true);
		GridData diagLogTablegd = new GridData(GridData.FILL_BOTH);
		diagLogTablegd.horizontalAlignment = SWT.FILL;
		diagLogTablegd.verticalAlignment = SWT.FILL;
		_deviceChooseTable.setLayoutData(diagLogTablegd);
		_deviceChooseTable.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				diagViewToolKit.dispose();
			}
		});

		// The first column has an empty title and empty cell text; with SWT.CHECK the row checkbox
		// is drawn in it.
		String[] titles = { Messages.Duplicate_Device_Dialog_DeviceSelect_TableColumn, Messages.Duplicate_Device_Dialog_DeviceName_TableColumn,
				Messages.Duplicate_Device_Dialog_DeviceIP_TableColumn, Messages.Duplicate_Device_Dialog_DeviceSerialNo_TableColumn };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(_deviceChooseTable, SWT.NONE);
			column.setText(titles[i]);
		}

		// get localhost ip address
		String localIpAddress = PASIPAddressController.getPASPCIPAddress();

		for (int i = 0; i < _fullNetworkScandevices.size(); i++) {
			NetworkOnlineDeviceEntry device = _fullNetworkScandevices.get(i);
			TableItem item = new TableItem(_deviceChooseTable, SWT.NONE);
			item.setChecked(false);
			// Attaching the entry to the row lets runPressed and the listener recover the device
			// from a TableItem.
			item.setData(device);
			item.setText(0, "");

			item.setText(1, device.getDeviceName());
			if (device.getDeviceIP().equals(localIpAddress)) {
				item.setText(2,
						device.getDeviceIP() + "(" + Messages.Duplicate_Device_Dialog_Localhost + ")");
			} else {
				item.setText(2, device.getDeviceIP());
			}
			item.setText(3, device.getProductInformation().getSerialNumber());
		}
		_deviceChooseTable.addListener(SWT.Selection, new DuplicateSelectionListener());

		for (int i = 0; i < titles.length; i++) {
			// Packing after the rows are filled makes each column as wide as its header or widest
			// cell.
			_deviceChooseTable.getColumn(i).pack();
		}

	}

	/**
	 * handle ok button pressed: keep only the checked devices in the list
	 */
	private void runPressed() {
		TableItem[] tableDevices = _deviceChooseTable.getItems();

		System.out.println("_fullNetworkScandevices size is : " + _fullNetworkScandevices.size());
		// Removes from the last index down to 0, so the caller's list is emptied in place. For
		// example, size 3 removes indexes 2, 1, then 0. Assigning a new list to the field would
		// leave the caller's list unchanged.
		for (int x = _fullNetworkScandevices.size(); x > 0; x--) {
			_fullNetworkScandevices.remove(x - 1);
		}

		// Items keep the order of the original list, so the kept devices stay in their original
		// relative order.
		for (int i = 0; i < tableDevices.length; i++) {
			if (tableDevices[i].getChecked()) {
				_fullNetworkScandevices.add((NetworkOnlineDeviceEntry) tableDevices[i].getData());
			}
		}

	}

	/**
	 * handle selection of items in the table view; the ok button is enabled
	 * only if at least one device is checked and no two checked devices share
	 * a name
	 */
	class DuplicateSelectionListener implements Listener {
		public void handleEvent(Event event) {
			// Selection events also come from plain row clicks. Only a checkbox toggle, with
			// detail CHECK, recomputes the button state.
			if (event.detail == SWT.CHECK) {
				TableItem item = (TableItem) event.item;
				boolean itemsChecked = false;
				boolean duplicatesSelected = false;
				TableItem[] devices = _deviceChooseTable.getItems();
				// Each checked row is compared with every other checked row. A clashing pair is
				// seen twice, as (i, x) and (x, i), which does no harm because the flag is only
				// ever set to true.
				for (int i = 0; i < devices.length; i++) {
					if (devices[i].getChecked()) {
						itemsChecked = true;
						for (int x = 0; x < devices.length; x++) {
							if ((x != i) && (devices[x].getChecked())) {
								if (((NetworkOnlineDeviceEntry) devices[x].getData()).getDeviceName()
										.equalsIgnoreCase(((NetworkOnlineDeviceEntry) devices[i].getData()).getDeviceName())) {
									duplicatesSelected = true;
								}
							}
						}
					}

				}
				// For example, checking "Pump1" and "PUMP1" disables OK. Unchecking either one,
				// with nothing else checked that clashes, enables it again.
				if (duplicatesSelected) {
					_okButton.setEnabled(false);
				} else {
					if (!itemsChecked) {
						_okButton.setEnabled(false);
					} else {
						_okButton.setEnabled(true);
					}
				}
			}

		}

	}
}
