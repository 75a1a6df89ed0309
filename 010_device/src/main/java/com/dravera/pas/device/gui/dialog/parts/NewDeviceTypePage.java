/*
 * Lets the user choose the type (order number) and firmware release cycle of a new device, and
 * whether it gets an SNTP server. The offered order numbers come from setDeviceList, which must
 * run before createControl reads them once. Each type choice goes through deviceTypeSelected,
 * which reloads the versions with the latest preselected, checks the type against the devices
 * already in the project and asks the name page to update its field. A static field remembers the
 * last created order number across page instances, and saveLastCreatedDevice sets it.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * First page of the New Device wizard: the device type (order number) out of the device
 * description files, its firmware version (release cycle) and whether the device gets an SNTP
 * server. A type the project's devices are not compatible with cannot be chosen.
 */
public class NewDeviceTypePage extends WizardPage {

	public static final String PAGE_NAME = "NewDeviceTypePage"; //$NON-NLS-1$

	/** The order number of the device created last, preselected the next time. */
	private static String _lastCreatedOrderNumber;

	private final IPasProject _pasProject;
	/**
	 * Optional; when set and its control exists, the name page's field is refreshed after each
	 * type change.
	 */
	private NewDeviceNamePage _newDeviceNamePage;
	/**
	 * Parallel to the type combo's items: item i shows order number i.
	 */
	private List<String> _deviceList = new ArrayList<String>();
	private List<Integer> _releaseCycleNumbers = new ArrayList<Integer>();
	private Combo _deviceTypeCombo;
	private Combo _versionCombo;
	private Button _sntpButton;
	private String _orderNumber;
	/**
	 * Stays 0 until a type with at least one version is chosen.
	 */
	private int _releaseCycleNumber;
	private boolean _sntp;

	public NewDeviceTypePage(IPasProject pasProject) {
		super(PAGE_NAME);
		_pasProject = pasProject;
		setTitle(Messages.Create_Device_TITLE);
		setDescription(Messages.Create_Device_DeviceType_DESCRIPTION);
		// The page stays incomplete until a compatible type with versions is chosen.
		setPageComplete(false);
	}

	public void setNewDeviceNamePage(NewDeviceNamePage newDeviceNamePage) {
		_newDeviceNamePage = newDeviceNamePage;
	}

	/**
	 * Same as setNewDeviceNamePage.
	 */
	public void cache2ndPageReference(NewDeviceNamePage newDeviceNamePage) {
		setNewDeviceNamePage(newDeviceNamePage);
	}

	/**
	 * The order numbers offered; set before the page's control is created.
	 */
	public void setDeviceList(List<String> deviceList) {
		// A null list becomes an empty one; any other list is kept as given, not copied.
		_deviceList = deviceList == null ? new ArrayList<String>() : deviceList;
	}

	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		new Label(composite, SWT.LEFT).setText(Messages.Create_Device_DeviceType_LABEL);
		_deviceTypeCombo = new Combo(composite, SWT.READ_ONLY);
		_deviceTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		IDDFService ddf = getDDFService();
		for (String orderNumber : _deviceList) {
			String productType = ddf.getProductType(orderNumber);
			// A known product type is shown with its order number, e.g. "Type A (1000)"; otherwise
			// only the order number is shown.
			_deviceTypeCombo.add(productType == null ? orderNumber : productType + " (" + orderNumber + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		new Label(composite, SWT.LEFT).setText(Messages.Device_Version_LABEL);
		_versionCombo = new Combo(composite, SWT.READ_ONLY);
		_versionCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_sntpButton = new Button(composite, SWT.CHECK);
		_sntpButton.setText(Messages.Set_SNTP_Server);
		_sntpButton.setToolTipText(Messages.Create_Device_SNTP_Server_INFO);
		// The checkbox spans both grid columns.
		_sntpButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		_deviceTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deviceTypeSelected();
			}
		});
		_versionCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Maps the combo index into the version list of the type chosen now.
				_releaseCycleNumber = _releaseCycleNumbers.get(_versionCombo.getSelectionIndex());
			}
		});
		_sntpButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts as false, the checkbox's unchecked state.
				_sntp = _sntpButton.getSelection();
			}
		});

		// On the first use the remembered number is null, indexOf gives -1 and the first type is
		// chosen.
		int last = _deviceList.indexOf(_lastCreatedOrderNumber);
		// With no order numbers nothing is selected and the page stays incomplete.
		if (!_deviceList.isEmpty()) {
			_deviceTypeCombo.select(last < 0 ? 0 : last);
			// SWT sends no selection event for select(), so the type's versions are loaded here
			// directly.
			deviceTypeSelected();
		}
		setControl(composite);
	}

	private void deviceTypeSelected() {
		IDDFService ddf = getDDFService();
		// Maps the combo index back to the order number.
		_orderNumber = _deviceList.get(_deviceTypeCombo.getSelectionIndex());
		_releaseCycleNumbers = new ArrayList<Integer>(ddf.getAvailableReleaseCycleNumbers(_orderNumber));
		_versionCombo.removeAll();
		for (Integer releaseCycleNumber : _releaseCycleNumbers) {
			_versionCombo.add(ddf.getFirmwareVersion(_orderNumber, releaseCycleNumber));
		}
		// Example: with cycles [10, 20] and a latest of 30, indexOf gives -1 and the last entry,
		// 20, is selected.
		int latest = _releaseCycleNumbers.indexOf(ddf.getLatestReleaseCycleNumber(_orderNumber));
		// With no versions the combo stays empty and _releaseCycleNumber keeps its earlier value.
		if (!_releaseCycleNumbers.isEmpty()) {
			_versionCombo.select(latest < 0 ? _releaseCycleNumbers.size() - 1 : latest);
			_releaseCycleNumber = _releaseCycleNumbers.get(_versionCombo.getSelectionIndex());
		}

		// null as the third argument, since no existing device is being changed.
		boolean compatible = DeviceModelUtils.isCompatible(ddf.getProductClass(_orderNumber),
				DeviceModelUtils.getDevicesFromProject(_pasProject.getModel()), null);
		setErrorMessage(compatible ? null : Messages.SELECTED_PRODUCT_INCOMPATIBLE_ERROR);
		setPageComplete(compatible && !_releaseCycleNumbers.isEmpty());
		// the name page proposes its name and rules after the type
		if (_newDeviceNamePage != null && _newDeviceNamePage.getControl() != null) {
			// Runs only once the name page's control exists.
			_newDeviceNamePage.updateDeviceNameTextField();
		}
	}

	public String getOrderNumber() {
		return _orderNumber;
	}

	public int getReleaseCycleNumber() {
		return _releaseCycleNumber;
	}

	public boolean getSNTPValue() {
		return _sntp;
	}

	/**
	 * Static, so the next instance of this page preselects this type; it must run after the device
	 * was created.
	 */
	public void saveLastCreatedDevice() {
		_lastCreatedOrderNumber = _orderNumber;
	}
}
