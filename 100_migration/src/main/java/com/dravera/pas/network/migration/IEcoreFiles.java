package com.dravera.pas.network.migration;

public class IEcoreFiles {
	/**
	 * Column indexes into each row of ECORES_R6R7 and ECORES_R7Last. Column 0 is the ecore URI
	 * that models reference, and column 1 is the ecore file actually loaded for that URI.
	 */
	public static final int CURRENT_ECORE_URI = 0;
	public static final int ACTUAL_ECORE_URI = 1;
	
	private static final String NETWORK_ECORE_VC =
			"com.dravera.pas.network.model/model/network.ecore";

	private static final String DEVICE_ECORE_VC =
			"com.dravera.pas.device.model/model/device.ecore";
	
	
	// Archived device ecore used in place of the current device ecore when migrating R6 projects.
	private static final String DEVICE_ECORE_R8 = 
			"com.dravera.pas.device.migration/archive/device-r8.ecore";
	
	
	/** The Ecore files to be used when performing migration of R6 project files.  The device ecore
	 * is loaded from the migration archive (device-r8.ecore).
	 *
	 */
	public static final String[][] ECORES_R6R7={
		//Header: [Current URI, Actual ECORE loc] For migration
		{DEVICE_ECORE_VC, DEVICE_ECORE_R8},
		{NETWORK_ECORE_VC, NETWORK_ECORE_VC},
	};

	
	/** The ecore files to be used when performing migration of R7 project files.  Each URI
	 * maps onto the current ecore file of its model.
	 *
	 */
	public static final String[][] ECORES_R7Last={
			//Header: [Current URI, Actual ECORE loc] For migration
			{IEcoreFiles.DEVICE_ECORE_VC, IEcoreFiles.DEVICE_ECORE_VC},
			{IEcoreFiles.NETWORK_ECORE_VC, IEcoreFiles.NETWORK_ECORE_VC},
		};
}
