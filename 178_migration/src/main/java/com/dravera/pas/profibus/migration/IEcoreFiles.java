package com.dravera.pas.profibus.migration;

/**
 * Denotes the ecores, which are necessary for the migration coupled with the corresponding version.
 */
public class IEcoreFiles {

	/**
	 * Each pair below is {path the model refers to, ecore file actually loaded}. The migrators key
	 * their URI map on the first entry and map it to the second.
	 */
	private static final String PROFIBUS_ECORE_VC = "com.dravera.pas.profibus.model/model/profibus.ecore";

	private static final String PROFIBUS_ECORE_R5 = "com.dravera.pas.profibus.migration/archive/profibus-r5.ecore";


	private static final String PROFIBUS_ECORE_R6 = "com.dravera.pas.profibus.migration/archive/profibus-r6.ecore";
	
	/**
	 * Registers the profibus.ecore in latest version with the archived profibus-r5.ecore.
	 **/
	
	public static final String[][] ECORES_R1 = new String[][]{
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_R5}
	};
	
	public static final String[][] ECORES_R2 = new String[][] {
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_R5}
	};
	
	public static final String[][] ECORES_R4R5 = new String[][]{
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_R5}
	};
	
	public static final String[][] ECORES_R5R6 = new String[][]{
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_R5}
	};
	
	/**
	 * Only this pair loads a different archive than the R5 one, namely the file held in
	 * PROFIBUS_ECORE_R6.
	 */
	public static final String[][] ECORES_R6toR7 = new String[][]{
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_R6}
	};
	
	/**
	 * Both entries are the current ecore, so the model is loaded under its own path.
	 */
	public static final String[][] ECORES_R7toRsomething = new String[][]{
		{PROFIBUS_ECORE_VC, PROFIBUS_ECORE_VC}
	};

}
