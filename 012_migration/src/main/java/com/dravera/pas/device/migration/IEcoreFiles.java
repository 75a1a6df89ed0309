/*
 * Tables of ecore path pairs, one per migration step, which each migrator's getEcoreResourceURIs
 * turns into platform plugin URIs. In every inner array, the first entry is the path the model
 * refers to and the second is the file loaded in its place.
 */
package com.dravera.pas.device.migration;

public class IEcoreFiles {

	private static final String CONTAINER_ECORE_VC = "com.dravera.pas.device.model/model/container.ecore"; //$NON-NLS-1$

	private static final String DEVICE_ECORE_VC = "com.dravera.pas.device.model/model/device.ecore"; //$NON-NLS-1$

	private static final String DEVICE_ECORE_R1 = "com.dravera.pas.device.migration/archive/device-r1.ecore"; //$NON-NLS-1$

	private static final String DEVICE_ECORE_R3 = "com.dravera.pas.device.migration/archive/device-r3.ecore"; //$NON-NLS-1$

	private static final String VISU_ECORE_VC = "com.dravera.pas.visu.model/model/visu.ecore"; //$NON-NLS-1$

	/**
	 * Only the device pair differs across steps. R1R2 redirects to the archived r1 ecore, and R2R3
	 * and R3R4 redirect to the archived r3 ecore. Later steps resolve to the current files, and
	 * from R5R6 on a visu pair is added.
	 */
	public static final String[][] ECORES_R1R2 = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_R1 } };
	public static final String[][] ECORES_R2R3 = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_R3 } };
	public static final String[][] ECORES_R3R4 = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_R3 } };
	public static final String[][] ECORES_R4R5 = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_VC } };
	public static final String[][] ECORES_R5R6 = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_VC }, { VISU_ECORE_VC, VISU_ECORE_VC } };
	public static final String[][] ECORES_R6Last = { { CONTAINER_ECORE_VC, CONTAINER_ECORE_VC }, { DEVICE_ECORE_VC, DEVICE_ECORE_VC }, { VISU_ECORE_VC, VISU_ECORE_VC } };

}
