/*
 * Tests an SWT IP address component inside a shell. Each edit must fire SWT.Modify with a String
 * in the event data, which is not empty while the entered address has an error and is empty once
 * it is valid, and a dotted address must split into four parts. Each test makes its own shell and
 * disposes it in a finally block.
 */
package com.dravera.pas.platform.gui.common.ipAddressComponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

public class IPAddressComponentTest {

	/**
	 * On a machine without a display Display.getDefault throws, and assumeNoException turns that
	 * into a skipped test instead of a failure; it throws itself, so the null return is never
	 * used.
	 */
	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return null;
		}
	}

	@Test
	public void editingReportsTheErrorTextAsModifyData() {
		Shell shell = new Shell(display());
		try {
			IPAddressComponent address = new IPAddressComponent(shell, SWT.BORDER);
			// The four text boxes exist only after createIPTextBox, so getIpDigit4 below has a
			// widget to edit.
			address.createIPTextBox(address.toArray("192.168.0.10"));
			final List<Object> reported = new ArrayList<Object>();
			address.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event event) {
					reported.add(event.data);
				}
			});

			// Setting the fourth part to 300 and then to an empty string must each report a
			// non-empty error text.
			address.getIpDigit4().setText("300");
			address.getIpDigit4().setText("");
			address.setIPAddress("127.0.0.1");

			assertFalse(((String) reported.get(0)).isEmpty());
			assertFalse(((String) reported.get(1)).isEmpty());
			// Only the last report is checked, so it does not matter how many Modify events
			// setIPAddress fires while it fills the four fields.
			assertEquals("", reported.get(reported.size() - 1));
			assertEquals("127.0.0.1", address.getIPAddressFields());
			assertArrayEquals(new String[] {"127", "0", "0", "1"}, address.getIPAddress());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void shortAddressGivesEmptyParts() {
		Shell shell = new Shell(display());
		try {
			IPAddressComponent address = new IPAddressComponent(shell, SWT.BORDER);
			// "10.1" has two parts, and the missing third and fourth come back as empty strings,
			// not null.
			assertArrayEquals(new String[] {"10", "1", "", ""}, address.toArray("10.1"));
		} finally {
			shell.dispose();
		}
	}
}
