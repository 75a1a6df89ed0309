/*
 * Builds an eight-column row in the form head and ties its controls to the table viewer passed in.
 * The search text and the backup check box add ViewerFilters to that viewer, and the device naming
 * button reads its input. The three device buttons start disabled and are switched only by the
 * enable methods, which are called from outside. The firmware button runs a command by its id
 * through the handler service. showProjectChecksum and refresh lay the row out again after its
 * text changes.
 */
package com.dravera.pas.network.online.networkmanager.filtering;

import com.dravera.pas.network.online.action.LauchDeviceNamingSyncDialogAction;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.PopulateDeviceWithBackupInfoAction;
import com.dravera.pas.network.online.networkmanager.actions.ScanNetworkAction;
import com.dravera.pas.network.online.networkmanager.actions.SelectEthernetAdapterAction;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.commands.Command;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * The head of the online network editor: the network scan and the choice of the Ethernet adapter
 * it uses, a text filter on the device names, the device naming,
 * firmware update and "devices with backup" buttons (enabled once a scan found devices), and the
 * checksum of the project.
 */
public class FilterComposite extends Composite {

	/** the command of the firmware update of the scanned devices (096_firmware) */
	public static final String FIRMWARE_UPDATE_COMMAND_ID = "com.dravera.pas.network.firmware.commands.updateFirmware"; //$NON-NLS-1$

	/**
	 * This is the viewer of the editor's device table. The filters here are added to it and its
	 * input is read.
	 */
	private final TableViewer _tableViewer;
	private final NetworkEditorTextFilter _textFilter = new NetworkEditorTextFilter();
	/**
	 * Keeps only rows whose product information reports a backup on the device. It casts each
	 * element to NetworkOnlineDeviceEntry, so the viewer must hold only such entries while this
	 * filter is on.
	 */
	private final ViewerFilter _backupFilter = new ViewerFilter() {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			return ((NetworkOnlineDeviceEntry) element).getProductInformation().backupOnDeviceExists();
		}
	};
	private final Button _deviceNamingButton;
	private final Button _firmwareUpdateButton;
	private final Button _filterByBackupButton;
	private final Label _checksumLabel;

	public FilterComposite(TableViewer tableViewer, ManagedForm managedForm) {
		// The composite is created in the head of the managed form's form, not in its body.
		super(managedForm.getForm().getForm().getHead(), SWT.NONE);
		_tableViewer = tableViewer;
		FormToolkit toolkit = managedForm.getToolkit();
		toolkit.adapt(this);
		// There are eight columns for the eight controls created below: two buttons, a label, the
		// search text, three more buttons and the checksum label. That keeps them all in one row.
		setLayout(new GridLayout(8, false));

		// The scan action is created once and reused for every click. The adapter action below is
		// created new on each click.
		final ScanNetworkAction scan = new ScanNetworkAction(_tableViewer, managedForm.getForm());
		toolkit.createButton(this, Messages.Filter_Scan_BUTTON, SWT.PUSH).addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				scan.run();
			}
		});
		toolkit.createButton(this, Messages.Filter_EthernetAdapter_BUTTON, SWT.PUSH).addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new SelectEthernetAdapterAction().run();
			}
		});

		toolkit.createLabel(this, Messages.Filter_Search_LABEL);
		final Text search = toolkit.createText(this, "", SWT.SEARCH); //$NON-NLS-1$
		search.setLayoutData(new GridData(150, SWT.DEFAULT));
		// The text is set before the filter is added to the viewer, so the filter already has text
		// when the viewer first applies it.
		_textFilter.setText(""); //$NON-NLS-1$
		_tableViewer.addFilter(_textFilter);
		search.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				_textFilter.setText(search.getText());
				// Refreshing applies the filters again after each change to the search text.
				_tableViewer.refresh();
			}
		});

		_deviceNamingButton = toolkit.createButton(this, Messages.Filter_DeviceNaming_BUTTON, SWT.PUSH);
		// This stays disabled until enablePerformDeviceNamingButton(true) is called.
		_deviceNamingButton.setEnabled(false);
		_deviceNamingButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The device list is built at click time, so it reflects the viewer's current
				// input.
				new LauchDeviceNamingSyncDialogAction(getScannedDevices()).run();
			}
		});

		_firmwareUpdateButton = toolkit.createButton(this, Messages.Filter_FirmwareUpdate_BUTTON, SWT.PUSH);
		_firmwareUpdateButton.setEnabled(false);
		_firmwareUpdateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The command runs with no triggering event. Exceptions such as an undefined
					// or unhandled command are logged, and the user is not shown them.
					PlatformUI.getWorkbench().getService(IHandlerService.class)
							.executeCommand(FIRMWARE_UPDATE_COMMAND_ID, null);
				} catch (Exception ex) {
					ExceptionLogger.logException(ex);
				}
			}
		});

		_filterByBackupButton = toolkit.createButton(this, Messages.Filter_ByBackup_BUTTON, SWT.CHECK);
		_filterByBackupButton.setEnabled(false);
		_filterByBackupButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each time the box is checked, the backup information is read again before the
				// filter is applied. Unchecking only removes the filter.
				if (_filterByBackupButton.getSelection()) {
					final PopulateDeviceWithBackupInfoAction populate = new PopulateDeviceWithBackupInfoAction(_tableViewer);
					// it reads the table's rows, so it runs on this thread (each device's backup is read on a
					// thread of its own, awaited up to 30 s)
					BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
						@Override
						public void run() {
							populate.populateBackupInfoOnDevice();
						}
					});
					// BusyIndicator.showWhile runs the runnable on this thread and returns when it
					// ends. The filter is therefore added only after every device's backup
					// information has been read.
					_tableViewer.addFilter(_backupFilter);
				} else {
					_tableViewer.removeFilter(_backupFilter);
				}
			}
		});

		_checksumLabel = toolkit.createLabel(this, ""); //$NON-NLS-1$
		// FILL_HORIZONTAL lets the checksum label take the width left in the row.
		_checksumLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Only NetworkOnlineDeviceEntry elements of a Collection input are taken. Any other input
	 * gives an empty list.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> getScannedDevices() {
		ArrayList<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();
		Object input = _tableViewer.getInput();
		if (input instanceof Collection) {
			for (Object device : (Collection<?>) input) {
				if (device instanceof NetworkOnlineDeviceEntry) {
					devices.add((NetworkOnlineDeviceEntry) device);
				}
			}
		}
		return devices;
	}

	public void enablePerformDeviceNamingButton(boolean enable) {
		_deviceNamingButton.setEnabled(enable);
	}

	/** enabled only where the firmware update command is there */
	public void enablePerformFirmwareUpdateButton(boolean enable) {
		// The command is looked up by id. isDefined is false when no plug-in defines it, and then
		// the button stays disabled even when enable is true.
		Command command = PlatformUI.getWorkbench().getService(ICommandService.class)
				.getCommand(FIRMWARE_UPDATE_COMMAND_ID);
		_firmwareUpdateButton.setEnabled(enable && command.isDefined());
	}

	public void enableFilterByBackupButton(boolean enable) {
		_filterByBackupButton.setEnabled(enable);
	}

	public void showProjectChecksum(String projectChecksum) {
		// NLS.bind puts the checksum into the label message's placeholder.
		_checksumLabel.setText(NLS.bind(Messages.Filter_ProjectChecksum_LABEL, projectChecksum));
		// The row is laid out again because the new checksum text can change the label's width.
		layout(true);
	}

	public void refresh() {
		layout(true);
	}
}
