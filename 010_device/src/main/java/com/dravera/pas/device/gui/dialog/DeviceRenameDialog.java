/*
 * Collects a new name for a device and either renames it or, in paste mode, only records the name
 * for the caller. createDialogArea builds the name field and picks the validation rules for the
 * mode. createContents then validates the preset text once, and each Modify event of the field
 * validates again through validate, which sets the error message and the OK button. okPressed
 * stores the typed text and, for a changed rename, runs the rename command, reports the old and
 * new device links and refreshes the views. Callers read getUserDefinedName once the dialog has
 * closed.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.validation.CommonNamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonRenamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for a new name of a device. On rename, the device's own name (in any case) stays valid;
 * on paste, the copy still carries the original's name, which then is taken.
 */
public class DeviceRenameDialog extends TitleAreaDialog {

	private final Device _device;
	private final Project _project;
	private final boolean _isPaste;
	private PilzTextComponent _nameField;
	/**
	 * Starts as the device's name, so a cancelled dialog still returns a usable name.
	 */
	private String _userDefinedName;

	public DeviceRenameDialog(Shell parentShell, Device device, Project project, boolean isPaste) {
		super(parentShell);
		_device = device;
		_project = project;
		_isPaste = isPaste;
		_userDefinedName = device.getName();
	}

	@Override
	protected Control createContents(Composite parent) {
		// JFace builds the dialog area and then the button bar here, so _nameField and the OK
		// button both exist by the validation below.
		Control contents = super.createContents(parent);
		getShell().setText(Messages.Rename_Dialog_TITLE);
		setTitle(Messages.Rename_Dialog_TITLE);
		setMessage(Messages.Rename_Dialog_DESCRIPTION, IMessageProvider.INFORMATION);
		// Without this first check the OK button would start enabled and no error would show until
		// the user typed.
		validate(_nameField.checkRules(_nameField.getTextComponent().getText()));
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.LEFT).setText(Messages.Rename_Dialog_LABEL_Device);
		// The field is preset with the device's current name.
		_nameField = new PilzTextComponent(composite, SWT.BORDER, _device.getName());
		_nameField.setDefaultWidth(250);
		_nameField.addValidationRules(new CommonValidationRule());
		if (_isPaste) {
			_nameField.addValidationRules(new CommonNamingValidationRule(_project));
			_nameField.addValidationRules(new DeviceNameValidationRule());
		} else {
			// The current name goes to both rules so that they can accept the device's own name.
			_nameField.addValidationRules(new CommonRenamingValidationRule(_project, _device.getName()));
			_nameField.addValidationRules(new DeviceNameValidationRule(_device.getName()));
		}
		_nameField.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Relies on the event data being the IStatus of the new text, as the component's
				// Modify event carries it; other data would fail the cast.
				validate((IStatus) event.data);
			}
		});
		// Selecting the preset text lets typing replace it at once.
		_nameField.selectText();
		return area;
	}

	private void validate(IStatus status) {
		if (status.isOK()) {
			setErrorMessage(null);
		} else {
			setErrorMessage(status.getMessage());
		}
		// Guards calls made before the button bar exists, when getButton returns null.
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(status.isOK());
		}
	}

	@Override
	protected void okPressed() {
		_userDefinedName = _nameField.getText();
		// a rename (a paste only takes the name) renames the device with the rename services' steps, tells
		// the users of the device's link its new one and lets the services refresh, as the Change Device
		// Version wizard does
		if (!_isPaste && !_userDefinedName.equals(_device.getName())) {
			// The old link must be built before the command runs, because it is taken from the
			// device's current name.
			Link oldLink = new LinkBuilder().add(_device.getName(), Link.Domain.DEVICE.getLinkClass()).toLink();
			try {
				new PASRenameDeviceCommand(_device, _userDefinedName, true).execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				// A failed command is only logged; the steps below still run and the dialog still
				// closes.
				ExceptionLogger.logException(e);
			}
			// Built from whatever name the device has after the command.
			Link newLink = new LinkBuilder().add(_device.getName(), Link.Domain.DEVICE.getLinkClass()).toLink();
			PlatformLinkNotifier.getInstance().notifyObjectRefactored(PlatformLogicPlugin.getProjectManager().getPasProject(_device),
					Link.Domain.DEVICE, oldLink, newLink);
			DeviceController.refreshGUIpostDeviceRename(_device);
		}
		// Closes the dialog with the OK return code after the rename steps.
		super.okPressed();
	}

	/**
	 * @return the name entered (the device's name until OK was pressed)
	 */
	public String getUserDefinedName() {
		return _userDefinedName;
	}
}
