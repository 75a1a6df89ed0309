package com.dravera.pas.network.online.networkmanager.bind2pool;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyProperty;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyPropertyManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Creates the dialog for writing the device project key to the device or to the devices.
 * The dialog will be shown if the user wants to write the device key to device.
 *
 */
public class WriteDeviceKeyDialog extends TitleAreaDialog {

	private Set<String> _selectedDevicesNames;
	private Collection<DeviceKeyProperty> _resultsOfSettingDeviceKey;

	private Text _passwordField;
	private Text _deviceKeyField;

	private static Logger _logger = null;

	// Helper which sets the device key on the devices
	private DeviceKeyPropertyManager _deviceKeyPropertyManager = new DeviceKeyPropertyManager();

	/**
	 * Constructor.
	 * Gets the selected devices and extracts their names.
	 * 
	 * @param parentShell
	 * @param selectedDevices
	 */
	public WriteDeviceKeyDialog(Shell parentShell, List<NetworkOnlineDeviceEntry> selectedDevices) {
		super(parentShell);

		_selectedDevicesNames = getSelectedDevicesNames(selectedDevices);
	}

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(WriteDeviceKeyDialog.class);
		}

		return _logger;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Set the title of the dialog
		getShell().setText(Messages.writeDeviceKey_MSG_SHELL_TITLE);
		// Set the message of the dialog
		setMessage(Messages.writeDeviceKey_MSG_DIALOG_TEXT, IMessageProvider.INFORMATION);

		parent.setLayout(new GridLayout());

		// Create the container for all UI elements
		Composite container = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		container.setLayoutData(gridData);

		// Display and configure all UI elements
		// Label for the password field
		Label passwordLabel = new Label(container, SWT.NULL);
		passwordLabel.setText(Messages.writeDeviceKey_MSG_PASSWORD_LABEL);
		// Text for the password
		_passwordField = new Text(container, SWT.BORDER);
		_passwordField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		_passwordField.setTextLimit(PasswordValidator.MAX_PASSWORD_LENGTH);
		_passwordField.setFocus();
		_passwordField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				Text passwordField = (Text) e.getSource();
				String password = passwordField.getText();

				if(PasswordValidator.validate(password)) {
					_deviceKeyField.setText(DeviceKeyGenerator.generateDeviceKey(password));
					setPageComplete(true);
				} else {
					setPageComplete(false);
				}
			}
		});
		// Label for the device project key
		Label deviceKeyLabel = new Label(container, SWT.NULL);
		deviceKeyLabel.setText(Messages.writeDeviceKey_MSG_DEVICE_PROJECT_KEY_LABEL);
		// Text for the device project key
		_deviceKeyField = new Text(container, SWT.BORDER);
		_deviceKeyField.setEditable(false);
		_deviceKeyField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		return parent;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);

		setPageComplete(false);
	}

	@Override
	protected void okPressed() {
		getLogger().log(UserActions.USER_ACTION, "Writing device key to selected devices...");

		String deviceKey = _deviceKeyField.getText();

		ProgressMonitorDialog monitor = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		monitor.setOpenOnRun(true);
		try {
			monitor.run(true, false, new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// Starts the progress bar
					monitor.beginTask(Messages.writeDeviceKey_MSG_WRITE_DEVICE_KEY, IProgressMonitor.UNKNOWN);

					_resultsOfSettingDeviceKey = _deviceKeyPropertyManager.setKeyOnDevices(_selectedDevicesNames, deviceKey);

					monitor.worked(100);
			   }
		    });
		} catch (InvocationTargetException | InterruptedException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		List<String> failedDevices = new ArrayList<String>();
		for (DeviceKeyProperty device : _resultsOfSettingDeviceKey) {
			if(device.status() != DeviceKeyProperty.Status.Success) {
				failedDevices.add(device.deviceName());
			}
		}

		if(!failedDevices.isEmpty()) {
			// configure MultiStatus. 4 is IStatus.ERROR
			MultiStatus ms = WriteDeviceKeyMessageUtil.createMultiStatus(failedDevices,
																		 IStatus.ERROR,
																		 Messages.writeDeviceKey_MSG_DEVICE_KEY_NOT_SET_REASON + "\n" + 
																		 Messages.writeDeviceKey_MSG_LIST_SUSPECT_DEVICES);


			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
								  Messages.writeDeviceKey_MSG_SHELL_TITLE,
								  Messages.writeDeviceKey_MSG_DEVICE_KEY_NOT_SET,
								  ms);
		} else {
			MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
									  Messages.writeDeviceKey_MSG_SHELL_TITLE,
									  Messages.writeDeviceKey_MSG_DEVICE_KEY_SET);
		}

		super.okPressed();
	}

	/**
	 * Returns a set of the device names from the <code>selectedDevices</code> list.
	 * 
	 * @param selectedDevices - a list of the selected devices
	 * @return the names of the selected devices
	 */
	private Set<String> getSelectedDevicesNames(List<NetworkOnlineDeviceEntry> selectedDevices){
		Set<String> selectedDeviceNames = new HashSet<String>();

		for (NetworkOnlineDeviceEntry device : selectedDevices) {
			selectedDeviceNames.add(device.getDeviceName());
		}

		return selectedDeviceNames;
	}

	/**
	 * Sets the error message of the dialog page.
	 * Also sets the enable state of the <b>OK</b> button.
	 * 
	 * @param pageComplete
	 *         If <code>true</code>, the page is indicated complete,
	 *         else the page is indicated not complete.
	 */
	public void setPageComplete(boolean pageComplete) {
		getButton(IDialogConstants.OK_ID).setEnabled(pageComplete);

		String errorMessage = pageComplete ? null : Messages.writeDeviceKey_MSG_DIALOG_ERROR_TEXT;
		setErrorMessage(errorMessage);
	}
}
