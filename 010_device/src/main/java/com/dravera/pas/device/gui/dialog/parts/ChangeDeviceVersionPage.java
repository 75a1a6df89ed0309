/*
 * Lets the user pick a new device type (order number) and firmware release cycle for one existing
 * device. createControl fills the type combo from the device description service and preselects
 * the device's own type and version. Each type choice goes through deviceTypeSelected, which
 * reloads the firmware list, picks a version, checks the type against the project's devices and
 * sets whether the page is complete. The wizard reads the result through the getters.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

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
 * First page of the Change Device Version wizard: the new device type (order number) and firmware
 * version of a device, preset to the device's own.
 */
public class ChangeDeviceVersionPage extends WizardPage {

	private final Device _device;
	/**
	 * Parallel to the type combo's items: item i shows order number i.
	 */
	private final List<String> _orderNumbers = new ArrayList<String>();
	/**
	 * Parallel to the firmware combo's items; it is replaced on every type change, so an index is
	 * only valid against the current list.
	 */
	private List<Integer> _releaseCycleNumbers = new ArrayList<Integer>();
	private Combo _deviceTypeCombo;
	private Combo _firmwareCombo;
	private Label _orderNumberLabel;
	/**
	 * Preset from the device in the constructor, so the getters give the device's own values even
	 * before any selection.
	 */
	private String _orderNumber;
	private Integer _releaseCycleNumber;

	public ChangeDeviceVersionPage(String pageName, Device device) {
		super(pageName);
		_device = device;
		_orderNumber = device.getOrderNo();
		_releaseCycleNumber = Integer.valueOf(device.getReleaseCycleNumber());
		setTitle(Messages.ChangeDeviceWizard_LABEL_Title);
		setDescription(Messages.ChangeDeviceWizard_LABEL_Title_Description);
	}

	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		IDDFService ddf = getDDFService();

		new Label(composite, SWT.LEFT).setText(Messages.ChangeDeviceWizard_LABEL_DeviceTypeCombo);
		_deviceTypeCombo = new Combo(composite, SWT.READ_ONLY);
		_deviceTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_orderNumbers.addAll(ddf.getAllOrderNumbers());
		for (String orderNumber : _orderNumbers) {
			String productType = ddf.getProductType(orderNumber);
			// A type without a product type is shown by its order number; equal product types
			// appear twice and differ only by their index.
			_deviceTypeCombo.add(productType == null ? orderNumber : productType);
		}

		new Label(composite, SWT.LEFT).setText(Messages.ChangeDeviceWizard_LABEL_FirmwareCombo);
		_firmwareCombo = new Combo(composite, SWT.READ_ONLY);
		_firmwareCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		new Label(composite, SWT.LEFT).setText(Messages.ChangeDeviceWizard_LABEL_OrderNumber);
		_orderNumberLabel = new Label(composite, SWT.LEFT);
		_orderNumberLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_deviceTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passing null lets deviceTypeSelected preselect the latest release cycle of the
				// new type.
				deviceTypeSelected(_orderNumbers.get(_deviceTypeCombo.getSelectionIndex()), null);
			}
		});
		_firmwareCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_releaseCycleNumber = _releaseCycleNumbers.get(_firmwareCombo.getSelectionIndex());
			}
		});

		int index = _orderNumbers.indexOf(_device.getOrderNo());
		if (index < 0) {
			// If the device's own order number is not offered, the combos stay empty and the page
			// can't finish.
			setErrorMessage(Messages.ChangeDeviceWizard_ERROR_UnsupportedOrderNumber);
			setPageComplete(false);
		} else {
			_deviceTypeCombo.select(index);
			// The device's own release cycle is passed so it is preselected instead of the latest
			// one.
			deviceTypeSelected(_device.getOrderNo(), Integer.valueOf(_device.getReleaseCycleNumber()));
		}
		setControl(composite);
	}

	private void deviceTypeSelected(String orderNumber, Integer releaseCycleNumber) {
		IDDFService ddf = getDDFService();
		_orderNumber = orderNumber;
		_orderNumberLabel.setText(orderNumber);
		// The service's list is copied before the page keeps it.
		_releaseCycleNumbers = new ArrayList<Integer>(ddf.getAvailableReleaseCycleNumbers(orderNumber));
		_firmwareCombo.removeAll();
		for (Integer number : _releaseCycleNumbers) {
			_firmwareCombo.add(ddf.getFirmwareVersion(orderNumber, number));
		}
		// Example: with cycles [1, 2, 3] and a requested 5, indexOf gives -1 and the last entry,
		// 3, is chosen; an empty list gives -1 again, so no version is selected.
		int selected = _releaseCycleNumbers.indexOf(releaseCycleNumber != null ? releaseCycleNumber
				: Integer.valueOf(ddf.getLatestReleaseCycleNumber(orderNumber)));
		if (selected < 0) {
			selected = _releaseCycleNumbers.size() - 1;
		}
		// A null cycle marks a type without versions and keeps the page incomplete below.
		_releaseCycleNumber = selected < 0 ? null : _releaseCycleNumbers.get(selected);
		if (selected >= 0) {
			_firmwareCombo.select(selected);
		}

		List<Device> devices = DeviceModelUtils.getDevicesFromProject(
				PlatformLogicPlugin.getProjectManager().getPasProject(_device).getModel());
		// The chosen type's product class is checked against all devices of the device's project.
		boolean compatible = DeviceModelUtils.isCompatible(ddf.getProductClass(orderNumber), devices, _device);
		setErrorMessage(compatible ? null : Messages.SELECTED_PRODUCT_INCOMPATIBLE_ERROR);
		// Finishing needs both a compatible type and a selected release cycle.
		setPageComplete(compatible && _releaseCycleNumber != null);
	}

	/**
	 * Returns the same value as getSelectedOrderNumber.
	 */
	public String getOrderNumber() {
		return _orderNumber;
	}

	public String getSelectedOrderNumber() {
		return _orderNumber;
	}

	public Integer getSelectedReleaseCycleNumber() {
		return _releaseCycleNumber;
	}
}
