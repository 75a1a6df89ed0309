/*
 * Checks the subnet mask field of an IP address component on each edit. It reads the four octets
 * from the parent component and packs them into a 32-bit value. It then checks that the one bits
 * form a contiguous prefix. The result goes to the component's listeners as an error event, and an
 * empty message means the mask is valid.
 */
package com.dravera.pas.network.online.networkmanager.ipaddress;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.events.IPErrorEvent;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class SubnetIPModifyListener implements ModifyListener {
	/**
	 * All ones passes the contiguity check, so it is rejected separately.
	 */
	private static final String FULL_SUBNET_MASK = "255.255.255.255";

	@Override
	public void modifyText(ModifyEvent e) {
		String message = "";
		Text textBox = (Text) e.getSource();
		// The edited Text must be a child of an IPAddressComponent, or this cast fails.
		IPAddressComponent addressComponent = (IPAddressComponent) textBox.getParent();
		String ipAddress[] = addressComponent.getIPAddress();

		long parsedIPAddress = parse(ipAddress);

		if (parsedIPAddress != -1) {
			// Count the leading one bits of the mask.
			int numberOfBitsInMask = 0;
			long subnetMask = parsedIPAddress;
			while ((subnetMask & 0x80000000L) != 0) {
				numberOfBitsInMask++;
				subnetMask <<= 1;
			}
			// A valid mask equals the contiguous mask built from that many bits.
			long temp = ((0x00000000ffffffffL) >> (32 - numberOfBitsInMask)) << (32 - numberOfBitsInMask);
			if ((temp != parsedIPAddress) || String.join(".", ipAddress).equals(FULL_SUBNET_MASK)) {
				message = Messages.subnetMaskIpInvalid_MESSAGE_TEXT;
			}
		} else {
			message = Messages.subnetMaskIpInvalid_MESSAGE_TEXT;
		}

		addressComponent.notifyListeners(36, new IPErrorEvent(4, message));
	}

	/**
	 * Returns -1 if the octet count is not four, or if any octet is null, empty or outside 0 to
	 * 255. Non-numeric text makes Integer.parseInt throw.
	 */
	private long parse(String[] ipAddress) {
		long parseValue = -1;
		if (ipAddress.length == 4) {
			long integerIPAddress = 0;
			for (int ipOctetIndex = 0; ipOctetIndex < 4; ++ipOctetIndex) {
				String ipOctet = ipAddress[ipOctetIndex];
				if ((ipOctet == null) || ipOctet.isEmpty()) {
					integerIPAddress = -1;
					break;
				}
				int ipDigit = Integer.parseInt(ipOctet);

				if ((ipDigit >= 0) && (ipDigit <= 255)) {
					integerIPAddress <<= 8;
					integerIPAddress |= ipDigit;
				} else {
					integerIPAddress = -1;
					break;
				}
			}
			parseValue = integerIPAddress;
		}
		return parseValue;
	}

}
