package com.dravera.pas.network.online.networkmanager.ipaddress;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Assume;
import org.junit.Test;

/**
 * The Change Name and IP Address dialog of a scanned device (IP address 127.0.0.2, subnet mask
 * 255.255.255.0, standard gateway 0.0.0.0): its title, and every part of the addresses in a box as
 * wide as three digits.
 */
public class NameAndIPAddressEditingDialogTest {

	private static void addressBoxes(Control control, List<Text> boxes) {
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				if (control instanceof IPAddressComponent && child instanceof Text) {
					boxes.add((Text) child);
				}
				addressBoxes(child, boxes);
			}
		}
	}

	@Test
	public void theDialogShowsItsTitleAndEveryPartWhole() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Shell parent = new Shell(display);
		try {
			NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
			device.setDeviceName("PLC2"); //$NON-NLS-1$
			device.getNetworkInformation().getIPV4Address().setDeviceIP("127.0.0.2"); //$NON-NLS-1$
			device.getNetworkInformation().getIPV4Address().setSubnetMask("255.255.255.0"); //$NON-NLS-1$
			device.getNetworkInformation().getIPV4Address().setStandardGateway("0.0.0.0"); //$NON-NLS-1$
			NameAndIPAddressEditingDialog dialog = new NameAndIPAddressEditingDialog(parent, device, false);
			dialog.setBlockOnOpen(false);
			dialog.open();
			assertEquals("Change Name and IP Address", dialog.getShell().getText()); //$NON-NLS-1$
			List<Text> boxes = new ArrayList<Text>();
			addressBoxes(dialog.getShell(), boxes);
			assertEquals(12, boxes.size());
			for (Text box : boxes) {
				// the first box shows 127, a subnet mask's 255: each is as wide
				assertEquals(box.getText(), boxes.get(0).getSize().x, box.getSize().x);
			}
		} finally {
			parent.dispose();
		}
	}
}
