package com.dravera.pas.device.logic.utils;

/**
 * An IPv4 address in dotted form, as a 32-bit number, for stepping through addresses.
 */
public class IPAddress {

	private final long _value;

	/**
	 * @param address
	 *            dotted form, such as "192.168.0.1"
	 * @throws IllegalArgumentException
	 *             if it is not four numbers from 0 to 255
	 */
	public IPAddress(String address) {
		String[] parts = address.trim().split("\\."); //$NON-NLS-1$
		if (parts.length != 4) {
			throw new IllegalArgumentException("Not an IPv4 address: " + address); //$NON-NLS-1$
		}
		long value = 0;
		for (String part : parts) {
			int b = Integer.parseInt(part.trim());
			if (b < 0 || b > 255) {
				throw new IllegalArgumentException("Not an IPv4 address: " + address); //$NON-NLS-1$
			}
			value = (value << 8) | b;
		}
		_value = value;
	}

	private IPAddress(long value) {
		_value = value & 0xFFFFFFFFL;
	}

	/**
	 * @return the next address; after 255.255.255.255 comes 0.0.0.0
	 */
	public IPAddress peek() {
		return new IPAddress(_value + 1);
	}

	@Override
	public String toString() {
		return ((_value >> 24) & 0xFF) + "." + ((_value >> 16) & 0xFF) + "." + ((_value >> 8) & 0xFF) + "." + (_value & 0xFF); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
