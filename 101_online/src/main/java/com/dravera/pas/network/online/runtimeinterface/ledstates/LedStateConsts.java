/*
 * Integer codes for device LEDs and their display states, kept as interface constants so
 * implementing classes can use them unqualified. There are two groups, each numbered from zero:
 * one names an LED, the other a color or flash mode. The same value can therefore mean different
 * things; for example, 1 is the SD card LED in the first group and green in the second.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates;

/**
 * Interface LedStateConsts:
 * <p>
 * contains constants for the LED states
 */
public interface LedStateConsts {

    /**
     * the constants for the LEDs
     */

    public static final int OS_API_eDeviceLedMbus = 0;
    /**
     * LED indices run from 0 to 14 without gaps.
     */
    public static final int OS_API_eDeviceLedSdcard = 1;
    public static final int OS_API_eDeviceLedStRun = 2;
    public static final int OS_API_eDeviceLedFsRun = 3;
    public static final int OS_API_eDeviceLedDiag = 4;
    public static final int OS_API_eDeviceLedStForce = 5;
    public static final int OS_API_eDeviceLedFsForce = 6;
    public static final int OS_API_eDeviceLedFieldbus1 = 7;
    public static final int OS_API_eDeviceLedFieldbus2 = 8;
    public static final int OS_API_eDeviceLedFieldbus3 = 9;
    public static final int OS_API_eDeviceLedStSnp = 10;
    public static final int OS_API_eDeviceLedFsSnp = 11;
    public static final int OS_API_eDeviceLedSnpRtfl = 12;
    public static final int OS_API_eDeviceLed5V = 13;
    public static final int OS_API_eDeviceLed24V = 14;


    /**
     * the different state of the LEDs
     */
    public static final int OS_API_eDeviceLed_Off = 0;
    /**
     * One numbering covers both colors and flashing: 0 is off, 1 to 5 are colors, and 6 to 9 are
     * flash patterns.
     */
    public static final int OS_API_eDeviceLed_Color_Green = 1;
    public static final int OS_API_eDeviceLed_Color_Red = 2;
    public static final int OS_API_eDeviceLed_Color_Blue = 3;
    public static final int OS_API_eDeviceLed_Color_Yellow = 4;
    public static final int OS_API_eDeviceLed_Color_Orange = 5;
    public static final int OS_API_eDeviceLed_NoFlashing = 6;
    public static final int OS_API_eDeviceLed_Flashing_1Hz = 7;
    public static final int OS_API_eDeviceLed_Flashing_2Hz = 8;
    public static final int OS_API_eDeviceLed_Flashing_Alternate_2Hz = 9;


}
