package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.network.firmware.FirmwareVersionInfo;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.Assert;

/**
 * Helper class to handle firmware versioning functionality
 * 
 */
public class FirmwareVersioningUtil {

	/**
	 * This is regex-escaped because String.split takes a regular expression. An unescaped dot
	 * would match any character.
	 */
	public static final String DOT = "\\."; //$NON-NLS-1$
	private static final int VERSION_SIZE = 32;
	private static final String ZERO = "0"; //$NON-NLS-1$

	private FirmwareVersioningUtil() {
		// Not to be used
	}
	
	/**
	 * Checks if the version according to the actual hardware revision is
	 * possible
	 * 
	 * @param firmwareVersionInfo
	 *            The firmware info from the import file
	 * @param actualHardwareRevision
	 *            The actual hardware revision
	 * @return Returns true when the firmware is allowed to be flashed to the
	 *         device, otherwise false
	 */
	public static boolean checkHardwareVersion(
			FirmwareVersionInfo firmwareVersionInfo,
			double actualHardwareRevision) {
		// The range is inclusive at both ends. Both bounds must lie within 0 to 65535, or the
		// result is false.
		if (firmwareVersionInfo.getMinimumHardwareVersion() >= 0
				&& firmwareVersionInfo.getMinimumHardwareVersion() <= 65535
				&& firmwareVersionInfo.getMaximumHardwareVersion() >= 0
				&& firmwareVersionInfo.getMaximumHardwareVersion() <= 65535
				&& actualHardwareRevision >= firmwareVersionInfo
						.getMinimumHardwareVersion()
				&& actualHardwareRevision <= firmwareVersionInfo
						.getMaximumHardwareVersion()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks whether the firmware of the store differs from the firmware the device runs, so that
	 * an update changes it.
	 * 
	 * @param latestFirmwareVersion
	 *            the packed version of the store's firmware (major, minor, patch)
	 * @param deviceFirmwareVersion
	 *            the version the device reports, "major.minor.patch"
	 * @return true when the versions differ, false when the device already runs it
	 */
	public static boolean checkFirmwareVersion(long latestFirmwareVersion, String deviceFirmwareVersion) {
		return !convertFirmwareVersionToString(latestFirmwareVersion).equals(
				convertFirmwareVersionToString(deviceFirmwareVersion));
	}

	public static String convertFirmwareVersionToString(String firmwareVersion) {

		// StringTokenizer skips empty tokens, so "1..2.3" still counts three tokens. Any other
		// count returns null. A non-numeric part throws NumberFormatException.
		StringTokenizer tok = new StringTokenizer(firmwareVersion, "."); //$NON-NLS-1$

		if (tok.countTokens() == 3) {
			int major = Integer.parseInt(tok.nextToken()); 
			int minor = Integer.parseInt(tok.nextToken()); 
			int patch = Integer.parseInt(tok.nextToken());

			// Parsing drops leading zeros, so "01.02.003" becomes "1.2.3".
			return String.format("%s.%s.%s", major, minor, patch); //$NON-NLS-1$
		}

		return null;
	}

	public static String convertFirmwareVersionToString(long firmwareVersion) {

		StringBuilder binaryString = new StringBuilder();
		binaryString.append(Long.toBinaryString(firmwareVersion));
		// The value is packed as major in the top 8 bits, minor in the next 8 bits and patch in
		// the low 16 bits. For example, 0x01020003 becomes "1.2.3".
		padZeros(binaryString, VERSION_SIZE);

		// Padding never shortens the string, so negative values and values wider than 32 bits fail
		// here.
		Assert.isTrue(binaryString.length() == VERSION_SIZE);

		int major = Integer.parseInt(binaryString.substring(0, 8), 2);
		int minor = Integer.parseInt(binaryString.substring(8, 16), 2);
		int patch = Integer.parseInt(binaryString.substring(16, 32), 2);

		return String.format("%s.%s.%s", major, minor, patch); //$NON-NLS-1$
	}

	private static void padZeros(StringBuilder string, int versionSize) {
		int i  = string.length();
		
		while (i < versionSize){
			string.insert(0, ZERO);
			i++;
		}
	}

	public static int getMajorFromFirmwareVersion(String configuredFwVersion) {
		Assert.isNotNull(configuredFwVersion);
		String[] split = configuredFwVersion.split(DOT);
		// split drops trailing empty strings, so "1.2." yields two parts and fails this check.
		Assert.isTrue(split.length == 3);
		return Integer.parseInt(split[0]);
	}

	public static int getMinorFromFirmwareVersion(String configuredFwVersion) {
		Assert.isNotNull(configuredFwVersion);
		String[] split = configuredFwVersion.split(DOT);
		Assert.isTrue(split.length == 3);
		return Integer.parseInt(split[1]);
	}

}
