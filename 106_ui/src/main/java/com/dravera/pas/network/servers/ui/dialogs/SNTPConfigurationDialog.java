/*
 * Lets the user turn SNTP time service on or off for the current project and choose its server,
 * either from the project's SNTP devices in a read-only combo or as an external address typed into
 * an IP address field. The constructor loads the devices and builds the configuration manager.
 * createDialogArea then sets the checkbox, the two radio buttons and both inputs from that manager
 * and attaches the listeners. All listeners share one field, _sntpIPAddress, and rewrite it
 * whenever the selection, the typed address or the enable state changes. okPressed hands that
 * address to the manager as a local or external server, or disables SNTP, but writes nothing while
 * the project is inactive.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.network.servers.logic.sntp.SNTPConfigurationManager;
import com.dravera.pas.network.servers.logic.sntp.interfaces.ISNTPConfiguration;
import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog allows to configure the SNTP device or external server.
 * 
 */

public class SNTPConfigurationDialog extends TitleAreaDialog {
	/**
	 * The SNTP configuration manager.
	 */
	private ISNTPConfiguration _sntpConfigMgr;

	/**
	 * The enable SNTP server check box.
	 */
	private Button _enableSNTPCheckBox;

	/**
	 * The SNTP IP address field.
	 */
	private String _sntpIPAddress="";

	/**
	 * The SNTP device radio button.
	 */
	private Button _sntpDeviceRadioBtn;

	/**
	 * The external SNTP server radio button.
	 */
	private Button _sntpExternalDeviceRadioBtn;
	/**
	 * The list of SNTP devices.
	 */
	private List<ISntpDevice> _sntpDevices;

	/**
	 * Gets the class log system.
	 * 
	 * @return log system.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SNTPConfigurationDialog.class);
	}

	/**
	 * Constructor of SNTPConfigurationDialog.
	 * 
	 * @param parent
	 *            - the parent shell
	 */
	public SNTPConfigurationDialog(Shell parent) {
		super(parent);
		// The devices are read once here, so the combo, the checkbox's enablement and the manager
		// all work from this same list for the life of the dialog.
		IPasProject currentProject = PlatformLogicPlugin.getProjectManager()
				.getCurrentPasProject();
		_sntpDevices = PASServicePlugin.getPASService(ISntpDeviceService.class)
				.getAllSntpDevices(currentProject);
		_sntpConfigMgr = new SNTPConfigurationManager(_sntpDevices);
		// Starting value only; createDialogArea overwrites it with the configured server address
		// before the user can act.
		_sntpIPAddress=_sntpConfigMgr.getDefaultIPAddress();
	}

	/**
	 * Create a dialog area where the controls will be placed.
	 * 
	 * @param parent
	 *            - The Composite of the dialog.
	 * @return Control is the base class for all widgets in SWT.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(PluginTexts.SNTP_Configuration_Dialog_TITLE);
		setTitle(PluginTexts.SNTP_Configuration_Dialog_TITLE);
		setMessage(PluginTexts.SNTP_Configuration_User_Message);

		Composite dialogContent;
		GridLayout contentLayout;
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		// Setting the dialog as a container to place the other controls
		dialogContent = new Composite(parent, SWT.BORDER);
		dialogContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		contentLayout = new GridLayout();
		contentLayout.numColumns = 2;
		contentLayout.makeColumnsEqualWidth = false;
		dialogContent.setLayout(contentLayout);

		// Read once, so every enable state below is fixed by it; the listeners never check it
		// again, but for an inactive project the checkbox, radios, combo and IP field are all
		// disabled, so none of them can be clicked.
		boolean isActiveProject = isProjectActive();

		_enableSNTPCheckBox = new Button(dialogContent, SWT.CHECK | SWT.LEFT);
		_enableSNTPCheckBox.setText(PluginTexts.SNTP_Configuration_EnableLabel);

		GridData enableSNTPCheckBoxLayoutData = new GridData(
				GridData.FILL_HORIZONTAL);
		enableSNTPCheckBoxLayoutData.horizontalSpan = 2;
		enableSNTPCheckBoxLayoutData.horizontalAlignment = SWT.LEFT;
		_enableSNTPCheckBox.setLayoutData(enableSNTPCheckBoxLayoutData);
		// The checkbox shows the saved state even when it is disabled because the project has no
		// SNTP devices or is inactive.
		boolean isSNTPEnabled = _sntpConfigMgr.isSNTPEnabled();
		_enableSNTPCheckBox.setSelection(isSNTPEnabled);
		_enableSNTPCheckBox.setEnabled((_sntpDevices.size() > 0)
				&& isActiveProject);

		_sntpDeviceRadioBtn = new Button(dialogContent, SWT.RADIO | SWT.LEFT);
		_sntpDeviceRadioBtn.setEnabled(isSNTPEnabled && isActiveProject);
		// Device mode is preselected only when no external server is configured and at least one
		// device exists; with no devices and no external server, neither radio is selected.
		_sntpDeviceRadioBtn
				.setSelection((_sntpConfigMgr.hasExternalSNTPServer() == false)
						&& (_sntpDevices.size() > 0));

		_sntpDeviceRadioBtn
				.setText(PluginTexts.SNTP_Configuration_DeviceComboLabel);

		GridData enableSNTP_sntpDeviceRadioBtnLayoutData = new GridData(
				GridData.FILL_HORIZONTAL);
		_sntpDeviceRadioBtn
				.setLayoutData(enableSNTP_sntpDeviceRadioBtnLayoutData);

		final Combo sntpDevicesCombo = new Combo(dialogContent, SWT.DROP_DOWN
				| SWT.READ_ONLY | SWT.LEFT);
		GridData enableSNTPComboLayoutData = new GridData();

		sntpDevicesCombo.setLayoutData(enableSNTPComboLayoutData);

		// The combo is usable only in device mode, with SNTP on, in an active project.
		boolean enableCombo = isSNTPEnabled
				&& _sntpDeviceRadioBtn.getSelection() && isActiveProject;
		sntpDevicesCombo.setEnabled(enableCombo);

		// Must run before selectDefaultComboItem, which indexes into these entries and reads the
		// device radio selection set above.
		populateDeviceCombo(sntpDevicesCombo);
		// Until a listener fires, OK saves this configured address unless a device is selected below.
		_sntpIPAddress = _sntpConfigMgr.getSNTPServerIPAddress();
		if (_sntpDeviceRadioBtn.getSelection() && isActiveProject) {
			// The returned address of the shown device is the address OK will save.
			_sntpIPAddress = selectDefaultComboItem(sntpDevicesCombo);
		}
		// Added after the default entry is chosen; SWT does not notify selection listeners for
		// programmatic select calls.
		sntpDevicesCombo.addSelectionListener(new ComboSelectionListener());

		_sntpExternalDeviceRadioBtn = new Button(dialogContent, SWT.RADIO | SWT.LEFT);
		_sntpExternalDeviceRadioBtn.setEnabled(isSNTPEnabled && isActiveProject);
		_sntpExternalDeviceRadioBtn.setSelection(_sntpConfigMgr
				.hasExternalSNTPServer());

		_sntpExternalDeviceRadioBtn
				.setText(PluginTexts.SNTP_Configuration_ExternalDeviceComboLabel);

		GridData enableSNTPExternalDevicLayoutData = new GridData(
				GridData.FILL_HORIZONTAL);
		_sntpExternalDeviceRadioBtn
				.setLayoutData(enableSNTPExternalDevicLayoutData);

		final IPAddressComponent _ipAddressField = new IPAddressComponent(
				dialogContent, SWT.LEFT | SWT.BORDER);
		GridData enableSNTPIPAddressLayoutData = new GridData();
		_ipAddressField.setLayoutData(enableSNTPIPAddressLayoutData);

		// The field shows the configured address only when it belongs to an external server; in
		// device mode it holds the default address until SNTPServerTypeSelection fills it on a
		// switch to external mode.
		String ipAddress = (_sntpConfigMgr.hasExternalSNTPServer()) ? _sntpConfigMgr
				.getSNTPServerIPAddress() : _sntpConfigMgr
				.getDefaultIPAddress();

		_ipAddressField.createIPTextBox(_ipAddressField.toArray(ipAddress));

		boolean enableIPAddress = isSNTPEnabled
				&& _sntpExternalDeviceRadioBtn.getSelection() && isActiveProject;

		_ipAddressField.setEnabled(enableIPAddress);

		_ipAddressField.addListener(SWT.Modify, new IPAddressModifyListener(
				_ipAddressField));

		_enableSNTPCheckBox.addSelectionListener(new EnableSNTPSelectionListener(
				_sntpDeviceRadioBtn, sntpDevicesCombo, _sntpExternalDeviceRadioBtn, _ipAddressField)
		);
		// Both radios use one listener class with the components swapped, so choosing one enables
		// its own input and disables the other's.
		_sntpDeviceRadioBtn.addSelectionListener(new SNTPServerTypeSelection(sntpDevicesCombo, _ipAddressField));
		_sntpExternalDeviceRadioBtn.addSelectionListener(new SNTPServerTypeSelection(_ipAddressField, sntpDevicesCombo));
		return parent;
	}

	/**
	 * Adds an entry for every SNTP device to the combo box.
	 * 
	 * @param sntpDevicesCombo
	 *            the device combo box
	 */
	private void populateDeviceCombo(final Combo sntpDevicesCombo) {
		// Entries are keyed by their display text through setData, so two devices with the same
		// name and address share one key and the later device is the one stored.
		for (ISntpDevice currDevice : _sntpDevices) {
			String comboString = generateComboDisplayString(currDevice);
			sntpDevicesCombo.add(comboString);
			sntpDevicesCombo.setData(comboString, currDevice);
		}
	}

	/**
	 * Selects the entry of the configured SNTP server device, or the first
	 * entry if none is found.
	 * 
	 * @param sntpDevicesCombo
	 *            the device combo box
	 * @return the IP address of the selected device, or the default IP
	 *         address if nothing was selected
	 */
	private String selectDefaultComboItem(final Combo sntpDevicesCombo) {

		int comboIndex = 0;
		// Returned unchanged when the combo is empty or device mode is off.
		String selectedIPAddress = _sntpConfigMgr.getDefaultIPAddress();
		boolean hasLocalSNTPServer = _sntpDeviceRadioBtn.getSelection();

		if ((sntpDevicesCombo.getItemCount() >= 1) && hasLocalSNTPServer) {
			ISntpDevice localSNTPServer = _sntpConfigMgr
					.getLocalSNTPServerDevice();

			// With no local server device from the manager, the configured address is matched to a
			// device instead; an empty address or the default address falls back to the first
			// entry. Example: if the address matches the third device, indexOf returns 2 and that
			// entry is selected; a matched device whose text is not an entry gives -1, which
			// becomes 0.
			if (localSNTPServer == null) {
				String externalIPAddress = _sntpConfigMgr
						.getSNTPServerIPAddress();
				if ((externalIPAddress != null)
						&& !externalIPAddress.isEmpty()
						&& !externalIPAddress
								.equalsIgnoreCase(_sntpConfigMgr
										.getDefaultIPAddress())) {

					localSNTPServer = _sntpConfigMgr
							.getDeviceWithIPAddress(externalIPAddress);
					if (localSNTPServer != null) {
						comboIndex = sntpDevicesCombo
								.indexOf(generateComboDisplayString(localSNTPServer));
					}
					comboIndex = (comboIndex == -1) ? 0 : comboIndex;

				} else {
					comboIndex = 0;
				}

				sntpDevicesCombo.select(comboIndex);
			} else {

				comboIndex = sntpDevicesCombo
						.indexOf(generateComboDisplayString(localSNTPServer));
			}
			// This clamp covers the branch where the local server's display text is not among the
			// entries.
			comboIndex = (comboIndex == -1) ? 0 : comboIndex;
			sntpDevicesCombo.select(comboIndex);
			ISntpDevice selectedDevice = (ISntpDevice) sntpDevicesCombo
					.getData(sntpDevicesCombo.getItem(comboIndex));

			// The device is read back through its display-text key, so the returned address is
			// that of the entry now shown.
			selectedIPAddress = selectedDevice.getDeviceIpAddress();
		} else {
			// Outside device mode the combo shows no entry and the default address is returned;
			// callers in external mode take the IP field's address instead.
			sntpDevicesCombo.deselectAll();
		}
		return selectedIPAddress;
	}

	/**
	 * Check whether current pas Project is active
	 * 
	 * @return true if active else false
	 */
	private boolean isProjectActive() {
		return PlatformLogicPlugin.getProjectManager().getCurrentPasProject()
				.isActive();
	}

	/**
	 * Builds the combo box entry text of a device.
	 * 
	 * @param sntpdevice
	 *            the SNTP device
	 * @return the text "name (IP address)"
	 */
	private String generateComboDisplayString(ISntpDevice sntpdevice) {
		return new StringBuilder(String.valueOf(sntpdevice.getName())).append(" (")
				.append(sntpdevice.getDeviceIpAddress()).append(")")
				.toString();
	}

	/**
	 * Handles the click on ok button.
	 */
	@Override
	protected void okPressed() {
		getLogger().log(UserActions.USER_ACTION,
				"Ok button is pressed on SNTP configuration dialog");
		// For an inactive project nothing is written and no update is sent, yet the dialog still
		// closes below.
		if (isProjectActive()) {
			// With SNTP checked but neither radio selected, neither inner branch runs and no
			// server is stored.
			if (_enableSNTPCheckBox.getSelection()) {
				if (_sntpDeviceRadioBtn.getSelection()) {
					getLogger().log(
							UserActions.USER_ACTION,
							"Device in the project as SNTP sever, IP address "
									+ _sntpIPAddress);
					_sntpConfigMgr.setLocalSNTPServer(_sntpIPAddress);

				} else if (_sntpExternalDeviceRadioBtn.getSelection()) {
					getLogger().log(
							UserActions.USER_ACTION,
							"External Device as SNTP Server, ip Address"
									+ _sntpIPAddress);
					_sntpConfigMgr.setExternalSNTPServer(_sntpIPAddress);
				}
			} else {
				_sntpConfigMgr.disableSNTP();
			}
			
			PlatformLogicPlugin.getDefault().notifyDevicePropertyUpdate();
		}

		super.okPressed();

	}

	private class IPAddressModifyListener implements Listener {

		IPAddressComponent _ipAddressField;

		public IPAddressModifyListener(IPAddressComponent ipAddressField) {
			_ipAddressField = ipAddressField;
		}

		@Override
		public void handleEvent(Event event) {
			// A null or empty event.data means the typed address is valid. Any other value is
			// shown as the error text and OK is disabled until a valid address arrives, leaving
			// _sntpIPAddress at its last valid value.
			if ((event.data == null) || (event.data.toString().equals(""))) {
				setErrorMessage(null);
				_sntpIPAddress = _ipAddressField.getIPAddressFields();
				getButton(IDialogConstants.OK_ID).setEnabled(true);
			} else {
				setErrorMessage(event.data.toString());
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			}

		}
	}

	private class SNTPServerTypeSelection implements SelectionListener {

		Composite _enabledComponent;
		Composite _disabledComponent;

		public SNTPServerTypeSelection(Composite enabledComponent, Composite disabledComponent) {
			_enabledComponent = enabledComponent;
			_disabledComponent = disabledComponent;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// A radio group reports both the button losing selection and the one gaining it; only
			// the newly selected button acts.
			if (!((Button) e.getSource()).getSelection()) {
				return;
			}
			boolean isButtonEnabled = ((Button) e.getSource()).isEnabled();
			_enabledComponent.setEnabled(isButtonEnabled);
			_disabledComponent.setEnabled(!isButtonEnabled);
			// Leaving external mode removes any error shown for the IP field.
			if(_disabledComponent instanceof IPAddressComponent){
				setErrorMessage(null);
			}
			if (_enabledComponent instanceof Combo) {
				_sntpIPAddress = selectDefaultComboItem((Combo) _enabledComponent);
			} else if (_enabledComponent instanceof IPAddressComponent) {
				// Prefers the configured server address, else the default, then reads the field
				// back so _sntpIPAddress matches what is displayed.
				String externalIPAddress = _sntpConfigMgr
						.getSNTPServerIPAddress();
				if ((externalIPAddress != null) && !externalIPAddress.isEmpty()) {
					
					
					((IPAddressComponent) _enabledComponent).setIPAddress(_sntpConfigMgr
							.getSNTPServerIPAddress());

					
				} else {
					((IPAddressComponent) _enabledComponent).setIPAddress(_sntpConfigMgr
							.getDefaultIPAddress());
					
				}
				_sntpIPAddress = ((IPAddressComponent) _enabledComponent)
						.getIPAddressFields();
			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

	}

	private class ComboSelectionListener implements SelectionListener {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof Combo) {
				// Logged before the update below, so the device named is the one matching the
				// previous address.
				getLogger()
						.log(UserActions.USER_ACTION,
								"Device in the project as SNTP sever, Device Name "
										+ SNTPConfigurationDialog.this._sntpConfigMgr
												.getDeviceWithIPAddress(_sntpIPAddress));

				if (e.getSource() instanceof Combo) {
					Combo combo = ((Combo) e.getSource());
					// Looks the device up by the entry text used as the key in
					// populateDeviceCombo; if nothing is stored under that text, it falls back to
					// the device with the current address.
					ISntpDevice sntpDevice = (ISntpDevice) combo
							.getData(combo.getText());
					if (sntpDevice == null) {
						sntpDevice = _sntpConfigMgr
								.getDeviceWithIPAddress(_sntpIPAddress);
					}
					_sntpIPAddress = sntpDevice.getDeviceIpAddress();
				}
			}

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

	}

	private class EnableSNTPSelectionListener implements SelectionListener {
		
		Button sntpDeviceRadioBtn;
		Combo sntpDevicesCombo;
		Button sntpExternalDeviceRadioBtn;
		IPAddressComponent ipAddressField;
		
		public EnableSNTPSelectionListener(Button deviceRadioBtn, Combo deviceCombo, Button externaDevice, IPAddressComponent addressField) {
			this.sntpDeviceRadioBtn = deviceRadioBtn;
			this.sntpDevicesCombo = deviceCombo;
			this.sntpExternalDeviceRadioBtn = externaDevice;
			this.ipAddressField = addressField;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// The checkbox state is written to the project as an internal property at once, before
			// OK is pressed.
			boolean isSNTPEnabled = _enableSNTPCheckBox.getSelection();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getCurrentPasProject();
			if (isSNTPEnabled == false) {
				pasProject.setInternalProperty(
						"SNTP_SELECTED", "false");
			} else {
				pasProject.setInternalProperty(
						"SNTP_SELECTED", "true");
			}

			if (isSNTPEnabled == false) {
				pasProject.setInternalProperty(
						"SNTP_SELECTED", "false");
			} else {
				pasProject.setInternalProperty(
						"SNTP_SELECTED", "true");
			}
			sntpDeviceRadioBtn.setEnabled(isSNTPEnabled);

			// Radios keep their selection while disabled, so re-checking SNTP restores the mode
			// that was chosen before.
			sntpDevicesCombo.setEnabled(isSNTPEnabled
					&& sntpDeviceRadioBtn.getSelection());
			// In external mode this clears the combo selection and keeps the address in the IP field.
			String comboIPAddress = selectDefaultComboItem(sntpDevicesCombo);
			// Unchecking SNTP still recomputes the address, but okPressed then disables SNTP and
			// does not use it.
			_sntpIPAddress = sntpExternalDeviceRadioBtn.getSelection() ? ipAddressField
					.getIPAddressFields() : comboIPAddress;

			sntpExternalDeviceRadioBtn.setEnabled(isSNTPEnabled);
			ipAddressField.setEnabled((isSNTPEnabled && sntpExternalDeviceRadioBtn
					.getSelection()));

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}

	}
}
