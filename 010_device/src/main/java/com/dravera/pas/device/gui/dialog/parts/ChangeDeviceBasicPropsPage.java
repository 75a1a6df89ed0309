package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Second page of the Change Device Basic Properties wizard: one subnet mask and one gateway for
 * all the devices. A field shows the devices' value when they share one; an empty field ("...")
 * keeps each device's own.
 */
public class ChangeDeviceBasicPropsPage extends WizardPage {

	/** What an empty address field reads as. */
	static final String NOT_CHANGED = "..."; //$NON-NLS-1$

	private final List<Device> _devices;
	private IPAddressComponent _subnetMask;
	private IPAddressComponent _gateway;
	private String _initialSubnetMask;
	private String _initialGateway;

	public ChangeDeviceBasicPropsPage(String pageName, ChangeDevicesFirmwareVersionPage firmwareVersionPage,
			List<Device> devices) {
		super(pageName);
		_devices = devices;
		setTitle(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		composite.setLayout(layout);

		_initialSubnetMask = sharedValue(_devices, true);
		_initialGateway = sharedValue(_devices, false);
		_subnetMask = createAddressRow(composite, Messages.Device_Subnet_Mask_LABEL, _initialSubnetMask);
		_gateway = createAddressRow(composite, Messages.Device_Gateway_IP_Address_LABEL, _initialGateway);
		_initialSubnetMask = _subnetMask.getIPAddressFields();
		_initialGateway = _gateway.getIPAddressFields();
		validate();
		setControl(composite);
	}

	private IPAddressComponent createAddressRow(Composite composite, String label, String value) {
		new Label(composite, SWT.LEFT).setText(label);
		IPAddressComponent address = new IPAddressComponent(composite, SWT.BORDER);
		address.createIPTextBox(address.toArray(value == null ? "" : value)); //$NON-NLS-1$
		address.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
		return address;
	}

	/**
	 * @return the subnet mask (or gateway) all devices have, or null when they differ
	 */
	static String sharedValue(List<Device> devices, boolean subnetMask) {
		String shared = null;
		for (Device device : devices) {
			String value = subnetMask ? device.getSubnetMask() : device.getGatewayAddress();
			if (value == null || (shared != null && !shared.equals(value))) {
				return null;
			}
			shared = value;
		}
		return shared;
	}

	private void validate() {
		String subnetMask = getSubnetMask();
		String gateway = getGatewayAddress();
		String error = null;
		if (!NOT_CHANGED.equals(subnetMask) && !IPAddressesValidationUtils.validateSubnetMask(subnetMask)) {
			error = Messages.ChangeDeviceWizard_MSG_Device_Subnet_Mask_Invalid_Address_Entered;
		} else if (!NOT_CHANGED.equals(gateway) && !IPAddressesValidationUtils.validateIPAddress(gateway)) {
			error = Messages.ChangeDeviceWizard_MSG_Device_Gateway_Invalid_Address_Entered;
		}
		setErrorMessage(error);
		setPageComplete(error == null);

		boolean keepsSubnetMask = NOT_CHANGED.equals(subnetMask);
		boolean keepsGateway = NOT_CHANGED.equals(gateway);
		if (keepsSubnetMask && keepsGateway) {
			setMessage(Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Gatway_and_Subnet_Mask_Not_Change,
					IMessageProvider.WARNING);
		} else if (keepsSubnetMask) {
			setMessage(Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Subnet_Mask_Not_Change,
					IMessageProvider.WARNING);
		} else if (keepsGateway) {
			setMessage(Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Gateway_Not_Change, IMessageProvider.WARNING);
		} else {
			setMessage(null);
		}
	}

	/**
	 * @return the subnet mask for all devices, "..." to keep each device's own
	 */
	public String getSubnetMask() {
		return _subnetMask.getIPAddressFields();
	}

	/**
	 * @return the gateway for all devices, "..." to keep each device's own
	 */
	public String getGatewayAddress() {
		return _gateway.getIPAddressFields();
	}

	/**
	 * @return whether the subnet mask or the gateway differs from what the page showed first
	 */
	public boolean isIPsModified() {
		return !_initialSubnetMask.equals(getSubnetMask()) || !_initialGateway.equals(getGatewayAddress());
	}
}
