package com.dravera.pas.device.model.utils;

public class IPAddressUtils {
	/**
	 * Joins the given bytes with "." after removing their leading zeros.
	 * @param byteToConvert
	 * @return IPString e.g. composeIP(new String[] {"111", "000", "000", "000"}) => 111.0.0.0
	 */
	public static String composeIP(final String[] byteToConvert) {
		String byteString = null;
		for(String eachByte : byteToConvert) {			
			if(byteString == null) {
				byteString = trimLeadingZeros(eachByte);
			} else {
				byteString += "." + trimLeadingZeros(eachByte);
			}
		}
		return byteString;		
	}
	
	public static String trimLeadingZeros(String singleByte) {
		String toReturn = singleByte;
		// The length check keeps the last character, so "000" becomes "0" rather than "".
		while((toReturn.startsWith("0")) && (toReturn.length() > 1) ) {
			toReturn = toReturn.substring(1);
		}
		return toReturn;		
	}
}
