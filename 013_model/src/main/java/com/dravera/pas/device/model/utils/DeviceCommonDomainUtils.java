package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeviceCommonDomainUtils {
	
	/**
	 * A simple helper utility to create a new and unique SLID for the given UMap.
	 * The UMap is modified by adding a placeholder key with the new  SLID.
	 * 
	 * @return a newly created an unique SLID (not null).
	 */
	public static String createSLID(Map<String, Object> umap) {
		String slid;
		int sizebefore = umap.size();
		// Loops again only if the UUID was already a key: put on an existing key leaves the size
		// unchanged. The null value reserves the key.
		do {
			slid = UUID.randomUUID().toString();
			// adding SLID to the UMap reserves this one, as sizeafter will be one bigger than sizebefore
			umap.put(slid, null);
		} while(umap.size() != (sizebefore+1));
		return slid;
	}


	/**
	 * Returns the checksum of the given device in the format used for display.
	 * Returns the empty string if the given device or its checksum is null.
	 */
	public static String formatChecksumAsHex(Device device) {
		String fsChecksum = ""; //$NON-NLS-1$
		if (device != null && device.getChecksum() != null) {
			// The stored checksum is a decimal string, e.g. "255" becomes "FF" and "-1" becomes
			// "FFFFFFFFFFFFFFFF". Non-numeric text throws NumberFormatException.
			long checkSum = Long.valueOf(device.getChecksum());
			fsChecksum = String.format("%X", checkSum); //$NON-NLS-1$
			fsChecksum = CheckSumFormatter.formatFSCheckSum(fsChecksum);
		}
		return fsChecksum;
	}

	public static int[] convertToAspectIdArray(List<SupportedCapabilities> supportedCapabilities) {
		// Empty input gives a new zero-length array; otherwise one id per capability, in input
		// order.
		if (supportedCapabilities.isEmpty()) {
			return new int[0];
		}

		List<Integer> toAspects = new ArrayList<>();
		for (SupportedCapabilities cap : supportedCapabilities) {
			toAspects.add(convert2AspectId(cap));
		}
		return toIntArray(toAspects);
	}

	// maps a capability to its aspect id
	private static Integer convert2AspectId(SupportedCapabilities cap) {
		switch (cap) {
		case PROFINET_CAPABILITY: return 14;
		case ETHERNETIP_CAPABILITY: return 13;
		// Any other capability fails at once instead of mapping to a default id.
		default:
			throw new IllegalStateException("No switch case for the following - " + cap);
		}
	}
	
	private static int[] toIntArray(List<Integer> list) {
		int[] ret = new int[list.size()];
		int i = 0;
		for (Integer e : list) {
			ret[i++] = e.intValue();
		}
		return ret;
	}
}
