package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.network.servers.logic.opc.OPCServerConfigurationManager;
import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog allows define the OPC devices.
 * 
 */
public class OPCConfigurationDialog extends TitleAreaDialog {
	/**
	 * The OPC configuration manager.
	 */
	private OPCServerConfigurationManager _opcConfigMgr = new OPCServerConfigurationManager(
			PlatformLogicPlugin.getProjectManager().getCurrentPasProject());
	
	/**
	 * The devices list combo box.
	 */
	private Combo _opcDevicesCombo;

	/**
	 * The list of OPC devices.
	 */
	private List<IOPCDevice> _opcDevices;

	/**
	 * Gets the class log system.
	 * 
	 * @return log system.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OPCConfigurationDialog.class);
	}

	/**
	 * Constructor of OPCConfigurationDialog.
	 * 
	 * @param parent
	 *            - the parent shell
	 */
	public OPCConfigurationDialog(Shell parent) {
		super(parent);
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
		getShell().setText(PluginTexts.OPC_Configuration_Dialog_TITLE);
		setTitle(PluginTexts.OPC_Configuration_Dialog_TITLE);
		setMessage(PluginTexts.OPC_Configuration_User_Message);

		Composite dialogContent;
		GridLayout contentLayout;
		Label opcServerLabel;

		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		// Setting the dialog as a container to place the other controls
		dialogContent = new Composite(parent, SWT.BORDER);
		dialogContent.setLayoutData(new GridData(GridData.FILL_BOTH));
		contentLayout = new GridLayout();
		contentLayout.numColumns = 2;
		contentLayout.makeColumnsEqualWidth = false;

		opcServerLabel = new Label(dialogContent, SWT.NONE);
		opcServerLabel.setText(PluginTexts.OPC_Configuration_DeviceComboLabel);
		opcServerLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_opcDevicesCombo = new Combo(dialogContent, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		_opcDevicesCombo.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		_opcDevices = PASServicePlugin
				.getPASService(IOPCDeviceService.class)
				.getAllOPCServerDevices(PlatformLogicPlugin.getProjectManager()
						.getCurrentPasProject());

		// With no devices or an inactive project the combo stays empty and disabled, and okPressed
		// then leaves the project's OPC server as it is.
		if ((_opcDevices.size() == 0) || !isProjectActive()) {
			_opcDevicesCombo.setEnabled(false);
		} else {
			// The deselect entry always sits at index 0, so each device entry is one position
			// after its index in _opcDevices.
			_opcDevicesCombo.add(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption);
			// No device is stored for the deselect entry, so getData returns null for it and OK
			// clears the project's OPC server.
			_opcDevicesCombo.setData(PluginTexts.OPC_Configuration_DeviceComboDeselectDeviceOption, null);
			// Adding opc devices into the list combo box.
			String comboString;
			boolean comboSet = false;
			int index = 0;
			for (IOPCDevice currentOPCDevice : _opcDevices) {
				// building the combo box entry name
				comboString = new StringBuilder(String.valueOf(currentOPCDevice.getName()))
						.append(" (").append(currentOPCDevice.getIpAddress())
						.append(")").toString();
				_opcDevicesCombo.add(comboString);
				// The display text is the data key, so two devices with the same name and IP share
				// one key and the later device's data replaces the earlier.
				_opcDevicesCombo.setData(comboString, currentOPCDevice);

				// select the OPC current server from the list.
				if (currentOPCDevice.isOPCServer()) {
					// The +1 skips the deselect entry. If several devices report isOPCServer, the
					// last one stays selected.
					_opcDevicesCombo.select(index + 1);
					comboSet = true;
				}
				index++;
			}
			if(!comboSet){
				_opcDevicesCombo.select(0);
			}
		}

		dialogContent.setLayout(contentLayout);
		return parent;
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
	 * Configure the shell of dialog box.
	 * 
	 * @param newShell
	 *            the new shell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
	}

	/**
	 * Handles ok button click event.
	 */
	@Override
	protected void okPressed() {
		getLogger().log(
				UserActions.USER_ACTION,
				"Ok button pressed on OPC Configuration dialog, device name "
						+ _opcDevicesCombo.getText());
		// The device is looked up by the shown text, so entry texts must match the keys stored in
		// createDialogArea.
		IOPCDevice opcDevice = (IOPCDevice) _opcDevicesCombo.getData(_opcDevicesCombo.getText());
		if(opcDevice == null && _opcDevicesCombo.isEnabled()) {
			_opcConfigMgr.setupOPCServerForProject(null);
		} else if(opcDevice != null) {
			_opcConfigMgr.setupOPCServerForProject(opcDevice.getName());
		}
		
		PlatformLogicPlugin.getDefault().notifyDevicePropertyUpdate();
		super.okPressed();
	}
}
