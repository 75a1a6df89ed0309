package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General responsibility of a class instance is to collect and return the
 * elements related to the configuration order.
 * Specifically this implementation of the class is responsible for individual logic related
 * firmware versions while all other version information is considered based on the 'global'
 * Order information.
 * 
 *
 */
public class FirmwareVersionCollector {
	
	//Expects a firmware version of the form V<major>.<minor>.<patch>
	private static final Pattern FIRMWARE_REGEX_PATTERN=Pattern.compile("^V(\\d+)\\.(\\d+)\\.(\\d+)$"); 

	public FirmwareVersionCollector()
	{
	}

	/**
	 * Interrogates the passed in firmware version string to see that it is compliant with expected format.
	 * @param projFirmwareVersion from the logic device configuration within Studio.
	 * @throws NumberFormatException
	 */
	public FirmwareVersionInfo extractVersionInformation(String projFirmwareVersion) throws NumberFormatException{

		// A null version throws NullPointerException from the matcher, not NumberFormatException.
		Matcher mFirmwareRegEx=FIRMWARE_REGEX_PATTERN.matcher(projFirmwareVersion);
		if(mFirmwareRegEx.matches())
		{ 
			//get the version information - safe to direct access as previously matched/masked.
			int majorVersion = Integer.parseInt(mFirmwareRegEx.group(1));
			// The patch group is matched but dropped. "V1.2.3" gives major 1, minor 2. Digits
			// beyond int range still match and then make parseInt throw NumberFormatException.
			int minorVersion = Integer.parseInt(mFirmwareRegEx.group(2));
			return new FirmwareVersionInfo(majorVersion,minorVersion);
		}
		else
		{
			//not compliant with expected style of firmware format. 
			throw new NumberFormatException("The version information provided was not of the expected form."); // $NON-NLS-1$
		}
	}

	/**
	 * Represents the firmware information for proper validation during runtime config calculation.
	 */
	public class FirmwareVersionInfo {
		
		/**
		 * FirmwareVersionInfo is a non-static inner class, so creating one needs an enclosing
		 * FirmwareVersionCollector.
		 */
		public int majorVersionNumber;
		public int minorVersionNumber;

		public FirmwareVersionInfo(int majorVersionNumber, int minorVersionNumber)
		{
			this.majorVersionNumber=majorVersionNumber;
			this.minorVersionNumber=minorVersionNumber;
		}

	}

}
