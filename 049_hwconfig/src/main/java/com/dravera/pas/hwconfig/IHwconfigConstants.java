/*
 * Gathers the shared constants of the hardware configuration package: editor identifiers, lookup
 * keys, default module type names, and, for each module type, a product-class string and an
 * integer device id. Three nested enums hold terminal and I/O channel labels. The two KFEI enums
 * also carry a numeric index and can turn a label back into its constant through getEnum. Every
 * field declared directly on the interface is a constant, so the interface holds no state of its
 * own and needs no call order.
 */
package com.dravera.pas.hwconfig;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers on each one change nothing. Any class that implements or imports this interface can
 * use every name directly.
 */
public interface IHwconfigConstants {

    /**
     * There are three editor identifiers. The _67 multi-page editor id differs from the plain
     * multi-page id only by its suffix, so choosing between them depends on comparing the full
     * string.
     */
    public static final String HWCONFIG_GMF_DIAGRAM_EDITOR_ID        = "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID";
    public static final String HWCONFIG_MULTI_DIAGRAM_EDITOR_ID      = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID";
    public static final String HWCONFIG_MULTI_DIAGRAM_EDITOR_ID_67   = "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID_67";
    public static final String PSS67                                 = "pss67";

    /**
     * These lookup keys and markers are plain strings. Changing a value breaks any match against
     * strings that were built from the old value, even though the constant name stays the same.
     */
    public static final String PROJ_PERSISTENCE_KEY                  = "PROJ_PERSISTENCE";

    public static final String DEVICE_VALIDATION                     = "deviceValidation";

    public static final String SAFE                                  = "SAFE";

    // paste positions
    public static final String PASTE_POSITION_NOTATIONAL             = "positionNotational";
    public static final String PASTE_POSITION_SEMANTIC               = "postionSemantic";

    public static final String MODULE_CONFIG_NODE                    = "Module";

    /**
     * The default module type names come as base/remote pairs for router, wireless and extension
     * links. The extension remote also has a default power-supply module, which gives seven names
     * in all.
     */
    public static final String DEFAULT_ROUTER_BASE_MODULE            = "PSSu CB F";
    public static final String DEFAULT_ROUTER_REMOTE_MODULE          = "PSSu CR F";
    public static final String DEFAULT_WIRELESS_BASE_MODULE          = "PSSu WB S IDN";
    public static final String DEFAULT_WIRELESS_REMOTE_MODULE        = "PSSu WR S IDN";
    public static final String DEFAULT_EXTENSION_BASE_MODULE         = "PSSu XB F -T";
    public static final String DEFAULT_EXTENSION_REMOTE_MODULE       = "PSSu XR F -T";
    public static final String DEFAULT_EXTENSION_REMOTE_MODULE_POWER_SUPPLY = "PSSu E F PS2";

    /**
     * The wireless remote and router modules each have an int device id here and a product-class
     * string just below, so each module is identified both ways.
     */
    public static final int    WR_S_IDN_DEVICE_ID                    = 6;
    public static final int    CR_DEVICE_ID                          = 9996;

    public static final String WR_S_IDN_PRODUCT_CLASS                = "312096";
    public static final String CR_DEVICE_PRODUCT_CLASS               = "312091";

    /**
     * Product classes are kept as strings because some are not purely numeric. The _V2 entries add
     * a suffix to a base class: EFAIU_V2 is 312265_V2, beside EFAIU's 312265.
     */
    public static final String EFBSW_PRODUCT_CLASS                   = "312230";

    public static final String EF2DO2_PRODUCT_CLASS                  = "312215";
    public static final String EF2DOR8_PRODUCT_CLASS                 = "312225";
    public static final String EF4DI_PRODUCT_CLASS                   = "312200";
    public static final String EF2DI60_PRODUCT_CLASS                 = "315201";
    public static final String EF4DO_PRODUCT_CLASS                   = "312210";
    public static final String EFDIOZ_PRODUCT_CLASS                  = "312220";
    public static final String KFFCU_PRODUCT_CLASS                   = "312435";
    public static final String KFEI_PRODUCT_CLASS                    = "312433";
    public static final String KFEICV_PRODUCT_CLASS                  = "312434";
    public static final String KFFAU_B_PRODUCT_CLASS                 = "312420";
    public static final String KFFAU_P_PRODUCT_CLASS                 = "312421";
    public static final String ES2DO2_PRODUCT_CLASS                  = "312410";
    public static final String ES4DO_PRODUCT_CLASS                   = "312405";
    public static final String ES4DI_PRODUCT_CLASS                   = "312400";
    public static final String KS8DI8DO_PRODUCT_CLASS                = "312431";
    public static final String KS16DI_PRODUCT_CLASS                  = "312432";
    public static final String KS16DO_PRODUCT_CLASS                  = "312430";
    public static final String ES2DOR10_PRODUCT_CLASS                = "312510";
    public static final String ES2DOR2_PRODUCT_CLASS                 = "312511";
    public static final String ES2DO2D_PRODUCT_CLASS                 = "312411";
    public static final String ES4DOD_PRODUCT_CLASS                  = "312406";
    public static final String ES4DID_PRODUCT_CLASS                  = "312401";
    public static final String ESPDD_PRODUCT_CLASS                   = "312197";
    public static final String ES2AIISE_PRODUCT_CLASS                = "312450";
    public static final String ES2AIU_PRODUCT_CLASS                  = "312440";
    public static final String ES2AI_RTD_PRODUCT_CLASS               = "312490";
    public static final String ES2AI_TC_PRODUCT_CLASS                = "312500";
    public static final String ES2AOI_PRODUCT_CLASS                  = "312470";
    public static final String ES2AOU_PRODUCT_CLASS                  = "312460";
    public static final String ES4AIU_PRODUCT_CLASS                  = "312445";
    public static final String ES4AOU_PRODUCT_CLASS                  = "312465";
    public static final String ESABSSSI_PRODUCT_CLASS                = "312480";
    public static final String ESINC_PRODUCT_CLASS                   = "312485";
    public static final String ESINC24V_PRODUCT_CLASS                = "312486";
    public static final String ESRS232_PRODUCT_CLASS                 = "312515";
    public static final String ESRS485_PRODUCT_CLASS                 = "312516";
    public static final String KSRS232_PRODUCT_CLASS                 = "312439";
    public static final String KSRS232_MODBUS_ASCII_PRODUCT_CLASS    = "312438";
    public static final String KFINC_PRODUCT_CLASS                   = "312437";
    public static final String EFAIU_PRODUCT_CLASS                   = "312265";
    public static final String EFAIU_V2_PRODUCT_CLASS                = "312265_V2";
    public static final String EFAII_PRODUCT_CLASS                   = "312260";
    public static final String EFAII_V2_PRODUCT_CLASS                = "312260_V2";
    public static final String EFPVMU_PRODUCT_CLASS                  = "314299";
    public static final String EFPVMI_PRODUCT_CLASS                  = "314298";
    public static final String EFABSSSI_PRODUCT_CLASS                = "312275";
    public static final String EFINC_PRODUCT_CLASS                   = "312280";
    public static final String EAISHT1_PRODUCT_CLASS                 = "312261";
    public static final String EPD_PRODUCT_CLASS                     = "312195";
    public static final String EPD1_PRODUCT_CLASS                    = "312196";
    public static final String EPSP5_PRODUCT_CLASS                   = "312590";
    public static final String EPSP10_PRODUCT_CLASS                  = "312591";
    public static final String EPSP15_PRODUCT_CLASS                  = "312592";
    public static final String EFPSP_PRODUCT_CLASS                   = "312185";
    public static final String EFPS_PRODUCT_CLASS                    = "312190";
    public static final String EFPS1_PRODUCT_CLASS                   = "312191";
    public static final String EFPS2_PRODUCT_CLASS                   = "312192";
    public static final String XB_PRODUCT_CLASS                      = "314092";
    public static final String XR_PRODUCT_CLASS                      = "314093";

    /**
     * These are the integer device ids per module type. Not every product class has an id here,
     * and the names do not always line up (ESSSI here, ESABSSSI above), so the two lists cannot be
     * paired by position.
     */
    public static final int    EFBSW_DEVICE_ID                       = 3074;
    public static final int    EF2DO2_DEVICE_ID                      = 3072;
    public static final int    EF2DOR8_DEVICE_ID                     = 3075;
    public static final int    EF4DI_DEVICE_ID                       = 2560;
    public static final int    EF2DI60_DEVICE_ID                     = 2561;
    public static final int    EF4DO_DEVICE_ID                       = 3073;
    public static final int    EFDIOZ_DEVICE_ID                      = 3584;
    public static final int    KFFCU_DEVICE_ID                       = 3585;
    public static final int    KFFAU_B_DEVICE_ID                     = 3874;
    public static final int    KFFAU_P_DEVICE_ID                     = 3875;
    public static final int    ES2DO2_DEVICE_ID                      = 1024;
    public static final int    ES4DO_DEVICE_ID                       = 1025;
    public static final int    ES4DI_DEVICE_ID                       = 512;
    public static final int    KS8DI8DO_DEVICE_ID                    = 1584;
    public static final int    KS16DO_DEVICE_ID                      = 1072;
    public static final int    KS16DI_DEVICE_ID                      = 560;
    public static final int    ES2DOR10_DEVICE_ID                    = 1027;
    public static final int    ES2DOR2_DEVICE_ID                     = 1028;
    public static final int    ES2DO2D_DEVICE_ID                     = 1040;
    public static final int    ES4DOD_DEVICE_ID                      = 1041;
    public static final int    ES4DID_DEVICE_ID                      = 528;
    public static final int    ESPDD_DEVICE_ID                       = 10;
    public static final int    ES2AIISE_DEVICE_ID                    = 784;
    public static final int    ES2AIU_DEVICE_ID                      = 768;
    public static final int    ES2AI_RTD_DEVICE_ID                   = 771;
    public static final int    ES2AI_TC_DEVICE_ID                    = 772;
    public static final int    ES2AOI_DEVICE_ID                      = 1296;
    public static final int    ES2AOU_DEVICE_ID                      = 1280;
    public static final int    ES4AIU_DEVICE_ID                      = 769;
    public static final int    ES4AOU_DEVICE_ID                      = 1281;
    public static final int    ESSSI_DEVICE_ID                       = 800;
    public static final int    ESINC_DEVICE_ID                       = 801;
    public static final int    ESINC24V_DEVICE_ID                    = 802;
    public static final int    ES232_DEVICE_ID                       = 1824;
    public static final int    ES485_DEVICE_ID                       = 1825;
    /**
     * KS232_DEVICE_ID repeats ES232_DEVICE_ID's value of 1824. The device id alone therefore does
     * not tell these two modules apart, but their product classes (312439 and 312515) do.
     */
    public static final int    KS232_DEVICE_ID                       = 1824;
    public static final int    KFINC_DEVICE_ID                       = 804;
    public static final int    EFAIU_DEVICE_ID                       = 2816;
    public static final int    EFAIU_V2_DEVICE_ID                    = 2817;
    public static final int    EFAII_DEVICE_ID                       = 2832;
    public static final int    EFAII_V2_DEVICE_ID                    = 2833;
    public static final int    EFPVMU_DEVICE_ID                      = 3841;
    public static final int    EFPVMI_DEVICE_ID                      = 3857;
    public static final int    EFSSI_DEVICE_ID                       = 803;
    /**
     * EFINC_DEVICE_ID equals KFINC_DEVICE_ID (804). Again, only the product classes, 312280 and
     * 312437, separate the two modules.
     */
    public static final int    EFINC_DEVICE_ID                       = 804;
    public static final int    KFEI_DEVICE_ID                        = 3872;
    public static final int    KFEICV_DEVICE_ID                      = 3876;
    /**
     * Four power-module ids are all 0, so an id of 0 does not point to a single module type. These
     * entries can only be told apart by product class.
     */
    public static final int    EPD_DEVICE_ID                         = 0;
    public static final int    EPSP5_DEVICE_ID                       = 0;
    public static final int    EPSP10_DEVICE_ID                      = 0;
    public static final int    EPSP15_DEVICE_ID                      = 0;
    public static final int    EFPSP_DEVICE_ID                       = 2050;

    /**
     * These are input terminal labels for a 16-input layout. Each constant name encodes input,
     * connector and pin: I2_4_4 is input I2 on connector X04, pin 4. Inputs I0 to I3 repeat in
     * four blocks of two connectors, with even inputs on pin 4 and odd inputs on pin 2.
     */
    public static enum IP67_TERMINALS {
        I0_1_4("I0(X01:4)"),
        I1_1_2("I1(X01:2)"),
        I2_2_4("I2(X02:4)"),
        I3_2_2("I3(X02:2)"),

        I0_3_4("I0(X03:4)"),
        I1_3_2("I1(X03:2)"),
        I2_4_4("I2(X04:4)"),
        I3_4_2("I3(X04:2)"),

        I0_5_4("I0(X05:4)"),
        I1_5_2("I1(X05:2)"),
        I2_6_4("I2(X06:4)"),
        I3_6_2("I3(X06:2)"),

        I0_7_4("I0(X07:4)"),
        I1_7_2("I1(X07:2)"),
        I2_8_4("I2(X08:4)"),
        I3_8_2("I3(X08:2)");

        /**
         * The display label is set only by the constructor and read through getTerminal and
         * getAllTerminals.
         */
        private String name;

        private IP67_TERMINALS(final String name) {
            this.name = name;
        }

        /**
         * This maps every constant to its label and collects the labels into a Set. All 16 labels
         * are distinct, so none are lost. Collectors.toSet gives no ordering guarantee, so
         * iteration need not follow declaration order; values() keeps that order.
         */
        public static Set<String> getAllTerminals() {
            return Arrays.stream(IP67_TERMINALS.values()).map(e -> e.name).collect(Collectors.toSet());
        }

        public String getTerminal() {
            return name;
        }

    }

    /**
     * These are the input channels of the KFEI module, each with an explicit index and a display
     * label. The index matches declaration position (0 to 8) but is stored separately, so
     * reordering the constants would not change what getIndex returns.
     */
    public static enum KFEI_INPUT_INDEX {
        SSM0(0, "SSM0"), SSM1(1, "SSM1"), SSRM(2, "SSR-M"), SS1M(3, "SS1-M"), SDIM(4, "SDI-M"), SOSM(5, "SOS-M"), EIX31X32
        (6, "EI (X31, X32)"), X13(7, "CIO (X13:9)"), INTERNAL(8, "Internal Process Image Store!");

        private final int index;
        private final String name;

        /**
         * Enum constructors are implicitly private, so only the constant list above creates
         * instances.
         */
        KFEI_INPUT_INDEX(final int index, final String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * A linear search compares the key with each display label, ignoring case, not with the
         * constant name. For example, "ss1-m" returns SS1M, while "SS1M" returns null because the
         * label contains a hyphen. An unknown key returns null, and so does a null key, since
         * equalsIgnoreCase(null) is false.
         */
        public static KFEI_INPUT_INDEX getEnum(final String key) {
            for (KFEI_INPUT_INDEX possibleResult : KFEI_INPUT_INDEX.values()) {
                if (possibleResult.getName().equalsIgnoreCase(key)) {
                    return possibleResult;
                }
            }
            return null;
        }
    }

    /**
     * These are the output channels of the KFEI module, each with an index, a terminal label and a
     * two-letter code held in fsst. O0 carries "st", while O1 and O2 carry "fs".
     */
    public static enum KFEI_OUTPUT_INDEX {
        O0(0, "O0 (X13:2)", "st"), O1(1, "O1 (X13:3)", "fs"), O2(2, "O2 (X13:4)", "fs");

        private final int index;
        private final String name;
        /**
         * This field is filled from the constructor's safety parameter and returned by getSafety.
         */
        private final String fsst;

        KFEI_OUTPUT_INDEX(final int index, final String name, final String safety) {
            this.index = index;
            this.name = name;
            this.fsst = safety;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getSafety() {
            return fsst;
        }

        /**
         * This uses the same rule as KFEI_INPUT_INDEX.getEnum: the key must equal the whole label,
         * ignoring case. So "o1 (x13:3)" matches O1, but "O1" alone returns null, as do unknown
         * and null keys.
         */
        public static KFEI_OUTPUT_INDEX getEnum(final String key) {
            for (KFEI_OUTPUT_INDEX possibleResult : KFEI_OUTPUT_INDEX.values()) {
                if (possibleResult.getName().equalsIgnoreCase(key)) {
                    return possibleResult;
                }
            }
            return null;
        }
    }


}
