package com.dravera.pas.network.online.networkmanager.ipaddress;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Custom Dialog that's used to show the Name and IP Address editing dialog, and
 * allow customers to edit the IP Address and networking information for a
 * selected device.
 * 
 * 
 */

public class NameAndIPAddressEditingDialog extends TitleAreaDialog {

	/**
	 * Device name errors, added and cleared by DeviceUpdateListener and read through
	 * getErrorMessages().
	 */
	List<String> messages = new ArrayList<String>();

	/**
	 * Default IP address, standard gateway and subnet mask used when the
	 * device provides none.
	 */
	private static final String DEFAULT_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

	/**
	 * Maximum number of characters accepted by the device name field.
	 */
	private static final int TEXT_LIMIT = 63;

	private Text _deviceName;
	private IPAddressComponent _deviceIP;
	private IPAddressComponent _subnetMask;
	private IPAddressComponent _gatewayIP;
	private NetworkOnlineDeviceEntry _device;

	private boolean _restrictEditingOfDeviceName = false;

	private static Logger logger = null;

	/**
	 * Created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NameAndIPAddressEditingDialog.class);
		}
		return logger;
	}

	/**
	 * Constructor that takes in the parent shell of this dialog
	 * 
	 * @param parent
	 *            - Parent shell for this dialog
	 */
	public NameAndIPAddressEditingDialog(Shell parent, NetworkOnlineDeviceEntry device,
			boolean restrictDeviceEditing) {
		super(parent);
		_device = device;

		_restrictEditingOfDeviceName = restrictDeviceEditing;

	}

	/**
	 * Constructs the dialog area that allows editing the device name and
	 * network settings.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.changeNameAndIPAddressReboot_MSG_DIALOG_TITLE);
		setMessage(NLS.bind(Messages.changeNameAndIPAddressOf_MESSAGE_TEXT, _device.getDeviceName()),
				IMessageProvider.INFORMATION);

		parent.setLayout(new GridLayout());
		Composite dialogContent = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		dialogContent.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);

		dialogContent.setLayoutData(gd);

		Label ipAddressLabel = new Label(dialogContent, SWT.NONE);
		ipAddressLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		ipAddressLabel.setText(Messages.ipAddressLabel_LABEL_TEXT);

		_deviceIP = new IPAddressComponent(dialogContent, SWT.BORDER | SWT.LEFT);

		String ipAddress = (_device.getDeviceIP() == null ? DEFAULT_IP_ADDRESS : _device.getDeviceIP());

		_deviceIP.createIPTextBox(_deviceIP.toArray(ipAddress));
		_deviceIP.addListener(SWT.Modify, new IPAddressModifyListener());

		Label netmaskLabel = new Label(dialogContent, SWT.NONE);
		netmaskLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		netmaskLabel.setText(Messages.subnetMask_LABEL);

		_subnetMask = new IPAddressComponent(dialogContent, SWT.BORDER | SWT.RIGHT);
		String subnetMask = (_device.getNetworkInformation().getIPV4Address().getSubnetMask() == null ? DEFAULT_IP_ADDRESS
				: _device.getNetworkInformation().getIPV4Address().getSubnetMask());

		_subnetMask.createIPTextBox(_subnetMask.toArray(subnetMask));
		_subnetMask.addModifyListener(new SubnetIPModifyListener());
		// SubnetIPModifyListener reports its mask check as event type 36 on this component, so
		// this listener records that result here. The other two components are listened to on
		// SWT.Modify.
		_subnetMask.addListener(36, new IPAddressModifyListener());

		Label gatewayLabel = new Label(dialogContent, SWT.NONE);
		gatewayLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		gatewayLabel.setText(Messages.standardGateway_LABEL);

		_gatewayIP = new IPAddressComponent(dialogContent, SWT.BORDER | SWT.LEFT);

		String gatewayIP = (_device.getNetworkInformation().getIPV4Address().getStandardGateway() == null ? DEFAULT_IP_ADDRESS
				: _device.getNetworkInformation().getIPV4Address().getStandardGateway());
		_gatewayIP.createIPTextBox(_gatewayIP.toArray(gatewayIP));
		_gatewayIP.addListener(SWT.Modify, new IPAddressModifyListener());

		// Device Name UI elements
		Label deviceNameLbl = new Label(dialogContent, SWT.NONE);
		deviceNameLbl.setText(Messages.deviceName_LABEL_TEXT);

		_deviceName = new Text(dialogContent, 8390656);
		_deviceName.setTextLimit(TEXT_LIMIT);
		_deviceName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		_deviceName.setText(_device.getDeviceName());
		_deviceName.addModifyListener(new ModifyDeviceNameListener(_restrictEditingOfDeviceName));
		// ModifyDeviceNameListener sends its validation result as event type 36 on this text box;
		// this listener turns it into dialog errors.
		_deviceName.addListener(36, new DeviceUpdateListener());

		// With restricted editing only the device name stays editable. The same flag is passed to
		// ModifyDeviceNameListener, where it switches name validation off.
		if (_restrictEditingOfDeviceName) {
			_deviceIP.setEnabled(false);
			_gatewayIP.setEnabled(false);
			_subnetMask.setEnabled(false);
		}

		return parent;
	}

	/**
	 * Applies the entered values before closing. The device's current name and IP are passed along
	 * with the new ones.
	 */
	@Override
	protected void okPressed() {

		// Read the values entered by the user.
		String newIPAddress = _deviceIP.getIPAddressFields();
		String newSubnetMask = _subnetMask.getIPAddressFields();
		String newStandardGateway = _gatewayIP.getIPAddressFields();

		// Log the values selected by the user.
		getLogger().log(UserActions.USER_ACTION,
				"Ok Pressed on Name and IP Address Editing Dialog, IP address is " + newIPAddress + " Subnet Mask " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ newSubnetMask + " Standard Gateway " + newStandardGateway + " device name " //$NON-NLS-1$//$NON-NLS-2$
						+ _deviceName.getText());

		// Apply the new name and network settings to the device.
		NameDevice.instance().nameDeviceFromUI(_deviceName.getText(), newIPAddress, newSubnetMask,
				newStandardGateway, _device, _device.getDeviceName(), _device.getDeviceIP());

		// Close the dialog.
		super.okPressed();
	}

	/**
	 * Shows the last collected error message and enables the OK button only
	 * if there is no error.
	 */
	private void update() {
		// Collects errors from all four sources. Only the last collected message is shown, so name
		// errors win over subnet mask, device IP and gateway errors, in that order.
		ArrayList<String> messages = new ArrayList<String>();

		messages.addAll(_gatewayIP.getErrorMessages());
		messages.addAll(_deviceIP.getErrorMessages());
		messages.addAll(_subnetMask.getErrorMessages());
		messages.addAll(getErrorMessages());
		int numberOfMessages = messages.size();

		if (numberOfMessages > 0) {
			setErrorMessage(messages.get(numberOfMessages - 1));
			// OK stays disabled as long as any of the lists holds a message.
			getButton(Window.OK).setEnabled(false);
		} else {
			setErrorMessage(null);
			getButton(Window.OK).setEnabled(true);
		}
	}

	/**
	 * Returns the error messages of the device name field.
	 */
	public List<String> getErrorMessages() {
		return messages;
	}

	/**
	 * This listener tracks the device name errors and enables the ok button if
	 * there are none, else disables it.
	 * 
	 */
	private class DeviceUpdateListener implements Listener {
		public void handleEvent(Event event) {
			// A non-empty message is appended, so repeats can pile up. An empty or null one clears
			// all name errors at once.
			if (event.data != null && !event.data.toString().isEmpty()) {
				getErrorMessages().add(event.data.toString());
			} else {
				getErrorMessages().clear();
			}
			update();
		}
	}

	/**
	 * This listener is used to delete and add the IP address errors occured in
	 * subnet mask,standard gateway and device IP. It checks there for modifying
	 * in the respective IPAddressComponent.So that error messages are
	 * tracked,decide to display the error message or not by checking the list
	 * of messages in this IPAddressComponent
	 * 
	 */
	private class IPAddressModifyListener implements Listener {
		public void handleEvent(Event event) {
			if (event.widget instanceof IPAddressComponent) {
				IPAddressComponent ipAdressField = (IPAddressComponent) event.widget;
				// Same rule per component: append a non-empty message, clear that component's list
				// otherwise.
				if (event.data != null && !event.data.toString().isEmpty()) {
					ipAdressField.getErrorMessages().add(event.data.toString());
				} else {
					ipAdressField.getErrorMessages().clear();
				}
				update();
			}
		}
	}
}
