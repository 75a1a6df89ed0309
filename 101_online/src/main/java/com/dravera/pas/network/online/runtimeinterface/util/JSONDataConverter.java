package com.dravera.pas.network.online.runtimeinterface.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class converts data read via JSON to user-friendly content
 * 
 */
public class JSONDataConverter {

	public static final int OVERRIDE_RELEASE_CYCLE_NUM = 255;

	/**
	 * Converts the given number (e.g. an IP address or a bit mask) to a string
	 * 
	 * The number is split into its four bytes(1 Byte=8 Bit), only the last 8 bit are used for number creation.
	 * These bytes are separated by dots (e.g. 255.255.255.0). The highest byte is the left most number.
	 * 
	 * @param number
	 *            The number to be converted
	 * @return Returns the <tt>String</tt> representation of given number, separated by dots (e.g. 10 becomes
	 *         0.0.0.10)
	 */
	public static String int32ToString(int number) {
		int intNumber = number;
		String numberString = "";

		// After the byte reversal, the lowest 8 bits hold the original highest byte, so that byte
		// is printed first. For example, 0xFFFFFF00 gives 255.255.255.0.
		intNumber = Integer.reverseBytes(intNumber);

		for (int i = 0; i <= 3; i++) {
			number = (intNumber >>> (8 * i)) & 0xFF;
			numberString = numberString.concat(String.valueOf(number));
			if (i < 3) {
				numberString = numberString.concat(".");
			}
		}

		return numberString;
	}

	/**
	 * Converts a MAC address from an integer array into a string
	 * 
	 * The MAC address is given by an integer array. It is converted into a string format, where the integers are separated by colons.
	 * All MAC address elements have 2 string representation, e.g.: <code>0e330f617295</code><br>
	 * 
	 * With this implementation, the elements and the colons are separated, e.g.: <code>0e:33:0f:61:72:95</code>
	 * 
	 * @param array
	 *            The integer array conatining the MAC address
	 * @return Returns the MAC address as <tt>String</tt> in usual notation
	 */
	public static String intArrayToMACAddress(JSONArray array) {
		StringBuilder returnStringBuf = new StringBuilder();
		int currNum = 0;

		for (int i = 0; i < array.length(); ++i) {
			try {
				currNum = array.getInt(i);
				// Values 0 to 15 are padded to two hex digits, e.g. 14 becomes "0e". Larger values
				// are printed as they are, and -1 gives "ffffffff".
				if (currNum >= 0 && currNum <= 15) {
					returnStringBuf.append("0" + Integer.toHexString(currNum));
				} else {
					returnStringBuf.append(Integer.toHexString(currNum));
				}
				if (i < array.length() - 1) {
					returnStringBuf.append(':');
				}
			} catch (JSONException jsonEx) {
				ExceptionLogger.logException(jsonEx);
				PlatformCorePlugin.getLogger(JSONDataConverter.class).error(jsonEx.getMessage(), jsonEx);
			}
		}

		return returnStringBuf.toString();
	}

	/**
	 * Returns a integer array <tt>intArray</tt> of ASCII characters as a <tt>String</tt>
	 * 
	 * @param intArray
	 *            The int array containing the ASCII values
	 * @return returns the string
	 * @throws JSONException
	 */
	public static String intArrayToString(JSONArray intArray) throws JSONException {
		String stringName = "";
		for (int i = 0; i < intArray.length(); i++) {
			// Zeros are dropped anywhere in the array, not only at the end. Each value is cast to
			// char, so values above 0xFFFF wrap around.
			if (intArray.getInt(i) != 0) { // if not null character
				stringName = stringName.concat(Character.toString((char) Integer.valueOf(intArray.getInt(i)).intValue()));
			}
		}
		return stringName;
	}

	/**
	 * Given an IP address string such as 1.2.3.4, returns the numeric value of the IP address for using as an index
	 * into an array. The IP to decimal conversion formula is<br>
	 * XXX.YYY.ZZZ.TTT = N<br>
	 * where we can calculate the decimal as<br>
	 * XXX * (256 ^ 3) + YYY * (256 ^ 2) + ZZZ * (256 ^ 1) + TTT * (256 ^ 0)<br>
	 * 
	 * @param ipAddress
	 *            - Input IP address string.
	 * 
	 * @returns long - numeric value of input IP address string.
	 */
	public static long ipAddressToInt(String ipAddress) {
		StringTokenizer st = new StringTokenizer(ipAddress, ".");
		int numParts = st.countTokens();

		// StringTokenizer ignores empty tokens, so "1..2" counts as two parts.
		if (numParts == 0) {
			throw new IllegalArgumentException("Invalid IP address: empty argument");
		}

		if (numParts > 4) {
			throw new IllegalArgumentException("Invalid IP address: too many tokens");
		}

		BigInteger ipInt = new BigInteger("0");
		int powerOf256 = 3;
		for (int i = 0; i < numParts; i++) {
			// iterate through the tokens, multiplying each of them accordingly
			String token = st.nextToken();
			int muliplier = (int) Math.pow(256, powerOf256);
			BigInteger multiplier = new BigInteger(Integer.toString(muliplier));
			BigInteger tokenVal = multiplier.multiply(new BigInteger(token));
			ipInt = ipInt.add(tokenVal);
			powerOf256--;
		}
		return ipInt.longValue();
	}

	/**
	 * This associates a time stamp with the internally used format. The internal format is as follows (in the buildDate
	 * property in the shared memory):
	 * 
	 * UTC timestamp (seconds from 1.1.1970, in hex) + 4 bytes reserved (currently 8 zeroes)
	 * 
	 * @param rawData
	 * @return time stamp as <tt>Date</tt>
	 */
	public static Date convertInternalDateStringToDate(String rawData) {

		// Only the first 8 hex characters are read. For example, "5f5e1000" gives 1600000000 s.
		// Shorter input throws, and values above 7fffffff do not fit an Integer and throw
		// NumberFormatException.
		String upper32Bits = rawData.substring(0, 8);
		long timeElapsedInMillis = Integer.valueOf(upper32Bits, 16).longValue() * 1000L;
		Date d = new Date(timeElapsedInMillis);
		return d;

	}

	/**
	 * Returns the specified date in a string that corresponds to the internal date format (8 byte hex for the seconds
	 * entry and then additionally 4 byte of zeros, so the actual data is contained in the upper 32 bits of these 64
	 * bits).
	 * 
	 * @param date
	 * @return
	 */
	public static String convertDateToInternalDateFormat(Date date) {
		long timeInMillis = date.getTime();
		if (timeInMillis >= 0) {
			// The seconds are not zero-padded, e.g. 255 s gives "ff00000000". Times before 1970
			// give "-1".
			String upperHexString = Long.toString(timeInMillis / 1000L, 16);
			String bits = upperHexString + "00000000";
			return bits;
		} else {
			return "-1";
		}
	}

	/**
	 * Returns the release cycle number of the current selected order
	 * 
	 * @param number
	 * @return
	 */
	public static int convertReleaseCycleNumber(int number, String orderNo) {

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// get release cycle number of firmware version (number shifting for pointing to the right value)
		int msb = ((number >>> 16) & 0xFF);

		List<Integer> releaseCycleNumbers = ddfService.getAvailableReleaseCycleNumbers(orderNo);
		// no release cycle numbers available
		if (releaseCycleNumbers == null) {
			return 0;
		}
		// does list contain the firmware release cycle number?
		if (!(releaseCycleNumbers.contains(msb)) && !(releaseCycleNumbers.isEmpty())) {

			// Sorts the list returned by the service itself.
			Collections.sort(releaseCycleNumbers);
			int smallestReleaseNumber = releaseCycleNumbers.get(0);
			int largestReleaseNumber = releaseCycleNumbers.get(releaseCycleNumbers.size() - 1);

			// a release cycle number of 255 is treated like one below the smallest available number
			if (msb >= smallestReleaseNumber && msb != OVERRIDE_RELEASE_CYCLE_NUM) {
				if (msb > largestReleaseNumber) {
					// number lies above the largest release cycle number
					return largestReleaseNumber;
				} else {
					// number lies between the available release cycle numbers, use the nearest lower one
					int nearestLowerNumber = smallestReleaseNumber;
					for (int releaseNumber : releaseCycleNumbers) {
						if (releaseNumber < msb) {
							nearestLowerNumber = releaseNumber;
						}
					}
					return nearestLowerNumber;
				}
			} else {
				// number lies below the smallest release cycle number or is overridden, use the smallest
				return smallestReleaseNumber;
			}

		} else {
			return msb;
		}
	}
}
