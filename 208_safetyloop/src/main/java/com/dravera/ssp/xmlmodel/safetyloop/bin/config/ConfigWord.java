/*
 * Decodes a packed configuration value by shift and mask. Bit 31 gives the startup mode and bit 30
 * the fail-safe mode, each as "st" for 0 or "fs" for 1. Bits 24 to 27 give the flags, bit 28 is
 * read on its own, bits 16 to 23 give the type and bits 0 to 15 the low word.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

public class ConfigWord {

    private long value;

    public ConfigWord (long value) {
        this.value = value;
    }

    /**
     * Example: 0x80120034 gives startup "fs", fail-safe "st", type 0x12 and low word 0x34.
     */
    public String getStartupMode () {
        return modeName((value >> 31) & 0x1);
    }
    public String getFailSafeMode () {
        return modeName((value >> 30) & 0x1);
    }
    public long getFlags () {
        return (value >> 24) & 0xf;
    }
    public long getBit28 () {
        return (value >> 28) & 0x1;
    }
    public long getLowWord () {
        return value & 0xffff;
    }
    public long getType () {
        return (value >> 16) & 0xff;
    }

    private String modeName (long bit) {
        if (bit == 0)
            return "st";
        else
            return "fs";
    }

    public static final long VALUE_0 = 0;

    public static final long VALUE_1 = 1;

    public static final long VALUE_2 = 2;

    public static final long VALUE_3 = 3;

    public static final long VALUE_4 = 4;

    public static final long VALUE_5 = 5;

    public static final long VALUE_6 = 6;

    public static final long VALUE_7 = 7;

    public static final long VALUE_8 = 8;

    public static final long VALUE_9 = 9;

    public static final long VALUE_2_ALT = 2;

    public static final long VALUE_4_ALT = 4;

    public static final long VALUE_12 = 12;

    public static final long VALUE_15 = 15;


}
