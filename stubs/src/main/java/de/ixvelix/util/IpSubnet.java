// Stand-in for de.ixvelix.util.IpSubnet (an outside IP address library no registry serves): the members 101_online calls.
package de.ixvelix.util;

/**
 * An IPv4 subnet, set as "address/mask" (mask dotted, e.g. 255.255.255.0, or a prefix length).
 */
public class IpSubnet {

	private int _network;
	private int _mask;

	public void setNetAddress(String addressAndMask) {
		String[] parts = addressAndMask.split("/"); //$NON-NLS-1$
		String mask = parts.length > 1 ? parts[1].trim() : "32"; //$NON-NLS-1$
		_mask = mask.contains(".") ? toInt(mask) : (Integer.parseInt(mask) == 0 ? 0 : -1 << (32 - Integer.parseInt(mask))); //$NON-NLS-1$
		_network = toInt(parts[0].trim()) & _mask;
	}

	public boolean contains(String address) {
		return (toInt(address.trim()) & _mask) == _network;
	}

	private static int toInt(String dotted) {
		String[] bytes = dotted.split("\\."); //$NON-NLS-1$
		if (bytes.length != 4) {
			throw new IllegalArgumentException(dotted);
		}
		int value = 0;
		for (String b : bytes) {
			value = (value << 8) | (Integer.parseInt(b) & 0xff);
		}
		return value;
	}
}
