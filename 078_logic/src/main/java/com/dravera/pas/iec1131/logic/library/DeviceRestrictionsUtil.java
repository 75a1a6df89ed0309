package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class DeviceRestrictionsUtil {

	/**
	 * Must stay declared above the three defaults below. Static initializers run in textual order,
	 * and those defaults call getProcessedDeviceList, which uses this service.
	 */
	private static IDDFService ddfService = (IDDFService) PASServicePlugin
			.getPASService(IDDFService.class.getName());

	/**
	 * Resolved once at class load; the getters below always return these stored results.
	 */
	private static String defaultAllSupportedDeviceProducts = getProcessedDeviceList(getDefaultAllSupportedDeviceFamilies());
	private static String defaultSupported1131DeviceProducts = getProcessedDeviceList(getDefaultSupported1131DeviceFamilies());
	private static String defaultSupportedMultiDeviceProducts = getProcessedDeviceList(getDefaultSupportedMultiDeviceFamilies());

	public static String getAllSupportedDeviceProducts() {
		return defaultAllSupportedDeviceProducts;
	}

	public static String getDefaultSupported1131DeviceProducts() {
		return defaultSupported1131DeviceProducts;
	}

	public static String getDefaultSupportedMultiDeviceProducts() {
        return defaultSupportedMultiDeviceProducts;
    }

	public static String getDefaultAllSupportedDeviceFamilies() {
		return "PSSu PLC,PSSu multi";
	}

	public static String getDefaultSupportedMultiDeviceFamilies() {
        return "PSSu PLC";
    }

	public static String getDefaultSupported1131DeviceFamilies() {
		return "PSSu PLC";
	}

	public static String getProcessedLibraryElementDeploymentRestrictions(
			final String elementDeploymentRestrictions, boolean userDefinedElement) {
		return getProcessedDeviceList(getLibraryElementDeploymentRestrictions(
		        elementDeploymentRestrictions, userDefinedElement));
	}

	/**
	 * Null or empty restrictions fall back to defaults: user-defined elements get only the 1131
	 * families, others get all supported families. A non-empty value is returned unchanged.
	 */
	public static String getLibraryElementDeploymentRestrictions(final String elementDeploymentRestrictions,
			boolean userDefinedElement) {
		if (elementDeploymentRestrictions == null || elementDeploymentRestrictions.isEmpty()) {
			return userDefinedElement ? getDefaultSupported1131DeviceFamilies() : getDefaultAllSupportedDeviceFamilies();
		}
		return elementDeploymentRestrictions;
	}

	/**
	 * Get device product IDs from the given restrictions. Restrictions value can contain device product
	 * IDs or family names. It will split the restrictions by "," and process each value
	 * as a device product ID if it is numeric, otherwise as a family name.
	 * @param deviceList - device product IDs or family names comma separated
	 * @return - device product IDs comma separated
	 */
	public static String getProcessedDeviceList(String deviceList) {
		if (deviceList == null || deviceList.isEmpty()) {
			return "";
		}

		LinkedHashSet<String> deviceIDs = new LinkedHashSet<String>();
		// Example: "PSSu PLC,12345" expands the family into its order numbers and keeps 12345 as
		// it is. The LinkedHashSet drops duplicates but keeps first-seen order. Tokens are not
		// trimmed, so " 12345" is taken as a family name.
		for (String restriction : deviceList.split(",")) {
			if (!restriction.matches("[0-9]+")) {
				/* Process a family */
				List<String> productIdsFromProductFamily = ddfService.getOrderNumbersFromProductFamily(restriction);
				if (productIdsFromProductFamily != null) {
					for (String id : productIdsFromProductFamily) {
						deviceIDs.add(id);
					}
				}
			} else {
				/* Process a device ID */
				deviceIDs.add(restriction);
			}
		}

		return makeCommaSeparatedString(deviceIDs);
	}

	/**
	 * Get the Device Product IDs for the given families.
	 * @param family - one or more family names, comma separated
	 * @return - Device Product IDs comma separated
	 */
	public static String getDeviceProductsByFamily(String family)
	{
		// Unlike getProcessedDeviceList, every token is treated as a family name and a null result
		// is skipped. Result order is not defined because a HashSet is used.
		String[] productFamilies = family.split(",");
		HashSet<String> productSet = new HashSet<>();
		for (String productFamily : productFamilies) {
			List<String> orderNumbers = ddfService.getOrderNumbersFromProductFamily(productFamily);
			if (orderNumbers != null) {
				productSet.addAll(orderNumbers);
			}
		}

		return makeCommaSeparatedString(productSet);
	}

	/**
	 * Joins with commas and no spaces; an empty collection gives "".
	 */
	private static String makeCommaSeparatedString(Collection<String> values) {
		final StringBuilder sb = new StringBuilder();

		for (String v : values) {
			if (sb.length() != 0)
				sb.append(',');
			sb.append(v);
		}

		return sb.toString();
	}
}
