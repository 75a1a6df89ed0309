package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * First page of the Change Device Basic Properties wizard: one firmware version (release cycle)
 * for all the devices, chosen among those every device's order number offers. 0 keeps each
 * device's own version.
 */
public class ChangeDevicesFirmwareVersionPage extends WizardPage {

	private final List<Device> _devices;
	private final List<Integer> _commonReleaseCycleNumbers = new ArrayList<Integer>();
	private Integer _selectedReleaseCycleNumber = Integer.valueOf(0);
	private int _initialVersion;

	public ChangeDevicesFirmwareVersionPage(String pageName, List<Device> devices) {
		super(pageName);
		_devices = devices;
		setTitle(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		IDDFService ddf = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		new Label(composite, SWT.LEFT).setText(Messages.ChangeDeviceWizard_LABEL_FirmwareCombo);
		final Combo firmwareCombo = new Combo(composite, SWT.READ_ONLY);
		firmwareCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_commonReleaseCycleNumbers.addAll(commonReleaseCycleNumbers(ddf, _devices));
		String orderNumber = _devices.get(0).getOrderNo();
		for (Integer releaseCycleNumber : _commonReleaseCycleNumbers) {
			firmwareCombo.add(ddf.getFirmwareVersion(orderNumber, releaseCycleNumber));
		}
		firmwareCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_selectedReleaseCycleNumber = _commonReleaseCycleNumbers.get(firmwareCombo.getSelectionIndex());
				setMessage(null);
			}
		});

		_initialVersion = sharedReleaseCycleNumber(_devices);
		int index = _commonReleaseCycleNumbers.indexOf(Integer.valueOf(_initialVersion));
		if (_commonReleaseCycleNumbers.isEmpty()) {
			_initialVersion = 0;
			firmwareCombo.setEnabled(false);
			setMessage(Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version_Not_Change,
					IMessageProvider.WARNING);
		} else if (index < 0) {
			_initialVersion = 0;
			setMessage(Messages.ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version, IMessageProvider.WARNING);
		} else {
			firmwareCombo.select(index);
		}
		_selectedReleaseCycleNumber = Integer.valueOf(_initialVersion);
		setControl(composite);
	}

	/**
	 * @return the release cycle numbers that the order number of every device offers, in the
	 *         first device's order
	 */
	static List<Integer> commonReleaseCycleNumbers(IDDFService ddf, List<Device> devices) {
		List<Integer> common = null;
		for (Device device : devices) {
			List<Integer> available = ddf.getAvailableReleaseCycleNumbers(device.getOrderNo());
			if (common == null) {
				common = new ArrayList<Integer>(available);
			} else {
				common.retainAll(available);
			}
		}
		return common == null ? new ArrayList<Integer>() : common;
	}

	/**
	 * @return the release cycle number all devices have, or 0 when they differ
	 */
	static int sharedReleaseCycleNumber(List<Device> devices) {
		int shared = devices.get(0).getReleaseCycleNumber();
		for (Device device : devices) {
			if (device.getReleaseCycleNumber() != shared) {
				return 0;
			}
		}
		return shared;
	}

	/**
	 * @return the release cycle number shown when the page opened (0: the devices differ)
	 */
	public int getInitialVersion() {
		return _initialVersion;
	}

	/**
	 * @return the release cycle number chosen for all devices; 0 keeps each device's own
	 */
	public Integer getSelectedReleaseCycleNumber() {
		return _selectedReleaseCycleNumber;
	}
}
