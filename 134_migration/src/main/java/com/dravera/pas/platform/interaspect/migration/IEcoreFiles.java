package com.dravera.pas.platform.interaspect.migration;

/**
 * This class contains all ecore files supported by the platform Path has to be
 * given in Proper form
 */
public class IEcoreFiles {
	// R1 ecores:
	private static final String INTERASPECT_ECORE_VC = "com.dravera.pas.platform.interaspect.interface.model/model/iinterfaceModel.ecore"; //$NON-NLS-1$

	/**
	 * Key under which the id-to-index map is kept in the migrator data map. The R3 migrator reads
	 * it back with this key to put interfaces back in their original order.
	 */
	public static final String R2_R3_ID_TO_INDEX_MAP = "R2_R3_ID_TO_INDEX_MAP"; //$NON-NLS-1$

	/** supported ecores for the R1 version*/
	public static final String[][] ECORES_R1 = { 
		{ 
			INTERASPECT_ECORE_VC,
			INTERASPECT_ECORE_VC
		} 
	};

	// R2 ecores:
	/** supported ecores for the R2 version*/
	public static final String[][] ECORES_R2 = { { INTERASPECT_ECORE_VC,
			INTERASPECT_ECORE_VC } };
	
	//R3
	/** supported ecores for the R3 version*/
	public static final String[][] ECORES_R3 = { { 
		INTERASPECT_ECORE_VC,
		INTERASPECT_ECORE_VC }};

	/**
	 * Data map keys read by the R3 migrator: the interface count as an Integer, the original root
	 * id as a String, and a map from interface id to its original editor id.
	 */
	public static final String NUMBER_OF_INTERFACES = "NUMBER_OF_INTERFACES"; //$NON-NLS-1$
	public static final String ORIGINAL_ROOT_ID = "ORIGINAL_ROOT_ID";//$NON-NLS-1$
	public static final String R2_R3_ICM_EDITOR_IDS = "R2_R3_ICM_EDITOR_IDS";
}
