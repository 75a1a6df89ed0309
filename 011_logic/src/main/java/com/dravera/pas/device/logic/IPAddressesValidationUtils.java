package com.dravera.pas.device.logic;

/**
 * Checks of the IPv4 addresses and subnet masks entered for a device.
 */
public class IPAddressesValidationUtils {

	private IPAddressesValidationUtils() {
	}

	/**
	 * @return true for four dot-separated decimal numbers from 0 to 255
	 */
	public static boolean validateIPAddress(String address) {
		return toInt(address) != null;
	}

	/**
	 * @return true for a valid address whose bits are ones followed only by zeros, and not all
	 *         zeros
	 */
	public static boolean validateSubnetMask(String mask) {
		Long value = toInt(mask);
		if (value == null || value == 0) {
			return false;
		}
		long hostBits = ~value & 0xFFFFFFFFL;
		return (hostBits & (hostBits + 1)) == 0;
	}

	private static Long toInt(String address) {
		if (address == null) {
			return null;
		}
		String[] parts = address.split("\\.", -1); //$NON-NLS-1$
		if (parts.length != 4) {
			return null;
		}
		long value = 0;
		for (String part : parts) {
			if (part.isEmpty() || part.length() > 3 || !part.chars().allMatch(Character::isDigit)) {
				return null;
			}
			int b = Integer.parseInt(part);
			if (b > 255) {
				return null;
			}
			value = (value << 8) | b;
		}
		return value;
	}
}
