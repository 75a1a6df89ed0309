package com.dravera.pas.diag.migration;

/**
 * Static root reference to ECORE files that are migration domain specific.
 */
public class IEcoreFiles
{
    
    // Current diagnostic ecores
    private static final String DIAGNOSTIC_ECORE_VC = "com.dravera.pas.diagnostic.model/model/diagnostic.ecore";
    /**
     * The DID ecore maps to itself in every table; only the diagnostic ecore is swapped for an
     * archived R1 or R4 file. In each pair, index 0 is the referenced path and index 1 the path
     * loaded for migration.
     */
    private static final String DIAGNOSTIC_DID_ECORE_VC = "com.dravera.pas.diag.did/model/usedDID.ecore";

	/**
	 * Path to the Ecore of version V-R1
	 */
	private static final String DIAG_ECORE_R1 = "com.dravera.pas.diag.migration/archive/diagnostic-r1.ecore";

	/**
	 * Path to the Ecore of version V-R4
	 */
	private static final String DIAG_ECORE_R4 = "com.dravera.pas.diag.migration/archive/diagnostic-r4.ecore";

    /**
     * V or C located relative paths to eCores.
     * First value represents the URI in the domain ecore metamodel, the second represents the location of the ecore that shall be loaded for migration.
     */
    public static final String[][] ECORES_VC = 
        {
            { DIAGNOSTIC_ECORE_VC, DIAGNOSTIC_ECORE_VC },
            { DIAGNOSTIC_DID_ECORE_VC, DIAGNOSTIC_DID_ECORE_VC }
        };
    
    /**
     * Located relative paths to eCores for -R1.
     * First value represents the URI in the domain ecore metamodel, the second represents the location of the ecore that shall be loaded for migration.
     */
    public static final String[][] ECORES_R1 = 
        {
            { DIAGNOSTIC_ECORE_VC, DIAG_ECORE_R1 },
            { DIAGNOSTIC_DID_ECORE_VC, DIAGNOSTIC_DID_ECORE_VC }
        };

	/**
	 * Located relative paths to eCores for -R4.
	 * First value represents the URI in the domain ecore metamodel, the second represents the location of the ecore that shall be loaded for migration.
	 */
	public static final String[][] ECORES_R4 =
			{
					{ DIAGNOSTIC_ECORE_VC, DIAG_ECORE_R4 },
					{ DIAGNOSTIC_DID_ECORE_VC, DIAGNOSTIC_DID_ECORE_VC }
			};
}
