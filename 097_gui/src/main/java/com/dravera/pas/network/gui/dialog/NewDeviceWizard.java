/*
 * Wizard that creates a device in a project from a type page and a name page, which are wired to
 * each other in the constructor. Before page controls exist, the full order-number list from the
 * DDF service is copied into the type page. Finish is allowed only when both pages are complete.
 * performFinish logs the inputs, creates the device through the ICreateEngDevice service,
 * refreshes the project view and hands the new device to every registered INewDeviceWizard
 * contribution, guarded by a static flag that dispose resets.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.dialog.parts.NewDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.NewDeviceTypePage;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

public class NewDeviceWizard extends Wizard implements
		INewDeviceWizard {

	private NewDeviceTypePage _newDeviceTypePage;

	private NewDeviceNamePage _newDeviceNamePage;

	private IPasProject _pasProject;

	/**
	 * Owned list handed to the type page; setDeviceList refills it in place, so the page keeps the
	 * same instance across calls.
	 */
	private List<String> _deviceList = new ArrayList<String>();

	/**
	 * Static, so it is shared by every instance: once one wizard has finished and until it is
	 * disposed, a finish in any wizard skips device creation.
	 */
	private static boolean lockUIOnFinish = false;

	public NewDeviceWizard(IPasProject pasProject) {
		this._pasProject = pasProject;
		setWindowTitle(Messages.Create_Device_TITLE);

		// The dialog settings are kept in memory and named after the window title.
		IDialogSettings settings = new DialogSettings(getWindowTitle());
		setDialogSettings(settings);

		_newDeviceTypePage = new NewDeviceTypePage(_pasProject);
		_newDeviceNamePage = new NewDeviceNamePage(
				_newDeviceTypePage);
		// The type page also needs the name page, so both are built here, before addPages adds
		// them.
		_newDeviceTypePage.setNewDeviceNamePage(_newDeviceNamePage);
	}

	@Override
	public void addPages() {

		addPage(_newDeviceTypePage);
		addPage(_newDeviceNamePage);
	}
	
	@Override
	public void createPageControls(Composite pageContainer)
	{
		// setting device list of NewDeviceTypePage before creating Page Controls
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		List<String> allDeviceTypes = ddfService.getAllOrderNumbers();
		setDeviceList(allDeviceTypes);
		super.createPageControls(pageContainer);
		
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {

		if (page instanceof NewDeviceNamePage) {
			_newDeviceTypePage.canFlipToNextPage();
		}
		return super.getNextPage(page);
	}

	/**
	 * Copies the given entries so later changes to the caller's list do not reach the page; a null
	 * list throws in addAll.
	 */
	public void setDeviceList(List<String> deviceList) {
		_deviceList.clear();
		_deviceList.addAll(deviceList);
		_newDeviceTypePage.setDeviceList(_deviceList);
	}

	@Override
	public void dispose() {

		super.dispose();
		// The flag is reset after super.dispose, so the next wizard opened can create a device
		// again.
		lockUIOnFinish = false;
	}

	@Override
	public boolean canFinish() {

		boolean canFinish = _newDeviceTypePage.isPageComplete()
				&& _newDeviceNamePage.isPageComplete();
		return canFinish;
	}

	/**
	 * Returns true on each call so the dialog closes; the flag makes repeated finishes within one
	 * wizard lifetime create, refresh and launch only once.
	 */
	public boolean performFinish() {
		// lock the UI so that the device is created only once
		if (!lockUIOnFinish) {
			lockUIOnFinish = true;
			logUserAction();
			IPasDevice pasDevice = createDevice();
			ProjectViewManager.getCommonViewer().refresh();
			launchConfigurator(pasDevice);
		}
		// "Set as SNTP server" on the type page (read here as in 098's version of this wizard)
		if (_newDeviceTypePage.getSNTPValue()) {
			// The SNTP step sits outside the lock, so it runs on every finish call and uses the IP
			// address from the name page.
			ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
			sntpConfigService.setLocalSNTPServer(_pasProject, _newDeviceNamePage.getIPAddress());
		}
		return true;

	}

	private IPasDevice createDevice() {
		IPasDevice newPasDevice = null;

		ICreateEngDevice createEngDeviceService = (ICreateEngDevice) PASServicePlugin
				.getPASService(ICreateEngDevice.class.getName());

		Assert.isNotNull(createEngDeviceService);

		String orderNumber = _newDeviceTypePage.getOrderNumber();

		String deviceName = _newDeviceNamePage.getDeviceName();
		int releaseCycleNumber = _newDeviceTypePage.getReleaseCycleNumber();

		String ipAddress = _newDeviceNamePage.getIPAddress();
		String serialNumber = _newDeviceNamePage.getSerialNo();

		// The last two arguments are passed as null, and the service result is converted to an
		// IPasDevice before being returned.
		newPasDevice = createEngDeviceService.createSSPDevice(_pasProject,
				orderNumber, deviceName, releaseCycleNumber, ipAddress,
				serialNumber, null, null).convertToIPASDevice();

		return newPasDevice;
	}

	private void logUserAction() {
		getLogger().log(UserActions.USER_ACTION,
				"Finish button is pressed on New Device Wizard");

		getLogger().log(
				UserActions.USER_ACTION,
				"Type of Device is "
						+ _newDeviceTypePage.getOrderNumber());

		getLogger().log(UserActions.USER_ACTION,
				"Device Name: " + _newDeviceNamePage.getDeviceName());
		getLogger().log(UserActions.USER_ACTION,
				"IP Address: " + _newDeviceNamePage.getIPAddress());
		getLogger().log(UserActions.USER_ACTION,
				"Serial Number: " + _newDeviceNamePage.getSerialNo());
	}

	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(NewDeviceWizard.class);
	}

	/**
	 * Implements the interface by passing the device to each contribution found under
	 * NEW_DEVICE_ACTION, in list order; with no contributions nothing happens.
	 */
	@Override
	public void launchConfigurator(IPasDevice pasDevice) {
		
		ExtensionHelper<INewDeviceWizard> extensionPointHelper = new ExtensionHelper<INewDeviceWizard>(
				INewDeviceWizard.NEW_DEVICE_ACTION);
		
		List<INewDeviceWizard> newDeviceWizardListeners = extensionPointHelper.getList();
		
		for(INewDeviceWizard newDeviceAction : newDeviceWizardListeners)
		{
			newDeviceAction.launchConfigurator(pasDevice);
		}
		
	}

}
