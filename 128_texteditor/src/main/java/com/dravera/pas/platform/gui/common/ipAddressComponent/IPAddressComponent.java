package com.dravera.pas.platform.gui.common.ipAddressComponent;

import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * An IPv4 address entry: four text boxes of up to three digits, separated by dots. Each change is
 * checked and reported to the component's SWT.Modify listeners; the event's data is the error
 * text, or the empty string when every part is a number from 0 to 255.
 */
public class IPAddressComponent extends Composite {

	private static final int NUMBER_OF_FIELDS = 4;

	private static final int MAX_DIGITS = 3;

	private static final int MAX_FIELD_VALUE = 255;

	private static final String SEPARATOR = "."; //$NON-NLS-1$

	/** The style of the text boxes, as given to the component. */
	private final int _style;

	private final Text[] _ipDigits = new Text[NUMBER_OF_FIELDS];

	/** Error messages kept by the component's users for this address. */
	private final List<String> _errorMessages = new ArrayList<String>();

	public IPAddressComponent(Composite parent, int style) {
		super(parent, SWT.NONE);
		_style = style;
	}

	/**
	 * Splits an address "a.b.c.d" into its four parts; missing parts are empty. Null gives four
	 * empty parts.
	 * 
	 * @param ipAddress
	 *          the address
	 * @return the four parts
	 */
	public String[] toArray(String ipAddress) {
		String[] result = new String[NUMBER_OF_FIELDS];
		String[] parts = (ipAddress == null) ? new String[0] : ipAddress.trim().split("\\.", -1); //$NON-NLS-1$
		for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
			result[i] = (i < parts.length) ? parts[i] : ""; //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Creates the four text boxes, filled with the given parts of the address.
	 * 
	 * @param ipAddress
	 *          the four parts of the address
	 */
	public void createIPTextBox(String[] ipAddress) {
		GridLayout layout = new GridLayout(2 * NUMBER_OF_FIELDS - 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 2;
		setLayout(layout);

		ModifyListener validator = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				Event event = new Event();
				event.data = validate();
				notifyListeners(SWT.Modify, event);
			}
		};
		VerifyListener digitsOnly = new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				for (char c : e.text.toCharArray()) {
					if (!Character.isDigit(c)) {
						e.doit = false;
						return;
					}
				}
			}
		};
		// every box is as wide as three digits, whatever it shows (GTK 3 cut a narrower box's text off)
		GC gc = new GC(this);
		int digitsWidth = gc.stringExtent("000").x; //$NON-NLS-1$
		gc.dispose();
		for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
			if (i > 0) {
				new Label(this, SWT.NONE).setText(SEPARATOR);
			}
			_ipDigits[i] = new Text(this, _style);
			_ipDigits[i].setLayoutData(new GridData(digitsWidth, SWT.DEFAULT));
			_ipDigits[i].setTextLimit(MAX_DIGITS);
			_ipDigits[i].addVerifyListener(digitsOnly);
			_ipDigits[i].setText(textOf(ipAddress, i));
			_ipDigits[i].addModifyListener(validator);
		}
	}

	private static String textOf(String[] ipAddress, int index) {
		return (ipAddress != null && index < ipAddress.length && ipAddress[index] != null) ? ipAddress[index].trim() : ""; //$NON-NLS-1$
	}

	/**
	 * The error text of the address, or the empty string when it is valid.
	 */
	private String validate() {
		for (Text ipDigit : _ipDigits) {
			String text = ipDigit.getText();
			if (text.isEmpty() || Integer.parseInt(text) > MAX_FIELD_VALUE) {
				return ResourceMessages.IPAddressComponent_INVALID_ADDRESS_MESSAGE;
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Shows the address "a.b.c.d".
	 */
	public void setIPAddress(String ipAddress) {
		setIPAddress(toArray(ipAddress));
	}

	/**
	 * Shows the four parts of an address.
	 */
	public void setIPAddress(String[] ipAddress) {
		for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
			_ipDigits[i].setText(textOf(ipAddress, i));
		}
	}

	/**
	 * @return the address as shown, "a.b.c.d"
	 */
	public String getIPAddressFields() {
		return String.join(SEPARATOR, getIPAddress());
	}

	/**
	 * @return the four parts of the address as shown
	 */
	public String[] getIPAddress() {
		String[] result = new String[NUMBER_OF_FIELDS];
		for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
			result[i] = _ipDigits[i].getText();
		}
		return result;
	}

	/**
	 * Adds the listener to each of the four text boxes (the event's source is the text box).
	 */
	public void addModifyListener(ModifyListener listener) {
		for (Text ipDigit : _ipDigits) {
			ipDigit.addModifyListener(listener);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Text ipDigit : _ipDigits) {
			if (ipDigit != null) {
				ipDigit.setEnabled(enabled);
			}
		}
	}

	/**
	 * @return the error messages kept for this address; the list can be changed
	 */
	public List<String> getErrorMessages() {
		return _errorMessages;
	}

	public Text getIpDigit1() {
		return _ipDigits[0];
	}

	public Text getIpDigit2() {
		return _ipDigits[1];
	}

	public Text getIpDigit3() {
		return _ipDigits[2];
	}

	public Text getIpDigit4() {
		return _ipDigits[3];
	}
}
