package com.dravera.pas.ethip.gui.utils;

/**
 * This class contains various constants used for ethip resource markers.
 *
 */
public class EthipResourceMarkerConstants
{

	/**
	 * Short key, unlike the fully qualified marker type IDs below.
	 */
	public final static String ETHIP_MARKER = "ETHIP_MARKER"; //$NON-NLS-1$

	public static final String ETHIP_UNSUPPORTED_ERROR = "ETHIP_UNSUPPORTED"; //$NON-NLS-1$

	/**
	 * Fully qualified marker type ID, used as given wherever the marker is created or searched.
	 */
	public static final String ETHIP_MUT_EX_SUBTYPE_ERROR_MARKER = "com.dravera.pas.ethip.ui.ethipMutExProblemMarker"; //$NON-NLS-1$

	public static final String ETHIP_UNSUPPORTED_ERROR_MARKER = "com.dravera.pas.ethip.ui.deleteEthipConfigMarker"; //$NON-NLS-1$

	private EthipResourceMarkerConstants()
	{
		//no public constructor. Preventing instantiation.
	}
}
