/*
 * Edits a device's IP address, subnet mask and gateway in one dialog. createDialogArea builds
 * three row groups, each with the current value as a label and an address field filled from it.
 * Every edit re-runs validate, which shows the first error and enables OK only when all three
 * addresses pass. On OK the three values are set on the device through SetCommands combined in one
 * CompoundCommand on the project's editing-domain command stack, so a single undo restores all
 * three.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows a device's IP address, subnet mask and gateway and sets the new ones entered, as one
 * undoable command of the project.
 */
public class AssignDeviceIPAddressDialog extends TitleAreaDialog {

	private final Device _device;
	private IPAddressComponent _ipAddress;
	private IPAddressComponent _subnetMask;
	private IPAddressComponent _gateway;

	public AssignDeviceIPAddressDialog(Shell parentShell, Device device) {
		super(parentShell);
		_device = device;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		getShell().setText(Messages.AssignIPAddress_TITLE);
		setTitle(Messages.AssignIPAddress_TITLE);
		// The OK button exists only after super.createContents has run, so validation runs here to
		// set its first state from the device's current values.
		validate();
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		// Two columns: each address takes two rows, the current-value label pair and then the
		// new-value label with its field.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		_ipAddress = createAddressRows(composite, Messages.AssignIPAddress_LABEL_CurrentAddress,
				Messages.AssignIPAddress_LABEL_NewAddress, _device.getIpAddress());
		_subnetMask = createAddressRows(composite, Messages.AssignSubnetMaskAddress_LABEL_CurrentAddress,
				Messages.AssignSubnetMaskAddress_LABEL_NewAddress, _device.getSubnetMask());
		_gateway = createAddressRows(composite, Messages.AssignGatewayAddress_LABEL_CurrentAddress,
				Messages.AssignGatewayAddress_LABEL_NewAddress, _device.getGatewayAddress());
		return area;
	}

	private IPAddressComponent createAddressRows(Composite composite, String currentLabel, String newLabel,
			String current) {
		// A device without a value shows an empty label and an empty starting field instead of
		// failing on null.
		String shown = current == null ? "" : current; //$NON-NLS-1$
		new Label(composite, SWT.LEFT).setText(currentLabel);
		new Label(composite, SWT.LEFT).setText(shown);
		new Label(composite, SWT.LEFT).setText(newLabel);
		IPAddressComponent address = new IPAddressComponent(composite, SWT.BORDER);
		// The field starts from the current value, as converted by toArray; the modify listener is
		// added afterwards.
		address.createIPTextBox(address.toArray(shown));
		address.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// An edit in any of the three fields re-checks all three.
				validate();
			}
		});
		return address;
	}

	private void validate() {
		// The checks run in the order IP, mask, gateway, and only the first one that fails is
		// reported, so fixing it can reveal the next error.
		String error = null;
		if (!IPAddressesValidationUtils.validateIPAddress(_ipAddress.getIPAddressFields())) {
			error = Messages.AssignIPAddressDialog_Invalid_IPAddress_Entered;
		} else if (!IPAddressesValidationUtils.validateSubnetMask(_subnetMask.getIPAddressFields())) {
			error = Messages.AssignIPAddressDialog_Invalid_SubnetMask_Entered;
		} else if (!IPAddressesValidationUtils.validateIPAddress(_gateway.getIPAddressFields())) {
			error = Messages.AssignIPAddressDialog_Invalid_GatewayAddress_Entered;
		}
		setErrorMessage(error);
		// validate also runs from the modify listeners; the null check covers any call made before
		// the button bar exists.
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(error == null);
		}
	}

	@Override
	protected void okPressed() {
		// The changes go through the transactional editing domain of the project holding the
		// device, so they are recorded on its command stack.
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getPasProject(_device)
				.getTransactionalEditingDomain();
		CompoundCommand command = new CompoundCommand(Messages.AssignIPAddress_TITLE);
		command.append(SetCommand.create(domain, _device, DevicePackage.eINSTANCE.getDevice_IpAddress(),
				_ipAddress.getIPAddressFields()));
		command.append(SetCommand.create(domain, _device, DevicePackage.eINSTANCE.getDevice_SubnetMask(),
				_subnetMask.getIPAddressFields()));
		command.append(SetCommand.create(domain, _device, DevicePackage.eINSTANCE.getDevice_GatewayAddress(),
				_gateway.getIPAddressFields()));
		// Executing the compound command as one entry lets a single undo revert all three
		// addresses.
		domain.getCommandStack().execute(command);
		// Closes the dialog only after the values were read from its fields and the command has
		// run.
		super.okPressed();
	}
}
