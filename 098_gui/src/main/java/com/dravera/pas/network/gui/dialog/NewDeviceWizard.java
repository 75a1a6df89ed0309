/*
 * Runs a two-page wizard that collects a device type and then a device name with network settings,
 * and creates that device in the project the wizard was opened for. The constructor links the
 * pages both ways. Before any page control is built, all order numbers from the DDF service are
 * copied into the wizard's list and given to the type page. On finish, the user's choices are
 * logged and the device is created. The project view is then refreshed, and every extension
 * registered for new-device wizards is given the device to launch its configurator. A static flag
 * limits that sequence to one run until dispose clears it.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.dialog.parts.NewDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.NewDeviceTypePage;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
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

public class NewDeviceWizard extends Wizard implements INewDeviceWizard
{
	private NewDeviceTypePage _newDeviceTypePage;

	private NewDeviceNamePage _newDeviceNamePage;

	private IPasProject _pasProject;

	/**
	 * Refilled in place by setDeviceList, and this same list object is passed to the type page
	 * each time.
	 */
	private List<String> _deviceList = new ArrayList<>(); 

	/**
	 * Static, so it is shared by every instance of this wizard. Once any wizard has finished, the
	 * guarded finish steps are skipped in all of them until dispose sets it back to false.
	 */
	private static boolean lockUIOnFinish = false;

	public NewDeviceWizard(IPasProject pasProject)
	{
		_pasProject = pasProject;
		setWindowTitle(Messages.Create_Device_TITLE);
        // The settings section is named after the window title, so the title has to be set on the
        // line above first.
        IDialogSettings settings = new DialogSettings(getWindowTitle());
        setDialogSettings(settings);

		_newDeviceTypePage = new NewDeviceTypePage(_pasProject);
		_newDeviceNamePage = new NewDeviceNamePage(_pasProject, _newDeviceTypePage);
		// Completes the two-way link: the name page was given the type page above, and now the
		// type page gets a reference to the name page.
		_newDeviceTypePage.cache2ndPageReference(_newDeviceNamePage);
	}

	@Override
	public void addPages()
	{
		// Pages are shown in the order they are added, so the type page comes first and the name
		// page second.
		addPage(_newDeviceTypePage);
		addPage(_newDeviceNamePage);
	}

	/**
	 * Once the wizard page control is getting instantiated. Load the device list from DDF file
	 * 
	 */
	@Override
	public void createPageControls(Composite pageContainer)
	{
		/**
		 * Once we loaded Page, Get the list of devices from DDF file. 
		 */
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// Throws an assertion failure right here if the DDF service is not registered, instead of
		// a null pointer on the next line.
		Assert.isNotNull(ddfService);
		List<String> allDeviceTypes = ddfService.getAllOrderNumbers();
		setDeviceList(allDeviceTypes);
		
		// The device list is already on the type page before this super call builds the controls
		// of each page.
		super.createPageControls(pageContainer);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page)
	{
		// Re-evaluate the type page's flip state when asked for the page after the name page
		if (page instanceof NewDeviceNamePage)
		{
			_newDeviceTypePage.canFlipToNextPage();
		}
		return super.getNextPage(page);
	}

	/**
	 * Get the list of devices from DDF implementation and set here.
	 * 
	 * @param deviceList
	 */
	public void setDeviceList(List<String> deviceList)
	{
		// Clearing first makes a second call replace the earlier entries instead of appending to
		// them. Duplicate order numbers in the input are kept.
		_deviceList.clear();
		_deviceList.addAll(deviceList);
		_newDeviceTypePage.setDeviceList(_deviceList);
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		// Clearing the static guard here lets the next wizard run the guarded finish steps again.
		lockUIOnFinish = false;
	}
	
	@Override
	public boolean canFinish()
	{
		// Finish is enabled only when both pages report complete, no matter which page is showing.
		boolean canFinish = _newDeviceTypePage.isPageComplete() && _newDeviceNamePage.isPageComplete();
		return canFinish;
	}

	@Override
	public boolean performFinish()
	{
		// The guard lets the log, create, refresh and configurator steps run once. A second finish
		// before dispose skips them.
		if (!lockUIOnFinish)
		{
			lockUIOnFinish = true;
			logUserAction();
			// The device is created before the refresh, so the tree can show the new device.
			IPasDevice pasDevice = createDevice();
			ProjectViewManager.getCommonViewer().refresh();
			launchConfigurator(pasDevice);
		}
		// This runs outside the guard, on every performFinish call. It uses the wizard's own
		// project, where the device was created.
		if (_newDeviceTypePage.getSNTPValue()) {
	    	IPasProject pasProject =_pasProject;
	    	ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);
	    	String _sntpIPAddress = _newDeviceNamePage.getDeviceCreationBean().getIpaddr();
	    	// The IP address typed on the name page is set as the local SNTP server of the
	    	// project.
	    	sntpConfigService.setLocalSNTPServer(pasProject, _sntpIPAddress);
	    }
		// Save last created device to preferences
		_newDeviceTypePage.saveLastCreatedDevice();
		// Always returns true, so the dialog closes after every finish, including one where the
		// guarded block was skipped.
		return true;
	}

	/**
	 * This function is responsible for creating a new IPASDevice according to
	 * the specifications in the NewDeviceTypePage and the NewDeviceNamePage.
	 * 
	 * @return the created IPasDevice
	 */
	private IPasDevice createDevice()
	{
		IPasDevice newPasDevice = null;
		ICreateEngDevice createEngDeviceService = (ICreateEngDevice)PASServicePlugin.getPASService(ICreateEngDevice.class.getName());
		String orderNumber = _newDeviceTypePage.getOrderNumber();
		int releaseCycleNumber = _newDeviceTypePage.getReleaseCycleNumber();
		
		String deviceName =_newDeviceNamePage.getDeviceCreationBean().getName();
		String ipAddress = _newDeviceNamePage.getDeviceCreationBean().getIpaddr();
		String serialNumber = _newDeviceNamePage.getDeviceCreationBean().getSerialNo();
		String gatewayAddress = _newDeviceNamePage.getDeviceCreationBean().getGatewayAddr();
		String subnetMask =  _newDeviceNamePage.getDeviceCreationBean().getSubnetMask();
		
		// Name and network values come from the name page's creation bean, while order number and
		// release cycle come from the type page. The result is converted to the device interface
		// that performFinish passes to the configurators.
		newPasDevice = createEngDeviceService.createSSPDevice(_pasProject,
																orderNumber,
																deviceName,
																releaseCycleNumber,
																ipAddress,
																serialNumber,
																gatewayAddress,
																subnetMask).convertToIPASDevice();
		// Markers are validated on the device looked up again by its name, not on newPasDevice.
		NetworkMarkerUtil.validateNetworkMarkersForDevice(DeviceServiceUtils.getDevice(deviceName), _pasProject);

		return newPasDevice;
	}

	private void logUserAction()
	{
		// Called before createDevice, so these entries are written even if creation then throws.
		getLogger().log(UserActions.USER_ACTION, "Finish button is pressed on New Device Wizard");
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("Type of Device is ").append(_newDeviceTypePage.getOrderNumber()).toString());
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("Device Name: ").append(_newDeviceNamePage.getDeviceCreationBean().getName()).toString());
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("IP Address: ").append(_newDeviceNamePage.getDeviceCreationBean().getIpaddr()).toString());
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("Subnet Mask: ").append(_newDeviceNamePage.getDeviceCreationBean().getSubnetMask()).toString());
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("Gateway Address: ").append(_newDeviceNamePage.getDeviceCreationBean().getGatewayAddr()).toString());
		getLogger().log(UserActions.USER_ACTION,
						new StringBuilder("Serial Number: ")
								.append(_newDeviceNamePage.getDeviceCreationBean().getSerialNo()).toString());
	}

	/**
	 * Looks the logger up on each call instead of caching it.
	 */
	public Logger getLogger()
	{

		return PlatformCorePlugin.getLogger(NewDeviceWizard.class);
	}

	@Override
	public void launchConfigurator(IPasDevice pasDevice)
	{
		// Every contribution to this extension point is collected, and each one is called with the
		// same device. With no contributions, nothing happens.
		final ExtensionHelper<INewDeviceWizard> extensionPointHelper 
		= new ExtensionHelper<INewDeviceWizard>("com.dravera.pas.network.gui.newDeviceWizard");
		List<INewDeviceWizard> newDeviceWizardListeners = extensionPointHelper.getList();
		for(INewDeviceWizard newDeviceAction : newDeviceWizardListeners)
		{
			newDeviceAction.launchConfigurator(pasDevice);
			
		}
	}
}
