/*
 * Edits an existing device's name, IP address and serial number on a wizard page, with the fields
 * prefilled from the Device passed in. createControl builds the three labelled fields and fills
 * them. setVisible then asks the DDF service, using the order number chosen on the
 * ChangeDeviceVersionPage, whether the device is a PC or PMI type, installs the matching name
 * rules and hides the serial number for PCs. Each field's Modify listener records or clears a
 * message in errorManager, keyed by that field's label text, and updatePage turns the map into the
 * page's error message and completion flag. setVisible relies on createControl having run, because
 * it uses the fields it creates.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.validation.CommonRenamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.listeners.IPAddressErrorListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.HashMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class ChangeDeviceNamePage extends WizardPage
{
	final int							TEXT_LIMIT					= 63;
	final String						DEFAULT_DEVICE_NAME			= Messages.Default_Device_Name;

	PilzTextComponent					deviceNameTextField			= null;
	IPAddressComponent					ipAddressTextBox			= null;
	PilzTextComponent					serialNoTextField			= null;

	/**
	 * Maps a field's label text to that field's current validation message. A key is present only
	 * while its field is invalid, so an empty map means the page has no error.
	 */
	private HashMap< Object, String >	errorManager;
	final String						assignIPAddressDialog_LocalHost	= "127.0.0.1";
	private final ChangeDeviceVersionPage	changeDeviceVersionPage;
	private Label						serialNoLabel;

	private Device device;

	public ChangeDeviceNamePage(String pageName, ChangeDeviceVersionPage changeDeviceVersionPage, Device device)
	{
		super(pageName);
		this.device = device;
		this.changeDeviceVersionPage = changeDeviceVersionPage;

		setTitle(Messages.ChangeDeviceWizard_LABEL_Title);
		setDescription(Messages.ChangeDeviceWizard_LABEL_Title_Description);

		errorManager = new HashMap< Object, String >();
		// Runs before any control exists, with an empty map, so the page starts with no error
		// message and marked complete.
		updatePage();
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);

		// Both checks read the order number currently selected on the version page, so they are
		// evaluated again on every show and follow a changed selection.
		boolean isPasPC = isPC();
		boolean isPMI = isPMI();

		// PC and PMI devices share the same naming rule; every other type gets the general device
		// name rule.
		applyValidatorToTextFieldDependingOnType(isPasPC || isPMI);

		serialNoTextField.setVisible(!isPasPC);
		serialNoLabel.setVisible(!isPasPC);
		if (isPasPC)
		{
			// A PC has no serial number, so any earlier value is discarded and getSerialNo then
			// returns an empty string.
			serialNoTextField.setText("");
		}

	}

	private boolean isPC()
	{
		// Assert.isNotNull throws an AssertionFailedException if no DDF service is registered,
		// instead of failing later on a null.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPC(changeDeviceVersionPage.getOrderNumber());
	}

	private boolean isPMI()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPMIDevice(changeDeviceVersionPage.getOrderNumber());
	}

	@Override
	public void createControl(Composite parent)
	{

		// The two-column grid puts each label to the left of its field, so every create method
		// must add its label before its field.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		layout.numColumns = 2;
		composite.setLayout(layout);

		createDeviceNameComposite(composite);
		createDeviceIPComposite(composite);
		createSerialNumberComposite(composite);

		// The fields are filled only after all three exist. Name rules are not installed yet at
		// this point; they come later in setVisible.
		updateDeviceNameTextField();
		updateIpAddressField();
		updateSerialNoField();

		setControl(composite);
	}

	/**
	 * selects validator depending on the PLC type
	 * 
	 * @param is1131withHyphen
	 */
	private void applyValidatorToTextFieldDependingOnType(boolean is1131withHyphen)
	{
		// Rules are the common rule, a renaming rule checked against the project model with the
		// device's current name, and then one type-specific naming rule. Clearing first keeps
		// repeated shows from stacking the rules of an earlier type.
		deviceNameTextField.removeAllValidationRules();
		deviceNameTextField.addValidationRules(new CommonValidationRule());

		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(this.device);
		deviceNameTextField.addValidationRules(new CommonRenamingValidationRule(iPasProject.getModel(), device.getName()));
		if (is1131withHyphen)
		{
			deviceNameTextField.addValidationRules(new PASPCNameValidationRule(device.getName()));
		}
		else
		{
			deviceNameTextField.addValidationRules(new DeviceNameValidationRule(device.getName()));
		}

		// The rules deliver their result as an IStatus in event.data. Any non-OK severity stores
		// its message under the device name key.
		deviceNameTextField.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event event)
			{
				IStatus status = (IStatus)event.data;
				if (status.getSeverity() == IStatus.OK)
				{
					errorManager.remove(Messages.Device_Name_LABEL);
				}
				else
				{
					errorManager.put(Messages.Device_Name_LABEL, status.getMessage());
				}
				updatePage();
			}
		});
	}

	/**
	 * Fills the device name field with the name of the device
	 */
	private void updateDeviceNameTextField()
	{
		deviceNameTextField.setText(this.device.getName());

	}

	private void updateIpAddressField()
	{
		String[] ipAddressArray = this.device.getIpAddress().split("\\.");
		ipAddressTextBox.setIPAddress(ipAddressArray);
	}

	private void updateSerialNoField()
	{
		serialNoTextField.setText(this.device.getSerialNo());
	}

	private void createDeviceNameComposite(Composite composite)
	{

		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Name_LABEL);

		deviceNameTextField = new PilzTextComponent(composite, SWT.BORDER);

		deviceNameTextField.setFocus();

	}

	public void createDeviceIPComposite(Composite composite)
	{
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_IP_Address_LABEL);

		ipAddressTextBox = new IPAddressComponent(composite, SWT.BORDER);
		// The box starts with the host's address, which updateIpAddressField then overwrites with
		// the device's own address during createControl.
		ipAddressTextBox.createIPTextBox(ipAddressTextBox.toArray(getHostIpAddress()));
		ipAddressTextBox.addListener(SWT.Modify, new IPAddressErrorListener()
		{

			public void handleEvent(Event event)
			{
				// A null or empty event.data counts as a valid address; any other text is kept as
				// the IP error message.
				if (event.data != null && !event.data.toString().equals(""))
				{
					errorManager.put(Messages.Device_IP_Address_LABEL, event.data.toString());
				}
				else
				{
					errorManager.remove(Messages.Device_IP_Address_LABEL);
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
		// The empty string at the end is reached only if the map holds a key other than these
		// three labels, and updatePage calls this only when the map is non-empty.
		if (errorManager.containsKey(Messages.Device_Name_LABEL))
		{
			return errorManager.get(Messages.Device_Name_LABEL);
		}
		else if (errorManager.containsKey(Messages.Device_IP_Address_LABEL))
		{
			return errorManager.get(Messages.Device_IP_Address_LABEL);
		}
		else if (errorManager.containsKey(Messages.Device_Serial_Number_LABEL))
		{
			return errorManager.get(Messages.Device_Serial_Number_LABEL);
		}
		return "";
	}

	public void createSerialNumberComposite(Composite composite)
	{
		serialNoLabel = new Label(composite, SWT.LEFT);
		serialNoLabel.setText(Messages.Device_Serial_Number_LABEL);

		serialNoTextField = new PilzTextComponent(composite, SWT.BORDER);
		// The serial number input is capped at 18 characters.
		serialNoTextField.getTextComponent().setTextLimit(18);
		ValidateDeviceSerialNumber validator = new ValidateDeviceSerialNumber();
		validator.setOriginalDeviceSerialNumber(this.device.getSerialNo());
		serialNoTextField.addValidationRules(validator);
		serialNoTextField.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event event)
			{
				IStatus status = (IStatus)event.data;
				if (status.getSeverity() == IStatus.OK)
				{
					errorManager.remove(Messages.Device_Serial_Number_LABEL);
				}
				else
				{
					String errorMessage = status.getMessage();
					// A status whose message equals MSG_Device_Name_No_Name_Entered is cleared
					// rather than recorded, so that one failure never blocks the page.
					if (errorMessage.compareTo(Messages.MSG_Device_Name_No_Name_Entered) == 0)
					{
						errorManager.remove(Messages.Device_Serial_Number_LABEL);
						updatePage();
						return;
					}
					errorManager.put(Messages.Device_Serial_Number_LABEL, status.getMessage());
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

		// This host address is only the starting value of the IP box.
		String pasIPAddress = networkAdapterService.getPASPCIPAddress();
		return (pasIPAddress);
	}

	public String getDeviceName()
	{
		return deviceNameTextField.getText();
	}

	public String getIPAddress()
	{
		// The four octet boxes are read in order, and composeIP joins them into one address
		// string.
		String[] ipAddressArray =  new String[4]; 
		ipAddressArray[0] = ipAddressTextBox.getIpDigit1().getText();
		ipAddressArray[1] = ipAddressTextBox.getIpDigit2().getText();
		ipAddressArray[2] = ipAddressTextBox.getIpDigit3().getText();
		ipAddressArray[3] = ipAddressTextBox.getIpDigit4().getText();
		
		return IPAddressUtils.composeIP(ipAddressArray);

	}

	public String getSerialNo()
	{
		return serialNoTextField.getText();
	}

	/**
	 * This method refreshes the WizardPage.
	 * This includes controlling of the removal or the setting of the error message
	 * and the control of the pageComplete property.
	 */
	private void updatePage()
	{
		// For example, if both a name error and a serial error are stored, the name message is
		// shown and the page is incomplete. Once both keys are removed, the message is cleared and
		// the page is complete again.
		if (errorManager.size() > 0)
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

}
