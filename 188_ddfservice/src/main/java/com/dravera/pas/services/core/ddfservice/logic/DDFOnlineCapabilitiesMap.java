/*
 * Builds a fixed static lookup from integer device numbers to tables that say which online actions
 * each device accepts, with true marking an allowed action and false a refused one. The static
 * initializer first fills eight per-device-type tables, one per public field, and only then fills
 * the outer map. The outer map's values point at those same table objects, so many device numbers
 * share one table instance. A caller looks up a device number in DEVICE_ONLINE_CAPABILITIES and
 * then an OnlineAction in the returned table. Nothing here checks input, so an unlisted number or
 * action yields null from HashMap.get.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import com.dravera.pas.services.core.logic.interfaces.IDDFService.OnlineAction;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the special {@link OnlineAction} capabilities of different safety devices,
 * keyed by the device number.
 */
public class DDFOnlineCapabilitiesMap
{

    /**
     * Outer lookup keyed by device number. Its values are references to the eight tables below, so
     * every number grouped under one device type gets back the same table object. HashMap.get
     * returns null for a number not put here, and unboxing a Boolean reached through that null
     * without a check throws NullPointerException.
     */
    public static final Map<Integer, Map<OnlineAction, Boolean>>   DEVICE_ONLINE_CAPABILITIES;

    /**
     * Per-device-type action tables, each holding the same twelve OnlineAction keys: four device
     * actions and eight resource actions. The two PLC1 tables map all twelve to true, and the
     * other six allow only original, warm and boot reset. The final modifier fixes only the
     * reference, so the maps stay mutable, and a put on one changes the answer for every device
     * number that points at it.
     */
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_DP_SN_SD;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_ETH_SD;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5;
    public static final Map<OnlineAction, Boolean>                 DEVICE_ONLINE_ACTION_CAPABILITIES_PC;

    /**
     * Assignment order inside this block matters. The outer map's initializer reads the per-type
     * fields from inside an anonymous subclass, which sees them as they stand at that moment. Each
     * table must therefore be assigned before DEVICE_ONLINE_CAPABILITIES is built, or the lookup
     * would hold null values.
     */
    static
    {
        // Each table is an anonymous HashMap subclass whose instance initializer calls put, so all
        // entries are in place when the constructor returns, before the static field is assigned.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4 = new HashMap<OnlineAction, Boolean>()
        {
            // HashMap is Serializable, so each anonymous subclass declares its own
            // serialVersionUID to pin its serialized form.
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                // Cold reset is refused here while the other three device actions are accepted;
                // every resource action below is refused.
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                // Resource actions come in _FS and _ST pairs for hot start, cold restart, warm
                // restart and stop. Every table sets both halves of each pair to the same value,
                // so changing only one half would break that symmetry.
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };
        // Holds exactly the same twelve values as the PMI 4 table but is a separate map instance.
        // The two compare equal with equals, yet each can be changed independently.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5 = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };
        // Table for device number zero, which the outer map labels PC; its contents match the PMI
        // tables.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PC = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };

        // One of only two tables that allow all twelve actions, including device cold reset and
        // every resource start, restart and stop.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_DP_SN_SD = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                // Device cold reset is true only in the two PLC1 tables; every other table sets it
                // false.
                put(OnlineAction.DEVICE_COLD_RESET, true);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, true);
                put(OnlineAction.RESOURCE_HOT_START_FS, true);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, true);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, true);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, true);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, true);
                put(OnlineAction.RESOURCE_STOP_FS, true);
                put(OnlineAction.RESOURCE_STOP_ST, true);
            }
        };

        // Same contents as the table above but a separate object. The outer map points eleven
        // device numbers at it, including the SRB entry, while the table above backs a single
        // number.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, true);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, true);
                put(OnlineAction.RESOURCE_HOT_START_FS, true);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, true);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, true);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, true);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, true);
                put(OnlineAction.RESOURCE_STOP_FS, true);
                put(OnlineAction.RESOURCE_STOP_ST, true);
            }
        };

        // Allows the three device resets other than cold reset and refuses every resource action.
        // The outer map assigns it to eleven device numbers, including the SRB entry.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;
            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };

        // Backs exactly one device number in the outer map, and its values repeat the restricted
        // pattern of the PMI and PC tables.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_ETH_SD = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;

            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };

        // Backs two device numbers. Its contents match the ETH table above; only the numbers that
        // reference it differ.
        DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD = new HashMap<OnlineAction, Boolean>()
        {
            private static final long serialVersionUID = 1L;

            {
                // DEVICE ACTIONS
                put(OnlineAction.DEVICE_ORIGINAL_RESET, true);
                put(OnlineAction.DEVICE_WARM_RESET, true);
                put(OnlineAction.DEVICE_COLD_RESET, false);
                put(OnlineAction.DEVICE_BOOT_RESET, true);

                // RESOURCE ACTIONS
                put(OnlineAction.RESOURCE_HOT_START_ST, false);
                put(OnlineAction.RESOURCE_HOT_START_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_FS, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_FS, false);
                put(OnlineAction.RESOURCE_COLD_RESTART_ST, false);
                put(OnlineAction.RESOURCE_WARM_RESTART_ST, false);
                put(OnlineAction.RESOURCE_STOP_FS, false);
                put(OnlineAction.RESOURCE_STOP_ST, false);
            }
        };

        // Built last, after every table field is assigned. Keys are written in hex, and where a
        // comment above a key gives a six-digit number, it is the same integer in decimal. For
        // example, 0x0004C307 equals 312071 and 0x0004D274 equals 316020. HashMap.put silently
        // replaces an earlier entry when a key is written twice, so check that a new device number
        // is not already present before adding it.
        DEVICE_ONLINE_CAPABILITIES = new HashMap<Integer, Map<OnlineAction, Boolean>>()
        {

            private static final long serialVersionUID = 1L;

            {
                // PC
                put(0x00000000, DEVICE_ONLINE_ACTION_CAPABILITIES_PC);

                // PSSu H PLC1 FS DP SN SD
                // 312071
                put(0x0004C307, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_DP_SN_SD);

                // PSSu H PLC1 FS SN SD

                // 312070
                put(0x0004C306, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 314070
                put(0x0004CAD6, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 315070
                put(0x0004CEBE, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 315071
                put(0x0004CEBF, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 312077
                put(0x0004C30D, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 314077
                put(0x0004CADD, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 315077
                put(0x0004CEC5, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 315078
                put(0x0004CEC6, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);
                // 314078
                put(0x0004CADE, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);

                // 314071
                put(0x0004CAD7, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);

                // PSSu H FS SN SD

                // 312085
                put(0x0004C315, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 315085
                put(0x0004CECD, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 315086
                put(0x0004CECE, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 314085
                put(0x0004CAE5, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 312087
                put(0x0004C317, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 315087
                put(0x0004CECF, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 315088
                put(0x0004CED0, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 314088
                put(0x0004CAE8, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);

                // 314086
                put(0x0004CAE6, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);
                // 314087
                put(0x0004CAE7, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);

                // PSSu H m F DP ETH SD
                // 312060
                put(0x0004C2FC, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_ETH_SD);

                // PSSu H m F DP SN SD
                // 312066
                put(0x0004C302, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD);
                // 312065
                put(0x0004C301, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_m_F_DP_SN_SD);

                // SRB
                // PSSuH SRB PLC1 FS SN SD
                // 316020
                put(0x0004D274, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_PLC1_FS_SN_SD);

                // PSSuH SRB FS SN SD
                // 316010
                put(0x0004D26A, DEVICE_ONLINE_ACTION_CAPABILITIES_PSSu_H_FS_SN_SD);

                // PMI 4 
                put(0x00040790, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                // The PMI 4 entries carry no decimal comments. All twenty-four keys, starting with
                // the line above, point at the one PMI 4 table.
                put(0x00040794, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403A8, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403AA, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403AB, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);                
                put(0x000403AD, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000407A4, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000407A8, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403BC, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403BE, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000403BF, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);                
                put(0x000403C1, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000407F4, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x000407F8, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004040C, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004040E, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004040F, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);                
                put(0x00040411, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x00040844, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x00040848, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004045C, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004045E, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);
                put(0x0004045F, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);                
                put(0x00040461, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_4);

                // PMI 5
                put(0x0004093D, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                // Nine keys, starting with the line above, point at the one PMI 5 table. Because
                // the PMI 4 and PMI 5 tables hold equal values, moving a number between the two
                // groups changes no answer until one table's contents are edited.
                put(0x00040943, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                put(0x00040944, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                put(0x00040946, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                put(0x0004094E, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);                
                put(0x00040953, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                put(0x0004095A, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                put(0x00040D23, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);
                // Last entry in the map. The semicolon after the closing brace of the initializer
                // block that follows is an empty member declaration and has no effect.
                put(0x00040D28, DEVICE_ONLINE_ACTION_CAPABILITIES_PMI_5);

            };
        };
    }
}
