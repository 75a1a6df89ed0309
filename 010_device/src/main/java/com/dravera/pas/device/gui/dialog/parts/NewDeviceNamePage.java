/*
 * Collects the name, IP address and serial number for a device about to be created. The
 * constructor computes two name suggestions once: the local device name for a PC, and the first
 * free default name in the active project for other types. setVisible installs the name rules for
 * the type chosen on NewDeviceTypePage, fills an empty name with the matching suggestion, hides
 * the serial number for PCs and marks the page visited. Modify listeners keep _errorManager up to
 * date and updatePage reflects it. isPageComplete additionally requires that the page has been
 * shown.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.device.gui.dialog.validation.CommonNamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.IPAddressErrorListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class NewDeviceNamePage extends WizardPage
{
	final int							TEXT_LIMIT					= 63;
	final String						DEFAULT_DEVICE_NAME			= Messages.Default_Device_Name;
	public static final String			PAGE_NAME					= "NewDeviceNamePage";
	PilzTextComponent					_deviceNameTextField;
	/**
	 * Both suggestions are fixed when the page is built and do not follow devices added to the
	 * project afterwards.
	 */
	private String						_suggestedPASPCName			= null;
	private String						_suggestedDeviceName		= null;

	IPAddressComponent					_ipAddressTextBox			= null;

	PilzTextComponent					_serialNoTextField			= null;

	private HashMap< Object, String >	_errorManager;
	final String						_assignIPAddressDialog_LocalHost	= "127.0.0.1";
	private final NewDeviceTypePage			_newDeviceType;
	private Label						_serialNoLabel;

	/**
	 * Until this is true, isPageComplete reports false even when no error exists; setWasVisited
	 * lets the wizard set or reset it from outside.
	 */
	private boolean wasVisited = false;
	public void setWasVisited(boolean wasVisited)
	{
		this.wasVisited = wasVisited;
	}

	public NewDeviceNamePage(NewDeviceTypePage newDeviceType)
	{
		super(Messages.Create_Device_DeviceType_LABEL);

		this._newDeviceType = newDeviceType;

		setTitle(Messages.Create_Device_TITLE);
		setDescription(Messages.Create_Device_DESCRIPTION);

		_errorManager = new HashMap< Object, String >();
		this._suggestedPASPCName = RuntimeUtils.getLocalDeviceName();
		this._suggestedDeviceName = getNextDefaultDeviceName();
		updatePage();
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);

		boolean isPasPC = isPASPC();

		this.applyValidatorToTextFieldDependingOnType(isPasPC || isPMI());

		// Only an empty field receives a suggestion, so a name the user typed survives leaving and
		// returning to the page.
		if ((this._deviceNameTextField.getText().length() == 0))
		{
			this.setSuggestedName(isPasPC);
		}

		this._serialNoTextField.setVisible(!isPasPC);
		_serialNoLabel.setVisible(!isPasPC);
		if (isPasPC)
		{
			this._serialNoTextField.setText("");
		}
		
		wasVisited = true;
	}

	/**
	 * Unlike setVisible, this always replaces the current name with the suggestion for the
	 * selected type, after reinstalling the rules.
	 */
	public void updateDeviceNameTextField()
	{
		this.applyValidatorToTextFieldDependingOnType(this.isPASPC() || this.isPMI());

		this.setSuggestedName(this.isPASPC());
	}



	private boolean isPMI()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPMIDevice(this._newDeviceType.getOrderNumber());
	}

	private boolean isPASPC()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPC(this._newDeviceType.getOrderNumber());
	}

	@Override
	public void createControl(Composite parent)
	{

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		layout.numColumns = 2;
		composite.setLayout(layout);

		createDeviceNameComposite(composite);
		createDeviceIPComposite(composite);
		createSerialNumberComposite(composite);

		setControl(composite);
	}

	/**
	 * selects validator depending on the PLC type
	 * 
	 * @param is1131AndHyphenNaming
	 */
	private void applyValidatorToTextFieldDependingOnType(boolean is1131AndHyphenNaming)
	{
		// This also drops the BasicNameValidation added at creation, so after the first show only
		// the three rules below apply.
		this._deviceNameTextField.removeAllValidationRules();
		this._deviceNameTextField.addValidationRules(new CommonValidationRule());
		// The device is new, so the naming rules are built without a current name and are checked
		// against the active project.
		this._deviceNameTextField.addValidationRules(new CommonNamingValidationRule(PlatformLogicPlugin.getProjectManager().getActiveProject()));

		if (is1131AndHyphenNaming)
		{
			this._deviceNameTextField.addValidationRules(new PASPCNameValidationRule());
		}
		else
		{
			this._deviceNameTextField.addValidationRules(new DeviceNameValidationRule());
		}
	}

	/**
	 * Updates the device name depending on the PLC type
	 */
	private void setSuggestedName(boolean isPasPC)
	{
		// For example, a PC order number selects the local device name, and any other type selects
		// a default name such as the default prefix followed by 2.
		String suggestedName = isPasPC ? this._suggestedPASPCName : this._suggestedDeviceName;
		this._deviceNameTextField.setText(suggestedName);

	}

	public void createDeviceNameComposite(Composite composite)
	{

		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Name_LABEL);

		this._deviceNameTextField = new PilzTextComponent(composite, SWT.BORDER);
		// Until the first setVisible, this basic rule is the only one on the field. The listener
		// below is attached once and survives later rule changes.
		this._deviceNameTextField.addValidationRules(new BasicNameValidation());

		this._deviceNameTextField.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event event)
			{
				IStatus status = (IStatus)event.data;
				if (status.getSeverity() == IStatus.OK)
				{
					_errorManager.remove(Messages.Device_Name_LABEL);
				}
				else
				{
					_errorManager.put(Messages.Device_Name_LABEL, status.getMessage());
				}
				updatePage();
			}
		});
		this._deviceNameTextField.setFocus();
	}

	public void createDeviceIPComposite(Composite composite)
	{
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_IP_Address_LABEL);

		_ipAddressTextBox = new IPAddressComponent(composite, SWT.BORDER);
		// The IP box starts at the host's address, and nothing on this page replaces it.
		_ipAddressTextBox.createIPTextBox(_ipAddressTextBox.toArray(getHostIpAddress()));
		_ipAddressTextBox.addListener(SWT.Modify, new IPAddressErrorListener()
		{

			public void handleEvent(Event event)
			{
				if (event.data != null && !event.data.toString().equals(""))
				{
					_errorManager.put(Messages.Device_IP_Address_LABEL, event.data.toString());
				}
				else
				{
					_errorManager.remove(Messages.Device_IP_Address_LABEL);
				}
				updatePage();
			}
		});
	}

	/**
	 * This method returns the error which should be displayed.
	 * The first errors has the priority, which means the device name error will be returned first.
	 * 
	 * @return the error which should be displayed.
	 */
	private String getError()
	{
		if (_errorManager.containsKey(Messages.Device_Name_LABEL))
		{
			return _errorManager.get(Messages.Device_Name_LABEL);
		}
		else if (_errorManager.containsKey(Messages.Device_IP_Address_LABEL))
		{
			return _errorManager.get(Messages.Device_IP_Address_LABEL);
		}
		else if (_errorManager.containsKey(Messages.Device_Serial_Number_LABEL))
		{
			return _errorManager.get(Messages.Device_Serial_Number_LABEL);
		}
		return "";
	}

	public void createSerialNumberComposite(Composite composite)
	{
		_serialNoLabel = new Label(composite, SWT.LEFT);
		_serialNoLabel.setText(Messages.Device_Serial_Number_LABEL);

		_serialNoTextField = new PilzTextComponent(composite, SWT.BORDER);
		// No original serial number is passed to the validator here, because the device does not
		// exist yet.
		_serialNoTextField.addValidationRules(new ValidateDeviceSerialNumber());
		_serialNoTextField.getTextComponent().setTextLimit(18);
		_serialNoTextField.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event event)
			{
				IStatus status = (IStatus)event.data;
				if (status.getSeverity() == IStatus.OK)
				{
					_errorManager.remove(Messages.Device_Serial_Number_LABEL);
				}
				else
				{
					String errorMessage = status.getMessage();
					// A status carrying MSG_Device_Name_No_Name_Entered is treated as no error, so
					// this failure alone does not block the page.
					if (errorMessage.compareTo(Messages.MSG_Device_Name_No_Name_Entered) == 0)
					{
						_errorManager.remove(Messages.Device_Serial_Number_LABEL);
						updatePage();
						return;
					}
					_errorManager.put(Messages.Device_Serial_Number_LABEL, status.getMessage());
				}
				updatePage();
			}
		});
	}

	/**
	 * This method reads the ip address from active host.
	 * 
	 * @return ip address as string.
	 */
	private String getHostIpAddress()
	{
		INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());

		String pasIPAddress = networkAdapterService.getPASPCIPAddress();
		return (pasIPAddress);
	}

	public String getDeviceName()
	{
		// A blank name is first replaced in the field by the suggestion for the current type, and
		// that text is then returned.
		String deviceName = this._deviceNameTextField.getText();
		if (deviceName.isEmpty())
		{
			setSuggestedName(this.isPASPC());
		}
		return this._deviceNameTextField.getText();
	}

	public String getIPAddress()
	{
		return IPAddressUtils.composeIP(_ipAddressTextBox.getIPAddress());
	}

	public String getSerialNo()
	{
		return _serialNoTextField.getText();
	}

	private List< Device > getDevices()
	{
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Project activeProject = projectManager.getActiveProject();

		return DeviceModelUtils.getDevicesFromProject(activeProject);
	}

	private String getNextDefaultDeviceName()
	{
		// The default name has the numeric suffix appended, starting at 0. For example, with
		// devices displayed as default0 and default1, the first pass finds default0 taken, moves
		// to default1 and steps back onto the same device. The next pass finds default1 taken,
		// moves to default2 and steps back again. default2 is free, so the iterator moves on, and
		// the remaining passes only recheck it.
		int deviceNumber = 0;
		String nextDeviceName = DEFAULT_DEVICE_NAME + deviceNumber;

		List< Device > listOfDevices = getDevices();

		// With an empty project the loop is skipped and the suffix stays 0.
		if (listOfDevices.isEmpty() == false)
		{
			ListIterator< Device > listOfDevicesIterator = listOfDevices.listIterator();
			while (listOfDevicesIterator.hasNext())
			{
				listOfDevicesIterator.next();
				// Each check loads the project's device list again, so the cost grows with the
				// number of devices times the number of names tried.
				if (isDeviceInProject(nextDeviceName))
				{
					nextDeviceName = DEFAULT_DEVICE_NAME + ++deviceNumber;
					// step back so the loop keeps going while the name is taken
					if (listOfDevicesIterator.hasPrevious())
					{
						listOfDevicesIterator.previous();
					}
				}
			}
		}

		return nextDeviceName;
	}

	private boolean isDeviceInProject(String deviceName)
	{
		// Names are compared with equals against each device's display name, so the match is exact
		// and case-sensitive.
		List< Device > listOfDevices = getDevices();
		Device deviceInList;
		if (listOfDevices.isEmpty() == false)
		{
			ListIterator< Device > listOfDevicesIterator = listOfDevices.listIterator();
			while (listOfDevicesIterator.hasNext())
			{
				deviceInList = listOfDevicesIterator.next();
				if (deviceInList.getDisplayName().equals(deviceName))
				{
					return true;
				}
			}
		}
		else
		{
			return false;
		}
		return false;
	}

	/**
	 * This method refreshes the WizardPage.
	 * This includes controlling of the removal or the setting of the error message
	 * and the control of the pageComplete property.
	 */
	private void updatePage()
	{
		// Called from the constructor as well, where the empty map marks the page complete before
		// any field exists.
		if (_errorManager.size() > 0)
		{
			setErrorMessage(getError());
			setPageComplete(false);
		}
		else
		{
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
	
	public boolean isPageComplete()
	{
		// The page counts as complete only when no error message is set and it has been shown at
		// least once. This ignores the flag set by updatePage, so a page that was never shown
		// stays incomplete even though the constructor marked it complete.
		if (this.getErrorMessage() == null && this.wasVisited)
		{
			return true;
		}
		return false;
	}
}
