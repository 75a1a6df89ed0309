/*
 * Holds pairs of ecore paths, each written as a plugin id followed by the path inside that plugin,
 * which migrators turn into platform plugin URIs. In each pair the first entry is the meta model
 * being migrated to and the second the archived meta model being migrated from.
 * HWConfigDomainR8Migrator uses them as the key and the value of its map.
 */
package com.dravera.pas.hwconfig.migration;

public class IEcoreFiles {

    // Current version of the HWConfig ecore
    private static final String HW_CONFIG_ECORE_VC = "com.dravera.pas.hwconfig.model/model/hwconfig.ecore";

    // Old versions of the HWConfig ecore
    private static final String HW_CONFIG_ECORE_R1 = "com.dravera.pas.hwconfig.migration/archive/hwconfig-r1.ecore";
    private static final String HW_CONFIG_ECORE_R3 = "com.dravera.pas.hwconfig.migration/archive/hwconfig-r3.ecore";
    private static final String HW_CONFIG_ECORE_R7 = "com.dravera.pas.hwconfig.migration/archive/hwconfig-r7.ecore";
    private static final String HW_CONFIG_ECORE_R8 = "com.dravera.pas.hwconfig.migration/archive/hwconfig-r8.ecore";

    // Current version of the Device ecore
    private static final String DEVICE_ECORE_VC = "com.dravera.pas.device.model/model/device.ecore";
    // Old version of the Device ecore
    private static final String DEVICE_ECORE_R8 = "com.dravera.pas.device.migration/archive/device-r8.ecore";

    public static final String[][] ECORES_R0R1 = new String[][] { { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R1 }};
    public static final String[][] ECORES_R1R2 = new String[][] {{ HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R1}};
    public static final String[][] ECORES_R2R3 = new String[][] { { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R3 }};
    public static final String[][] ECORES_R3R4 = new String[][] { { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R3 }};
    public static final String[][] ECORES_R4R7 = new String[][] { { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R7 }};
    /**
     * Unlike the other steps, R7R8 targets the archived R8 model rather than the current one.
     */
    public static final String[][] ECORES_R7R8 = new String[][] { { HW_CONFIG_ECORE_R8, HW_CONFIG_ECORE_R7 }};
    /**
     * In this step the Device model is migrated together with HwConfig, so there are two pairs.
     */
    public static final String[][] ECORES_R8R10 = new String[][] { 
        { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_R8 }, 
        { DEVICE_ECORE_VC, DEVICE_ECORE_R8 }
        };
    /**
     * Each current model is paired with itself here, so the source and target meta models are the
     * same.
     */
    public static final String[][] ECORES_R10RNEXT = new String[][] {
        { HW_CONFIG_ECORE_VC, HW_CONFIG_ECORE_VC }, 
        { DEVICE_ECORE_VC, DEVICE_ECORE_VC }
        };
}
