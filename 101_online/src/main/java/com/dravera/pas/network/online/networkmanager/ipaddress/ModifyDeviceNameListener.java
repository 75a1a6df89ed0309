package com.dravera.pas.network.online.networkmanager.ipaddress;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 *         GUI utility class that allows us to ensure entered Device Name is
 *         valid when the Device Name field in the IP Editing Dialog is
 *         modified.
 * 
 */
public class ModifyDeviceNameListener implements ModifyListener {

	/**
	 * The flag indicating whether the name should allow free editing or not.
	 */
	private boolean _allowFreeEditingOfDeviceName = false;

	/**
	 * Default constructor to initialize the free editing flag.
	 * 
	 * @param allowFreeEditingOfDeviceName
	 *            The flag indicating whether the name should allow free editing
	 *            or not.
	 */
	public ModifyDeviceNameListener(boolean allowFreeEditingOfDeviceName) {
		_allowFreeEditingOfDeviceName = allowFreeEditingOfDeviceName;
	}

	/**
	 * Convenience method. The entered device name is checked for validity and
	 * the resulting error message (empty if valid) is put into an event that
	 * is sent to the listeners of the text box.
	 * 
	 * @param e
	 *            The modify event
	 */
	public void modifyText(ModifyEvent e) {
		Text textBox = (Text) e.getSource();
		String deviceName = textBox.getText();

		Event event = new Event();
		event.data = validateName(deviceName);
		// The result goes out as event type 36 on this text box, where the dialog's
		// DeviceUpdateListener reads event.data; an empty string means the name is valid.
		textBox.notifyListeners(36, event);
	}

	/**
	 * Validates the device name and returns the error message accordingly
	 * 
	 * 
	 * @param name
	 *            The name to validate.
	 * 
	 */

	private String validateName(String name) {

		// Stays empty when free editing is allowed or every check passes. Each failing check below
		// overwrites it, so when several fail, the last one in this order decides the message.
		String errorMessage = ""; //$NON-NLS-1$

		// Validate name only if free editing is not allowed.
		if (!_allowFreeEditingOfDeviceName) {

			// Check if name is blank.
			if (name.length() == 0) {
				errorMessage = Messages.deviceCannotHaveABlankName_MESSAGE_TEXT;
			}

			// Check if name is IEC 61131 rule compliant.
			if (NamingObjectsValidator.isName1131RuleCompliant(name) != null) {
				errorMessage = Messages.deviceNameInvalid_MESSAGE_TEXT;
			}

			// Check if name is IEC 61131 syntax compliant
			if (NamingObjectsValidator.isName1131SyntaxCompliant(name) != null) {
				errorMessage = Messages.deviceNameCannotBeReserved1131Keyword_MESSAGE_TEXT;
			}

			// Check if name starts with an underscore "_", which is not
			// allowed at the start of a name.
			if (name.startsWith("_")) { //$NON-NLS-1$
				errorMessage = Messages.deviceNameInvalid_MESSAGE_TEXT;
			}

		}

		return errorMessage;

	}

}
